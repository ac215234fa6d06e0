/*
 * Feeds a RecyclerView of saved chats, where each row shows the first message of a HistoryModel,
 * then either its cropped image loaded with Glide or a voice or chat icon, then the date, the time
 * and a selection checkbox. The item list and the selectionMode flag are public fields set from
 * outside, and a null list shows no rows. onCreateViewHolder inflates item_view_history, checks
 * that each required child exists and wraps them in an ItemViewHistoryBinding. It hands that
 * binding, together with this adapter, to a HistoryViewHolder, which reads selectionMode through
 * the adapter while binding and handles the row's clicks and long clicks.
 */
package app.ui.adapter;

import android.content.Context;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.HistoryViewHolder;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ItemViewHistoryBinding;
import app.work.listener.ProgressListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final ProgressListener onItemClickListener;
    /**
     * Holds HistoryModel elements that are read by position while binding; it stays null until
     * assigned, and getItemCount then reports 0.
     */
    public ArrayList items;
    /**
     * Read for each row through the holder's adapter reference: true shows the checkbox and false
     * hides it with GONE. Rows already on screen keep their old visibility until they are bound
     * again.
     */
    public boolean selectionMode;

    public HistoryAdapter(ProgressListener onItemClickListener) {
        // Kotlin's checkNotNullParameter throws right away on a null listener.
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast comes before the null check, so a holder of another type fails here with a
        // ClassCastException.
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(historyHolder, "holder");
        ArrayList items = this.items;
        // A null list gives a null model, and the row is then left untouched; a non-null list must
        // hold at least i + 1 elements or get throws.
        HistoryModel historyModel = items != null ? (HistoryModel) items.get(i) : null;
        if (historyModel != null) {
            Log.d("TAG", "bind: model fatal " + historyModel);
            ItemViewHistoryBinding viewBinding = historyHolder.binding;
            // The title is the text of the first chat entry, so a model with an empty chat history
            // throws here.
            viewBinding.title.setText(historyModel.getChatHistory().get(0).getText());
            String croppedFilePath = historyModel.getCroppedFilePath();
            // Null and empty paths both count as no image: "" has length 0, so the flag stays true
            // and the icon branch runs.
            boolean noCroppedImage = true;
            if (croppedFilePath != null && croppedFilePath.length() != 0) {
                noCroppedImage = false;
            }
            View root = viewBinding.root;
            ShapeableImageView shapeableImageView = (ShapeableImageView) viewBinding.image;
            if (!noCroppedImage) {
                // A reused row may come from one without a picture, so both views are set.
                shapeableImageView.setVisibility(View.VISIBLE);
                viewBinding.chatType.setVisibility(View.GONE);
                Context context = root.getContext();
                // Glide gets the row's context from the root view and loads the cropped file path
                // into the shaped image view.
                Glide.with(context).load(historyModel.getCroppedFilePath()).into(shapeableImageView);
            } else {
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
                // GONE, so the hidden image takes no layout space.
                shapeableImageView.setVisibility(View.GONE);
                ImageView imageView = viewBinding.chatType;
                Intrinsics.checkNotNullExpressionValue(imageView, "chatType");
                imageView.setVisibility(View.VISIBLE);
                // Voice chats get the voice icon and all other chats get the chat icon.
                if (historyModel.isChatVoice()) {
                    viewBinding.chatType.setImageDrawable(root.getContext().getResources().getDrawable(R.drawable.ic_voice_dash));
                } else {
                    viewBinding.chatType.setImageDrawable(root.getContext().getResources().getDrawable(R.drawable.ic_chat_dash));
                }
            }
            // Date and time come from the same timestamp, boxed to Long for
            // SimpleDateFormat.format, through two formatters the holder exposes by getValue.
            String dateText = ((SimpleDateFormat) historyHolder.dateFormat.getValue()).format(Long.valueOf(historyModel.getDateTime()));
            viewBinding.date.setText(dateText);
            String timeText = ((SimpleDateFormat) historyHolder.timeFormat.getValue()).format(Long.valueOf(historyModel.getDateTime()));
            viewBinding.time.setText(timeText);
            // The checked state is set on every bind, so a recycled row shows this model's
            // selection and not the previous one's.
            viewBinding.checkbox.setChecked(historyModel.isSelected());
            if (historyHolder.adapter.selectionMode) {
                viewBinding.checkbox.setVisibility(View.VISIBLE);
            } else {
                viewBinding.checkbox.setVisibility(View.GONE);
            }
            View itemView = viewBinding.itemView;
            // The holder handles both the click and the long click, so it implements both listener
            // interfaces.
            itemView.setOnClickListener(historyHolder);
            itemView.setOnLongClickListener(historyHolder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToRoot false, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_history, parent, false);
        // missingId always holds the id being looked up, so a null lookup falls through to the
        // throw with the first missing id. For example, a layout without the checkbox reaches the
        // throw with missingId equal to R.id.checkbox.
        int missingId = R.id.chatType;
        ImageView chatType = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (chatType != null) {
            missingId = R.id.checkbox;
            AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, missingId);
            if (checkbox != null) {
                missingId = R.id.date;
                TextView date = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (date != null) {
                    missingId = R.id.image;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, missingId);
                    if (image != null) {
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
                                        missingId = R.id.viewHistory;
                                        ImageView viewHistory = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (viewHistory != null) {
                                            // ll_image and viewHistory must exist for creation to
                                            // succeed, but the binding takes only the root and the
                                            // seven views passed here.
                                            ItemViewHistoryBinding itemViewHistoryBinding = new ItemViewHistoryBinding((ConstraintLayout) view, chatType, checkbox, date, image, itemView, time, title);
                                            return new HistoryViewHolder(itemViewHistoryBinding, this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
