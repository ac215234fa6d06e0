/*
 * Adds a keyboard helper and an unset progressDialog slot to the app's base activity for the
 * AI-entry screens.
 */
package com.example.chatgpt.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Base of the AI-entry screens: the app's BaseActivity with a keyboard helper and a progress dialog. */
open class BaseActivity : com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.BaseActivity() {
    var progressDialog: Dialog? = null

    fun hideKeyBoard(view: View?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the focused view; with neither, nothing is hidden.
        manager.hideSoftInputFromWindow((view ?: currentFocus ?: return).windowToken, 0)
    }
}
