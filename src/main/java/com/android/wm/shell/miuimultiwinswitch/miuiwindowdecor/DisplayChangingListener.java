/*
 * Forwards each display-change callback from DisplayChangeController to the decoration view model,
 * passing all five arguments in the same order.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.DisplayChangeController;

public final class DisplayChangingListener implements DisplayChangeController.OnDisplayChangingListener {
    public final MiuiWindowDecorViewModel model;

    public DisplayChangingListener(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    @Override // com.android.wm.shell.common.DisplayChangeController.OnDisplayChangingListener
    public final void onDisplayChange(int i, int i2, int i3, DisplayAreaInfo displayAreaInfo, WindowContainerTransaction windowContainerTransaction) {
        // The listener does no work itself. The model's onDisplayChanging holds all the handling,
        // including any use of the transaction it is handed.
        this.model.onDisplayChanging(i, i2, i3, displayAreaInfo, windowContainerTransaction);
    }
}
