/*
 * Declares the Retrofit endpoints, each returning a Call that Repository hands to
 * ApiClient.callApi. Category and interest lookups send the app id as the app_id query parameter,
 * while question and answer requests send their request object as the JSON body.
 */
package com.example.chatgpt.retrofit.interfaces

import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.retrofit.responce.allmailurls.DomainUrls
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryResponce
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce
import com.example.chatgpt.retrofit.responce.interestApi.InterestResponce
import com.example.chatgpt.retrofit.responce.question.QuestionResponce
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * An absolute URL here overrides the Retrofit base URL, so this request goes to a different
     * host than the relative paths below.
     */
    @GET("https://api.example/engine/emailapi/findemaildata")
    fun getDomainUrls(): Call<DomainUrls>

    @GET("fetchcats")
    fun getCategoryData(@Query("app_id") id: String): Call<CategoryResponce?>?

    @GET("fetchinterest")
    fun getInterestData(@Query("app_id") id: String): Call<InterestResponce?>?

    @POST("fetchques")
    fun postQuestionApi(@Body questionRequest : QuestionRequest):  Call<QuestionResponce?>?

    @POST("getans")
    fun postGPTApi(@Body gptRequest : ChatGptRequest):  Call<ChatGPTResponce?>?

}
