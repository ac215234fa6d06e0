/*
 * Callbacks for history entries: a tap, a selection, and turning long-click mode on or off.
 */
package com.example.chatgpt.retrofit.interfaces

import com.example.chatgpt.chat.model.HistoryModelData

interface HistoryItemClickListener {
    fun onHistoryItemClicked(data: HistoryModelData?)
    fun onItemSelected(data: HistoryModelData)
    fun onLongClickEnabled(isEnabled: Boolean)
}
