/*
 * Adapts pinFreeformForeground to a Consumer: each accepted object is cast to
 * MiuiFreeformModeTaskInfo and passed to the bound controller, so a wrong type throws
 * ClassCastException.
 */
package com.android.wm.shell.miuifreeform;

import java.util.function.Consumer;

public final class MiuiFreeformModeController$TaskInfoConsumer implements Consumer {
    public final MiuiFreeformModeController controller;

    public MiuiFreeformModeController$TaskInfoConsumer(MiuiFreeformModeController miuiFreeformModeController) {
        this.controller = miuiFreeformModeController;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        this.controller.pinFreeformForeground((MiuiFreeformModeTaskInfo) obj);
    }
}
