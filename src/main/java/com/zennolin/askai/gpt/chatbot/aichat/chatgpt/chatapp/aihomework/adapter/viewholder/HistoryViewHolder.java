/*
 * Turns taps on one history row into selection changes, keeping all state in the shared adapter
 * (its items list, its selectionMode flag and its listener) so every holder sees the same mode. A
 * long press outside selection mode switches the adapter into that mode, selects this row, rebinds
 * every row and reports true. Later clicks flip the row's selected flag and report its new state.
 * Clicks outside selection mode report only the row's position.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HistoryAdapter;
import app.ui.binding.ItemViewHistoryBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ItemViewHistoryBinding binding;
    public final HistoryAdapter adapter;
    public final Lazy dateFormat = LazyKt.lazy(HistoryViewHolderDateFormat.INSTANCE);
    public final Lazy timeFormat = LazyKt.lazy(HistoryViewHolderTimeFormat.INSTANCE);

    public HistoryViewHolder(ItemViewHistoryBinding historyPageBinding, HistoryAdapter historyPageAdapter) {
        super(historyPageBinding.root);

        this.binding = historyPageBinding;
        this.adapter = historyPageAdapter;
    }

    /**
     * Flips the selected flag of the model at this holder's absolute position, then rebinds just
     * that row. With a null items list nothing flips, but the row is still rebound.
     */
    public final void toggleSelection() {
        int index = getAbsoluteAdapterPosition();
        ArrayList<HistoryModel> items = adapter.items;
        HistoryModel item = items != null ? items.get(index) : null;
        if (item != null) {
            item.setSelected(!item.isSelected());
        }
        adapter.notifyItemChanged(getAbsoluteAdapterPosition());
    }

    @Override
    public void onClick(View view) {
        if (view != null && view.getId() == binding.itemView.getId()) {
            // In selection mode a click toggles the item, otherwise it reports the clicked position
            if (adapter.selectionMode) {
                toggleSelection();

                // The item is read again after the toggle so the listener gets the new state: an
                // unselected row becomes selected and onStateChanged receives true. With a null
                // items list it receives false.
                int index = getAbsoluteAdapterPosition();
                ArrayList<HistoryModel> items = adapter.items;
                HistoryModel item = items != null ? items.get(index) : null;
                adapter.onItemClickListener.onStateChanged(item != null ? item.isSelected() : false);

            } else {
                adapter.onItemClickListener.onProgressChanged(getAdapterPosition());
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view != null && view.getId() == binding.itemView.getId() && !adapter.selectionMode) {
            // The flag is set before the toggle and the full rebind, so each row is rebound
            // against the new mode.
            adapter.selectionMode = true;
            toggleSelection();
            // Rebinds all rows, not only this one, because the mode shared by every holder has
            // just changed.
            adapter.notifyDataSetChanged();
            adapter.onItemClickListener.onStateChanged(true);
            // Consumed, so no click follows the release to toggle the row off again.
            return true;
        }

        return false;
    }
}
