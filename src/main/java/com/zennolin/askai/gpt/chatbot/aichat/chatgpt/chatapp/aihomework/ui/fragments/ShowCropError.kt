/*
 * Toasts a crop failure; cropImage calls it on the main thread.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

fun CropFragment.showCropError() {
    showToast(requireContext(), "Failed to crop image")
}
