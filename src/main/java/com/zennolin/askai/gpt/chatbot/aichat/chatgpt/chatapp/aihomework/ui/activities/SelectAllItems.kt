/*
 * Marks each item of the shared list selected in a child coroutine, then on the main thread checks
 * select-all, updates the count and label, and redraws the list.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.selectAllItems(activity: HistoryActivity) {
    val job = launch {
        activity.singletonList.items?.forEach { it.isSelected = true }
    }
    job.join()
    withContext(Dispatchers.Main) {
        activity.binding.selectAllCheckbox.isChecked = true
        // A null list gives a count of zero; otherwise, for example, 5 items give 5.
        activity.selectedCount = activity.singletonList.items?.size ?: 0
        activity.binding.selectedCountText.text =
            activity.resources.getString(R.string.selected_count, activity.selectedCount)
        activity.historyPageAdapter.notifyDataSetChanged()
    }
}
