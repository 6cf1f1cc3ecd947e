/*
 * Captures what the coordinator needs to finish entering split screen, and replays it when the
 * transition finishes. The captured values are both stage changes with their opening flags, the
 * pending window container transaction, the enter session and a downstream finished callback.
 * onFinished appends the finish-time window transaction and surface transaction after these
 * values. The coordinator thus gets the captured state and the finish-time transactions in a
 * single call.
 */
package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

public final class SoScEnterFinishedCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final SoScStageCoordinator coordinator;
    public final TransitionInfo.Change mainChange;
    public final boolean mainOpening;
    public final TransitionInfo.Change sideChange;
    public final boolean sideOpening;
    public final WindowContainerTransaction pendingWct;
    public final SoScSplitScreenTransitions.EnterSession session;
    /**
     * The downstream callback is only handed to onEnterAnimationFinished here; whether and when it
     * runs is decided by that method.
     */
    public final SoScSplitScreenTransitions.TransitionFinishedCallback callback;

    public SoScEnterFinishedCallback(SoScStageCoordinator coordinator, TransitionInfo.Change change, boolean z, TransitionInfo.Change change2, boolean z2, WindowContainerTransaction windowContainerTransaction, SoScSplitScreenTransitions.EnterSession enterSession, SoScSplitScreenTransitions.TransitionFinishedCallback transitionFinishedCallback) {
        this.coordinator = coordinator;
        this.mainChange = change;
        this.mainOpening = z;
        this.sideChange = change2;
        this.sideOpening = z2;
        this.pendingWct = windowContainerTransaction;
        this.session = enterSession;
        this.callback = transitionFinishedCallback;
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        // Order matters: each change is paired with the flag after it by position only. Swapping either
        // pair still compiles.
        this.coordinator.onEnterAnimationFinished(this.mainChange, this.mainOpening, this.sideChange, this.sideOpening, this.pendingWct, this.session, this.callback, windowContainerTransaction, transaction);
    }
}
