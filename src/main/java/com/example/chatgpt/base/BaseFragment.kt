/*
 * Gives AI-entry fragments shared helpers over their host: the application's repository, toasts,
 * the keyboard, and two dialogs that answer through a callback instead of a return value.
 */
package com.example.chatgpt.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.chatgpt.retrofit.repository.Repository
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import engine.app.server.v2.Slave
import utils.logEvent as log

/** Base of the AI-entry fragments: the app's repository, messages, and the delete and premium dialogs. */
open class BaseFragment : Fragment() {

    val repository: Repository?
        get() = (activity?.application as MyApplication?)?.repository

    fun logEvent(name: String) = log(this, name)

    fun showMessage(message: String) = showToast(message)

    fun showToast(message: String) {
        // A message sent while the fragment has no context is dropped without notice.
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }

    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        // Unlike showToast, this throws through requireContext if the fragment is detached.
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Asks before deleting count saved answers (one shown answer when count is -1); the answer goes to lambda. */
    fun showDeleteDialog(count: Int, lambda: (Boolean) -> Unit) {
        val view = layoutInflater.inflate(R.layout.dialog_delete, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        view.findViewById<TextView>(R.id.title).text = getString(R.string.delete_emails)
        view.findViewById<TextView>(R.id.description).text =
            if (count < 0) getString(R.string.description_single_item) else getString(R.string.delete_1_email, count)
        // Yes and no share one listener class and are told apart only by the last argument, 0 or
        // 1.
        view.findViewById<View>(R.id.yes).setOnClickListener(DeleteDialogClickListener(lambda, dialog, 0))
        view.findViewById<View>(R.id.no).setOnClickListener(DeleteDialogClickListener(lambda, dialog, 1))
        dialog.show()
    }

    /** The chat-count limit is reached: Get Pro answers true, close answers false. */
    fun showChatPremiumDialog(callback: (Boolean) -> Unit) {
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_premium_inapp)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.title).text = getString(R.string.free_limit)
        dialog.findViewById<TextView>(R.id.description).text = getString(R.string.description_free_limit)
        dialog.findViewById<View>(R.id.continueBtn).visibility = View.GONE
        // close and getPro likewise share a listener class and are told apart by 2 and 3.
        dialog.findViewById<View>(R.id.close).setOnClickListener(DialogButtonListener(callback, dialog, 2))
        dialog.findViewById<View>(R.id.getPro).setOnClickListener(DialogButtonListener(callback, dialog, 3))
        dialog.show()
    }

    /**
     * Tells callback whether the free-use limit applies and what it is: the "mode#limit" rule of
     * Slave.ETC_3, for users who have bought nothing.
     */
    fun requestReply(callback: (Boolean, Int) -> Unit) {
        // With "1#5", rule is 1 and 5 and limit is 5, so a user who bought nothing gets
        // callback(true, 5). "0#5", a non-number after the #, or no # at all gives callback(false,
        // 0).
        val rule = Slave.ETC_3.split("#")
        val limit = rule.getOrNull(1)?.toIntOrNull()
        // A user who has purchased always gets false, whatever the rule says.
        if (!Slave.hasPurchased(context) && rule[0] == "1" && limit != null) {
            callback(true, limit)
        } else {
            callback(false, 0)
        }
    }
}
