/*
 * Supplier that defers building the controller's external interface: each get calls
 * createExternalInterface on the bound controller at request time.
 */
package com.android.wm.shell.miuifreeform;

import java.util.function.Supplier;

public final class MiuiFreeformModeController$StateSupplier implements Supplier {
    public final MiuiFreeformModeController controller;

    public MiuiFreeformModeController$StateSupplier(MiuiFreeformModeController miuiFreeformModeController) {
        this.controller = miuiFreeformModeController;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.controller.createExternalInterface();
    }
}
