package com.example.chatgpt.base;

import android.view.View;

import androidx.appcompat.app.s_2;

import kotlin.coroutines.d_2;

import q6.b_2;

/**
 * Type 0 reports TRUE to the callback and any other type reports FALSE. A null dialog is allowed,
 * and the callback runs before dismissal either way.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {

    public final int type;

    public final b_2 callback;
    public final s_2 dialog;

    public DeleteDialogClickListener(b_2 callback, s_2 dialog, int n) {
        this.type = n;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                int n = FeedbackCheckedListener.dialogId;
                d_2.g(callback, "$isDelete");
                callback.invoke(Boolean.TRUE);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                n = FeedbackCheckedListener.dialogId;
                d_2.g(callback, "$isDelete");
                callback.invoke(Boolean.FALSE);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
