package app.work.runtime;

import androidx.work.Logger;

import worker.TimeLimitedWorker;

/**
 * Fires when the timer for workSpecId expires. It stops the worker only if that timer is still
 * registered.
 */
public final class TimeoutRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer workTimer, String str) {
        this.timer = workTimer;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        synchronized (this.timer.lock) {
            // Removing the entry under the lock settles the race with stopTimer: only whichever
            // side removes it first acts. Only this task's own entry is removed, so a stale task
            // leaves a restarted timer alone.
            if (this.timer.timeoutRunnables.remove(this.workSpecId, this)) {
                TypewriterAnimationListener listener = (TypewriterAnimationListener) this.timer.listeners.remove(this.workSpecId);
                if (listener != null) {
                    String str = this.workSpecId;
                    TimeLimitedWorker timeLimitedWorker = (TimeLimitedWorker) listener;
                    Logger.get().d(TimeLimitedWorker.TAG, String.format("Exceeded time limits on execution for %s", new Object[]{str}), new Throwable[0]);
                    timeLimitedWorker.stopWork();
                }
            } else {
                Logger.get().d("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", new Object[]{this.workSpecId}));
            }
        }
    }
}
