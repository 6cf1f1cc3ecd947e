package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Scales one leash about the fixed point (val$scaleCenterX, val$scaleCenterY), with scale and
 * alpha from val$otherSideAnimInfo and size from val$startBounds.
 */
class CloseSoScShrinkListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$otherSideAnimInfo;
    final float val$scaleCenterX;
    final float val$scaleCenterY;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final Rect val$startBounds;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public CloseSoScShrinkListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, float f, Rect rect, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float f2, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$scaleCenterX = f;
        this.val$startBounds = rect;
        this.val$otherSideAnimInfo = miuiMultiWinAnimInfo;
        this.val$scaleCenterY = f2;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel ends the transition just as completion does.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Frames for a null or released leash are dropped.
        if (surfaceControl != null && surfaceControl.isValid()) {
            // Example for the position below: startBounds 600 high, scaleY 0.8 and scaleCenterY
            // 900 put the top at 900 - 240 = 660, so the center stays at 900.
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            // Queued on the same transaction as position, scale and alpha, so all of them land in
            // one apply.
            MiuiFrameworkExtras.deferAnimation(transaction, this.val$leash, 3);
            // Keep the scaled leash centered on the scale center
            transaction.setPosition(this.val$leash, this.val$scaleCenterX - ((((float) this.val$startBounds.width()) * this.val$otherSideAnimInfo.getScaleX()) / 2.0f), this.val$scaleCenterY - ((((float) this.val$startBounds.height()) * this.val$otherSideAnimInfo.getScaleY()) / 2.0f));
            transaction.setScale(this.val$leash, this.val$otherSideAnimInfo.getScaleX(), this.val$otherSideAnimInfo.getScaleY());
            transaction.setAlpha(this.val$leash, this.val$otherSideAnimInfo.getLeashAlpha());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // Finishes the transition on each completion or cancel, without a count.
        miuiTaskTransitionHandler.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
    }
}
