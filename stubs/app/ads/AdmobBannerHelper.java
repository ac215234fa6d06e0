package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): AdMob banners. It serves no ads. */
public class AdmobBannerHelper {
    private static AdmobBannerHelper instance;

    public static synchronized AdmobBannerHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AdmobBannerHelper();
        }
        return instance;
    }

    public static void loadBanner(Activity activity, String pageId, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }

    public static void loadCollapsibleBanner(Activity activity, String pageId, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }
}
