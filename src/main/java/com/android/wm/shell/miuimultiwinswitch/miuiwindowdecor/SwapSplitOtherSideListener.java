package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * The other side of the swap-split animation, paired with SwapSplitOperatedListener through the
 * same count.
 */
class SwapSplitOtherSideListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public SwapSplitOtherSideListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * Routes a cancel through completion so the shared count cannot stay above zero.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Frames for a null or released leash are ignored.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            // Queued with the position and scale below, so one apply carries all three.
            MiuiFrameworkExtras.deferAnimation(transaction, this.val$leash, 3);
            transaction.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
            transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Decrements the swap count shared with SwapSplitOperatedListener; the transition
        // finishes only when it reaches zero.
        miuiTaskTransitionHandler.mSwapSplitTransAnimCount = miuiTaskTransitionHandler.mSwapSplitTransAnimCount - 1;
        if (this.this$0.mSwapSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }
}
