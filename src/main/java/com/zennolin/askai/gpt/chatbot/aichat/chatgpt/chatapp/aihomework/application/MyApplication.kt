/*
 * Application startup runs the base application's setup, then creates the shared Repository, then
 * initializes Firebase, in that order.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application

import app.engine.BaseApplication
import com.example.chatgpt.retrofit.repository.Repository
import com.google.firebase.FirebaseApp

open class MyApplication : BaseApplication(){
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var repository: Repository

    fun initRepository(){
        super.onCreate()
        repository = Repository()
    }
    final override fun onCreate() {
        initRepository()
        FirebaseApp.initializeApp(this)
    }
}
