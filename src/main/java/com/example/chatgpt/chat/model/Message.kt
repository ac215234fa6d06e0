package com.example.chatgpt.chat.model

// Defining the Message data class
data class Message(val text: String, val isUserMessage: Boolean)
