/*
 * Stores an action code and a VoiceSearchActivity as a ClickTarget, declaring no methods of its
 * own beyond the constructor that sets both.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import com.example.chatgpt.base.ClickTarget;

public final class VoiceSearchDelegate implements ClickTarget {
    public final int action;

    public final VoiceSearchActivity activity;

    public VoiceSearchDelegate(VoiceSearchActivity voiceSearchActivity, int i) {
        this.action = i;
        this.activity = voiceSearchActivity;
    }
}
