/*
 * Stands between the system and a remote animation adapter's runner and passes each call through
 * to that runner. Both the finish and the cancel route through the coordinator with the held
 * eviction transaction. SoScEvictingFinishedCallback reads this object's coordinator and evictWct
 * fields to handle the finish side.
 */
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
    final SoScStageCoordinator coordinator;
    final RemoteAnimationAdapter adapter;
    final WindowContainerTransaction evictWct;

    SoScEvictingAnimationRunner(SoScStageCoordinator coordinator, RemoteAnimationAdapter adapter,
            WindowContainerTransaction evictWct) {
        this.coordinator = coordinator;
        this.adapter = adapter;
        this.evictWct = evictWct;
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers,
            RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) throws RemoteException {
        // The adapter's runner is handed the wrapper instead of finishedCallback, so its finish
        // reaches the coordinator before the caller.
        this.adapter.getRunner().onAnimationStart(transit, apps, wallpapers, nonApps,
                new SoScEvictingFinishedCallback(this, finishedCallback));
    }

    @Override
    public void onAnimationCancelled() throws RemoteException {
        // Coordinator cleanup runs before the cancel is forwarded, in the same order as the finish
        // path. If it throws, the adapter's runner never hears the cancel.
        this.coordinator.onRemoteAnimationFinishedOrCancelled(this.evictWct);
        this.adapter.getRunner().onAnimationCancelled();
    }
}
