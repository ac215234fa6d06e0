/*
 * Holds an inflated chat row and the ChatAdapter that created it, which the row's click listeners
 * read messages from.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final ChatAdapter adapter;

    public ChatViewHolder(ChatAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
