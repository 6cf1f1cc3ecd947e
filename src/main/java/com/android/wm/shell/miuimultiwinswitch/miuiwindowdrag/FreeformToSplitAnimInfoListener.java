/*
 * Each frame sets a leash's position and scale from a MiuiMultiWinAnimInfo, with a corner radius
 * adjusted for that scale. It leaves alpha and the cover layer untouched. Completion and
 * cancellation both decrement mFreeformToSplitTransAnimCount, and reaching zero finishes the
 * transition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener driven by MiuiMultiWinAnimInfo that shares mFreeformToSplitTransAnimCount
 * with FreeformToSplitCoverListener.
 */
class FreeformToSplitAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation animation;
    /**
     * Provides position, scale and corner radius for each frame; the position is used as the
     * top-left directly.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;

    public FreeformToSplitAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.animation = miuiMultiWinAnimation;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * Cancel is handled as completion, so the shared count still reaches zero.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // Only the call that brings the count to exactly 0 finishes; with a count of 2, the second
        // listener to end does it.
        this.animation.mFreeformToSplitTransAnimCount = this.animation.mFreeformToSplitTransAnimCount - 1;
        if (this.animation.mFreeformToSplitTransAnimCount == 0) {
            this.animation.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        // The transaction is borrowed from the pool and released after apply.
        SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // The radius is divided by each axis scale so it is given in the leash's unscaled space;
        // radius 40 at scale 0.5 is passed as 80.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.animation.mTransactionPool.release(acquire);
    }
}
