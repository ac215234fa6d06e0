/*
 * Gives the camera screen typed references to its views. It has no inflate or bind of its own:
 * whoever builds it must find every view first. The constructor stores the views as given, with no
 * null checks, so a missing view shows up only when it is used. getRoot returns the root
 * ConstraintLayout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * The camera screen, activity_camera.
 */
public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout adsbanner;
    public final ImageView captureButton;
    public final ToggleButton flashToggle;
    public final ImageView galleryButton;
    public final TextView instructionButton;
    public final FrameLayout overlayView;
    public final PreviewView previewView;
    public final MaterialToolbar toolbar;
    public final LinearLayout view1;
    public final LinearLayout view2;

    /**
     * Parameters follow field order, and several share a type, such as adsbanner, view1 and view2,
     * so swapped arguments compile without error.
     */
    public CameraBinding(ConstraintLayout root, LinearLayout adsbanner, ImageView captureButton, ToggleButton flashToggle, ImageView galleryButton, TextView instructionButton, FrameLayout overlayView, PreviewView previewView, MaterialToolbar toolbar, LinearLayout view1, LinearLayout view2) {
        this.root = root;
        this.adsbanner = adsbanner;
        this.captureButton = captureButton;
        this.flashToggle = flashToggle;
        this.galleryButton = galleryButton;
        this.instructionButton = instructionButton;
        this.overlayView = overlayView;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
