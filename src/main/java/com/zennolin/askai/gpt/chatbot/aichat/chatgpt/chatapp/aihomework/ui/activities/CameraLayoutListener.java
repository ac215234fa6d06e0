/*
 * Finishes the camera screen's setup once the preview has been laid out. It records the preview
 * height, unregisters itself so the work runs a single time, and installs one ResizeTouchListener
 * shared by the overlay frame and view1 and view2. It then wires the toolbar, flash toggle and the
 * capture, instruction and gallery buttons to CameraClickListener modes 0 to 3 and to
 * FlashToggleListener. The activity must set binding and globalLayoutListener before the first
 * layout pass, or the lateinit checks throw.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding.CameraBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ResizeTouchListener;

import kotlin.jvm.internal.Intrinsics;

public final class CameraLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CameraActivity activity;

    public CameraLayoutListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public void onGlobalLayout() {
        int i = CameraActivity.DEFAULT_CODE;
        final CameraActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        CameraBinding cameraBinding = activity.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Read here rather than at creation, because a view's height is 0 until layout has run;
        // maxHeight then holds the preview height in pixels.
        activity.maxHeight = cameraBinding.previewView.getHeight();

        CameraBinding cameraBinding2 = activity.binding;
        if (cameraBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewTreeObserver viewTreeObserver = cameraBinding2.previewView.getViewTreeObserver();
        CameraLayoutListener cameraLayoutListener = activity.globalLayoutListener;
        if (cameraLayoutListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalLayoutListener");
            throw null;
        }
        // Removal needs the same instance the activity registered; without it this method would
        // run on every later layout pass and rebuild the listeners each time.
        viewTreeObserver.removeOnGlobalLayoutListener(cameraLayoutListener);

        CameraBinding layoutBinding = activity.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LinearLayout linearLayout = layoutBinding.view1;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "view1");

        LinearLayout linearLayout2 = layoutBinding.view2;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "view2");

        FrameLayout frameLayout = layoutBinding.overlayView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "overlayView");

        // One ResizeTouchListener is stored on the activity and set on all three views, so touches
        // on the overlay, view1 and view2 feed the same resize state.
        ResizeTouchListener resizeTouchListener = new ResizeTouchListener(linearLayout, linearLayout2, frameLayout, activity);
        activity.customResizableView = resizeTouchListener;
        frameLayout.setOnTouchListener(resizeTouchListener);

        ResizeTouchListener resizeTouchListener2 = activity.customResizableView;
        if (resizeTouchListener2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customResizableView");
            throw null;
        }
        linearLayout.setOnTouchListener(resizeTouchListener2);

        ResizeTouchListener resizeTouchListener3 = activity.customResizableView;
        if (resizeTouchListener3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customResizableView");
            throw null;
        }
        linearLayout2.setOnTouchListener(resizeTouchListener3);

        CameraBinding cameraBinding3 = activity.binding;
        if (cameraBinding3 != null) {

            // These mode numbers must match the cases in CameraClickListener.onClick: 0 back, 1
            // capture, 2 instructions, 3 gallery.
            cameraBinding3.toolbar.setNavigationOnClickListener(new CameraClickListener(activity, 0));
            cameraBinding3.flashToggle.setOnCheckedChangeListener(new FlashToggleListener(activity, cameraBinding3));
            cameraBinding3.captureButton.setOnClickListener(new CameraClickListener(activity, 1));
            cameraBinding3.instructionButton.setOnClickListener(new CameraClickListener(activity, 2));
            cameraBinding3.galleryButton.setOnClickListener(new CameraClickListener(activity, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }


    }
}
