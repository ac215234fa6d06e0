package callbacks;

import android.view.View;

import engine.app.enginev4.AdsEnum;

/** Stand-in for the maker's ads engine (absent from the repo): hears a banner or native ad load or fail. */
public interface AdCallback {
    void onAdLoaded(View adView);

    void onAdFailed(AdsEnum providerCode, String errorMessage);
}
