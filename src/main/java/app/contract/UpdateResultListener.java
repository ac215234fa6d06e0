package app.contract;

import android.app.Activity;
import android.content.IntentSender;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.h_2;

import callback.ResetListener;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.connection.l_2;

import network.KeepAliveDefaults;

import kotlin.jvm.internal.Intrinsics;

/**
 * The single value field plays a different role for each interface, so each method casts it to the
 * type its constructor stored.
 */
public final class UpdateResultListener implements ResetListener, OnSuccessListener, AppLovinAdClickListener {
    public final Object value;

    public UpdateResultListener(Object obj) {
        this.value = obj;
    }

    public UpdateResultListener() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // Holds an l_2 built with KEEP_ALIVE measured in minutes; onSuccess would fail its cast on
        // an instance made here.
        this.value = new l_2(KeepAliveDefaults.KEEP_ALIVE, timeUnit);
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
    public final void onReset() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Both checks run independently, so one AppUpdateInfo can trigger both branches.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // 11: the update has been downloaded
        if (appUpdateInfo.installStatus() == 11) {
            ((h_2) this.value).H();
        }
        // 3: an update flow is already in progress, resume it
        if (appUpdateInfo.updateAvailability() == 3) {
            h_2 t7 = (h_2) this.value;
            t7.getClass();
            try {
                ((AppUpdateManager) t7.d).startUpdateFlowForResult(appUpdateInfo, 1, (Activity) t7.f, 530);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, with no retry.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        System.out.println("AppLovinAdsProvider.adClicked");
    }
}
