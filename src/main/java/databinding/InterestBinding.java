/*
 * Holds direct references to the views of the interest_layout layout so screen code can reach them
 * without repeated lookups. inflate builds the view tree, optionally attaches it to a parent, and
 * hands it to bind. bind finds each required child by id and stops with a NullPointerException
 * naming the first one absent. The root field is the inflated view itself, cast to
 * ConstraintLayout, so the layout's top element must be of that type. All fields are final and set
 * once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.chatgpt.utils.MultiSelectChipGroup;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * The interests screen, interest_layout.
 */
public final class InterestBinding implements ViewBinding {
    /**
     * The inflated top view, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final ProgressBar loader;
    public final MultiSelectChipGroup multiSelectChipGroup;
    /**
     * Same type as multiSelectChipGroup, but bind looks it up by its own id,
     * multiSelectChipGroupother, so the two groups are never confused for each other.
     */
    public final MultiSelectChipGroup multiSelectChipGroupother;
    public final AppCompatTextView interestBtn;

    public InterestBinding(ConstraintLayout root, AppCompatImageView ivBack, ProgressBar loader, MultiSelectChipGroup multiSelectChipGroup, MultiSelectChipGroup multiSelectChipGroupother, AppCompatTextView interestBtn) {
        this.root = root;
        this.ivBack = ivBack;
        this.loader = loader;
        this.multiSelectChipGroup = multiSelectChipGroup;
        this.multiSelectChipGroupother = multiSelectChipGroupother;
        this.interestBtn = interestBtn;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InterestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards. This way the
        // inflater returns the layout's own root rather than the parent, which bind needs. When
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.interest_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InterestBinding inflate(LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static InterestBinding bind(View view) {
        // Lookups run in field order, so only the first missing id is reported and later ones are
        // not examined.
        AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        }
        ProgressBar loader = view.findViewById(R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loader));
        }
        MultiSelectChipGroup multiSelectChipGroup = view.findViewById(R.id.multiSelectChipGroup);
        if (multiSelectChipGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiSelectChipGroup));
        }
        MultiSelectChipGroup multiSelectChipGroupother = view.findViewById(R.id.multiSelectChipGroupother);
        if (multiSelectChipGroupother == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.multiSelectChipGroupother));
        }
        AppCompatTextView interestBtn = view.findViewById(R.id.interestBtn);
        if (interestBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.interestBtn));
        }
        // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
        return new InterestBinding((ConstraintLayout) view, ivBack, loader, multiSelectChipGroup, multiSelectChipGroupother, interestBtn);
    }
}
