/*
 * Loads AdMob rewarded ads. The constructor starts the Mobile Ads SDK. Each load rejects a missing
 * id, trims it, and applies the shared request configuration and muted audio. It then starts an
 * asynchronous load whose result goes to an AdMobRewardedCallback holding this loader and the app
 * listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class RewardedAdLoader {

    public static RewardedAdLoader instance;
    public RewardedAd rewardedAd;

    public RewardedAdLoader(Activity activity) {
        MobileAds.initialize(activity, new ActionClickListener(this, 3));
    }

    public final void loadRewardedAd(Activity activity, final String RewardedAdsId, AppFullAdsListener appFullAdsListener) {

        // A null or empty id is reported as a failure before any SDK call.
        if (RewardedAdsId == null || RewardedAdsId.equals("")) {
            appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, "Rewarded Video Id null");
            return;
        }

        String str2RewardId = RewardedAdsId.trim();

        AdRequest adRequest = new AdRequest.Builder().build();

        RequestConfiguration configuration = adsettings.RequestConfigFactory.create();
        // Both settings are global to the SDK and are applied again before every load.
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.setAppMuted(true);

        try {
            // Only exceptions thrown synchronously by load reach the catch; asynchronous results
            // go through the callback.
            RewardedAd.load(
                    activity,
                    str2RewardId,
                    adRequest,
                    new AdMobRewardedCallback(this, appFullAdsListener));
        } catch (Exception e) {
            appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, e.getMessage());
        }
    }
}
