/*
 * Dismisses the dialog it was built with when the view is clicked, and the integer code decides
 * only whether a null dialog is tolerated. Codes 0 to 6 and 8 dismiss directly, while any other
 * code, such as 7, checks for null first.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                // These codes need a non-null dialog, since a null one throws a
                // NullPointerException here.
                dialog.dismiss();
                return;
            default:
                // Callers of these variants may pass no dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
