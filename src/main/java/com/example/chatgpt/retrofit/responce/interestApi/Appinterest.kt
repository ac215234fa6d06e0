/*
 * Describes one interest item; only isChecked is mutable, and it defaults to false.
 */
package com.example.chatgpt.retrofit.responce.interestApi

data class Appinterest(
    val cat_ids: List<Int>,
    val emoji: String,
    val id: Int,
    val image: String,
    val is_emoji: Int,
    val title: String,
    var isChecked : Boolean = false
)
