/*
 * The view model asks the repository for its response LiveData once, at construction, and keeps it
 * in a ResponseHolder; screens observe holder.chatGPTResponce, whose value may be null.
 */
package com.example.chatgpt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.chatgpt.retrofit.repository.Repository
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce

/** The answer of the AI-entry progress screen. */
class ChatGptViewModel(val repository: Repository) : ViewModel() {
    val responseHolder = ResponseHolder(repository.getChatGPTResponce())
}

/** The latest answer the backend gave. */
class ResponseHolder(val chatGPTResponce: LiveData<ChatGPTResponce?>)
