/*
 * Holds the views of either of two layouts in one class and records which one in variant: 0 for
 * fragment_result, 1 for activity_result. Each constructor fills only its own layout's fields and
 * sets all the others to null, so a reader must check variant, or the field itself, before use.
 * inflate and bind work only with activity_result. bind finds the toolbar, subtitle, loading bar,
 * delete icon and container frame, and throws a NullPointerException naming the first missing id.
 * The fragment_result fields are filled only by passing those views to the first constructor
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * Two layouts under one name: the scan result, fragment_result, and the screen that hosts it, activity_result.
 */
public final class ResultActivityBinding implements ViewBinding {
    /** Which layout this binding was built from: the constructor's order below. */
    public final int variant;
    /**
     * Typed ViewGroup so either layout's root fits; bind casts the inflated view to ViewGroup,
     * which accepts any layout root.
     */
    public final ViewGroup root;
    public final TextView askAi;
    public final TextView askAiForHistoryItem;
    public final LinearLayout container;
    public final ShapeableImageView currentImage;
    public final ImageView editImage;
    public final EditText resultText;
    public final TextView retake;
    public final TextView tvTask;
    public final LinearLayout view1;
    public final ConstraintLayout viewBtn;
    public final MaterialToolbar toolbar;
    public final TextView subtitle;
    public final ProgressBar loading;
    public final ImageView deleteChat;
    /**
     * Bound from the id container rather than fragmentContainer. The separate container field
     * belongs to variant 0, is a LinearLayout, and stays null in this variant.
     */
    public final FrameLayout fragmentContainer;

    /** fragment_result */
    public ResultActivityBinding(ViewGroup root, TextView askAi, TextView askAiForHistoryItem, LinearLayout container, ShapeableImageView currentImage, ImageView editImage, EditText resultText, TextView retake, TextView tvTask, LinearLayout view1, ConstraintLayout viewBtn) {
        // Variant 0: every activity_result field below is set to null.
        this.variant = 0;
        this.root = root;
        this.askAi = askAi;
        this.askAiForHistoryItem = askAiForHistoryItem;
        this.container = container;
        this.currentImage = currentImage;
        this.editImage = editImage;
        this.resultText = resultText;
        this.retake = retake;
        this.tvTask = tvTask;
        this.view1 = view1;
        this.viewBtn = viewBtn;
        this.toolbar = null;
        this.subtitle = null;
        this.loading = null;
        this.deleteChat = null;
        this.fragmentContainer = null;
    }

    /** activity_result */
    public ResultActivityBinding(ViewGroup root, MaterialToolbar toolbar, TextView subtitle, ProgressBar loading, ImageView deleteChat, FrameLayout fragmentContainer) {
        // Variant 1: every fragment_result field is null, so reading askAi or resultText on this
        // binding yields null.
        this.variant = 1;
        this.root = root;
        this.askAi = null;
        this.askAiForHistoryItem = null;
        this.container = null;
        this.currentImage = null;
        this.editImage = null;
        this.resultText = null;
        this.retake = null;
        this.tvTask = null;
        this.view1 = null;
        this.viewBtn = null;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.loading = loading;
        this.deleteChat = deleteChat;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ResultActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so bind always receives the
        // layout root, never the parent. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResultActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static ResultActivityBinding bind(View view) {
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar));
        }
        TextView subtitle = view.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.subtitle));
        }
        ProgressBar loading = view.findViewById(R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loading));
        }
        ImageView deleteChat = view.findViewById(R.id.deleteChat);
        if (deleteChat == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.deleteChat));
        }
        // The lookup is assigned to a FrameLayout, so a view with id container of another type
        // throws ClassCastException here instead of the NullPointerException below.
        FrameLayout fragmentContainer = view.findViewById(R.id.container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        // Always builds variant 1.
        return new ResultActivityBinding((ViewGroup) view, toolbar, subtitle, loading, deleteChat, fragmentContainer);
    }
}
