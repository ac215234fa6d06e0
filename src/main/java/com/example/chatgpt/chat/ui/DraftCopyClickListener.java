/*
 * Click listener for one answer row in DraftChatFragment. It holds that row's binding, so the text
 * is read from tvAnswer at click time. Both codes copy the text to the clipboard through
 * Extensions.copyToClipboard. The non-zero code then opens an EmailLoginBottomSheet whose callback
 * wraps the same fragment.
 */
package com.example.chatgpt.chat.ui;

import android.content.Context;
import utils.Extensions;
import android.view.View;

import databinding.AnswerItemBinding;

public final class DraftCopyClickListener implements View.OnClickListener {
    // 0 copies the answer, anything else copies it and opens the share sheet
    public final int type;
    public final DraftChatFragment fragment;
    public final AnswerItemBinding binding;

    public DraftCopyClickListener(DraftChatFragment draftChatFragment, AnswerItemBinding answerItemBinding, int i) {
        this.type = i;
        this.fragment = draftChatFragment;
        this.binding = answerItemBinding;
    }

    @Override
    public final void onClick(View view) {
        AnswerItemBinding answerItemBinding = this.binding;
        DraftChatFragment draftChatFragment = this.fragment;
        switch (this.type) {
            case 0:
                Context context = draftChatFragment.getContext();
                if (context != null) {
                    CharSequence text = answerItemBinding.tvAnswer.getText();
                    Extensions.copyToClipboard(context, text.toString());
                }
                // The toast is shown even when there was no context and nothing was copied.
                draftChatFragment.showToast("Copy message");
                return;
            default:
                Context shareContext = draftChatFragment.getContext();
                if (shareContext != null) {
                    CharSequence text = answerItemBinding.tvAnswer.getText();
                    Extensions.copyToClipboard(shareContext, text.toString());
                }
                EmailLoginBottomSheet emailLoginBottomSheet = new EmailLoginBottomSheet(new DraftChatFragment.ShowBottomSheetCallback(draftChatFragment));
                // The sheet is shown through the child fragment manager under the tag
                // "show_dialog", so it belongs to this fragment's lifecycle rather than the
                // activity's.
                emailLoginBottomSheet.show(draftChatFragment.getChildFragmentManager(), "show_dialog");
                return;
        }
    }
}
