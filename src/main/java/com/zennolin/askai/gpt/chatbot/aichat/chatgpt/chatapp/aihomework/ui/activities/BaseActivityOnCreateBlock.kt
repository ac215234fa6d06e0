package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import engine.app.fcm.GCMPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import app.language.LanguageModel

// Coroutine started from onCreate: applies the language saved in the preferences to the activity.
internal fun BaseActivity.onCreateBlock(): suspend CoroutineScope.() -> Unit = {
    val savedLanguage = GCMPreferences(this@onCreateBlock).getLanguage()
    val currentLanguage = w_2.k(this@onCreateBlock).get(savedLanguage) as LanguageModel
    w_2.b(this@onCreateBlock, currentLanguage.languageCountyCode, savedLanguage)
}
