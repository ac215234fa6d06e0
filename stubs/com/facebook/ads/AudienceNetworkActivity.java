package com.facebook.ads;

import android.app.Activity;

/** Stand-in for Meta Audience Network (not served): its full-screen ad activity. */
public class AudienceNetworkActivity extends Activity {
}
