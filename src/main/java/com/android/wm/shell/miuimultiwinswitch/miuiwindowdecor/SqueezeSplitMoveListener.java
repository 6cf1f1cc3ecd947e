package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves and scales one leash for the squeeze-split animation. posX and posY are used as the leash
 * position directly, with no centering against the bounds.
 */
class SqueezeSplitMoveListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public SqueezeSplitMoveListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel counts as a completion, so the shared count still reaches zero.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        // A pooled transaction is taken, applied at once and handed back after apply on every
        // frame.
        if (this.val$leash == null || !this.val$leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
        transaction.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
        transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
        transaction.apply();
        this.this$0.mTransactionPool.release(transaction);
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Decrements the count shared with the other squeeze-split animations; only the listener
        // that brings it to zero finishes the transition.
        miuiTaskTransitionHandler.mFreeformSqueeSplitTransAnimCount = miuiTaskTransitionHandler.mFreeformSqueeSplitTransAnimCount - 1;
        if (this.this$0.mFreeformSqueeSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }
}
