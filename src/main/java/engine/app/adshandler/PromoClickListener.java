/*
 * Click handler for the full-page promo screen: type 0 acts as a close button by calling
 * onBackPressed, and any other type opens the promo's target.
 */
package engine.app.adshandler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.openads.AppOpenAdsHandler;

public final class PromoClickListener implements View.OnClickListener {
    public final FullPagePromo promo;
    public final int type;

    public PromoClickListener(FullPagePromo promo, int type) {
        this.type = type;
        this.promo = promo;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                promo.onBackPressed();
                break;
            default:
                try {
                    // Order of choice: a non-empty clickUrl opens in an ACTION_VIEW intent.
                    // Otherwise the landing page is shown only when both its URL and its data are
                    // non-empty. Otherwise the promo is closed.
                    if (promo.clickUrl != null && !promo.clickUrl.isEmpty() ){
                        Intent callIntent;
                        callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse(promo.clickUrl));
                        // The static app-open flag is cleared before the external view is started.
                        AppOpenAdsHandler.allowAppOpenAds = false;
                        promo.startActivity(callIntent);
                    } else {
                        if (promo.landingPageUrl != null && !promo.landingPageUrl.isEmpty() &&
                                promo.landingPageData != null && !promo.landingPageData.isEmpty()) {
                            FullPagePromo.showLandingPage(promo, promo);
                        } else {
                            promo.onBackPressed();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception, such as no activity being able to handle the URL, is printed,
                    // and the click does nothing more.
                    ex.printStackTrace();
                }
                break;
        }
    }
}
