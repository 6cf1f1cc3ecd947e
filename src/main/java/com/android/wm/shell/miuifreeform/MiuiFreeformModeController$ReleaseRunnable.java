/*
 * Runnable holding no state that calls the static addFFBoosterTask each time it runs.
 */
package com.android.wm.shell.miuifreeform;

public final class MiuiFreeformModeController$ReleaseRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MiuiFreeformModeController.addFFBoosterTask();
    }
}
