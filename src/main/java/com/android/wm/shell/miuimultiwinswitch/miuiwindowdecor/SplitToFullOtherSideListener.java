/*
 * Animates the other split-screen task during a split-to-fullscreen transition, applying position,
 * scale and alpha from otherSideAnimInfo on each frame. The position is used directly as the
 * leash's top-left. Its onComplete, also reached through onCancel, shares the handler's
 * mSplitToFullTransAnimCount with SplitToFullListener.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SplitToFullOtherSideListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    /**
     * Animation values for the other side, read on every frame.
     */
    final MiuiMultiWinAnimInfo otherSideAnimInfo;
    final TransitionInfo info;
    final SurfaceControl leash;

    public SplitToFullOtherSideListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.otherSideAnimInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    @Override
    public void onCancel(Object obj) {
        // Cancelling still counts down, so the transition is not left waiting.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        // Only the listener that brings the shared counter to exactly zero calls
        // finishTransition.
        this.transitionHandler.mSplitToFullTransAnimCount = this.transitionHandler.mSplitToFullTransAnimCount - 1;
        if (this.transitionHandler.mSplitToFullTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        if (this.leash == null || !this.leash.isValid()) {
            // A missing or released leash means nothing is drawn this frame.
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Unlike SplitToFullListener, this does not offset by half the scaled size, so posX and
        // posY are the top-left corner.
        acquire.setPosition(this.leash, this.otherSideAnimInfo.getPosX(), this.otherSideAnimInfo.getPosY());
        acquire.setScale(this.leash, this.otherSideAnimInfo.getScaleX(), this.otherSideAnimInfo.getScaleY());
        // Alpha comes from the same info object, so fading and moving stay in step.
        acquire.setAlpha(this.leash, this.otherSideAnimInfo.getLeashAlpha());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
