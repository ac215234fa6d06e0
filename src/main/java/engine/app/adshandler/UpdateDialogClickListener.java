/*
 * Button handler for an update dialog. Type 0 opens Slave.UPDATES_appurl in an ACTION_VIEW intent
 * and then cancels the dialog; type 1 only cancels it. In both cases finishActivity closes the
 * context, which must then be an Activity, or the cast throws ClassCastException.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import engine.app.server.v2.Slave;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;
    public final boolean finishActivity;

    /**
     * The two constructors differ only in argument order, which picks type 0 (open the update URL)
     * or type 1 (dismiss only).
     */
    public UpdateDialogClickListener(Context context, boolean finishActivity) {
        this.type = 0;
        this.context = context;
        this.finishActivity = finishActivity;
    }

    public UpdateDialogClickListener(boolean finishActivity, Context context) {
        type = 1;
        this.finishActivity = finishActivity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse(Slave.UPDATES_appurl));
            context.startActivity(callIntent);
            dialog.cancel();
            if (finishActivity) {
                ((Activity) context).finish();
            }
            break;
            default:
            dialog.cancel();
            if (finishActivity) {
                ((Activity) context).finish();
            }
            break;
        }
    }
}
