/*
 * Follows one AdMob interstitial through showing and dismissal for AdmobFullAdsHelper, relaying
 * close and show-failure events to an AppFullAdsListener. Once the content is shown, it clears the
 * helper's interstitialAd. When the ad is dismissed, it may start the next load through
 * owner.loadFullAds, reusing the same activity, placement, network key and listener. Click,
 * impression and show-failure events call f_2.K with a key of placementId plus a suffix.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.executor.f_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class FullScreenAdsCallback extends FullScreenContentCallback {
    public final AdmobFullAdsHelper owner;
    public final Activity activity;
    public final String placementId;
    public final AppFullAdsListener listener;
    /**
     * When false, dismissal starts a fresh load; when true, nothing is loaded after dismissal.
     */
    public final boolean reloadOnDismiss;
    public final String networkKey;

    public FullScreenAdsCallback(AdmobFullAdsHelper owner, Activity activity, String placementId, AppFullAdsListener listener, boolean reloadOnDismiss, String networkKey) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
        this.reloadOnDismiss = reloadOnDismiss;
        this.networkKey = networkKey;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        int ignored = c_2.a;
        f_2.K(activity, placementId + "FULL_ADS_CLICK");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The listener hears about the close before any follow-up load starts.
        listener.onFullAdClosed();
        if (!reloadOnDismiss) {
            // Reuses the stored activity, placementId, networkKey and listener for the next load.
            owner.loadFullAds(activity, placementId, networkKey, listener, false);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        int ignored = c_2.a;
        // The key carries the error message, not the numeric code; the code only goes to the log
        // below.
        f_2.K(activity, placementId + "FULL_ADS_FAILED_WITH_CODE_" + adError.getMessage());
        listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, adError.getMessage());
        Log.d("AdMobAds", "onAdFailedToShowFullScreenContent: " + adError.getCode());
    }

    @Override
    public void onAdImpression() {
        int ignored = c_2.a;
        f_2.K(activity, placementId + "FULL_ADS_IMPRESSION");
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // After this, the helper no longer holds the ad that is already on screen; a new one is
        // only set by a later load.
        owner.interstitialAd = null;
        Log.d("AdMobAds", "onAdShowedFullScreenContent: ");
    }
}
