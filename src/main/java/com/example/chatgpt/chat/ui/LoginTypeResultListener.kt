/*
 * Forwards a chosen LoginType as the login_type extra of a local action_compose_message broadcast,
 * using the owning ProgressChatFragment's context.
 */
package com.example.chatgpt.chat.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.appsrc.utils.LoginType

internal class LoginTypeResultListener(private val fragment: ProgressChatFragment) :
    Function1<LoginType, Unit> {
    override fun invoke(loginType: LoginType) {
        // requireContext throws IllegalStateException when context is null, so a detached fragment
        // fails here instead of broadcasting.
        val context: Context = fragment.context ?: fragment.requireContext()
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("action_compose_message")
                    .putExtra("login_type", loginType)
            )
    }
}
