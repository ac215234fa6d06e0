/*
 * Shows an image cropper inside ResultActivity and passes the cropped image back. onCreateView
 * inflates fragment_crop, finds four required child views and wraps them in CropLayoutBinding,
 * starts initBlock on a background coroutine, gives the binding's subtitle and titleText
 * CropClickListeners for reset (0) and crop (1), and registers the fragment as the cropper's
 * window-change, image-set and crop-complete listener. When a crop completes, onCropImageComplete
 * launches setResult with the result's uri, and onDestroyView detaches the image-set and
 * crop-complete listeners. binding and bitmap are shared with the click listener, which reads
 * both.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments;

import android.graphics.Bitmap;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.canhub.cropper.CropImageView;

import app.ui.binding.CropLayoutBinding;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.work.listener.FragmentChangeListener;

public final class CropFragment extends ToastFragment implements CropImageView.OnSetCropWindowChangeListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * The ResultActivity given to the constructor, held as a FragmentChangeListener.
     */
    public final FragmentChangeListener listener;
    /**
     * Set in onCreateView; every read here throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public CropLayoutBinding binding;
    /**
     * The image the reset button restores; it is not assigned in this class and must be set before
     * that button is tapped.
     */
    public Bitmap bitmap;

    public CropFragment(ResultActivity resultActivity) {
        this.listener = resultActivity;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Listeners are detached after the superclass call, so the cropper no longer calls back
        // into this fragment for image loads or crop results once the view is gone.
        super.onDestroyView();
        CropLayoutBinding cropLayoutBinding = this.binding;
        if (cropLayoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CropImageView) cropLayoutBinding.imageView).setOnSetImageUriCompleteListener(null);
        CropLayoutBinding cropLayoutBinding2 = this.binding;
        if (cropLayoutBinding2 != null) {
            ((CropImageView) cropLayoutBinding2.imageView).setOnCropImageCompleteListener(null);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view comes from getLayoutInflater with no parent; the inflater argument is only
        // null-checked.
        View view = getLayoutInflater().inflate(R.layout.fragment_crop, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view: if cropperImage is found but done is not, i is R.id.done.
        int i = R.id.cropperImage;
        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, R.id.cropperImage);
        if (cropImageView != null) {
            i = R.id.done;
            TextView doneView = (TextView) ViewBindings.findChildViewById(view, R.id.done);
            if (doneView != null) {
                i = R.id.retry;
                TextView retryView = (TextView) ViewBindings.findChildViewById(view, R.id.retry);
                if (retryView != null) {
                    i = R.id.viewBtn;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewBtn);
                    if (constraintLayout != null) {
                        this.binding = new CropLayoutBinding((ConstraintLayout) view, cropImageView, doneView, retryView, constraintLayout);
                        // initBlock starts on the IO dispatcher before the listeners below are
                        // attached and is cancelled with the fragment's lifecycle.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> InitBlockKt.initBlock(this, continuation));
                        CropLayoutBinding cropLayoutBinding = this.binding;
                        if (cropLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cropLayoutBinding.subtitle.setOnClickListener(new CropClickListener(this, 0));
                        CropLayoutBinding cropLayoutBinding2 = this.binding;
                        if (cropLayoutBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cropLayoutBinding2.titleText.setOnClickListener(new CropClickListener(this, 1));
                        CropLayoutBinding cropLayoutBinding3 = this.binding;
                        if (cropLayoutBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CropImageView) cropLayoutBinding3.imageView).setOnCropWindowChangedListener(this);
                        CropLayoutBinding cropLayoutBinding4 = this.binding;
                        if (cropLayoutBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CropImageView) cropLayoutBinding4.imageView).setOnSetImageUriCompleteListener(this);
                        CropLayoutBinding cropLayoutBinding5 = this.binding;
                        if (cropLayoutBinding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CropImageView) cropLayoutBinding5.imageView).setOnCropImageCompleteListener(this);
                        CropLayoutBinding cropLayoutBinding6 = this.binding;
                        if (cropLayoutBinding6 != null) {
                            return cropLayoutBinding6.root;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Crop window moves are received but ignored.
     */
    @Override
    public final void onCropWindowChanged() {
    }

    /**
     * Only rejects a null uri; a successful image load triggers nothing else here.
     */
    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Hands the crop result's uri to setResult, launched the same way as the crop and the
        // initial load.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            // Runs on the IO dispatcher, so setResult is called off the main thread with the uri
            // from the crop result.
            SetResultKt.setResult(this, result.getUriContent());
            return Unit.INSTANCE;
        });
    }
}
