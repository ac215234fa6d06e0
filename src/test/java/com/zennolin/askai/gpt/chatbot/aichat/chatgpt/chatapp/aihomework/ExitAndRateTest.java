/*
 * Robolectric tests for behaviour around the dashboard. They cover the back press, which opens an
 * exit screen chosen by Slave.EXIT_TYPE, and the rating bar on ExitAdsActivity, which opens a
 * store intent only for high ratings. They also check that a failed top banner stays hidden, that
 * links in in-house HTML ads load in their WebView, and that pushes become notifications depending
 * on their status. The tests change static Slave fields, so reset() must restore them after each
 * test. dashboard() drains the intents started at launch so later checks see only intents the test
 * itself causes.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import engine.app.MyFirebaseMessagingService;
import android.view.View;
import android.widget.RatingBar;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import engine.app.adshandler.AdsHelper;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitAndRateTest {

    /**
     * Slave fields are static and outlive the test instance, so a value set by one test would
     * otherwise leak into the next test run in the same JVM.
     */
    @After
    public void reset() {
        Slave.TOP_BANNER_call_native = "";
        Slave.TOP_BANNER_providers.clear();
        Slave.EXIT_TYPE = "";
        Slave.RATE_APP_rateurl = "";
    }

    /**
     * Builds and starts the dashboard and runs the main looper three seconds ahead so delayed
     * start-up work fires. It then pops every intent that start-up produced, so the caller's next
     * getNextStartedActivity returns only what its own action started.
     */
    private static MainActivity dashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // launch prompts and ads started on the way in
        }
        return main;
    }

    @Test
    public void backOpensTheExitScreenOfEachTypeOrExitsOnTheSecondPress() {
        // Each pair is an exit type value and the class the back press is expected to open: types
        // 2 and 3 share ExitAdsType2Activity, while types 4 and 6 share ExitAdsActivity.
        String[][] families = {
                {"exit_type_2", ExitAdsType2Activity.class.getName()},
                {"exit_type_3", ExitAdsType2Activity.class.getName()},
                {"exit_type_4", ExitAdsActivity.class.getName()},
                {"exit_type_6", ExitAdsActivity.class.getName()},
        };
        for (String[] family : families) {
            Slave.EXIT_TYPE = family[0];
            MainActivity main = dashboard();
            main.onBackPressed();
            Intent exit = shadowOf(main).getNextStartedActivity();
            assertEquals(family[1], exit.getComponent().getClassName());
            // The chosen type must travel to the exit screen as the ExitPageType extra, and
            // building a screen from the delivered intent checks that it sets up with that extra.
            assertEquals(family[0], exit.getStringExtra("ExitPageType"));
            Robolectric.buildActivity(ExitAdsActivity.class, exit).setup();
        }

        // With no exit type, back falls back to a double-press exit. Resetting the AdsHelper
        // singleton's lastBackPressTime to 0 keeps an earlier press from making the first press
        // here count as the second.
        Slave.EXIT_TYPE = "";
        AdsHelper.getInstance().lastBackPressTime = 0;
        MainActivity main = dashboard();
        main.onBackPressed();
        // The first press only arms the exit: the activity keeps running and starts nothing, and
        // the second press finishes it.
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lowRatingsCloseAndHighRatingsOpenTheStore() {
        // The rate URL is built from the package of the generated R class and is the exact value
        // the store intent must carry.
        Slave.RATE_APP_rateurl = "market://details?id=" + R.class.getPackage().getName();
        ExitAdsActivity exit = Robolectric.buildActivity(ExitAdsActivity.class).setup().get();
        RatingBar stars = exit.findViewById(R.id.ratingBar);
        View rate = exit.findViewById(R.id.rate);

        // A rating of 2 must close without starting anything, while a rating of 5 must start an
        // ACTION_VIEW intent whose data is the configured rate URL.
        stars.setRating(2);
        rate.performClick();
        assertNull(shadowOf(exit).getNextStartedActivity());

        stars.setRating(5);
        rate.performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Slave.RATE_APP_rateurl, store.getDataString());
    }

    @Test
    public void aRequestedBannerThatFailsLeavesItsContainerHidden() {
        // Two providers with ad id test are queued for the top banner. Neither is expected to
        // fill, and the banner view must end with no children and GONE.
        Slave.TOP_BANNER_call_native = "top_banner";
        for (String provider : new String[] {"Admob_Mediation_Banner", "Applovin_Banner"}) {
            AdsProviders providers = new AdsProviders();
            providers.provider_id = provider;
            providers.ad_id = "test";
            Slave.TOP_BANNER_providers.add(providers);
        }
        MainActivity main = dashboard();
        // The first child of adsbanner is the banner's own container, the view whose children and
        // visibility are checked.
        android.view.ViewGroup banner = (android.view.ViewGroup) main.binding.adsbanner.getChildAt(0);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aLinkTappedInAnInHouseHtmlAdOpensItsPage() {
        android.widget.LinearLayout ad = (android.widget.LinearLayout) android.view.LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ad_inhouse_web, null);
        app.billing.listeners.InAppBillingManager.loadInhouseWeb(null, "html", ad, "<a href=\"https://example.org/offer\">Offer</a>", null);
        android.webkit.WebView web = ad.findViewById(R.id.webView);
        // Calling the client's shouldOverrideUrlLoading directly simulates a tap on the link; the
        // link's page must become the WebView's last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/offer");
        assertEquals("https://example.org/offer", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPushWithStatusZeroPostsItsNotification() {
        // Status 0 posts a notification and status 1 posts nothing. Each type gets its own
        // notification, so the type 2 push adds a second one instead of replacing the first.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("status", "0");
        data.put("type", "1");
        data.put("title", "New answers");
        data.put("message", "Ask your next question");
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        NotificationManager manager = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New answers", shadowOf(posted).getContentTitle().toString());

        data.put("status", "1");
        data.put("title", "Not shown");
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        data.put("status", "0");
        data.put("type", "2");
        data.put("click_value", "CAMERA_SEARCH");
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // The first notification's pending intent must not pick up click_value from the later
        // push, so each type keeps a separate PendingIntent.
        assertNull(shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("click_value"));
        // The newer notification is looked up by the hash code of its type string, the id it is
        // expected to be posted under.
        android.app.Notification newer = shadowOf(manager).getNotification("2".hashCode());
        assertEquals("CAMERA_SEARCH", shadowOf(newer.contentIntent).getSavedIntent().getStringExtra("click_value"));
    }
}
