/*
 * Lazily created shared holder for two lists of HistoryModel, both null until assigned.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;

import kotlin.ranges.IntRange;

import java.util.ArrayList;

public final class ListHolder {

    /**
     * IntRange(1, 0) has its first value above its last, so it is an empty range.
     */
    public static final IntRange DEFAULT_RANGE = new IntRange(1, 0);
    public static ListHolder instance;
    public ArrayList<HistoryModel> items;
    public ArrayList<HistoryModel> pendingItems;

    public static ListHolder instance() {
        if (instance == null) {
            instance = new ListHolder();
        }
        return instance;
    }
}
