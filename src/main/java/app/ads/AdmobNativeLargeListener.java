/*
 * Handles the moment an AdMob native ad finishes loading, for the large format. The ad is recorded
 * on the shared helper, the large ad layout is inflated and filled by the helper's large binder,
 * and the bound view is wrapped in a new LinearLayout that goes to the callback.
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

public final class AdmobNativeLargeListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobMediationNativeHelper helper;
    public final Activity activity;
    public final AdCallback callback;

    public AdmobNativeLargeListener(AdmobMediationNativeHelper admobMediationNativeHelper, Activity activity, NativeAdListener2 nativeAdListener2) {
        this.helper = admobMediationNativeHelper;
        this.activity = activity;
        this.callback = nativeAdListener2;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored before any view work, so the helper keeps the newest ad even if inflating or
        // binding later throws.
        this.helper.nativeAd = nativeAd;

        LinearLayout parent = new LinearLayout(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        int res = R.layout.ad_admob_native_large;
        // The wrapper is passed as parent with attachToRoot false, so the view gets LinearLayout
        // params but is attached only after binding.
        NativeAdView nativeAdView = (NativeAdView) inflater.inflate(res, parent, false);

        AdmobMediationNativeHelper.bindLargeNativeAdView(nativeAd, nativeAdView);

        parent.addView(nativeAdView);

        AdCallback onNativeAdListener2 = callback;
        // A missing callback is tolerated; the ad is still stored and bound but delivered nowhere.
        if (onNativeAdListener2 != null) {
            onNativeAdListener2.onAdLoaded(parent);
        }
    }
}
