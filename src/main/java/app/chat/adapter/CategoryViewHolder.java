/*
 * Holds the views of one category row: an icon image, a clickable container layout and a name
 * text. Each is looked up once by resource id when the holder is created, so binding code can set
 * them without repeating the lookups.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView nameText;

    public CategoryViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.iv_cat_img);
        this.container = view.findViewById(R.id.ll_container_click);
        this.nameText = view.findViewById(R.id.txt_cat_name);
    }
}
