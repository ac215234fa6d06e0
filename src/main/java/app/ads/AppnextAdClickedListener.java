/*
 * Handles Appnext ad clicks by only printing a line to standard output.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

//// ---- appnext onclicked
public final class AppnextAdClickedListener implements OnAdClicked {
    @Override
    public void adClicked() {
        System.out.println("AppNextAdsUtils.getOnAdClicked ");
    }
}
