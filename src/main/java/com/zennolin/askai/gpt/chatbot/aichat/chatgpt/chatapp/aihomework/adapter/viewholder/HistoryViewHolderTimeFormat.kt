/*
 * Gives a new SimpleDateFormat per call for 12-hour time with AM/PM marker.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder

import java.text.SimpleDateFormat

object HistoryViewHolderTimeFormat : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("hh:mm aaa")
}
