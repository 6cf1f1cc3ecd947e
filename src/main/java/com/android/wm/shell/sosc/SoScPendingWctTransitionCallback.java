/*
 * Holds a pending window container transaction and hands it to the coordinator when a transition
 * is consumed or finished. Consumption always goes to onResizeEnterConsumed. On finish, the stored
 * kind picks between the resize-enter and single-exit handlers, each receiving the pending
 * transaction before the finish-time window and surface transactions.
 */
package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

/**
 * One class serves both callbacks, and kind only selects which finish handler runs.
 */
public final class SoScPendingWctTransitionCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback, SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final int kind;
    public final SoScStageCoordinator coordinator;
    public final WindowContainerTransaction pendingWct;

    /**
     * kind is the last parameter here, and callers must pass 0 to reach onResizeEnterFinished.
     */
    public SoScPendingWctTransitionCallback(SoScStageCoordinator coordinator, WindowContainerTransaction windowContainerTransaction, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.pendingWct = windowContainerTransaction;
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreenTransitions.TransitionConsumedCallback
    public final void onConsumed(boolean z) {
        // onConsumed ignores kind and always reaches the same handler.
        this.coordinator.onResizeEnterConsumed(this.pendingWct, z);
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreenTransitions.TransitionFinishedCallback
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        switch (this.kind) {
            case 0:
                this.coordinator.onResizeEnterFinished(this.pendingWct, windowContainerTransaction, transaction);
                return;
            // Any kind other than 0, such as 1 or -1, falls through to onSingleExitFinished.
            default:
                this.coordinator.onSingleExitFinished(this.pendingWct, windowContainerTransaction, transaction);
                return;
        }
    }
}
