/*
 * Runs on-device text recognition on the fragment's current bitmap after first displaying that
 * bitmap on the main thread, with results and failures arriving later through listeners.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import androidx.camera.camera2.internal.f_2
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResultFragment.recognizeText(
    isViewCurrentItem: Boolean?
) {
    // View updates must run on the main thread, and this call finishes before recognition starts.
    withContext(Dispatchers.Main) {
        showBitmap(isViewCurrentItem)
    }
    val image: FirebaseVisionImage = FirebaseVisionImage.fromBitmap(currentBitmap)
    val detector: FirebaseVisionTextRecognizer = FirebaseVision.getInstance().onDeviceTextRecognizer
    detector.processImage(image)
        .addOnSuccessListener(f_2(TextFromImageListener(this@recognizeText), 24))
        .addOnFailureListener(f_2(this@recognizeText, 25))
}
