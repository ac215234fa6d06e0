package app.billing.listeners;

import android.util.Log;

import billingclient.BillingResult;
import billingclient.ProductHolder;
import billingclient.PurchasesUpdatedListener;
import billingclient.QueryPurchasesListener;
import callbacks.PurchaseCallbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener, QueryPurchasesListener {

    public final InAppBillingManager billingManager;

    public BillingUpdateListener(InAppBillingManager billingManager) {
        this.billingManager = billingManager;
    }


    @Override
    public final void onPurchasesUpdated(BillingResult response, List purchases) {
        String LOG_TAG = "InAppBillingManager";
        InAppBillingManager manager;
        manager = billingManager;

        Log.d(LOG_TAG, "onPurchasesUpdated: " + response.responseCode + " " + response.debugMessage);

        int responseCode = response.responseCode;
        // Code 0 with a null purchase list falls through to the error branch and only ends the
        // connection.
        if (responseCode == 0 && purchases != null) {
            Log.d(LOG_TAG, "onPurchasesUpdated: user ok ");

            manager.handlePurchases(purchases);
        } else if (responseCode == 7) {
            // item already owned
            manager.queryProducts();
        } else if (responseCode == 1) {

            Log.d(LOG_TAG, "onPurchasesUpdated: user canceled " + response.responseCode);

            // The connection is ended before the listener hears of the cancel.
            manager.endConnection();
            ((PurchaseCallbacks) manager.listener).onPurchaseCancelled(manager.message);
        } else {

            Log.d(LOG_TAG, "onPurchasesUpdated: error " + response.responseCode);
            manager.endConnection();
        }

    }


    @Override
    public final void onQueryPurchasesResponse(BillingResult response, List purchases) {
        String LOG_TAG = "InAppBillingManager";
        InAppBillingManager manager;
        manager = billingManager;


        Log.d(LOG_TAG, "queryAlreadyPurchasesResult: " + manager.productType + "  " + manager.purchases + "  " + response.responseCode + " " + purchases.size() + "  " + purchases);

        // A successful query with an empty list counts as nothing found, the same as a failed one.
        if (response.responseCode == 0 && purchases.size() > 0) {
            manager.handlePurchases(purchases);
        } else {

            // Reports the ids of every product this manager was set up with as not found.
            ArrayList<String> ids = new ArrayList<>();
            Iterator iterator = ((List) manager.purchases).iterator();
            ProductHolder purchase;

            while (iterator.hasNext()) {
                purchase = (ProductHolder) iterator.next();
                ids.add(purchase.productId);
                Log.d(LOG_TAG, "queryAlreadyPurchasesResult: product " + purchase.productId + " " + purchase.productType);
            }

            ((PurchaseCallbacks) manager.listener).onPurchasesNotFound(ids);
            // The connection ends only after the not-found callback, not after handlePurchases.
            manager.endConnection();
        }
    }
}
