package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.RemoteAnimationTarget;

/**
 * Wraps a finished callback so the coordinator is notified with the animated targets before the
 * caller.
 */
class SoScTargetsFinishedCallback extends IRemoteAnimationFinishedCallback.Stub {
    final SoScStageCoordinator this$0;
    final IRemoteAnimationFinishedCallback val$finishedCallback;
    final RemoteAnimationTarget[] val$apps;

    public SoScTargetsFinishedCallback(SoScStageCoordinator coordinator, RemoteAnimationTarget[] remoteAnimationTargetArr, IRemoteAnimationFinishedCallback iRemoteAnimationFinishedCallback) {
        this.this$0 = coordinator;
        this.val$apps = remoteAnimationTargetArr;
        this.val$finishedCallback = iRemoteAnimationFinishedCallback;
    }

    @Override
    public void onAnimationFinished() throws RemoteException {
        // Order matters: the caller hears of the finish only after the coordinator has handled
        // these targets.
        this.this$0.onRemoteAnimationFinished(this.val$apps);
        this.val$finishedCallback.onAnimationFinished();
    }
}
