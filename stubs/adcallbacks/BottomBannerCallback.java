package adcallbacks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adevents.BannerAdCallback;
import callbacks.AdCallback;
import engine.app.adshandler.AdsHelper;
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.Slave;
import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the maker's ads engine (absent from the repo): the bottom banner's listener. A
 * loaded banner goes into the container; a failure tries the next provider, and after the last
 * one the caller hears onAdFailed.
 */
public class BottomBannerCallback implements AdCallback {
    private final Activity activity;
    private final ViewGroup container;
    private final Ref.IntRef state;
    private final AdsHelper adsHelper;
    private final BannerAdCallback callback;
    private final String pageId;

    public BottomBannerCallback(Activity activity, ViewGroup container, Ref.IntRef state, AdsHelper adsHelper, BannerAdCallback callback, String pageId) {
        this.activity = activity;
        this.container = container;
        this.state = state;
        this.adsHelper = adsHelper;
        this.callback = callback;
        this.pageId = pageId;
    }

    @Override
    public void onAdLoaded(View adView) {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdFailed(AdsEnum providerCode, String errorMessage) {
        state.element++;
        if (state.element >= Slave.BOTTOM_BANNER_providers.size()) {
            container.setVisibility(View.GONE);
            callback.onAdFailed();
            return;
        }
        adsHelper.loadBottomBanner(activity, pageId, state, container, callback);
    }
}
