/*
 * Dialog button handler for the voice search screen's microphone prompt. With type 0 it reads the
 * delegate's action. Action 0 dismisses the dialog and asks for the record-audio permission, and
 * any other action dismisses it and opens this app's settings page. Any other type only dismisses,
 * whatever the action. When the dialog interface is null, nothing happens at all, including no
 * permission request.
 */
package com.example.chatgpt.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.VoiceSearchActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.VoiceSearchDelegate;

import engine.app.openads.AppOpenAdsHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    /**
     * Declared as ClickTarget but only ever set from a VoiceSearchDelegate, so the casts in
     * onClick cannot fail.
     */
    public final ClickTarget target;

    public DialogClickListener(VoiceSearchDelegate voiceSearchDelegate, int n) {
        this.type = n;
        this.target = voiceSearchDelegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (type) {
            case 0:
                VoiceSearchDelegate voiceSearchDelegate = (VoiceSearchDelegate) this.target;
                Intrinsics.checkNotNullParameter(voiceSearchDelegate, "$l");
                // Both the permission request and the settings launch run against this activity
                // and its package.
                VoiceSearchActivity activity = voiceSearchDelegate.activity;
                switch (voiceSearchDelegate.action) {
                    case 0: {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();

                            // The user's grant or denial comes back to the activity's
                            // onRequestPermissionsResult, tagged with recordAudioRequestCode.
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, activity.recordAudioRequestCode);
                        }
                        break;
                    }
                    default: {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                            // Open this app's system settings page
                            AppOpenAdsHandler.allowAppOpenAds = false;
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // A package-scheme Uri built from this app's package name makes the
                            // settings screen show this app's details.
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        }
                        break;
                    }
                }
                break;
            default:
                VoiceSearchDelegate delegate = (VoiceSearchDelegate) this.target;
                Intrinsics.checkNotNullParameter(delegate, "$l");

                switch (delegate.action) {
                    case 0: {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        break;
                    }
                    default: {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        break;
                    }
                }
                break;
        }
    }
}
