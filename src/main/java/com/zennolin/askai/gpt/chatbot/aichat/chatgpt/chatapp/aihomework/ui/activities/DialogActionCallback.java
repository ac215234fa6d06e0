/*
 * Receives a dialog's button presses: the negative button only dismisses unless overridden, and
 * the positive button must be implemented.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.DialogInterface;

public interface DialogActionCallback {
    default void onNegative(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    void onPositive(DialogInterface dialogInterface);
}
