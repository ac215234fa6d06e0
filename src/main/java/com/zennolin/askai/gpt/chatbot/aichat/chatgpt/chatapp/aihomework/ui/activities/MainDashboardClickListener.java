/*
 * Routes dashboard clicks on MainActivity by an integer code fixed at construction, so each
 * listener serves one button. Code 0 logs an event and opens the billing page. Codes 1 and 2 log
 * the same scan event and open the camera. Codes 3 and 4 show the ask dialog, and any other code
 * opens HistoryActivity and then requests a full-screen ad.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.Intent;
import utils.Extensions;
import android.view.View;

import engine.app.adshandler.AdsHelper;


public final class MainDashboardClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainDashboardClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                Extensions.logEvent(activity, "DASHBOARD_PREMIUM");
                AdsHelper.getInstance();
                AdsHelper.openBillingPage(activity, "DASHBOARD_NAVIGATION_PREMIUM");
                return;
            case 1:
                Extensions.logEvent(activity, "DASHBOARD_SCAN_BUTTON");
                activity.openCamera();
                return;
            case 2:
                Extensions.logEvent(activity, "DASHBOARD_SCAN_BUTTON");
                activity.openCamera();
                return;
            case 3:
                activity.showAskDialog();
                return;
            case 4:
                activity.showAskDialog();
                return;
            default:
                // Unlike codes 0 to 4, this branch logs no event.
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                AdsHelper.getInstance().showFullAds(activity, "MAIN_ACTI_", false);
                return;
        }
    }
}
