package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves and scales one leash of a swap-split animation. SwapSplitOtherSideListener decrements
 * the same count, so the transition finishes only after both have ended.
 */
class SwapSplitOperatedListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public SwapSplitOperatedListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel still decrements the swap count, so the other side can finish the transition.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Skips the frame when the leash is null or released.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            // Set on the same transaction as the position and scale, so all three reach the leash
            // in one apply.
            MiuiFrameworkExtras.deferAnimation(transaction, this.val$leash, 3);
            transaction.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
            transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Whichever swap-split listener brings the count to zero calls finishTransition; the
        // others only decrement it.
        miuiTaskTransitionHandler.mSwapSplitTransAnimCount = miuiTaskTransitionHandler.mSwapSplitTransAnimCount - 1;
        if (this.this$0.mSwapSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }
}
