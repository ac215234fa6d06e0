/*
 * Gives a new SimpleDateFormat per call for abbreviated month, day and year.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder

import java.text.SimpleDateFormat

object HistoryViewHolderDateFormat : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("MMM dd,yyyy")
}
