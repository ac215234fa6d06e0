/*
 * Handles Appnext native ad callbacks for one of three layouts chosen by layoutType: 0 is large, 1
 * is medium, and 2 or any other value is rectangle. On load it inflates the matching layout, has
 * AppNextHelper fill it, and hands a wrapping LinearLayout to the callback. An ad or title that is
 * null, and any Appnext error, become onAdFailed with ADS_APPNEXT instead. Impression and click
 * events just pass to the Appnext base class.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import callbacks.AdCallback;
import engine.app.adshandler.NativeAdListener2;
import engine.app.enginev4.AdsEnum;

public final class AppnextNativeAdListener extends NativeAdListener {
    public final AppNextHelper nativeAdHelper;
    public final Activity activity;
    /**
     * Set from a NativeAdListener2 argument and may be null; every use checks it first, so with no
     * callback the load and error results are dropped.
     */
    public final AdCallback callback;
    public final int layoutType;

    public AppnextNativeAdListener(AppNextHelper nativeAdHelper, Activity activity, NativeAdListener2 callback, int layoutType) {
        this.layoutType = layoutType;
        this.nativeAdHelper = nativeAdHelper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void adImpression(NativeAd ad) {
        // Both branches call the base class, so the layout type does not change impression
        // handling; the same holds for clicks below.
        switch (layoutType) {
            case 1:
                super.adImpression(ad);
                break;
            case 2:
            case 0:
            default:
                super.adImpression(ad);
                break;
        }
    }

    @Override
    public void onAdClicked(NativeAd ad) {
        switch (layoutType) {
            case 1:
                super.onAdClicked(ad);
                break;
            case 2:
            case 0:
            default:
                super.onAdClicked(ad);
                break;
        }
    }

    @Override
    public void onAdLoaded(final NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
        AdsEnum adsEnum = AdsEnum.ADS_APPNEXT;
        // Each branch calls the base class first and builds a view only when the ad and its title
        // are present. Otherwise the callback gets the message "Tittle null".
        switch (layoutType) {
            case 0:  // Large
                super.onAdLoaded(nativeAd, appnextAdCreativeType);
                if (nativeAd != null && nativeAd.getAdTitle() != null) {
                    // The new LinearLayout serves as the parent for inflation. With attachToRoot
                    // false, the NativeAdView gets layout params from it without being added, and
                    // addView then attaches it. The callback receives this wrapper, not the
                    // NativeAdView itself.
                    ViewGroup frameLayout = new LinearLayout(activity);
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_appnext_native_large, frameLayout, false);
                    nativeAdHelper.populateLargeNativeAd(activity, nativeAd, adView);
                    frameLayout.addView(adView);

                    if (callback != null) {
                        callback.onAdLoaded(frameLayout);
                    }
                } else if (callback != null) {
                    callback.onAdFailed(adsEnum, "Tittle null");
                }
                break;

            case 1:  // Medium
                super.onAdLoaded(nativeAd, appnextAdCreativeType);
                if (nativeAd != null && nativeAd.getAdTitle() != null) {
                    ViewGroup frameLayout = new LinearLayout(activity);
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_appnext_native_medium, frameLayout, false);
                    nativeAdHelper.populateMediumNativeAd(activity, nativeAd, adView);
                    frameLayout.addView(adView);

                    if (callback != null) {
                        callback.onAdLoaded(frameLayout);
                    }
                } else if (callback != null) {
                    callback.onAdFailed(adsEnum, "Tittle null");
                }
                break;

            case 2:  // Rectangle
            // Values outside 0 and 1, such as 3 or -1, use the rectangle layout.
            default:
                super.onAdLoaded(nativeAd, appnextAdCreativeType);
                if (nativeAd != null && nativeAd.getAdTitle() != null) {
                    ViewGroup frameLayout = new LinearLayout(activity);
                    NativeAdView adMediaView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_appnext_native_rectangle, frameLayout, false);
                    nativeAdHelper.populateRectangleNativeAd(activity, nativeAd, adMediaView);
                    frameLayout.addView(adMediaView);

                    if (callback != null) {
                        callback.onAdLoaded(frameLayout);
                    }
                } else if (callback != null) {
                    callback.onAdFailed(adsEnum, "Tittle null");
                }
                break;
        }
    }

    @Override
    public void onError(NativeAd nativeAd, AppnextError appnextError) {
        AdsEnum adsEnum = AdsEnum.ADS_APPNEXT;
        // Both branches behave the same: the base class is called first, then the Appnext error
        // message is forwarded to the callback when one is set.
        switch (layoutType) {
            case 1:
                super.onError(nativeAd, appnextError);
                if (callback != null) callback.onAdFailed(adsEnum, appnextError.getErrorMessage());
                break;
            case 2:
            case 0:
            default:
                super.onError(nativeAd, appnextError);
                if (callback != null) callback.onAdFailed(adsEnum, appnextError.getErrorMessage());
                break;
        }
    }
}
