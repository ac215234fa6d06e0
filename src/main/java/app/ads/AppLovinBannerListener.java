/*
 * Relays the outcome of an AppLovin MAX banner load to an AdCallback. A successful load hands back
 * the MaxAdView given at construction. Load and display failures both report the MAX error message
 * tagged as ADS_APPLOVIN_MAX. Click, collapse and expand events are ignored, and displayed and
 * hidden events are only logged.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    /**
     * The view whose load this listener watches; it is the object passed to onAdLoaded, not the
     * MaxAd from the callback.
     */
    public final MaxAdView adView;
    public final AdCallback listener;

    public AppLovinBannerListener(MaxAdView adView, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayFailed " + maxError.getMessage());
        // Display failures go through the same onAdFailed path as load failures, so the callback
        // cannot tell the two apart.
        this.listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, maxError.getMessage());
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {
        Log.d("AppLovinMaxAdsListener", "onAdDisplayed: ");
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {
        Log.d("AppLovinMaxAdsListener", "onAdHidden: ");
    }

    @Override
    public void onAdLoadFailed(@NonNull String str, @NonNull MaxError maxError) {
        Log.d("AppLovinMaxAdsListener", "onAdLoadFailed " + maxError.getMessage());
        this.listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, maxError.getMessage());
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        Log.d("AppLovinMaxAdsListener", "onAdLoaded  " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
        Log.d("AppLovinMaxAdsListener", "onAdLoaded: " + maxAd);
        // The MaxAd metadata logged above is not forwarded; the listener only receives the view.
        this.listener.onAdLoaded(this.adView);
    }
}
