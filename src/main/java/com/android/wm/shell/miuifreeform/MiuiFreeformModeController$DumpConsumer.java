/*
 * Adapts the controller's dump method to a BiConsumer: the first argument is cast to PrintWriter
 * and the second to String, and a mismatched type throws ClassCastException.
 */
package com.android.wm.shell.miuifreeform;

import java.io.PrintWriter;
import java.util.function.BiConsumer;

public final class MiuiFreeformModeController$DumpConsumer implements BiConsumer {
    public final MiuiFreeformModeController controller;

    public MiuiFreeformModeController$DumpConsumer(MiuiFreeformModeController miuiFreeformModeController) {
        this.controller = miuiFreeformModeController;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        this.controller.dump((PrintWriter) obj, (String) obj2);
    }
}
