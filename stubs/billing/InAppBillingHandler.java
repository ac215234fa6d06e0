package billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import callbacks.PurchaseCallbacks;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;

/**
 * Stand-in for the maker's engine (absent from the repo): turns what the billing connection
 * found into the Slave purchase flags: a verified purchase sets the flag of its plan's type, and
 * products that weren't found clear theirs.
 */
public class InAppBillingHandler implements PurchaseCallbacks {
    public final Context context;

    public InAppBillingHandler(Context context) {
        this.context = context;
    }

    private static void setPlan(String productId, boolean owned) {
        for (Billing plan : BillingResponseHandler.getInstance().getBillingResponse()) {
            if (!plan.product_id.equals(productId)) {
                continue;
            }
            switch (plan.billing_type.toLowerCase()) {
                case "pro": Slave.IS_PRO = owned; break;
                case "weekly": Slave.IS_WEEKLY = owned; break;
                case "monthly": Slave.IS_MONTHLY = owned; break;
                case "quarterly": Slave.IS_QUARTERLY = owned; break;
                case "halfyear": Slave.IS_HALFYEARLY = owned; break; // the app's "halfYear"
                case "yearly": Slave.IS_YEARLY = owned; break;
                default: break;
            }
        }
    }

    @Override
    public void onPurchasesVerified(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                setPlan(productId, true);
            }
        }
    }

    @Override
    public void onPurchasesNotFound(ArrayList<String> productIds) {
        for (String productId : productIds) {
            setPlan(productId, false);
        }
    }

    @Override
    public void onInvalidPurchase(ArrayList<String> productIds) {
        onPurchasesNotFound(productIds);
    }

    @Override
    public void onPurchaseCancelled(String message) {
    }
}
