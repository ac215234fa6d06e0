package com.example.chatgpt.viewmodel

import androidx.lifecycle.ViewModel
import com.example.chatgpt.retrofit.repository.Repository

/** Chat requests that keep no screen state. */
class ChatRandomViewModel(val repository: Repository) : ViewModel()
