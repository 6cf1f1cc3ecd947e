/*
 * Handles the remote animation for a legacy entry into or exit from split screen without
 * animating, and reports it finished at once. When entering with an empty side stage, it exits
 * split on the main executor and shows the unsupported toast. A cancelled entry also exits split,
 * choosing which stage goes on top. When leaving, the non-opening child tasks at the stored
 * position are evicted through a transaction queued on the sync queue.
 */
package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.util.Slog;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.IRemoteAnimationRunner;
import android.view.RemoteAnimationTarget;
import android.window.WindowContainerTransaction;

class SoScLegacySplitAnimationRunner extends IRemoteAnimationRunner.Stub {
    final SoScStageCoordinator coordinator;
    /**
     * True for an enter-split transition: it selects between the exit-on-failure path and the
     * eviction path.
     */
    final boolean isEnteringSplit;
    /**
     * Stage position passed to prepareEvictNonOpeningChildTasks when leaving split; it is not read
     * when entering.
     */
    final int position;

    // Entry points that reach the private exit methods from other classes; nothing calls them now.
    public static void callExitSplitScreenOnStart(SoScLegacySplitAnimationRunner runner) {
        runner.exitSplitScreenOnStart();
    }

    public static void callExitSplitScreenOnCancel(SoScLegacySplitAnimationRunner runner) {
        runner.exitSplitScreenOnCancel();
    }

    public SoScLegacySplitAnimationRunner(SoScStageCoordinator coordinator, boolean isEnteringSplit, int position) {
        this.coordinator = coordinator;
        this.isEnteringSplit = isEnteringSplit;
        this.position = position;
    }

    private void exitSplitScreenOnStart() {
        this.coordinator.exitSplitScreen(null, 0);
    }

    private void exitSplitScreenOnCancel() {
        // Keep the main stage on top when the side stage is empty.
        SoScStageTaskListener toTop = this.coordinator.mSideStage.getChildCount() == 0
                ? this.coordinator.mMainStage
                : this.coordinator.mSideStage;
        this.coordinator.exitSplitScreen(toTop, 0);
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers, RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) {
        if (this.isEnteringSplit && this.coordinator.mSideStage.getChildCount() == 0) {
            // Exiting is posted to the main executor, so it happens after this method returns, on
            // that executor's thread.
            this.coordinator.mMainExecutor.execute(this::exitSplitScreenOnStart);
            this.coordinator.mSplitUnsupportedToast.show();
        }
        // The finished callback is invoked before any eviction is queued. A remote failure is only
        // logged, so the eviction step still runs.
        if (finishedCallback != null) {
            try {
                finishedCallback.onAnimationFinished();
            } catch (RemoteException e) {
                Slog.e(SoScStageCoordinator.TAG, "Error finishing legacy transition: ", e);
            }
        }
        // Only when leaving split: the eviction transaction is built from the position and the
        // opening apps, then queued on the sync queue.
        if (!this.isEnteringSplit && apps != null) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            this.coordinator.prepareEvictNonOpeningChildTasks(this.position, apps, wct);
            this.coordinator.mSyncQueue.queue(wct);
        }
    }

    @Override
    public void onAnimationCancelled() {
        // Only an enter-split transition reacts to cancellation; a cancelled exit does nothing
        // here.
        if (this.isEnteringSplit) {
            this.coordinator.mMainExecutor.execute(this::exitSplitScreenOnCancel);
        }
    }
}
