package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.application.appsrc.activity.LanguageActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;

import android.content.Context;

import app.history.HistoryRepository;
import com.example.chatgpt.chat.model.Message;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine.TransLaunchFullAdsActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import engine.app.fcm.GCMPreferences;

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
        new GCMPreferences(context).setFirstTime(false);
        HistoryDao dao = HistoryRepository.getInstance(context).database.getHistoryDao();
        dao.saveChatHistory(new HistoryModel(null, null, 1000L, false, Collections.singletonList(new Message("First question", true)), false));
        dao.saveChatHistory(new HistoryModel(null, null, 2000L, true, Collections.singletonList(new Message("Second question", true)), false));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent toLaunch = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), toLaunch.getComponent().getClassName());
        Activity launch = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, toLaunch).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent toMain = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        for (int i = 0; i < 50 && main.binding.recyclerView.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        main.binding.recyclerView.measure(0, 0);
        main.binding.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, main.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.total_count, 2), main.binding.itemCount.getText().toString());
    }

    @Test
    public void firstRunOpensTheLanguageScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
