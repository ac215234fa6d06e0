package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CropFragment.initBlock() {
    coroutineScope {
        // Awaited at once, so this returns only after decode and display.
        async {
            decodeCurrentFile()
        }.await()
    }
}
