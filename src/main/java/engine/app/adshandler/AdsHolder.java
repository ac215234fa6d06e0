package engine.app.adshandler;

import listeners.FullAdsCallback;

/**
 * Keeps a FullAdsCallback in a final field that is set once in the constructor.
 */
public final class AdsHolder {
    public final FullAdsCallback config;

    public AdsHolder(FullAdsCallback config) {
        this.config = config;
    }

}
