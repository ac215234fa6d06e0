/*
 * Gives the question-form screen typed references to its views. It has no inflate or bind: the
 * builder finds each view and passes it in. Nothing is checked for null, so a missing view fails
 * only when first used. getRoot returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A question's form, fragment_dynamic_chat.
 */
public final class DynamicChatBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatEditText answerInput;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView refreshIcon;
    public final LinearLayout goLayout;
    public final LinearLayout submitLayout;
    public final RecyclerView messageRecyclerView;
    public final TextView messageText;
    public final RelativeLayout inputContainer;
    public final RelativeLayout submitContainer;

    /**
     * Several parameters share a type, so swapped arguments compile without error: root,
     * inputContainer and submitContainer are all RelativeLayouts, goLayout and submitLayout are
     * both LinearLayouts, and backIcon and refreshIcon are both image views.
     */
    public DynamicChatBinding(RelativeLayout root, AppCompatEditText answerInput, AppCompatImageView backIcon, AppCompatImageView refreshIcon, LinearLayout goLayout, LinearLayout submitLayout, RecyclerView messageRecyclerView, TextView messageText, RelativeLayout inputContainer, RelativeLayout submitContainer) {
        this.root = root;
        this.answerInput = answerInput;
        this.backIcon = backIcon;
        this.refreshIcon = refreshIcon;
        this.goLayout = goLayout;
        this.submitLayout = submitLayout;
        this.messageRecyclerView = messageRecyclerView;
        this.messageText = messageText;
        this.inputContainer = inputContainer;
        this.submitContainer = submitContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
