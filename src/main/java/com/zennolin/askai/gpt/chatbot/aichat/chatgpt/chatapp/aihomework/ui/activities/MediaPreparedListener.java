/*
 * Callback for a MediaPlayer becoming ready, used by two screens and chosen by mode. Mode 0 plays
 * the camera shutter sound, then starts the actual capture into a new image file, with
 * ImageCaptureCallback handling the result on the main thread. Any other mode loops a billing
 * screen's video and swaps its placeholder image and view for the video view.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Activity;
import utils.Extensions;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import engine.app.inapp.BillingListActivityNew;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    /**
     * Cast in onPrepared to CameraActivity for mode 0 and to BillingListActivityNew otherwise, so
     * it must have the type its mode expects.
     */
    public final Activity activity;

    public MediaPreparedListener(Activity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        int currentMode = this.mode;
        Activity activity = this.activity;
        switch (currentMode) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) activity;
                int cameraCode = CameraActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity,"this$0");
                MediaPlayer mediaPlayer2 = cameraActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                ImageCapture imageCapture = cameraActivity.imageCapture;
                if (imageCapture == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                    throw null;
                } else {
                    File file2 = Extensions.createImageFile(cameraActivity);
                    // The path is stored on the activity before the capture starts, so it is set
                    // by the time ImageCaptureCallback runs.
                    cameraActivity.originalFilePath = file2;
                    ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file2).build();
                    // The main executor makes onImageSaved and onError run on the UI thread, where
                    // the callback reads views and shows a toast.
                    imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(cameraActivity), new ImageCaptureCallback(cameraActivity));
                }
                    break;
                default:
                BillingListActivityNew billingListActivityNew = (BillingListActivityNew) activity;
                int billingCode = BillingListActivityNew.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(billingListActivityNew,"this$0");
                // Looping is set on the player that became ready, the one passed in as
                // mediaPlayer.
                mediaPlayer.setLooping(true);
                View view2 = billingListActivityNew.videoView;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.VISIBLE);
                ImageView imageView2 = billingListActivityNew.placeholderImage;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setVisibility(View.GONE);
                View view3 = billingListActivityNew.placeholderView;
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(View.GONE);
                break;
        }
    }
}
