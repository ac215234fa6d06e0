/*
 * Shows no layout of its own and finishes in onCreate every time; CameraActivity is started first
 * only when OPEN_FOR_RETAKE is true, so without it the screen just closes.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.content.Intent
import android.os.Bundle

/** Retakes a history item's picture (OPEN_FOR_RETAKE): the camera takes a new one. */
class EditImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("OPEN_FOR_RETAKE", false)) {
            startActivity(Intent(this, CameraActivity::class.java))
        }
        finish()
    }
}
