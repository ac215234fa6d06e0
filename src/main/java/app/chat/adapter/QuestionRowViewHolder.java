/*
 * Holds a question row's clickable container and title text for ChatAnswerAdapter, which sets the
 * title and the container's click listener on each bind; the title is read from the txt_cat_name
 * id.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

public final class QuestionRowViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView title;

    public QuestionRowViewHolder(View view) {
        super(view);
        // Both views are looked up once per holder, not on each bind. If either id is missing from
        // the layout, the field stays null.
        this.title = view.findViewById(R.id.txt_cat_name);
        this.container = view.findViewById(R.id.rl_container);
    }
}
