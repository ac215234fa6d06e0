package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): AdMob full-screen ads. It serves no ads. */
public class AdmobFullAdsHelper {
    private static AdmobFullAdsHelper instance;

    public static synchronized AdmobFullAdsHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AdmobFullAdsHelper();
        }
        return instance;
    }

    public void loadFullAds(Activity activity, String pageId, String adId, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "No fill");
        }
    }

    public void showFullAds(Activity activity, String pageId, String adId, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "No fill");
        }
    }
}
