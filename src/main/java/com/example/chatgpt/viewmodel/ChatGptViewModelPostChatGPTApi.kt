/*
 * Lets ChatGptViewModel send a chat request by handing it and the context to its repository.
 */
package com.example.chatgpt.viewmodel

import android.content.Context
import com.example.chatgpt.retrofit.request.ChatGptRequest

suspend fun ChatGptViewModel.postChatGPTApi(chatExecuteRequest: ChatGptRequest,context:Context) {
    repository.postChatGPTApi(chatExecuteRequest,context)
}
