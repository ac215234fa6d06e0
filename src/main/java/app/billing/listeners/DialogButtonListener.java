/*
 * Handles clicks on a dialog button in BillingListActivityNew, choosing its outcome from the
 * action code fixed at construction. It either closes the screen or relaunches the whole app, and
 * reads the activity's preferences and context at click time.
 */
package app.billing.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;

public final class DialogButtonListener implements View.OnClickListener {

    public final Dialog dialog;
    public final BillingListActivityNew activity;
    public final int action; // 0 -> close the activity, anything else -> restart the app

    public DialogButtonListener(Dialog dialog, BillingListActivityNew activity, int action) {
        this.dialog = dialog;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        BillingListActivityNew owner;
        Dialog shownDialog;
        Intent launchIntent;

        switch (action) {

            case 0: // cancel the dialog and close the activity
                shownDialog = dialog;
                owner = activity;
                // The dialog is cancelled rather than dismissed, so any OnCancelListener on it
                // also runs; the other branch uses dismiss, which skips that listener.
                shownDialog.cancel();
                owner.finish();
                break;

            default: // restart the app from its launch intent
                shownDialog = dialog;
                owner = activity;
                shownDialog.dismiss();
                GCMPreferences preferences = owner.preferences;
                // Both the boolean and the string first-time values are cleared, so either stored
                // form reads as "not first time" after the restart.
                preferences.setFirstTime(false);
                preferences = owner.preferences;
                preferences.setFirsttimeString("false");
                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // Nothing is then started, although the dialog is already gone and the flags are
                // already cleared.
                launchIntent = owner.getBaseContext().getPackageManager().getLaunchIntentForPackage(owner.getBaseContext().getPackageName());
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so the app
                    // starts fresh at its launch activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    owner.startActivity(launchIntent);
                }

                break;

        }

    }
}
