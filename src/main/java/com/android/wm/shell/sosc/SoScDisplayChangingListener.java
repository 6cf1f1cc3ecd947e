package com.android.wm.shell.sosc;

import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.DisplayChangeController;

public final /* synthetic */ class SoScDisplayChangingListener implements DisplayChangeController.OnDisplayChangingListener {
    public final /* synthetic */ SoScStageCoordinator f$0;

    public /* synthetic */ SoScDisplayChangingListener(SoScStageCoordinator soScStageCoordinator) {
        this.f$0 = soScStageCoordinator;
    }

    @Override
    public final void onDisplayChange(int i, int i2, int i3, DisplayAreaInfo displayAreaInfo, WindowContainerTransaction windowContainerTransaction) {
        // Passes the three ints, the area info and the transaction through unchanged and in order,
        // with the coordinator put first.
        this.f$0.onDisplayChange(i, i2, i3, displayAreaInfo, windowContainerTransaction);
    }
}
