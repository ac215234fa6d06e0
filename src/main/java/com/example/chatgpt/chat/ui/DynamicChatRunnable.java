/*
 * A Runnable that drives one step of a DynamicChatFragment, chosen by a code. Code 0 dims the
 * refresh icon to 40% opacity, rebuilds the question list for the stored position and refreshes
 * the views. Any other code opens input for the question that findFirstUnanswered returns.
 */
package com.example.chatgpt.chat.ui;

import android.view.View;

import app.ui.binding.DynamicChatBinding;

public final class DynamicChatRunnable implements Runnable {
    public final int type;
    public final DynamicChatFragment fragment;

    public DynamicChatRunnable(DynamicChatFragment dynamicChatFragment, int i) {
        this.type = i;
        this.fragment = dynamicChatFragment;
    }

    @Override
    public final void run() {
        DynamicChatFragment dynamicChatFragment = this.fragment;
        switch (this.type) {
            case 0:
                DynamicChatBinding binding = dynamicChatFragment.binding;
                View actionButton;
                // The binding can be null, for example once the view is gone. The icon is then
                // left alone, but the steps below still run.
                if (binding != null) {
                    actionButton = binding.refreshIcon;
                } else {
                    actionButton = null;
                }
                if (actionButton != null) {
                    actionButton.setAlpha(0.4f);
                }
                Number itemPosition = dynamicChatFragment.itemPosition;
                // If no position is stored, the list is not rebuilt, but updateViews() is still
                // called.
                if (itemPosition != null) {
                    dynamicChatFragment.createDynamicQuestionList(itemPosition.intValue());
                }
                dynamicChatFragment.updateViews();
                return;
            default:
                dynamicChatFragment.showQuestionInput(dynamicChatFragment.findFirstUnanswered());
                return;
        }
    }
}
