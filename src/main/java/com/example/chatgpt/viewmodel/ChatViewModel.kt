/*
 * Wraps the repository's response LiveData in a ResponseHolder at construction; though typed
 * nullable, this val is never null.
 */
package com.example.chatgpt.viewmodel

import androidx.lifecycle.ViewModel
import com.example.chatgpt.retrofit.repository.Repository

/** The typed chat's requests. */
class ChatViewModel(val repository: Repository) : ViewModel() {
    val responseHolder: ResponseHolder? = ResponseHolder(repository.getChatGPTResponce())
}
