package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

public final /* synthetic */ class SoScSingleEnterFinishedCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ boolean f$4;

    public /* synthetic */ SoScSingleEnterFinishedCallback(SoScStageCoordinator coordinator, int i, boolean z, boolean z2, boolean z3) {
        this.coordinator = coordinator;
        this.f$1 = i;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = z3;
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        // The captured int and three booleans come before the finish arguments. The three flags
        // are positional, so code still compiles if they are swapped.
        this.coordinator.onSingleEnterFinished(this.f$1, this.f$2, this.f$3, this.f$4, windowContainerTransaction, transaction);
    }
}
