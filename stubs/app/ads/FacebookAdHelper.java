package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): Audience Network banners, natives and full-screen ads. It serves no ads. */
public class FacebookAdHelper {
    private static FacebookAdHelper instance;

    public static synchronized FacebookAdHelper getInstance() {
        if (instance == null) {
            instance = new FacebookAdHelper();
        }
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, "No fill");
    }

    public void loadNativeAd(Activity activity, AdCallback listener, String adId, boolean isLarge) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, "No fill");
    }

    public void loadFullAds(Activity activity, AppFullAdsListener listener, String adId, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_FACEBOOK, "No fill");
        }
    }

    public void showFullAds(Activity activity, AppFullAdsListener listener, String adId, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_FACEBOOK, "No fill");
        }
    }
}
