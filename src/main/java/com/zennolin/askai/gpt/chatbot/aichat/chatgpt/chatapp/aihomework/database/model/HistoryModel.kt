package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model

import com.example.chatgpt.chat.model.Message

/**
 * Equality compares every constructor field, so toggling isSelected makes otherwise identical
 * entries unequal.
 */
data class HistoryModel(
    var croppedFilePath: String?,
    var originalFilePath: String?,
    var dateTime: Long,
    var isChatVoice: Boolean,
    var chatHistory: List<Message>,
    var isSelected: Boolean
) {

    // Declared in the body so it stays out of equals, hashCode and toString
    var id: Int = 0

}
