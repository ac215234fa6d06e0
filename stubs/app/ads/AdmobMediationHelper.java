package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): AdMob mediation banners and full-screen ads. It serves no ads. */
public class AdmobMediationHelper {
    private static AdmobMediationHelper instance;

    public static synchronized AdmobMediationHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AdmobMediationHelper();
        }
        return instance;
    }

    public static void loadBanner(Activity activity, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }

    public void loadFullAds(Activity activity, String adId, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "No fill");
        }
    }

    public void showFullAds(Activity activity, AppFullAdsListener listener, String adId, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "No fill");
        }
    }
}
