/*
 * Legacy-transition form of the split enter/exit handler, which is also given a SurfaceControl
 * transaction to apply. When entering fails because the side stage is empty, it exits split and
 * shows the unsupported toast. It shows targets whose mode is 0, applies the transaction and
 * reports the animation finished at once. When leaving split, it queues a transaction that evicts
 * non-opening child tasks at the stored position.
 */
package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.util.Slog;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl.Transaction;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.LegacyTransitions.ILegacyTransition;

class SoScLegacySplitTransition implements ILegacyTransition {
    final SoScStageCoordinator coordinator;
    final boolean isEnteringSplit;
    final int position;

    // Entry point used by SoScMainThreadRunnable.
    public static void callExitSplitScreenOnStart(SoScLegacySplitTransition transition) {
        transition.exitSplitScreenOnStart();
    }

    public SoScLegacySplitTransition(SoScStageCoordinator coordinator, boolean isEnteringSplit, int position) {
        this.coordinator = coordinator;
        this.isEnteringSplit = isEnteringSplit;
        this.position = position;
    }

    private void exitSplitScreenOnStart() {
        this.coordinator.exitSplitScreen(null, 0);
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers, RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback, Transaction t) {
        if (this.isEnteringSplit && this.coordinator.mSideStage.getChildCount() == 0) {
            // Exiting runs later on the main executor, through a runnable that is handed this
            // transition.
            this.coordinator.mMainExecutor.execute(new SoScMainThreadRunnable(1, this));
            this.coordinator.mSplitUnsupportedToast.show();
        }
        // Each target with mode 0 has its leash shown, so its surface appears without animation;
        // other targets are left as they are.
        if (apps != null) {
            for (int i = 0; i < apps.length; i++) {
                if (apps[i].mode == 0) {
                    t.show(apps[i].leash);
                }
            }
        }
        // The transaction is applied even when apps is null, so changes the caller already placed
        // in it still take effect.
        t.apply();
        // A remote failure of the callback is only logged, so the eviction below still runs.
        if (finishedCallback != null) {
            try {
                finishedCallback.onAnimationFinished();
            } catch (RemoteException e) {
                Slog.e(SoScStageCoordinator.TAG, "Error finishing legacy transition: ", e);
            }
        }
        // Eviction is built only when leaving split, from the stored position and the given
        // targets, and is queued on the sync queue rather than applied here.
        if (!this.isEnteringSplit && apps != null) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            this.coordinator.prepareEvictNonOpeningChildTasks(this.position, apps, wct);
            this.coordinator.mSyncQueue.queue(wct);
        }
    }
}
