/*
 * One class serves both screens: each constructor sets variant, fills the fields of its own layout
 * and sets every field of the other layout to null. Code that reads a field has to know which
 * layout the binding holds, by checking variant, or it meets a null. getRoot works for both
 * because root is typed as the common ViewGroup.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Two layouts under one name, as the callers build it: the chat screen, fragment_chat, and the language screen, activity_language.
 */
public final class ChatFragmentBinding implements ViewBinding {
    /** Which layout this binding was built from: the constructor's order below. */
    public final int variant;
    public final ViewGroup root;
    /**
     * The fields from clEt through titleWelcome are set only by the fragment_chat constructor,
     * variant 0.
     */
    public final ConstraintLayout clEt;
    public final AppCompatEditText etQuestion;
    public final LinearLayout llGoClick;
    public final RecyclerView messageRecyclerView;
    public final ImageView micSearch;
    public final RelativeLayout rlContainer;
    public final TextView titleWelcome;
    /**
     * The fields from adsbanner through view1 are set only by the activity_language constructor,
     * variant 1.
     */
    public final LinearLayout adsbanner;
    public final LinearLayout adsholder;
    public final ConstraintLayout container;
    public final RecyclerView languageRecyclerView;
    public final LinearLayoutCompat selectLanguage;
    public final MaterialToolbar toolbar;
    public final View view1;

    /** fragment_chat */
    public ChatFragmentBinding(ViewGroup root, ConstraintLayout clEt, AppCompatEditText etQuestion, LinearLayout llGoClick, RecyclerView messageRecyclerView, ImageView micSearch, RelativeLayout rlContainer, TextView titleWelcome) {
        // Example: a binding built here has variant 0 and etQuestion as passed, while
        // languageRecyclerView and toolbar are null.
        this.variant = 0;
        this.root = root;
        this.clEt = clEt;
        this.etQuestion = etQuestion;
        this.llGoClick = llGoClick;
        this.messageRecyclerView = messageRecyclerView;
        this.micSearch = micSearch;
        this.rlContainer = rlContainer;
        this.titleWelcome = titleWelcome;
        this.adsbanner = null;
        this.adsholder = null;
        this.container = null;
        this.languageRecyclerView = null;
        this.selectLanguage = null;
        this.toolbar = null;
        this.view1 = null;
    }

    /** activity_language */
    public ChatFragmentBinding(ViewGroup root, LinearLayout adsbanner, LinearLayout adsholder, ConstraintLayout container, RecyclerView languageRecyclerView, LinearLayoutCompat selectLanguage, MaterialToolbar toolbar, View view1) {
        // Here the reverse holds: variant is 1, and etQuestion, messageRecyclerView and micSearch
        // are null whatever the caller has.
        this.variant = 1;
        this.root = root;
        this.clEt = null;
        this.etQuestion = null;
        this.llGoClick = null;
        this.messageRecyclerView = null;
        this.micSearch = null;
        this.rlContainer = null;
        this.titleWelcome = null;
        this.adsbanner = adsbanner;
        this.adsholder = adsholder;
        this.container = container;
        this.languageRecyclerView = languageRecyclerView;
        this.selectLanguage = selectLanguage;
        this.toolbar = toolbar;
        this.view1 = view1;
    }

    /**
     * The same root is returned for either variant, so code that only attaches or shows the root
     * needs no variant check.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
