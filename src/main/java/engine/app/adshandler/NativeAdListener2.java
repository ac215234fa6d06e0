/*
 * Receives native-ad load results and either shows the ad through AdsHelper.showAdView or retries
 * with the next provider. The adType field picks the flow: 0 for rectangle, 1 for large and any
 * other value for medium. A shared Ref.IntRef counts failed providers. Each retry passes that same
 * counter back to AdsHelper, so each failure advances it by one.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;
import kotlin.jvm.internal.Ref;
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.Slave;

public final class NativeAdListener2 implements AdCallback {
    public final ViewGroup container;
    public final AdsHelper adsHandler;
    public final Ref.IntRef state;
    public final Activity activity;
    public final int adType;

    /**
     * adType changes only the logging on success and, on failure, which provider list and which
     * loader are used.
     */
    public NativeAdListener2(AdsHelper adsHandler, ViewGroup container,
                             Ref.IntRef state, Activity activity, int adType) {
        this.adType = adType;
        this.adsHandler = adsHandler;
        this.container = container;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(View nativeAdView) {
        switch (adType) {
            case 0:
                // All three types show the view the same way; only type 1 also logs the container
                // and the view.
                AdsHelper.showAdView(adsHandler, container, nativeAdView);
                break;
            case 1:
                Log.d("AHandler ", "NewEngine getNewNativeLarge loadNativeLarge " + container + "  " + nativeAdView);
                AdsHelper.showAdView(adsHandler, container, nativeAdView);
                break;
            default:
                AdsHelper.showAdView(adsHandler, container, nativeAdView);
        }
    }

    // Moves on to the next provider; the container is hidden once every provider has failed.
    @Override
    public final void onAdFailed(AdsEnum providerCode, String errorMessage) {
        switch (adType) {
            case 0:
                int clickCnt1 = state.element + 1;
                Log.d("AHandler ", new StringBuilder("NewEngine getNewNativeRectangle onAdFailed ")
                        .append(clickCnt1).append(" ").append(providerCode).append(" msg ").append(errorMessage).toString());
                state.element = clickCnt1;
                // The rectangle flow bounds its index by NATIVE_MEDIUM_providers, the same list
                // the medium flow uses.
                if (clickCnt1 >= Slave.NATIVE_MEDIUM_providers.size()) {
                    container.setVisibility(View.GONE);
                }

                // The loader is called even after the container has been hidden, and it receives
                // the counter already incremented.
                adsHandler.loadNativeRectangle(activity, state, container);
                break;
            case 1:
                // Example: with state.element at 1 and two large providers, the count becomes 2, reaches
                // the list size, and the container is set to GONE.
                int clickCnt = state.element + 1;
                Log.d("AHandler ", "NewEngine getNewNativeLarge onAdFailed " + clickCnt + " " + providerCode + " msg "
                        + errorMessage + "providers list size  " + Slave.NATIVE_LARGE_providers.size());
                state.element = clickCnt;
                if (clickCnt >= Slave.NATIVE_LARGE_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                adsHandler.loadNativeLarge(activity, state, container);
                break;
            default:
                // Example: index 0 with three medium providers becomes 1, which is below 3, so the
                // container stays visible and loadNativeMedium tries the next provider.
                int clickC = state.element + 1;
                Log.d("AHandler ", "NewEngine getNewNativeMedium onAdFailed " + clickC + " "
                        + providerCode + " msg " + errorMessage + "   "
                        + Slave.NATIVE_MEDIUM_providers.size());
                state.element = clickC;
                if (clickC >= Slave.NATIVE_MEDIUM_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                adsHandler.loadNativeMedium(activity, state, container);
                break;
        }
    }
}
