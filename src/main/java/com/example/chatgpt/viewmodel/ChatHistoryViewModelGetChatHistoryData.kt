package com.example.chatgpt.viewmodel

/**
 * Not an extension; callers must handle the thrown NullPointerException.
 */
suspend fun getChatHistoryData() {
        // Fails on every call
        throw NullPointerException()
    }
