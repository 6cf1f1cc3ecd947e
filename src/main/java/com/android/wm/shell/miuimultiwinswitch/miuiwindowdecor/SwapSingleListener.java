/*
 * Moves and scales one leash for a single-window swap. Each frame borrows a pooled transaction,
 * sets position and scale from animInfo, applies the transaction and releases it. The end or
 * cancel of this animation finishes the transition directly through the handler.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Unlike the split listeners, it shares no count and adds no deferAnimation call.
 */
class SwapSingleListener extends TransitionListener {
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    public SwapSingleListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * Cancel is treated as completion, so the transition still finishes if the animation is
     * stopped early.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    /**
     * Only position and scale are written; alpha and corner radius keep whatever the leash already
     * has.
     */
    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips the frame without touching the pool.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // The position from animInfo is the leash's top-left corner, with no centering offset
            // for the scale.
            transaction.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
            transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    /**
     * The callback and finishTransaction come unchanged from the constructor.
     */
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // Every completion or cancel calls finishTransition directly, with no shared count.
        miuiTaskTransitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }
}
