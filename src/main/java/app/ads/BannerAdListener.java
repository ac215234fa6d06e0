/*
 * Wraps an AdMob banner AdView and forwards its load result to an AdCallback. A failure is
 * reported as ADS_ADMOB with the error message, and a success hands back the AdView. On the
 * request, click, failure and impression, it calls f_2.K with a key built from placementId plus a
 * fixed suffix.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.executor.f_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final AdCallback listener;
    public final String placementId;
    public final Context context;

    public BannerAdListener(Context context, AdView adView, String placementId, AdCallback listener) {
        this.adView = adView;
        this.listener = listener;
        this.placementId = placementId;
        this.context = context;
        // Runs at construction, so the REQUEST key is passed once per listener instance, before
        // any ad event arrives.
        f_2.K(context, placementId + "BANNER_ADS_REQUEST");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        int ignored = c_2.a;
        f_2.K(context, placementId + "BANNER_ADS_CLICK");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        int ignored = c_2.a;
        // Example: placementId "home" with error code 3 gives the key
        // "homeBANNER_ADS_FAILED_WITH_CODE_3".
        f_2.K(context, placementId + "BANNER_ADS_FAILED_WITH_CODE_" + loadAdError.getCode());
        // The error code goes in the f_2.K key and the failure message in the report to listener.
        listener.onAdFailed(AdsEnum.ADS_ADMOB, loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        int ignored = c_2.a;
        f_2.K(context, placementId + "BANNER_ADS_IMPRESSION");
        // Each impression passes two keys: the placement-specific one and a fixed one that does
        // not depend on placementId.
        f_2.K(context, "small_banner_testtttt");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Hands back the AdView given at construction, since AdListener.onAdLoaded carries no ad
        // object.
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
