/*
 * Fetches app data through Retrofit calls and reads the locally stored chat history, passing each
 * result to an optional callback and to a MutableLiveData that observers read through the matching
 * getter. Each network method wraps its handling in an OnNetworkListener and passes the Call from
 * ApiClient.apiService to ApiClient.callApi. ApiClient.apiService must be set before any call,
 * because the !! throws when it is null. Setting a LiveData value requires the main thread, so
 * success results must be delivered there.
 */
package com.example.chatgpt.retrofit.repository

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.chatgpt.chat.model.HistoryModelData
import com.example.chatgpt.retrofit.interfaces.OnNetworkListener
import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.retrofit.responce.ErrorResponse
import com.example.chatgpt.retrofit.responce.allmailurls.DomainUrls
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryResponce
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce
import com.example.chatgpt.retrofit.responce.interestApi.InterestResponce
import com.example.chatgpt.retrofit.responce.question.QuestionResponce
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import network.ApiClient
import utils.DateUtils

class Repository() {

    /**
     * Each holder is created once in init and returned unchanged by its getter, so observers keep
     * receiving later values.
     */
    private val catMutableLiveData: MutableLiveData<CategoryResponce?>
    private val questionMutableLiveData: MutableLiveData<QuestionResponce?>

    private val interestMutableLiveData: MutableLiveData<InterestResponce?>

    /**
     * Maps group indexes 0, 1, 2 and so on to the history entries in each group; filled by
     * getChatHistoryData.
     */
    private val chatHistoryMutableLiveData: MutableLiveData<HashMap<Int, ArrayList<HistoryModelData?>>>
    private val chatGptRequestGPT: MutableLiveData<ChatGPTResponce?>


    init {
        interestMutableLiveData = MutableLiveData()
        chatHistoryMutableLiveData = MutableLiveData()
        catMutableLiveData = MutableLiveData()
        questionMutableLiveData = MutableLiveData()
        chatGptRequestGPT = MutableLiveData()
    }

    /**
     * Only success reaches callbacks. onError ignores the failure, so the caller gets no call at
     * all, and a payload that is not a DomainUrls makes the cast throw.
     */
    suspend fun getAllMailUrls( context: Context, callbacks: (DomainUrls) -> Unit) {

        val restCallback: OnNetworkListener = object : OnNetworkListener {

            override fun onSuccess(requestCode: Int, data: Any?) {
                val allMailUrls = data as DomainUrls
                callbacks.invoke(allMailUrls)
            }

            override fun onError(requestCode: Int, data: Any?) {

            }
        }
        ApiClient.callApi(context, ApiClient.apiService?.getDomainUrls()!!, restCallback)


    }

    /**
     * callbacks defaults to null, so callers that only observe getCategoryResponce() can omit it.
     * Failures are only logged and leave the LiveData unchanged.
     */
    suspend fun getCategoryData(context: Context, callbacks: ((CategoryResponce) -> Unit)? = null) {

        val restCallback: OnNetworkListener = object : OnNetworkListener {

            override fun onSuccess(requestCode: Int, data: Any?) {
                Log.d("Repository", "onSuccess A14 : ")
                val cat = data as CategoryResponce
                Log.d("Repository", "onSuccess A14 : $cat")
                 catMutableLiveData.value = cat
                callbacks?.invoke(cat)
            }

            override fun onError(requestCode: Int, data: Any?) {
                Log.d("Repository", "onError A14 : 000000")
            }
        }
        ApiClient.callApi(context, ApiClient.apiService?.getCategoryData(
            DataHubConstant.APP_ID)!!, restCallback)
    }

    /**
     * Returns the same holder typed as LiveData, so callers can observe it but not set it.
     */
    fun getCategoryResponce(): LiveData<CategoryResponce?> {
        return catMutableLiveData
    }

    fun getChatGPTResponce(): LiveData<ChatGPTResponce?> {
        return chatGptRequestGPT
    }

    /**
     * Reads synchronously from default SharedPreferences. When no JSON is stored under
     * "history_data", Gson returns null and both the callback and the LiveData get an empty map.
     */
    fun getChatHistoryData( context: Context, callbacks: ((HashMap<Int, ArrayList<HistoryModelData?>>) -> Unit)? = null) {

        val sharedPref= PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPref.edit()
        val gson= Gson()
        val json:String?=sharedPref.getString("history_data", null)
        val listHistory: ArrayList<HistoryModelData>? = gson.fromJson(json, object :
            TypeToken<ArrayList<HistoryModelData>?>() {}.type)

        println("m galler final list is here image asdf " + listHistory?.size)

        var hashMapList = hashMapOf<Int, ArrayList<HistoryModelData?>>()

        // The first entry is checked against the current time as a string, so the first group
        // holds only leading entries that pass that check.
        var tempDate = System.currentTimeMillis() .toString()
        var tempListHistory = arrayListOf<HistoryModelData?>()
        val finalList = arrayListOf<HistoryModelData?>()

        var hashMapKey: Int = 0

            // Groups consecutive entries sharing the same date under one map key
            listHistory?.let {
                if(listHistory.size>0){
                for (index in it.indices) {
                    // Example with four entries where the check passes for entries 0, 1 and 3 but
                    // fails for entry 2: the result is {0: [e0, e1], 1: [e2, e3]}, because entry 2
                    // starts group 1 and becomes the new comparison date.
                    if (DateUtils.checkDataForCaption(tempDate,it[index].date)) {
                        tempListHistory.add(it[index])
                        finalList.add(it[index])
                    } else {
                        // If entry 0 already fails the check, key 0 receives the still-empty list.
                        hashMapList[hashMapKey] = tempListHistory
                        // A new list is assigned instead of clearing the old one, because the old
                        // list is now stored in the map.
                        tempListHistory =  arrayListOf<HistoryModelData?>(it[index])
                        hashMapKey += 1
                        tempDate = it[index].date
                    }
                    // The last group is never closed by a failing check, so it is stored here at
                    // the final index.
                    if(index==it.size-1) hashMapList[hashMapKey] = tempListHistory
                }
            }
        }

        println("here is the final size  ${finalList.size}")
        println("here is the final size  ${tempListHistory.size}")

        // The callback and the LiveData receive the same map instance, callback first.
        callbacks?.invoke(hashMapList)

        hashMapList.let { chatHistoryMutableLiveData.value = it }


    }

    fun getChatHistoryLiveData(): LiveData<HashMap<Int, ArrayList<HistoryModelData?>>> {
        return chatHistoryMutableLiveData
    }

    /**
     * The result goes only to interestMutableLiveData; there is no callback, and failures are
     * dropped.
     */
    suspend fun getInterestData(context: Context) {

        val restCallback: OnNetworkListener = object : OnNetworkListener {

            override fun onSuccess(requestCode: Int, data: Any?) {
                val interest = data as InterestResponce
                interestMutableLiveData.value = interest
            }

            override fun onError(requestCode: Int, data: Any?) {

            }
        }
        ApiClient.callApi(context, ApiClient.apiService?.getInterestData(
            DataHubConstant.APP_ID)!!, restCallback)
    }


    fun getInterestResponce(): LiveData<InterestResponce?> {
        return interestMutableLiveData
    }

    fun getQuestionResponce(): LiveData<QuestionResponce?> {
        return questionMutableLiveData
    }

    /**
     * On success the response is stored in questionMutableLiveData and then passed to the
     * callback; on error neither fires.
     */
    suspend fun postQuestionApi(questionRequest: QuestionRequest, context: Context, callbacks: ((QuestionResponce) -> Unit)? = null) {

        val restCallback: OnNetworkListener = object : OnNetworkListener {

            override fun onSuccess(requestCode: Int, data: Any?) {
                val question = data as QuestionResponce
                questionMutableLiveData.value = question
                callbacks?.invoke(question)

            }

            override fun onError(requestCode: Int, data: Any?) {

            }
        }
        ApiClient.callApi(context, ApiClient.apiService?.postQuestionApi(questionRequest)!!, restCallback)
    }


    /**
     * Overwrites fields on the caller's request object before sending, so that object afterwards
     * holds the values that were sent.
     */
    suspend fun postChatGPTApi(gptRequest: ChatGptRequest, context: Context, responseCall: ((ChatGPTResponce) -> Unit)? = null) {

        gptRequest.version = RestUtils.getVersion(context)
        gptRequest.launchcount= RestUtils.appLaunchCount
        gptRequest.country= RestUtils.getCountryCode(context)
        gptRequest.os = "1"

        Log.d("TAG", "postChatGPTApi: $gptRequest")

        val restCallback: OnNetworkListener = object : OnNetworkListener {

            override fun onSuccess(requestCode: Int, data: Any?) {
                val gptResponce = data as ChatGPTResponce


                chatGptRequestGPT.value = gptResponce
                responseCall?.invoke(gptResponce)
            }

            // A failure reaches the caller too, its message in place of the answer, so the
            // caller stops waiting and shows it.
            override fun onError(requestCode: Int, data: Any?) {
                // The error path reaches only the callback, so chatGptRequestGPT keeps its
                // previous value. data must be an ErrorResponse, or the cast throws.
                val error = data as ErrorResponse
                responseCall?.invoke(ChatGPTResponce(error.message, error.message, error.status))
            }
        }
        ApiClient.callApi(context, ApiClient.apiService?.postGPTApi(
            gptRequest
        )!!, restCallback)
    }



}
