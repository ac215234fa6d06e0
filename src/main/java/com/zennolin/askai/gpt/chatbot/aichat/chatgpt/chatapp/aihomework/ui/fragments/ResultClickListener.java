/*
 * Handles the buttons on the result screen for ResultFragment, picking the branch from the action
 * code. Every branch logs an analytics event and then works through the fragment's
 * fragmentChangeListener, cast to ResultActivity: code 0 asks the activity to retake the image,
 * code 1 swaps the activity's container to a new CropFragment for the original file, and code 2
 * and any other code hand a callback to checkFreeStatus.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments;

import android.os.Bundle;
import utils.Extensions;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.r0_2;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;

import databinding.ResultActivityBinding;

public final class ResultClickListener implements View.OnClickListener {
    public final int action;

    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment resultFragment, int i) {
        this.action = i;
        this.fragment = resultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ResultFragment resultFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Extensions.logEvent(resultFragment, "RESULT_RETAKE_IMAGE");
                ((ResultActivity) resultFragment.fragmentChangeListener).retakeImage();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Extensions.logEvent(resultFragment, "RESULT_EDIT_IMAGE");
                ResultActivity resultActivity = (ResultActivity) resultFragment.fragmentChangeListener;
                ResultActivityBinding resultActivityBinding = resultActivity.binding;
                if (resultActivityBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) resultActivityBinding.subtitle).setText(resultActivity.getResources().getString(R.string.crop));
                ResultActivityBinding resultActivityBinding2 = resultActivity.binding;
                if (resultActivityBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) resultActivityBinding2.subtitle).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                Bundle bundle = new Bundle();
                // originalFilePath must already be set; if not, the throw comes after the subtitle
                // was changed, so the new title stays without a crop screen.
                String str = resultActivity.originalFilePath;
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalFilePath");
                    throw null;
                }
                // The path travels as a fragment argument under the FOR_BUNDLE_FILEPATH key.
                bundle.putString("FOR_BUNDLE_FILEPATH", str);
                // Each tap builds a fresh CropFragment and overwrites the activity's cropFragment
                // reference.
                resultActivity.cropFragment = new CropFragment(resultActivity);
                resultActivity.cropFragment.setArguments(bundle);
                r0_2 fragmentManager = resultActivity.fragmentManager;
                if (fragmentManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                // The new transaction is stored on the activity and then read back, so
                // activity.fragmentTransaction names the most recent one.
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                resultActivity.fragmentTransaction = transaction;
                int i2 = R.id.container;
                CropFragment cropFragment = resultActivity.cropFragment;
                if (cropFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cropFragment");
                    throw null;
                }
                // Passes the container id, the crop fragment and a null third argument to d, then
                // f is called on the stored transaction.
                transaction.d(i2, cropFragment, null);
                androidx.fragment.app.a_2 transaction2 = resultActivity.fragmentTransaction;
                if (transaction2 != null) {
                    transaction2.f();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentTransaction");
                    throw null;
                }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Extensions.logEvent(resultFragment, "RESULT_ASK_AI");
                // checkFreeStatus gets a ResultFragment$initClickListener$1$3$1 wrapping the
                // fragment; what runs next depends on that callback.
                resultFragment.checkFreeStatus(new ResultFragment$initClickListener$1$3$1(resultFragment));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                // Logs the same RESULT_ASK_AI event as code 2; only the callback passed to
                // checkFreeStatus differs.
                Extensions.logEvent(resultFragment, "RESULT_ASK_AI");
                resultFragment.checkFreeStatus(new ResultFragment$initClickListener$1$4$1(resultFragment));
                return;
        }
    }
}
