/*
 * Implements ProgressUpdater by holding the work database and task executor it is built with. The
 * class declares no methods beyond storing them.
 */
package app.work.runtime;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

import tasks.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG;
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("WorkProgressUpdater");
        TAG = tagWithPrefix;
    }

    public WorkProgressUpdater(WorkDatabase workDatabase2, TaskExecutor taskExecutor2) {
        this.workDatabase = workDatabase2;
        this.taskExecutor = taskExecutor2;
    }
}
