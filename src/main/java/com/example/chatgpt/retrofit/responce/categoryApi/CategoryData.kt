/*
 * One category entry, where status is an Int, unlike the String status in CategoryResponce.
 */
package com.example.chatgpt.retrofit.responce.categoryApi

data class CategoryData(
    val id: Int,
    val image: String,
    val interest_id: String,
    val name: String,
    val status: Int
)
