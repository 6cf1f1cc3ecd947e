/*
 * Holds a control object, an int and a String, and on run forwards the int and then the String to
 * handleMoveToFront on that object.
 */
package com.android.wm.shell.miuifreeform;

public final class FreeformStringRunnable implements Runnable {
    public final MiuiFreeformModeController$MiuiFreeformModeControlImpl controlImpl;
    public final int intValue;
    public final String stringValue;

    public FreeformStringRunnable(MiuiFreeformModeController$MiuiFreeformModeControlImpl miuiFreeformModeControlImpl, int i, String str) {
        this.controlImpl = miuiFreeformModeControlImpl;
        this.intValue = i;
        this.stringValue = str;
    }

    @Override
    public final void run() {
        // A null String is passed on as is.
        this.controlImpl.handleMoveToFront(this.intValue, this.stringValue);
    }
}
