/*
 * Shrinks and fades one leash about a fixed center for a close transition, taking scale and alpha
 * from otherSideAnimInfo. Each frame borrows a pooled transaction and adds the deferAnimation call
 * for the leash. It then sets position, scale and alpha, applies the transaction and returns it to
 * the pool. The end or cancel of this animation calls the handler's finishTransition directly with
 * the transition type, the finish callback and the finish transaction.
 */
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
 * Scales one leash about the fixed point (scaleCenterX, scaleCenterY), with scale and
 * alpha from otherSideAnimInfo and size from startBounds.
 */
class CloseSoScShrinkListener extends TransitionListener {
    /**
     * Read on every frame for scale and alpha; this listener never writes to it.
     */
    final MiuiMultiWinAnimInfo otherSideAnimInfo;
    final float scaleCenterX;
    final float scaleCenterY;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    /**
     * Only its width and height are used, as the size before scaling.
     */
    final Rect startBounds;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    /**
     * The x center comes before startBounds and the y center after otherSideAnimInfo, so callers
     * must keep this argument order.
     */
    public CloseSoScShrinkListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, float f, Rect rect, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float f2, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.scaleCenterX = f;
        this.startBounds = rect;
        this.otherSideAnimInfo = miuiMultiWinAnimInfo;
        this.scaleCenterY = f2;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel finishes the transition just as a normal end does.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips both the deferAnimation call and the geometry for this
        // frame; finishing still happens in onComplete.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // Added to the same transaction ahead of the geometry, so it goes out in the same
            // apply as this frame's position, scale and alpha.
            MiuiFrameworkExtras.deferAnimation(transaction, this.leash, 3);
            // Keep the scaled leash centered on the scale center
            transaction.setPosition(this.leash, this.scaleCenterX - ((((float) this.startBounds.width()) * this.otherSideAnimInfo.getScaleX()) / 2.0f), this.scaleCenterY - ((((float) this.startBounds.height()) * this.otherSideAnimInfo.getScaleY()) / 2.0f));
            // Scale applies about the top-left corner, hence the offset above: height 2000, scaleY
            // 0.5 and center 1200 give y = 1200 - 500 = 700, so the 1000-tall leash spans 700 to
            // 1700.
            transaction.setScale(this.leash, this.otherSideAnimInfo.getScaleX(), this.otherSideAnimInfo.getScaleY());
            transaction.setAlpha(this.leash, this.otherSideAnimInfo.getLeashAlpha());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    /**
     * No count is shared here: each end or cancel calls finishTransition directly.
     */
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        miuiTaskTransitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }
}
