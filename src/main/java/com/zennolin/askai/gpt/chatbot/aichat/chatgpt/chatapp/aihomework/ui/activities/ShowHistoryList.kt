/*
 * Shows loaded history: the adapter gets the shared list and its count, is attached to the
 * recycler view, and the animation view is hidden.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import android.view.View

suspend fun HistoryActivity.showHistoryList() {
    // If items is null, the adapter and count label keep their previous values.
    singletonList.items?.let { list ->
        historyPageAdapter.items = list
        binding.totalHistoryCount.text = resources.getString(R.string.total_history_item, list.size)
    }
    binding.historyRecyclerView.adapter = historyPageAdapter
    binding.animationView.visibility = View.GONE
}
