package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.util.Slog;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.IRemoteAnimationRunner;
import android.view.RemoteAnimationTarget;

/**
 * Legacy runner of a task started into split from recents: it finishes at once, after the
 * coordinator has evicted the stage tasks that are not opening; a cancelled start whose launch
 * failed leaves split.
 */
class SoScStartFromRecentsRunner extends IRemoteAnimationRunner.Stub {
    final SoScSplitScreenController controller;
    final int[] result;
    final int position;

    SoScStartFromRecentsRunner(SoScSplitScreenController controller, int[] result, int position) {
        this.controller = controller;
        this.result = result;
        this.position = position;
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers,
            RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) {
        this.controller.mMainExecutor.execute(() -> {
            try {
                new SoScTargetsFinishedCallback(this.controller.mStageCoordinator, apps, finishedCallback).onAnimationFinished();
            } catch (RemoteException e) {
                Slog.e("SoScSplitScreenController", "Failed to finish the start animation", e);
            }
        });
    }

    @Override
    public void onAnimationCancelled() {
        // 0 (started) and 2 (brought to front) are the launches that put the task in place.
        if (this.result[0] != 0 && this.result[0] != 2) {
            this.controller.mMainExecutor.execute(() -> this.controller.mStageCoordinator.exitSplitScreen(-1,
                    SoScSplitScreenController.EXIT_REASON_UNKNOWN));
        }
    }
}
