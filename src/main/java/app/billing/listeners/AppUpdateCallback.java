package app.billing.listeners;

import android.content.IntentSender;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import updatelistener.UpdateListener;

public final class AppUpdateCallback implements OnFailureListener, OnSuccessListener {
    public final UpdateListener updateListener;
    public final InAppUpdateManager updateManager;

    public AppUpdateCallback(InAppUpdateManager updateManager, UpdateListener updateListener) {
        this.updateManager = updateManager;
        this.updateListener = updateListener;
    }

    @Override
    public final void onFailure(Exception ex) {
        System.out.println("InAppUpdateManager.onFailure " + ex.getMessage());
        ((MainActivity) this.updateListener).handleAppLaunch();
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        System.out.println("InAppUpdateManager.onSuccess " + appUpdateInfo.updateAvailability());
        // Any other availability continues the normal launch, and updateListener must be a
        // MainActivity.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // A flexible update is tried first. The install listener is
            // registered before the flow starts, so the DOWNLOADED status is not missed.
            boolean flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
            InAppUpdateManager manager = this.updateManager;
            if (flexibleAllowed) {
                manager.appUpdateManager.registerListener(manager.installStateListener);
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, manager.activity, /*reqcode*/ 530);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    manager.completeUpdate();
                    return;
                }
            }
            // If an immediate update is not allowed either, or its flow throws,
            // the launch goes on without the update.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, manager.activity, /*reqcode*/ 530);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
            ((MainActivity) this.updateListener).handleAppLaunch();
        } else ((MainActivity) this.updateListener).handleAppLaunch();
    }
}
