/*
 * Binds either of two unrelated layouts through one class: a shared root plus two groups of
 * fields. Each constructor fills its own group, sets every field of the other group to null, and
 * records which layout it holds in variant. Only fragment_category can come out of inflate and
 * bind; the prompt_feedback form is built only by calling its constructor with views already
 * found. Code using a binding must know or check its variant before touching a field, because the
 * other group's fields are always null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * Two layouts under one name: the AI-entry categories, fragment_category, and the answer feedback dialog, prompt_feedback.
 */
public final class CategoryBinding implements ViewBinding {
    /** Which layout this binding was built from: the constructor's order below. */
    public final int variant;
    /**
     * Typed as ViewGroup because both layouts share this field and their roots need not be the
     * same class; getRoot returns it unchanged.
     */
    public final ViewGroup root;
    /**
     * The fields from shimmerLayout through noDataFound belong to fragment_category and are null
     * when variant is 1.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout forYouSection;
    public final AppCompatImageView ivBack;
    public final TextView tvChangeInterest;
    public final AppCompatTextView emailGenerateBtn;
    public final AppCompatImageView ivChatHistory;
    public final RecyclerView categoryList;
    public final TextView categoryCount;
    public final RecyclerView questionList;
    public final TextView noDataFound;
    /**
     * The fields from btnCross through textTitle belong to prompt_feedback and are null when
     * variant is 0.
     */
    public final AppCompatImageView btnCross;
    public final ImageView btnDislike;
    public final ImageView btnLike;
    public final TextView btnOk;
    public final TextView btnSubmit;
    public final ConstraintLayout cl2;
    public final ConstraintLayout clMain;
    public final TextView desc;
    public final ConstraintLayout feedbackCompleted;
    public final ImageView img;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final RadioGroup radioGroup;
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textTitle;

    /** fragment_category */
    public CategoryBinding(ViewGroup root, ShimmerFrameLayout shimmerLayout, LinearLayout forYouSection, AppCompatImageView ivBack, TextView tvChangeInterest, AppCompatTextView emailGenerateBtn, AppCompatImageView ivChatHistory, RecyclerView categoryList, TextView categoryCount, RecyclerView questionList, TextView noDataFound) {
        // Every final field must be assigned, so the prompt_feedback group is set to null
        // explicitly below.
        this.variant = 0;
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.forYouSection = forYouSection;
        this.ivBack = ivBack;
        this.tvChangeInterest = tvChangeInterest;
        this.emailGenerateBtn = emailGenerateBtn;
        this.ivChatHistory = ivChatHistory;
        this.categoryList = categoryList;
        this.categoryCount = categoryCount;
        this.questionList = questionList;
        this.noDataFound = noDataFound;
        this.btnCross = null;
        this.btnDislike = null;
        this.btnLike = null;
        this.btnOk = null;
        this.btnSubmit = null;
        this.cl2 = null;
        this.clMain = null;
        this.desc = null;
        this.feedbackCompleted = null;
        this.img = null;
        this.radio1 = null;
        this.radio2 = null;
        this.radioGroup = null;
        this.textSubtitle = null;
        this.textTitle = null;
    }

    /** prompt_feedback */
    public CategoryBinding(ViewGroup root, AppCompatImageView btnCross, ImageView btnDislike, ImageView btnLike, TextView btnOk, TextView btnSubmit, ConstraintLayout cl2, ConstraintLayout clMain, TextView desc, ConstraintLayout feedbackCompleted, ImageView img, RadioButton radio1, RadioButton radio2, RadioGroup radioGroup, AppCompatTextView textSubtitle, AppCompatTextView textTitle) {
        // The fragment_category group is nulled here, so code written for the category screen
        // throws NullPointerException if it is given this variant.
        this.variant = 1;
        this.root = root;
        this.shimmerLayout = null;
        this.forYouSection = null;
        this.ivBack = null;
        this.tvChangeInterest = null;
        this.emailGenerateBtn = null;
        this.ivChatHistory = null;
        this.categoryList = null;
        this.categoryCount = null;
        this.questionList = null;
        this.noDataFound = null;
        this.btnCross = btnCross;
        this.btnDislike = btnDislike;
        this.btnLike = btnLike;
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        this.cl2 = cl2;
        this.clMain = clMain;
        this.desc = desc;
        this.feedbackCompleted = feedbackCompleted;
        this.img = img;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radioGroup = radioGroup;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Always inflates fragment_category; no inflate exists for prompt_feedback.
     */
    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards sends both cases down one path into bind; a
        // non-null parent still supplies layout params for the root.
        View view = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(view);
        }
        // bind runs after the view has been added, so a missing view throws even though the view
        // is already attached to parent.
        return bind(view);
    }

    public static CategoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are dropped, and it gets
        // default params when it is later added to a container.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static CategoryBinding bind(View view) {
        // Views are checked one at a time in field order, so the exception names the first missing
        // id and the rest are not looked up.
        ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_layout);
        if (shimmerLayout == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // is readable.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shimmer_layout));
        }
        LinearLayout forYouSection = view.findViewById(R.id.for_you_section);
        if (forYouSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.for_you_section));
        }
        AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        }
        TextView tvChangeInterest = view.findViewById(R.id.tv_change_interest);
        if (tvChangeInterest == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_change_interest));
        }
        AppCompatTextView emailGenerateBtn = view.findViewById(R.id.email_generate_btn);
        if (emailGenerateBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.email_generate_btn));
        }
        AppCompatImageView ivChatHistory = view.findViewById(R.id.iv_chat_history);
        if (ivChatHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_chat_history));
        }
        RecyclerView categoryList = view.findViewById(R.id.category_list);
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.category_list));
        }
        TextView categoryCount = view.findViewById(R.id.category_count);
        if (categoryCount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.category_count));
        }
        RecyclerView questionList = view.findViewById(R.id.question_list);
        if (questionList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.question_list));
        }
        TextView noDataFound = view.findViewById(R.id.no_data_found);
        if (noDataFound == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.no_data_found));
        }
        // The view must itself be a ViewGroup, or this cast throws after every lookup has passed;
        // a binding made here is always variant 0, with the feedback fields null.
        return new CategoryBinding((ViewGroup) view, shimmerLayout, forYouSection, ivBack, tvChangeInterest, emailGenerateBtn, ivChatHistory, categoryList, categoryCount, questionList, noDataFound);
    }
}
