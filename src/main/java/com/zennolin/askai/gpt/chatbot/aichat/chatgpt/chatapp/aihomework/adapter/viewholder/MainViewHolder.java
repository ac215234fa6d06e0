/*
 * Holds a chat screen binding and the mixed adapter that owns it, as public final fields. The
 * holder adds no behaviour of its own; its two lazy format fields build their values only when
 * first read.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MixedAdapter;

import app.ui.binding.ChatFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainViewHolder extends RecyclerView.ViewHolder {
    public final ChatFragmentBinding binding;
    public final MixedAdapter adapter;

    public final Lazy dateFormat = LazyKt.lazy(MainViewHolderDateFormat.INSTANCE);
    public final Lazy timeFormat = LazyKt.lazy(MainViewHolderTimeFormat.INSTANCE);

    public MainViewHolder(ChatFragmentBinding mainPageBinding, MixedAdapter mainPageAdapter) {
        // The binding's root view becomes this holder's itemView.
        super(mainPageBinding.root);

        this.binding = mainPageBinding;
        this.adapter = mainPageAdapter;
    }
}
