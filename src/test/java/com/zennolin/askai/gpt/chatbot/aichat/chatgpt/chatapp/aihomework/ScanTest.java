package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import androidx.camera.core.TorchState;

import app.chat.adapter.ChatAdapter;
import app.history.HistoryRepository;
import backend.BackendServer;
import com.example.chatgpt.chat.model.Message;
import com.example.chatgpt.chat.ui.ChatFragment;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.canhub.cropper.CropImageView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.CropFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        HistoryRepository.instance = null;
    }

    private File picture(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(text, 40, 120, paint);
        File file = new File(context.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the picture from the gallery on the camera screen and opens the result it leads to. */
    private ResultActivity scan(File picture) {
        return scan(picture, false);
    }

    private ResultActivity scan(File picture, boolean historyItem) {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.binding.galleryButton.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertTrue(new File(result.getStringExtra("FOR_CROPPED_FILEPATH")).exists());
        assertTrue(new File(result.getStringExtra("FOR_ORIGINAL_FILEPATH")).exists());
        return Robolectric.buildActivity(ResultActivity.class, result.putExtra("EDIT_IMAGE_HISTORY_ITEM", historyItem)).setup().get();
    }

    @Test
    public void thePicturesTextIsReadAndAsked() throws Exception {
        ResultActivity result = scan(picture("What is 12 + 30"));
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        assertEquals("What is 12 + 30", fragment.binding.resultText.getText().toString().trim());

        assertEquals(android.view.View.GONE, fragment.binding.askAiForHistoryItem.getVisibility());
        fragment.binding.askAi.performClick();
        ShadowLooper.idleMainLooper();
        ChatFragment chat = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> chat.getBinding$aihomework().messageRecyclerView.getAdapter() != null);
        ChatAdapter adapter = (ChatAdapter) chat.getBinding$aihomework().messageRecyclerView.getAdapter();
        assertEquals(new Message("You asked: \"What is 12 + 30\" (5 words). 12 + 30 = 42.", false), adapter.messages.get(1));
    }

    @Test
    public void aHistoryItemsPictureIsAskedWithItsOwnButton() throws Exception {
        ResultActivity result = scan(picture("Name a planet"), true);
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        assertEquals(android.view.View.GONE, fragment.binding.askAi.getVisibility());
        fragment.binding.askAiForHistoryItem.performClick();
        ShadowLooper.idleMainLooper();
        ChatFragment chat = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> chat.getBinding$aihomework().messageRecyclerView.getAdapter() != null
                && ((ChatAdapter) chat.getBinding$aihomework().messageRecyclerView.getAdapter()).messages.size() == 2);
    }

    private static void drag(android.view.View handle, int dy) {
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 500, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 500 + dy, 0));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theFramesLowerEdgeFollowsTheFingerAndTheToolbarGoesBack() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        android.widget.LinearLayout lower = camera.binding.view2;
        waitFor(() -> lower.getHeight() == 180);
        drag(lower, -30);
        waitFor(() -> lower.getHeight() == 210);
        drag(lower, 30);
        waitFor(() -> lower.getHeight() == 180);

        for (int i = 0; i < camera.binding.toolbar.getChildCount(); i++) {
            if (camera.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                camera.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aPictureWithoutTextAsksNothing() throws Exception {
        ResultActivity result = scan(picture(""));
        ResultFragment fragment = result.resultFragment;
        waitFor(() -> fragment.binding.resultText.getText().length() > 0);
        assertEquals("No Text Found!", fragment.binding.resultText.getText().toString());
        fragment.binding.askAi.performClick();
        assertEquals("No Question Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropWritesASmallerPicture() throws Exception {
        ResultActivity result = scan(picture("Crop me"));
        File cropped = new File(result.croppedFilePath);
        long before = cropped.length();
        result.resultFragment.binding.editImage.performClick();
        ShadowLooper.idleMainLooper();
        CropFragment crop = (CropFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> ((CropImageView) crop.binding.imageView).getWholeImageRect() != null);
        ((CropImageView) crop.binding.imageView).setCropRect(new android.graphics.Rect(0, 0, 300, 100));
        crop.binding.titleText.performClick();
        waitFor(() -> result.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResultFragment);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped.getPath(), size);
        assertTrue(size.outWidth < 900 && cropped.length() != before);
    }

    /** The display surface under the camera preview, valid as a device's is once shown. */
    @Implements(SurfaceView.class)
    public static class ShadowShownSurfaceView extends ShadowSurfaceView {
        private final Surface surface = ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 1).getSurface();
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Test
    @Config(shadows = ShadowShownSurfaceView.class)
    public void aCaptureLightsTheTorchAndReachesTheResultWithBothPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
                + "/" + R.raw.camera_capture), new ShadowMediaPlayer.MediaInfo(100, 0));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        waitFor(() -> camera.imageCapture != null);
        camera.binding.flashToggle.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(TorchState.ON), camera.mCamera.getCameraInfo().getTorchState().getValue());

        camera.binding.captureButton.performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(new File(result.getStringExtra("FOR_CROPPED_FILEPATH")).exists());
        assertEquals(camera.originalFilePath.getPath(), result.getStringExtra("FOR_ORIGINAL_FILEPATH"));
        assertTrue(camera.originalFilePath.length() > 0);
    }
}
