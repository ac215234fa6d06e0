package com.appnext.nativeads;

/** Stand-in for the Appnext SDK (not served): a loaded native ad. */
public class NativeAd {
    private String adTitle;

    /**
     * Always null here, unlike a loaded Appnext ad.
     */
    public String getAdTitle() {
        return adTitle;
    }
}
