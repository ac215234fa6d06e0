package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served): the initialisation status. */
public class InitializationStatus {
}
