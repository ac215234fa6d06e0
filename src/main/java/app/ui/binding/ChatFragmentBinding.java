/*
 * Gives a dashboard row typed references to its views, which whoever builds the row supplies
 * already found; there is no inflate or bind here, and the constructor stores each view without
 * checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A dashboard row, item_view_main.
 */
public final class ChatFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView chatType;
    public final TextView date;
    public final ConstraintLayout itemView;
    public final LinearLayout llImage;
    public final TextView time;
    public final TextView title;
    public final ImageView viewCalender;

    /**
     * Several parameters share a type, such as date, time and title, so swapped arguments compile
     * but fill the wrong view.
     */
    public ChatFragmentBinding(ConstraintLayout root, ImageView chatType, TextView date, ConstraintLayout itemView, LinearLayout llImage, TextView time, TextView title, ImageView viewCalender) {
        this.root = root;
        this.chatType = chatType;
        this.date = date;
        this.itemView = itemView;
        this.llImage = llImage;
        this.time = time;
        this.title = title;
        this.viewCalender = viewCalender;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
