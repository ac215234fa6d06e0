/*
 * Handles the two buttons of the crop screen for CropFragment, using the action code to pick one.
 * Code 0 puts the fragment's stored bitmap back into the cropper, and any other code starts the
 * crop on a background coroutine; CropFragment attaches code 0 to the binding's subtitle and code
 * 1 to its titleText.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments;

import android.graphics.Bitmap;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.View;

import com.canhub.cropper.CropImageView;

import app.ui.binding.CropLayoutBinding;
import kotlinx.coroutines.Dispatchers;

public final class CropClickListener implements View.OnClickListener {
    public final int action;

    public final CropFragment fragment;

    public CropClickListener(CropFragment cropFragment, int i) {
        this.action = i;
        this.fragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CropFragment cropFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                CropLayoutBinding cropLayoutBinding = cropFragment.binding;
                if (cropLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView = (CropImageView) cropLayoutBinding.imageView;
                // Clearing first makes the view drop its current image before the same bitmap is
                // set again.
                cropImageView.setImageBitmap(null);
                CropLayoutBinding cropLayoutBinding2 = cropFragment.binding;
                if (cropLayoutBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView2 = (CropImageView) cropLayoutBinding2.imageView;
                Bitmap bitmap = cropFragment.bitmap;
                // If bitmap was never set, the view is left empty and
                // UninitializedPropertyAccessException is thrown.
                if (bitmap != null) {
                    cropImageView2.setImageBitmap(bitmap);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                // Runs cropImage on the IO dispatcher inside the fragment's lifecycle scope, so
                // the job is cancelled once that lifecycle is destroyed; onClick returns at once.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cropFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CropImageKt.cropImage(cropFragment, continuation));
                return;
        }
    }
}
