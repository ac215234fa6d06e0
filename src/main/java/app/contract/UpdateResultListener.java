/*
 * Wraps one arbitrary value. PermissionsContract uses it as a synchronous result, the static
 * factories wrap accessibility collection info, and onSuccess treats it as a Play in-app update
 * callback. In that role the value must be an InAppUpdateManager, which finishes a downloaded
 * update or resumes an immediate update flow already in progress.
 */
package app.contract;

import android.content.IntentSender;
import android.view.accessibility.AccessibilityNodeInfo;

import app.billing.listeners.InAppUpdateManager;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;





public final class UpdateResultListener implements OnSuccessListener {
    /**
     * The type depends on how the object was created, and onSuccess casts it without checking.
     */
    public final Object value;

    public UpdateResultListener(Object obj) {
        this.value = obj;
    }

    public static UpdateResultListener obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new UpdateResultListener(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public static UpdateResultListener obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // The framework's obtain takes hierarchical before selectionMode, so the last two
        // arguments are swapped relative to this method's parameters.
        return new UpdateResultListener(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // The two checks are independent rather than else-if, so both actions can run for the same
        // info.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            ((InAppUpdateManager) this.value).completeUpdate();
        }
        // An update flow is already in progress: resume it.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            InAppUpdateManager updateManager = (InAppUpdateManager) this.value;
            try {
                // The result comes back to the activity under request code 530.
                updateManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, updateManager.activity, 530);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and the update is not retried.
                e.printStackTrace();
            }
        }
    }
}
