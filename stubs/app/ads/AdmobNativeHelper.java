package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): AdMob native ads. It serves no ads. */
public class AdmobNativeHelper {
    private static AdmobNativeHelper instance;

    public static synchronized AdmobNativeHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AdmobNativeHelper();
        }
        return instance;
    }

    public void loadNativeAd(Activity activity, AdCallback listener, String adId, boolean isLarge) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }

    public void loadNativeRectangle(Activity activity, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }
}
