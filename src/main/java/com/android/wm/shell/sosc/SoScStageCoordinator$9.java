package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl.Transaction;
import android.window.WindowContainerTransaction;

/**
 * Listener for undoing minimize. It resets position and touch region only if the animation ran to
 * its end.
 */
class SoScStageCoordinator$9 extends AnimatorListenerAdapter {
    final SoScStageCoordinator this$0;
    final Transaction val$t;
    final WindowContainerTransaction val$wct;

    public SoScStageCoordinator$9(SoScStageCoordinator coordinator, Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = coordinator;
        this.val$t = transaction;
        this.val$wct = windowContainerTransaction;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Read by onAnimationEnd, which follows every cancel, to skip the reset.
        SoScStageCoordinator._$$Nest$fputmResetMinimizedAnimatorIsCancel(this.this$0, true);
        String str = SoScStageCoordinator._$$Nest$sfgetTAG();
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "onAnimationCancel  mResetMinimizedAnimatorIsCancel:";
        Slog.d(str, stringBuilder.append(str2).append(SoScStageCoordinator._$$Nest$fgetmResetMinimizedAnimatorIsCancel(this.this$0)).toString());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        String str = SoScStageCoordinator._$$Nest$sfgetTAG();
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "onAnimationEnd  mResetMinimizedAnimatorIsCancel:";
        Slog.d(str, stringBuilder.append(str2).append(SoScStageCoordinator._$$Nest$fgetmResetMinimizedAnimatorIsCancel(this.this$0)).toString());
        if (!SoScStageCoordinator._$$Nest$fgetmResetMinimizedAnimatorIsCancel(this.this$0)) {
            // Restores the unminimized state: point (0,0), root task leash at the origin, and an
            // empty touch region.
            SoScStageCoordinator._$$Nest$fgetmMinimizedPoint(this.this$0).set(0, 0);
            SoScStageCoordinator._$$Nest$fputmMinimizedStage(this.this$0);
            this.val$t.setPosition(SoScStageCoordinator._$$Nest$fgetmRootTaskLeash(this.this$0), 0.0f, 0.0f);
            this.val$t.apply();
            // An empty Rect replaces the touch region that the minimize path set.
            this.val$wct.setMinimizedTouchRegion(this.this$0.mRootTaskInfo.token, new Rect());
            SoScStageCoordinator._$$Nest$fgetmTaskOrganizer(this.this$0).applyTransaction(this.val$wct);
        }
        // Reset regardless of outcome so a cancel never carries over to the next run.
        SoScStageCoordinator._$$Nest$fputmResetMinimizedAnimatorIsCancel(this.this$0, false);
        SoScStageCoordinator._$$Nest$fputmResetMinimizedAnimator(this.this$0);
    }
}
