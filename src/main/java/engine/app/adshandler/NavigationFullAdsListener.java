/*
 * Handles the outcome of showing a navigation full-page ad. On failure it advances the shared
 * Ref.IntRef counter and calls AdsHelper.showNavigationFullAds again with the same activity, ad id
 * and counter, so the attempt sequence goes on through AdsHelper. Load and close only write debug
 * log lines.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for showFullAds that retries on every failure and only logs load and close.
 */
class NavigationFullAdsListener implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    /**
     * The IntRef lets this listener and AdsHelper share one mutable attempt count across all
     * retries.
     */
    public final Ref.IntRef state;
    public final Activity activity;
    public final String adId;

    public NavigationFullAdsListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler, String adId) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // The counter is advanced before showFullAds so the retry moves on. The log reads state.element
        // after that call, which also gets this state.
        this.state.element++;
        this.adsHandler.showNavigationFullAds(this.activity, this.adId, this.state);
        Log.v("AHandler", "NewEngine  showFullAds onFullAdFailed " + this.state.element + " " + ads.name() + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
    }

    @Override
    public final void onFullAdClosed() {
        Log.d("AHandler", "NewEngine  showFullAds onFullAdClosed");
    }
}
