/*
 * Tests the path from splash to dashboard through the launch-ad screen. A first run goes to the
 * language picker, while later runs pass through TransLaunchFullAdsActivity to MainActivity, which
 * lists the saved history. Other tests cover a due launch ad that does not fill, an in-house
 * launch ad while offline, and the background and foreground flags of the application's activity
 * callback. The rest cover the about screen's version text, the camera deep link, and deleting the
 * only history row from its item screen. Static Slave and DataHubConstant fields are set inside
 * try blocks and cleared in finally so later tests start from defaults.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.application.appsrc.activity.LanguageActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryItemActivity;
import java.io.File;

import app.history.HistoryRepository;
import com.example.chatgpt.chat.model.Message;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine.TransLaunchFullAdsActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import engine.app.fcm.GCMPreferences;
import engine.app.EngineActivityCallback;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import app.engine.BaseApplication;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.AboutUsActivity;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Before
    public void freshDatabase() {
        // The repository is a static singleton; each test's application gets its own database.
        HistoryRepository.instance = null;
    }

    @Test
    public void secondRunReachesTheDashboardWithTheHistory() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the first-time flag sends the splash past the language screen.
        new GCMPreferences(context).setFirstTime(false);
        HistoryDao dao = HistoryRepository.getInstance(context).database.getHistoryDao();
        // Two rows without image files are saved, so the dashboard must list 2 and show the
        // total_count text for 2.
        dao.saveChatHistory(new HistoryModel(null, null, 1000L, false, Collections.singletonList(new Message("First question", true)), false));
        dao.saveChatHistory(new HistoryModel(null, null, 2000L, true, Collections.singletonList(new Message("Second question", true)), false));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Seven seconds of main-looper time let each screen's delayed navigation run before its
        // started intent is read.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent toLaunch = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), toLaunch.getComponent().getClassName());
        Activity launch = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, toLaunch).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent toMain = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The adapter is attached only after rows load, so the looper is advanced 100 ms at a
        // time, at most 50 times (about five seconds).
        for (int i = 0; i < 50 && main.binding.recyclerView.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Gives the list a real size of 1080 by 1920 pixels, because Robolectric does not lay
        // views out by itself.
        main.binding.recyclerView.measure(0, 0);
        main.binding.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, main.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.total_count, 2), main.binding.itemCount.getText().toString());
    }

    @Test
    public void aDueLaunchAdThatDoesNotFillGoesOnAndComingBackFromTheBackgroundIsSeen() {
        // A device creates the manifest's providers before the application; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(R.class.getPackage().getName() + ".androidx-startup");
        // A repeat value of 1 makes the launch ad due. With only the ad id test it is not expected
        // to fill, and the screen must still go on to MainActivity.
        Slave.LAUNCH_REPEAT_FULL_ADS = "1";
        AdsProviders provider = new AdsProviders();
        provider.provider_id = "Admob_FullAds";
        provider.ad_id = "test";
        Slave.LAUNCH_FULL_ADS_providers.add(provider);
        try {
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch");
            ActivityController<TransLaunchFullAdsActivity> screen = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup();
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

            // Stopping the only activity must set wasInBackground. Restarting it must set
            // isForeground and clear wasInBackground.
            EngineActivityCallback callback = ((BaseApplication) RuntimeEnvironment.getApplication()).activityCallback;
            screen.pause().stop();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(callback.wasInBackground);
            screen.restart().resume();
            ShadowLooper.idleMainLooper();
            assertTrue(callback.isForeground);
            assertFalse(callback.wasInBackground);
            screen.pause().stop();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            Slave.LAUNCH_REPEAT_FULL_ADS = "";
            Slave.LAUNCH_FULL_ADS_providers.clear();
        }
    }

    @Test
    public void aLaunchScreenWithoutItsTypeClosesAndAnOfflineInHouseLaunchAdGoesOn() {
        // Without the full_ads_type extra, the screen must finish as soon as it is created.
        TransLaunchFullAdsActivity screen = Robolectric.buildActivity(TransLaunchFullAdsActivity.class).setup().get();
        assertTrue(screen.isFinishing());

        AdsProviders provider = new AdsProviders();
        provider.provider_id = "Inhouse_FullAds";
        Slave.LAUNCH_FULL_ADS_providers.add(provider);
        // A counted launch, so the launch ad is due.
        engine.app.server.v2.DataHubConstant.APP_LAUNCH_COUNT = 1;
        try {
            Context context = RuntimeEnvironment.getApplication();
            // No active network makes the app appear offline, so the in-house launch ad must let
            // the launch continue without it.
            shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // The app is in front, so the launch goes on at once.
            ((BaseApplication) context).activityCallback.isForeground = true;
            // Calls the launch-ad loader directly with the finished screen as host; its
            // FullAdsCallback must still start MainActivity.
            engine.app.adshandler.AdsHelper.getInstance().loadFullAdsOnLaunch(screen, "TRANS_ACTI_", new kotlin.jvm.internal.Ref.IntRef(),
                    new callback.FullAdsCallback(screen));
            ShadowLooper.idleMainLooper();
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Slave.LAUNCH_FULL_ADS_providers.clear();
            engine.app.server.v2.DataHubConstant.APP_LAUNCH_COUNT = 0;
        }
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Pins the exact text shown in the version field.
        assertEquals("Version 1.0", ((android.widget.TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void firstRunOpensTheLanguageScreen() {
        // A fresh application has not cleared its first-run flag, so the splash must open the
        // language screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds the dashboard from the given intent and runs three seconds of delayed work, leaving
     * the started intents queued for the caller.
     */
    private MainActivity dashboard(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void theCameraDeepLinkOpensTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted first, so the deep link can start the camera without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent link = new Intent(app, MainActivity.class).putExtra("click_type", "deeplink").putExtra("click_value", "CAMERA_SEARCH");
        MainActivity main = dashboard(link);
        Intent next;
        boolean camera = false;
        // Every started intent is drained, since the camera may not be first; camera is true if
        // any intent targets CameraActivity.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            camera |= CameraActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(camera);
    }

    @Test
    public void aRowDeletedOnItsScreenLeavesTheDashboardWithItsFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HistoryDao dao = HistoryRepository.getInstance(context).database.getHistoryDao();
        File cropped = new File(context.getFilesDir(), "c.jpg");
        File original = new File(context.getFilesDir(), "o.jpg");
        assertTrue(cropped.createNewFile() && original.createNewFile());
        dao.saveChatHistory(new HistoryModel(cropped.getPath(), original.getPath(), 1000L, false, Collections.singletonList(new Message("Only", true)), false));
        MainActivity main = dashboard(new Intent(context, MainActivity.class));
        ChatTest.waitFor(() -> main.binding.recyclerView.getAdapter() != null);

        // Position 0 is the only row, and onProgressChanged opens its item screen among other
        // started intents.
        main.onProgressChanged(0);
        Intent item = shadowOf(main).getNextStartedActivity();
        while (!HistoryItemActivity.class.getName().equals(item.getComponent().getClassName())) {
            item = shadowOf(main).getNextStartedActivity();
        }
        HistoryItemActivity screen = Robolectric.buildActivity(HistoryItemActivity.class, item).setup().get();
        screen.binding.delete.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Confirming the delete must finish the item screen. Its result is then delivered by hand,
        // and the dashboard must show the empty view with the row and both files gone.
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(item, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ChatTest.waitFor(() -> dao.getTotalItems() == 0 && main.binding.noItemFound.getVisibility() == View.VISIBLE);
        assertFalse(cropped.exists() || original.exists());
    }
}
