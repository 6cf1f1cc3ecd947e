/*
 * Finishes the animation that restores a minimized split root task. A cancel sets the
 * coordinator's reset-cancel flag. An uncancelled end clears the minimized point and stage, moves
 * the root task leash back to the origin and clears the minimized touch region through the task
 * organizer. On every end, the flag and animator reference are reset and the transaction is
 * returned to the pool.
 */
package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl.Transaction;
import android.window.WindowContainerTransaction;

class SoScResetMinimizeAnimatorListener extends AnimatorListenerAdapter {
    final SoScStageCoordinator coordinator;
    final Transaction t;
    final WindowContainerTransaction wct;

    public SoScResetMinimizeAnimatorListener(SoScStageCoordinator coordinator, Transaction t, WindowContainerTransaction wct) {
        this.coordinator = coordinator;
        this.t = t;
        this.wct = wct;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Set before onAnimationEnd runs, so a cancelled reset keeps the minimized position and
        // touch region.
        this.coordinator.mResetMinimizedAnimatorIsCancel = true;
        Slog.d(SoScStageCoordinator.TAG, "onAnimationCancel  mResetMinimizedAnimatorIsCancel:" + this.coordinator.mResetMinimizedAnimatorIsCancel);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Slog.d(SoScStageCoordinator.TAG, "onAnimationEnd  mResetMinimizedAnimatorIsCancel:" + this.coordinator.mResetMinimizedAnimatorIsCancel);
        if (!this.coordinator.mResetMinimizedAnimatorIsCancel) {
            this.coordinator.mMinimizedPoint.set(0, 0);
            this.coordinator.mMinimizedStage = -1;
            this.t.setPosition(this.coordinator.mRootTaskLeash, 0.0f, 0.0f);
            this.t.apply();
            // An empty Rect clears the touch region set when minimizing. It is added to the wct
            // passed in, so anything the caller put there is applied with it.
            MiuiFrameworkExtras.setMinimizedTouchRegion(this.wct, this.coordinator.mRootTaskInfo.token, new Rect());
            this.coordinator.mTaskOrganizer.applyTransaction(this.wct);
        }
        this.coordinator.mResetMinimizedAnimatorIsCancel = false;
        this.coordinator.mResetMinimizedAnimator = null;
        // The transaction is released even after a cancel, so it must not be used once this
        // listener has ended.
        this.coordinator.mTransactionPool.release(this.t);
    }
}
