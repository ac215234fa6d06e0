package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import androidx.camera.core.e_2
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

suspend fun HistoryActivity.showHistoryList() {
    // When items is null, the adapter is still attached, with its earlier items and the count text
    // unchanged.
    singletonList.items?.let { list ->
        historyPageAdapter.historyItems = list
        binding.totalHistoryCount.text = resources.getString(R.string.total_history_item, list.size)
    }
    binding.historyRecyclerView.adapter = historyPageAdapter
    e_2.s(binding.animationView)
}
