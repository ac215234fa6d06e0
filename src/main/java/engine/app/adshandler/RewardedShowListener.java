/*
 * Shows a rewarded ad that is already loaded, after an earlier attempt failed, moving through
 * Slave.REWARDED_VIDEO_providers one entry at a time. Every failure advances the counter in the
 * shared p_2 state and creates a new listener on that state. Each dead end (another provider, a
 * missing id or activity, no loaded ad) calls that new listener's onFullAdFailed directly, so the
 * walk recurses until the counter reaches the list size. When an AdMob entry has a loaded
 * RewardedAd, the new listener is placed in its full-screen callback and the ad is shown.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

import androidx.work.p_2;

import com.bumptech.glide.load.engine.g0_2;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adloader.AdsLoader;
import admob.AdmobRewardedAds;
import admob.RewardedAdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

/**
 * Listener for showing rewarded ads. On failure it moves to the next REWARDED_VIDEO_providers
 * entry and shows the ad AdmobRewardedAds already holds, if any.
 */
class RewardedShowListener implements AppFullAdsListener {
    public RewardedShowListener(Activity activity, p_2 state, AdsHelper adsHandler) {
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
        data.c++;
        AdsLoader.getInstance();
        // The index is the counter after the increment, so the failed entry is skipped. Once it
        // reaches the list size nothing more is tried.
        int index = data.c;
        Activity activity = this.activity;
        // There is one listener per step. Passing it forward keeps the same state object, so all
        // steps share one counter.
        RewardedShowListener listener = new RewardedShowListener(activity, data, this.adsHandler);
        if (index < Slave.REWARDED_VIDEO_providers.size()) {
            AdsProviders providers = Slave.REWARDED_VIDEO_providers.get(index);
            Log.v("AdsHelper ", "NewEngine showRewardedAds  navigation " + index + " " + providers.provider_id + " " + providers.ad_id);
            String providerId = providers.provider_id;
            if (providerId.equals("Admob_Rewarded_Video")) {
                // Lazily create the shared AdMob rewarded ads instance
                if (AdmobRewardedAds.instance == null) {
                    synchronized (AdmobRewardedAds.class) {
                        // Checked again under the class lock, so two callers that both saw null
                        // create only one instance.
                        if (AdmobRewardedAds.instance == null) {
                            AdmobRewardedAds.instance = new AdmobRewardedAds(activity);
                        }
                    }
                }
                AdmobRewardedAds rewardedAds = AdmobRewardedAds.instance;
                String adId = providers.ad_id;
                AdsEnum adsType = AdsEnum.ADS_REWARDED_ADMOB;
                // A missing activity or a null or empty id reports failure to the new listener.
                // That advances the counter again, so the recursion ends when the list runs out.
                if (activity != null && adId != null && !adId.equals("")) {
                    // The trimmed id goes only to the callback. The ad shown is whatever
                    // rewardedAd already holds.
                    String trimmedId = adId.trim();
                    RewardedAd rewardedAd = rewardedAds.rewardedAd;
                    if (rewardedAd != null) {
                        // The callback is set before show so that the new listener is handed to
                        // RewardedAdCallback for this ad.
                        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(rewardedAds, listener, activity, trimmedId));
                        rewardedAds.rewardedAd.show(activity, new g0_2(rewardedAds, null, 14));
                    } else {
                        // With no loaded ad it fails straight on to the next entry; nothing is
                        // loaded here.
                        listener.onFullAdFailed(adsType, "Rewarded Video object null");
                    }
                } else {
                    listener.onFullAdFailed(adsType, "Rewarded Video Id null");
                }
            } else {
                // Only AdMob is shown here, so any other provider's entry is passed over.
                listener.onFullAdFailed(ads, "Provider not handled");
            }
        }
        // This runs after any recursive calls return, so the deepest step logs first and every
        // line shows the final count. Example: three entries, none of them AdMob, first failure at
        // counter 0. The steps at counter 1 and 2 recurse, the third step reaches 3 and stops, and
        // all three log lines print 3.
        Log.v("AHandler", "NewEngine " + " loadRewardedAds onFullAdFailed " + state.c + " " + ads.name() + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdLoaded");
    }

    @Override
    public final void onFullAdClosed() {
        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdClosed");
    }
}
