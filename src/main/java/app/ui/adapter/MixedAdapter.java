/*
 * Serves one of two lists, chosen by the constructor used. adapterType 0 shows saved chats as
 * HistoryModel rows with a title, date, time and a voice or chat icon; adapterType 1 shows
 * ExitAppListResponse entries with an image loaded by Picasso. The two Object fields change
 * meaning with the type, so each method switches on adapterType before casting them. In type 0 the
 * history list starts null and shows no rows; in type 1 the list comes from the constructor.
 * onCreateViewHolder ignores viewType and picks the layout and the holder from adapterType alone.
 */
package app.ui.adapter;

import android.util.Log;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import feedback.FeedbackCheckedListener;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.MainViewHolder;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.ViewClickListener;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.ui.adapter.viewholder.ImageLoadCallback;
import app.ui.adapter.viewholder.Type6ViewHolder;
import app.ui.binding.ChatFragmentBinding;
import app.work.listener.ProgressListener;

import engine.app.server.v2.ExitAppListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MixedAdapter extends RecyclerView.Adapter {
    /** 0: history list, 1: exit app list. */
    public final int adapterType;
    /**
     * Type 0: the ArrayList of HistoryModel rows, null unless assigned. Type 1: the
     * FeedbackCheckedListener passed to the constructor.
     */
    public Object history;
    /**
     * Type 0: the ProgressListener from the constructor. Type 1: the list of ExitAppListResponse
     * items, whose size is the item count.
     */
    public final Object data;

    /**
     * Selects type 0. The listener must be non-null or checkNotNullParameter throws, and the
     * history list starts out null.
     */
    public MixedAdapter(ProgressListener onItemClickListener) {
        this.adapterType = 0;
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.data = onItemClickListener;
    }

    /**
     * Selects type 1. Neither argument is checked for null here, and a null list makes
     * getItemCount throw.
     */
    public MixedAdapter(List data, FeedbackCheckedListener adapter) {
        this.adapterType = 1;
        this.data = data;
        this.history = adapter;
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                ArrayList items = (ArrayList) this.history;
                if (items != null) {
                    return items.size();
                }
                return 0;
            // Any type other than 0 counts the data list.
            default:
                return ((List) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.adapterType) {
            case 0: {
                MainViewHolder mainHolder = (MainViewHolder) holder;
                Intrinsics.checkNotNullParameter(mainHolder, "holder");
                ArrayList items = (ArrayList) this.history;
                // A null history list leaves the row unbound; otherwise position must lie inside
                // the list.
                HistoryModel historyModel = items != null ? (HistoryModel) items.get(position) : null;
                if (historyModel != null) {
                    Log.d("TAG", "bind: model fatal " + historyModel);
                    ChatFragmentBinding viewBinding = mainHolder.binding;
                    // Needs at least one chat entry, because get(0) throws on an empty history.
                    viewBinding.title.setText(historyModel.getChatHistory().get(0).getText());
                    String dateText = ((SimpleDateFormat) mainHolder.dateFormat.getValue()).format(Long.valueOf(historyModel.getDateTime()));
                    viewBinding.date.setText(dateText);
                    String timeText = ((SimpleDateFormat) mainHolder.timeFormat.getValue()).format(Long.valueOf(historyModel.getDateTime()));
                    viewBinding.time.setText(timeText);
                    // The icon goes on viewCalender, and chatType serves only to reach a context
                    // for the resources.
                    if (historyModel.isChatVoice()) {
                        viewBinding.viewCalender.setImageDrawable(viewBinding.chatType.getContext().getResources().getDrawable(R.drawable.ic_voice_dash));
                    } else {
                        viewBinding.viewCalender.setImageDrawable(viewBinding.chatType.getContext().getResources().getDrawable(R.drawable.ic_chat_dash));
                    }
                    // A new ViewClickListener wrapping the holder, with the value 0, replaces any
                    // click listener set by an earlier bind.
                    viewBinding.itemView.setOnClickListener(new ViewClickListener(mainHolder, 0));
                }
                return;
            }
            default: {
                Type6ViewHolder type6Holder = (Type6ViewHolder) holder;
                Object data = this.data;
                // The item at this position is read once for this log line and again just below.
                Log.d("Type6Adapter", "Hello onBindViewHolder gjshj " + ((ExitAppListResponse) ((List) data).get(position)).app_list_button_text);
                ExitAppListResponse item = (ExitAppListResponse) ((List) data).get(position);
                String appListSrc = item.app_list_src;
                if (appListSrc != null && !appListSrc.isEmpty()) {
                    // NO_CACHE skips Picasso's memory-cache lookup and NO_STORE keeps the result
                    // out of that cache, so each bind fetches the image again. ImageLoadCallback
                    // receives both the placeholder and the image view.
                    Picasso.get().load(item.app_list_src).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(type6Holder.imageView, new ImageLoadCallback(type6Holder.placeholder, type6Holder.imageView));
                } else {
                    // With no source, the placeholder is shown in the image's place, and GONE
                    // removes the image from the layout.
                    type6Holder.placeholder.setVisibility(View.VISIBLE);
                    type6Holder.imageView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never read, so all holders of one adapter share the layout chosen by
        // adapterType.
        switch (this.adapterType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_main, parent, false);
                // Same fall-through pattern as the history row: missingId holds the current
                // lookup, so the exception names the first child that is not found.
                int missingId = R.id.chatType;
                ImageView chatType = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (chatType != null) {
                    missingId = R.id.date;
                    TextView date = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (date != null) {
                        missingId = R.id.itemView;
                        ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                        if (itemView != null) {
                            missingId = R.id.ll_image;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                            if (linearLayout != null) {
                                missingId = R.id.time;
                                TextView time = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (time != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (title != null) {
                                        missingId = R.id.viewCalender;
                                        ImageView viewCalender = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (viewCalender != null) {
                                            // This binding keeps the ll_image layout and has no
                                            // checkbox or image view, unlike the history row.
                                            ChatFragmentBinding chatFragmentBinding = new ChatFragmentBinding((ConstraintLayout) view, chatType, date, itemView, linearLayout, time, title, viewCalender);
                                            return new MainViewHolder(chatFragmentBinding, this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // The type 1 row is inflated without any child checks, and Type6ViewHolder
                // receives the raw view.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_type_6_adapter_view, parent, false);
                return new Type6ViewHolder(view);
        }
    }
}
