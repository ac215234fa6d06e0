package app.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView title;

    public CategoryViewHolder2(View view) {
        super(view);
        // Both views are looked up once per holder, not on each bind. If either id is missing from
        // the layout, the field stays null.
        View findViewById = view.findViewById(R.id.txt_cat_name);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.rl_container);
        this.container = (RelativeLayout) findViewById2;
    }
}
