package com.xiaomi.onetrack.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's dispatch tasks one after another, in the order they were posted. */
public abstract class EventDispatcher {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(
            r -> {
                Thread t = new Thread(r, "onetrack_dispatch");
                t.setDaemon(true);
                return t;
            });

    public static void post(Runnable task) {
        sExecutor.execute(task);
    }
}
