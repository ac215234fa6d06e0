/*
 * Suspending setup for both fragments: the crop fragment decodes its file, and the result fragment
 * decodes into currentBitmap and then runs text recognition.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CropFragment.initBlock() {
    coroutineScope {
        // Awaiting at once keeps the caller suspended until the image is decoded and shown.
        async {
            decodeCurrentFile()
        }.await()
    }
}

internal suspend fun ResultFragment.initBlock(filePath: String, isViewCurrentItem: Boolean?) {
    val imgFile: File = java.io.File(filePath)
    currentBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
    coroutineScope {
        // Joining right away means initBlock returns only after recognition ends.
        launch { recognizeText(isViewCurrentItem) }.join()
    }
}
