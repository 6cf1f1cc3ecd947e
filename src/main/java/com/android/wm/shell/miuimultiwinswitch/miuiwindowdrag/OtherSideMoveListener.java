/*
 * Moves the other split side's leash by the position and scale in the handler's
 * mMiuiMultiWinAnimInfoOtherSide, leaving its alpha alone, and joins the handler's animCount
 * countdown. Its code matches OtherSideFadeListener except that it sets no alpha and passes
 * finishWct when it ends the count.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class OtherSideMoveListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    /**
     * Used only if this listener's decrement is the one that ends the count.
     */
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;

    public OtherSideMoveListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.info = transitionInfo;
        this.finishCallback = finishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onComplete(Object toTag) {
        // The transition finishes, with finishWct, only when this decrement brings the shared
        // count to zero.
        this.handler.animCount--;
        if (this.handler.animCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down like completion, so a cancelled move still lets the transition
        // finish.
        onComplete(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // A new transaction is built on each frame rather than taken from the pool.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        t.setPosition(this.leash, this.handler.mMiuiMultiWinAnimInfoOtherSide.getPosX(), this.handler.mMiuiMultiWinAnimInfoOtherSide.getPosY());
        t.setScale(this.leash, this.handler.mMiuiMultiWinAnimInfoOtherSide.getScaleX(), this.handler.mMiuiMultiWinAnimInfoOtherSide.getScaleY());
        t.apply();
    }
}
