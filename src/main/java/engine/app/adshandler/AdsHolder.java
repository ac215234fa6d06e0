/*
 * Holds one FullAdsCallback reference that cannot be reassigned after construction.
 */
package engine.app.adshandler;

import callback.FullAdsCallback;

public final class AdsHolder {
    public final FullAdsCallback config;

    /**
     * A null callback is stored as given, without any check.
     */
    public AdsHolder(FullAdsCallback config) {
        this.config = config;
    }

}
