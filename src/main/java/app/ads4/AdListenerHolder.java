/*
 * Holds one of several unrelated roles, chosen by which constructor built the instance; the four
 * untyped fields target, context, pending and cache mean something different in each role. Each
 * group of methods casts those fields back to what its own constructor stored, so a method called
 * on an instance built by another constructor fails on a cast or a null. The roles are: an adaptor
 * from an app action-mode callback to a framework ActionMode.Callback, a camera crop-region zoom
 * control that settles a pending future, a Room insert and delete helper, an AppLovin app-open ad
 * listener, an emoji metadata loader, and a camera surface linker. getInstance keeps one lazily
 * built instance of the config-source role.
 */
package app.ads4;

import app.surface.i_2;
import app.surface.r_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.f0_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.view.menu.w_2;
import androidx.camera.camera2.internal.l_2;
import androidx.camera.camera2.internal.r2_2;
import androidx.camera.core.CameraControl;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.v_2;
import androidx.room.RoomDatabase;
import androidx.room.d0_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import app.ads.MultiTypeWrapper;
import app.characteristics.TypewriterAnimationListener;
import app.pool.ImageHolder;
import app.surface.SurfaceCallback;
import app.surface.SurfaceKey;
import app.surface.SurfaceRunnable;
import app.surface.SurfaceSession;

import h0.j_2;

import i0.f_2;

import java.util.ArrayList;
import java.util.Map;

public final class AdListenerHolder implements app.actionmode.LanguageSelectListener, r2_2, MaxAdListener {
    /**
     * Set only by getInstance, so it always holds an instance built by the Context and
     * ConfigSource constructor.
     */
    public static AdListenerHolder instance;
    /**
     * Every constructor assigns target, so it can stay final; the other three fields are
     * reassigned or cleared by the camera and metadata paths.
     */
    public final Object target;
    public Object context;
    public Object pending;
    public Object cache;

    /**
     * Fills three fields with new f_2 objects built from (256, 0) and cache with an array of 32
     * empty ImageHolder slots.
     */
    public AdListenerHolder() {
        this.target = new f_2(256, 0);
        this.context = new f_2(256, 0);
        this.pending = new f_2(256, 0);
        this.cache = new ImageHolder[32];
    }

    /**
     * Puts a fixed tag string in target and the activity in context; pending and cache stay null.
     */
    public AdListenerHolder(Activity instance) {
        this.target = "InAppReviewManager";
        this.context = instance;
    }

    /**
     * Action-mode role: pending lists the ActionModeWrapper objects made so far and cache maps
     * each menu builder to its Menu wrapper, both filled lazily by getActionModeWrapper and
     * getMenuWrapper.
     */
    public AdListenerHolder(Context context, ActionMode.Callback target) {
        this.context = context;
        this.target = target;
        this.pending = new ArrayList();
        this.cache = new j_2();
    }

    public AdListenerHolder(Context instance, app.config.ConfigSource _storeFront) {
        // Taking the application context means none of the four objects keeps whatever Activity or
        // other short-lived context the caller passed.
        Context context = instance.getApplicationContext();
        this.target = new ActionClickListener(context, _storeFront);
        this.context = new LanguageSelectListener(context, _storeFront);
        this.pending = new FeedbackCheckedListener(context, _storeFront);
        this.cache = new ChatResponseRunnable(context, _storeFront);
    }

    /**
     * Emoji metadata role: target is the metadata table and context becomes a char array with two
     * slots per metadata entry, so 3 entries give 6 chars. If the table field at offset 6 is
     * absent, the offset read is 0, the length is 0 and the loop does not run.
     */
    public AdListenerHolder(Typeface builder, androidx.emoji2.text.flatbuffer.b_2 formatVersion) {
        this.cache = builder;
        this.target = formatVersion;
        this.pending = new v_2(1024);
        int metadataListOffset = formatVersion.a(6);
        int metadataCount = 0;
        // Vector length: follow the stored offset to the vector, then read its length
        int listLength = metadataListOffset != 0 ? formatVersion.b.getInt((metadataListOffset + formatVersion.a) + formatVersion.b.getInt(metadataListOffset + formatVersion.a)) : 0;
        this.context = new char[listLength * 2];
        // Repeats the lookup from the line that computes listLength, so metadataCount equals
        // listLength and the loop stays inside the char array.
        int metadataListOffset2 = formatVersion.a(6);
        if (metadataListOffset2 != 0) {
            int vectorOffset = metadataListOffset2 + formatVersion.a;
            metadataCount = formatVersion.b.getInt(vectorOffset + formatVersion.b.getInt(vectorOffset));
        }
        for (int index = 0; index < metadataCount; index++) {
            p_2 progressClickListener = new p_2(this, index);
            androidx.emoji2.text.flatbuffer.c_2 metadataReader = progressClickListener.c();
            int offset = metadataReader.a(4);
            // Character.toChars writes one char for a BMP code point and two for a supplementary
            // one, so each entry gets a two-char slot starting at index*2; entry 2, for example,
            // starts at index 4. A missing field gives code point 0.
            Character.toChars(offset != 0 ? metadataReader.b.getInt(offset + metadataReader.a) : 0, (char[]) this.context, index * 2);
            // This check throws on a zero length before b() - 1 is used as the range end on the
            // next line, so that end is never negative.
            androidx.camera.core.e_2.g(progressClickListener.b() > 0, "invalid metadata codepoint length");
            ((v_2) this.pending).a(progressClickListener, 0, progressClickListener.b() - 1);
        }
    }

    /**
     * Room role: target is the database, context the insert adapter used by insertRecord, pending
     * the keyed delete statement and cache the delete-all statement.
     */
    public AdListenerHolder(RoomDatabase database) {
        this.target = database;
        this.context = new app.records.RecordInsertion(this, database, 4);
        this.pending = new app.records.RecordDeletion(this, database, 0);
        this.cache = new app.records.RecordDeletion(this, database, 1);
    }

    public AdListenerHolder(com.bumptech.glide.load.engine.bitmap_recycle.c_2 client, com.bumptech.glide.load.engine.bitmap_recycle.c_2 configuration, app.imagecache.CacheEntry settings, app.imagecache.CacheEntry signatureHeaderFactory) {
        this.target = client;
        this.context = configuration;
        this.pending = settings;
        this.cache = signatureHeaderFactory;
    }

    /**
     * Ad role. The parameter names do not match the fields they fill: the MultiTypeWrapper goes to
     * cache, the Activity to context and the String, reused as the ad unit on reload, to pending.
     */
    public AdListenerHolder(MultiTypeWrapper context, AppFullAdsListener target, Activity pending, String cache) {
        this.cache = context;
        this.target = target;
        this.context = pending;
        this.pending = cache;
    }

    /**
     * Zoom role: target supplies camera characteristics, and the crop rect in context and the
     * awaited rect in cache both start null.
     */
    public AdListenerHolder(TypewriterAnimationListener eventListener) {
        this.context = null;
        this.cache = null;
        this.target = eventListener;
    }

    public AdListenerHolder(u.q_2 captureConfig, SurfaceSession surfaceSession) {
        this.context = captureConfig;
        this.target = surfaceSession;
    }

    /**
     * Synchronized lazy creation, so later calls ignore their arguments and return the first
     * instance.
     */
    public static synchronized AdListenerHolder getInstance(Context context, app.config.ConfigSource storeFront) {
        if (instance == null) {
            instance = new AdListenerHolder(context, storeFront);
        }
        return instance;
    }

    @Override
    public final void a(TotalCaptureResult totalCaptureResult) {
        if (((androidx.concurrent.futures.j_2) this.pending) != null) {
            CaptureRequest obj = totalCaptureResult.getRequest();
            // A result with no request gives a null rect, which never equals the awaited one.
            Rect rect = obj == null ? null : (Rect) obj.get(CaptureRequest.SCALER_CROP_REGION);
            Rect rect2 = (Rect) this.cache;
            if (rect2 != null && rect2.equals(rect)) {
                ((androidx.concurrent.futures.j_2) this.pending).a(null);
                this.pending = null;
                this.cache = null;
            }
        }
    }

    @Override
    public final float b() {
        // Clamps the reported maximum digital zoom to at least 1.0; a missing value or 0.5 gives
        // 1.0, while 8.0 is returned as is.
        Float maxZoom = (Float) ((TypewriterAnimationListener) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        } else if (maxZoom < 1.0f) {
            return 1.0f;
        } else {
            return maxZoom;
        }
    }

    @Override
    public final boolean onActionItemClicked2(app.actionmode.ActionModeHandle mode, MenuItem item) {
        // The handle is wrapped through the shared cache, but a new w_2 wraps the menu item on
        // every click.
        return ((ActionMode.Callback) this.target).onActionItemClicked(getActionModeWrapper(mode), new w_2((Context) this.context, (t0.b_2) item));
    }

    @Override
    public final float d() {
        // A fixed 1.0, the same floor that b() clamps to.
        return 1.0f;
    }

    @Override
    public final void onDestroyActionMode2(app.actionmode.ActionModeHandle mode) {
        ((ActionMode.Callback) this.target).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public final boolean onCreateActionMode2(app.actionmode.ActionModeHandle wrapper, o_2 menu) {
        return ((ActionMode.Callback) this.target).onCreateActionMode(getActionModeWrapper(wrapper), getMenuWrapper(menu));
    }

    @Override
    public final boolean onPrepareActionMode2(app.actionmode.ActionModeHandle mode, o_2 menu) {
        return ((ActionMode.Callback) this.target).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    /**
     * Leaves the request builder untouched when no crop rect has been set.
     */
    @Override
    public final void h(app.capture.ActionClickListener builder) {
        Rect rect = (Rect) this.context;
        if (rect != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    /**
     * Drops the stored rects, then fails any waiting future with OperationCanceledException and
     * clears it so it cannot be settled twice.
     */
    @Override
    public final void i() {
        this.cache = null;
        this.context = null;
        if (((androidx.concurrent.futures.j_2) this.pending) != null) {
            ((androidx.concurrent.futures.j_2) this.pending).b(new CameraControl.OperationCanceledException("Camera is not active."));
            this.pending = null;
        }
    }

    /**
     * The entry key gives the consumer's format, crop rect, rotation and mirroring, and its value
     * is the output to link; the size always comes from surfaceOutput. The capture config is
     * passed only when surfaceOutput.c is true.
     */
    public final void linkConsumer(r_2 surfaceOutput, Map.Entry entry) {
        r_2 surfaceOutput2 = (r_2) entry.getValue();
        Size size = surfaceOutput.f.a;
        int format = ((SurfaceKey) entry.getKey()).format;
        Rect rect = ((SurfaceKey) entry.getKey()).cropRect;
        int rotationDegrees = ((SurfaceKey) entry.getKey()).rotationDegrees;
        boolean mirroring = ((SurfaceKey) entry.getKey()).mirroring;
        u.q_2 captureConfig = surfaceOutput.c ? (u.q_2) this.context : null;
        androidx.camera.core.impl.utils.executor.f_2.j();
        surfaceOutput2.a();
        // Each output may be linked once: the flag is set right after this check, so a second call
        // throws.
        androidx.camera.core.e_2.n(!surfaceOutput2.j, "Consumer can only be linked once.");
        surfaceOutput2.j = true;
        SurfaceCallback surfaceCallback = surfaceOutput2.l;
        ListenableFuture surfaceFuture = surfaceCallback.getSurface();
        SurfaceRunnable surfaceRunnable = new SurfaceRunnable(surfaceOutput2, surfaceCallback, format, size, rect, rotationDegrees, mirroring, captureConfig);
        androidx.camera.core.impl.utils.executor.d_2 executor = com.bumptech.glide.c_2.R();
        app.futures.ListenableTask listenableTask = new app.futures.ListenableTask(surfaceRunnable, surfaceFuture);
        // SurfaceRunnable runs only once the consumer's surface future completes, and the callback
        // built from MultiTypeWrapper then receives that task's result.
        surfaceFuture.addListener(listenableTask, executor);
        MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(this, 11);
        androidx.camera.core.impl.utils.executor.d_2 callbackExecutor = com.bumptech.glide.c_2.R();
        listenableTask.addListener(new app.futures.FutureCallbackListener(listenableTask, multiTypeWrapper), callbackExecutor);
    }

    public final void deleteByKey(String _pageKey) {
        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        roomDatabase.assertNotSuspendingTransaction();
        app.sqlite.SupportStatement supportStatement = ((d0_2) this.pending).acquire();
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (_pageKey == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, _pageKey);
        }
        roomDatabase.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            ((d0_2) this.pending).release(supportStatement);
        }
    }

    /**
     * Same transaction and release pattern as deleteByKey, but it uses the unbound statement held
     * in cache.
     */
    public final void deleteAll() {
        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        roomDatabase.assertNotSuspendingTransaction();
        app.sqlite.SupportStatement supportStatement = ((d0_2) this.cache).acquire();
        roomDatabase.beginTransaction();
        try {
            supportStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            ((d0_2) this.cache).release(supportStatement);
        }
    }

    /**
     * Matches by object identity on wrappedMode, so the same handle maps to the same wrapper
     * across create, prepare, click and destroy callbacks; an unseen handle gets a new wrapper
     * appended to the list.
     */
    public final app.actionmode.ActionModeWrapper getActionModeWrapper(app.actionmode.ActionModeHandle handle) {
        int size = ((ArrayList) this.pending).size();
        for (int i = 0; i < size; i++) {
            app.actionmode.ActionModeWrapper wrapper = (app.actionmode.ActionModeWrapper) ((ArrayList) this.pending).get(i);
            if (wrapper != null && wrapper.wrappedMode == handle) {
                return wrapper;
            }
        }
        Context context = (Context) this.context;
        app.actionmode.ActionModeWrapper supportActionModeWrapper = new app.actionmode.ActionModeWrapper(context, handle);
        ((ArrayList) this.pending).add(supportActionModeWrapper);
        return supportActionModeWrapper;
    }

    /**
     * A menu builder seen before returns its stored wrapper; otherwise a new f0_2 is created and
     * stored under it.
     */
    public final Menu getMenuWrapper(o_2 menuBuilder) {
        Menu menu = (Menu) ((j_2) this.cache).getOrDefault(menuBuilder, null);
        if (menu == null) {
            Context context = (Context) this.context;
            menu = new f0_2(context, menuBuilder);
            ((j_2) this.cache).put(menuBuilder, menu);
        }
        return menu;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        ((AppFullAdsListener) this.target).onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, maxError.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((MultiTypeWrapper) this.cache).target = null;
        AppFullAdsListener homeActivity = (AppFullAdsListener) this.target;
        homeActivity.onFullAdClosed();
        ((MultiTypeWrapper) this.cache).loadAppOpenAd((Activity) this.context, (String) this.pending, homeActivity, false);
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        ((AppFullAdsListener) this.target).onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, maxError.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    /**
     * Runs the insert in a transaction that rolls back if insert throws.
     */
    public final void insertRecord(app.records.RecordEntity apiRecord) {
        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((androidx.room.g_2) this.context).insert(apiRecord);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The atomic getAndSet on processor.g lets only the first call schedule the processor's work,
     * but the task built from l_2 with 14 is posted to the executor on every call.
     */
    public final void initialize() {
        i_2 processor = (i_2) this.target;
        // Only the first call schedules the processor's work
        if (!processor.g.getAndSet(true)) {
            processor.b(new l_2(processor, 11), new androidx.camera.camera2.internal.g_2(2));
        }
        com.bumptech.glide.c_2.R().execute(new l_2(this, 14));
    }

}
