/*
 * Polls a condition until it holds or five seconds pass. Before each check it drains the
 * Robolectric main looper, so callbacks that background threads have posted to the main thread run
 * first. It sleeps 10 ms between polls, and a timeout or an interruption becomes an
 * AssertionError.
 */
package com.miui.systemui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work that the parts hand from their background thread to the main thread. */
public final class Await {
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
