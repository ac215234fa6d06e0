/*
 * Runs one small callback chosen by an integer code, using two objects captured at construction,
 * so a single Runnable type can stand in for many lambdas. Each branch casts first and second to
 * the types it expects, does its work and returns. Some branches do the work inline: scrolling a
 * list, enqueueing onto an executor, scheduling a delayed task, binding a camera. Others pass both
 * objects to a static helper. Any Throwable from any branch is rethrown unchanged through
 * sneakyThrow, so checked exceptions escape run() without being declared or wrapped.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.y0_2;
import androidx.camera.core.c0_2;
import androidx.camera.core.f0_2;
import androidx.camera.core.q0_2;
import androidx.fragment.app.l1_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.w_2;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.inapp.BillingListActivityNew;

import app.ads.MultiTypeWrapper;
import app.ui.binding.CameraBinding;

import cameraconfig.ImageCaptureOptions;
import cameraconfig.MutableOptionBundle;
import collection.EntryIterator;
import font.FontRetrievalCallback;
import violations.ViolationPolicy;
import violations.ViolationReporter;

import kotlin.coroutines.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

/**
 * Runs one of several small tasks, selected by {@code kind}, on its two captured objects.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the switch branch in run(); a value with no case of its own, including 0, falls into
     * the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; passing an object that does not match the branch
     * chosen by kind fails with ClassCastException when run() executes.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes kind as the last argument, after the two captured objects, although it is the first
     * field.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wraps the whole switch so that every Throwable, checked or not, leaves through
        // sneakyThrow.
        try {
            switch (this.kind) {
                // Scrolls the list to its last row. A null item list throws inside the inner try
                // and is only printed.
                default:
                    BillingListActivityNew activity = (BillingListActivityNew) this.first;
                    RecyclerView recyclerView = (RecyclerView) this.second;
                    int billingInit = BillingListActivityNew.CLASS_INIT;
                    d_2.g(activity, "this$0");
                    try {
                        ArrayList arrayList = activity.items;
                        Integer size = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
                        d_2.d(size);
                        // Only scrolls when there are at least two items: with five items it
                        // smooth-scrolls to index 4, and with zero or one it does nothing.
                        if (size.intValue() > 1) {
                            ArrayList arrayList2 = activity.items;
                            recyclerView.smoothScrollToPosition(arrayList2 != null ? arrayList2.size() - 1 : 0);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // Delivers the Typeface held in second to the callback held in first.
                case 1:
                    ((FontRetrievalCallback) this.first).onFontRetrieved((Typeface) this.second);
                    return;
                // Calls a() on the transition info, then logs completion of the operation only
                // when r0_2.I(2) returns true.
                case 2:
                    androidx.fragment.app.e_2 transitionInfo = (androidx.fragment.app.f_2) this.first;
                    l1_2 operation = (l1_2) this.second;
                    d_2.g(transitionInfo, "$transitionInfo");
                    d_2.g(operation, "$operation");
                    transitionInfo.a();
                    if (r0_2.I(2)) {
                        Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                        return;
                    }
                    return;
                // Logs the violation at error level with the caller-supplied location, then throws
                // the violation itself, so this branch never returns normally.
                case 4:
                    String str = (String) this.first;
                    Violation violation = (Violation) this.second;
                    ViolationPolicy policy = ViolationReporter.defaultPolicy;
                    d_2.g(violation, "$violation");
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                    throw violation;
                case 5:
                    c0_2 serialExecutor = (c0_2) this.first;
                    Runnable runnable = (Runnable) this.second;
                    d_2.g(serialExecutor, "this$0");
                    d_2.g(runnable, "$runnable");
                    // If the offer is refused, nothing runs and IllegalStateException is thrown;
                    // on success a() is called to continue processing.
                    if (serialExecutor.e.offer(runnable)) {
                        serialExecutor.a();
                        return;
                    }
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                case 6:
                    ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                    Context context = (Context) this.second;
                    profileInstallerInitializer.getClass();
                    // On API 28 and above the main-looper Handler comes from a helper, and below
                    // that it is a plain Handler; both post to the main thread.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? androidx.profileinstaller.g_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    int max = Math.max(1000, 1);
                    // The delay is 5000 ms plus a random value in [0, 1000), so the task runs
                    // between 5000 and 5999 ms later.
                    handler.postDelayed(new androidx.profileinstaller.d_2(context, 0), new Random().nextInt(max) + 5000);
                    return;
                // Copies the table names, then walks the tracker's entries while holding the
                // monitor of tracker.j. Other code that synchronizes on that same object cannot
                // change the entries during the walk. The loop returns once the iterator is
                // exhausted.
                case 7:
                    androidx.room.s_2 roomClient = (androidx.room.s_2) this.first;
                    String[] tables = (String[]) this.second;
                    int roomInit = androidx.room.q_2.d;
                    d_2.g(roomClient, "this$0");
                    d_2.g(tables, "$tables");
                    androidx.room.n_2 tracker = roomClient.b;
                    Object[] tablesCopy = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    d_2.g((String[]) tablesCopy, "tables");
                    synchronized (tracker.j) {
                        Iterator it = tracker.j.iterator();
                        while (true) {
                            EntryIterator entryIterator = (EntryIterator) it;
                            if (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                d_2.f(entry, "(observer, wrapper)");
                                androidx.room.p_2 observer = (androidx.room.p_2) entry.getKey();
                                androidx.room.m_2 wrapper = (androidx.room.m_2) entry.getValue();
                                observer.getClass();
                            } else {
                                return;
                            }
                        }
                    }
                case 8:
                    Runnable command = (Runnable) this.first;
                    y0_2 commandExecutor = (y0_2) this.second;
                    d_2.g(command, "$command");
                    d_2.g(commandExecutor, "this$0");
                    try {
                        command.run();
                        return;
                    } finally {
                        commandExecutor.b();
                    }
                // Branches 9 to 15 only forward the two objects to a static helper, with no logic
                // of their own here.
                case 9:
                    com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                    return;
                case 10:
                    w_2.a((w_2) this.first, (w_2.b_2) this.second);
                    return;
                case 11:
                    com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.first, (com.applovin.exoplayer2.m.o_2) this.second);
                    return;
                case 12:
                    com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.first, (String) this.second);
                    return;
                case 13:
                    com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) this.first, (Exception) this.second);
                    return;
                // Finishes camera setup once the provider future is available: it attaches the
                // preview to the view's surface provider, builds an image-capture use case and
                // binds both to the activity.
                case 14:
                    CameraActivity cameraActivity = (CameraActivity) this.first;
                    Future future = (ListenableFuture) this.second;
                    int cameraInit = CameraActivity.CLASS_INIT;
                    d_2.g(cameraActivity, "this$0");
                    d_2.g(future, "$processCameraProvider");
                    // Blocks until the provider is ready. Checked exceptions from get() are not
                    // caught in this branch and leave run() through the outer catch.
                    Object obj = future.get();
                    d_2.f(obj, "processCameraProvider.get()");
                    cameraActivity.cameraProvider = (androidx.camera.lifecycle.c_2) obj;
                    q0_2 preview = (q0_2) cameraActivity.previewDelegate.getValue();
                    CameraBinding cameraBinding = cameraActivity.binding;
                    // Each of these null checks calls d_2.u with the field name and then throws
                    // null, so a missing field always ends in an exception.
                    if (cameraBinding == null) {
                        d_2.u("binding");
                        throw null;
                    }
                    preview.D(cameraBinding.previewView.getSurfaceProvider());
                    MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(8);
                    ((MutableOptionBundle) multiTypeWrapper.target).insertOption(ImageCaptureOptions.CAPTURE_MODE, 1);
                    cameraActivity.imageCapture = multiTypeWrapper.createImageCapture();
                    androidx.camera.lifecycle.c_2 cameraProvider = cameraActivity.cameraProvider;
                    if (cameraProvider == null) {
                        d_2.u("cameraProvider");
                        throw null;
                    }
                    // c() is called on the provider before the bind attempt, and outside the try,
                    // so a failure here is not swallowed.
                    cameraProvider.c();
                    try {
                        androidx.camera.lifecycle.c_2 boundProvider = cameraActivity.cameraProvider;
                        if (boundProvider == null) {
                            d_2.u("cameraProvider");
                            throw null;
                        }
                        f0_2 imageCapture = cameraActivity.imageCapture;
                        if (imageCapture == null) {
                            d_2.u("imageCapture");
                            throw null;
                        }
                        // Stores the result of binding the preview and image-capture use cases to
                        // the activity with the chosen camera selector.
                        cameraActivity.camera = boundProvider.a(cameraActivity, cameraActivity.cameraSelector, (q0_2) cameraActivity.previewDelegate.getValue(), imageCapture);
                        return;
                    } catch (Exception bindException) {
                        bindException.printStackTrace();
                        return;
                    }
                case 15:
                    JobInfoSchedulerService.a((JobInfoSchedulerService) this.first, (JobParameters) this.second);
                    return;
            }
        } catch (Throwable throwable) {
            // Forwards the caught Throwable as is; sneakyThrow never returns, and the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original Throwable is thrown
        // unchanged, whatever its type.
        throw (T) thrown;
    }
}
