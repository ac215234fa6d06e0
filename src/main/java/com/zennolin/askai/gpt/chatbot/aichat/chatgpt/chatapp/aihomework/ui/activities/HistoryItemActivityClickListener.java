/*
 * Each instance is bound to one action code at construction, and every click logs an event named
 * for that action before acting. The edit path hands the item's two file paths to ResultActivity
 * and sets the activity's editState; the delete path builds the same dialog_delete layout
 * HistoryActivity uses and wires its yes to DeleteClickListener.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import utils.Extensions;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.adshandler.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;



/**
 * Click handler for the history item screen. Code 0 is back, 1 edits the image, 2 shares, and any
 * other value opens the delete confirmation.
 */
public final class HistoryItemActivityClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; HistoryItemActivity passes 0 to 3, so its delete button, code 3, takes
     * the default branch.
     */
    public final int action;
    public final HistoryItemActivity activity;

    public HistoryItemActivityClickListener(HistoryItemActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HistoryItemActivity activity = this.activity;
        switch (action) {
            case 0:
                Extensions.logEvent(activity, "HISTORY_ITEM_TOOLBAR_BACK");
                activity.finish();
                return;
            case 1:
                Extensions.logEvent(activity, "HISTORY_ITEM_EDIT_IMAGE");
                // Set before leaving so that HistoryItemActivity.onResume reloads the edited
                // picture on return.
                activity.editState = true;
                Intent imgIntent = new Intent(activity, ResultActivity.class);
                imgIntent.putExtra("FOR_CROPPED_FILEPATH", activity.outputFilePath);
                imgIntent.putExtra("FOR_ORIGINAL_FILEPATH", activity.originalFilePath);
                // ResultActivity reads this to finish once the crop is saved, instead of showing
                // the scan result again, and passes it on to its ResultFragment.
                imgIntent.putExtra("EDIT_IMAGE_HISTORY_ITEM", true);
                activity.startActivity(imgIntent);
                AdsHelper.getInstance().showFullAds(activity, "HISTORY_ITEM_ACTI_", false);
                return;
            case 2:
                Extensions.logEvent(activity, "HISTORY_ITEM_SHARE");
                // Cleared before the share flow starts. The same flag is cleared before the
                // external more-apps link in the main drawer.
                AppOpenAdsHandler.allowAppOpenAds = false;
                // Shares all questions and answers in a coroutine.
                activity.shareAll();
                return;
            default:
                Extensions.logEvent(activity, "HISTORY_ITEM_DELETE");
                Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
                dialog.setContentView(R.layout.dialog_delete);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The dialog sizes to its layout.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The yes and no views are cast to TextView, so the layout must hold TextViews, or
                // subclasses, at those ids.
                TextView description = (TextView) dialog.findViewById(R.id.description);
                View yesButton = (TextView) dialog.findViewById(R.id.yes);
                View noButton = (TextView) dialog.findViewById(R.id.no);
                // The single-item wording sets this dialog apart from HistoryActivity's
                // selected-count and whole-history texts.
                description.setText(activity.getResources().getString(R.string.description_single_item));
                // "Yes" deletes through code 0. "No" only dismisses; code 1 needs a non-null
                // dialog, which is always the case here.
                yesButton.setOnClickListener(new DeleteClickListener(activity, dialog, 0));
                noButton.setOnClickListener(new DismissClickListener(dialog, 1));
                // The back key closes the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.show();
                return;
        }
    }
}
