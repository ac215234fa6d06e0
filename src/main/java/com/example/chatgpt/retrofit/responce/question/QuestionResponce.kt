/*
 * Response envelope: a status, a message and the list of questions.
 */
package com.example.chatgpt.retrofit.responce.question

data class QuestionResponce(
    val data: List<QuestionData>,
    val message: String,
    val status: String
)
