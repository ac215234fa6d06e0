/*
 * The same call for ChatRandomViewModel: the chat request and context go straight to its
 * repository.
 */
package com.example.chatgpt.viewmodel

import android.content.Context
import com.example.chatgpt.retrofit.request.ChatGptRequest

suspend fun ChatRandomViewModel.postChatGPTApi(chatExecuteRequest: ChatGptRequest,context: Context) {
    repository.postChatGPTApi(chatExecuteRequest,context)
}
