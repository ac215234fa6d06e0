/*
 * Refreshes the history screen after one entry is deleted: the count label is rewritten from the
 * shared list, then row i is removed from the adapter.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

suspend fun HistoryActivity.updateCountAfterDelete(i: Int) {
    val size = singletonList.items?.size
    binding.totalHistoryCount.text =
        resources.getString(
            R.string.total_history_item,
            size
        )
    historyPageAdapter.notifyItemRemoved(i)
}
