package com.example.chatgpt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.chatgpt.retrofit.repository.Repository
import com.example.chatgpt.retrofit.request.ChatGptRequest
import kotlinx.coroutines.launch

/** The typed chat's requests. */
class ChatViewModel(val repository: Repository) : ViewModel() {
    val responseHolder: ResponseHolder? = ResponseHolder(repository.getChatGPTResponce())

    fun sendRequest(request: ChatGptRequest, context: Context) {
        viewModelScope.launch { repository.postChatGPTApi(request, context) }
    }
}
