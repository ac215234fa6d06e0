/*
 * Binds the history screen either from a fresh activity_history inflation or from a view that is
 * already inflated. inflate hands its result to bind, which looks up each of thirteen ids in turn
 * and fails on the first one missing. Only then does bind cast the root and call the constructor,
 * so every field is non-null once bind returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * The scan history screen, activity_history.
 */
public final class HistoryActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView totalHistoryText;
    public final TextView selectView;
    public final TextView clearChat;
    public final TextView totalHistoryCount;
    public final LinearLayout viewItems;
    public final AppCompatCheckBox selectAllCheckbox;
    public final TextView selectedCountText;
    public final TextView deleteSelected;
    public final TextView cancelSelection;
    public final LottieAnimationView animationView;
    public final TextView noItemFound;
    public final RecyclerView historyRecyclerView;

    /**
     * This constructor is public and does no checks: building the binding directly skips bind's
     * lookups, so nulls passed here stay in the fields.
     */
    public HistoryActivityBinding(ConstraintLayout root, ImageView ivBack, TextView totalHistoryText, TextView selectView, TextView clearChat, TextView totalHistoryCount, LinearLayout viewItems, AppCompatCheckBox selectAllCheckbox, TextView selectedCountText, TextView deleteSelected, TextView cancelSelection, LottieAnimationView animationView, TextView noItemFound, RecyclerView historyRecyclerView) {
        this.root = root;
        this.ivBack = ivBack;
        this.totalHistoryText = totalHistoryText;
        this.selectView = selectView;
        this.clearChat = clearChat;
        this.totalHistoryCount = totalHistoryCount;
        this.viewItems = viewItems;
        this.selectAllCheckbox = selectAllCheckbox;
        this.selectedCountText = selectedCountText;
        this.deleteSelected = deleteSelected;
        this.cancelSelection = cancelSelection;
        this.animationView = animationView;
        this.noItemFound = noItemFound;
        this.historyRecyclerView = historyRecyclerView;
    }

    /**
     * Returns the view that was passed to bind, which is the layout root.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    public static HistoryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater but not attached by it, so the root receives layout
        // parameters suited to that parent. Attaching, if asked for, is done just after by
        // addView.
        View view = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // When attached, the view is already in parent before bind runs, so a missing id throws
        // with the view left in place.
        return bind(view);
    }

    public static HistoryActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static HistoryActivityBinding bind(View view) {
        // findViewById searches the given view and its descendants. The checks run in field order,
        // so when several ids are absent the message names only the first of them.
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack == null) {
            // getResourceName gives the full name, such as package:id/ivBack, so the message shows
            // which id was not found.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivBack));
        }
        TextView totalHistoryText = view.findViewById(R.id.totalHistoryText);
        if (totalHistoryText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.totalHistoryText));
        }
        TextView selectView = view.findViewById(R.id.selectView);
        if (selectView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.selectView));
        }
        TextView clearChat = view.findViewById(R.id.clearChat);
        if (clearChat == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.clearChat));
        }
        TextView totalHistoryCount = view.findViewById(R.id.totalHistoryCount);
        if (totalHistoryCount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.totalHistoryCount));
        }
        LinearLayout viewItems = view.findViewById(R.id.viewItems);
        if (viewItems == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewItems));
        }
        // The declared type is checked at this assignment: a view with this id that is not an
        // AppCompatCheckBox throws ClassCastException, not the NullPointerException below.
        AppCompatCheckBox selectAllCheckbox = view.findViewById(R.id.selectAllCheckbox);
        if (selectAllCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.selectAllCheckbox));
        }
        TextView selectedCountText = view.findViewById(R.id.selectedCountText);
        if (selectedCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.selectedCountText));
        }
        TextView deleteSelected = view.findViewById(R.id.deleteSelected);
        if (deleteSelected == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.deleteSelected));
        }
        TextView cancelSelection = view.findViewById(R.id.cancelSelection);
        if (cancelSelection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cancelSelection));
        }
        // The same holds for the Lottie view: the null test checks only that it is present, and
        // the assignment checks its type.
        LottieAnimationView animationView = view.findViewById(R.id.animationView);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.animationView));
        }
        TextView noItemFound = view.findViewById(R.id.noItemFound);
        if (noItemFound == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.noItemFound));
        }
        RecyclerView historyRecyclerView = view.findViewById(R.id.historyRecyclerView);
        if (historyRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.historyRecyclerView));
        }
        // The root is cast last, so a root that is not a ConstraintLayout fails with
        // ClassCastException only after every child id was found.
        return new HistoryActivityBinding((ConstraintLayout) view, ivBack, totalHistoryText, selectView, clearChat, totalHistoryCount, viewItems, selectAllCheckbox, selectedCountText, deleteSelected, cancelSelection, animationView, noItemFound, historyRecyclerView);
    }
}
