package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import androidx.camera.core.e_2

internal fun ResultFragment.showBitmap(
    isViewCurrentItem: Boolean?
) {
    binding.imageView.setImageBitmap(bitmap)
    // Null and false both leave the buttons unchanged; only true updates them.
    if (isViewCurrentItem == true) {
        e_2.D(binding.askAiForHistoryItem)
        e_2.s(binding.askAi)
        e_2.s(binding.retake)
    }
}
