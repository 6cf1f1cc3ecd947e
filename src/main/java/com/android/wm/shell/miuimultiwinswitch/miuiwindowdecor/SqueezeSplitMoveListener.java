/*
 * Moves and scales one leash of a squeeze-split animation, then counts its end against
 * mFreeformSqueeSplitTransAnimCount on the handler. The transition finishes only when that shared
 * count reaches zero. Each frame uses a pooled transaction that is applied and released within the
 * same frame.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SqueezeSplitMoveListener extends TransitionListener {
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    /**
     * Supplies the transition type passed to finishTransition.
     */
    final TransitionInfo info;
    final MiuiTaskTransitionHandler handler;

    public SqueezeSplitMoveListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.handler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        // A null or invalid leash only skips drawing; onComplete still decrements the shared
        // count.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction transaction = this.handler.mTransactionPool.acquire();
        // The position from animInfo is used as is, with no offset for the scaled size, and alpha
        // is left untouched.
        transaction.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        transaction.apply();
        this.handler.mTransactionPool.release(transaction);
    }

    /**
     * A cancel takes this path too, through onCancel.
     */
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.handler;
        // With the count at 2, the first listener to end leaves 1 and does nothing, and the second
        // leaves 0 and finishes the transition.
        miuiTaskTransitionHandler.mFreeformSqueeSplitTransAnimCount = miuiTaskTransitionHandler.mFreeformSqueeSplitTransAnimCount - 1;
        if (this.handler.mFreeformSqueeSplitTransAnimCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }
}
