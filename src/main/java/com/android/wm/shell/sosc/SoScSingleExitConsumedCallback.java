package com.android.wm.shell.sosc;

import android.window.WindowContainerTransaction;

public final /* synthetic */ class SoScSingleExitConsumedCallback implements SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ WindowContainerTransaction f$1;
    public final /* synthetic */ boolean f$2;

    public /* synthetic */ SoScSingleExitConsumedCallback(SoScStageCoordinator coordinator, WindowContainerTransaction windowContainerTransaction, boolean z) {
        this.coordinator = coordinator;
        this.f$1 = windowContainerTransaction;
        this.f$2 = z;
    }

    @Override
    public final void onConsumed(boolean z) {
        // The captured boolean f$2 comes before the callback's own flag. Both are booleans, so
        // swapping them still compiles but changes meaning.
        this.coordinator.onSingleExitConsumed(this.f$1, this.f$2, z);
    }
}
