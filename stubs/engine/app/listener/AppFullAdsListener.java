package engine.app.listener;

import engine.app.enginev4.AdsEnum;

/** Stand-in for the maker's ads engine (absent from the repo): hears a full-screen ad load, fail and close. */
public interface AppFullAdsListener {
    void onFullAdFailed(AdsEnum ads, String message);

    void onFullAdLoaded();

    void onFullAdClosed();
}
