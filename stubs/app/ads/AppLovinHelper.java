package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): AppLovin banners and full-screen ads. It serves no ads. */
public class AppLovinHelper {
    private static AppLovinHelper instance;

    public static synchronized AppLovinHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AppLovinHelper();
        }
        return instance;
    }

    public static void loadBanner(Activity activity, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, "No fill");
    }

    public void loadFullAds(Activity activity, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "No fill");
        }
    }

    public void showFullAds(Activity activity, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "No fill");
        }
    }
}
