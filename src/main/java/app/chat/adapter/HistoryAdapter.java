/*
 * Supplies history entries to a sectioned list, with one list of entries per section index in
 * historyMap. Header, item and footer rows each get their own layout, and every row's holder
 * reports back through the shared listener. In the holder, selectionMode decides whether a tap
 * opens an entry or selects it.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history.sections.SectionedAdapter;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.chat.model.HistoryModelData;
import com.example.chatgpt.retrofit.interfaces.HistoryItemClickListener;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAdapter extends SectionedAdapter {
    /**
     * Keyed by section number. getSectionItemCount casts each value to ArrayList, so the lists
     * must be ArrayLists, and every section index that is asked for must have an entry.
     */
    public final HashMap<Integer, List<HistoryModelData>> historyMap;
    public boolean selectionMode;
    public final HistoryItemClickListener itemClickListener;

    public HistoryAdapter(HashMap arrayList, HistoryItemClickListener listener) {
        this.historyMap = arrayList;
        this.itemClickListener = listener;
        new ArrayList();
        // Logs the section count to standard output when the adapter is constructed.
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder("my own gallery item ");
        sb.append(this.historyMap.size());
        printStream.println(sb.toString());
    }

    @Override
    public final int getSectionItemCount(int section) {
        Object obj = this.historyMap.get(Integer.valueOf(section));
        return ((ArrayList) obj).size();
    }

    /**
     * Sets every item in every section to the same flag and reports each one whose flag changes to
     * the listener. All rows are then redrawn in one pass.
     */
    public final void selectAll(boolean value) {
        for (Map.Entry<Integer, List<HistoryModelData>> entry : (Set<Map.Entry<Integer, List<HistoryModelData>>>) historyMap.entrySet()) {
            int keyIndex = (int) entry.getKey();
            for (HistoryModelData data : entry.getValue()) {
                // The listener toggles, so only rows whose state changes are reported.
                if (data.isSelected() != value) {
                    data.setSelected(value);
                    this.itemClickListener.onItemSelected(data);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int resId;
        // View type -2 is a header and -1 is an item; every other type inflates the footer layout.
        if (viewType == -2) {
            resId = R.layout.history_item_header;
        } else if (viewType != -1) {
            resId = R.layout.item_footer;
        } else {
            resId = R.layout.history_item;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
        // The adapter is passed twice, filling both the holder's owner field and its adapter
        // field.
        return new HistoryViewHolder(this, view, this);
    }
}
