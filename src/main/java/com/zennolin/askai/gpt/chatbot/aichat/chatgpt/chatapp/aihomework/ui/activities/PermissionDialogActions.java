/*
 * Button actions for the camera permission dialogs. In mode 0 the positive button asks for camera
 * permission again; in any other mode it opens the app's settings page. In both modes the negative
 * button dismisses the dialog when one is given, then finishAffinity finishes this activity and
 * those below it in its task.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;

public final class PermissionDialogActions implements DialogActionCallback {
    public final int mode;
    public final CameraActivity activity;

    public PermissionDialogActions(com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity cameraActivity, int mode) {
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final void onNegative(DialogInterface dialogInterface) {
        int currentMode = this.mode;
        Activity activity = this.activity;
        switch (currentMode) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    activity.finishAffinity();
                    return;
                }
                activity.finishAffinity();
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                activity.finishAffinity();
                return;
        }
    }

    @Override
    public final void onPositive(DialogInterface dialogInterface) {
        int currentMode = this.mode;
        // Both branches act only when a dialog is passed; with null the positive press does
        // nothing.
        BaseActivity baseActivity = this.activity;
        switch (currentMode) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    baseActivity.requestCameraPermissions();
                }
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    baseActivity.openAppSettings();
                }
                return;
        }
    }
}
