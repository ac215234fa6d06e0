/*
 * Gives subclass fragments one helper for showing a short toast with any given context and
 * message.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

open class ToastFragment : Fragment() {
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
