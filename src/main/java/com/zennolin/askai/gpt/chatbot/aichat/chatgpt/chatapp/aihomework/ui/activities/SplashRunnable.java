/*
 * Timed steps of SplashActivity that decide when to leave the splash screen, one step per integer
 * code, reading the activity's flags isInitDone and isDelayOver and its preferences. Code 0 opens
 * the dashboard through the full ad, and code 1 opens it through the banner path. Any other code
 * marks the delay over, then picks the banner path on a first run or the full-ad path otherwise,
 * but only once init is done.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.os.Handler;

import engine.app.fcm.GCMPreferences;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (action) {
            case 0:
                System.out.println((Object) "NewEngine SplashActivityV3.onCacheFullAd");
                activity.openDashboardThroughFullAd();
                return;
            case 1: {
                System.out.println((Object) "SplashActivity.openDashboardThroughBannerLoaded 0099");
                GCMPreferences preferences = activity.preferences;
                // Runs the banner path unless the delay is over and init is done on a non-first
                // run. For example, isFirsttime false, isInitDone true and isDelayOver true skip
                // it, while null preferences leave the decision to the two flags.
                if ((preferences != null && preferences.isFirsttime()) || !activity.isInitDone || !activity.isDelayOver) {
                    activity.openDashboardThroughBannerLoaded();
                }
                return;
            }
            default: {
                activity.isDelayOver = true;
                GCMPreferences preferences = activity.preferences;
                // checkNotNull throws if preferences is null, so this branch needs them set before
                // it runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
                if (preferences.isFirsttime() && activity.isInitDone) {
                    activity.openDashboardThroughBannerLoaded();
                    try {
                        Handler handler = activity.bannerHandler;
                        if (handler != null) {
                            // After navigating, removes any queued bannerRunnable from
                            // bannerHandler, and an exception here is only printed.
                            handler.removeCallbacks(activity.bannerRunnable);
                        }
                    } catch (Exception e) {
                        String message = "exception splash 1 " + e;
                        System.out.println((Object) message);
                    }
                }
                // The two checks need opposite isFirsttime results. With init done, exactly one
                // path runs when isFirsttime answers the same both times. With init not done,
                // neither runs and only isDelayOver is set.
                GCMPreferences currentPreferences = activity.preferences;
                kotlin.jvm.internal.Intrinsics.checkNotNull(currentPreferences);
                if (!currentPreferences.isFirsttime() && activity.isInitDone) {
                    activity.openDashboardThroughFullAd();
                    try {
                        Handler handler = activity.fullAdHandler;
                        if (handler != null) {
                            handler.removeCallbacks(activity.fullAdRunnable);
                        }
                    } catch (Exception e) {
                        String message = "exception splash 1 " + e;
                        System.out.println((Object) message);
                    }
                }
                return;
            }
        }
    }
}
