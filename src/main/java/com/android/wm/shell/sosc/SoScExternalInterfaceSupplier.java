package com.android.wm.shell.sosc;

import java.util.function.Supplier;

/**
 * Each get call passes the captured controller instance to one static helper and returns its
 * result.
 */
public final class SoScExternalInterfaceSupplier implements Supplier {
    public final SoScSplitScreenController f$0;

    public SoScExternalInterfaceSupplier(SoScSplitScreenController controller) {
        this.f$0 = controller;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.f$0.createExternalInterface();
    }
}
