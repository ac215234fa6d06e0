/*
 * Finishes the exit-ads activity whenever its dialog is dismissed, so closing the dialog by any
 * means also closes the screen.
 */
package app.minenor;

import android.app.Activity;
import android.content.DialogInterface;

import engine.app.exitapp.ExitAdsType2Activity;

public final class MineNorDismissListener implements DialogInterface.OnDismissListener {

    public final ExitAdsType2Activity activity;
    
    public MineNorDismissListener(
            ExitAdsType2Activity activity) {

        this.activity = activity;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");        
        activity.finish();
    }
}
