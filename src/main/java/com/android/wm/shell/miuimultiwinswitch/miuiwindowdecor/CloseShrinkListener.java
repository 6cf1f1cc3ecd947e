/*
 * Drives a shrink-and-fade on one leash and finishes the transition when that animation ends or is
 * cancelled. On each frame onUpdate reads the current scale and alpha from animInfo and writes
 * position, scale and alpha to the leash through a transaction borrowed from the handler's pool.
 * onComplete passes the transition type, the finish callback and the finish transaction to the
 * handler's finishTransition. The center point and startBounds are fixed at construction, so
 * animInfo is the only input that changes between frames.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Scales one leash about the fixed point (scaleCenterX, scaleCenterY), with scale and
 * alpha from animInfo and size from startBounds.
 */
class CloseShrinkListener extends TransitionListener {
    /**
     * Read on every frame for scale and alpha; this listener only reads it and never writes it.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    /**
     * With scaleCenterY, the screen point that stays at the middle of the leash at every scale.
     */
    final float scaleCenterX;
    final float scaleCenterY;
    /**
     * Only its width and height are used, as the unscaled size; its left and top play no part in
     * the position.
     */
    final Rect startBounds;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    /**
     * The x center comes before startBounds and animInfo, and the y center comes after them, so
     * callers must keep this argument order.
     */
    public CloseShrinkListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, float f, Rect rect, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float f2, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.scaleCenterX = f;
        this.startBounds = rect;
        this.animInfo = miuiMultiWinAnimInfo;
        this.scaleCenterY = f2;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel finishes the transition the same way a normal end does, so the transition is not
     * left open.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips the frame, but the transition still finishes through
        // onComplete.
        if (surfaceControl != null && surfaceControl.isValid()) {
            // The transaction is borrowed for this frame only and goes back to the pool after
            // apply, so nothing is held between frames.
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // Keep the scaled leash centered on the scale center
            transaction.setPosition(this.leash, this.scaleCenterX - ((((float) this.startBounds.width()) * this.animInfo.getScaleX()) / 2.0f), this.scaleCenterY - ((((float) this.startBounds.height()) * this.animInfo.getScaleY()) / 2.0f));
            // setScale scales about the leash's top-left corner, which is why the position above
            // subtracts half the scaled size: width 1000, scaleX 0.8 and center 540 give x = 540 -
            // 400 = 140, so the 800-wide leash spans 140 to 940 around 540.
            transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            transaction.setAlpha(this.leash, this.animInfo.getLeashAlpha());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    /**
     * The callback and finishTransaction reach the handler unchanged from the constructor.
     */
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // Each completion or cancel calls finishTransition directly; no count is shared.
        miuiTaskTransitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }
}
