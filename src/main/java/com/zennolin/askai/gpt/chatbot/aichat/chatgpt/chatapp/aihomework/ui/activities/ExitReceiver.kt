/*
 * Ignores the intent's contents: any delivery calls finishAffinity, which finishes the held
 * activity and those below it in its task that share its affinity.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Closes the dashboard when an exit screen broadcasts "Exit_Mapper_For_App". */
class ExitReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.finishAffinity()
    }
}
