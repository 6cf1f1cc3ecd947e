/*
 * Wraps a remote animation finished callback. The coordinator first handles the finish with the
 * animated app targets, and then the wrapped callback is notified.
 */
package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.RemoteAnimationTarget;

class SoScTargetsFinishedCallback extends IRemoteAnimationFinishedCallback.Stub {
    final SoScStageCoordinator coordinator;
    final IRemoteAnimationFinishedCallback finishedCallback;
    final RemoteAnimationTarget[] apps;

    public SoScTargetsFinishedCallback(SoScStageCoordinator coordinator, RemoteAnimationTarget[] apps, IRemoteAnimationFinishedCallback finishedCallback) {
        this.coordinator = coordinator;
        this.apps = apps;
        this.finishedCallback = finishedCallback;
    }

    @Override
    public void onAnimationFinished() throws RemoteException {
        // The coordinator gets the targets given at construction; if it throws, the wrapped
        // callback is not called.
        this.coordinator.onRemoteAnimationFinished(this.apps);
        this.finishedCallback.onAnimationFinished();
    }
}
