package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

/** Stand-in for the maker's ads engine (absent from the repo): Appnext banners, natives and full-screen ads; no native ad is ever cached. It serves no ads. */
public class AppNextHelper {
    private static AppNextHelper instance;

    public static synchronized AppNextHelper getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AppNextHelper();
        }
        return instance;
    }

    public NativeAd nativeAd;

    public static void loadBanner(Activity activity, String adId, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, "No fill");
    }

    public void loadFullAds(Activity activity, String adId, AppFullAdsListener listener, boolean isLaunch, boolean isCache) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPNEXT, "No fill");
        }
    }

    public void showFullAds(Activity activity, String adId, AppFullAdsListener listener, boolean isLaunch) {
        if (listener != null) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_APPNEXT, "No fill");
        }
    }

    public void loadNativeLarge(Activity activity, String adId, AdCallback listener) {
        if (listener != null) {
            listener.onAdFailed(AdsEnum.ADS_APPNEXT, "No fill");
        }
    }

    public void loadNativeMedium(Activity activity, String adId, AdCallback listener) {
        if (listener != null) {
            listener.onAdFailed(AdsEnum.ADS_APPNEXT, "No fill");
        }
    }

    public void loadNativeRectangle(Activity activity, String adId, AdCallback listener) {
        if (listener != null) {
            listener.onAdFailed(AdsEnum.ADS_APPNEXT, "No fill");
        }
    }

    public static void populateNativeLarge(Activity activity, NativeAd nativeAd, NativeAdView view) {
    }

    public static void populateNativeMedium(Activity activity, NativeAd nativeAd, NativeAdView view) {
    }

    public static void populateNativeRectangle(Activity activity, NativeAd nativeAd, NativeAdView view) {
    }
}
