/*
 * Handles two clicks in ResultActivity. Code 0 logs an event and runs handleBackPress. Any other
 * code builds and shows a confirmation dialog for deleting the chat history, giving its yes button
 * a DeleteClickListener with code 1 and its no button a DismissClickListener with code 3, which
 * dismisses it.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import utils.Extensions;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;


public final class ResultClickListener implements View.OnClickListener {
    public final int action;
    public final ResultActivity activity;

    public ResultClickListener(ResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultActivity activity = this.activity;
        switch (action) {
            case 0:
                Extensions.logEvent(activity, "RESULT_TOOLBAR_BACK");
                activity.handleBackPress();
                return;
            default:
                Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
                dialog.setContentView(R.layout.dialog_delete);
                Window window = dialog.getWindow();
                // getWindow can return null, so the wrap-content size is applied only when a
                // window exists.
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                View yesButton = (TextView) dialog.findViewById(R.id.yes);
                View noButton = (TextView) dialog.findViewById(R.id.no);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                View description = (TextView) dialog.findViewById(R.id.description);
                title.setText(activity.getResources().getString(R.string.delete_chat_history));
                // The dialog_delete layout is reused with the description hidden, leaving only the
                // title text.
                description.setVisibility(View.GONE);
                yesButton.setOnClickListener(new DeleteClickListener(activity, dialog, 1));
                noButton.setOnClickListener(new DismissClickListener(dialog, 3));
                // Cancelable, so the back key also closes the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.show();
                return;
        }
    }
}
