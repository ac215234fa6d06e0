/*
 * Receives the result of an AdMob interstitial load for AdmobFullAdsHelper. It stores the loaded
 * ad in the helper's interstitialAd, or clears that field on failure. The AppFullAdsListener hears
 * about the outcome only when showAfterLoad is set; otherwise the load just updates the helper.
 * Both outcomes call f_2.K with placementId plus a suffix.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.executor.f_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobFullAdsHelper owner;
    public final Context context;
    public final String placementId;
    /**
     * When false, neither onFullAdLoaded nor onFullAdFailed is called; only the helper's field
     * changes.
     */
    public final boolean showAfterLoad;
    public final AppFullAdsListener listener;

    public InterstitialLoadCallback(AdmobFullAdsHelper owner, Context context, String placementId, boolean showAfterLoad, AppFullAdsListener listener) {
        super();
        this.owner = owner;
        this.context = context;
        this.placementId = placementId;
        this.showAfterLoad = showAfterLoad;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        int ignored = c_2.a;
        // Example: placementId "exit" and message "No fill" give the key
        // "exitFULL_ADS_FAILED_WITH_CODE_No fill"; the numeric code only reaches the log.
        f_2.K(context, placementId + "FULL_ADS_FAILED_WITH_CODE_" + adError.getMessage());
        // After a failed load, the helper holds no interstitial, even if an earlier one was
        // stored.
        owner.interstitialAd = null;
        if (showAfterLoad) {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, adError.getMessage());
        }
        Log.d("AdMobAds", "onAdFailedToLoad: " + adError.getCode());
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        int ignored = c_2.a;
        f_2.K(context, placementId + "FULL_ADS_REQUEST");
        // FullScreenAdsCallback clears this same field once the ad has been shown.
        owner.interstitialAd = interstitialAd;
        if (showAfterLoad) {
            listener.onFullAdLoaded();
        }
    }
}
