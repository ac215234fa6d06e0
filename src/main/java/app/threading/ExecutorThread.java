/*
 * Thread created by NamedThreadFactory. Before running its task it sets a background priority and,
 * when the factory asks for it, a strict-mode policy; it then handles anything the task throws
 * according to the shared logLevel.
 */
package app.threading;

import android.os.StrictMode;
import android.util.Log;

public final class ExecutorThread extends Thread {
    public final app.threading.NamedThreadFactory factory;

    public ExecutorThread(app.threading.NamedThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
    }

    @Override
    public final void run() {
        // Background priority, one step more favorable.
        android.os.Process.setThreadPriority(9);
        // With this policy, any network access on this thread ends the process.
        if (factory.strictMode) {
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            super.run();
        } catch (Throwable t) {
            // 9 ignores the throwable, 10 logs it, anything else rethrows it.
            switch (ExecutorDefaults.options.logLevel) {
                case 9:
                    break;
                case 10:
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                    break;
                default:
                    // Any other level wraps the throwable in a RuntimeException thrown out of run,
                    // which ends this thread.
                    throw new RuntimeException("Request threw uncaught throwable", t);
            }
        }
    }
}
