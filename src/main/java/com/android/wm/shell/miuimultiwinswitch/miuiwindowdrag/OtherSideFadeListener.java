/*
 * Animates the other split side's leash from the handler's mMiuiMultiWinAnimInfoOtherSide, setting
 * position, scale and alpha on each frame. On completion or cancel it counts down the handler's
 * animCount, and the listener that brings that count to zero finishes the transition without a
 * WindowContainerTransaction.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class OtherSideFadeListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;

    public OtherSideFadeListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.info = transitionInfo;
        this.finishCallback = finishCallback;
        this.finishTransaction = transaction;
    }

    @Override
    public void onComplete(Object toTag) {
        // The handler's animCount is shared with the other counting listeners, so this finishes
        // only if its decrement is the one that reaches zero.
        this.handler.animCount--;
        if (this.handler.animCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // A new transaction is built and applied on each frame instead of one from the handler's
        // pool.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        t.setPosition(this.leash, this.handler.mMiuiMultiWinAnimInfoOtherSide.getPosX(), this.handler.mMiuiMultiWinAnimInfoOtherSide.getPosY());
        t.setScale(this.leash, this.handler.mMiuiMultiWinAnimInfoOtherSide.getScaleX(), this.handler.mMiuiMultiWinAnimInfoOtherSide.getScaleY());
        t.setAlpha(this.leash, this.handler.mMiuiMultiWinAnimInfoOtherSide.getLeashAlpha());
        t.apply();
    }
}
