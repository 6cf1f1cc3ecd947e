package com.android.wm.shell.sosc;

import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.DisplayChangeController;

public final class SoScDisplayChangingListener implements DisplayChangeController.OnDisplayChangingListener {
    public final SoScStageCoordinator coordinator;

    public SoScDisplayChangingListener(SoScStageCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onDisplayChange(int i, int i2, int i3, DisplayAreaInfo displayAreaInfo, WindowContainerTransaction windowContainerTransaction) {
        // Passes the three ints, the area info and the transaction through unchanged and in order
        // to the coordinator.
        this.coordinator.onDisplayChange(i, i2, i3, displayAreaInfo, windowContainerTransaction);
    }
}
