/*
 * Wraps a required data value with optional msz and status strings that default to null.
 */
package com.example.chatgpt.retrofit.responce.allmailurls

data class DomainUrls(
    var data: Data,
    var msz: String?=null,
    var status: String?=null
)
