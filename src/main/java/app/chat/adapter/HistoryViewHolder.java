/*
 * Binds the views of one history row and handles its taps. A tap on a footer row is ignored.
 * Otherwise the holder uses its section and position to find the entry in the adapter's
 * historyMap. It then either reports the entry as clicked or, in selection mode, reports it as
 * selected, flips its selected flag and redraws only that row.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.history.sections.SectionViewHolder;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.chat.model.HistoryModelData;
import com.example.chatgpt.retrofit.interfaces.HistoryItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class HistoryViewHolder extends SectionViewHolder implements View.OnClickListener {
    /**
     * owner and adapter receive the same HistoryAdapter from HistoryAdapter.onCreateViewHolder;
     * onClick reads only adapter.
     */
    public final HistoryAdapter owner;
    public final TextView titleText;
    public final TextView questionText;
    public final TextView answerText;
    public final CheckBox checkBox;
    public final HistoryAdapter adapter;

    public HistoryViewHolder(HistoryAdapter adapter, View view, HistoryAdapter adapter1) {
        super(view);
        this.owner = adapter;
        this.titleText = view.findViewById(R.id.title);
        this.questionText = view.findViewById(R.id.tv_question);
        this.answerText = view.findViewById(R.id.tv_answer);
        this.checkBox = view.findViewById(R.id.checkbox);
        RelativeLayout rect = view.findViewById(R.id.rl_parent);
        this.adapter = adapter1;
    }

    @Override
    public final void onClick(View view) {
        // Footer rows are not clickable
        boolean value = this.sections.footers.getOrDefault(this.getAdapterPosition(), null) != null;
        if (value) return;

        HistoryAdapter adapter1 = this.adapter;
        boolean value1 = adapter1.selectionMode;
        HistoryItemClickListener listener = adapter1.itemClickListener;
        HashMap map = adapter1.historyMap;

        if (!value1) {
            listener.onHistoryItemClicked((HistoryModelData) ((ArrayList) map.get(this.getSectionPosition().section)).get(this.getSectionPosition().position));
        } else {
            // The listener is told about the entry before its flag is flipped, so it sees the old
            // selected state. selectAll likewise calls it only for entries whose state changes.
            listener.onItemSelected((HistoryModelData) ((ArrayList) map.get(this.getSectionPosition().section)).get(this.getSectionPosition().position));
            HistoryModelData data1 = (HistoryModelData) ((ArrayList) map.get(this.getSectionPosition().section)).get(this.getSectionPosition().position);
            data1.setSelected(!data1.isSelected());
            adapter1.notifyItemChanged(this.getAbsoluteAdapterPosition());
        }
    }
}
