/*
 * Wraps the model's getCaptionHeight(false) as a Supplier. Each get() asks the model again rather
 * than returning a stored value.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import java.util.function.Supplier;

public final class StateSupplier implements Supplier {
    public final MiuiWindowDecorViewModel model;

    public StateSupplier(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.model.getCaptionHeight(false);
    }
}
