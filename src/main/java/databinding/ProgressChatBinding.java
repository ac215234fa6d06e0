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
 * The typed-out answer, fragment_process_chat.
 */
public final class ProgressChatBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LottieAnimationView aiRobotIcon;
    public final AppCompatTextView copyMessage;
    public final LinearLayoutCompat copyShareContainer;
    public final TextView divOne;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivRefresh;
    public final LinearLayout llEmailGenerateBtnContainer;
    public final LinearLayout llProgressView;
    public final AppCompatTextView regenerateBtn;
    public final RelativeLayout rlGeneration;
    public final RelativeLayout rlStaticQuestion;
    public final ScrollView scrollView;
    public final AppCompatTextView sendOnMailBtn;
    public final AppCompatTextView shareMessage;
    public final TextView staticText;
    public final RelativeLayout topView;
    public final TypeWriterTextView tvAnswer;
    public final TextView tvQuestion;

    public ProgressChatBinding(RelativeLayout root, LottieAnimationView aiRobotIcon, AppCompatTextView copyMessage, LinearLayoutCompat copyShareContainer, TextView divOne, AppCompatImageView ivBack, AppCompatImageView ivRefresh, LinearLayout llEmailGenerateBtnContainer, LinearLayout llProgressView, AppCompatTextView regenerateBtn, RelativeLayout rlGeneration, RelativeLayout rlStaticQuestion, ScrollView scrollView, AppCompatTextView sendOnMailBtn, AppCompatTextView shareMessage, TextView staticText, RelativeLayout topView, TypeWriterTextView tvAnswer, TextView tvQuestion) {
        this.root = root;
        this.aiRobotIcon = aiRobotIcon;
        this.copyMessage = copyMessage;
        this.copyShareContainer = copyShareContainer;
        this.divOne = divOne;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.llEmailGenerateBtnContainer = llEmailGenerateBtnContainer;
        this.llProgressView = llProgressView;
        this.regenerateBtn = regenerateBtn;
        this.rlGeneration = rlGeneration;
        this.rlStaticQuestion = rlStaticQuestion;
        this.scrollView = scrollView;
        this.sendOnMailBtn = sendOnMailBtn;
        this.shareMessage = shareMessage;
        this.staticText = staticText;
        this.topView = topView;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
