/*
 * Handles a dialog button according to actionType. Values 0 and 1 delegate to the AdsCounter first
 * and second option handlers. Value 2 or any other value opens the update URL from
 * Slave.UPDATES_appurl, after turning off AppOpenAdsHandler.allowAppOpenAds.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final AdsCounter dialogHelper;
    public final Context context;

    public UpdateDialogClickListener(AdsCounter dialogHelper, Context context, int actionType) {
        this.actionType = actionType;
        this.dialogHelper = dialogHelper;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                dialogHelper.handleFirstOption(context);
                break;

            case 1:
                dialogHelper.handleSecondOption(context);
                break;

            case 2:
            default:
                String updatesAppUrl = Slave.UPDATES_appurl;
                // This cast needs the context to be an Activity; any other Context type throws
                // ClassCastException here, before the flag is changed.
                Activity activity = (Activity) context;
                AppOpenAdsHandler.allowAppOpenAds = false;
                try {
                    // If no app can handle the update URL, the Play Store web page for this app's
                    // package is opened instead. Only ActivityNotFoundException from the first
                    // attempt is caught.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updatesAppUrl)));
                } catch (ActivityNotFoundException e) {
                    // Fall back to the Play Store web page of this app
                    String packageName = activity.getPackageName();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
        }
    }
}
