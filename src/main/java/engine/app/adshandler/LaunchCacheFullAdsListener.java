/*
 * Reacts to the launch-time full ad that is cached during the splash screen. A failure raises the
 * shared counter and asks cacheLaunchFullAd to try again with the same ad id, counter and
 * callback. When an ad loads and the callback is a g1_2 of kind 0, its target SplashActivity is
 * marked as having a loaded ad. If that screen is ready to launch, it moves on to the first-time
 * screen or the dashboard, and the matching queued runnable is removed so the screen is not opened
 * twice. A close only prints a line.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.camera.camera2.internal.g1_2;
import kotlin.jvm.internal.Ref;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import callbacks.AdLoadCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.AppFullAdsListener;

/**
 * Listener for the launch cache full ad. On failure it retries through cacheLaunchFullAd with the
 * same shared state. On load it lets the splash screen move on.
 */
class LaunchCacheFullAdsListener implements AppFullAdsListener {
    public final AdsHelper adsHandler;
    /**
     * May be null, in which case onFullAdLoaded only prints. A non-null value must be a g1_2, or
     * the cast in onFullAdLoaded throws ClassCastException.
     */
    public final AdLoadCallback callback;
    public final Ref.IntRef state;
    public final Activity activity;
    public final String adId;

    public LaunchCacheFullAdsListener(Activity activity, Ref.IntRef state, AdsHelper adsHandler, AdLoadCallback callback, String adId) {
        this.adsHandler = adsHandler;
        this.callback = callback;
        this.state = state;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onFullAdFailed(AdsEnum ads, String message) {
        // The counter is bumped before the retry, so cacheLaunchFullAd sees the advanced value.
        // Every listener sharing this state sees the same counter.
        int attempt = ++state.element;
        // This listener sets no limit on retries; it calls again on every failure.
        adsHandler.cacheLaunchFullAd(activity, adId, state, callback);
        Log.v("AHandler", "NewEngine " + "loadLaunchCacheFullAds onAdFailed " + attempt + " " + ads + " msg " + message);
    }

    @Override
    public final void onFullAdLoaded() {
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            g1_2 dashboardCallback = (g1_2) callback;
            // Only case 0 acts, and it expects a SplashActivity in target. Other values do nothing.
            switch (dashboardCallback.kind) {
                case 0: {
                    SplashActivity splash = (SplashActivity) dashboardCallback.target;
                    // Set before the checks so the splash records the loaded ad even when it is
                    // not yet ready to launch.
                    splash.fullAdLoaded = true;
                    GCMPreferences preferences = splash.preferences;
                    // On first run, open the first-time screen and remove the queued
                    // firstTimeRunnable so it does not run after the screen was opened here.
                    if (preferences != null && preferences.isFirsttime() && splash.readyToLaunch) {
                        splash.openFirstTimeScreen();
                        // Removal is wrapped so that an exception is printed and the rest of the
                        // method still runs. The first-time screen has already been opened by this
                        // point.
                        try {
                            Handler handler = splash.firstTimeHandler;
                            if (handler != null) {
                                handler.removeCallbacks(splash.firstTimeRunnable);
                            }
                        } catch (Exception e) {
                            System.out.println("exception splash 1 " + e);
                        }
                    }
                    // Example: with preferences present, isFirsttime false and readyToLaunch true,
                    // the branch above is skipped and the one below opens the dashboard. With
                    // readyToLaunch false, neither opens and only fullAdLoaded records the load.
                    GCMPreferences currentPreferences = splash.preferences;
                    Boolean firstTime;
                    if (currentPreferences != null) {
                        firstTime = currentPreferences.isFirsttime();
                    } else {
                        firstTime = null;
                    }
                    // For a returning user, open the dashboard and remove the queued
                    // dashboardRunnable so it does not run as well. Null preferences count as
                    // not the first run, as above.
                    if ((firstTime == null || !firstTime) && splash.readyToLaunch) {
                        // The outer try also covers openDashboard, so if it throws, the exception
                        // is printed and the handler removal is skipped.
                        try {
                            System.out.println("SplashActivity.openDashboardThroughBannerLoaded 002");
                            splash.openDashboard();
                            try {
                                Handler handler = splash.dashboardHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(splash.dashboardRunnable);
                                }
                            } catch (Exception e) {
                                System.out.println("exception splash 1 " + e);
                            }
                        } catch (Exception e) {
                            System.out.println("exception splash 1 " + e);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Printed on every load, whether or not a callback was present.
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
    }

    @Override
    public final void onFullAdClosed() {
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
    }
}
