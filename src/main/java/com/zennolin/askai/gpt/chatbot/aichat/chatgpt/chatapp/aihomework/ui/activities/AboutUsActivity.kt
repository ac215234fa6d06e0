/*
 * Fills the version line from RestUtils.getVersion, wires the terms and privacy rows to one
 * listener class and closes on the back arrow.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.os.Bundle
import android.widget.TextView
import app.ads.TermsPrivacyClickListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import engine.app.rest.rest_utils.RestUtils

/** The app's name and version, with its terms and privacy policy. */
class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.version).text = "Version " + RestUtils.getVersion(this)
        // Terms and privacy share TermsPrivacyClickListener and are told apart only by the mode: 0
        // on the terms row, 1 on the privacy row.
        findViewById<TextView>(R.id.terms).setOnClickListener(TermsPrivacyClickListener(this, 0))
        findViewById<TextView>(R.id.privacy).setOnClickListener(TermsPrivacyClickListener(this, 1))
        findViewById<android.view.View>(R.id.ivBack).setOnClickListener { finish() }
    }
}
