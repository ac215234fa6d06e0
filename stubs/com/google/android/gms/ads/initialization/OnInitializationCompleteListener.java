package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served): the initialisation listener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
