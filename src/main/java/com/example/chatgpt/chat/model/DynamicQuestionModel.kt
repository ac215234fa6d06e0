/*
 * Holds one question with its type, options and the user's changeable answer state.
 */
package com.example.chatgpt.chat.model

data class DynamicQuestionModel(
    val tag: String,
    val question: String,
    val questionType: String,
    val isUser: Boolean,
    var userAnswer: String,
    var isWriteAnswer: Boolean,
    var options: String,
)
