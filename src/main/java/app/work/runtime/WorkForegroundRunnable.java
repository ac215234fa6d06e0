/*
 * Prepares a worker to run in the foreground before its work starts, and reports the outcome
 * through future. When there is nothing to do, the future is set to null at once. Otherwise two
 * ForegroundTask steps on the task executor fetch the foreground info and apply it, and they
 * complete the future.
 */
package app.work.runtime;

import android.content.Context;

import androidx.appcompat.app.h_2;
import androidx.core.os.b_2;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.Executor;

import model.WorkSpec;
import tasks.TaskExecutor;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG;
    public final Context context;
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;
    public final SettableFuture future = new SettableFuture();
    public final WorkSpec workSpec;
    public final ListenableWorker worker;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("WorkForegroundRunnable");
        TAG = tagWithPrefix;
    }

    public WorkForegroundRunnable(Context context2, WorkSpec workSpec2, ListenableWorker listenableWorker, ForegroundUpdater foregroundUpdater2, TaskExecutor taskExecutor2) {
        this.context = context2;
        this.workSpec = workSpec2;
        this.worker = listenableWorker;
        this.foregroundUpdater = foregroundUpdater2;
        this.taskExecutor = taskExecutor2;
    }

    @Override
    public final void run() {
        // Work that is not expedited, or any run where b_2.b() returns true, needs no foreground
        // step.
        if (!this.workSpec.expedited || b_2.b()) {
            this.future.set(null);
            return;
        }
        SettableFuture settableFuture = new SettableFuture();
        TaskExecutor taskExecutor2 = this.taskExecutor;
        ((Executor) ((h_2) taskExecutor2).f).execute(new ForegroundTask(this, settableFuture, 0));
        // The second step is a listener on the shared future, so it runs only after the first step
        // has completed it.
        settableFuture.addListener(new ForegroundTask(this, settableFuture, 1), (Executor) ((h_2) taskExecutor2).f);
    }
}
