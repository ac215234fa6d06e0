/*
 * Handles clicks on buttons of a dialog shown by ChatFragment. The action comes from a type code:
 * the two-argument constructor always gives 0, and the three-argument one takes any value. Codes 0
 * and 1 dismiss the dialog without a null check. Codes 2 and above log an event through
 * Extensions.logEvent and dismiss only when a dialog was given. Code 2 also shows a toast.
 */
package com.example.chatgpt.chat.ui;

import android.app.Dialog;
import utils.Extensions;
import android.content.Context;
import android.view.View;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.adshandler.AdsHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final ChatFragment fragment;

    public DialogClickListener(Dialog dialog, ChatFragment chatFragment) {
        this.type = 0;
        this.dialog = dialog;
        this.fragment = chatFragment;
    }

    public DialogClickListener(ChatFragment chatFragment, Dialog dialog, int i) {
        this.type = i;
        this.fragment = chatFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                // Dismissing first means the dialog is gone before the fragment's confirm handler
                // runs.
                chatFragment.onDialogConfirmed();
                return;
            case 1:
                // The fragment's flag is cleared before the dialog closes and the billing page
                // opens under the "DASHBOARD_NAVIGATION_PREMIUM" key.
                chatFragment.isDialogShowing = false;
                dialog.dismiss();
                AdsHelper.getInstance();
                AdsHelper.openBillingPage(chatFragment.getContext(), "DASHBOARD_NAVIGATION_PREMIUM");
                return;
            case 2:
                Extensions.logEvent(chatFragment, "REPORT_LIKE_BTN");
                Context context = chatFragment.getContext();
                // Without a context the toast is skipped, but the dialog below is still dismissed.
                if (context != null) {
                    String string = context.getString(R.string.feedback_submitted);
                    if (string != null) {
                        chatFragment.showToast(string);
                    }
                }
                // The null check lets callers build this listener without a dialog for codes 2 and
                // above.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                Extensions.logEvent(chatFragment, "REPORTED_SUCCESS");
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
