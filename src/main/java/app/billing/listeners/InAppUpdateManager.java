/*
 * Carries one in-app update's state: the activity and request code are fixed at construction,
 * while appUpdateManager and installStateListener are public fields assigned afterwards.
 */
package app.billing.listeners;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * The dashboard's in-app update: the Play AppUpdateManager, the install listener and the activity
 * the update flow starts from.
 */
public final class InAppUpdateManager {
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public final Activity activity;
    public final int requestCode;

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** A flexible update is downloaded: install it, which restarts the app. */
    public final void completeUpdate() {
        if (installStateListener != null) {
            // Because the listener is unregistered before completeUpdate, no further install-state
            // callbacks reach it.
            appUpdateManager.unregisterListener(installStateListener);
        }
        // appUpdateManager must have been assigned by now, or this throws NullPointerException.
        appUpdateManager.completeUpdate();
    }
}
