/*
 * Handles a click on a list item in one of two roles chosen by type: 0 passes a question item's
 * fields and position to a ForYouClickListener, and any other value treats the click as a plan
 * pick. The owner and item arguments are kept as plain Objects and cast according to type, so a
 * wrong pairing fails with a ClassCastException on click.
 */
package app.chat.adapter;

import android.content.Context;
import utils.Extensions;
import android.view.View;
import android.widget.Toast;


import app.purchase.PlanAdapter;

import com.example.chatgpt.retrofit.interfaces.ForYouClickListener;
import com.example.chatgpt.retrofit.responce.question.QuestionData;

import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

public final class ItemClickListener implements View.OnClickListener {
    public final int $type;
    public final Object $clickListner;
    public final Object $mlist;
    public final int $position;

    public ItemClickListener(Object clickListner, Object mlist, int position, int type) {
        this.$type = type;
        this.$clickListner = clickListner;
        this.$mlist = mlist;
        this.$position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ($type) {
            case 0:
                onQuestionClick(view);
                break;
            default:
                onPlanClick(view);
                break;
        }
    }

    private final void onQuestionClick(View view) {
        ForYouClickListener clickListner = (ForYouClickListener) $clickListner;
        QuestionData mlist = (QuestionData) $mlist;
        clickListner.onForYouItemClicked(mlist.getType(), mlist.getMain_question(), mlist.getClient_question(), $position);
    }

    /**
     * A plan becomes selected only when the pro-plan case below applies, or the user is neither
     * pro nor yearly and has not bought this billing type; for example IS_PRO false, IS_YEARLY
     * true and type pro selects, while the same flags with any other type show the toast.
     */
    private final void onPlanClick(View view) {
        Billing billingData = (Billing) $clickListner;
        PlanAdapter adapter = (PlanAdapter) $mlist;
        Context context = adapter.context;
        // A yearly member may still select the "pro" plan.
        if (!Slave.IS_PRO && Slave.IS_YEARLY && billingData.billing_type.equals("pro")) {
            Extensions.logEvent(context, "BILLING_PAGE_ITEM_CLICK");
            adapter.selectedPosition = $position;
            adapter.clickListener.onItemClick($position, view);
            // Called after selectedPosition changes so every row is rebound.
            adapter.notifyDataSetChanged();
            return;
        }
        if (Slave.IS_PRO || Slave.IS_YEARLY) {
            Toast.makeText(context, "You are already a premium member", 0).show();
            return;
        }
        String billingType = billingData.billing_type;
        if (!adapter.isPurchased(billingType)) {
            Extensions.logEvent(context, "BILLING_PAGE_ITEM_CLICK");
            adapter.selectedPosition = $position;
            adapter.clickListener.onItemClick($position, view);
            adapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(context, "You are already a premium member", 0).show();
    }
}
