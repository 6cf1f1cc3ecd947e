package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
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
class SoScResetMinimizeAnimatorListener extends AnimatorListenerAdapter {
    final SoScStageCoordinator this$0;
    final Transaction val$t;
    final WindowContainerTransaction val$wct;

    public SoScResetMinimizeAnimatorListener(SoScStageCoordinator coordinator, Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = coordinator;
        this.val$t = transaction;
        this.val$wct = windowContainerTransaction;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Read by onAnimationEnd, which follows every cancel, to skip the reset.
        this.this$0.mResetMinimizedAnimatorIsCancel = true;
        String str = SoScStageCoordinator.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "onAnimationCancel  mResetMinimizedAnimatorIsCancel:";
        Slog.d(str, stringBuilder.append(str2).append(this.this$0.mResetMinimizedAnimatorIsCancel).toString());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        String str = SoScStageCoordinator.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "onAnimationEnd  mResetMinimizedAnimatorIsCancel:";
        Slog.d(str, stringBuilder.append(str2).append(this.this$0.mResetMinimizedAnimatorIsCancel).toString());
        if (!this.this$0.mResetMinimizedAnimatorIsCancel) {
            // Restores the unminimized state: point (0,0), root task leash at the origin, and an
            // empty touch region.
            this.this$0.mMinimizedPoint.set(0, 0);
            this.this$0.mMinimizedStage = -1;
            this.val$t.setPosition(this.this$0.mRootTaskLeash, 0.0f, 0.0f);
            this.val$t.apply();
            // An empty Rect replaces the touch region that the minimize path set.
            MiuiFrameworkExtras.setMinimizedTouchRegion(this.val$wct, this.this$0.mRootTaskInfo.token, new Rect());
            this.this$0.mTaskOrganizer.applyTransaction(this.val$wct);
        }
        // Reset regardless of outcome so a cancel never carries over to the next run.
        this.this$0.mResetMinimizedAnimatorIsCancel = false;
        this.this$0.mResetMinimizedAnimator = null;
    }
}
