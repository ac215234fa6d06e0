/*
 * Shows a chat as a RecyclerView list, with user messages as question rows and all others as
 * answer rows. The view type chosen per position picks the layout at creation, and binding fills
 * the text and, for answer rows only, attaches share, copy and flag click handlers that keep
 * references to the holder, this adapter and the message.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.ViewClickListener;
import com.example.chatgpt.chat.model.Message;

import function.ClickCallback;

import java.util.ArrayList;
import java.util.List;

import listeners.ChatActionListener;

public final class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Read by position for size, view type and binding, and read again by MessageActionListener to
     * find the question above an answer, so it must stay in step with what the list shows.
     */
    public final List<Message> messages;
    public final ClickCallback clickListener;
    public final ChatActionListener onAIChatItemListener;

    public ChatAdapter(ArrayList list, ChatActionListener onAIChatItemListener, ClickCallback clickListener) {
        this.messages = list;
        this.onAIChatItemListener = onAIChatItemListener;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks a user message and 2 everything else; onCreateViewHolder relies on these
        // values when choosing a layout.
        return this.messages.get(i).isUserMessage() ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Any type other than 1 gets the answer layout.
        View inflate = i == 1 ? from.inflate(R.layout.item_question, viewGroup, false) : from.inflate(R.layout.item_answer, viewGroup, false);
        return new ChatViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChatViewHolder chatHolder = (ChatViewHolder) holder;
        Message message = this.messages.get(i);
        if (message.isUserMessage()) {
            View findViewById = chatHolder.itemView.findViewById(R.id.senderMessageText);
            ((TextView) findViewById).setText(message.getText());
            // Question rows carry no action buttons, so binding stops here.
            return;
        }
        View findViewById2 = chatHolder.itemView.findViewById(R.id.messageText);
        TextView textView = (TextView) findViewById2;
        View findViewById3 = chatHolder.itemView.findViewById(R.id.share);
        ImageView imageView = (ImageView) findViewById3;
        View findViewById4 = chatHolder.itemView.findViewById(R.id.copy);
        ImageView imageView2 = (ImageView) findViewById4;
        View findViewById5 = chatHolder.itemView.findViewById(R.id.flagContent);
        ImageView imageView3 = (ImageView) findViewById5;
        textView.setText(message.getText());
        ChatAdapter adapter = chatHolder.adapter;
        // The final argument selects the action: 0 shares and 1 copies.
        imageView.setOnClickListener(new MessageActionListener(chatHolder, adapter, message, 0));
        imageView2.setOnClickListener(new MessageActionListener(chatHolder, adapter, message, 1));
        imageView3.setOnClickListener(new ViewClickListener(adapter, 1));
    }
}
