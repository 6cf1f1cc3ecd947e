/*
 * Moves and scales the leash on the opposite side of a swap-split animation. Each frame borrows a
 * pooled transaction and adds the deferAnimation call. It then sets position and scale from
 * animInfo, applies the transaction and releases it. Its end or cancel decrements
 * mSwapSplitTransAnimCount, which SwapSplitOperatedListener also decrements, and whichever call
 * reaches zero finishes the transition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * The other side of the swap-split animation, paired with SwapSplitOperatedListener through the
 * same count.
 */
class SwapSplitOtherSideListener extends TransitionListener {
    /**
     * Read on every frame for position and scale; it holds this side's values, separate from the
     * operated side's.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    public SwapSplitOtherSideListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * Cancel counts the same as a normal end against the shared count.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips drawing for the frame; the count is still decremented on
        // end.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // Queued ahead of the geometry in the same transaction, matching the operated side, so
            // both sides carry the same call.
            MiuiFrameworkExtras.deferAnimation(transaction, this.leash, 3);
            // The position is the top-left corner from animInfo, with no offset for the scale.
            transaction.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
            transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // Decrements the swap count shared with SwapSplitOperatedListener; the transition
        // finishes only when it reaches zero.
        miuiTaskTransitionHandler.mSwapSplitTransAnimCount = miuiTaskTransitionHandler.mSwapSplitTransAnimCount - 1;
        // With the count at 2, if the operated side ended first the count is 1 here, so this
        // decrement reaches 0 and finishes the transition.
        if (this.transitionHandler.mSwapSplitTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }
}
