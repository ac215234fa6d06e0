package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the global request configuration. */
public class RequestConfiguration {
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
