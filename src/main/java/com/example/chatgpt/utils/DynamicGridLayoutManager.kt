/*
 * Measures a grid whose column count is recomputed from the width on each measure pass.
 */
package com.example.chatgpt.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class DynamicGridLayoutManager(context: Context) : GridLayoutManager(context, 1) {

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // Column count follows the measured width, each column taking a quarter of it
        val width = View.MeasureSpec.getSize(widthSpec)
        val cellWidth = (width * 0.25).toInt()
        // Truncation matters here: width 1080 gives 4 columns, width 10 gives a cell of 2 and so 5
        // columns, and widths under 4 give 1.
        val column = if (cellWidth > 0) max(1, width / cellWidth) else 1
        spanCount = column

        // Runs after spanCount is set, so the base measure uses the new count.
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }
}
