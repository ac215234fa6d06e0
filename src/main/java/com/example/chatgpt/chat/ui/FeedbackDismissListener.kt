/*
 * Refreshes the chat history when the feedback dialog closes, but only if the report submit click
 * set the shared submitted flag.
 */
package com.example.chatgpt.chat.ui

import android.content.DialogInterface
import android.util.Log
import kotlin.jvm.internal.Ref.BooleanRef

class FeedbackDismissListener(
    val submitted: BooleanRef,
    val fragment: ChatFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        Log.d("TAG", "onFeedbackCompleted: ${submitted.element}")

        if (submitted.element) {
            fragment.chatHistoryListener.refresh()
        }

    }
}
