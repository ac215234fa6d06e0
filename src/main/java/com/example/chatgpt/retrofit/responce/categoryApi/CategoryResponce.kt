/*
 * Response envelope holding a list of CategoryData entries with string message and status fields.
 */
package com.example.chatgpt.retrofit.responce.categoryApi

data class CategoryResponce(
    val data: List<CategoryData>,
    val message: String,
    val status: String
)
