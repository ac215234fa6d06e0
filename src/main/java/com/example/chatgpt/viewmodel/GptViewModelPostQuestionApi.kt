/*
 * Sends a question request from GptViewModel through its repository; nothing is returned to the
 * caller.
 */
package com.example.chatgpt.viewmodel

import android.content.Context
import com.example.chatgpt.retrofit.request.QuestionRequest

suspend fun GptViewModel.postQuestionApi(chatExecuteRequest: QuestionRequest,context: Context) {
   repository.postQuestionApi(chatExecuteRequest,context)

}
