/*
 * Shared thread pool for background SDK work, sized to the processor count plus one, with an
 * unbounded queue.
 */
package com.xiaomi.onetrack.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    public static final ThreadPoolExecutor executor;

    static {
        // On 8 processors this gives 9 threads, and because the queue is unbounded the pool never
        // grows past that core size.
        int coreThreadCount = Runtime.getRuntime().availableProcessors() + 1;
        executor = new ThreadPoolExecutor(coreThreadCount, coreThreadCount, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
        );
        // Lets idle core threads exit after 10 seconds, so a quiet pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        try {
            // Any Throwable from submitting, such as a rejection, is swallowed, so callers get no
            // signal that the task will not run.
            executor.execute(runnable);
        } catch (Throwable ignore) {
        }
    }
}
