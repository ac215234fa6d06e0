package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import engine.app.fcm.GCMPreferences
import kotlinx.coroutines.CoroutineScope
import app.language.LanguageModel
import app.language.applyLocale
import app.language.getLanguageList

// Coroutine started from onCreate: applies the language saved in the preferences to the activity.
internal fun BaseActivity.onCreateBlock(): suspend CoroutineScope.() -> Unit = {
    val savedLanguage = GCMPreferences(this@onCreateBlock).getLanguage()
    val currentLanguage = getLanguageList(this@onCreateBlock).get(savedLanguage) as LanguageModel
    applyLocale(this@onCreateBlock, currentLanguage.languageCountyCode, savedLanguage)
}
