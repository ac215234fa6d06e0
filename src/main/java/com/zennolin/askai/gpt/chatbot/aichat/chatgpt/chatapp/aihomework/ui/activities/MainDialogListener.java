/*
 * Reacts to the positive and negative buttons of a dialog through DialogActionCallback, with the
 * integer code chosen at construction. The negative button only dismisses, whatever the code. The
 * positive button dismisses and then calls requestCameraPermissions for code 0, or openAppSettings
 * for any other code.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.DialogInterface;

public final class MainDialogListener implements DialogActionCallback {
    public final int action;
    public final MainActivity activity;

    public MainDialogListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNegative(DialogInterface dialogInterface) {
        switch (action) {
            case 0:
                // Both codes take the same path here, and a null dialog interface is ignored.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
        }
    }

    @Override
    public final void onPositive(DialogInterface dialogInterface) {
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    // The follow-up call sits inside the null check, so a null interface also
                    // skips the permission request.
                    activity.requestCameraPermissions();
                }
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    activity.openAppSettings();
                }
                return;
        }
    }
}
