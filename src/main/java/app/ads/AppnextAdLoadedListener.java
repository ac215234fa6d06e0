/*
 * Handles an Appnext ad load by printing the listener and calling its onFullAdLoaded; the banner
 * id and creative type passed in are ignored.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import engine.app.listener.AppFullAdsListener;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    public final AppFullAdsListener listener;

    public AppnextAdLoadedListener(AppFullAdsListener appFullAdsListener) {
        this.listener = appFullAdsListener;
    }

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
        System.out.println("AppNextAdsUtils.getOnAdLoaded " + listener);
        this.listener.onFullAdLoaded();
    }
}
