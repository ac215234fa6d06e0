/*
 * One class covers two layouts: each constructor records variant, keeps the views of its own
 * layout and sets the other layout's fields to null. A reader must check variant before touching
 * shimmerLayout, foryouRecyclerView or the static prompt's views, since only one group is ever
 * filled. root is the shared ViewGroup, so getRoot works for either variant.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two layouts under one name: the questions of a category, question_layout, and a static prompt, fragment_static_chat.
 */
public final class FragmentQuestionBinding implements ViewBinding {
    /** Which layout this binding was built from: the constructor's order below. */
    public final int variant;
    public final ViewGroup root;
    /**
     * The fields from divOne through shimmerLayout come only from the question_layout constructor,
     * variant 0.
     */
    public final TextView divOne;
    public final AppCompatTextView emailGenerateBtn;
    public final RecyclerView foryouRecyclerView;
    public final FrameLayout llEmailGenerateBtnContainer;
    public final AppCompatTextView noDataFound;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The fields from ivBack through topView come only from the fragment_static_chat constructor,
     * variant 1.
     */
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivRefresh;
    public final LinearLayout llGoClick;
    public final TextView messageText;
    public final RelativeLayout rlStaticQuestion;
    public final RelativeLayout topView;

    /** question_layout */
    public FragmentQuestionBinding(ViewGroup root, TextView divOne, AppCompatTextView emailGenerateBtn, RecyclerView foryouRecyclerView, FrameLayout llEmailGenerateBtnContainer, AppCompatTextView noDataFound, ShimmerFrameLayout shimmerLayout) {
        // Both constructors take seven arguments; which one runs, and so the variant, is chosen at
        // compile time by the argument types.
        this.variant = 0;
        this.root = root;
        this.divOne = divOne;
        this.emailGenerateBtn = emailGenerateBtn;
        this.foryouRecyclerView = foryouRecyclerView;
        this.llEmailGenerateBtnContainer = llEmailGenerateBtnContainer;
        this.noDataFound = noDataFound;
        this.shimmerLayout = shimmerLayout;
        this.ivBack = null;
        this.ivRefresh = null;
        this.llGoClick = null;
        this.messageText = null;
        this.rlStaticQuestion = null;
        this.topView = null;
    }

    /** fragment_static_chat */
    public FragmentQuestionBinding(ViewGroup root, AppCompatImageView ivBack, AppCompatImageView ivRefresh, LinearLayout llGoClick, TextView messageText, RelativeLayout rlStaticQuestion, RelativeLayout topView) {
        // Example: when built here, messageText and llGoClick are as passed, noDataFound and
        // emailGenerateBtn are null, and variant reads 1.
        this.variant = 1;
        this.root = root;
        this.divOne = null;
        this.emailGenerateBtn = null;
        this.foryouRecyclerView = null;
        this.llEmailGenerateBtnContainer = null;
        this.noDataFound = null;
        this.shimmerLayout = null;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.llGoClick = llGoClick;
        this.messageText = messageText;
        this.rlStaticQuestion = rlStaticQuestion;
        this.topView = topView;
    }

    /**
     * Returns root for either variant; it is the one field that both constructors fill from the
     * same parameter.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
