package com.facebook.ads;

import android.content.Context;

/** Stand-in for Meta Audience Network's initializer (the SDK is not served); it serves no ads. */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // Sets the flag at once and does no SDK setup, whereas Meta's SDK initializes
        // asynchronously.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
