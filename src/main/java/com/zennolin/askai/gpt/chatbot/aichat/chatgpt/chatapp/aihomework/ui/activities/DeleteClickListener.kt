/*
 * Both branches close the dialog first, then cast the Activity passed in to one screen each, so
 * the caller must pass the screen that matches its mode.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

/**
 * The delete dialogs' yes: mode 0 hands the shown history item's position and id back to the screen
 * that opened it, which deletes it; mode 1 clears the ResultActivity's chat.
 */
class DeleteClickListener(private val activity: Activity, private val dialog: Dialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (mode == 0) {
            val position = activity.intent.getIntExtra("FOR_ITEM_POSITION", 0)
            // With no item loaded, -1 goes back as the id; HistoryActivity looks the row up by
            // this id, not by the position.
            val id = (activity as HistoryItemActivity).item?.id ?: -1
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_ITEM_TO_DELETE", position).putExtra("KEY_ITEM_ID", id))
            activity.finish()
        } else {
            (activity as ResultActivity).clearChat()
        }
    }
}
