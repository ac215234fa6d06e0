package app.digest;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when one of its buttons is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The button index is ignored, so every button only closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface aDialog, int n) {
        aDialog.dismiss();
    }
}
