/*
 * Runs one timeout per work spec id on a single scheduler thread, storing a listener and a
 * TimeoutRunnable under that id. All map access happens under lock, which TimeoutRunnable shares.
 */
package app.work.runtime;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threading.WorkTimerThreadFactory;

public final class WorkTimer {
    public static final String TAG;
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new WorkTimerThreadFactory(this));
    public final HashMap timeoutRunnables = new HashMap();

    static {
        String tagWithPrefix = Logger.tagWithPrefix("WorkTimer");
        TAG = tagWithPrefix;
    }

    public final void startTimer(String str, TypewriterAnimationListener typewriterAnimationListener) {
        synchronized (this.lock) {
            Logger.get().d(TAG, String.format("Starting timer for %s", new Object[]{str}));
            // Any earlier timer for the same id is dropped first, so each id has at most one
            // entry. The old scheduled task may still fire, but it then finds its entry gone.
            stopTimer(str);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, str);
            this.timeoutRunnables.put(str, timeoutRunnable);
            this.listeners.put(str, typewriterAnimationListener);
            // 600000 ms is ten minutes after the start call.
            this.scheduler.schedule(timeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String str) {
        synchronized (this.lock) {
            // The listener is removed only when a timeout entry existed. The scheduled task itself
            // is not cancelled.
            if (((TimeoutRunnable) this.timeoutRunnables.remove(str)) != null) {
                Logger.get().d(TAG, String.format("Stopping timer for %s", new Object[]{str}));
                this.listeners.remove(str);
            }
        }
    }
}
