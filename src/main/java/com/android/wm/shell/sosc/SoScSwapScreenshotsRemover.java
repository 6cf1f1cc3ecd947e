package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;

/**
 * Removes the two screenshot layers once their animation ends.
 */
class SoScSwapScreenshotsRemover extends AnimatorListenerAdapter {
    final SoScStageCoordinator this$0;
    final SurfaceControl val$bottomRightScreenshot;
    final Transaction val$t;
    final SurfaceControl val$topLeftScreenshot;

    public SoScSwapScreenshotsRemover(SoScStageCoordinator coordinator, Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.this$0 = coordinator;
        this.val$t = transaction;
        this.val$topLeftScreenshot = surfaceControl;
        this.val$bottomRightScreenshot = surfaceControl2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both removals go in one apply so the screenshots disappear together. The transaction
        // then goes back to the pool and must not be used afterwards.
        this.val$t.remove(this.val$topLeftScreenshot);
        this.val$t.remove(this.val$bottomRightScreenshot);
        this.val$t.apply();
        this.this$0.mTransactionPool.release(this.val$t);
    }
}
