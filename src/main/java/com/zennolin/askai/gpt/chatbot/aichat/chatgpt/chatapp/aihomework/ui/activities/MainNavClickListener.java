/*
 * Handles the toolbar and navigation-drawer items of MainActivity, with one listener per item
 * chosen by an integer code. Codes 1 to 7 each log their own event and then rate, share, open the
 * more-apps link, send feedback, show the about page, open the language screen or open history.
 * The default branch logs nothing and opens ResultActivity. The binding is held so that each
 * branch can reach drawerLayout. Codes 6, 7 and the default then ask AdsHelper for a full-screen
 * ad.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.Intent;
import utils.Extensions;
import android.net.Uri;
import android.view.View;

import com.application.appsrc.activity.LanguageActivity;

import databinding.ActivityMainBinding;

import engine.app.adshandler.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;


import app.gif.IntKeyStore;
import androidx.core.view.GravityCompat;
import utils.AppUtils;

public final class MainNavClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final ActivityMainBinding binding;

    public MainNavClickListener(MainActivity activity, ActivityMainBinding binding, int action) {
        this.action = action;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Fixes the code at 8, which no case matches, so these clicks take the default branch that
     * opens ResultActivity with FOR_INSTRUCTION.
     */
    public MainNavClickListener(ActivityMainBinding binding, MainActivity activity) {
        this.action = 8;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityMainBinding binding = this.binding;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                Extensions.logEvent(activity, "DASHBOARD_TOOLBAR_NAVIGATION");
                // Only code 0 opens the drawer. Every other branch closes it before acting.
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 1:
                Extensions.logEvent(activity, "DASHBOARD_NAVIGATION_RATE_US");
                binding.drawerLayout.closeDrawers();
                new IntKeyStore(23).showRateDialog(true, activity);
                return;
            case 2:
                Extensions.logEvent(activity, "DASHBOARD_NAVIGATION_SHARE_APP");
                binding.drawerLayout.closeDrawers();
                new AppUtils().shareApp(activity);
                return;
            case 3:
                Extensions.logEvent(activity, "DASHBOARD_MORE_APP");
                binding.drawerLayout.closeDrawers();
                // App-open ads are switched off before leaving for the external link, and the flag
                // is not restored in this listener.
                AppOpenAdsHandler.allowAppOpenAds = false;
                try {
                    // Any exception from parsing MOREAPP_moreurl or starting the activity, such as
                    // no app handling the view intent, is caught and only printed, so the click
                    // fails quietly.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.MOREAPP_moreurl));
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task rather than on top
                    // of MainActivity's stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                Extensions.logEvent(activity, "DASHBOARD_FEEDBACK");
                binding.drawerLayout.closeDrawers();
                AppUtils.sendFeedback(activity);
                return;
            case 5:
                Extensions.logEvent(activity, "DASHBOARD_ABOUT_US");
                binding.drawerLayout.closeDrawers();
                AdsHelper.getInstance();
                // showAboutUsPage supplies the target activity class, so DataHubConstant decides
                // which screen opens, not this listener.
                activity.startActivity(new Intent(activity, new DataHubConstant(activity).showAboutUsPage()));
                return;
            case 6:
                Extensions.logEvent(activity, "DASHBOARD_NAVIGATION_LANGUAGE");
                binding.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                AdsHelper.getInstance().showFullAds(activity, "MAIN_ACTI_", false);
                return;
            case 7:
                Extensions.logEvent(activity, "DASHBOARD_NAVIGATION_HISTORY");
                binding.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                AdsHelper.getInstance().showFullAds(activity, "MAIN_ACTI_", false);
                return;
            default:
                // The default branch is reached by code 8 from the two-argument constructor and by
                // any unlisted code.
                binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(activity, ResultActivity.class);
                intent.putExtra("FOR_INSTRUCTION", true);
                activity.startActivity(intent);
                AdsHelper.getInstance().showFullAds(activity, "MAIN_ACTI_", false);
                return;
        }
    }
}
