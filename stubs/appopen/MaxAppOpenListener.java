package appopen;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.MaxAppOpenAdHelper;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

/** Stand-in for the maker's ads engine (absent from the repo): passes a MAX app-open ad's events on. */
public class MaxAppOpenListener implements MaxAdListener {
    private final MaxAppOpenAdHelper helper;
    private final AppFullAdsListener listener;

    public MaxAppOpenListener(MaxAppOpenAdHelper helper, AppFullAdsListener listener, Activity activity, String adId) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        listener.onFullAdLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        helper.appOpenAd = null;
        listener.onFullAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, error.getMessage());
    }
}
