package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Scales one leash about the fixed point (val$scaleCenterX, val$scaleCenterY), with scale and
 * alpha from val$animInfo and size from val$startBounds.
 */
class CloseShrinkListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final float val$scaleCenterX;
    final float val$scaleCenterY;
    final Rect val$startBounds;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public CloseShrinkListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, float f, Rect rect, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float f2, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$scaleCenterX = f;
        this.val$startBounds = rect;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$scaleCenterY = f2;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel finishes the transition like a normal end.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Skips frames once the leash is null or released.
        if (surfaceControl != null && surfaceControl.isValid()) {
            // Example for the position below: startBounds 400 wide, scaleX 1.5 and scaleCenterX
            // 500 put the left edge at 500 - 300 = 200, so the center stays at 500.
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            // Keep the scaled leash centered on the scale center
            transaction.setPosition(this.val$leash, this.val$scaleCenterX - ((((float) this.val$startBounds.width()) * this.val$animInfo.getScaleX()) / 2.0f), this.val$scaleCenterY - ((((float) this.val$startBounds.height()) * this.val$animInfo.getScaleY()) / 2.0f));
            transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
            transaction.setAlpha(this.val$leash, this.val$animInfo.getLeashAlpha());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Each completion or cancel calls finishTransition directly; no count is shared.
        miuiTaskTransitionHandler.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
    }
}
