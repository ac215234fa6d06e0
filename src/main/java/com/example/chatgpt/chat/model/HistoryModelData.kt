/*
 * Stores one saved question and answer with its date and selection flag.
 */
package com.example.chatgpt.chat.model

data class HistoryModelData(
    val question: String,
    val answer: String,
    val date: String,
    var isSelected: Boolean = false,
)
