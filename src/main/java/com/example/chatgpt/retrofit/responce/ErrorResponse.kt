/*
 * Error payload whose status and message Gson binds to JSON keys of the same names.
 */
package com.example.chatgpt.retrofit.responce

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status")
    var status:String,
    @SerializedName("message")
    var message:String
)
