package engine.app.server.v2;

import java.util.ArrayList;

/**
 * Stand-in for the maker's engine (absent from the repo): the plans from the ad server's
 * settings. No settings arrive here, so the list is empty until something sets it.
 */
public class BillingResponseHandler {
    private static BillingResponseHandler instance;
    private ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingResponseHandler();
        }
        return instance;
    }

    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }

    public void setBillingResponse(ArrayList<Billing> billingResponse) {
        this.billingResponse = billingResponse;
    }
}
