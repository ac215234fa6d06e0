package app.billing.listeners;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * The dashboard's in-app update: d holds the Play AppUpdateManager, e the install listener and f
 * the activity the update flow starts from.
 */
public final class InAppUpdateManager {
    public Object d;
    public Object e;
    public final Object f;
    public final int requestCode;

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.f = activity;
        this.requestCode = requestCode;
    }

    /** A flexible update is downloaded: install it, which restarts the app. */
    public final void H() {
        AppUpdateManager manager = (AppUpdateManager) d;
        if (e != null) {
            manager.unregisterListener((InstallStateUpdatedListener) e);
        }
        manager.completeUpdate();
    }
}
