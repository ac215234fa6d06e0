package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper;

import app.history.ChatOptions;

import java.util.ArrayList;

/**
 * Fields start null. Nothing in this class assigns instance or the lists.
 */
public final class ListHolder {

    public static final ChatOptions DEFAULT_RANGE = new ChatOptions(1, 0);
    public static ListHolder instance;
    public ArrayList items;
    public ArrayList pendingItems;
}
