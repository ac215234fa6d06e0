/*
 * Result callback for network requests; both outcomes carry the request code and an untyped
 * payload.
 */
package com.example.chatgpt.retrofit.interfaces

interface OnNetworkListener {
    fun onSuccess(requestCode: Int, data: Any?)
    fun onError(requestCode: Int, data: Any?)
}
