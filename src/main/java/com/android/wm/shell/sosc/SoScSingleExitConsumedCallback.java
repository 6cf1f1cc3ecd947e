package com.android.wm.shell.sosc;

import android.window.WindowContainerTransaction;

public final /* synthetic */ class SoScSingleExitConsumedCallback implements SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ WindowContainerTransaction pendingWct;
    public final /* synthetic */ boolean exiting;

    public /* synthetic */ SoScSingleExitConsumedCallback(SoScStageCoordinator coordinator, WindowContainerTransaction windowContainerTransaction, boolean z) {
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
