package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

/**
 * target is read as StageListenerImpl in onConsumed but as SoScStageCoordinator in onFinished. So an
 * instance can serve only one of the two callbacks, and the other would throw ClassCastException.
 */
public final class SoScDismissTopCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback, SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final Object target;
    public final int dismissTop;

    public SoScDismissTopCallback(int i, Object obj) {
        this.target = obj;
        this.dismissTop = i;
    }

    @Override
    public final void onConsumed(boolean z) {
        SoScStageCoordinator$StageListenerImpl.deactivateStagesFor((SoScStageCoordinator$StageListenerImpl) this.target, this.dismissTop, z);
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        ((SoScStageCoordinator) this.target).onFlingDismissFinished(this.dismissTop, windowContainerTransaction, transaction);
    }
}
