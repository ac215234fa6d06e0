/*
 * The send button checks the typed text, then builds a mailto intent with the app name in the
 * subject and the text as body, and closes the screen only once a mail app has taken it.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import engine.app.openads.AppOpenAdsHandler
import utils.showToast

/** Writes the user's feedback into a mail to the app's makers. */
class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.send).setOnClickListener {
            val text = findViewById<EditText>(R.id.feedbackText).text.toString()
            // Whitespace-only text counts as blank, so nothing is sent and the screen stays open.
            if (text.isBlank()) {
                showToast("Please write your feedback")
                return@setOnClickListener
            }
            // Set false before leaving for the mail app, as the history item's share does before
            // its share flow.
            AppOpenAdsHandler.allowAppOpenAds = false
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback")
                .putExtra(Intent.EXTRA_TEXT, text)
            try {
                startActivity(mail)
                // Reached only when startActivity succeeded; with no mail app the typed text stays
                // for another try.
                finish()
            } catch (e: android.content.ActivityNotFoundException) {
                showToast("No mail app found")
            }
        }
    }
}
