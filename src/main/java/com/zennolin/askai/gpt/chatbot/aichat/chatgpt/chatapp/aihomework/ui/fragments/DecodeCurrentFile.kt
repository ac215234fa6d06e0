/*
 * Loads the image whose path is in the fragment arguments, turns landscape images upright, and
 * hands the result to displayBitmap on the main thread.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun CropFragment.decodeCurrentFile() {
    val capturedFilePath = arguments?.getString("FOR_BUNDLE_FILEPATH")
    // A missing path argument throws here.
    val file = File(capturedFilePath!!)
    val bitmap1 = BitmapFactory.decodeFile(file.absolutePath)

    bitmap = bitmap1
    val matrix = Matrix()
    // A wide image, such as 4000x3000, is rotated 90 degrees to 3000x4000; portrait or square
    // images keep the identity matrix.
    if (bitmap.width > bitmap.height) {
        matrix.setRotate(90f)
    }

    val rotatedBitmap = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true
    )
    bitmap = rotatedBitmap

    // show the rotated bitmap on the main thread
    withContext(Dispatchers.Main) {
        displayBitmap()
    }

}
