package com.android.wm.shell.sosc;

import java.util.function.Supplier;

/**
 * Each get call returns a new external interface made by the captured controller.
 */
public final class SoScExternalInterfaceSupplier implements Supplier {
    public final SoScSplitScreenController controller;

    public SoScExternalInterfaceSupplier(SoScSplitScreenController controller) {
        this.controller = controller;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.controller.createExternalInterface();
    }
}
