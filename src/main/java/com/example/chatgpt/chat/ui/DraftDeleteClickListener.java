/*
 * Click listener for DraftChatFragment. Depending on the code passed to the constructor, it either
 * moves up one level in the navigation graph or opens the fragment's delete dialog.
 */
package com.example.chatgpt.chat.ui;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

public final class DraftDeleteClickListener implements View.OnClickListener {
    // 0 navigates back, anything else deletes the draft
    public final int type;
    public final DraftChatFragment fragment;

    public DraftDeleteClickListener(DraftChatFragment draftChatFragment, int i) {
        this.type = i;
        this.fragment = draftChatFragment;
    }

    @Override
    public final void onClick(View view) {
        DraftChatFragment draftChatFragment = this.fragment;
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(draftChatFragment).navigateUp();
                return;
            default:
                // -1 goes in as the first argument of showDeleteDialog, together with a
                // DeleteCallback built around this same fragment.
                draftChatFragment.showDeleteDialog(-1, new DraftChatFragment.DeleteCallback(draftChatFragment));
                return;
        }
    }
}
