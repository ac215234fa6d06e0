/*
 * Pairs the two interest lists in InterestData with message and status strings.
 */
package com.example.chatgpt.retrofit.responce.interestApi

data class InterestResponce(
    val data: InterestData,
    val message: String,
    val status: String
)
