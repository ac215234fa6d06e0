/*
 * Handles the camera screen's buttons in one listener, and the mode given by CameraLayoutListener
 * picks the action. Mode 0 closes the screen, 1 plays a shutter sound that leads to the capture, 2
 * opens the instructions in ResultActivity and shows an ad, and any other value opens an image
 * picker. Every action first logs an analytics event named for its button.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.Intent;
import utils.Extensions;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;


import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.adshandler.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {

    /**
     * Chosen action; every value above 2 means the gallery picker.
     */
    public final int mode;

    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity,int mode) {
       this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        final CameraActivity activity = this.activity;
        switch (i) {
            case 0:
                int backCode = CameraActivity.DEFAULT_CODE;
                String backEvent = "CAMERA_TOOLBAR_BACK";
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, backEvent);
                activity.finish();

                break;
            case 1:
                int captureCode = CameraActivity.DEFAULT_CODE;
                String captureEvent = "CAMERA_CAPTURE_IMAGE";
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, captureEvent);

                // isCapturing keeps a second tap from starting another sound and capture while one
                // is pending; the picture itself is taken only once the player reports it is
                // prepared, in MediaPreparedListener mode 0.
                if (!activity.isCapturing) {
                    activity.isCapturing = true;
                    activity.mediaPlayer = MediaPlayer.create(activity, R.raw.camera_capture);

                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    // MediaPlayer.create returns null when the sound can't be loaded, so the
                    // listener is attached only to a real player.
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(activity, 0));
                    }
                }
                break;
            case 2:
                int instructionCode = CameraActivity.DEFAULT_CODE;
                String instructionEvent = "CAMERA_INSTRUCTION";
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, instructionEvent);
                Intent intent = new Intent(activity, ResultActivity.class);
                intent.putExtra("FOR_INSTRUCTION", true);
                activity.startActivity(intent);
                // The ad is requested right after startActivity, while the instruction screen is
                // launching.
                AdsHelper.getInstance().showFullAds(activity, "CAMERA_ACTI_", false);
                break;
            default:
                int galleryCode = CameraActivity.DEFAULT_CODE;
                String galleryEvent = "CAMERA_GALLERY_PICK";
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Extensions.logEvent(activity, galleryEvent);
                // Cleared before control passes to the external picker.
                AppOpenAdsHandler.allowAppOpenAds = false;
                // Up to API 29 a GET_CONTENT chooser is used, and from API 30 on the system photo
                // picker action; both report back to onActivityResult under galleryRequestCode.
                if (Build.VERSION.SDK_INT <= 29) {
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("image/*");
                    activity.startActivityForResult(Intent.createChooser(intent2, "Select Picture"), activity.galleryRequestCode);
                    break;
                } else {
                    Intent intent3 = new Intent("android.provider.action.PICK_IMAGES");
                    intent3.setType("image/*");
                    activity.startActivityForResult(intent3, activity.galleryRequestCode);
                    break;
                }
        }
    }
}
