package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

/**
 * Holds two changes, each followed by a flag, then a transaction, an EnterSession and a further
 * finish callback. The handler receives all eight before the two finish arguments.
 */
public final /* synthetic */ class SoScEnterFinishedCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ TransitionInfo.Change f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ TransitionInfo.Change f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ WindowContainerTransaction f$5;
    public final /* synthetic */ SoScSplitScreenTransitions.EnterSession f$6;
    public final /* synthetic */ SoScSplitScreenTransitions.TransitionFinishedCallback f$7;

    public /* synthetic */ SoScEnterFinishedCallback(SoScStageCoordinator coordinator, TransitionInfo.Change change, boolean z, TransitionInfo.Change change2, boolean z2, WindowContainerTransaction windowContainerTransaction, SoScSplitScreenTransitions.EnterSession enterSession, SoScSplitScreenTransitions.TransitionFinishedCallback transitionFinishedCallback) {
        this.coordinator = coordinator;
        this.f$1 = change;
        this.f$2 = z;
        this.f$3 = change2;
        this.f$4 = z2;
        this.f$5 = windowContainerTransaction;
        this.f$6 = enterSession;
        this.f$7 = transitionFinishedCallback;
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        // Order matters: f$1 is paired with f$2 and f$3 with f$4 by position only. Swapping either
        // pair still compiles.
        this.coordinator.onEnterAnimationFinished(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, windowContainerTransaction, transaction);
    }
}
