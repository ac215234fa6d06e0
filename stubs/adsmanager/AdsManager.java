package adsmanager;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;

/**
 * Stand-in for the maker's ads engine (absent from the repo): loads the banner of a placement from
 * its provider list. No ad server can be reached here, so each load ends in onAdFailed.
 */
public class AdsManager {
    private static AdsManager instance;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /** Each provider of the rectangle list fails in turn; past the end of the list nothing is left to load. */
    public static void loadRectangleBanner(Activity activity, String pageId, int providerIndex, AdCallback listener) {
        if (providerIndex < engine.app.server.v2.Slave.RECTANGLE_BANNER_providers.size()) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
        }
    }

    public static void loadBannerAd(Activity activity, String pageId, int providerIndex, AdCallback listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "No fill");
    }
}
