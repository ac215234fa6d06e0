/*
 * Reacts to a failed full-page ad cache by moving the splash activity held in target to its next
 * screen; only kind 0 does anything.
 */
package androidx.camera.camera2.internal;

import android.util.Log;

import callbacks.AdLoadCallback;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import java.sql.DriverManager;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} holds the
 * captured target.
 */
public final class g1_2 implements AdLoadCallback {
  /**
   * Only 0 is handled; any other value makes onFullAdsCacheFailed a no-op.
   */
  public final int kind;

  public final Object target;

  public g1_2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Marks the failure on the activity, then opens the first-launch screen or the dashboard
   * depending on the first-time flag, each only when canOpenDashboard is set.
   */
  public void onFullAdsCacheFailed() {
    switch (this.kind) {
      case 0:
        SplashActivity splashActivity = (SplashActivity) this.target;
        Log.d("Rohan SplashActivity", "openDashboardThroughFullAdsCacheFailed $isBannerLoaded");
        splashActivity.isFullAdsCacheFailed = true;
        GCMPreferences gcmPreferences = splashActivity.gcmPreferences;
        if (gcmPreferences.isFirsttime() && splashActivity.canOpenDashboard) {
          splashActivity.openFirstLaunchScreen();
        }
        GCMPreferences gcmPreferences2 = splashActivity.gcmPreferences;
        if (!gcmPreferences2.isFirsttime() && splashActivity.canOpenDashboard) {
          // Errors from opening the dashboard are printed and logged, not rethrown.
          try {
            splashActivity.openDashboard();
          } catch (Exception e2) {
            e2.printStackTrace();
            DriverManager.println("Rohan SplashActivity exception splash 1 $e");
          }
        }
        return;
      default:
        return;
    }
  }
}
