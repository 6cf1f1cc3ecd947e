/*
 * Animates one task leash and waits for its sibling animations before ending the transition. Each
 * update copies the center, scale and corner radius from the MiuiMultiWinAnimInfo onto the leash
 * through a pooled transaction that is applied at once. Completion and cancellation both decrement
 * mFreeformToFullTransAnimCount, a counter on the handler shared by every listener built with that
 * handler. Only the call that brings it to zero calls finishTransition. Unlike the deferred and
 * split listeners, no deferAnimation call is queued on the leash.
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

class FreeformToFullListener extends TransitionListener {
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final Rect targetBounds;
    final TransitionInfo info;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final MiuiTaskTransitionHandler handler;

    public FreeformToFullListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
                                  SurfaceControl surfaceControl,
                                  MiuiMultiWinAnimInfo miuiMultiWinAnimInfo,
                                  Rect rect,
                                  TransitionInfo transitionInfo,
                                  Transitions.TransitionFinishCallback transitionFinishCallback,
                                  SurfaceControl.Transaction transaction) {
        this.handler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    @Override
    public void onUpdate(Object obj,
                         Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // A null or released leash skips the frame. It does not touch the counter, which only
        // onComplete changes.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction acquire = this.handler.mTransactionPool.acquire();
            // The animated position is the center; offset by half the scaled size.
            acquire.setPosition(this.leash, (this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f)), (this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f)));
            // Scale matches the offset above, e.g. center (300, 400), bounds 600x800 and scale 1.0
            // give a top-left of (0, 0).
            acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            // The radius is divided per axis by the scale, so at scale 1 the animated value is
            // passed unchanged and at scale 0.5 it is doubled.
            MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
            acquire.apply();
            this.handler.mTransactionPool.release(acquire);
        }
    }

    @Override
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.handler;
        // The handler must set this count to the number of running listeners before any of them
        // ends. For example, with a count of 2 the first end leaves 1 and returns, and the second
        // leaves 0 and finishes the transition.
        miuiTaskTransitionHandler.mFreeformToFullTransAnimCount=miuiTaskTransitionHandler.mFreeformToFullTransAnimCount-1;
        // Finish only once the last running animation has ended.
        if (this.handler.mFreeformToFullTransAnimCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onCancel(Object obj) {
        // Cancel counts as an end, so a cancelled animation still takes its one step off the
        // shared counter.
        onComplete(obj);
    }
}
