/*
 * Removes the two screenshot surfaces used during a swap animation once it ends, then releases the
 * transaction to the coordinator's pool.
 */
package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;

class SoScSwapScreenshotsRemover extends AnimatorListenerAdapter {
    final SoScStageCoordinator coordinator;
    final SurfaceControl bottomRightScreenshot;
    final Transaction t;
    final SurfaceControl topLeftScreenshot;

    public SoScSwapScreenshotsRemover(SoScStageCoordinator coordinator, Transaction t, SurfaceControl topLeftScreenshot, SurfaceControl bottomRightScreenshot) {
        this.coordinator = coordinator;
        this.t = t;
        this.topLeftScreenshot = topLeftScreenshot;
        this.bottomRightScreenshot = bottomRightScreenshot;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so the screenshots are removed either
        // way.
        this.t.remove(this.topLeftScreenshot);
        this.t.remove(this.bottomRightScreenshot);
        this.t.apply();
        this.coordinator.mTransactionPool.release(this.t);
    }
}
