/*
 * Request data pairing an app_id with a list of cat_id strings.
 */
package com.example.chatgpt.retrofit.request

data class QuestionRequest(
    val app_id:String,
    val cat_id:List<String>
)
