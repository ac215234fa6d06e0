package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): an ad request; no ad server answers it. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
