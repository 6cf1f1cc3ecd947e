package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.WindowContainerTransaction;

/**
 * Runs the caller's legacy animation; its finish first lets the coordinator queue the held
 * eviction transaction (or leave split when a stage came out empty).
 */
class SoScEvictingAnimationRunner extends android.view.IRemoteAnimationRunner.Stub {
    final SoScStageCoordinator this$0;
    final RemoteAnimationAdapter val$adapter;
    final WindowContainerTransaction val$evictWct;

    SoScEvictingAnimationRunner(SoScStageCoordinator coordinator, RemoteAnimationAdapter adapter,
            WindowContainerTransaction evictWct) {
        this.this$0 = coordinator;
        this.val$adapter = adapter;
        this.val$evictWct = evictWct;
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers,
            RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) throws RemoteException {
        this.val$adapter.getRunner().onAnimationStart(transit, apps, wallpapers, nonApps,
                new SoScEvictingFinishedCallback(this, finishedCallback));
    }

    @Override
    public void onAnimationCancelled() throws RemoteException {
        this.this$0.onRemoteAnimationFinishedOrCancelled(this.val$evictWct);
        this.val$adapter.getRunner().onAnimationCancelled();
    }
}
