/*
 * Handles the display of a full-screen AdMob app open ad. On dismissal it clears the manager's
 * stored ad, tells the listener the ad closed, and starts loading a replacement with the same
 * activity, listener and ad unit id. A failure to show is reported to the listener as
 * FULL_OPEN_ADS_ADMOB.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AppFullAdsListener listener;
    public final Activity activity;
    /**
     * Ad unit id reused for the reload after dismissal.
     */
    public final String adId;

    public AdMobFullScreenCallback(AppOpenAdManager appOpenAdManager, AppFullAdsListener appFullAdsListener, Activity activity, String str) {
        this.manager = appOpenAdManager;
        this.listener = appFullAdsListener;
        this.activity = activity;
        this.adId = str;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Must come before loadAd, which returns without loading anything while appOpenAd is
        // non-null.
        this.manager.appOpenAd = null;
        this.listener.onFullAdClosed();
        // Preload the next app open ad without notifying the listener.
        this.manager.loadAd(this.activity, this.listener, this.adId, false);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, adError.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

}
