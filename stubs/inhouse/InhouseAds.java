package inhouse;

import android.app.Activity;
import android.view.Display;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Stand-in for the maker's in-house ads (absent from the repo): the ad server can't be reached
 * here, so every banner, native and full-screen request ends in its listener's failure callback.
 */
public class InhouseAds {
    public Display display;

    public void loadBanner(Activity activity, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No fill");
    }

    public void loadNativeMedium(Activity activity, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No fill");
    }

    public static void showFullAds(Activity activity, String type, String src, String link, AppFullAdsListener listener) {
        listener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, "No fill");
    }
}
