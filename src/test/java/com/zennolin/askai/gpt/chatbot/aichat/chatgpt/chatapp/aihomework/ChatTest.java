/*
 * Tests the chat screen hosted in ResultActivity, the reopening of a saved conversation, and the
 * prompt quota dialogs, all against the backend started before each test. ask() only types and
 * clicks; shown() then reads the adapter's message list, which waitFor polls. waitFor is also used
 * by other test classes.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.chat.adapter.ChatAdapter;
import app.history.HistoryRepository;
import backend.BackendServer;
import com.example.chatgpt.chat.model.Message;
import com.example.chatgpt.chat.ui.ChatFragment;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryItemActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import databinding.ChatFragmentBinding;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        // Cleared so that getInstance builds a new repository for this test's application instead
        // of keeping the previous test's one.
        HistoryRepository.instance = null;
    }

    static void waitFor(BooleanSupplier condition) {
        // Checks the condition up to 100 times. Each round moves the main looper on by 100 ms of
        // virtual time and sleeps 50 ms of real time for work on other threads, so a condition
        // that never holds fails with timed out after about 5 s of sleeping.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private ActivityController<ResultActivity> openChat() {
        // FOR_CHAT_AI makes ResultActivity host the ChatFragment that binding() finds in
        // R.id.container.
        Intent intent = new Intent(context, ResultActivity.class).putExtra("FOR_CHAT_AI", true);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private static ChatFragmentBinding binding(ResultActivity activity) {
        ChatFragment fragment = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getBinding$aihomework();
    }

    private static List<Message> shown(ChatFragmentBinding binding) {
        ChatAdapter adapter = (ChatAdapter) binding.messageRecyclerView.getAdapter();
        // Returns an empty list while the adapter is unset, so waitFor conditions can read a size
        // without a null check.
        return adapter == null ? java.util.Collections.emptyList() : adapter.messages;
    }

    private static void ask(ChatFragmentBinding binding, String question) {
        binding.etQuestion.setText(question);
        binding.llGoClick.performClick();
    }

    @Test
    public void twoQuestionsAreAnsweredInTurnAndTheConversationIsKept() {
        ActivityController<ResultActivity> controller = openChat();
        ChatFragmentBinding binding = binding(controller.get());

        ask(binding, "What is 2 + 3");
        // Each question adds two messages, the user's and the reply, so the second question is
        // asked only after the first reply has arrived.
        waitFor(() -> shown(binding).size() == 2);
        ask(binding, "Name a planet");
        waitFor(() -> shown(binding).size() == 4);

        List<Message> messages = shown(binding);
        assertEquals(new Message("What is 2 + 3", true), messages.get(0));
        // The reply quotes the question and counts its space-separated words: What, is, 2, +, 3
        // gives 5.
        assertEquals(new Message("You asked: \"What is 2 + 3\" (5 words). 2 + 3 = 5.", false), messages.get(1));
        assertEquals(new Message("Name a planet", true), messages.get(2));
        assertEquals(new Message("You asked: \"Name a planet\" (3 words).", false), messages.get(3));

        // Pausing the activity saves the conversation, and the database is polled until the saved
        // entry appears.
        controller.pause();
        waitFor(() -> !HistoryRepository.getInstance(context).database.getHistoryDao().getAllHistory().isEmpty());
        HistoryModel saved = HistoryRepository.getInstance(context).database.getHistoryDao().getAllHistory().get(0);
        assertEquals(messages, saved.getChatHistory());
    }

    @Test
    public void anEmptyQuestionIsNotSentAndABlankOneShowsTheServersRefusal() {
        ChatFragmentBinding binding = binding(openChat().get());
        // An empty question shows a toast and adds nothing.
        ask(binding, "");
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.please_ask_any_ques), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(binding).size());

        // A question of only spaces is still sent, and the server's error text comes back as the
        // reply.
        ask(binding, "   ");
        waitFor(() -> shown(binding).size() == 2);
        assertEquals(new Message("query and app_id are required", false), shown(binding).get(1));
    }

    /** Takes the chat off its screen and puts it back, so that its view is made again. */
    private static void recreateView(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        androidx.fragment.app.Fragment chat = manager.findFragmentById(R.id.container);
        // detach and attach with commitNow destroy and rebuild the fragment's view at once, while
        // the same fragment instance is kept.
        manager.beginTransaction().detach(chat).commitNow();
        manager.beginTransaction().attach(chat).commitNow();
    }

    @Test
    public void aRecreatedChatViewNeitherAsksAgainNorRepeatsItsHistory() {
        // Saves one conversation of two messages so that history lists exactly one item.
        HistoryRepository.getInstance(context).database.getHistoryDao().saveChatHistory(new HistoryModel(null, null, 1000L, false,
                java.util.Arrays.asList(new Message("Hi", true), new Message("Hello", false)), false));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.historyPageAdapter.getItemCount() == 1);
        // onProgressChanged(0) opens item 0, and the intent it starts is used to build
        // HistoryItemActivity.
        history.onProgressChanged(0);
        HistoryItemActivity item = Robolectric.buildActivity(HistoryItemActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        recreateView(item);
        // Two messages after the rebuild show that the history was not appended a second time.
        assertEquals(2, ((ChatFragment) item.getSupportFragmentManager().findFragmentById(R.id.container)).getMessages$aihomework().size());

        // A question passed in through ASK_QUESTION_WITH_AI is asked once when the chat starts.
        Intent intent = new Intent(context, ResultActivity.class).putExtra("FOR_CHAT_AI", true).putExtra("ASK_QUESTION_WITH_AI", "Name a planet");
        ResultActivity asked = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        waitFor(() -> shown(binding(asked)).size() == 2);
        recreateView(asked);
        // Still two messages after the rebuild, so the question was not sent again.
        assertEquals(2, shown(binding(asked)).size());
    }

    @Test
    public void withoutANetworkTheQuestionWaits() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a question gets a toast and adds no messages.
        shadowOf(manager).setActiveNetworkInfo(null);
        ChatFragmentBinding binding = binding(openChat().get());
        ask(binding, "Anyone there?");
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.check_internet_connections), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(binding).size());
    }

    @Test
    public void theQuotaRuleShowsItsDialogs() {
        GCMPreferences preferences = new GCMPreferences(context);
        String[][] cases = {
                // ETC_3, questions already asked, expected title (null: sent without a dialog)
                {"1#2", "1", context.getString(R.string.go_limitless)},
                {"1#2", "2", context.getString(R.string.free_limit)},
                {"3#2", "0", context.getString(R.string.get_unlimited_access)},
                {"0#2", "5", null},
                // bought: the limit no longer applies
                {"1#2", "5", null},
        };
        try {
            for (String[] rule : cases) {
                // IS_PRO is true only for the last row, which is matched by identity.
                Slave.IS_PRO = rule == cases[4];
                Slave.ETC_3 = rule[0];
                preferences.setRemainingInAppPromptLimitCount(Integer.parseInt(rule[1]));
                // Each case opens a fresh chat, and counting the dialogs before asking shows
                // whether asking added one.
                ChatFragmentBinding binding = binding(openChat().get());
                int dialogs = ShadowDialog.getShownDialogs().size();
                ask(binding, "Is this free?");
                if (rule[2] == null) {
                    assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
                    // When a question is sent without a dialog, the stored count rises by one; in
                    // the last case 5 becomes 6.
                    assertEquals(Integer.parseInt(rule[1]) + 1, preferences.getRemainingInAppPromptLimitCount());
                } else {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    assertEquals(rule[2], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
                    // Only the first case offers the continue button, and the others hide it.
                    boolean canContinue = rule[0].equals("1#2") && rule[1].equals("1");
                    assertEquals(canContinue ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.continueBtn).getVisibility());
                }
            }
        } finally {
            // The static fields are reset in finally so that later tests do not inherit them.
            Slave.ETC_3 = "";
            Slave.IS_PRO = false;
        }
    }
}
