/*
 * Animates the other split-screen task's leash during a split-to-freeform transition, applying
 * position and scale from animInfo on each frame. It has no corner radius, alpha or freeform
 * bookkeeping. Its onComplete, also reached through onCancel, only lowers the handler's
 * mSplitToFreeformTransAnimCount, which it shares with SplitToFreeformListener. Whichever of the
 * two brings it to zero finishes the transition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SplitToFreeformOtherSideListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;

    public SplitToFreeformOtherSideListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onCancel(Object obj) {
        // Cancelling still counts down, so the freeform-side listener can still end the
        // transition.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        this.transitionHandler.mSplitToFreeformTransAnimCount = this.transitionHandler.mSplitToFreeformTransAnimCount - 1;
        // Only the decrement that lands on exactly zero finishes the transition; an earlier
        // listener just leaves the count lower.
        if (this.transitionHandler.mSplitToFreeformTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // A missing or released leash means nothing is drawn this frame.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // The position is used as the leash's top-left, not as a centre.
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
