package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import androidx.work.p_2;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for navigation app-open cache ads that retries through loadNavigationCacheOpenAds.
 */
class AHandler$22 implements AppFullAdsListener {
    public AHandler$22(Activity activity, p_2 state, AdsHelper adsHandler) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
    }

    public final AdsHelper adsHandler;
    public final p_2 state;
    public final Activity activity;

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        p_2 data = this.state;
        // Each failure advances the shared counter before retrying. No limit is checked in this
        // listener.
        int attempt = ++data.c;
        this.adsHandler.loadNavigationCacheOpenAds(this.activity, data);
        Log.d("AHandler", "NewEngine loadNavigationCacheOpenAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        System.out.println("AHandler.loadNavigationCacheOpenAds");
    }

    @Override
    public final void onFullAdClosed() {
        System.out.println("AHandler.onFullAdClosed");
    }
}
