/*
 * Handles the two buttons of a dialog shown from MainActivity. Code 0 opens ResultActivity in chat
 * mode and any other code opens VoiceSearchActivity. Each branch logs an event, dismisses the
 * dialog and requests an ad. The flag passed to showAdWithFlag is true only when Slave.ETC_5
 * equals "1".
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.app.Dialog;
import utils.Extensions;
import android.content.Intent;
import android.view.View;

import engine.app.server.v2.Slave;


public final class MainDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;

    public MainDialogClickListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        switch (action) {
            case 0: {
                Extensions.logEvent(activity, "DASHBOARD_MANUAL_CHAT");
                Intent intent = new Intent(activity, ResultActivity.class);
                // ResultActivity receives the boolean extra FOR_CHAT_AI, while the drawer's
                // default branch sends FOR_INSTRUCTION instead.
                intent.putExtra("FOR_CHAT_AI", true);
                activity.startActivity(intent);
                String adsSetting = Slave.ETC_5;
                // The null and length checks come before the equals call. A null value, an empty
                // value or any value other than "1", such as "0", gives the false flag.
                if (adsSetting != null && adsSetting.length() != 0 && Slave.ETC_5.equals("1")) {
                    activity.showAdWithFlag("MAIN_ACTI_", true);
                } else {
                    activity.showAdWithFlag("MAIN_ACTI_", false);
                }
                dialog.dismiss();
                return;
            }
            default: {
                Extensions.logEvent(activity, "DASHBOARD_VOICE_SEARCH");
                activity.startActivity(new Intent(activity, VoiceSearchActivity.class));
                // Here the dialog is dismissed before the ad request, whereas code 0 dismisses it
                // last.
                dialog.dismiss();
                String adsSetting = Slave.ETC_5;
                if (adsSetting != null && adsSetting.length() != 0 && Slave.ETC_5.equals("1")) {
                    activity.showAdWithFlag("MAIN_ACTI_", true);
                } else {
                    activity.showAdWithFlag("MAIN_ACTI_", false);
                }
                return;
            }
        }
    }
}
