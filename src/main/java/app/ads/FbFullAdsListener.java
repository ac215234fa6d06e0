/*
 * Forwards Facebook interstitial events to the app's full-ad listener. Load and error reports are
 * gated by showAds. Dismissal always reaches the listener, and the display event is only printed.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class FbFullAdsListener implements InterstitialAdListener {
    public final AppFullAdsListener listener;
    /**
     * When false, load and error events are swallowed, but dismissal is still forwarded.
     */
    public final boolean showAds;

    public FbFullAdsListener(AppFullAdsListener appFullAdsListener, boolean showAds) {
        this.listener = appFullAdsListener;
        this.showAds = showAds;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (this.showAds) {
            this.listener.onFullAdLoaded();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        if (this.showAds) {
            // Reported under the Facebook full-ads enum value, with the SDK's error message as the
            // reason.
            this.listener.onFullAdFailed(AdsEnum.FULL_ADS_FACEBOOK, adError.getErrorMessage());
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 009");
        // Not gated by showAds, so closing is reported even when loading was silent.
        this.listener.onFullAdClosed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 0010");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
