/*
 * Receives AppLovin MAX native ad results for one of three layouts, chosen by variant, and
 * forwards them to an AdCallback. On success it stores the new MaxAd in the shared
 * ApplovinMaxHelper and first destroys, through the helper's nativeAdLoader, whichever ad the
 * helper held before. As a result the helper keeps at most one live native ad. The variant only
 * changes the log message, and each branch does the same work. Failures report the MAX error
 * message as ADS_APPLOVIN_MAX.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import callbacks.AdCallback;
import engine.app.adshandler.NativeAdListener2;
import engine.app.enginev4.AdsEnum;

public final class AppLovinNativeListener extends MaxNativeAdListener {
    // 0 = medium, 1 = large, anything else = rectangle
    public final int variant;
    /**
     * Shared state: this listener reads and replaces the holder's nativeAd on every successful
     * load and uses its nativeAdLoader to destroy the old one.
     */
    public final ApplovinMaxHelper holder;
    public final AdCallback listener;

    /**
     * The NativeAdListener2 argument is kept in an AdCallback field, so only AdCallback methods
     * are called on it here; i becomes variant.
     */
    public AppLovinNativeListener(ApplovinMaxHelper holder, NativeAdListener2 listener, int i) {
        this.variant = i;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onNativeAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onNativeAdLoadFailed(@NonNull String str, @NonNull MaxError maxError) {
        // All three cases call onAdFailed identically and differ only in the log line naming the
        // medium, large or rectangle request.
        switch (this.variant) {
            case 0:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + maxError.getMessage());
                this.listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, maxError.getMessage());
                return;
            case 1:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation ApplovinMax " + maxError.getMessage());
                this.listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, maxError.getMessage());
                return;
            default:
                Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " + maxError.getMessage());
                this.listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, maxError.getMessage());
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAd, @NonNull MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation ApplovinMax " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
                // The previously held ad is destroyed before the reference is overwritten;
                // otherwise it would be dropped without being destroyed. Example: a second medium
                // load that brings ad B when the holder has ad A calls destroy(A) and then stores
                // B.
                MaxAd maxAd2 = this.holder.nativeAd;
                if (maxAd2 != null) {
                    this.holder.nativeAdLoader.destroy(maxAd2);
                }
                this.holder.nativeAd = maxAd;
                // nativeAd may be null, as its annotation allows, and is passed to the listener
                // unchanged, while the MaxAd itself stays in the holder.
                this.listener.onAdLoaded(nativeAd);
                return;
            case 1:
                Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation ApplovinMax " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
                MaxAd maxAd3 = this.holder.nativeAd;
                if (maxAd3 != null) {
                    this.holder.nativeAdLoader.destroy(maxAd3);
                }
                this.holder.nativeAd = maxAd;
                this.listener.onAdLoaded(nativeAd);
                return;
            // Does the same steps as the medium and large cases; any variant other than 0 or 1
            // lands here.
            default:
                Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation ApplovinMax " + maxAd.getNetworkName() + " " + maxAd.getNetworkPlacement() + "  " + maxAd.getPlacement() + "  " + maxAd.getFormat() + "  " + maxAd.getWaterfall());
                MaxAd maxAd4 = this.holder.nativeAd;
                if (maxAd4 != null) {
                    this.holder.nativeAdLoader.destroy(maxAd4);
                }
                this.holder.nativeAd = maxAd;
                this.listener.onAdLoaded(nativeAd);
                return;
        }
    }
}
