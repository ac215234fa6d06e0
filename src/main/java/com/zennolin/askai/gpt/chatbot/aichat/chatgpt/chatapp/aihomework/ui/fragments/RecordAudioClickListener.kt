/*
 * Handles a tap on the voice-search fragment's record control by checking whether the RECORD_AUDIO
 * permission is already held. Without it, the system permission prompt is requested with code
 * 1101. With it, the fragment's tap hint is hidden.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat

class RecordAudioClickListener(private val fragment: VoiceSearchFragment, private val clickOn: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // clickOn picks a branch: 0 takes the first and any other value takes the second, and both
        // run the same permission check.
        when (clickOn) {
            0 -> {
                if (ActivityCompat.checkSelfPermission(
                        fragment.context as Activity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer arrives later in the host activity's permission callback
                    // under code 1101, so the hint is not hidden on this path.
                    ActivityCompat.requestPermissions(
                        fragment.context as Activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        1101
                    )
                } else {
                    fragment.hideTapHint()
                }
            }

            else -> {
                if (ActivityCompat.checkSelfPermission(fragment.context as Activity, Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        fragment.context as Activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        1101
                    )
                } else {
                    fragment.hideTapHint()
                }
            }
        }

    }
}
