package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

fun CropFragment.displayBitmap() {
    // Touches the view, so callers must be on the main thread.
    binding.ivCropView.setImageBitmap(bitmap)
}
