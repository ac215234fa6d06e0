package androidx.camera.camera2.internal;

import android.util.Log;

import callbacks.AdLoadCallback;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import java.sql.DriverManager;

/**
 * Shared callback whose behaviour is selected by {@link #c}; {@link #d} holds the captured target.
 */
public final class g1_2 implements AdLoadCallback {
  public final int c;

  public final Object d;

  public g1_2(Object target, int kind) {
    this.c = kind;
    this.d = target;
  }

  /**
   * Kinds other than 0 do nothing.
   */
  public void a() {
    switch (this.c) {
      case 0:
        SplashActivity splashActivity = (SplashActivity) this.d;
        Log.d("Rohan SplashActivity", "openDashboardThroughFullAdsCacheFailed $isBannerLoaded");
        splashActivity.isFullAdsCacheFailed = true;
        GCMPreferences gcmPreferences = splashActivity.gcmPreferences;
        // Both branches require canOpenDashboard. First launch opens the first-launch screen, any
        // other launch the dashboard. gcmPreferences is read without a null check.
        if (gcmPreferences.isFirsttime() && splashActivity.canOpenDashboard) {
          splashActivity.openFirstLaunchScreen();
        }
        GCMPreferences gcmPreferences2 = splashActivity.gcmPreferences;
        if (!gcmPreferences2.isFirsttime() && splashActivity.canOpenDashboard) {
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
