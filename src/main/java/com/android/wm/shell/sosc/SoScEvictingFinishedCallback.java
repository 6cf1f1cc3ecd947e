/*
 * Wraps a remote animation finished callback. The coordinator's cleanup runs first with the
 * runner's eviction transaction, and only then is the wrapped callback told that the animation
 * finished.
 */
package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;

class SoScEvictingFinishedCallback extends IRemoteAnimationFinishedCallback.Stub {
    final SoScEvictingAnimationRunner runner;
    final IRemoteAnimationFinishedCallback finishedCallback;

    public SoScEvictingFinishedCallback(SoScEvictingAnimationRunner runner, IRemoteAnimationFinishedCallback finishedCallback) {
        this.runner = runner;
        this.finishedCallback = finishedCallback;
    }

    @Override
    public void onAnimationFinished() throws RemoteException {
        // If the coordinator's cleanup throws, the wrapped callback is not called.
        this.runner.coordinator.onRemoteAnimationFinishedOrCancelled(this.runner.evictWct);
        this.finishedCallback.onAnimationFinished();
    }
}
