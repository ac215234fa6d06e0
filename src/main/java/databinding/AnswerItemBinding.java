/*
 * Holds the views of the answer screen as public final fields and has no inflate or bind of its
 * own: whoever builds it looks the views up and hands them over, and getRoot returns the root it
 * was given.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A saved answer, fragment_draft.
 */
public final class AnswerItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView copyDraftBtn;
    public final AppCompatImageView ivBack;
    public final TextView searchQuestion;
    public final AppCompatTextView sendOnMailBtn;
    public final TextView tvAnswer;
    public final TextView tvQuestion;

    /**
     * Stores every argument as given without checks, so a null passed in stays null in its field.
     */
    public AnswerItemBinding(RelativeLayout root, AppCompatTextView copyDraftBtn, AppCompatImageView ivBack, TextView searchQuestion, AppCompatTextView sendOnMailBtn, TextView tvAnswer, TextView tvQuestion) {
        this.root = root;
        this.copyDraftBtn = copyDraftBtn;
        this.ivBack = ivBack;
        this.searchQuestion = searchQuestion;
        this.sendOnMailBtn = sendOnMailBtn;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
