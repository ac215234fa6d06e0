/*
 * Click listener for StaticChatFragment whose action is picked by a constructor code. Code 0 asks
 * the fragment for a reply, passing a ChatReplyCallback built around it. Any other code moves up
 * one level in the fragment's navigation graph.
 */
package com.example.chatgpt.chat.ui;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

public final class StaticChatClickListener implements View.OnClickListener {
    // 0 generates a reply, anything else navigates back
    public final int type;
    public final StaticChatFragment fragment;

    public StaticChatClickListener(StaticChatFragment staticChatFragment, int i) {
        this.type = i;
        this.fragment = staticChatFragment;
    }

    @Override
    public final void onClick(View view) {
        StaticChatFragment staticChatFragment = this.fragment;
        switch (this.type) {
            case 0:
                staticChatFragment.requestReply(new ChatReplyCallback(staticChatFragment));
                return;
            default:
                NavHostFragment.findNavController(staticChatFragment).navigateUp();
                return;
        }
    }
}
