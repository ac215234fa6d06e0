package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import androidx.work.p_2;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for showFullAds that retries on every failure and only logs load and close.
 */
class AHandler$19 implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    public final p_2 state;
    public final Activity activity;
    public final String adId;

    public AHandler$19(Activity activity, p_2 state, AdsHelper adsHandler, String adId) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // The counter is advanced before showFullAds so the retry moves on. The log reads state.c
        // after that call, which also gets this state.
        this.state.c++;
        this.adsHandler.showFullAds(this.activity, this.adId, this.state);
        Log.v("AHandler", "NewEngine  showFullAds onFullAdFailed " + this.state.c + " " + ads.name() + " msg " + message);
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
