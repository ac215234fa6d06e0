/*
 * Button listener shared by several dialogs, where the constructor's int chooses which Boolean
 * goes to the callback and how the dialog is handled. Types 0 and 4 report true, and type 1 and
 * all other values report false; these require a non-null dialog. Types 2 and 3 report false and
 * true and accept a null dialog. In every case the callback is invoked before dismissal.
 */
package com.example.chatgpt.base;

import android.app.Dialog;
import android.view.View;

import feedback.FeedbackCheckedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 4, for example 7 or -1, takes the default branch, which reports false
     * and requires a non-null dialog.
     */
    public final int type;

    public final Function1<Boolean, kotlin.Unit> callback;
    public final Dialog dialog;

    public DialogButtonListener(Function1<Boolean, kotlin.Unit> callback, Dialog dialog, int n) {
        this.type = n;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Throws before the callback runs if dialog is null, so for this type a missing
                // dialog means no answer is reported at all.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                callback.invoke(Boolean.TRUE);
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                callback.invoke(Boolean.FALSE);
                dialog.dismiss();
                break;
            case 2:
                int n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$isPremiumClick");
                callback.invoke(Boolean.FALSE);
                // Unlike types 0, 1 and 4, a null dialog is allowed here and only skips the
                // dismissal.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 3:
                n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$isPremiumClick");
                callback.invoke(Boolean.TRUE);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 4:
                n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                callback.invoke(Boolean.TRUE);
                dialog.dismiss();
                break;
            default:
                n = FeedbackCheckedListener.dialogId;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                callback.invoke(Boolean.FALSE);
                dialog.dismiss();
                break;
        }
    }
}
