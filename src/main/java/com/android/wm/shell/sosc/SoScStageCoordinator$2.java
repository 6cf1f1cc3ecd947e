package com.android.wm.shell.sosc;

import android.os.RemoteException;
import android.util.Slog;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.IRemoteAnimationRunner;
import android.view.RemoteAnimationTarget;
import android.window.WindowContainerTransaction;

/**
 * Remote animation runner for entering or leaving split. It finishes the animation at once instead
 * of animating, then fixes up the stage state.
 */
class SoScStageCoordinator$2 extends IRemoteAnimationRunner.Stub {
    final SoScStageCoordinator this$0;
    final boolean val$isEnteringSplit;
    final int val$position;

    // Entry points used by the generated lambda class.
    public static void $r8$lambda$6Cj49J6JLC7BVSiyVfOvNjptRpk(SoScStageCoordinator$2 runner) {
        runner.exitSplitScreenOnStart();
    }

    public static void $r8$lambda$kE0uDoUPTGn4S5SgsbDNLdJxTG0(SoScStageCoordinator$2 runner) {
        runner.exitSplitScreenOnCancel();
    }

    public SoScStageCoordinator$2(SoScStageCoordinator coordinator, boolean isEnteringSplit, int position) {
        this.this$0 = coordinator;
        this.val$isEnteringSplit = isEnteringSplit;
        this.val$position = position;
    }

    /**
     * Passes no stage to keep on top, unlike the cancel path, which picks one.
     */
    private void exitSplitScreenOnStart() {
        SoScStageCoordinator._$$Nest$mexitSplitScreen(this.this$0, null, 0);
    }

    private void exitSplitScreenOnCancel() {
        // Keep the main stage on top when the side stage is empty.
        SoScStageTaskListener toTop = SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getChildCount() == 0
                ? SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0)
                : SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0);
        SoScStageCoordinator._$$Nest$mexitSplitScreen(this.this$0, toTop, 0);
    }

    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers, RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) {
        // Entering split with an empty side stage cannot form a split. Split is exited on the main
        // executor and the unsupported toast is shown.
        if (this.val$isEnteringSplit && SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getChildCount() == 0) {
            SoScStageCoordinator._$$Nest$fgetmMainExecutor(this.this$0).execute(new SoScStageCoordinator$2$$ExternalSyntheticLambda0(this, 1));
            SoScStageCoordinator._$$Nest$fgetmSplitUnsupportedToast(this.this$0).show();
        }
        // The finished callback is reported before eviction is queued. A null callback is skipped,
        // and a RemoteException is only logged.
        if (finishedCallback != null) {
            try {
                finishedCallback.onAnimationFinished();
            } catch (RemoteException e) {
                Slog.e(SoScStageCoordinator._$$Nest$sfgetTAG(), "Error finishing legacy transition: ", e);
            }
        }
        // Only when leaving split: the eviction transaction is built from val$position and the
        // opening apps, then queued on the sync queue.
        if (!this.val$isEnteringSplit && apps != null) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            this.this$0.prepareEvictNonOpeningChildTasks(this.val$position, apps, wct);
            SoScStageCoordinator._$$Nest$fgetmSyncQueue(this.this$0).queue(wct);
        }
    }

    @Override
    public void onAnimationCancelled() {
        // A cancelled enter also leaves split, with the exit posted to the main executor.
        if (this.val$isEnteringSplit) {
            SoScStageCoordinator._$$Nest$fgetmMainExecutor(this.this$0).execute(new SoScStageCoordinator$2$$ExternalSyntheticLambda0(this, 0));
        }
    }
}
