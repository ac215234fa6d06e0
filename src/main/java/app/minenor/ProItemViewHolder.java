/*
 * Holds the views of one promotional list row and looks each one up once in the constructor, so
 * binding code can reuse them without new lookups. Each lookup is cast to its widget type right
 * away, so a layout whose view for one of these ids has another type fails when the holder is
 * created, not later when data is bound.
 */
package app.minenor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

public final class ProItemViewHolder extends l1_2 {

    /**
     * Fixed view-type value for this row kind.
     */
    public static final int viewType = 0;
    
    public final RelativeLayout container;    
    public final ImageView icon;    
    public final Button button;    
    public final TextView title;    
    public final TextView subtitle;
    public final RatingBar ratingBar;

    public ProItemViewHolder(View view) {
        super(view);

        View iconView = view.findViewById(R.id.iv_pro);
        kotlin.coroutines.d_2.f(iconView, 
                "itemView.findViewById(R.id.iv_pro)");
                
        icon = (ImageView) iconView;
        View titleView = view.findViewById(R.id.tv_pro_title);
        kotlin.coroutines.d_2.f(titleView, 
                "itemView.findViewById(R.id.tv_pro_title)");
                
        title = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.tv_pro_subtitle);
        kotlin.coroutines.d_2.f(subtitleView, 
                "itemView.findViewById(R.id.tv_pro_subtitle)");
                
        subtitle = (TextView) subtitleView;        
        View buttonView = view.findViewById(R.id.btn_pro);
        kotlin.coroutines.d_2.f(buttonView, 
                "itemView.findViewById(R.id.btn_pro)");
                
        button = (Button) buttonView;        
        View containerView = view.findViewById(R.id.rl_parentPro);
        kotlin.coroutines.d_2.f(containerView, 
                "itemView.findViewById(R.id.rl_parentPro)");
                
        container = (RelativeLayout) containerView;
        View ratingView = view.findViewById(R.id.ratingBar1);
        kotlin.coroutines.d_2.f(ratingView, 
                "itemView.findViewById(R.id.ratingBar1)");
                
        ratingBar = (RatingBar) ratingView;
    }
}
