/*
 * Inflates the AI-entry host layout and finds its toolbar and bottom-bar views by id. A missing
 * view fails at once with its id's name, so no binding with null fields is ever returned.
 * AIEntryActivity uses the parentless inflate and sets the root as its content view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * The AI-entry host, activity_entry.
 */
public final class EntryBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final LinearLayout navigationBar;
    public final TextView navHome;
    public final TextView navSaved;

    public EntryBinding(LinearLayout root, MaterialToolbar toolbar, LinearLayout navigationBar, TextView navHome, TextView navSaved) {
        this.root = root;
        this.toolbar = toolbar;
        this.navigationBar = navigationBar;
        this.navHome = navHome;
        this.navSaved = navSaved;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards so that both cases reach bind the same way;
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_entry, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EntryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are dropped; when the root is
        // used as an activity's content view, setContentView gives it full-size params.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static EntryBinding bind(View view) {
        // Lookups run in field order and stop at the first missing view, so only that one is
        // named.
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar));
        }
        LinearLayout navigationBar = view.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.navigationBar));
        }
        TextView navHome = view.findViewById(R.id.navHome);
        if (navHome == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.navHome));
        }
        TextView navSaved = view.findViewById(R.id.navSaved);
        if (navSaved == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.navSaved));
        }
        // The inflated root must be a LinearLayout, or this cast throws after all lookups pass.
        return new EntryBinding((LinearLayout) view, toolbar, navigationBar, navHome, navSaved);
    }
}
