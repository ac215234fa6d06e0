/*
 * Shows the current bitmap in the preview and, for a history item, swaps which ask buttons appear.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.view.View


internal fun ResultFragment.showBitmap(
    isViewCurrentItem: Boolean?
) {
    binding.currentImage.setImageBitmap(currentBitmap)
    // Null counts as false here.
    if (isViewCurrentItem == true) {
        binding.askAiForHistoryItem.visibility = View.VISIBLE
        binding.askAi.visibility = View.GONE
        binding.retake.visibility = View.GONE
    }
}
