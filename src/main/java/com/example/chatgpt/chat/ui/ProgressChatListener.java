/*
 * Keeps a ProgressChatFragment as a ProgressListener. The class declares no methods of its own.
 */
package com.example.chatgpt.chat.ui;

import progress.ProgressListener;

public final class ProgressChatListener implements ProgressListener {
    public final ProgressChatFragment fragment;

    public ProgressChatListener(ProgressChatFragment progressChatFragment) {
        this.fragment = progressChatFragment;
    }
}
