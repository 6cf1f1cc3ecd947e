/*
 * Each animation frame copies position, scale and leash alpha from MiuiMultiWinAnimInfo onto the
 * leash through a transaction borrowed from the handler's pool, applied at once and returned.
 * Completion and cancel both lower the shared count, and the call that reaches zero passes the
 * transition type, finish callback and finish transaction to finishTransition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves, scales and fades one leash. It shares mFreeformRepleceSplitTransAnimCount with
 * ReplaceSplitFreeformListener, so listeners of both classes must end before the transition
 * finishes.
 */
class ReplaceSplitFadeListener extends TransitionListener {
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final MiuiTaskTransitionHandler transitionHandler;
    final TransitionInfo transitionInfo;

    public ReplaceSplitFadeListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.transitionInfo = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        // Routing cancel through onComplete keeps the shared count falling, so an interrupted fade
        // cannot hold the transition open.
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        miuiTaskTransitionHandler.mFreeformRepleceSplitTransAnimCount = miuiTaskTransitionHandler.mFreeformRepleceSplitTransAnimCount - 1;
        // Only an exact zero triggers the finish, so the count must already include this listener;
        // otherwise it passes below zero without finishing.
        if (this.transitionHandler.mFreeformRepleceSplitTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        // posX/posY are applied directly as the top-left, with no bounds offset and no corner
        // radius.
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Alpha is read per frame from getLeashAlpha, so the fade follows the same animation as
        // the move and scale.
        acquire.setAlpha(this.leash, this.animInfo.getLeashAlpha());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
