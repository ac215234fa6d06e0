/*
 * Handles a dialog button by dismissing the dialog; buttonAction 0, 1 and any other value all take
 * this same path.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int buttonAction;

    public DialogDismissListener(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (buttonAction) {
            case 0:
            case 1:
            default:
                dialog.dismiss();
                break;
        }
    }
}
