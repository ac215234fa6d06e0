/*
 * Drives the full ad shown at launch through a list of providers. Each failure raises the shared
 * counter. While the counter is below the provider count, loadFullAdsOnLaunch tries again with the
 * same counter. Once it reaches that count, the listener finishes through AdsHelper.onCloseFullAd,
 * the same call a normal close makes, so the caller's FullAdsCallback is reached by both routes.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.Slave;
import callback.FullAdsCallback;

/**
 * Launch full ad listener that walks Slave.LAUNCH_FULL_ADS_providers in order, trying one more
 * entry per failure.
 */
class LaunchFullAdsListener implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    public final Ref.IntRef state;
    public final Activity activity;
    public final FullAdsCallback callback;
    public final String adId;

    public LaunchFullAdsListener(Activity activity, Ref.IntRef state, FullAdsCallback callback, AdsHelper adsHandler, String adId) {
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.callback = callback;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // Logged before the increment, so it shows the count of failures that came before this
        // one.
        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdFailed " + this.state.element + " " + ads + " msg " + message + "   " + Slave.LAUNCH_FULL_ADS_providers.size());

        Ref.IntRef state1 = this.state;
        // With an empty provider list, the first failure gives 1 >= 0 and finishes at once without
        // a retry.
        int attempt = ++state1.element;
        // Example: with 3 providers, failures take the counter to 1, 2 and then 3. The third
        // failure stops retrying and closes as if the ad had been dismissed, so the caller's
        // callback still runs.
        if (attempt >= Slave.LAUNCH_FULL_ADS_providers.size()) {
            AdsHelper.onCloseFullAd(this.adsHandler, this.activity, this.callback);
        } else {
            this.adsHandler.loadFullAdsOnLaunch(this.activity, this.adId, this.state, this.callback);
        }
    }

    @Override
    public final void onFullAdClosed() {
        FullAdsCallback result = this.callback;
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. " + result);
        // A close and a final failure both go through handleFullAdClose, so the caller sees one
        // path.
        AdsHelper.onCloseFullAd(this.adsHandler, this.activity, result);
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111");
    }

    @Override
    public final void onFullAdLoaded() {
        System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");
    }
}
