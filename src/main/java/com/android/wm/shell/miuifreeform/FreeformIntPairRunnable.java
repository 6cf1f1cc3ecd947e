/*
 * Captures a control object and two ints so that a later run hands them, in the same order, to
 * handleSetRequestedOrientation.
 */
package com.android.wm.shell.miuifreeform;

public final class FreeformIntPairRunnable implements Runnable {
    public final MiuiFreeformModeController$MiuiFreeformModeControlImpl controlImpl;
    public final int firstValue;
    public final int secondValue;

    public FreeformIntPairRunnable(MiuiFreeformModeController$MiuiFreeformModeControlImpl miuiFreeformModeControlImpl, int firstValue, int secondValue) {
        this.controlImpl = miuiFreeformModeControlImpl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        // The values pass through unchanged, with no range or null checks made here.
        this.controlImpl.handleSetRequestedOrientation(this.firstValue, this.secondValue);
    }
}
