package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;

/**
 * Wraps the caller's finished callback so the coordinator handles the held eviction transaction
 * first.
 */
class SoScStageCoordinator$4$1 extends IRemoteAnimationFinishedCallback.Stub {
    final SoScStageCoordinator$4 this$1;
    final IRemoteAnimationFinishedCallback val$finishedCallback;

    public SoScStageCoordinator$4$1(SoScStageCoordinator$4 outer, IRemoteAnimationFinishedCallback finishedCallback) {
        this.this$1 = outer;
        this.val$finishedCallback = finishedCallback;
    }

    @Override
    public void onAnimationFinished() throws RemoteException {
        // Coordinator cleanup runs first. If it throws, the wrapped callback is never invoked.
        this.this$1.this$0.onRemoteAnimationFinishedOrCancelled(this.this$1.val$evictWct);
        this.val$finishedCallback.onAnimationFinished();
    }
}
