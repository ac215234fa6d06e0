package app.contract;

import android.app.Activity;
import android.content.IntentSender;
import android.view.accessibility.AccessibilityNodeInfo;

import app.billing.listeners.InAppUpdateManager;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;





/**
 * The single value field plays a different role for each interface, so each method casts it to the
 * type its constructor stored.
 */
public final class UpdateResultListener implements OnSuccessListener {
    public final Object value;

    public UpdateResultListener(Object obj) {
        this.value = obj;
    }

    public static UpdateResultListener obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new UpdateResultListener(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public static UpdateResultListener obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // CollectionInfo.obtain takes hierarchical before selectionMode, so the parameters are
        // reordered here.
        return new UpdateResultListener(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }

    @Override
    public final void onSuccess(Object obj) {
        // Both checks run independently, so one AppUpdateInfo can trigger both branches.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // 11: the update has been downloaded
        if (appUpdateInfo.installStatus() == 11) {
            ((InAppUpdateManager) this.value).H();
        }
        // 3: an update flow is already in progress, resume it
        if (appUpdateInfo.updateAvailability() == 3) {
            InAppUpdateManager t7 = (InAppUpdateManager) this.value;
            t7.getClass();
            try {
                ((AppUpdateManager) t7.d).startUpdateFlowForResult(appUpdateInfo, 1, (Activity) t7.f, 530);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, with no retry.
                e.printStackTrace();
            }
        }
    }
}
