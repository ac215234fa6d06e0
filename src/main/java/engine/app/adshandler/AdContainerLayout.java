/*
 * Supplies a LinearLayout tied to an Activity, which BannerAdListener uses as a fresh wrapper
 * around each loaded rectangle banner.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class AdContainerLayout extends LinearLayout {
    public AdContainerLayout(Activity activity) {
        super(activity);
        LayoutInflater.from(activity);
    }
}
