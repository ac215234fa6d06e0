/*
 * Loads AdMob app open ads and keeps a single loaded ad in appOpenAd. Creating the manager
 * initializes the Mobile Ads SDK. loadAd then starts a request whose AdMobAppOpenCallback fills
 * appOpenAd, and AdMobFullScreenCallback clears it on dismissal and calls loadAd again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AppOpenAdManager {
    public static AppOpenAdManager instance;
    public AppOpenAd appOpenAd = null;

    public AppOpenAdManager(Context context) {
        MobileAds.initialize(context, new AdMobInitListener(0));
    }

    public final void loadAd(final Activity activity, final AppFullAdsListener listener, String adId, boolean notifyListener) {
        // A missing or empty id is reported to the listener even when notifyListener is false.
        if (adId == null || adId.equals("")) {
            listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, "Id null");
            return;
        }

        adId = adId.trim();
        // When an ad is already held the call does nothing, and the listener is not called.
        if (appOpenAd != null) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AdMobAppOpenCallback(this, notifyListener, listener);
        AdRequest request = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        // Orientation 1: portrait
        AppOpenAd.load(activity, adId, request, 1, loadCallback);
    }
}
