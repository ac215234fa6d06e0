/*
 * View binding shared by four dialog layouts, each constructor setting variant from 0 to 3. The
 * same field name holds different widget types per variant; animation, for example, is a
 * LottieAnimationView in 0 and 1, an EditText in 2 and an AppCompatImageView in 3. Most fields are
 * therefore typed as View or ViewGroup, and callers must cast according to variant. Both root
 * getters return root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class DialogLayoutBinding implements ViewBinding {
    // Which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final View header;
    /**
     * A LinearLayout in variants 0 to 2 and a RecyclerView in variant 3, hence the ViewGroup type.
     */
    public final ViewGroup list;
    public final View animation;
    public final View content;
    public final View frame;
    /**
     * Each of the four constructors passes a ConstraintLayout here, so this field keeps a concrete
     * type.
     */
    public final ConstraintLayout container;
    public final View toolbar;
    public final View footer;
    public final View title;
    public final View subtitle;

    /**
     * Variant 0: toolbar is a MaterialToolbar, title and subtitle are TextViews, and footer is a
     * ConstraintLayout.
     */
    public DialogLayoutBinding(ConstraintLayout root, LinearLayout header, LinearLayout list, LottieAnimationView animation, LinearLayout content, FrameLayout frame, ConstraintLayout container, MaterialToolbar toolbar, ConstraintLayout footer, TextView title, TextView subtitle) {
        this.variant = 0;
        this.root = root;
        this.header = header;
        this.list = list;
        this.animation = animation;
        this.content = content;
        this.frame = frame;
        this.container = container;
        this.toolbar = toolbar;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Variant 1: content is a second LottieAnimationView, toolbar and title are RelativeLayouts,
     * and subtitle is a plain View.
     */
    public DialogLayoutBinding(ConstraintLayout root, LinearLayout header, LinearLayout list, LottieAnimationView animation, LottieAnimationView content, View frame, RelativeLayout toolbar, RelativeLayout title, View subtitle, ConstraintLayout container, ConstraintLayout footer) {
        this.variant = 1;
        this.root = root;
        this.header = header;
        this.list = list;
        this.animation = animation;
        this.content = content;
        this.frame = frame;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.footer = footer;
    }

    /**
     * Variant 2: animation is an EditText, footer a ShapeableImageView, content an ImageView, and
     * frame and toolbar are TextViews.
     */
    public DialogLayoutBinding(ConstraintLayout root, TextView title, TextView subtitle, LinearLayout header, ShapeableImageView footer, ImageView content, EditText animation, TextView frame, TextView toolbar, LinearLayout list, ConstraintLayout container) {
        this.variant = 2;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.animation = animation;
        this.frame = frame;
        this.toolbar = toolbar;
        this.list = list;
        this.container = container;
    }

    /**
     * Variant 3: list is a RecyclerView, footer a LinearLayoutCompat, header and content are
     * AppCompatTextViews, and frame and toolbar are RelativeLayouts.
     */
    public DialogLayoutBinding(ConstraintLayout root, ConstraintLayout container, TextView title, LinearLayoutCompat footer, AppCompatTextView header, RecyclerView list, AppCompatTextView content, AppCompatImageView animation, RelativeLayout frame, RelativeLayout toolbar, TextView subtitle) {
        this.variant = 3;
        this.root = root;
        this.container = container;
        this.title = title;
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.content = content;
        this.animation = animation;
        this.frame = frame;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    /**
     * Same value as getRoot, but typed as ConstraintLayout for callers that need the layout class
     * rather than View.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            default:
                return this.root;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.root;
        }
    }
}
