/*
 * Keeps the repository, exposed a second time as interestRepository, and runs getInterestData in
 * viewModelScope, so a load still running is cancelled when the view model is cleared.
 */
package com.example.chatgpt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.chatgpt.retrofit.repository.Repository
import kotlinx.coroutines.launch

/** Categories, questions and interests of the AI-entry screens. */
class GptViewModel(val repository: Repository) : ViewModel() {
    val interestRepository: Repository = repository

    fun loadInterests(context: Context) {
        viewModelScope.launch { getInterestData(context) }
    }
}
