/*
 * Keeps loading rewarded ads into the shared AdmobRewardedAds instance, one
 * Slave.REWARDED_VIDEO_providers entry per failure. Each failure raises the counter in the shared
 * p_2 state and builds a new listener on that same state. If the entry at the new counter is the
 * AdMob rewarded provider, it asks AdmobRewardedAds to load that entry's ad id with the new
 * listener. The chain stops when the counter reaches the list size or lands on another provider.
 * Success and close are only printed.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import androidx.work.p_2;

import adloader.AdsLoader;
import admob.AdmobRewardedAds;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

/**
 * Rewarded cache listener that does its own fallback. Each failure loads the next
 * REWARDED_VIDEO_providers entry with a fresh listener on the same state.
 */
class RewardedCacheListener implements AppFullAdsListener {
    public RewardedCacheListener(Activity activity, p_2 state, AdsHelper adsHandler) {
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
        // Example: after the first failure the counter is 1, so entry 1 is tried. Once it equals
        // the list size no load starts and the chain ends.
        int attempt = ++data.c;
        AdsLoader.getInstance();
        int index = data.c;
        Activity activity = this.activity;
        // The new listener is built before the bounds check, so it exists even when no load
        // follows; it is handed on only when loadAd is called.
        RewardedCacheListener listener = new RewardedCacheListener(activity, data, this.adsHandler);
        if (index < Slave.REWARDED_VIDEO_providers.size()) {
            AdsProviders providers = Slave.REWARDED_VIDEO_providers.get(index);
            Log.v("AdsHelper ", "NewEngine getNewNavCacheRewardedAds " + index + " " + providers.provider_id + " " + providers.ad_id);
            String providerId = providers.provider_id;
            // Only the AdMob rewarded provider is handled. Any other entry ends the chain without
            // a retry.
            if (providerId.equals("Admob_Rewarded_Video")) {
                // Lazily create the shared AdMob rewarded ads instance
                if (AdmobRewardedAds.instance == null) {
                    synchronized (AdmobRewardedAds.class) {
                        // The second null check inside the lock stops two callers from each
                        // creating an instance.
                        if (AdmobRewardedAds.instance == null) {
                            AdmobRewardedAds.instance = new AdmobRewardedAds(activity);
                        }
                    }
                }
                // loadAd gets the new listener, so a further failure from this entry comes back to
                // onFullAdFailed with the same state and moves one entry further.
                AdmobRewardedAds.instance.loadAd(activity, providers.ad_id, listener);
            }
        }
        Log.v("AHandler", "NewEngine " + "loadNavigationCacheRewardedAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        System.out.println("AHandler.loadNavigationCacheRewardedAds");
    }

    @Override
    public final void onFullAdClosed() {
        System.out.println("AHandler.onFullAdClosed");
    }
}
