/*
 * Holds the app_id and query, with mutable optional metadata fields that default to null.
 */
package com.example.chatgpt.retrofit.request

data class ChatGptRequest(
    val app_id:String,
    val query:String,
    var os:String? = null,
    var launchcount:String? = null,
    var version:String? = null,
    var country:String? = null
)
