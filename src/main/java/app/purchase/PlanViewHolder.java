/*
 * Caches the eight child views of one purchase-plan row so PlanAdapter can fill and style them on
 * each bind without repeated lookups. Every view is found once in the constructor by id, checked
 * for null and cast to its widget type.
 */
package app.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Made visible by PlanAdapter only on the row of the plan already owned.
     */
    public final Button activeButton;
    /**
     * Filled and struck through only during the price experiment.
     */
    public final TextView originalPrice;
    public final RelativeLayout parentLayout;
    /**
     * Checked by PlanAdapter for the selected unowned row, the owned row and rows of unknown type,
     * and hidden on the owned row.
     */
    public final CheckBox planCheckBox;
    public final TextView proPrice;
    public final TextView proTitle;
    /**
     * Receives the offer image from Picasso when the plan's offer status is set.
     */
    public final ImageView purchasedIcon;
    /**
     * Holds the trial description, or is GONE when there is none.
     */
    public final TextView subsPrice;

    /**
     * Lookups run in a fixed order and stop at the first failure. A missing id fails the null
     * check with a message naming that lookup, and a view of another widget type fails its cast
     * with ClassCastException.
     */
    public PlanViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_price_pro);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_price_pro)");
        this.proPrice = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_price_exp_original);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_price_exp_original)");
        this.originalPrice = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_pro_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_pro_title)");
        this.proTitle = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_price_subs);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_price_subs)");
        this.subsPrice = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_purchased_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.iv_purchased_icon)");
        this.purchasedIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.planPurchaseChk);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.planPurchaseChk)");
        this.planCheckBox = (CheckBox) findViewById6;
        View findViewById7 = view.findViewById(R.id.rl_parentPro);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.rl_parentPro)");
        this.parentLayout = (RelativeLayout) findViewById7;
        View findViewById8 = view.findViewById(R.id.btn_active);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.btn_active)");
        this.activeButton = (Button) findViewById8;
    }
}
