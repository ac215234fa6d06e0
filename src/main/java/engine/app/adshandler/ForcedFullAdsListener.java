/*
 * Retries forced full ads after a failure. Each failure raises the counter shared with AdsHelper
 * and calls showForcedFullAds with the same activity, ad id and IntRef.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for forced full ads. The load and close handlers do nothing.
 */
class ForcedFullAdsListener implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    public final Ref.IntRef state;
    public final Activity activity;
    public final String adId;

    public ForcedFullAdsListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler, String adId) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // Each failure advances the shared counter and calls loadForceFullAds again. This listener
        // sets no limit on attempts.
        int attempt = ++this.state.element;
        // Passes the same IntRef rather than its value, so AdsHelper sees the count just raised;
        // the attempt logged below is that raised value.
        this.adsHandler.showForcedFullAds(this.activity, this.adId, this.state);
        Log.v("AHandler", "NewEngine loadForceFullAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdClosed() {
    }

    @Override
    public final void onFullAdLoaded() {
    }
}
