package com.google.android.gms.ads;

import android.app.Activity;

/** Stand-in for Google Mobile Ads (not served): the SDK's full-screen ad activity. */
public class AdActivity extends Activity {
}
