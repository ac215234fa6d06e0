/*
 * Turns a loaded Facebook native ad into a ready view for the app callback. On load, it inflates
 * either the medium or the large Facebook layout into a detached NativeAdLayout and binds the
 * stored native ad through the helper. It then adds the bound view to a new LinearLayout and
 * passes that wrapper on. Errors from the SDK and exceptions thrown while building the view both
 * reach the callback as onAdFailed.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import callbacks.AdCallback;

import engine.app.adshandler.NativeAdListener2;
import engine.app.enginev4.AdsEnum;

public final class FbNativeAdListener implements NativeAdListener {
    public final FacebookAdHelper helper;
    public final Activity activity;
    public final AdCallback callback;
    /**
     * Chooses the layout only: true uses the large layout, false the medium one.
     */
    public final boolean isLarge;
    /**
     * The ad that gets bound; the Ad passed to onAdLoaded is not used for binding.
     */
    public final NativeAd nativeAd;

    public FbNativeAdListener(
            FacebookAdHelper facebookAdHelper, NativeAdListener2 nativeAdListener2, Activity activity, boolean isLarge, NativeAd nativeAd) {
        this.helper = facebookAdHelper;
        this.callback = nativeAdListener2;
        this.activity = activity;
        this.isLarge = isLarge;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Activity activity = this.activity;
        AdCallback onNativeAdListener2 = this.callback;

        // Any exception from inflating, the cast to NativeAdLayout, binding or addView is reported
        // through onAdFailed with its message, so no partial view is delivered.
        try {
            LinearLayout linearLayout2 = new LinearLayout(activity);
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(activity);

            // Medium is the default, replaced only when isLarge is set.
            int layoutRes = R.layout.ad_fb_native_medium;
            if (this.isLarge) {
                layoutRes = R.layout.ad_fb_native_large;
            }

            NativeAdLayout fbNativeAdView = (NativeAdLayout) layoutInflaterFrom.inflate(layoutRes, linearLayout2, false);
            // The wrapper is handed to the binder as well, before the ad view has been added to
            // it.
            FacebookAdHelper.bindNativeAd(this.helper, this.nativeAd, fbNativeAdView, linearLayout2);
            linearLayout2.addView(fbNativeAdView);
            onNativeAdListener2.onAdLoaded(linearLayout2);
        } catch (Exception e) {
            onNativeAdListener2.onAdFailed(AdsEnum.ADS_FACEBOOK, e.getMessage());
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Forwarded under the Facebook native enum value with the SDK's message.
        this.callback.onAdFailed(AdsEnum.ADS_FACEBOOK, adError.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
