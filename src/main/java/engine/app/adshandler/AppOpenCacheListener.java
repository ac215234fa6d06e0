/*
 * Handles events for app-open ads that are cached rather than shown. Only a failure does real
 * work: it raises the shared counter and calls cacheAppOpenAds again with the same IntRef. Load
 * and close just print a line, and there is no caller listener, so nothing outside learns of these
 * events.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for navigation app-open cache ads that retries through loadNavigationCacheOpenAds.
 */
class AppOpenCacheListener implements AppFullAdsListener {
    public AppOpenCacheListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
    }

    public final AdsHelper adsHandler;
    public final Ref.IntRef state;
    public final Activity activity;

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        Ref.IntRef data = this.state;
        // Each failure advances the shared counter before retrying. No limit is checked in this
        // listener.
        int attempt = ++data.element;
        this.adsHandler.cacheAppOpenAds(this.activity, data);
        Log.d("AHandler", "NewEngine loadNavigationCacheOpenAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        // Printed to standard output rather than to the Android log, unlike the failure path.
        System.out.println("AHandler.loadNavigationCacheOpenAds");
    }

    @Override
    public final void onFullAdClosed() {
        System.out.println("AHandler.onFullAdClosed");
    }
}
