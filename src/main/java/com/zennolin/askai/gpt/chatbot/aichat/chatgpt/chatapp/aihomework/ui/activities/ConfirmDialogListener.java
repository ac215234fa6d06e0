/*
 * Handles confirm-dialog buttons for two screens, and the argument order of the constructor sets
 * the mode. Mode 0 serves HistoryActivity: the dialog closes, then either the selected items are
 * deleted or, if the list holds items, all of them. Mode 1 serves ResultFragment: the dialog
 * closes, the remaining prompt count in GCMPreferences rises by one, and the fragment goes on
 * along its confirmed or declined path.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import android.util.Log;
import android.view.View;


import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ListHolder;

import engine.app.fcm.GCMPreferences;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;



public final class ConfirmDialogListener implements View.OnClickListener {

    // Define a property to hold the activity instance
    public final Object target;

    public final Dialog dialog;

    public final int mode;

    /**
     * In mode 0, true deletes the selected items and false deletes all of them; in mode 1 it
     * chooses between proceedConfirmed and proceedDeclined.
     */
    public final boolean confirmed;

    /**
     * Each constructor stores the target type that its mode's cast in onClick expects.
     */
    public ConfirmDialogListener(Dialog dialog, boolean confirmed, HistoryActivity activity) {
    this.mode=0;
        this.dialog = dialog;
        this.confirmed = confirmed;
        this.target = activity;
    }

    public ConfirmDialogListener(Dialog dialog, ResultFragment activity,boolean confirmed) {
        this.mode=1;
        this.dialog = dialog;
        this.target = activity;
        this.confirmed = confirmed;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                HistoryActivity activity = (HistoryActivity) target;
                int i = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissed before any work, so the dialog closes whichever branch follows.
                dialog.dismiss();
                if (confirmed) {
                    activity.deleteSelected();
                } else {
                    ListHolder listHolder = activity.singletonList;
                    if (listHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("singletonList");
                        throw null;
                    } else if (listHolder.items != null && listHolder.items.size() != 0) {
                        ListHolder listHolder2 = activity.singletonList;
                        if (listHolder2 != null) {
                            ArrayList items = listHolder2.items;
                            // Logs the count before deleteAll runs, for example "totalSize 12" for
                            // twelve items.
                            Log.d("TAG", "deleteAllItems: >>> totalSize " + String.valueOf(items != null ? Integer.valueOf(items.size()) : null));
                            activity.deleteAll();
                            activity.onAllItemsDeleted();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("singletonList");
                            throw null;
                        }
                    }
                }
                break;
            default:
                ResultFragment fragment = (ResultFragment) target;
                int flag = ResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();

                // Access the gcmPreferences instance from the fragment
                GCMPreferences gcmPreferences = fragment.gcmPreferences;
                if (gcmPreferences != null) {
                    // Runs for both buttons, before either proceed call; a count of 2 becomes 3.
                    gcmPreferences.setRemainingInAppPromptLimitCount(gcmPreferences.getRemainingInAppPromptLimitCount() + 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("gcmPreferences");
                    throw null;
                }

                if (confirmed) {
                    fragment.proceedConfirmed();
                } else {
                    fragment.proceedDeclined();
                }
                break;

        }
    }
}
