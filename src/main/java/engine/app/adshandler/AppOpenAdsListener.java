/*
 * Listens for app-open ad events on behalf of AdsHelper and an optional caller listener. A failure
 * bumps a counter shared with AdsHelper, asks showAppOpenAds to try again with that counter and
 * the same caller listener, and then reports the failure. Loads and closes are only forwarded and
 * logged. Because the retry passes the same IntRef, every attempt in one chain sees one running
 * count.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Wraps an optional caller listener for app-open ads and forwards every event after its own
 * handling.
 */
class AppOpenAdsListener implements AppFullAdsListener {
    public AppOpenAdsListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler, AppFullAdsListener listener) {
        this.adsHandler = adsHandler;
        this.listener = listener;
        this.state = state;
        this.activity = activity;
    }

    public final AdsHelper adsHandler;
    public final AppFullAdsListener listener;
    /**
     * The shared attempt counter; this class only increments it and never resets it.
     */
    public final Ref.IntRef state;
    public final Activity activity;

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        Ref.IntRef data = this.state;
        ++data.element;
        // The retry starts before the caller hears of this failure. The caller is told of every
        // failed attempt, not only the last.
        this.adsHandler.showAppOpenAds(this.activity, data, this.listener);
        // The wrapped listener may be null, so every forward is guarded.
        if (this.listener != null) {
            this.listener.onFullAdFailed(ads, message);
        }

        // Logged after the retry call, so the count shown is the already incremented value.
        Log.v("AHandler", "NewEngine " + " loadAppOpenAds onFullAdFailed " + state.element + " " + ads.name() + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        if (this.listener != null) {
            this.listener.onFullAdLoaded();
        }

        Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdLoaded");
    }

    @Override
    public final void onFullAdClosed() {
        if (this.listener != null) {
            this.listener.onFullAdClosed();
        }
        Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdClosed");
    }
}
