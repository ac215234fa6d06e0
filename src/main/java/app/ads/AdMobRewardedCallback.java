/*
 * Receives the result of an AdMob rewarded ad request and writes it into the RewardedAdLoader's
 * rewardedAd field. A failure clears that field, logs the message and reports it to the listener
 * as ADS_REWARDED_ADMOB. A successful load only stores and logs the ad, with no listener call.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AdMobRewardedCallback extends RewardedAdLoadCallback {
    public final RewardedAdLoader manager;
    public final AppFullAdsListener listener;

    public AdMobRewardedCallback(RewardedAdLoader rewardedAdLoader, AppFullAdsListener appFullAdsListener) {
        this.manager = rewardedAdLoader;
        this.listener = appFullAdsListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdMobRewardedAds", loadAdError.getMessage());
        // Cleared so the loader holds no ad after a failed request.
        manager.rewardedAd = null;
        this.listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
        Log.d("AdMobRewardedAds", "Ad was loaded.");
    }
}
