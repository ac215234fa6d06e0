/*
 * Holds a reply made of answer, message and status text fields.
 */
package com.example.chatgpt.retrofit.responce.chatgpt

data class ChatGPTResponce(
    val answer: String,
    val message: String,
    val status: String
)
