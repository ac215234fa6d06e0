/*
 * Handles a click for a chat fragment in one of two ways, chosen by the action code given at
 * construction. Action 0 hides the keyboard. While the fragment's preferences still mark the first
 * chat, it then shows a dialog whose two buttons both report to one ChatFragmentFirstTimeCallback;
 * otherwise it starts the chat directly. Any other action clears the voice-search flag and sends a
 * local broadcast, either an image-edit or a voice-search request depending on the fragment's
 * image-search flag. It then adds one to a prompt counter in preferences.
 */
package com.example.chatgpt.chat.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.base.BaseActivity
import com.example.chatgpt.base.DialogButtonListener

class ChatFragmentClickListener(private val fragment: ChatFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 selects the first branch; every other value, negative ones included, takes the
        // else branch.
        when (action) {
            0 -> {
                (fragment.activity as BaseActivity).hideKeyBoard(view)
                if (fragment.gcmPreferences.firstTimeChat) {
                    val context: Context = fragment.requireContext()
                    // One callback instance serves both buttons, and the code passed with each
                    // listener (4 or 5) is what tells them apart.
                    val onButtonClicked = ChatFragmentFirstTimeCallback(fragment)
                    val dialog = Dialog(context, R.style.TransparentDialog)
                    dialog.setContentView(R.layout.dialog_first_time)
                    val window = dialog.window
                    // Sizes the dialog window to its content; a null window leaves the default
                    // size.
                    window?.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // If the layout lacks these ids, the listener calls below fail on a null view.
                    val acceptButton = dialog.findViewById<TextView>(R.id.accept)
                    val cancelButton = dialog.findViewById<TextView>(R.id.cancel)
                    acceptButton.setOnClickListener(
                        DialogButtonListener(
                            onButtonClicked,
                            dialog,
                            4
                        )
                    )
                    cancelButton.setOnClickListener(
                        DialogButtonListener(
                            onButtonClicked,
                            dialog,
                            5
                        )
                    )
                    // A back press can dismiss the dialog without firing either button listener,
                    // so the callback may never run.
                    dialog.setCancelable(true)
                    dialog.show()
                } else fragment.startChat()
            }

            else -> {
                fragment.isVoiceSearchActive = false
                if (fragment.isImageSearch) {
                    // With no context (a detached fragment) neither broadcast is sent, but the
                    // counter below still increments.
                    fragment.context?.let {
                        LocalBroadcastManager.getInstance(it)
                            .sendBroadcast(Intent("EDIT_IMAGE_BROADCAST_RECEIVER"))
                    }
                } else {
                    fragment.context?.let {
                        LocalBroadcastManager.getInstance(it)
                            .sendBroadcast(Intent("SHOW_VOICE_SEARCH_ACTIVITY"))
                    }
                }
                // The counter rises on every non-zero action click, whether a broadcast was sent
                // or skipped.
                fragment.gcmPreferences.remainingInAppPromptLimitCount += 1
            }
        }
    }
}
