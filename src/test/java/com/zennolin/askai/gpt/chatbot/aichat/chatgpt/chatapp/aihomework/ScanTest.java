/*
 * Robolectric tests for the scan flow. A picture reaches ResultActivity in one of two ways: a
 * bitmap drawn here and picked from the gallery, or a capture through a shadowed camera surface.
 * ResultActivity's text recognition then fills resultText, and the picture can be asked in a
 * ChatFragment, cropped, or reopened from history. Quota outcomes are driven through the static
 * Slave.ETC_3 and GCMPreferences' remaining prompt count, and read back from the latest dialog's
 * title and Continue button. Each test calls BackendServer.start() and drops the HistoryRepository
 * instance first, and asynchronous work is polled with ChatTest.waitFor rather than assumed
 * finished.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.core.TorchState;

import app.chat.adapter.ChatAdapter;
import app.history.HistoryRepository;
import backend.BackendServer;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;
import com.example.chatgpt.chat.model.Message;
import com.example.chatgpt.chat.ui.ChatFragment;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryItemActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.canhub.cropper.CropImageView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.CropFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Robolectric's application, used for the cache directory, string resources and preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Clearing the static instance keeps a repository kept from an earlier test from being
        // handed out again through getInstance.
        HistoryRepository.instance = null;
    }

    @After
    public void reset() {
        // ETC_3 is static, so a value one test sets would otherwise still be in force for the next
        // test run in the same process.
        Slave.ETC_3 = "";
    }

    private File picture(String text) throws Exception {
        // Default size 900×200, wide enough for a one-line question at text size 64.
        return picture(text, 900, 200);
    }

    private File picture(String text, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        // With 64px text, a baseline at y=120 keeps the line inside a 200px-high bitmap; an empty
        // string leaves the bitmap plain white.
        canvas.drawText(text, 40, 120, paint);
        // Always the same name, so each call overwrites the previous picture; the history test
        // copies it under another name to keep two files.
        File file = new File(context.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so recognition reads exactly the
            // drawn pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the picture from the gallery on the camera screen and opens the result it leads to. */
    private ResultActivity scan(File picture) {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.binding.galleryButton.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        // The gallery button starts a picker, which the test answers with RESULT_OK and the file's
        // Uri, as a picker would.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent result = shadowOf(camera).getNextStartedActivity();
        // The camera screen then starts the result screen, and both paths it carries must already
        // be written to disk.
        assertTrue(new File(result.getStringExtra("FOR_CROPPED_FILEPATH")).exists());
        assertTrue(new File(result.getStringExtra("FOR_ORIGINAL_FILEPATH")).exists());
        return Robolectric.buildActivity(ResultActivity.class, result).setup().get();
    }

    @Test
    public void thePicturesTextIsReadAndAsked() throws Exception {
        ResultActivity result = scan(picture("What is 12 + 30"));
        ResultFragment fragment = result.resultFragment;
        // Recognition is asynchronous; resultText stays empty until it finishes.
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        // Trimmed because the recognised text may carry surrounding whitespace or a trailing
        // newline.
        assertEquals("What is 12 + 30", fragment.binding.resultText.getText().toString().trim());

        // For a fresh scan the history-only ask button stays hidden; askAi is the one that
        // applies.
        assertEquals(android.view.View.GONE, fragment.binding.askAiForHistoryItem.getVisibility());
        fragment.binding.askAi.performClick();
        // Runs the pending fragment transaction so the container holds the ChatFragment.
        ShadowLooper.idleMainLooper();
        ChatFragment chat = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        // The $aihomework suffix is how Kotlin exposes an internal member to Java; the adapter is
        // attached once the chat has loaded.
        waitFor(() -> chat.getBinding$aihomework().messageRecyclerView.getAdapter() != null);
        ChatAdapter adapter = (ChatAdapter) chat.getBinding$aihomework().messageRecyclerView.getAdapter();
        // Index 1 is the answer (second argument false), after the question at index 0; "What is
        // 12 + 30" splits into 5 words, and this reply also carries the sum.
        assertEquals(new Message("You asked: \"What is 12 + 30\" (5 words). 12 + 30 = 42.", false), adapter.messages.get(1));
    }

    /** The shown quota dialog's title, with " + Continue" when it offers Continue; the dialog stays open. */
    private String quotaDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean canContinue = dialog.findViewById(R.id.continueBtn).getVisibility() == View.VISIBLE;
        return ((TextView) dialog.findViewById(R.id.title)).getText() + (canContinue ? " + Continue" : "");
    }

    @Test
    public void aScansQuestionGoesThroughTheQuotaRule() throws Exception {
        // Each case sets ETC_3 and the remaining count, taps askAi and reads the newest dialog;
        // earlier dialogs stay open, so getLatestDialog is what tells them apart.
        GCMPreferences preferences = new GCMPreferences(context);
        ResultActivity result = scan(picture("What is 12 + 30"));
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        // With "1#2" and a count of 2, the free_limit dialog shows without Continue.
        Slave.ETC_3 = "1#2";
        preferences.setRemainingInAppPromptLimitCount(2);
        fragment.binding.askAi.performClick();
        assertEquals(context.getString(R.string.free_limit), quotaDialog());
        // With "2#2" the title becomes get_unlimited_access, still without Continue.
        Slave.ETC_3 = "2#2";
        fragment.binding.askAi.performClick();
        assertEquals(context.getString(R.string.get_unlimited_access), quotaDialog());
        // The container still holds the ResultFragment, so neither blocked tap opened the chat.
        assertTrue(result.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResultFragment);

        Slave.ETC_3 = "1#2";
        // Only "1#2" with a count of 1 offers Continue, under go_limitless.
        preferences.setRemainingInAppPromptLimitCount(1);
        fragment.binding.askAi.performClick();
        assertEquals(context.getString(R.string.go_limitless) + " + Continue", quotaDialog());
        // Continue asks anyway: the chat opens with the answer, and the count goes from 1 to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.continueBtn).performClick();
        ShadowLooper.idleMainLooper();
        ChatFragment chat = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> chat.getMessages$aihomework().size() == 2);
        assertEquals(new Message("You asked: \"What is 12 + 30\" (5 words). 12 + 30 = 42.", false), chat.getMessages$aihomework().get(1));
        assertEquals(2, preferences.getRemainingInAppPromptLimitCount());
    }

    /** Taps the item screen's edit button and opens the result screen it starts, over the item screen. */
    private static ResultActivity edit(ActivityController<HistoryItemActivity> item) {
        item.get().binding.editImage.performClick();
        Intent intent = shadowOf(item.get()).getNextStartedActivity();
        // The edit button may start other activities before the result screen, so intents are
        // skipped until one targets ResultActivity.
        while (!ResultActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(item.get()).getNextStartedActivity();
        }
        // Pausing and stopping leaves the item screen where a covered activity would be, so a
        // later restart().resume() replays its return.
        item.pause().stop();
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static float shownRatio(ImageView image) {
        // Width over height of the drawable's intrinsic size, e.g. 800/400 = 2.0; it is 0 while
        // there is no drawable, so waitFor keeps polling instead of throwing.
        return image.getDrawable() == null ? 0 : image.getDrawable().getIntrinsicWidth() / (float) image.getDrawable().getIntrinsicHeight();
    }

    @Test
    public void aHistoryItemsPictureIsAskedInItsConversationAndItsEditShows() throws Exception {
        // 800×400 gives the ratio of 2 checked once the item screen shows the picture.
        File cropped = picture("Name a planet", 800, 400);
        // picture() always writes question.png, so the original is a copy of it under another
        // name.
        File original = new File(context.getCacheDir(), "original.png");
        java.nio.file.Files.copy(cropped.toPath(), original.toPath());
        HistoryDao dao = HistoryRepository.getInstance(context).database.getHistoryDao();
        // One saved entry whose conversation holds the user's "Hi" and the reply "Hello".
        dao.saveChatHistory(new HistoryModel(cropped.getPath(), original.getPath(), 1000L, false,
                java.util.Arrays.asList(new Message("Hi", true), new Message("Hello", false)), false));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // History loads asynchronously; item 0 exists once the adapter counts one.
        waitFor(() -> history.historyPageAdapter.getItemCount() == 1);
        // Selecting position 0 starts the item screen, whose intent is built next.
        history.onProgressChanged(0);
        ActivityController<HistoryItemActivity> item = Robolectric.buildActivity(HistoryItemActivity.class,
                shadowOf(history).getNextStartedActivity()).setup();
        ImageView image = item.get().binding.image;
        // The item screen shows the cropped picture at its 2:1 ratio, within 0.05.
        waitFor(() -> Math.abs(shownRatio(image) - 2f) < 0.05f);

        // Same quota setting as the scan test's Continue case, here reached through the history
        // item's edit.
        Slave.ETC_3 = "1#2";
        GCMPreferences preferences = new GCMPreferences(context);
        preferences.setRemainingInAppPromptLimitCount(1);
        ResultActivity result = edit(item);
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        // Coming from history, askAiForHistoryItem is the ask button that applies instead of
        // askAi.
        fragment.binding.askAiForHistoryItem.performClick();
        assertEquals(context.getString(R.string.go_limitless) + " + Continue", quotaDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.continueBtn).performClick();
        // Here Continue finishes the result screen instead of opening a chat in it, and the count
        // still goes from 1 to 2.
        assertTrue(result.isFinishing());
        assertEquals(2, preferences.getRemainingInAppPromptLimitCount());
        // Back on the item screen the conversation has grown from 2 to 4 messages: the saved pair,
        // then the new question and its answer at index 3.
        item.restart().resume();
        ChatFragment chat = (ChatFragment) item.get().getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> chat.getMessages$aihomework().size() == 4);
        // "Name a planet" counts 3 words, and unlike the sum no computed answer follows.
        assertEquals(new Message("You asked: \"Name a planet\" (3 words).", false), chat.getMessages$aihomework().get(3));
        // After the item screen pauses, the 4-message conversation reaches the database; waitFor
        // covers a write that finishes later.
        item.pause();
        waitFor(() -> dao.getAllHistory().get(0).getChatHistory().size() == 4);
        // Still one entry: the question extended the existing history item rather than adding
        // another.
        assertEquals(1, dao.getTotalItems());

        // Cleared before the second edit, which only crops.
        Slave.ETC_3 = "";
        ResultActivity editing = edit(item);
        // Framing 400×250 of the 800×400 picture makes the saved crop's ratio 400/250 = 1.6.
        crop(editing, new android.graphics.Rect(0, 0, 400, 250));
        // Saving the crop finishes the result screen and returns to the item screen.
        waitFor(editing::isFinishing);
        item.restart().resume();
        // The item screen picks up the rewritten picture on return, so its ratio is now 1.6.
        waitFor(() -> Math.abs(shownRatio(image) - 1.6f) < 0.05f);
    }

    private static void drag(android.view.View handle, int dy) {
        // A press at y=500, then a move to y=500+dy with no ACTION_UP; a negative dy moves up.
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 500, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 500 + dy, 0));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theFramesLowerEdgeFollowsTheFingerAndTheToolbarGoesBack() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // view2 is the view whose height the drag changes; under xxhdpi it starts 180 px high.
        android.widget.LinearLayout lower = camera.binding.view2;
        waitFor(() -> lower.getHeight() == 180);
        // Dragging up 30 px grows it by 30 to 210, and dragging down 30 shrinks it back to 180, so
        // the height follows the finger's travel.
        drag(lower, -30);
        waitFor(() -> lower.getHeight() == 210);
        drag(lower, 30);
        waitFor(() -> lower.getHeight() == 180);

        // Every ImageButton child of the toolbar is clicked without knowing its id, and one of
        // them must finish the screen.
        for (int i = 0; i < camera.binding.toolbar.getChildCount(); i++) {
            if (camera.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                camera.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aPictureWithoutTextAsksNothing() throws Exception {
        // An empty string gives a plain white picture with nothing to recognise.
        ResultActivity result = scan(picture(""));
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        // The placeholder shown when recognition finds no text.
        assertEquals("No Text Found!", fragment.binding.resultText.getText().toString());
        fragment.binding.askAi.performClick();
        // The placeholder is not taken as a question; asking only shows this toast.
        assertEquals("No Question Found", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the crop from the result screen's edit button, sets the frame and saves it. */
    private static void crop(ResultActivity result, android.graphics.Rect frame) {
        result.resultFragment.binding.editImage.performClick();
        // Commits the transaction that puts the CropFragment in the container.
        ShadowLooper.idleMainLooper();
        CropFragment crop = (CropFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the crop view has an image loaded and reports the whole image's rectangle
        // before a frame is set on it.
        waitFor(() -> ((CropImageView) crop.binding.imageView).getWholeImageRect() != null);
        ((CropImageView) crop.binding.imageView).setCropRect(frame);
        // Tapping titleText saves the frame, after which the container switches back to the
        // ResultFragment.
        crop.binding.titleText.performClick();
    }

    @Test
    public void cropWritesASmallerPicture() throws Exception {
        ResultActivity result = scan(picture("Crop me"));
        // The crop overwrites the file at croppedFilePath, so its length is taken before cropping
        // to compare afterwards.
        File cropped = new File(result.croppedFilePath);
        long before = cropped.length();
        // A 300×100 frame out of the 900×200 picture.
        crop(result, new android.graphics.Rect(0, 0, 300, 100));
        waitFor(() -> result.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResultFragment);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // Reads only the dimensions, without decoding pixels.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped.getPath(), size);
        // A width under the scan's 900 px and a changed file length together show that the crop
        // was written.
        assertTrue(size.outWidth < 900 && cropped.length() != before);
    }

    /** The display surface under the camera preview, valid as a device's is once shown. */
    @Implements(SurfaceView.class)
    public static class ShadowShownSurfaceView extends ShadowSurfaceView {
        /**
         * A real Surface backed by a 640×480 RGBA ImageReader, so the camera preview has a valid
         * surface to draw into.
         */
        private final Surface surface = ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 1).getSurface();
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        /**
         * Robolectric calls this in place of SurfaceView.getHolder in tests that list this shadow
         * in their config.
         */
        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Test
    @Config(shadows = ShadowShownSurfaceView.class)
    public void aCaptureLightsTheTorchAndReachesTheResultWithBothPictures() {
        // Granted before the screen starts, so the camera can be bound during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers the capture sound with ShadowMediaPlayer as 100 ms long with no preparation
        // delay; without media info for a data source the shadow player cannot handle it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
                + "/" + R.raw.camera_capture), new ShadowMediaPlayer.MediaInfo(100, 0));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // imageCapture is set asynchronously after setup, once the camera is ready.
        waitFor(() -> camera.imageCapture != null);
        camera.binding.flashToggle.performClick();
        ShadowLooper.idleMainLooper();
        // The torch state is read from the camera's LiveData after the main looper has run.
        assertEquals(Integer.valueOf(TorchState.ON), camera.mCamera.getCameraInfo().getTorchState().getValue());

        camera.binding.captureButton.performClick();
        // Capture and saving finish later, so the test waits for the started activity rather than
        // assuming it.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(new File(result.getStringExtra("FOR_CROPPED_FILEPATH")).exists());
        // The original is the camera's own file, passed by path, and it must be non-empty.
        assertEquals(camera.originalFilePath.getPath(), result.getStringExtra("FOR_ORIGINAL_FILEPATH"));
        assertTrue(camera.originalFilePath.length() > 0);
    }

    @Test
    public void anInterruptedCameraPermissionRequestChangesNothing() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Counts the dialogs shown so far, so that any dialog the callbacks show would change the
        // total.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Empty arrays are what Android delivers when a permission request is interrupted, and
        // neither screen may respond to them with a dialog.
        camera.onRequestPermissionsResult(1011, new String[0], new int[0]);
        main.onRequestPermissionsResult(1011, new String[0], new int[0]);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
