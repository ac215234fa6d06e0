package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the error a failed load reports. */
public class LoadAdError extends AdError {
    /** The SDK's code for a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
