package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's billing engine (absent from the repo): hears what the billing connection
 * found out about the app's products.
 */
public interface PurchaseCallbacks {
    void onPurchasesVerified(List<Purchase> purchases);

    void onPurchasesNotFound(ArrayList<String> productIds);

    void onInvalidPurchase(ArrayList<String> productIds);

    void onPurchaseCancelled(String message);
}
