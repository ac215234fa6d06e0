/*
 * Medium-format twin of the large AdMob listener. On load it saves the ad on the shared helper,
 * inflates the medium ad layout into a detached view, and binds it with the helper's medium
 * binder. It then hands a fresh LinearLayout containing that view to the callback. Only the layout
 * resource and the binder call differ from the large variant.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import callbacks.AdCallback;

import engine.app.adshandler.NativeAdListener2;

public final class AdmobNativeMediumListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobMediationNativeHelper helper;
    public final Activity activity;
    public final AdCallback callback;

    public AdmobNativeMediumListener(AdmobMediationNativeHelper admobMediationNativeHelper, Activity activity, NativeAdListener2 nativeAdListener2) {
        this.helper = admobMediationNativeHelper;
        this.activity = activity;
        this.callback = nativeAdListener2;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Written first, so the helper holds this ad even when inflation fails afterwards.
        this.helper.nativeAd = nativeAd;
        LinearLayout linearLayout = new LinearLayout(this.activity);

        LayoutInflater inflater = this.activity.getLayoutInflater();

        int adLayoutResId = R.layout.ad_admob_native_medium;
        // Inflating against the wrapper without attaching gives correct layout params, and the
        // addView below attaches it once.
        NativeAdView nativeAdView = (NativeAdView) inflater.inflate(adLayoutResId, linearLayout, false);

        AdmobMediationNativeHelper.bindMediumNativeAdView(nativeAd, nativeAdView);

        linearLayout.addView(nativeAdView);

        AdCallback onNativeAdListener2 = this.callback;
        // No callback means the bound view is simply dropped after the helper has recorded the ad.
        if (onNativeAdListener2 != null) {
            onNativeAdListener2.onAdLoaded(linearLayout);
        }
    }
}
