/*
 * When an Appnext full-screen ad closes, this handler optionally starts loading the next ad
 * through AppNextHelper with the same context, placement and listener. It then tells the listener
 * that the ad closed.
 */
package app.ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import engine.app.listener.AppFullAdsListener;

public final class AppnextAdClosedListener implements OnAdClosed {

    public final AppNextHelper helper;
    public final boolean skipReload;
    public final Context context;
    public final String placement;
    public final AppFullAdsListener listener;

    public AppnextAdClosedListener(AppNextHelper appNextHelper, boolean skipReload, Context context, String placementId, AppFullAdsListener appFullAdsListener) {
        this.helper = appNextHelper;
        this.skipReload = skipReload;
        this.context = context;
        this.placement = placementId;
        this.listener = appFullAdsListener;
    }

    @Override
    public void onAdClosed() {
        // The reload is started before onFullAdClosed, so by the time the listener hears of the
        // close, the next load is already under way.
        if (!skipReload) {
            helper.loadFullAds(context, placement, listener, false, skipReload);
        }
        System.out.println("AppNextAdsUtils.getOnAdClosed " + listener);
        listener.onFullAdClosed();
    }
}
