/*
 * Drives one leash through an animation and then, together with the fade listeners on the same
 * counter, ends the transition. Each frame borrows a transaction from the handler's pool, sets
 * position from the centre and targetBounds, sets scale and a corner radius divided by scale,
 * applies it immediately and returns it. Completion and cancel both decrement the handler's count,
 * and the finish callback and finish transaction reach finishTransition only from the call that
 * empties it.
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
 * Counts down mFreeformToSplitUnsupportedAnimCount, which it shares with
 * UnsupportedSplitFadeListener. Here posX/posY give the centre of the leash, not its top-left
 * corner.
 */
class UnsupportedSplitFreeformListener extends TransitionListener {
    final Transitions.TransitionFinishCallback finishCallback;
    /**
     * Passed untouched to finishTransition; frame changes go through pooled transactions instead.
     */
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final MiuiTaskTransitionHandler transitionHandler;
    /**
     * Only its width and height matter here.
     */
    final Rect targetBounds;
    final TransitionInfo transitionInfo;

    public UnsupportedSplitFreeformListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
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
        // Cancel takes the completion path so the shared count still falls.
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // The count must already include this listener before it completes: from 1 it reaches 0
        // and finishes, from 0 it drops to -1 and does not.
        miuiTaskTransitionHandler.mFreeformToSplitUnsupportedAnimCount = miuiTaskTransitionHandler.mFreeformToSplitUnsupportedAnimCount - 1;
        // Whichever listener, of this class or UnsupportedSplitFadeListener, brings the shared
        // count to exactly zero finishes the transition.
        if (this.transitionHandler.mFreeformToSplitUnsupportedAnimCount == 0) {
            this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or released leash skips the frame without touching the count.
        if (surfaceControl == null || !surfaceControl.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Bounds 600x1000 at scale 0.8 with centre (500, 900): offsets 240 and 400 give top-left
        // (260, 500).
        acquire.setPosition(this.leash, this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f), this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f));
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
