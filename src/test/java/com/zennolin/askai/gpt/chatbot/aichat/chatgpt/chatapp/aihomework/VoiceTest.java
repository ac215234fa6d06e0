/*
 * Robolectric tests for the voice question flow. VoiceSearchFragment's SpeechRecognizer is driven
 * through ShadowSpeechRecognizer, and the recognised text lands in VoiceSearchActivity.question
 * and reveals viewDone. Tapping viewDone either opens a quota dialog or starts ResultActivity with
 * the chat. The quota table reuses the scan tests' ETC_3 and remaining-count settings and restores
 * ETC_3 in a finally block, since this class has no @After. Other tests cover a recogniser error,
 * stopping and returning while listening, and a missing RECORD_AUDIO permission.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;

import app.chat.adapter.ChatAdapter;
import app.history.HistoryRepository;
import app.ui.binding.CropLayoutBinding;
import backend.BackendServer;
import com.example.chatgpt.chat.model.Message;
import com.example.chatgpt.chat.ui.ChatFragment;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.VoiceSearchActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.VoiceSearchFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        HistoryRepository.instance = null;
    }

    private static VoiceSearchFragment fragment(VoiceSearchActivity activity) {
        // The voice screen's fragment sits in R.id.container.
        return (VoiceSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aSpokenQuestionIsAnsweredInTheChat() {
        // Granted before setup so the fragment can create its recognizer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceSearchActivity activity = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        // Lets the fragment finish starting, so speechRecognizer is set before the shadow is
        // taken.
        ShadowLooper.idleMainLooper();
        ShadowSpeechRecognizer recognizer = shadowOf(fragment(activity).speechRecognizer);
        // Ready first, then results, in the order a real recogniser reports them.
        recognizer.triggerOnReadyForSpeech(new Bundle());
        Bundle results = new Bundle();
        // The first entry of RESULTS_RECOGNITION becomes the question.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello world")));
        recognizer.triggerOnResults(results);
        assertEquals("hello world", activity.question);
        assertEquals(View.VISIBLE, activity.binding.viewDone.getVisibility());

        activity.binding.viewDone.performClick();
        // Done opens a confirmation dialog, and accepting it starts the result screen with the
        // chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, chat).setup().get();
        ChatFragment chatFragment = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> chatFragment.getBinding$aihomework().messageRecyclerView.getAdapter() != null);
        ChatAdapter adapter = (ChatAdapter) chatFragment.getBinding$aihomework().messageRecyclerView.getAdapter();
        // The spoken text is the user's message (true); the reply counts "hello world" as 2 words,
        // with no computed answer after it.
        assertEquals(new Message("hello world", true), adapter.messages.get(0));
        assertEquals(new Message("You asked: \"hello world\" (2 words).", false), adapter.messages.get(1));
    }

    @Test
    public void aSpokenQuestionFollowsTheAppsQuotaRule() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        engine.app.fcm.GCMPreferences preferences = new engine.app.fcm.GCMPreferences(app);
        // Set once before the loop, so only ETC_3 and the count vary between cases.
        preferences.setFirstTimeChat(false);
        String[][] cases = {
                // ETC_3, questions already asked, expected title (null: asked without a dialog)
                {"1#2", "1", app.getString(R.string.go_limitless)},
                {"1#2", "2", app.getString(R.string.free_limit)},
                {"3#2", "0", app.getString(R.string.get_unlimited_access)},
                {"0#2", "5", null},
        };
        try {
            for (String[] rule : cases) {
                engine.app.server.v2.Slave.ETC_3 = rule[0];
                preferences.setRemainingInAppPromptLimitCount(Integer.parseInt(rule[1]));
                // A new screen for every case, with the question set directly instead of
                // recognised.
                VoiceSearchActivity activity = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
                activity.question = "hello world";
                int dialogs = ShadowDialog.getShownDialogs().size();
                activity.binding.viewDone.performClick();
                if (rule[2] == null) {
                    // With "0#2" and a count of 5 no dialog is added, and ResultActivity starts at
                    // once.
                    assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
                    assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                } else {
                    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                    assertEquals(rule[2], ((android.widget.TextView) dialog.findViewById(R.id.title)).getText().toString());
                    // Continue shows only in the "1#2" case with a count of 1, matching the scan
                    // test.
                    assertEquals(rule[1].equals("1") ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.continueBtn).getVisibility());
                }
            }
        } finally {
            // ETC_3 is static and this class has no @After, so it is restored here even when an
            // assertion fails.
            engine.app.server.v2.Slave.ETC_3 = "";
        }
    }

    @Test
    public void aRecogniserErrorLeavesTheRecordButtonAndNoQuestion() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceSearchActivity activity = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        VoiceSearchFragment fragment = fragment(activity);
        // ERROR_NO_MATCH reports that recognition matched nothing.
        shadowOf(fragment.speechRecognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        CropLayoutBinding binding = fragment.binding;
        // The subtitle prompt stays visible, no question is stored and done stays hidden.
        assertEquals(View.VISIBLE, binding.subtitle.getVisibility());
        assertEquals("", activity.question);
        assertEquals(View.GONE, activity.binding.viewDone.getVisibility());
    }

    @Test
    public void stoppedWhileListeningTheMicStartsANewSessionOnReturn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        org.robolectric.android.controller.ActivityController<VoiceSearchActivity> screen = Robolectric.buildActivity(VoiceSearchActivity.class).setup();
        ShadowLooper.idleMainLooper();
        VoiceSearchFragment fragment = fragment(screen.get());
        // Tapping the mic image starts listening.
        fragment.binding.imageView.performClick();
        assertTrue(fragment.isListening);
        // Keeps the recognizer from before the stop to compare with the one used after the return.
        SpeechRecognizer stopped = fragment.speechRecognizer;
        // A full stop and return while still listening.
        screen.pause().stop().restart().start().resume();
        fragment.binding.imageView.performClick();
        assertTrue(fragment.isListening);
        // Listening again uses a new recognizer rather than the one from before the stop.
        assertNotSame(stopped, fragment.speechRecognizer);
    }

    @Test
    public void withoutThePermissionTappingAsksForIt() {
        // Denied so that tapping has to request the permission.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceSearchActivity activity = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        fragment(activity).binding.subtitle.performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The request is made on the activity with request code 1101.
        assertEquals(1101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
