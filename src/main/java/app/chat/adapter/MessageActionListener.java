/*
 * Runs the share or copy action for one answer row, chosen by type: 0 shares and any other value
 * copies. Both build the same text, the app name, the share text and link, then the question from
 * the row above and this answer, and differ only in where it goes.
 */
package app.chat.adapter;

import android.content.Context;
import utils.Extensions;
import android.view.View;
import android.widget.Toast;


import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.chat.model.Message;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

public final class MessageActionListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final ChatViewHolder holder;
    public final int type;
    public final Message message;

    public MessageActionListener(ChatViewHolder holder, ChatAdapter adapter, Message message, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                shareAnswer(view);
                break;
            default:
                copyAnswer(view);
                break;
        }
    }

    // Shares the previous question together with this answer.
    private final void shareAnswer(View it) {
        // The app-open ad flag is cleared before leaving for the share sheet; it is not set back
        // here.
        AppOpenAdsHandler.allowAppOpenAds = false;
        String data = Slave.SHARE_TEXT + " " + Slave.SHARE_URL;
        String shareBody = holder.itemView.getContext().getResources().getString(R.string.app_name) + "\n" + data;
        // The question is the message one row above this holder's current position; for an answer
        // at position 4 that is messages.get(3).
        String msg = "Question: " + adapter.messages.get(holder.getAbsoluteAdapterPosition() - 1).getText();
        String response = "\nAnswer: " + message.getText();
        String shareText = shareBody + "\n" + msg + response;
        Context context = holder.itemView.getContext();
        Extensions.shareText(context, shareText);
        // The adapter's callback receives TRUE after sharing; copying does not call it.
        adapter.clickListener.invoke(Boolean.TRUE);
    }

    // Copies the previous question together with this answer.
    private final void copyAnswer(View it) {
        String data = Slave.SHARE_TEXT + " " + Slave.SHARE_URL;
        String shareBody = holder.itemView.getContext().getResources().getString(R.string.app_name) + "\n" + data;
        String msg = "Question: " + adapter.messages.get(holder.getAbsoluteAdapterPosition() - 1).getText();
        String response = "\nAnswer: " + message.getText();
        String text = shareBody + "\n" + msg + response;
        Context context = holder.itemView.getContext();
        Extensions.copyToClipboard(context, text);
        // Only copying confirms with a toast.
        Toast.makeText(holder.itemView.getContext(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
