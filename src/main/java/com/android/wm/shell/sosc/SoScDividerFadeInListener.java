/*
 * Prepares the divider surface for a fade-in animation owned by the stage coordinator, and then
 * finishes it. On start it shows the divider leash fully transparent, on the top layer, at the
 * divider bounds read from the split layout. On end it makes the leash opaque, returns the
 * transaction to the coordinator's pool and clears the coordinator's fade-in animator reference.
 */
package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;

class SoScDividerFadeInListener extends AnimatorListenerAdapter {
    final SoScStageCoordinator coordinator;
    final SurfaceControl dividerLeash;
    final Transaction transaction;

    public SoScDividerFadeInListener(SoScStageCoordinator coordinator, SurfaceControl dividerLeash, Transaction transaction) {
        this.coordinator = coordinator;
        this.dividerLeash = dividerLeash;
        this.transaction = transaction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A missing or released leash cannot be shown, so the animator is cancelled instead.
        // Animator.cancel still calls onAnimationEnd, which releases the transaction and clears
        // the animator field.
        if (this.dividerLeash == null || !this.dividerLeash.isValid()) {
            this.coordinator.mDividerFadeInAnimator.cancel();
            return;
        }
        // The divider bounds go into the coordinator's shared scratch rect, so the position below
        // must be read before anything else reuses mTempRect1.
        this.coordinator.mSplitLayout.getRefDividerBounds(this.coordinator.mTempRect1);
        this.transaction.show(this.dividerLeash);
        // Alpha starts at 0 so the animation can raise it. The end handler sets 1, so the divider
        // ends fully visible even after a cancel.
        this.transaction.setAlpha(this.dividerLeash, 0.0f);
        this.transaction.setLayer(this.dividerLeash, Integer.MAX_VALUE);
        this.transaction.setPosition(this.dividerLeash, this.coordinator.mTempRect1.left, this.coordinator.mTempRect1.top);
        this.transaction.apply();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.dividerLeash != null && this.dividerLeash.isValid()) {
            this.transaction.setAlpha(this.dividerLeash, 1.0f);
            this.transaction.apply();
        }
        this.coordinator.mTransactionPool.release(this.transaction);
        // Clearing the field lets the coordinator see that no fade-in is running.
        this.coordinator.mDividerFadeInAnimator = null;
    }
}
