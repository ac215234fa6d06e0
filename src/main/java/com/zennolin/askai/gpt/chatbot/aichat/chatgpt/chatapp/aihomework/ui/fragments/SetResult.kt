/*
 * Loads the image at the given content URI into bitmap and shows it in the crop view.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import com.canhub.cropper.CropImageView
import android.net.Uri
import android.provider.MediaStore

fun CropFragment.setResult(uri: Uri) {
    bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
    (binding.imageView as CropImageView).setImageBitmap(bitmap)
}
