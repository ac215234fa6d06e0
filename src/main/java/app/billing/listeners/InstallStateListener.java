/*
 * Receives each install status from the Play update manager and prints it; when the download is
 * finished it calls completeUpdate on the InAppUpdateManager given at construction, which
 * AppUpdateCallback also uses to register the manager's install listener before a flexible update
 * flow.
 */
package app.billing.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager updateManager;

    public InstallStateListener(InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        System.out.println("InAppUpdateManager.onStateUpdate " + installState.installStatus());
        // Only DOWNLOADED completes the update. The next line
        // prints on every update whatever the status.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) this.updateManager.completeUpdate();
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
