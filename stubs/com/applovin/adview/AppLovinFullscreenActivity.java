package com.applovin.adview;

import android.app.Activity;

/** Stand-in for the AppLovin SDK (not served): its full-screen ad activity. */
public class AppLovinFullscreenActivity extends Activity {
}
