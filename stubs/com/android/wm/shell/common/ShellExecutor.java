// Stand-in for the open-source window-manager shell library's ShellExecutor.
package com.android.wm.shell.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** An executor that runs what it is given on one thread, now or later. */
public interface ShellExecutor extends Executor {
    @Override
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);

    /** Runs the supplier on this executor and waits for its result. */
    default <T> T executeBlockingForResult(Supplier<T> supplier, Class<T> type) {
        Object[] result = new Object[1];
        CountDownLatch latch = new CountDownLatch(1);
        execute(() -> {
            result[0] = supplier.get();
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return type.cast(result[0]);
    }

    /** Runs the runnable on this executor and waits until it has run. */
    default void executeBlocking(Runnable runnable) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        execute(() -> {
            runnable.run();
            latch.countDown();
        });
        latch.await();
    }
}
