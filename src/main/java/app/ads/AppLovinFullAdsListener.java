/*
 * Adapts AppLovin MAX interstitial callbacks to the app's AppFullAdsListener. A load becomes
 * onFullAdLoaded and hiding the ad becomes onFullAdClosed. Load or display failures become
 * onFullAdFailed tagged FULL_ADS_APPLOVIN_MAX, but only when reportErrors is set. Display and
 * click events are only logged.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AppLovinFullAdsListener implements MaxAdListener {

    public final AppFullAdsListener adsListener;
    /**
     * When false, both failure callbacks stop after logging, so the caller hears nothing about a
     * failed load or display.
     */
    public final boolean reportErrors;


    /**
     * A null mAdView throws; mAdView is only checked here and is not kept. The fields are set
     * before the check, so they are assigned even when the constructor throws.
     */
    public AppLovinFullAdsListener(MaxInterstitialAd mAdView, AppFullAdsListener adsListener, boolean  reportErrors) throws Exception {
        this.adsListener = adsListener;
        this.reportErrors = reportErrors;
        Log.d("AppLovinMaxFullAds", "loadAppLovinFullAds 111111: " + adsListener);
        if (mAdView == null) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "NewEngine getNewCacheFullPageAd medaition " + "applovinMax" + " " + ad.getNetworkName() + " " + ad.getNetworkPlacement() + "  " + ad.getPlacement() + "  " + ad.getFormat() + "  " + ad.getWaterfall());
        adsListener.onFullAdLoaded();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        Log.d("AppLovinMaxFullAds", "onAdLoadFailed: ");
        if (reportErrors)
            adsListener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, error.getMessage());
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayed: ");
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d("AppLovinMaxFullAds", "onAdClicked: ");
    }

    /**
     * Closing is always reported to adsListener, whatever reportErrors is.
     */
    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden
        adsListener.onFullAdClosed();
        Log.d("AppLovinMaxFullAds", "onAdHidden: ");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d("AppLovinMaxFullAds", "onAdDisplayFailed: ");
        if (reportErrors)
            adsListener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, error.getMessage());
    }
}
