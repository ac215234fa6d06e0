/*
 * One question entry with its main text, type and subquestions.
 */
package com.example.chatgpt.retrofit.responce.question

data class QuestionData(
    val client_question: String,
    val id: Int,
    val main_question: String,
    val subquestions: List<Subquestion>,
    val type: String
)
