/*
 * Finished callback that replays the captured position and three flags to the coordinator's
 * onSingleEnterFinished, appending the finish-time window and surface transactions.
 */
package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

public final class SoScSingleEnterFinishedCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final SoScStageCoordinator coordinator;
    public final int position;
    public final boolean entering;
    public final boolean wasMinimized;
    public final boolean showGuide;

    public SoScSingleEnterFinishedCallback(SoScStageCoordinator coordinator, int i, boolean z, boolean z2, boolean z3) {
        this.coordinator = coordinator;
        this.position = i;
        this.entering = z;
        this.wasMinimized = z2;
        this.showGuide = z3;
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        // The three booleans are matched by position only, in the order entering, wasMinimized,
        // showGuide, so a reordered constructor call still compiles but passes the wrong flags.
        this.coordinator.onSingleEnterFinished(this.position, this.entering, this.wasMinimized, this.showGuide, windowContainerTransaction, transaction);
    }
}
