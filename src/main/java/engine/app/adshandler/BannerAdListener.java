/*
 * Receives the load result of one banner request and either places the loaded view in a container
 * or retries with the next provider. A shared Ref.IntRef holds the provider index, so each retry
 * listener built from this one reads and advances the same counter. The adType set by the
 * constructor picks the flow. Type 0 handles rectangle banners and retries through AdsManager.
 * Type 1 handles top banners, and any other value handles large banners; both retry through
 * AdsHelper.
 */
package engine.app.adshandler;

import android.util.Log;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;
import kotlin.jvm.internal.Ref;
import adsmanager.AdsManager;
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.Slave;

public final class BannerAdListener implements AdCallback {
    public final Ref.IntRef state;
    public final ViewGroup container;
    public final Activity activity;
    public final AdsHelper adsHandler;
    public final String placementKey;
    public final int adType;

    /**
     * Rectangle-banner constructor: adType is fixed at 0, and onAdFailed uses this constructor to
     * build each rectangle retry listener.
     */
    public BannerAdListener(Activity activity, ViewGroup container, Ref.IntRef state,
                            AdsHelper adsHandler, String placementKey) {
        adType = 0;
        this.adsHandler = adsHandler;
        this.state = state;
        this.activity = activity;
        this.container = container;
        this.placementKey = placementKey;
    }

    /**
     * Constructor for any adType: 1 selects the top-banner flow, and every other non-zero value
     * selects the large-banner flow.
     */
    public BannerAdListener(AdsHelper adsHandler, ViewGroup container,
                            Ref.IntRef state, Activity activity, String placementKey, int adType) {
        this.adType = adType;
        this.adsHandler = adsHandler;
        this.container = container;
        this.state = state;
        this.activity = activity;
        this.placementKey = placementKey;
    }

    @Override
    public final void onAdLoaded(View bannerAdView) {
        switch (adType) {
            case 0:
                // state.element indexes RECTANGLE_BANNER_providers, so a value past the end throws
                // IndexOutOfBoundsException. For the "ApplovinMax_Mediation_Banner_Rect" provider
                // nothing is attached here.
                if (!Slave.RECTANGLE_BANNER_providers.get(state.element).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                    AdContainerLayout containerLayout = new AdContainerLayout(activity);
                    // The wrapper is stored on the AdsHelper, so its cachedView points at the
                    // latest rectangle banner loaded through this path.
                    adsHandler.cachedView = containerLayout;

                    containerLayout.removeAllViews();
                    adsHandler.cachedView.addView(bannerAdView);

                    // Clearing the container first leaves only one banner in it when a retry or
                    // reload lands in the same container.
                    container.removeAllViews();
                    container.addView(adsHandler.cachedView);
                }

                break;
            // Top and large banners skip the wrapper, and nothing is added when no container was
            // passed.
            case 1:
                if (container != null) {
                    container.removeAllViews();
                    container.addView(bannerAdView);
                }
                break;
            default:
                if (container != null) {
                    container.removeAllViews();
                    container.addView(bannerAdView);
                }
        }
    }

    @Override
    public final void onAdFailed(AdsEnum providerCode, String errorMessage) {
        switch (adType) {
            case 0:
                // Example: state.element at 0 becomes 1, so the retry asks for the provider at index 1.
                int clickCnt = state.element + 1;
                Log.d("AHandler", new StringBuilder("NewEngine getNewBannerRectangle onAdFailed ")
                        .append(clickCnt).append(" ").append(providerCode).append(" msg ").append(errorMessage).toString());
                // Writing the count back into the shared counter makes the next listener, and any
                // later failure, continue from the new index.
                state.element = clickCnt;
                Slave.RECTANGLE_BANNER_providers.size();

                // retry the rectangle banner with the next provider
                AdsManager.getInstance();
                int providerIndex = state.element;
                // The retry always gets a new adType 0 listener that shares this counter,
                // container, helper and placement key.
                AdsManager.loadRectangleBanner(activity, placementKey, providerIndex,
                        new BannerAdListener(activity, container, state, adsHandler, placementKey));
                break;
            case 1:
                int clickCnt1 = state.element + 1;
                Log.d("AHandler", new StringBuilder("NewEngine getNewBannerHeader onAdFailed ")
                        .append(clickCnt1).append(" ").append(providerCode).append(" msg ").append(errorMessage).toString());
                state.element = clickCnt1;
                // Example: with two top providers, a failure at index 1 gives 2, which reaches the
                // size, so the container is set to GONE; loadTopBanner is still called with that
                // index.
                if (clickCnt1 >= Slave.TOP_BANNER_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                adsHandler.loadTopBanner(activity, placementKey, state, container);
                break;
            default:
                int clickCount = state.element + 1;
                Log.d("AHandler", new StringBuilder("NewEngine getNewBannerLarge onAdFailed ")
                        .append(clickCount).append(" ").append(providerCode).append(" msg ").append(errorMessage).toString());
                state.element = clickCount;
                if (clickCount >= Slave.LARGE_BANNER_providers.size()) {
                    container.setVisibility(View.GONE);
                }
                adsHandler.loadLargeBanner(activity, placementKey, state, container);
                break;
        }
    }
}
