/*
 * Completes a CameraX capture. On success it crops the preview's current frame to the on-screen
 * overlay and passes the crop to the activity's saveBitmapToFile; on failure it logs the exception
 * message.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.graphics.Bitmap;
import androidx.lifecycle.LifecycleOwnerKt;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageCapture;

import app.ui.binding.CameraBinding;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ImageCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;

    public ImageCaptureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        saveCroppedBitmap(outputFileResults);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        logCaptureError(exception);
    }

    /**
     * The crop is cut from previewView.getBitmap(), not from the file that image describes.
     */
    public final void saveCroppedBitmap(final ImageCapture.OutputFileResults image) {
        CameraBinding binding= activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Bitmap capturedPic = binding.previewView.getBitmap();
        View overlayView = binding.overlayView;
        View toolbar = binding.toolbar;
        // Crop area is the overlay, shifted up by the toolbar height
        Rect cropArea = new Rect(
                overlayView.getLeft(),
                overlayView.getTop() - toolbar.getHeight(),
                overlayView.getRight(),
                overlayView.getBottom() - toolbar.getHeight()
        );

        // Example: an overlay from top 300 to bottom 900 under a 150 px toolbar gives rows 150 to
        // 750, a height of 600. createBitmap throws if the rectangle reaches outside the preview
        // bitmap or has zero width or height.
        Bitmap cropImage = capturedPic != null ? Bitmap.createBitmap(capturedPic, cropArea.left, cropArea.top, cropArea.width(), cropArea.height()) : null;

        if (cropImage != null) {
            activity.saveBitmapToFile(cropImage);
        } else {
            // Reached when the preview has no bitmap to give, for example before it has shown a
            // frame.
            Toast.makeText(activity, "fatal error bitmap null", Toast.LENGTH_SHORT).show();
        }
    }

    public static void logCaptureError(ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.d("TAG", "fatal Exception at image capture >>>> :" + exception.getMessage() + " ");
    }
}
