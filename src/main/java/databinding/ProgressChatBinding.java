/*
 * Holds references to every view of the screen that shows a prompt and its typed-out answer, along
 * with copy, share, mail and regenerate controls. There is no inflate or bind here. The caller
 * must find all nineteen views and pass them to the constructor in its parameter order, which
 * matches the field order. Several parameters share a type, such as the four RelativeLayouts and
 * the four AppCompatTextViews, so swapped arguments compile without error and only show up at run
 * time.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.example.chatgpt.utils.TypeWriterTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The typed-out answer, fragment_process_chat. Fields are named for what they show: the prompt in headerText, the
 * answer typed into typewriter, the robot in pauseResume.
 */
public final class ProgressChatBinding implements ViewBinding {
    /**
     * The top RelativeLayout, returned by getRoot. rlGeneration, rlStaticQuestion and topView are
     * separate RelativeLayout fields.
     */
    public final RelativeLayout root;
    public final LottieAnimationView pauseResume;
    public final AppCompatTextView copyMessage;
    public final LinearLayoutCompat copyShareContainer;
    public final TextView divOne;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivRefresh;
    public final LinearLayout llEmailGenerateBtnContainer;
    public final LinearLayout loadingLayout;
    public final AppCompatTextView regenerateBtn;
    public final RelativeLayout rlGeneration;
    public final RelativeLayout rlStaticQuestion;
    /**
     * A ScrollView, so it can hold only a single direct child.
     */
    public final ScrollView answerLayout;
    public final AppCompatTextView sendOnMailBtn;
    public final AppCompatTextView shareMessage;
    public final TextView staticText;
    public final RelativeLayout topView;
    public final TypeWriterTextView typewriter;
    public final TextView headerText;

    /**
     * Only copies references. Nothing is checked, so a null argument is stored as is and fails
     * later at its first use.
     */
    public ProgressChatBinding(RelativeLayout root, LottieAnimationView pauseResume, AppCompatTextView copyMessage, LinearLayoutCompat copyShareContainer, TextView divOne, AppCompatImageView ivBack, AppCompatImageView ivRefresh, LinearLayout llEmailGenerateBtnContainer, LinearLayout loadingLayout, AppCompatTextView regenerateBtn, RelativeLayout rlGeneration, RelativeLayout rlStaticQuestion, ScrollView answerLayout, AppCompatTextView sendOnMailBtn, AppCompatTextView shareMessage, TextView staticText, RelativeLayout topView, TypeWriterTextView typewriter, TextView headerText) {
        this.root = root;
        this.pauseResume = pauseResume;
        this.copyMessage = copyMessage;
        this.copyShareContainer = copyShareContainer;
        this.divOne = divOne;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.llEmailGenerateBtnContainer = llEmailGenerateBtnContainer;
        this.loadingLayout = loadingLayout;
        this.regenerateBtn = regenerateBtn;
        this.rlGeneration = rlGeneration;
        this.rlStaticQuestion = rlStaticQuestion;
        this.answerLayout = answerLayout;
        this.sendOnMailBtn = sendOnMailBtn;
        this.shareMessage = shareMessage;
        this.staticText = staticText;
        this.topView = topView;
        this.typewriter = typewriter;
        this.headerText = headerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
