/*
 * Handles the callbacks of one cached full-page ad request. On failure it raises the shared
 * counter and passes the same activity, ad id and counter back to AdsHelper.loadFullPageCache, so
 * the next attempt gets a fresh listener chain on the same integer. Load and close are only
 * printed to standard output. The counter is a Ref.IntRef, so every retry reads and writes one
 * integer.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for navigation cache full ads. It retries on failure and only logs load and close.
 */
class NavigationCacheFullAdsListener implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    /**
     * Shared by every retry of one chain, and this listener only ever increments it.
     */
    public final Ref.IntRef state;
    public final Activity activity;
    public final String adId;

    public NavigationCacheFullAdsListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler, String adId) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // The counter advances before the retry so loadNavigationCacheFullAds starts from the next
        // position. This listener applies no cap.
        int attempt = ++this.state.element;
        this.adsHandler.loadFullPageCache(this.activity, this.adId, this.state);

        Log.v("AHandler", "NewEngine " + "loadNavigationCacheFullAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        System.out.println("BBB AHandler.onFullAdLoaded");
    }

    @Override
    public final void onFullAdClosed() {
        System.out.println("BBB AHandler.onFullAdClosed");
    }
}
