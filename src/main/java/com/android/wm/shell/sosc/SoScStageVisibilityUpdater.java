package com.android.wm.shell.sosc;

import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;

public final /* synthetic */ class SoScStageVisibilityUpdater implements SyncTransactionQueue.TransactionRunnable {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ SoScStageCoordinator$StageListenerImpl f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;

    public /* synthetic */ SoScStageVisibilityUpdater(SoScStageCoordinator coordinator, SoScStageCoordinator$StageListenerImpl stageListenerImpl, boolean z, boolean z2) {
        this.coordinator = coordinator;
        this.f$1 = stageListenerImpl;
        this.f$2 = z;
        this.f$3 = z2;
    }

    @Override
    public final void runWithTransaction(SurfaceControl.Transaction transaction) {
        // Runs on the sync queue with its transaction. The listener and both flags go in capture
        // order, with the queue's transaction last.
        this.coordinator.updateStageSurfaceVisibility(this.f$1, this.f$2, this.f$3, transaction);
    }
}
