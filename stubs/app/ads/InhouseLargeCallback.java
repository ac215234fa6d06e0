package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads2.AdResponseCallback;
import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import inhouse.InhouseAds;

/**
 * Stand-in for the maker's in-house ads (absent from the repo): hears the in-house ad server's
 * answer. No campaign can be rendered here, so any answer ends in the listener's onAdFailed.
 */
public class InhouseLargeCallback implements AdResponseCallback {
    private final AdCallback listener;

    public InhouseLargeCallback(InhouseAds inhouseAds, Activity activity, LinearLayout layout, ViewGroup.LayoutParams params, AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int request, Object response) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No campaign");
    }

    @Override
    public void onFailure(int request, String errorMessage) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, errorMessage);
    }
}
