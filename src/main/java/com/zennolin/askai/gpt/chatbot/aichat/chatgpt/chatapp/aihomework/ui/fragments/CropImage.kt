/*
 * Crops the image shown in the crop view into bitmap, then on the main thread saves it or shows an
 * error.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CropFragment.cropImage() {
    // Width and height 0 with NONE ask for the crop at full size, with no resizing.
    val cropBitmap = (binding.imageView as CropImageView).getCroppedImage(
        0, 0, CropImageView.RequestSizeOptions.NONE
    )

    if (cropBitmap != null) {
        bitmap = cropBitmap
        withContext(Dispatchers.Main) {
            saveCroppedImage()
        }
    } else {
        withContext(Dispatchers.Main) {
            showCropError()
        }
    }
}
