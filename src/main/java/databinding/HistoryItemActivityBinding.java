/*
 * Binds the conversation screen's six child views and its LinearLayout root. inflate always goes
 * through bind, which checks the ids in field order and throws on the first absent one, so any
 * binding it returns has no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * One saved conversation, activity_history_item.
 */
public final class HistoryItemActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final ImageView editImage;
    public final ImageView share;
    public final ImageView delete;
    public final ShapeableImageView image;
    public final FrameLayout container;

    /**
     * Direct construction bypasses bind, so nothing here checks the arguments.
     */
    public HistoryItemActivityBinding(LinearLayout root, ImageView ivBack, ImageView editImage, ImageView share, ImageView delete, ShapeableImageView image, FrameLayout container) {
        this.root = root;
        this.ivBack = ivBack;
        this.editImage = editImage;
        this.share = share;
        this.delete = delete;
        this.image = image;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HistoryItemActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the root takes the parent's layout
        // parameters without being added yet; a null parent leaves the root's layout_ attributes
        // unused.
        View view = inflater.inflate(R.layout.activity_history_item, parent, false);
        // attachToParent true with a null parent throws at addView, so those two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistoryItemActivityBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static HistoryItemActivityBinding bind(View view) {
        // On failure the message carries the full resource name of the first missing id, for
        // example package:id/ivBack when the back button is absent.
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivBack));
        }
        ImageView editImage = view.findViewById(R.id.editImage);
        if (editImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.editImage));
        }
        ImageView share = view.findViewById(R.id.share);
        if (share == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.share));
        }
        ImageView delete = view.findViewById(R.id.delete);
        if (delete == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.delete));
        }
        // image must be a ShapeableImageView; a view of another type with this id fails the
        // assignment with ClassCastException.
        ShapeableImageView image = view.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image));
        }
        FrameLayout container = view.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        // Casting the root last means a root that is not a LinearLayout is reported only once all
        // six ids were found.
        return new HistoryItemActivityBinding((LinearLayout) view, ivBack, editImage, share, delete, image, container);
    }
}
