/*
 * Receives the result of an AdMob app open ad request started by AppOpenAdManager.loadAd. A loaded
 * ad is stored in the manager's appOpenAd field, and either outcome reaches the listener only when
 * notifyListener is true.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AdMobAppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    /**
     * False for background preloads, so neither a success nor a failure reaches the listener.
     */
    public final boolean notifyListener;
    public final AppFullAdsListener listener;

    public AdMobAppOpenCallback(AppOpenAdManager appOpenAdManager, boolean notifyListener,AppFullAdsListener listener) {
        this.manager = appOpenAdManager;
        this.notifyListener = notifyListener;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        if (notifyListener) {
            this.listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, loadAdError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // Stored before the listener is told, so the manager already holds the ad when
        // onFullAdLoaded runs; later loadAd calls return early while it is set.
        manager.appOpenAd = appOpenAd;

        if (notifyListener) {
            this.listener.onFullAdLoaded();
        }
    }
}
