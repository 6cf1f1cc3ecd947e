/*
 * Moves and scales one leash of a swap-split animation, adding the deferAnimation call for the
 * leash on every frame. Each frame borrows a pooled transaction and adds deferAnimation first. It
 * then sets position and scale from animInfo, applies the transaction and releases it. On end or
 * cancel it decrements mSwapSplitTransAnimCount, the count it shares with
 * SwapSplitOtherSideListener, and only the decrement that reaches zero finishes the transition.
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
 * Moves and scales one leash of a swap-split animation. SwapSplitOtherSideListener decrements
 * the same count, so the transition finishes only after both have ended.
 */
class SwapSplitOperatedListener extends TransitionListener {
    /**
     * Read on every frame for position and scale; alpha is not taken from it.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    public SwapSplitOperatedListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel also decrements the shared count, so a stopped animation does not keep the
     * transition open.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips the frame, but the count is still decremented in
        // onComplete.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // Queued on the same transaction before the geometry, so it is applied together with
            // this frame's position and scale.
            MiuiFrameworkExtras.deferAnimation(transaction, this.leash, 3);
            // animInfo's position is the leash's top-left corner, set with no offset for the
            // scale.
            transaction.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
            transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // Whichever swap-split listener brings the count to zero calls finishTransition; the
        // others only decrement it.
        miuiTaskTransitionHandler.mSwapSplitTransAnimCount = miuiTaskTransitionHandler.mSwapSplitTransAnimCount - 1;
        // The field is read again after the decrement: with the count at 2, this side ending first
        // leaves 1 and returns, and the later end from the other side reaches 0 and finishes.
        if (this.transitionHandler.mSwapSplitTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }
}
