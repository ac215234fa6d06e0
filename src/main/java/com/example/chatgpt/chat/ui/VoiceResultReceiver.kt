/*
 * Pulls the RESULT_VOICE_SEARCH string extra from each received intent and hands it to the
 * fragment's askVoiceQuestion; a null intent, a missing extra or an empty string is ignored.
 */
package com.example.chatgpt.chat.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes a spoken question from the INTENT_VOICE_SEARCH_RECEIVER broadcast and asks it in the chat. */
class VoiceResultReceiver(private val fragment: ChatFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val question = intent?.getStringExtra("RESULT_VOICE_SEARCH")
        if (!question.isNullOrEmpty()) {
            fragment.askVoiceQuestion(question)
        }
    }
}
