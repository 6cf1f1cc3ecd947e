package com.android.wm.shell.sosc;

import android.window.WindowContainerTransaction;

public final class SoScSingleExitConsumedCallback implements SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final SoScStageCoordinator coordinator;
    public final WindowContainerTransaction pendingWct;
    public final boolean exiting;

    public SoScSingleExitConsumedCallback(SoScStageCoordinator coordinator, WindowContainerTransaction windowContainerTransaction, boolean z) {
        this.coordinator = coordinator;
        this.pendingWct = windowContainerTransaction;
        this.exiting = z;
    }

    @Override
    public final void onConsumed(boolean z) {
        // The captured boolean exiting comes before the callback's own flag. Both are booleans, so
        // swapping them still compiles but changes meaning.
        this.coordinator.onSingleExitConsumed(this.pendingWct, this.exiting, z);
    }
}
