/*
 * One listener class serves both buttons, told apart by action; any action other than 1 only goes
 * back.
 */
package com.application.appsrc.activity

import android.content.Intent
import android.view.View
import app.language.applyLocale
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity

/**
 * The language screen's buttons: 1 applies the checked language, then goes on to the dashboard on
 * the first run or back to the caller; 0 goes back.
 */
class ActionClickListener(private val activity: LanguageActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 1) {
            // If no languages are loaded or the checked index is out of range, the screen stays as
            // it is.
            val language = activity.languages?.getOrNull(activity.selectedLanguage) ?: return
            applyLocale(activity, language.languageCountyCode, activity.selectedLanguage)
            // On the first run, the first-time flag is cleared and the dashboard replaces this
            // screen; otherwise control falls through to going back.
            if (activity.comeFrom) {
                activity.preferences?.setFirstTime(false)
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                return
            }
        }
        activity.onBackPressed()
    }
}
