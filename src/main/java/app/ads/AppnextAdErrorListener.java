/*
 * Handles an Appnext ad loading error by printing the message. When notifyListener is true it also
 * reports the error to the listener as FULL_ADS_APPNEXT.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public final class AppnextAdErrorListener implements OnAdError {
    /**
     * When false, the error is only printed.
     */
    public final boolean notifyListener;
    public final AppFullAdsListener listener;

    public AppnextAdErrorListener(boolean notifyListener, AppFullAdsListener appFullAdsListener) {
        this.notifyListener = notifyListener;
        this.listener = appFullAdsListener;
    }

    @Override
    public final void adError(String errorMsg) {
        System.out.println("AppNextAdsUtils.getOnAdError " + errorMsg);

        if (notifyListener) {
            this.listener.onFullAdFailed(AdsEnum.FULL_ADS_APPNEXT, errorMsg);
        }
    }
}
