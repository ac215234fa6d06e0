/*
 * Handles the history screen's toolbar and selection buttons, with the action picked by mode. Mode
 * 0 logs and closes the screen, 1 logs and shows the delete dialog with false, 2 leaves selection
 * mode, 3 toggles it, and any other mode shows the delete dialog with true.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.view.View;
import utils.Extensions;


import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity,int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }

    public final void onClick(View view) {
        int currentMode = this.mode;
        HistoryActivity historyActivity = this.activity;
        switch (currentMode) {
            case 0:
                int backCode = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(historyActivity,"this$0");
                String backEvent = "HISTORY_TOOLBAR_BACK";
                Extensions.logEvent(historyActivity, backEvent);
                historyActivity.finish();
                break;
            case 1:
                int clearCode = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(historyActivity,"this$0");
                String clearEvent = "HISTORY_CLEAR_CHAT";
                Extensions.logEvent(historyActivity, clearEvent);
                historyActivity.showDeleteDialog(false);
                break;
            case 2:
                int cancelCode = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(historyActivity,"this$0");
                // The flag and updateSelectionMode always get the same value, keeping the stored
                // state and the displayed mode in step.
                historyActivity.isSelectionMode = false;
                historyActivity.updateSelectionMode(false);
                break;
            case 3:
                int toggleCode = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(historyActivity,"this$0");
                // Flips selection mode, on to off and off to on, and updates the screen to match.
                if (historyActivity.isSelectionMode) {
                    historyActivity.isSelectionMode = false;
                    historyActivity.updateSelectionMode(false);
                } else {
                    historyActivity.isSelectionMode = true;
                    historyActivity.updateSelectionMode(true);
                }
                break;
            default:
                int deleteCode = HistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(historyActivity,"this$0");
                historyActivity.showDeleteDialog(true);
                break;
        }
    }
}
