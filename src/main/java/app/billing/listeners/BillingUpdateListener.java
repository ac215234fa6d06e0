/*
 * Receives Google Play Billing results for both purchase flows and purchase queries, and passes
 * them on to the InAppBillingManager given to the constructor. Results that carry purchases go to
 * the manager's handlePurchases. A cancelled purchase, or a failed or empty query, closes the
 * billing connection and notifies the manager's listener. The class keeps no state of its own:
 * every value it reads or changes lives on the shared manager.
 */
package app.billing.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import billingclient.ProductHolder;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.PurchasesResponseListener;
import callbacks.PurchaseCallbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener, PurchasesResponseListener {

    public final InAppBillingManager billingManager;

    public BillingUpdateListener(InAppBillingManager billingManager) {
        this.billingManager = billingManager;
    }


    @Override
    public final void onPurchasesUpdated(BillingResult response, List purchases) {
        String LOG_TAG = "InAppBillingManager";
        InAppBillingManager manager;
        manager = billingManager;

        Log.d(LOG_TAG, "onPurchasesUpdated: " + response.getResponseCode() + " " + response.getDebugMessage());

        int responseCode = response.getResponseCode();
        // Code 0 is BillingResponseCode.OK. OK with a null list skips this branch and reaches the
        // final else, where it is treated as an error.
        if (responseCode == 0 && purchases != null) {
            Log.d(LOG_TAG, "onPurchasesUpdated: user ok ");

            // This is the only branch here that forwards the purchase list; the manager does all
            // of the processing.
            manager.handlePurchases(purchases);
        } else if (responseCode == 7) {
            // item already owned
            manager.queryProducts();
        } else if (responseCode == 1) {

            // Code 1 is USER_CANCELED.
            Log.d(LOG_TAG, "onPurchasesUpdated: user canceled " + response.getResponseCode());

            // The connection is closed before the listener's onPurchaseCancelled receives the
            // manager's message.
            manager.endConnection();
            ((PurchaseCallbacks) manager.listener).onPurchaseCancelled(manager.message);
        } else {

            // Any other code, including OK with null purchases, only logs and closes the
            // connection, and no callback fires.
            Log.d(LOG_TAG, "onPurchasesUpdated: error " + response.getResponseCode());
            manager.endConnection();
        }

    }


    @Override
    public final void onQueryPurchasesResponse(BillingResult response, List purchases) {
        String LOG_TAG = "InAppBillingManager";
        InAppBillingManager manager;
        manager = billingManager;


        Log.d(LOG_TAG, "queryAlreadyPurchasesResult: " + manager.productType + "  " + manager.purchases + "  " + response.getResponseCode() + " " + purchases.size() + "  " + purchases);

        // An OK result with an empty list takes the else branch, just as an error does.
        if (response.getResponseCode() == 0 && purchases.size() > 0) {
            manager.handlePurchases(purchases);
        } else {

            // Gathers the ids from the manager's purchases list, whose items are cast to
            // ProductHolder, so the listener learns which tracked products were not found.
            ArrayList<String> ids = new ArrayList<>();
            Iterator iterator = ((List) manager.purchases).iterator();
            ProductHolder purchase;

            while (iterator.hasNext()) {
                purchase = (ProductHolder) iterator.next();
                ids.add(purchase.productId);
                Log.d(LOG_TAG, "queryAlreadyPurchasesResult: product " + purchase.productId + " " + purchase.productType);
            }

            ((PurchaseCallbacks) manager.listener).onPurchasesNotFound(ids);
            // The connection is closed only after the not-found callback has run.
            manager.endConnection();
        }
    }
}
