/*
 * Cancel listener whose mode picks a branch; each branch only reads a constant from a BaseActivity
 * and returns, so cancelling the dialog leads to no further action here.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;

    public DialogCancelListener(int i) {
        this.mode = i;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                int i = BaseActivity.DEFAULT_CODE;
                return;
            default:
                int baseCode = com.example.chatgpt.base.BaseActivity.DEFAULT_CODE;
                return;
        }
    }
}
