package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/** Stand-in for the maker's ads engine (absent from the repo): AppLovin MAX mediation; it keeps the last native loader and ad. It serves no ads. */
public class ApplovinMaxHelper {
    private static ApplovinMaxHelper instance;

    public static synchronized ApplovinMaxHelper getInstance() {
        if (instance == null) {
            instance = new ApplovinMaxHelper();
        }
        return instance;
    }

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public static void loadBanner(Activity activity, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "No fill");
    }

    public void loadFullAds(Activity activity, AppFullAdsListener listener, String adId, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "No fill");
        }
    }

    public void showFullAds(Activity activity, AppFullAdsListener listener, String adId, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "No fill");
        }
    }
}
