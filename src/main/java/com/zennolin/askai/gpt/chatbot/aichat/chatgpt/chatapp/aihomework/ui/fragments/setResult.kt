package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.net.Uri
import android.provider.MediaStore

fun CropFragment.setResult(uri: Uri) {
    // Replaces the working bitmap, so a later crop uses this image.
    bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
    binding.ivCropView.setImageBitmap(bitmap)
}
