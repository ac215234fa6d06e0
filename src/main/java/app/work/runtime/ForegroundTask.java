/*
 * Runs the two halves of moving an expedited worker into the foreground, and both share one
 * future. Kind 0 asks the worker for its ForegroundInfo and feeds it into the shared future. Kind
 * 1 runs after that future completes. It checks the info, marks the worker as running in the
 * foreground, queues the notification update and chains the owner's result future to that update.
 */
package app.work.runtime;

import android.content.Context;

import androidx.appcompat.app.h_2;
import androidx.core.view.t1_2;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import model.WorkSpec;

public final class ForegroundTask implements Runnable {
    /**
     * 0 fetches the foreground info; any other value handles the fetched result.
     */
    public final int kind;
    public final WorkForegroundRunnable owner;
    public final SettableFuture future;

    public ForegroundTask(WorkForegroundRunnable owner, SettableFuture settableFuture, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.future = settableFuture;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SettableFuture future = this.future;
        WorkForegroundRunnable runnable = this.owner;
        switch (i) {
            case 0:
                // setFuture makes the shared future finish when the worker's own future does,
                // passing on its value or failure.
                future.setFuture(runnable.worker.getForegroundInfoAsync());
                return;
            default:
                try {
                    // This step runs as a listener, so the future is already done and get returns
                    // at once. A failure from the worker surfaces here as an exception.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) future.get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", new Object[]{runnable.workSpec.id}));
                    }
                    Logger logger = Logger.get();
                    String tag = WorkForegroundRunnable.TAG;
                    Object[] objArr = new Object[1];
                    ListenableWorker listenableWorker = runnable.worker;
                    WorkSpec workSpec = runnable.workSpec;
                    objArr[0] = workSpec.id;
                    logger.d(tag, String.format("Updating notification for %s", objArr));
                    // The worker is flagged before the update is queued, so it is already marked
                    // when the notification change runs.
                    listenableWorker.setRunInForeground(true);
                    SettableFuture resultFuture = runnable.future;
                    ForegroundUpdater foregroundUpdater = runnable.foregroundUpdater;
                    Context context = runnable.context;
                    UUID id = listenableWorker.getId();
                    WorkManagerForegroundUpdater updater = (WorkManagerForegroundUpdater) foregroundUpdater;
                    SettableFuture updateFuture = new SettableFuture();
                    // The foreground update runs on the task executor; updateFuture becomes the result
                    t1_2 updateTask = new t1_2(updater, updateFuture, id, foregroundInfo, context, 1);
                    ((h_2) updater.taskExecutor).q(updateTask);
                    // The owner's future now completes with the update's outcome, not with the
                    // ForegroundInfo itself.
                    resultFuture.setFuture(updateFuture);
                    return;
                } catch (Throwable th) {
                    // Any failure, including a missing ForegroundInfo, fails the owner's future
                    // instead of escaping to the executor.
                    runnable.future.setException(th);
                    return;
                }
        }
    }
}
