/*
 * Drives the app's navigation-based entry screen end to end under Robolectric. Each test builds
 * AIEntryActivity after BackendServer.start() has run, moves between destinations by clicking
 * views or calling the NavController, and then checks fragment bindings, default shared
 * preferences and started intents. current() and nav() both take the activity's first support
 * fragment to be the NavHostFragment. Replies that come from the backend are awaited with
 * ChatTest.waitFor, while plain navigation only needs ShadowLooper.idleMainLooper(). Several tests
 * write preferences before building the activity, so that its screens read that data as they
 * start.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chatgpt.chat.ui.DynamicChatFragment;
import com.example.chatgpt.chat.ui.ProgressChatFragment;
import com.example.chatgpt.chat.ui.StaticChatFragment;
import com.example.chatgpt.history.HistoryFragment;

import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;
import com.example.chatgpt.activity.AIEntryActivity;
import com.example.chatgpt.category.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiEntryTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before every test so that each activity it builds can reach the backend; the value
        // start() returns is not used here.
        BackendServer.start();
    }

    /**
     * Returns the destination that is shown now, as the NavHostFragment's primary navigation
     * fragment. The cast fails if the first support fragment is anything else, and a new
     * destination only appears here after the looper has idled.
     */
    static Fragment current(AIEntryActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void categoriesLoadFromTheBackend() {
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        CategoryFragment categories = (CategoryFragment) current(activity);
        // The adapter is set and filled only once the backend answers, so both conditions are
        // polled; calling getItemCount alone would throw while the adapter is still null.
        waitFor(() -> categories.binding.categoryList.getAdapter() != null && categories.binding.categoryList.getAdapter().getItemCount() > 0);
        // Two categories are expected, and the shimmer placeholder must be hidden once they are
        // shown.
        assertEquals(2, categories.binding.categoryList.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, categories.binding.shimmerLayout.getVisibility());
    }

    /**
     * The tall-screen qualifier lets each RecyclerView lay out all its rows at once, because
     * getChildCount and getChildAt only see rows that are attached.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void aFilledFormIsAnsweredAndSavedUnderToday() {
        Context context = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so CategoryFragment finds one chosen interest id
        // when it loads its for-you questions; commit() writes synchronously, unlike apply().
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SelectedInterestCatId", "[\"2\"]").commit();
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        CategoryFragment categories = (CategoryFragment) current(activity);
        RecyclerView forYou = categories.binding.questionList;
        // Waits until the for-you list holds exactly two rows, and the second of them is opened
        // next.
        waitFor(() -> forYou.getAdapter() != null && forYou.getChildCount() == 2);
        forYou.getChildAt(1).performClick();
        // The row click navigates to the form, and idling lets that navigation finish before
        // fill() looks for DynamicChatFragment.
        ShadowLooper.idleMainLooper();

        // The two answers go to the form's rows in order, and then the form is submitted.
        fill(activity, "black holes", "children");

        ProgressChatFragment progress = (ProgressChatFragment) current(activity);
        // The prompt built from the answers has eight words (Write, an, essay, about, black,
        // holes, for, children), and the expected reply quotes it with that count.
        String expected = "You asked: \"Write an essay about black holes for children\" (8 words).";
        // The typewriter view fills in its text over time, so the check polls until the whole
        // reply is there.
        waitFor(() -> expected.equals(String.valueOf(progress.binding.typewriter.getText())));
        // By the time the reply is shown, the answered prompt must already be stored in the
        // history_data preference.
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("history_data", "");
        assertTrue(saved, saved.contains("about black holes for children"));

        ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .getNavController().navigate(R.id.ai_chat_history);
        ShadowLooper.idleMainLooper();
        // On the history screen the first row is a day header, and an entry saved just now falls
        // under Today.
        HistoryFragment history = (HistoryFragment) current(activity);
        RecyclerView list = (RecyclerView) history.binding.list;
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Today", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void backStepsBackAndWriteAnEmailIsAnswered() {
        // The email button opens StaticChatFragment, and a back press from it must return to the
        // categories without finishing the activity.
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        ((CategoryFragment) current(activity)).binding.emailGenerateBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof com.example.chatgpt.chat.ui.StaticChatFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CategoryFragment);
        assertFalse(activity.isFinishing());

        ((CategoryFragment) current(activity)).binding.emailGenerateBtn.performClick();
        ShadowLooper.idleMainLooper();
        ((com.example.chatgpt.chat.ui.StaticChatFragment) current(activity)).getBinding().llGoClick.performClick();
        ShadowLooper.idleMainLooper();
        // Go on the email screen moves to ProgressChatFragment with the prompt Write an email,
        // counted as three words.
        ProgressChatFragment progress = (ProgressChatFragment) current(activity);
        waitFor(() -> "You asked: \"Write an email\" (3 words).".equals(String.valueOf(progress.binding.typewriter.getText())));
        // Sharing is tried only after the reply is complete, so the shared text equals the full
        // reply rather than part of the typewriter output.
        waitFor(progress::isResponseReady);
        progress.binding.shareMessage.performClick();
        // The share click starts a chooser, and the intent that is actually shared travels inside
        // it as EXTRA_INTENT.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        android.content.Intent shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("You asked: \"Write an email\" (3 words).", shared.getStringExtra(android.content.Intent.EXTRA_TEXT));

        // Back from the progress screen skips the email screen and lands on the categories; a
        // further back from that start destination finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CategoryFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void aDateRowKeepsThePickedDayAndAYesNoRowShowsItsQuestion() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default time zone is changed for this test only and restored in finally, so later
        // tests in the same JVM keep the zone they started with.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The seeded list holds one form with a date row and a yes/no row, and item_position 0
            // in the arguments selects it.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("selected_dynamic_question",
                    "[{\"client_question\":\"Plan\",\"id\":9,\"main_question\":\"Plan {day} {out}\",\"type\":\"dynamic\",\"subquestions\":["
                            + "{\"question_id\":9,\"sub_question\":\"Which day?\",\"tag\":\"{day}\",\"type\":\"date\"},"
                            + "{\"question_id\":9,\"sub_question\":\"Go outside?\",\"tag\":\"{out}\",\"type\":\"boolean\"}]}]").commit();
            AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("item_position", 0);
            // Left at once, the form does not open its date picker once it is gone.
            nav(activity).navigate(R.id.ai_dynamic_chat, args);
            ShadowLooper.idleMainLooper();
            activity.getOnBackPressedDispatcher().onBackPressed();
            // One second of looper time lets any delayed work from the first form run out after
            // that form has gone.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            nav(activity).navigate(R.id.ai_dynamic_chat, args);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            DynamicChatFragment form = (DynamicChatFragment) current(activity);
            // The form shows its date picker as a child fragment tagged show, and the second of
            // idle time before this gives it time to appear.
            Fragment picker = form.getChildFragmentManager().findFragmentByTag("show");
            // The picker is confirmed without changing its selection.
            picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            ShadowLooper.idleMainLooper();

            app.chat.adapter.DynamicQuestionAdapter adapter = (app.chat.adapter.DynamicQuestionAdapter) form.binding.messageRecyclerView.getAdapter();
            // The stored answer is expected to be today's ISO date in the default zone set above.
            assertEquals(java.time.LocalDate.now().toString(), adapter.dynamicQuestions.get(0).getUserAnswer());
            RecyclerView rows = form.binding.messageRecyclerView;
            // The list must grow to two rows, with the yes/no question in the second one.
            waitFor(() -> rows.getChildCount() == 2);
            TextView question = rows.getChildAt(1).findViewById(R.id.senderMessageText);
            assertEquals("Go outside?", question.getText().toString());
            assertTrue(question.isShown());
            assertTrue(rows.getChildAt(1).findViewById(R.id.btn_yes).isShown());

            // A row answered Yes, rebound once its answer is gone, offers Yes and No again.
            rows.getChildAt(1).findViewById(R.id.btn_yes).performClick();
            RecyclerView.ViewHolder answered = rows.getChildViewHolder(rows.getChildAt(1));
            // Once Yes is chosen, the row hides its option buttons.
            assertEquals(android.view.View.GONE, answered.itemView.findViewById(R.id.ll_question_option).getVisibility());
            adapter.dynamicQuestions.get(1).setWriteAnswer(false);
            // Calling onBindViewHolder directly reruns the adapter's binding for position 1 on the
            // same holder, now with writeAnswer cleared.
            adapter.onBindViewHolder(answered, 1);
            assertEquals(android.view.View.VISIBLE, answered.itemView.findViewById(R.id.ll_question_option).getVisibility());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Answers the open form's rows in turn and submits it. */
    private static void fill(AIEntryActivity activity, String... answers) {
        // One second of looper time first lets the newly opened form settle before its binding is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DynamicChatFragment form = (DynamicChatFragment) current(activity);
        // Each answer is typed and sent with the go button, so the answers must be given in row
        // order.
        for (String answer : answers) {
            form.binding.answerInput.setText(answer);
            form.binding.goLayout.performClick();
            ShadowLooper.idleMainLooper();
        }
        // Submit follows the last answer, and afterwards the caller finds ProgressChatFragment as
        // the current screen.
        form.binding.submitLayout.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the progress screen's answer to be typed out, then Regenerate, Yes. */
    private static String answerThenRegenerate(AIEntryActivity activity) {
        ProgressChatFragment progress = (ProgressChatFragment) current(activity);
        // Polls until the reply is complete, so the returned text is the whole answer and not a
        // typed-out prefix.
        waitFor(() -> progress.isResponseReady());
        String answer = String.valueOf(progress.binding.typewriter.getText());
        progress.binding.regenerateBtn.performClick();
        // Regenerate asks for confirmation in a dialog, and tv_yes confirms it; after idling, the
        // current screen is the one that the prompt came from.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ShadowLooper.idleMainLooper();
        return answer;
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void regenerateAsksTheSamePromptAgainForAPlainPromptAndForAForm() {
        Context context = RuntimeEnvironment.getApplication();
        // Two forms are seeded and the trip form is second, so item_position 1 selects it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("selected_dynamic_question",
                "[{\"client_question\":\"Other\",\"id\":8,\"main_question\":\"Other {x}\",\"type\":\"dynamic\",\"subquestions\":["
                        + "{\"question_id\":8,\"sub_question\":\"Anything?\",\"tag\":\"{x}\",\"type\":\"string\"}]},"
                        + "{\"client_question\":\"Plan my trip\",\"id\":9,\"main_question\":\"Plan a trip to {city} for {days} days\",\"type\":\"dynamic\",\"subquestions\":["
                        + "{\"question_id\":9,\"sub_question\":\"Which city?\",\"tag\":\"{city}\",\"type\":\"string\"},"
                        + "{\"question_id\":9,\"sub_question\":\"How many days?\",\"tag\":\"{days}\",\"type\":\"int\"}]}]").commit();
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        android.os.Bundle plain = new android.os.Bundle();
        // A plain prompt is passed directly in the arguments, with no form rows.
        plain.putString("client_string", "Quick multiplication");
        plain.putString("main_string", "Work out 17 * 3 step by step");
        nav(activity).navigate(R.id.ai_nav_static_chat, plain);
        ShadowLooper.idleMainLooper();
        ((StaticChatFragment) current(activity)).getBinding().llGoClick.performClick();
        ShadowLooper.idleMainLooper();
        String first = answerThenRegenerate(activity);
        // The first reply must contain the worked product, 51.
        assertTrue(first, first.contains("17 * 3 = 51"));
        ((StaticChatFragment) current(activity)).getBinding().llGoClick.performClick();
        ShadowLooper.idleMainLooper();
        // Pressing Go again after regenerate must give the same reply, which shows that the same
        // prompt was sent again.
        assertEquals(first, answerThenRegenerate(activity));

        android.os.Bundle form = new android.os.Bundle();
        form.putInt("item_position", 1);
        form.putString("item_main_Question", "Plan a trip to {city} for {days} days");
        form.putString("item_Question", "Plan my trip");
        nav(activity).navigate(R.id.ai_dynamic_chat, form);
        // Rome and 3 take the places of the {city} and {days} tags, so the prompt that is sent
        // reads Plan a trip to Rome for 3 days, and the reply quotes it.
        fill(activity, "Rome", "3");
        String planned = answerThenRegenerate(activity);
        assertTrue(planned, planned.contains("\"Plan a trip to Rome for 3 days\""));
        DynamicChatFragment reopened = (DynamicChatFragment) current(activity);
        // After regenerate the form is shown afresh, with its title and its first question.
        assertEquals("Plan my trip", reopened.binding.messageText.getText().toString());
        assertEquals("Which city?", ((app.chat.adapter.DynamicQuestionAdapter) reopened.binding.messageRecyclerView.getAdapter())
                .dynamicQuestions.get(0).getQuestion());
        fill(activity, "Rome", "3");
        // A second submission with the same answers must produce the same reply.
        assertEquals(planned, answerThenRegenerate(activity));
    }

    /**
     * Does the same NavHostFragment lookup as current(); after navigating through it, the looper
     * must idle before the new destination can be seen.
     */
    private static androidx.navigation.NavController nav(AIEntryActivity activity) {
        return ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0)).getNavController();
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void deletingASavedAnswerRemovesItFromTheSavedData() {
        Context context = RuntimeEnvironment.getApplication();
        // Two entries a millisecond apart both fall on today, so the list shows one day header
        // plus two rows, three children in all.
        String now = String.valueOf(System.currentTimeMillis());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("history_data",
                "[{\"question\":\"Keep\",\"answer\":\"A\",\"date\":\"" + now + "\",\"isSelected\":false},"
                        + "{\"question\":\"Drop\",\"answer\":\"B\",\"date\":\"" + (Long.parseLong(now) + 1) + "\",\"isSelected\":false}]").commit();
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        nav(activity).navigate(R.id.ai_chat_history);
        ShadowLooper.idleMainLooper();
        HistoryFragment history = (HistoryFragment) current(activity);
        RecyclerView list = (RecyclerView) history.binding.list;
        waitFor(() -> list.getChildCount() == 3);

        // A title click starts picking. With Drop picked, a second title click makes the header
        // count two items and a third makes it zero, so the title switches between selecting all
        // rows and none.
        history.binding.title.performClick();
        ShadowLooper.idleMainLooper();
        pick(list, "Drop");
        history.binding.title.performClick();
        assertEquals("Delete 2 item(s)?", ((TextView) history.binding.header).getText().toString());
        history.binding.title.performClick();
        assertEquals("Delete 0 item(s)?", ((TextView) history.binding.header).getText().toString());
        ShadowLooper.idleMainLooper();
        // Drop is picked on its own, the footer opens the delete dialog, and its yes button
        // confirms the deletion.
        pick(list, "Drop");
        history.binding.footer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The preference is polled until Drop is gone, and Keep must still be there.
        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(context).getString("history_data", "").contains("Drop"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getString("history_data", "").contains("Keep"));
    }

    /**
     * Clicks every attached row whose tv_question text equals text exactly. Header rows have no
     * tv_question and are skipped by the null check, and rows that are not laid out are never
     * seen.
     */
    private static void pick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView question = list.getChildAt(i).findViewById(R.id.tv_question);
            if (question != null && text.contentEquals(question.getText())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aCategoryWithoutQuestionsShowsNoData() {
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        // The id given here is expected to have no questions, so the question screen shows its
        // no-data view and hides the shimmer.
        args.putString("cat_ids", "9");
        nav(activity).navigate(R.id.ai_question_navigation, args);
        ShadowLooper.idleMainLooper();
        com.example.chatgpt.question.QuestionFragment questions = (com.example.chatgpt.question.QuestionFragment) current(activity);
        waitFor(() -> questions.binding.noDataFound.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, questions.binding.shimmerLayout.getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void twoChosenInterestsGiveTheForYouQuestionsOfTheirCategories() {
        Context context = RuntimeEnvironment.getApplication();
        AIEntryActivity activity = Robolectric.buildActivity(AIEntryActivity.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("isFromCategory", true);
        nav(activity).navigate(R.id.ai_mail_navigation, args);
        ShadowLooper.idleMainLooper();
        com.example.chatgpt.interest.InterestFragment interests = (com.example.chatgpt.interest.InterestFragment) current(activity);
        android.view.ViewGroup chips = interests.requireView().findViewById(R.id.multiSelectChipGroup);
        // Two interest chips are expected from the backend.
        waitFor(() -> chips.getChildCount() == 2);
        ((android.widget.CompoundButton) chips.getChildAt(1)).setChecked(true);
        ((android.widget.CompoundButton) chips.getChildAt(0)).setChecked(true);
        // getSelectedChipTexts is expected to list the chips in the order they were checked, so
        // the second chip comes first.
        assertEquals(java.util.Arrays.asList(((TextView) chips.getChildAt(1)).getText().toString(), ((TextView) chips.getChildAt(0)).getText().toString()),
                ((com.example.chatgpt.utils.MultiSelectChipGroup) chips).getSelectedChipTexts());
        interests.requireView().findViewById(R.id.interestBtn).performClick();
        ShadowLooper.idleMainLooper();

        // The saved ids are asserted as ["1","2"] even though the chips were checked in the other
        // order.
        assertEquals("[\"1\",\"2\"]", PreferenceManager.getDefaultSharedPreferences(context).getString("SelectedInterestCatId", null));
        CategoryFragment categories = (CategoryFragment) current(activity);
        // With both interests saved, the for-you list holds four questions.
        waitFor(() -> categories.binding.questionList.getAdapter() != null && categories.binding.questionList.getAdapter().getItemCount() == 4);

        // Change interest reopens the interest screen with both saved chips already checked and
        // the button reading Set interest.
        categories.binding.tvChangeInterest.performClick();
        ShadowLooper.idleMainLooper();
        android.view.View again = current(activity).requireView();
        android.view.ViewGroup chipsAgain = again.findViewById(R.id.multiSelectChipGroup);
        waitFor(() -> chipsAgain.getChildCount() == 2);
        assertTrue(((android.widget.CompoundButton) chipsAgain.getChildAt(0)).isChecked());
        assertTrue(((android.widget.CompoundButton) chipsAgain.getChildAt(1)).isChecked());
        assertEquals("Set interest", ((TextView) again.findViewById(R.id.interestBtn)).getText().toString());
    }
}
