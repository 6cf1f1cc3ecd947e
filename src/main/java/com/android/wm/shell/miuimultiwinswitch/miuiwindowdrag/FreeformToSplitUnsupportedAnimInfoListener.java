/*
 * Each frame copies position, scale and alpha from a MiuiMultiWinAnimInfo onto one leash, with no
 * cover layer and no corner radius. Completion and cancellation both decrement
 * mFreeformToSplitUnsupportedAnimCount, and the transition finishes when the count reaches zero.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener driven by MiuiMultiWinAnimInfo that shares
 * mFreeformToSplitUnsupportedAnimCount with FreeformToSplitUnsupportedCoverListener.
 */
class FreeformToSplitUnsupportedAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation animation;
    /**
     * The source of the values for each frame; its position is applied as the leash's top-left
     * with no centring.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;

    public FreeformToSplitUnsupportedAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.animation = miuiMultiWinAnimation;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel is treated as a completion, so the shared count keeps falling.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // Only the decrement that lands on exactly 0 calls finishTransition. With a count of 2,
        // the listener that ends second finishes.
        this.animation.mFreeformToSplitUnsupportedAnimCount = this.animation.mFreeformToSplitUnsupportedAnimCount - 1;
        if (this.animation.mFreeformToSplitUnsupportedAnimCount == 0) {
            this.animation.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        // Each frame borrows a pooled transaction, sets the three properties together and releases
        // it after apply.
        SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        acquire.setAlpha(this.leash, this.animInfo.getLeashAlpha());
        acquire.apply();
        this.animation.mTransactionPool.release(acquire);
    }
}
