/*
 * Transaction runnable for a SyncTransactionQueue. When the queue supplies its surface
 * transaction, it has the coordinator update one stage's surface visibility using the captured
 * stage listener and two flags.
 */
package com.android.wm.shell.sosc;

import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;

public final class SoScStageVisibilityUpdater implements SyncTransactionQueue.TransactionRunnable {
    public final SoScStageCoordinator coordinator;
    public final SoScStageCoordinator$StageListenerImpl listener;
    public final boolean visible;
    public final boolean hasChildren;

    public SoScStageVisibilityUpdater(SoScStageCoordinator coordinator, SoScStageCoordinator$StageListenerImpl stageListenerImpl, boolean z, boolean z2) {
        this.coordinator = coordinator;
        this.listener = stageListenerImpl;
        this.visible = z;
        this.hasChildren = z2;
    }

    @Override
    public final void runWithTransaction(SurfaceControl.Transaction transaction) {
        // The transaction comes last, after visible and then hasChildren; both booleans are
        // matched by position only.
        this.coordinator.updateStageSurfaceVisibility(this.listener, this.visible, this.hasChildren, transaction);
    }
}
