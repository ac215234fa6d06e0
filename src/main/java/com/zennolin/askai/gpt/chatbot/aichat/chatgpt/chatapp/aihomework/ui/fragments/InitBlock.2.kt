package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun ResultFragment.initBlock(filePath: String, isViewCurrentItem: Boolean?) {
    val imgFile: File = java.io.File(filePath)
    // The bitmap is null if the file is missing or cannot be decoded.
    bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
    coroutineScope {
        // This waits only until recognition starts, not until text arrives.
        launch { recognizeText(isViewCurrentItem) }.join()
    }
}
