/*
 * Click listener for a two-choice delete dialog. Type 0 reports true to the callback and any other
 * type reports false. In both cases the callback runs before the dialog, if there is one, is
 * dismissed.
 */
package com.example.chatgpt.base;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import feedback.FeedbackCheckedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DeleteDialogClickListener implements View.OnClickListener {

    /**
     * Selects the answer: 0 means true and every other value means false. It is fixed at
     * construction.
     */
    public final int type;

    public final Function1<Boolean, kotlin.Unit> callback;
    public final AlertDialog dialog;

    public DeleteDialogClickListener(Function1<Boolean, kotlin.Unit> callback, AlertDialog dialog, int n) {
        this.type = n;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                int n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$isDelete");
                callback.invoke(Boolean.TRUE);
                // The dialog may be null; the callback still fires and only the dismissal is
                // skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$isDelete");
                callback.invoke(Boolean.FALSE);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
