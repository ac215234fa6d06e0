/*
 * Looks the row's two image views up by id once, when the holder is created, so each bind reuses
 * them; a missing id leaves its field null instead of failing here.
 */
package app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/** A row of the exit screen's app list, exit_type_6_adapter_view: the app's image over a placeholder. */
public final class Type6ViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView placeholder;

    public Type6ViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.app_image);
        placeholder = view.findViewById(R.id.placeholder);
    }
}
