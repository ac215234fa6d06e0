package app.billing.listeners;

import android.app.Activity;
import android.content.IntentSender;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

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
        // Availability 2 is UpdateAvailability.UPDATE_AVAILABLE. Every other value continues the
        // normal launch, and updateListener must be a MainActivity.
        if (appUpdateInfo.updateAvailability() == 2) {
            // Type 0 is AppUpdateType.FLEXIBLE and is tried first. The install listener is
            // registered before the flow starts, so the DOWNLOADED status is not missed.
            boolean flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(0);
            InAppUpdateManager manager = this.updateManager;
            if (flexibleAllowed) {
                ((AppUpdateManager) manager.d).registerListener((InstallStateUpdatedListener) manager.e);
                try {
                    ((AppUpdateManager) manager.d).startUpdateFlowForResult(appUpdateInfo, 0, (Activity) manager.f, /*reqcode*/ 530);
                    return;
                } catch (IntentSender.SendIntentException ex2) {
                    ex2.printStackTrace();
                    manager.H();
                    return;
                }
            }
            // Type 1 is AppUpdateType.IMMEDIATE. If it is not allowed either, or its flow throws,
            // the launch goes on without the update.
            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                try {
                    ((AppUpdateManager) manager.d).startUpdateFlowForResult(appUpdateInfo, 1, (Activity) manager.f, /*reqcode*/ 530);
                    return;
                } catch (IntentSender.SendIntentException ex22) {
                    ex22.printStackTrace();
                }
            }
            ((MainActivity) this.updateListener).handleAppLaunch();
        } else ((MainActivity) this.updateListener).handleAppLaunch();
    }
}
