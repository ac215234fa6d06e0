package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** Stand-in for AppLovin MAX (not served): a native ad's view, inflated from its binder's layout. */
public class MaxNativeAdView extends FrameLayout {
    /**
     * Only inflates; MAX also binds the binder's views.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
