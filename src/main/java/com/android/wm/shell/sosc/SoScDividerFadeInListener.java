package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;

/**
 * Fades the divider in. The start places it invisibly, and the end forces full opacity.
 */
class SoScDividerFadeInListener extends AnimatorListenerAdapter {
    final SoScStageCoordinator this$0;
    final SurfaceControl val$dividerLeash;
    final Transaction val$transaction;

    public SoScDividerFadeInListener(SoScStageCoordinator coordinator, SurfaceControl surfaceControl, Transaction transaction) {
        this.this$0 = coordinator;
        this.val$dividerLeash = surfaceControl;
        this.val$transaction = transaction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A missing or released divider surface cancels the fade. Android still calls
        // onAnimationEnd after a cancel, so the transaction is released there.
        if (this.val$dividerLeash == null || !this.val$dividerLeash.isValid()) {
            this.this$0.mDividerFadeInAnimator.cancel();
            return;
        }
        // Placed at the divider bounds on the top layer at alpha 0, so the fade starts from
        // invisible above other layers.
        this.this$0.mSplitLayout.getRefDividerBounds(this.this$0.mTempRect1);
        this.val$transaction.show(this.val$dividerLeash);
        this.val$transaction.setAlpha(this.val$dividerLeash, 0.0f);
        this.val$transaction.setLayer(this.val$dividerLeash, Integer.MAX_VALUE);
        this.val$transaction.setPosition(this.val$dividerLeash, (float) this.this$0.mTempRect1.left, (float) this.this$0.mTempRect1.top);
        this.val$transaction.apply();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.val$dividerLeash != null && this.val$dividerLeash.isValid()) {
            this.val$transaction.setAlpha(this.val$dividerLeash, 1.0f);
            this.val$transaction.apply();
        }
        // Released whether or not the leash was valid, so each fade returns its transaction
        // exactly once.
        this.this$0.mTransactionPool.release(this.val$transaction);
        this.this$0.mDividerFadeInAnimator = null;
    }
}
