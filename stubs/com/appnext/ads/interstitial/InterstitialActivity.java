package com.appnext.ads.interstitial;

import android.app.Activity;

/** Stand-in for the Appnext SDK (not served): its interstitial activity. */
public class InterstitialActivity extends Activity {
}
