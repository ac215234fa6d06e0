/*
 * Holds what a foreground update needs: the notification helper, the task executor on which
 * ForegroundTask queues the update, and a WorkSpecDao taken from the work database.
 */
package app.work.runtime;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import model.WorkSpecDao;
import notification.NotificationHelper;
import tasks.TaskExecutor;

public final class WorkManagerForegroundUpdater implements ForegroundUpdater {
    public final NotificationHelper notificationManager;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao dao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkManagerForegroundUpdater(WorkDatabase workDatabase, NotificationHelper notificationHelper, TaskExecutor taskExecutor2) {
        this.notificationManager = notificationHelper;
        this.taskExecutor = taskExecutor2;
        // The DAO is fetched once here and kept for the updater's lifetime.
        WorkSpecDao workSpecDao = workDatabase.h();
        this.dao = workSpecDao;
    }
}
