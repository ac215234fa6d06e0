/*
 * Listens to a Facebook interstitial that is being shown. Load, error and display events are only
 * printed. On dismissal it may ask the owning helper to load another interstitial for the same
 * placement and activity, and it then tells the app listener the ad closed.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import engine.app.listener.AppFullAdsListener;

public final class FbInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    /**
     * Despite the name, a reload on dismissal happens only when this is false.
     */
    public final boolean autoReload;
    public final FacebookAdHelper owner;
    public final String placementId;
    public final AppFullAdsListener listener;

    public FbInterstitialListener(
            FacebookAdHelper facebookAdHelper,
            boolean autoReload,
            String placementId,
            Activity activity,
            AppFullAdsListener appFullAdsListener) {
        this.owner = facebookAdHelper;
        this.autoReload = autoReload;
        this.placementId = placementId;
        this.activity = activity;
        this.listener = appFullAdsListener;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds onAdLoaded");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        System.out.println("FbAdsProvider.showFBFullAds onError" + adError);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {

        System.out.println("FbAdsProvider.showFBFullAds Dismissed");
        // The new load reuses the activity, listener and placement captured at construction and
        // passes false as the last argument of loadFullAds.
        if (!this.autoReload) {
            this.owner.loadFullAds(this.activity, this.listener, this.placementId, false);
        }

        // Called after any reload request, so the close event follows the start of a new load.
        listener.onFullAdClosed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        System.out.println("FbAdsProvider.showFBFullAds Displayed");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
