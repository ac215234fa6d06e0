/*
 * Handles taps on buttons inside dialogs shown over VoiceSearchActivity, picking one of three
 * behaviours from the action code fixed at construction. Each branch dismisses its dialog and
 * calls back into the activity: one raises the stored prompt count and continues, one opens the
 * billing page, and the rest clear the chat. The two-argument constructor always selects the
 * clear-chat path and backs the yes button of the delete-history dialog.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import android.view.View;

import engine.app.fcm.GCMPreferences;

import engine.app.adshandler.AdsHelper;

public final class VoiceDialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the clear-chat branch.
     */
    public final int action;

    public final Dialog dialog;
    public final VoiceSearchActivity activity;

    public VoiceDialogClickListener(Dialog dialog, VoiceSearchActivity voiceSearchActivity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.activity = voiceSearchActivity;
    }

    public VoiceDialogClickListener(VoiceSearchActivity voiceSearchActivity, Dialog dialog) {
        this.action = 2;
        this.activity = voiceSearchActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                GCMPreferences gcmPreferences = activity.gcmPreferences;
                // The activity must have set gcmPreferences before this tap; if not, the Kotlin
                // helper throws UninitializedPropertyAccessException after the dialog is already
                // dismissed, and proceedAfterPrompt is never reached.
                if (gcmPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gcmPreferences");
                    throw null;
                }
                // Adds one to the stored remaining count, so 2 becomes 3, before the activity
                // continues.
                gcmPreferences.setRemainingInAppPromptLimitCount(gcmPreferences.getRemainingInAppPromptLimitCount() + 1);
                activity.proceedAfterPrompt();
                return;
            case 1:
                int i2 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                AdsHelper.getInstance();
                AdsHelper.openBillingPage(activity, "DASHBOARD_NAVIGATION_PREMIUM");
                return;
            default:
                int i3 = VoiceSearchActivity.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                activity.clearChat();
                dialog.dismiss();
                return;
        }
    }
}
