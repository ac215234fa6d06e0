package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): a loaded ad's description. */
public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    String getFormat();

    String getWaterfall();
}
