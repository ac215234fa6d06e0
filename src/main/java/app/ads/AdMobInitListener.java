/*
 * Completion callback that AppOpenAdManager passes to MobileAds.initialize; it takes no action
 * when the SDK finishes initializing.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    // The argument is not used.
    public AdMobInitListener(int mode) {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
