/*
 * Drives one leash through an animation: each frame positions it by centre at targetBounds size,
 * scales it and sets a scale-adjusted corner radius, all in one pooled transaction applied
 * immediately. Completion and cancel lower the shared count on the handler, and the finish
 * callback and finish transaction go to finishTransition from the call that reaches zero. The
 * handler's count has to cover the listeners of both classes before any of them completes.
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
 * Counts down mFreeformRepleceSplitTransAnimCount, which it shares with
 * ReplaceSplitFadeListener. Here posX/posY give the centre of the leash.
 */
class ReplaceSplitFreeformListener extends TransitionListener {
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final MiuiTaskTransitionHandler transitionHandler;
    /**
     * Supplies only the size used to offset from centre to top-left; its left and top are not
     * read.
     */
    final Rect targetBounds;
    final TransitionInfo transitionInfo;

    public ReplaceSplitFreeformListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.transitionInfo = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        // Cancel counts down like completion, so a stopped animation still lets the shared count
        // reach zero.
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        miuiTaskTransitionHandler.mFreeformRepleceSplitTransAnimCount = miuiTaskTransitionHandler.mFreeformRepleceSplitTransAnimCount - 1;
        // Whichever listener, of this class or ReplaceSplitFadeListener, brings the shared
        // count to exactly zero finishes the transition.
        if (this.transitionHandler.mFreeformRepleceSplitTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or invalid leash skips the frame; the countdown in onComplete is unaffected.
        if (surfaceControl == null || !surfaceControl.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Example: bounds 800x1200, scale 0.75 and centre (600, 1000) give top-left (600 - 300,
        // 1000 - 450) = (300, 550).
        acquire.setPosition(this.leash, this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f), this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f));
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Radius over scale per axis: radius 30 at scale 0.75 passes 40 on each axis.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        // apply() clears the transaction, so it returns to the pool with nothing pending.
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
