/*
 * View binding shared by two layouts, with the constructor recording which one in variant;
 * animation and imageView are typed as View because each layout puts a different widget type under
 * that name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.canhub.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;

public final class CropLayoutBinding implements ViewBinding {
    // Which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final View animation;
    public final TextView titleText;
    public final View imageView;
    public final TextView subtitle;

    /**
     * Variant 1: animation is a LottieAnimationView and imageView is a plain ImageView.
     */
    public CropLayoutBinding(ConstraintLayout root, LottieAnimationView animation, TextView titleText, ImageView imageView, TextView subtitle) {
        this.variant = 1;
        this.root = root;
        this.animation = animation;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitle = subtitle;
    }

    /**
     * Variant 0: imageView holds a CropImageView and animation holds a ConstraintLayout, so
     * callers must cast by variant.
     */
    public CropLayoutBinding(ConstraintLayout root, CropImageView imageView, TextView titleText, TextView subtitle, ConstraintLayout animation) {
        this.variant = 0;
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.animation = animation;
    }

    @Override
    public final View getRoot() {
        // There is only a default branch, so every variant returns the same root layout.
        switch (this.variant) {
            default:
                return this.root;
        }
    }
}
