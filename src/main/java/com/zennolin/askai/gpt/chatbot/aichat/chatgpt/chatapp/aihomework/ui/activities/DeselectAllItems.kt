/*
 * Clears the selection flag on each item of the activity's shared list in a child coroutine, then
 * resets the select-all checkbox, count and label on the main thread and redraws the list.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deselectAllItems(activity: HistoryActivity) {
    val job = launch {
        activity.singletonList.items?.forEach { it.isSelected = false }
    }
    // Waiting here keeps the UI reset from running before all flags are cleared.
    job.join()
    withContext(Dispatchers.Main) {
        activity.binding.selectAllCheckbox.isChecked = false
        activity.selectedCount = 0
        activity.binding.selectedCountText.text =
            activity.resources.getString(R.string.selected_count, 0)
        activity.historyPageAdapter.notifyDataSetChanged()
    }
}
