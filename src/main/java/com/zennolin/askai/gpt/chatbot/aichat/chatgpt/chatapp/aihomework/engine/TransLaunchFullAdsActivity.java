/*
 * Decides at launch whether to open the billing screen, show a full-screen launch ad, or go
 * straight to MainActivity. onCreate chooses the billing screen from purchase state, remote
 * counters held in Slave and a stored after-splash count, and registers FullAdsCallback to receive
 * its result. Otherwise showFullAdsOrDashboard reads the intent extras and, for a "Launch" entry,
 * picks an ad by exact launch-count matches or by a repeat interval, then asks AdsHelper to load
 * it with the callback. startDashboard forwards the click extras to MainActivity and closes this
 * screen.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine;

import android.content.Intent;
import utils.Extensions;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Ref;

import app.ads.AdsCounter;
import adsmanager.AdsManager;
import callback.FullAdsCallback;
import app.contract.IntentContract;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;

import engine.app.adshandler.AdsHelper;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

public class TransLaunchFullAdsActivity extends AppCompatActivity {

    public static final int NONE = 0;
    public String clickType;
    public String clickValue;
    public final Boolean adsDisabled = false;
    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires; the billing result goes to FullAdsCallback.
     */
    public final ActivityResultLauncher billingLauncher = registerForActivityResult(new IntentContract(), new FullAdsCallback(this));
    /**
     * Filled from the intent in showFullAdsOrDashboard; "Launch", in any case, means the app must
     * still reach MainActivity from here.
     */
    public String fullAdsType = null;
    public AdsManager adManager;


    @Override
    public final void onBackPressed() {
        // Only a Launch entry moves on to MainActivity on back; any other entry just closes.
        String type = this.fullAdsType;
        if (type != null && type.equalsIgnoreCase("Launch")) {
            startDashboard();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean showBilling;
        super.onCreate(bundle);
        setContentView(R.layout.trans_full_ads_activity);
        adManager = AdsManager.getInstance();
        new GCMPreferences(this);
        this.clickType = getIntent().getStringExtra("click_type");
        this.clickValue = getIntent().getStringExtra("click_value");
        AdsHelper.getInstance();
        GCMPreferences preferences = new GCMPreferences(this);
        int afterSplashCount = preferences.getAfterSplashCount();
        // Users who have purchased never see the billing screen.
        if (!Slave.hasPurchased(this)) {
            try {
                Log.d("AHandler", "NewEngine After Splash Inapp  " + Slave.INAPP_SHOW_COUNT + " show after  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  " + DataHubConstant.APP_LAUNCH_COUNT + "  " + afterSplashCount + "  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  ");
                // All four tests must pass: a count above zero, enough app launches, no
                // do-not-show flag, and fewer showings than the count. For example, with a count
                // of "2", a threshold of "3", launch count 3 and afterSplashCount 1, the screen
                // shows and the stored count becomes 2, so the next launch skips it.
                if (!Slave.INAPP_SHOW_COUNT.isEmpty() && Integer.parseInt(Slave.INAPP_SHOW_COUNT) > 0
                        && DataHubConstant.APP_LAUNCH_COUNT >= Integer.parseInt(Slave.INAPP_SHOW_AFTER_LAUNCH) && !preferences.isDoNotShow().equals("true") && afterSplashCount < Integer.parseInt(Slave.INAPP_SHOW_COUNT)) {
                    // Incremented before the screen opens, so a showing counts even if the user
                    // leaves it.
                    preferences.setAfterSplashCount(afterSplashCount + 1);
                    showBilling = true;
                } else {
                    showBilling = false;
                }
            } catch (Exception e) {
                Log.d("AHandler", "NewEngine After Splash Inapp  " + e.getMessage());
                showBilling = false;
            }
        } else {
            showBilling = false;
        }
        if (!showBilling) {
            showFullAdsOrDashboard();
            return;
        }
        // The FromSplash extra goes to the billing screen, and its result comes back through
        // billingLauncher's callback.
        Intent intent = new Intent(this, BillingListActivityNew.class);
        intent.putExtra("FromSplash", "true");
        this.billingLauncher.launch(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.out.println("TransLaunchFullAdsActivityOn Destroy called");
    }

    public final void startDashboard() {
        try {
            String type = this.clickType;
            String value;
            // Both click extras are needed to forward them, and the forwarded intent is also
            // marked as a Launch entry; otherwise MainActivity opens with no extras.
            if (type != null && (value = this.clickValue) != null) {
                Intent intent = new Intent(this, MainActivity.class).putExtra("click_type", type).putExtra("click_value", value);
                AdsManager.getInstance();
                startActivity(intent.putExtra("full_ads_type", "Launch"));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } catch (Exception e) {
            Log.d("TAG", "startDashboard: Exception " + e.getMessage());
        }
        finish();
    }

    public final void showFullAdsOrDashboard() {
        Boolean disabled = adsDisabled;
        if (disabled) {
            startDashboard();
            return;
        }
        Intent intent = getIntent();
        // Re-reads the extras, replacing the values set in onCreate, but only when an AdsManager
        // instance exists.
        if (intent != null && adManager != null) {
            this.clickType = intent.getStringExtra("click_type");
            this.clickValue = intent.getStringExtra("click_value");
            this.fullAdsType = intent.getStringExtra("full_ads_type");
        }
        // Ads are tried only for users who have not purchased and when AdsCounter allows one now.
        if (!Slave.hasPurchased(this) && AdsCounter.canShowAds(this)) {
            String type = this.fullAdsType;
            if (type != null && type.equalsIgnoreCase("Launch")) {
                AdsHelper adsHelper = AdsHelper.getInstance();
                FullAdsCallback fullAdsCallback = new FullAdsCallback(this);
                // The callback holds this activity, so startDashboard below runs on this same
                // screen.
                TransLaunchFullAdsActivity context = fullAdsCallback.activity;
                Extensions.printLog("handle launch trans prompt full ads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS);
                new GCMPreferences(this).setTransLaunchName(getClass().getName());
                // A launch listed as non-repeating gets the full screen ad once
                if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT.size() > 0) {
                    for (int i = 0; i < Slave.LAUNCH_NON_REPEAT_COUNT.size(); i++) {
                        int launchCount = AdsCounter.parseCount(Slave.LAUNCH_NON_REPEAT_COUNT.get(i).launch_full);
                        Extensions.printLog("handle launch trans fullads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + launchCount);
                        // Exact match only: with listed launches 2 and 5, launch 5 shows the ad
                        // and launch 6 does not.
                        if (DataHubConstant.APP_LAUNCH_COUNT == launchCount) {
                            Extensions.printLog("handle launch trans fullads non repeat..");
                            // Purchase state is checked again just before loading the ad.
                            if (Slave.hasPurchased(this)) {
                                context.startDashboard();
                                return;
                            }
                            // A boxed int starting at 0, handed to loadFullAdsOnLaunch as a
                            // mutable index.
                            Ref.IntRef adsManagerIndex = new Ref.IntRef();
                            adsManagerIndex.element = 0;
                            // Returns without starting MainActivity here; the callback given to
                            // the helper holds this activity.
                            adsHelper.loadFullAdsOnLaunch(this, "TRANS_ACTI_", adsManagerIndex, fullAdsCallback);
                            return;
                        }
                    }
                }
                Extensions.printLog("handle launch trans prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS);
                // Otherwise the ad is shown on every n-th launch
                if (Slave.LAUNCH_REPEAT_FULL_ADS != null && !Slave.LAUNCH_REPEAT_FULL_ADS.equalsIgnoreCase("") && DataHubConstant.APP_LAUNCH_COUNT % AdsCounter.parseCount(Slave.LAUNCH_REPEAT_FULL_ADS) == 0) {
                    Extensions.printLog("handle launch trans fullads repeat..");
                    if (Slave.hasPurchased(this)) {
                        context.startDashboard();
                        return;
                    }
                    Ref.IntRef adsManagerIndex = new Ref.IntRef();
                    adsManagerIndex.element = 0;
                    adsHelper.loadFullAdsOnLaunch(this, "TRANS_ACTI_", adsManagerIndex, fullAdsCallback);
                    return;
                }
                // When no rule matches, the app goes straight to MainActivity.
                context.startDashboard();
                return;
            }
            // Any other entry has no launch ad to wait for, so this screen closes.
            finish();
            return;
        }
        // Reached when the user has purchased or no ad may show: a Launch entry still opens
        // MainActivity, and any other entry just closes.
        String type = this.fullAdsType;
        if (type != null) {
            if (type.equalsIgnoreCase("Launch")) {
                startDashboard();
            }
        }
        finish();
    }
}
