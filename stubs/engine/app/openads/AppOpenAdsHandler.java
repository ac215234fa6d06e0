package engine.app.openads;

import java.util.ArrayList;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/**
 * Stand-in for the maker's ads engine (absent from the repo): the app-open ad switches. Code that
 * leaves the app on purpose clears allowAppOpenAds, so no app-open ad shows on the way back.
 */
public class AppOpenAdsHandler implements AppFullAdsListener {
    public static AppOpenAdsHandler instance = new AppOpenAdsHandler();
    public static boolean allowAppOpenAds = true;
    public static ArrayList<String> excludedActivities;

    @Override
    public void onFullAdFailed(AdsEnum ads, String message) {
    }

    @Override
    public void onFullAdLoaded() {
    }

    @Override
    public void onFullAdClosed() {
    }
}
