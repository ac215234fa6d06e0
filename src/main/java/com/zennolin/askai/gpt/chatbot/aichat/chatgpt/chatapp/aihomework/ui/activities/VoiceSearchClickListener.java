/*
 * Routes taps on the voice search screen to VoiceSearchActivity, with the action code given at
 * construction deciding the branch. Every branch first logs an analytics event through
 * Extensions.logEvent and then acts: codes 0 and 1 finish the activity, 2 opens a confirmation
 * dialog whose yes button clears the chat through VoiceDialogClickListener, 3 clears the chat at
 * once, and any other code moves on from a finished question.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import utils.Extensions;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.fcm.GCMPreferences;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final int action;

    public final VoiceSearchActivity activity;

    /**
     * There is no range check, so values other than 0 to 3 all take the done branch.
     */
    public VoiceSearchClickListener(VoiceSearchActivity voiceSearchActivity, int i) {
        this.action = i;
        this.activity = voiceSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, "VOICE_SEARCH_BACK");
                activity.finish();
                return;
            case 1:
                int i2 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, "VOICE_SEARCH_CLOSE");
                activity.finish();
                return;
            case 2:
                int i3 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, "VOICE_CLEAR");
                // A new dialog is built and shown on each tap; nothing here keeps a reference to
                // it beyond its own buttons.
                final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
                dialog.setContentView(R.layout.dialog_delete);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The dialog takes the size of its layout.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // If dialog_delete lacks any of these ids, findViewById returns null and the casts
                // or calls below throw.
                View yesView = dialog.findViewById(R.id.yes);
                View noView = dialog.findViewById(R.id.no);
                TextView titleView = (TextView) dialog.findViewById(R.id.title);
                View descriptionView = dialog.findViewById(R.id.description);
                titleView.setText(activity.getResources().getString(R.string.delete_chat_history));
                // Throws if the description view is missing, before any listener is attached.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "description");
                // The dialog shows only the title and the two buttons.
                descriptionView.setVisibility(View.GONE);
                TextView yesButton = (TextView) yesView;
                // The two-argument listener clears the chat and then dismisses the dialog.
                yesButton.setOnClickListener(new VoiceDialogClickListener(activity, dialog));
                TextView noButton = (TextView) noView;
                noButton.setOnClickListener(new DismissClickListener(dialog, 5));
                // Back can also close the dialog, leaving the chat as it was.
                dialog.setCancelable(true);
                dialog.show();
                return;
            case 3:
                int i4 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, "VOICE_SEARCH_CLEAR");
                // Clears at once, with no confirmation dialog as in case 2.
                activity.clearChat();
                return;
            default:
                int i5 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, "VOICE_SEARCH_DONE");
                GCMPreferences gcmPreferences = activity.gcmPreferences;
                if (gcmPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gcmPreferences");
                    throw null;
                }
                // The first-time flag is only read here: true shows the first-time dialog and
                // false goes straight to the next screen, while an unset gcmPreferences throws
                // instead.
                if (gcmPreferences.getFirstTimeChat()) {
                    activity.showDialogFirstTime();
                    return;
                } else {
                    activity.showNextScreen();
                    return;
                }
        }
    }
}
