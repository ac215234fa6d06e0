/*
 * Thread factory that makes ExecutorThreads named from a prefix and a running count; for name
 * "source" the first threads are glide-source-thread-0, then glide-source-thread-1.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean strictMode;
    public int threadCount;

    public NamedThreadFactory(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }

    /**
     * Synchronized so two concurrent calls on this factory do not read the same count.
     */
    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        final app.threading.ExecutorThread result =
                new app.threading.ExecutorThread(
                        this,
                        runnable,
                        "glide-" + name + "-thread-" + threadCount);
        threadCount++;
        return result;
    }
}
