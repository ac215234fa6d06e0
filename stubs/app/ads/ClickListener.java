package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.billing.listeners.InAppBillingManager;
import engine.app.openads.AppOpenAdsHandler;

/**
 * Stand-in for the maker's in-house ads (absent from the repo): the click on an in-house banner or
 * native ad. A deep-link campaign goes to the mapper screen; any other opens its click link.
 */
public class ClickListener implements View.OnClickListener {
    private final InAppBillingManager owner;
    private final Context context;

    public ClickListener(InAppBillingManager owner, Context context, int placement) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if ("deeplink".equals(owner.listener)) {
            InAppBillingManager.startMapperActivity(owner, context, "deeplink", (String) owner.purchasesListener);
        } else if (owner.billingClient instanceof String) {
            AppOpenAdsHandler.allowAppOpenAds = false;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) owner.billingClient)));
        }
    }
}
