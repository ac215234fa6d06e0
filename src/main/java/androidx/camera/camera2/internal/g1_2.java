package androidx.camera.camera2.internal;

import android.util.Log;

import callbacks.AdLoadCallback;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import java.sql.DriverManager;
import java.util.concurrent.CancellationException;

/**
 * Shared callback whose behaviour is selected by {@link #c}; {@link #d} holds the captured target.
 */
public final class g1_2 implements v.d_2, AdLoadCallback {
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

  @Override
  public void i(Throwable th) {
    switch (this.c) {
      case 0:
        // The session is stopped under lock a. A failure in state ordinal 3, 5 or 6 then calls
        // b(), while cancellation never does.
        synchronized (((i1_2) this.d).a) {
          ((m2_2) ((i1_2) this.d).e.d).stop();
          int ordinal = ((i1_2) this.d).l.ordinal();
          if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && !(th instanceof CancellationException)) {
            androidx.camera.core.impl.utils.q_2.P("CaptureSession",
                "Opening session with fail " + ((i1_2) this.d).l, th);
            ((i1_2) this.d).b();
          }
          return;
        }
      default:
        i2_2 captureSession = (i2_2) this.d;
        // q() runs before b.g is told about this session.
        captureSession.q();
        captureSession.b.g(captureSession);
        return;
    }
  }

  @Override
  public void onSuccess(Object obj) {
    // Nothing to do once the future completes.
  }
}
