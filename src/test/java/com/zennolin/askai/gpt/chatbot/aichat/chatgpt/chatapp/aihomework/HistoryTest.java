/*
 * Robolectric tests for the saved-history screens: listing order, multi-select delete, deleting
 * from the item screen after a conversation continues, long-press selection layout, row redraws
 * and clear-all. Before each test, threeRows() drops the static HistoryRepository so a fresh
 * database is made for the test's application. It then saves three rows dated 1000, 2000 and 3000,
 * each backed by real cropped and original files. open() returns only once all three rows are in
 * the adapter, and confirm() presses yes on the latest dialog. Some deletes finish off the main
 * thread, so those tests sleep-poll before the looper-driven waitFor.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryRepository;
import app.work.listener.ProgressListener;
import com.example.chatgpt.chat.model.Message;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryItemActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ListHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HistoryDao dao;

    @Before
    public void threeRows() throws Exception {
        // Without clearing the singleton, the repository would keep the database built for a
        // previous test's application.
        HistoryRepository.instance = null;
        dao = HistoryRepository.getInstance(context).database.getHistoryDao();
        for (int i = 1; i <= 3; i++) {
            File cropped = new File(context.getFilesDir(), "cropped" + i + ".jpg");
            File original = new File(context.getFilesDir(), "original" + i + ".jpg");
            // The files are created on disk so the tests can check which ones a delete removes and
            // which it keeps; the assertion fails if either already exists.
            assertTrue(cropped.createNewFile() && original.createNewFile());
            // Row i gets dateTime i * 1000, so row 3 (3000) is the newest and row 1 (1000) the
            // oldest, each with a one-message chat.
            dao.saveChatHistory(new HistoryModel(cropped.getPath(), original.getPath(), i * 1000L, false,
                    Collections.singletonList(new Message("Question " + i, true)), false));
        }
    }

    private HistoryActivity open() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Rows load asynchronously, so callers receive the activity only after all three are in
        // the adapter.
        waitFor(() -> activity.historyPageAdapter.getItemCount() == 3);
        return activity;
    }

    /**
     * Presses yes on the most recently shown dialog, so callers must have just opened a
     * confirmation dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void theListShowsTheRowsNewestFirst() {
        List<?> items = open().historyPageAdapter.items;
        // Newest first: dates 3000, 2000 and 1000 sit at positions 0, 1 and 2.
        assertEquals(3000L, ((HistoryModel) items.get(0)).getDateTime());
        assertEquals(2000L, ((HistoryModel) items.get(1)).getDateTime());
        assertEquals(1000L, ((HistoryModel) items.get(2)).getDateTime());
        // A row saved again under its own id is skipped, as the DAO's IGNORE strategy says.
        dao.saveChatHistory((HistoryModel) items.get(0));
        assertEquals(3, dao.getTotalItems());
    }

    @Test
    public void deletingTwoSelectedRowsKeepsTheThirdWithItsFiles() throws Exception {
        HistoryActivity activity = open();
        List<?> items = activity.historyPageAdapter.items;
        HistoryModel kept = (HistoryModel) items.get(2);
        ((HistoryModel) items.get(0)).setSelected(true);
        activity.onStateChanged(true);
        ((HistoryModel) items.get(1)).setSelected(true);
        activity.onStateChanged(true);
        assertEquals(2, activity.selectedCount);

        activity.binding.deleteSelected.performClick();
        confirm();
        // The rows leave the shown list off the main thread, so no layout runs until they are gone.
        for (int i = 0; i < 100 && (dao.getTotalItems() != 1 || activity.historyPageAdapter.items.size() != 1); i++) {
            Thread.sleep(50);
        }
        waitFor(() -> dao.getTotalItems() == 1 && activity.historyPageAdapter.getItemCount() == 1);
        assertEquals(kept.getId(), dao.getAllHistory().get(0).getId());
        assertTrue(new File(kept.getCroppedFilePath()).exists());
        assertTrue(new File(kept.getOriginalFilePath()).exists());
        // cropped3.jpg belonged to the newest row, one of the two deleted, so that file must be
        // gone.
        assertFalse(new File(context.getFilesDir(), "cropped3.jpg").exists());
        // The count label is updated after the delete completes, so it is waited for rather than
        // read at once.
        waitFor(() -> "1 items".contentEquals(activity.binding.totalHistoryCount.getText()));
        assertEquals("History", activity.binding.totalHistoryText.getText().toString());
    }

    @Test
    public void aContinuedItemDeletedOnItsScreenAfterAReloadIsTheOneThatGoes() throws Exception {
        // ListHolder is static; clearing it makes the dashboard fill pendingItems afresh from this
        // test's database.
        ListHolder.instance = null;
        // The dashboard run starts with 3 rows and must leave 2. The history run then starts with
        // those 2 and must leave 1.
        deleteTheSecondRowAfterItsTalkGoesOn(Robolectric.buildActivity(MainActivity.class), 2);
        deleteTheSecondRowAfterItsTalkGoesOn(Robolectric.buildActivity(HistoryActivity.class), 1);
    }

    /**
     * Opens the opener's second row, goes on with its conversation so that it becomes the newest,
     * brings the opener back so that it reloads, and only then hands it the item screen's delete.
     */
    private void deleteTheSecondRowAfterItsTalkGoesOn(ActivityController<? extends Activity> opener, int left) throws Exception {
        Activity activity = opener.setup().get();
        boolean dashboard = activity instanceof MainActivity;
        // The dashboard keeps its rows in ListHolder's pendingItems and the history screen keeps
        // them in its adapter. The supplier rereads whichever applies on every call, because a
        // reload can replace the list.
        Supplier<List<?>> rows = () -> dashboard ? ListHolder.instance().pendingItems : ((HistoryActivity) activity).historyPageAdapter.items;
        // left + 1 rows must be present before the delete, since exactly one row is removed.
        waitFor(() -> rows.get() != null && rows.get().size() == left + 1);
        HistoryModel opened = (HistoryModel) rows.get().get(1);
        ((ProgressListener) activity).onProgressChanged(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (!HistoryItemActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        HistoryItemActivity screen = Robolectric.buildActivity(HistoryItemActivity.class, intent).setup().get();
        ArrayList<Message> talk = new ArrayList<>(opened.getChatHistory());
        talk.add(new Message("An answer", false));
        // Saving a longer conversation must move this row to the top, which is confirmed when
        // getLastFourItems returns it first.
        screen.saveHistory(talk);
        waitFor(() -> dao.getLastFourItems().get(0).getId() == opened.getId());

        // Stopping and restarting the opener makes it reload, so the opened row moves to index 0.
        // The delete that follows must still remove that row, not whatever now sits at index 1.
        opener.pause().stop().restart();
        waitFor(() -> ((HistoryModel) rows.get().get(0)).getId() == opened.getId());
        screen.binding.delete.performClick();
        confirm();
        // Hands the item screen's result code and data to the opener as the result of the intent
        // that started it.
        shadowOf(activity).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The row leaves the history's shown list off the main thread, so no layout runs until it is gone.
        for (int i = 0; i < 100 && !dashboard && rows.get().size() != left; i++) {
            Thread.sleep(50);
        }
        waitFor(() -> dao.getTotalItems() == left);
        // Both files of the deleted row must be gone. Every remaining row must have a different id
        // and keep both files.
        assertFalse(new File(opened.getCroppedFilePath()).exists() || new File(opened.getOriginalFilePath()).exists());
        for (HistoryModel kept : dao.getAllHistory()) {
            assertTrue(kept.getId() != opened.getId() && new File(kept.getCroppedFilePath()).exists() && new File(kept.getOriginalFilePath()).exists());
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aLongPressSelectsItsRowAndTheSelectionControlsFitAndCount() {
        HistoryActivity activity = open();
        RecyclerView list = activity.binding.historyRecyclerView;
        waitFor(() -> list.getChildCount() == 3);
        // performLongClick returns true only when a listener handled it.
        assertTrue(list.getChildAt(0).findViewById(R.id.itemView).performLongClick());
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.selectedCount);
        assertTrue(((HistoryModel) activity.historyPageAdapter.items.get(0)).isSelected());

        // Each control must be shown, have a width and end within 480 pixels, so none is pushed
        // off screen while the selection bar is up.
        int[] at = new int[2];
        for (View control : new View[] {activity.binding.totalHistoryText, activity.binding.clearChat, activity.binding.selectedCountText,
                activity.binding.deleteSelected, activity.binding.cancelSelection}) {
            control.getLocationInWindow(at);
            assertTrue(control.isShown() && control.getWidth() > 0 && at[0] + control.getWidth() <= 480);
        }

        // Select-all toggles: the first click selects all 3 rows and the second clears the
        // selection to 0.
        activity.binding.selectAllCheckbox.performClick();
        waitFor(() -> "3 selected".contentEquals(activity.binding.selectedCountText.getText()));
        activity.binding.selectAllCheckbox.performClick();
        waitFor(() -> "0 selected".contentEquals(activity.binding.selectedCountText.getText()));
        assertEquals(0, activity.selectedCount);
    }

    @Test
    public void aRedrawnRowShowsItsPictureAgain() {
        HistoryActivity activity = open();
        RecyclerView list = activity.binding.historyRecyclerView;
        waitFor(() -> list.getChildCount() > 0);
        HistoryModel first = (HistoryModel) activity.historyPageAdapter.items.get(0);
        String picture = first.getCroppedFilePath();
        // With no cropped path the image view is hidden. Restoring the path must show it again, so
        // a rebind resets the visibility instead of keeping GONE.
        first.setCroppedFilePath(null);
        activity.historyPageAdapter.notifyItemChanged(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.image).getVisibility());
        first.setCroppedFilePath(picture);
        activity.historyPageAdapter.notifyItemChanged(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.chatType).getVisibility());
    }

    @Test
    public void clearingAllShowsTheEmptyState() throws Exception {
        HistoryActivity activity = open();
        activity.binding.clearChat.performClick();
        confirm();
        waitFor(() -> activity.binding.noItemFound.getVisibility() == View.VISIBLE && activity.historyPageAdapter.getItemCount() == 0);
        // Runs one more second of main-thread work before the table and files are checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, dao.getTotalItems());
        for (int i = 1; i <= 3; i++) {
            assertFalse(new File(context.getFilesDir(), "cropped" + i + ".jpg").exists());
            assertFalse(new File(context.getFilesDir(), "original" + i + ".jpg").exists());
        }
    }
}
