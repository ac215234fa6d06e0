/*
 * Gives a history row typed references to its views, supplied already found. There is no inflate
 * or bind here and no null check, so a missing view surfaces only when the row code touches it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A row of the scan history, item_view_history.
 */
public final class ItemViewHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView chatType;
    public final AppCompatCheckBox checkbox;
    public final TextView date;
    public final ShapeableImageView image;
    public final ConstraintLayout itemView;
    public final TextView time;
    public final TextView title;

    /**
     * root and itemView are both ConstraintLayouts, and date, time and title are all TextViews, so
     * a swapped argument compiles unnoticed.
     */
    public ItemViewHistoryBinding(ConstraintLayout root, ImageView chatType, AppCompatCheckBox checkbox, TextView date, ShapeableImageView image, ConstraintLayout itemView, TextView time, TextView title) {
        this.root = root;
        this.chatType = chatType;
        this.checkbox = checkbox;
        this.date = date;
        this.image = image;
        this.itemView = itemView;
        this.time = time;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
