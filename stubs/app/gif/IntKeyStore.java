package app.gif;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.example.chatgpt.chat.ui.FeedbackClickListener;

import engine.app.adshandler.UpdateDialogClickListener;
import engine.app.rest.rest_utils.RestUtils;

/**
 * Stand-in for the maker's engine prompts (absent from the repo): the rate-us and update dialogs.
 * The rating goes to the app's FeedbackClickListener, the update buttons to the engine's
 * UpdateDialogClickListener.
 */
public class IntKeyStore {
    public IntKeyStore(int type) {
    }

    /** Shows stars and a submit button; cancelable unless it is a launch prompt. */
    public void showRateDialog(boolean cancelable, Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        Button submit = new Button(activity);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(new FeedbackClickListener(ratingBar, activity, dialog, 1));
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static String getVersion(Context context) {
        return RestUtils.getVersion(context);
    }

    /** A forced update can only be taken or the app left; otherwise it can be put off. */
    public static void showUpdateDialog(Context context, String promptText, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(promptText)
                .setCancelable(false)
                .setPositiveButton("Update", new UpdateDialogClickListener(context, force))
                .setNegativeButton(force ? "Exit" : "Later", new UpdateDialogClickListener(force, context));
        builder.show();
    }
}
