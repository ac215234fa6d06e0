/*
 * Holds references to the drawer's entries, a title text view and nine LinearLayout rows, found
 * inside a view that is already inflated. There is no inflate method here. A caller passes a view
 * containing these ids to bind, which checks each in turn and throws a NullPointerException naming
 * the first missing id. The passed view becomes root and must itself be a LinearLayout, or the
 * final cast throws.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * The dashboard drawer's items, inside activity_main.
 */
public final class NavigationItemsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * Found by the id appNameView; it is the only TextView among the fields, while the rows are
     * all LinearLayouts.
     */
    public final TextView appNameView;
    /**
     * Each ll field is looked up by an id with the same name, in the order the fields are
     * declared.
     */
    public final LinearLayout llAboutUs;
    public final LinearLayout llFeedback;
    public final LinearLayout llHistory;
    public final LinearLayout llLanguage;
    public final LinearLayout llMoreApp;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final LinearLayout llHowItWork;

    public NavigationItemsBinding(LinearLayout root, TextView appNameView, LinearLayout llAboutUs, LinearLayout llFeedback, LinearLayout llHistory, LinearLayout llLanguage, LinearLayout llMoreApp, LinearLayout llRate, LinearLayout llShare, LinearLayout llHowItWork) {
        this.root = root;
        this.appNameView = appNameView;
        this.llAboutUs = llAboutUs;
        this.llFeedback = llFeedback;
        this.llHistory = llHistory;
        this.llLanguage = llLanguage;
        this.llMoreApp = llMoreApp;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llHowItWork = llHowItWork;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static NavigationItemsBinding bind(View view) {
        // findViewById searches the given view and all its descendants, so these ids may sit at
        // any depth below the passed view.
        TextView appNameView = view.findViewById(R.id.appNameView);
        // The resource name is resolved only on failure, so a successful bind does no extra
        // resource lookups.
        if (appNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.appNameView));
        }
        LinearLayout llAboutUs = view.findViewById(R.id.llAboutUs);
        if (llAboutUs == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llAboutUs));
        }
        LinearLayout llFeedback = view.findViewById(R.id.llFeedback);
        if (llFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llFeedback));
        }
        LinearLayout llHistory = view.findViewById(R.id.llHistory);
        if (llHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llHistory));
        }
        LinearLayout llLanguage = view.findViewById(R.id.llLanguage);
        if (llLanguage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llLanguage));
        }
        LinearLayout llMoreApp = view.findViewById(R.id.llMoreApp);
        if (llMoreApp == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llMoreApp));
        }
        LinearLayout llRate = view.findViewById(R.id.llRate);
        if (llRate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llRate));
        }
        LinearLayout llShare = view.findViewById(R.id.llShare);
        if (llShare == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llShare));
        }
        // Checked last, so a layout missing several rows reports only the earliest one in this
        // order.
        LinearLayout llHowItWork = view.findViewById(R.id.llHowItWork);
        if (llHowItWork == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.llHowItWork));
        }
        // Throws ClassCastException if the view given to bind is not a LinearLayout.
        return new NavigationItemsBinding((LinearLayout) view, appNameView, llAboutUs, llFeedback, llHistory, llLanguage, llMoreApp, llRate, llShare, llHowItWork);
    }
}
