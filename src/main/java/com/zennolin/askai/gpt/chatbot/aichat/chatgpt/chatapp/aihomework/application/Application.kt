/*
 * Runs the base startup, creates the repository, then initializes Firebase with this application
 * as context.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application

import com.example.chatgpt.retrofit.repository.Repository
import com.google.firebase.FirebaseApp
import app.engine.BaseApplication

class Application : BaseApplication() {

    /**
     * Assigned only in initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: Repository
        private set

    fun initialize() {
        // The base onCreate runs here, so onCreate reaches it only through initialize.
        super.onCreate()

        // Instantiating the repository class
        repository = Repository()
    }

    override fun onCreate() {

        initialize()
        FirebaseApp.initializeApp(this)

    }
}
