package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;

/**
 * Wraps the caller's finished callback so the coordinator handles the held eviction transaction
 * first.
 */
class SoScEvictingFinishedCallback extends IRemoteAnimationFinishedCallback.Stub {
    final SoScEvictingAnimationRunner this$1;
    final IRemoteAnimationFinishedCallback val$finishedCallback;

    public SoScEvictingFinishedCallback(SoScEvictingAnimationRunner outer, IRemoteAnimationFinishedCallback finishedCallback) {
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
