/*
 * Shows the fragment's current bitmap in its crop view.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import com.canhub.cropper.CropImageView
fun CropFragment.displayBitmap() {
    (binding.imageView as CropImageView).setImageBitmap(bitmap)
}
