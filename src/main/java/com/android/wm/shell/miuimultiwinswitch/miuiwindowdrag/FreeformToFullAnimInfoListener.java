/*
 * Each frame copies position, scale and alpha from a MiuiMultiWinAnimInfo onto one leash after
 * calling deferAnimation on it. Completion and cancellation both decrement
 * mFreeformToFullTransAnimCount, and the transition finishes at zero.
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
 * Per-frame listener driven by MiuiMultiWinAnimInfo; it shares mFreeformToFullTransAnimCount with
 * FreeformToFullCoverListener.
 */
class FreeformToFullAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation animation;
    /**
     * Supplies each frame's values; its position is used as the leash's top-left as is.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;

    public FreeformToFullAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.animation = miuiMultiWinAnimation;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel is treated as a completion, so the shared count still falls.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // Only the decrement that lands on exactly 0 calls finishTransition. If two listeners
        // share a count of 2, whichever ends second finishes.
        this.animation.mFreeformToFullTransAnimCount = this.animation.mFreeformToFullTransAnimCount - 1;
        if (this.animation.mFreeformToFullTransAnimCount == 0) {
            this.animation.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        // A pooled transaction is borrowed for the frame and returned after apply.
        SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
        // deferAnimation is given the leash and 3 in the same transaction, before the leash
        // properties are set.
        MiuiFrameworkExtras.deferAnimation(acquire, this.leash, 3);
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Alpha is set on the leash only; this listener writes no cover layer and no corner
        // radius.
        acquire.setAlpha(this.leash, this.animInfo.getLeashAlpha());
        acquire.apply();
        this.animation.mTransactionPool.release(acquire);
    }
}
