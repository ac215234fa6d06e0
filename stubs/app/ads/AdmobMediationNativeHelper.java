package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Stand-in for the maker's ads engine (absent from the repo): AdMob mediation native ads; none is ever cached. It serves no ads. */
public class AdmobMediationNativeHelper {
    private static AdmobMediationNativeHelper instance;

    public static synchronized AdmobMediationNativeHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AdmobMediationNativeHelper();
        }
        return instance;
    }

    public Object nativeAd;

    public void loadNativeAd(Activity activity, AdCallback listener, String adId, boolean isLarge) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }

    public void loadNativeRectangle(Activity activity, String adId, AdCallback listener) {
        if (listener != null) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
        }
    }

    public static void populateNativeAdView(Object nativeAd, NativeAdView view) {
    }
}
