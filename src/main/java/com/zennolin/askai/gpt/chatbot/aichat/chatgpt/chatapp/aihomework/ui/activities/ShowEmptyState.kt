package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import androidx.camera.core.e_2

/**
 * refreshAdapter calls this on Main when items is null or empty.
 */
suspend fun HistoryActivity.showEmptyState() {
    e_2.D(binding.noItemFound)
    e_2.s(binding.viewItems)
    e_2.s(binding.clearChat)
    e_2.s(binding.animationView)
}
