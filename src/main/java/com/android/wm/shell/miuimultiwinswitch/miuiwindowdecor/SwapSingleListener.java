package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves and scales one leash. Unlike the counted listeners, it finishes the transition on its own.
 */
class SwapSingleListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public SwapSingleListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel finishes the transition just as a normal end does.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Frames after the leash is null or released are skipped.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            transaction.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
            transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Every completion or cancel calls finishTransition directly, with no shared count.
        miuiTaskTransitionHandler.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
    }
}
