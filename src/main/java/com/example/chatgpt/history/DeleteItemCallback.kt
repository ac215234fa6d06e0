/*
 * Receives reloaded history data, casts it to a map of item lists, redraws the fragment's list and
 * then leaves selection mode.
 */
package com.example.chatgpt.history

import com.example.chatgpt.chat.model.HistoryModelData

import java.util.HashMap

class DeleteItemCallback(
        val fragment: HistoryFragment
) : ((Any?) -> Unit) {
    override fun invoke(data: Any?) {
        HistoryFragment.displayHistory(
                fragment,
                (data as HashMap<Int, ArrayList<HistoryModelData?>>)
        )
        fragment.updateSelectionUi(false)

    }
}
