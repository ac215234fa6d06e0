/*
 * Shows the tutorial layout and keeps no state of its own; back and done both just finish the
 * activity, and a missing IS_FROM_NAV extra counts as false, which hides the back arrow.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.os.Bundle
import android.view.View
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/** How the app works; opened from the drawer (IS_FROM_NAV), it goes back there. */
class TutorialViewPager : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        findViewById<View>(R.id.ivBack).visibility = if (intent.getBooleanExtra("IS_FROM_NAV", false)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.done).setOnClickListener { finish() }
    }
}
