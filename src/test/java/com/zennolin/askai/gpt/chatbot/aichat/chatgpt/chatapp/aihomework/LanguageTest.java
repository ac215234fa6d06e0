/*
 * Tests the language picker. Choosing a language on first run saves its list index and switches
 * the locale later screens use. Opening the picker from the dashboard's drawer returns there on
 * back. The default Locale is captured at construction and restored after each test, because a
 * choice can change the JVM default.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.application.appsrc.activity.LanguageActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.AboutUsActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import engine.app.fcm.GCMPreferences;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Locale initial = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initial);
    }

    @Test
    public void theChosenLanguageIsKeptAndUsedOnTheNextScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // come_from set to true is the first-run path, after which the picker must start
        // MainActivity.
        Intent firstRun = new Intent(context, LanguageActivity.class).putExtra("come_from", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, firstRun).setup().get();
        waitFor(() -> activity.getBinding().languageRecyclerView.getChildCount() > 1);

        // Picks the list entry at index 1. The saved preference must be that index, and the next
        // screen's locale language must be es.
        activity.getBinding().languageRecyclerView.getChildAt(1).performClick();
        activity.getBinding().selectLanguage.performClick();

        assertEquals(1, new GCMPreferences(context).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // AboutUsActivity is built only after the choice, so its resources are created with the
        // saved language.
        AboutUsActivity next = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        waitFor(() -> "es".equals(next.getResources().getConfiguration().getLocales().get(0).getLanguage()));
    }

    @Test
    public void fromTheDrawerBackReturnsToTheDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationItems.llLanguage.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities may start before the picker, so intents are popped until the
        // LanguageActivity one is found.
        while (!LanguageActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        // Back must finish only the picker and leave the dashboard running.
        language.onBackPressed();
        assertTrue(language.isFinishing());
        assertFalse(main.isFinishing());
    }
}
