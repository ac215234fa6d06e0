/*
 * Reacts to the camera screen's flash toggle. It logs an event, then, if camera permission is
 * granted and the bound camera has a flash unit, switches the torch through CameraControl. Without
 * a flash it shows a toast, and without permission it forces the toggle off. The activity's
 * mCamera must be set before the toggle is used, or the lateinit check throws.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import utils.Extensions;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.ui.binding.CameraBinding;

import androidx.camera.core.Camera;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CameraActivity activity;
    public final CameraBinding binding;

    public FlashToggleListener(CameraActivity activity, CameraBinding cameraBinding) {
        this.activity = activity;
        this.binding = cameraBinding;
    }

    @Override

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = CameraActivity.DEFAULT_CODE;
        final CameraActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CameraBinding cameraBinding = this.binding;
        Intrinsics.checkNotNullParameter(cameraBinding, "$this_apply");
        String eventName = "CAMERA_FLASH";
        Extensions.logEvent(activity, eventName);
        // Checked on every change, because permission can be revoked while the screen is open.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        ToggleButton toggleButton = cameraBinding.flashToggle;
        if (hasCameraPermission) {
            // Setting the value the button already has does not call listeners again, since
            // CompoundButton notifies only on a change.
            toggleButton.setChecked(isChecked);
            Camera camera = activity.mCamera;
            if (camera == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCamera");
                throw null;
            } else if (camera.getCameraInfo().hasFlashUnit()) {
                Camera camera2 = activity.mCamera;
                if (camera2 != null) {
                    // The choice follows the state the camera reports, not isChecked. A reported 1
                    // leads to enableTorch(false), and anything else, null included, to enableTorch(true).
                    Integer value = camera2.getCameraInfo().getTorchState().getValue();
                    if (value == null || value.intValue() != 1) {
                        Camera camera3 = activity.mCamera;
                        if (camera3 != null) {
                            camera3.getCameraControl().enableTorch(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mCamera");
                            throw null;
                        }
                    } else {
                        Camera camera4 = activity.mCamera;
                        if (camera4 != null) {
                            camera4.getCameraControl().enableTorch(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mCamera");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCamera");
                    throw null;
                }
            } else {
                // The toggle keeps its new checked state here; only the message is shown.
                Toast.makeText(activity, "Flash is not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the user has just checked the toggle, this changes its state, so the listener
            // runs once more with isChecked false, logs again, reaches this line and stops,
            // because the state no longer changes.
            toggleButton.setChecked(false);
        }
    }
}
