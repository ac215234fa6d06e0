/*
 * Shows one purchase plan per RecyclerView row from a list of Billing records, and marks which
 * plan is selected and which is already owned. onCreateViewHolder inflates each row into a
 * PlanViewHolder. onBindViewHolder fills the row's price, trial and offer text, then styles it in
 * two passes: first by selectedPosition, then by the billing type checked against static purchase
 * flags on Slave. The second pass overrides the first for an owned plan. isPurchased applies the
 * same flags during the selection pass. Row taps go to ItemClickListener, while auto-selection and
 * owned-plan notices go to the RecyclerViewClickListener.
 */
package app.purchase;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.RecyclerViewClickListener;

import app.chat.adapter.ItemClickListener;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.squareup.picasso.Picasso;

import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


public final class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to Billing when bound. It is not null-checked here, so a
     * null list throws NullPointerException as soon as getItemCount or binding reads it.
     */
    public final ArrayList billingList;
    public final Context context;
    public final RecyclerViewClickListener clickListener;

    /**
     * Defaults to 0, so the first row counts as selected until something outside this class
     * assigns another index.
     */
    public int selectedPosition;

    public PlanAdapter(Context context, ArrayList billingList, RecyclerViewClickListener recyclerViewClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerViewClickListener, "recyclerViewClickListener");
        this.context = context;
        this.billingList = billingList;
        this.clickListener = recyclerViewClickListener;
    }

    // Whether the plan of the given billing type is the one already purchased.
    public final boolean isPurchased(String billingType) {
        // Switches on the string's hash code and then confirms with equals, so a different string
        // that shares a hash returns false. Unknown types also return false, and a null type
        // throws NullPointerException.
        switch (billingType.hashCode()) {
            case -1066027719:
                if (billingType.equals("quarterly") && Slave.IS_QUARTERLY) {
                    return true;
                }
                break;
            case -791707519:
                if (billingType.equals("weekly") && Slave.IS_WEEKLY) {
                    return true;
                }
                break;
            case -734561654:
                if (billingType.equals("yearly") && Slave.IS_YEARLY) {
                    return true;
                }
                break;
            case -53908720:
                if (billingType.equals("halfYear") && Slave.IS_HALFYEARLY) {
                    return true;
                }
                break;
            case 111277:
                if (billingType.equals("pro") && Slave.IS_PRO) {
                    return true;
                }
                break;
            case 3151468:
                // Unlike the other types, free is judged by calling hasPurchased with the context
                // rather than by reading a single flag.
                if (billingType.equals("free") && Slave.hasPurchased(this.context)) {
                    return true;
                }
                break;
            case 1236635661:
                if (billingType.equals("monthly") && Slave.IS_MONTHLY) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return this.billingList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PlanViewHolder instances.
        PlanViewHolder planViewHolder = (PlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(planViewHolder, "holder");
        Object item = this.billingList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "billingList[position]");
        final Billing billing = (Billing) item;
        // The offer image is requested only when product_offer_status is true; Picasso then loads
        // it asynchronously into purchasedIcon.
        if (billing.product_offer_status) {
            Picasso.get().load(billing.product_offer_src).into(planViewHolder.purchasedIcon);
        }
        String productPrice = billing.product_price;
        Intrinsics.checkNotNullExpressionValue(productPrice, "billing.product_price");
        int defaultType = PlanViewHolder.DEFAULT_TYPE;
        // Html.fromHtml turns any markup or entities in the price into plain text before the sub
        // text is appended. For example, price "$4.99" with sub text "/month" gives "$4.99
        // /month". A null sub text would appear as the word null.
        String priceText = Html.fromHtml(productPrice).toString() + " " + billing.product_offer_sub_text;
        TextView proPriceView = planViewHolder.proPrice;
        proPriceView.setText(priceText);
        // The struck-through original price is filled only when the experiment status is "true" in
        // any letter case and the experiment type is exactly "price"; otherwise originalPrice is
        // left untouched.
        String experimentStatus = Slave.INAPP_EXPERIMENT_STATUS;
        if (experimentStatus != null && experimentStatus.equalsIgnoreCase("true")) {
            String experimentType = Slave.INAPP_EXPERIMENT_TYPE;
            if (experimentType != null && experimentType.equals("price")) {
                String previousPrice = billing.pre_product_price;
                Intrinsics.checkNotNullExpressionValue(previousPrice, "billing.pre_product_price");
                TextView originalPriceView = planViewHolder.originalPrice;
                originalPriceView.setText(Html.fromHtml(previousPrice).toString());
                // Strike through the original price
                originalPriceView.setPaintFlags(16);
            }
        }
        String trialDescription = billing.iap_product_trial_des;
        Intrinsics.checkNotNullExpressionValue(trialDescription, "billing.iap_product_trial_des");
        // offerEmpty starts true and becomes false only for a non-empty offer text; trialEmpty is
        // derived the same way from the trial description.
        boolean offerEmpty = true;
        boolean trialEmpty;
        if (trialDescription.length() == 0) {
            trialEmpty = true;
        } else {
            trialEmpty = false;
        }
        TextView subsPriceView = planViewHolder.subsPrice;
        // Visibility 0 shows the trial line, and 8 (GONE) removes it from the layout so rows
        // without a trial collapse that space.
        if (!trialEmpty && billing.iap_product_trial_des.length() > 0 && !Intrinsics.areEqual(billing.iap_product_trial_des, "")) {
            subsPriceView.setVisibility(0);
            subsPriceView.setText(billing.iap_product_trial_des);
        } else {
            subsPriceView.setVisibility(8);
        }
        String offerText = billing.product_offer_text;
        Intrinsics.checkNotNullExpressionValue(offerText, "billing.product_offer_text");
        if (offerText.length() != 0) {
            offerEmpty = false;
        }
        TextView proTitleView = planViewHolder.proTitle;
        // The offer title follows the same rule: it is shown with its text when non-empty and set
        // to GONE otherwise.
        if (!offerEmpty && billing.product_offer_text.length() > 0 && !Intrinsics.areEqual(billing.product_offer_text, "")) {
            proTitleView.setVisibility(0);
            proTitleView.setText(billing.product_offer_text);
        } else {
            proTitleView.setVisibility(8);
        }
        CheckBox checkBox = planViewHolder.planCheckBox;
        // Reset first because holders are reused across positions; the checks below set it again
        // where needed.
        checkBox.setChecked(false);
        RelativeLayout relativeLayout = planViewHolder.parentLayout;
        // This is the selection pass. For the selected row whose plan is not owned, the row is
        // checked and highlighted, and 100 ms later onItemClick(position, null) is sent as if the
        // row were tapped. For example, with selectedPosition 0 and a weekly row while IS_WEEKLY
        // is false, row 0 is highlighted and the listener hears position 0.
        if (position == this.selectedPosition) {
            String billingType = billing.billing_type;
            Intrinsics.checkNotNullExpressionValue(billingType, "billingData.billing_type");
            if (!isPurchased(billingType)) {
                checkBox.setChecked(true);
                relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                new Handler().postDelayed(() -> clickListener.onItemClick(position, null), 100L);
            } else {
                checkBox.setChecked(false);
                relativeLayout.setBackgroundResource(R.drawable.inapp_corner_color_unselect);
            }
        } else {
            checkBox.setChecked(false);
            relativeLayout.setBackgroundResource(R.drawable.inapp_corner_color_unselect);
        }
        // Each bind installs a new click listener that replaces the old one, carrying this row's
        // billing, this adapter, its position and the value 1.
        relativeLayout.setOnClickListener(new ItemClickListener(billing, this, position, 1));
        // This is the owned-plan pass, which overrides the selection styling. The owned plan's row
        // gets the highlight, a checked but hidden checkbox and a visible active button, and
        // onActivePlan reports its position. Rows of other types are dimmed to half opacity when
        // any flag listed for that type is set. For example, a monthly row dims if IS_PRO,
        // IS_QUARTERLY, IS_HALFYEARLY or IS_YEARLY is set, but not for IS_WEEKLY.
        String type = billing.billing_type;
        if (type != null) {
            int hashCode = type.hashCode();
            RecyclerViewClickListener listener = this.clickListener;
            Button button = planViewHolder.activeButton;
            switch (hashCode) {
                case -1066027719:
                    if (type.equals("quarterly")) {
                        if (Slave.IS_QUARTERLY) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            // Every recognised type returns in its own branch, so the code after
                            // the switch runs only for a null type, an unmatched type, or a hash
                            // match whose equals check fails.
                            return;
                        } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            relativeLayout.setAlpha(0.5f);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;
                case -791707519:
                    if (type.equals("weekly")) {
                        if (Slave.IS_WEEKLY) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            return;
                        } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            relativeLayout.setAlpha(0.5f);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;
                case -734561654:
                    if (type.equals("yearly")) {
                        if (Slave.IS_YEARLY) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            return;
                        } else if (Slave.IS_PRO) {
                            relativeLayout.setAlpha(0.5f);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;
                case -53908720:
                    if (type.equals("halfYear")) {
                        if (Slave.IS_HALFYEARLY) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            return;
                        } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                            relativeLayout.setAlpha(0.5f);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;
                case 111277:
                    if (type.equals("pro")) {
                        if (Slave.IS_PRO) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            return;
                        }
                        // The pro row is never dimmed; if pro is not owned, it keeps the styling
                        // from the selection pass.
                        return;
                    }
                    break;
                case 3151468:
                    if (type.equals("free")) {
                        // The free row returns right after calling hasPurchased, so its styling
                        // comes only from the selection pass.
                        Slave.hasPurchased(this.context);
                        return;
                    }
                    break;
                case 1236635661:
                    if (type.equals("monthly")) {
                        if (Slave.IS_MONTHLY) {
                            relativeLayout.setBackgroundResource(R.drawable.purchased_plan_bg);
                            checkBox.setChecked(true);
                            checkBox.setVisibility(8);
                            button.setVisibility(0);
                            listener.onActivePlan(position);
                            return;
                        } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                            relativeLayout.setAlpha(0.5f);
                            return;
                        } else {
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Unknown or missing billing type
        checkBox.setChecked(true);
        // Rows of unknown type end with a visible, checked checkbox, whatever the selection pass
        // decided.
        checkBox.setVisibility(0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without a parent, so the RecyclerView attaches the view itself; each call
        // yields a fresh PlanViewHolder that caches the row's views.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_purchase_item_new, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PlanViewHolder(inflate);
    }
}
