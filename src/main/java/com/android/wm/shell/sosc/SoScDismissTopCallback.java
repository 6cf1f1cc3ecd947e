package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

/**
 * f$0 is read as StageListenerImpl in onConsumed but as SoScStageCoordinator in onFinished. So an
 * instance can serve only one of the two callbacks, and the other would throw ClassCastException.
 */
public final /* synthetic */ class SoScDismissTopCallback implements SoScSplitScreenTransitions.TransitionFinishedCallback, SoScSplitScreenTransitions.TransitionConsumedCallback {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ SoScDismissTopCallback(int i, Object obj) {
        this.f$0 = obj;
        this.f$1 = i;
    }

    @Override
    public final void onConsumed(boolean z) {
        SoScStageCoordinator$StageListenerImpl.deactivateStagesFor((SoScStageCoordinator$StageListenerImpl) this.f$0, this.f$1, z);
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        ((SoScStageCoordinator) this.f$0).onFlingDismissFinished(this.f$1, windowContainerTransaction, transaction);
    }
}
