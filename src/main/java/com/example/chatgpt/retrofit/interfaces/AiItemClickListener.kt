/*
 * Callbacks for a tapped item view with its position, and for a selection.
 */
package com.example.chatgpt.retrofit.interfaces

import android.view.View

interface AiItemClickListener {
    fun onItemClicked(item: View?, position: Int)
    fun onItemSelected()
}
