/*
 * Forwards Appnext banner events to an AdCallback. A successful load passes along the BannerView
 * this listener was built with, and an error passes its message tagged ADS_APPNEXT. Impression and
 * click events go only to the base BannerListener.
 */
package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;

public final class AppnextBannerListener extends BannerListener {
    public final AdCallback listener;
    /**
     * Kept so onAdLoaded can hand the caller the view that loaded, since the Appnext callback
     * supplies only an id string and a creative type.
     */
    public final BannerView bannerView;

    public AppnextBannerListener(BannerView bannerView, AdCallback callback) {
        this.bannerView = bannerView;
        this.listener = callback;
    }

    @Override
    public final void adImpression() {
        super.adImpression();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdLoaded(String str, AppnextAdCreativeType appnextAdCreativeType) {
        super.onAdLoaded(str, appnextAdCreativeType);
        this.listener.onAdLoaded(this.bannerView);
    }

    @Override
    public final void onError(AppnextError appnextError) {
        super.onError(appnextError);

        System.out.println("AppNextAdsAdsListener.onError " + appnextError.getErrorMessage());
        this.listener.onAdFailed(AdsEnum.ADS_APPNEXT, appnextError.getErrorMessage());
    }
}
