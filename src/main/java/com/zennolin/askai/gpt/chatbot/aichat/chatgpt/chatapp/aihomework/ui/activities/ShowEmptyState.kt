/*
 * Switches the history screen to its empty view by showing the no-items message and hiding the
 * item list, clear button and animation view.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.view.View


suspend fun HistoryActivity.showEmptyState() {
    binding.noItemFound.visibility = View.VISIBLE
    binding.viewItems.visibility = View.GONE
    binding.clearChat.visibility = View.GONE
    binding.animationView.visibility = View.GONE
    // The adapter still takes the shared list, so rows from an earlier load are dropped.
    historyPageAdapter.items = singletonList.items
    historyPageAdapter.notifyDataSetChanged()
}
