/*
 * Holds one Retrofit service, built on first use, and a helper that enqueues any Call and routes
 * the outcome to OnNetworkListener's onSuccess or onError. The base URL is read when apiService is
 * first touched, so the system property must be set before that. Error bodies are parsed with Gson
 * into ErrorResponse. Any response without a usable body ends as an error, not a success.
 */
package network

import android.content.Context
import com.example.chatgpt.retrofit.interfaces.ApiService
import com.example.chatgpt.retrofit.interfaces.OnNetworkListener
import com.example.chatgpt.retrofit.responce.ErrorResponse
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The AI backend's Retrofit client. The system property "api.base.url" points it at another
 * server, such as the stand-in in stubs/.
 */
object ApiClient {
    private const val BASE_URL = "https://api.example/chatbotapi/"

    val apiService: ApiService? by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // Replies reach the listener on the main thread, as Retrofit does on a device.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Enqueues the call; the listener hears on the main thread, onSuccess with the body or onError
     * with the server's ErrorResponse, or the failure's message when nothing came back.
     */
    fun <T> callApi(context: Context, call: Call<T>, listener: OnNetworkListener) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A 2xx response with an empty body still goes to onError, with its status code.
                if (response.isSuccessful && response.body() != null) {
                    listener.onSuccess(response.code(), response.body())
                } else {
                    val error = try {
                        // string() reads the error body. A parse failure or a missing body gives
                        // null, and the fallback built from the status code and message is used
                        // instead.
                        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    listener.onError(response.code(), error ?: ErrorResponse(response.code().toString(), response.message()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // -1 marks a transport failure, since no HTTP status exists for it.
                listener.onError(-1, ErrorResponse("-1", t.message ?: t.toString()))
            }
        })
    }
}
