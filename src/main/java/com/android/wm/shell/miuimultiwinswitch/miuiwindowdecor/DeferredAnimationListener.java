/*
 * Copies one task's animation values onto its leash as the animation runs, then ends the
 * transition. Each update reads the current center, scale and corner radius from the shared
 * MiuiMultiWinAnimInfo. It writes them, after a deferAnimation call, into a transaction taken from
 * the handler's pool, applies that transaction at once and returns it to the pool. When the
 * animation completes or is cancelled, the handler's finishTransition is called with the
 * transition type, the finish callback and the finish transaction. There is no counter, so each
 * end event makes its own finishTransition call.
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

class DeferredAnimationListener extends TransitionListener {
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    /**
     * Only its width and height are read, as the unscaled size used to turn the animated center
     * into a top-left corner.
     */
    final Rect targetBounds;
    final TransitionInfo info;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final MiuiTaskTransitionHandler handler;

    public DeferredAnimationListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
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
        // A null or already released leash skips the frame entirely, so no pooled transaction is
        // taken and nothing is written to a surface that is gone.
        if (this.leash != null && this.leash.isValid()) {
            SurfaceControl.Transaction acquire = this.handler.mTransactionPool.acquire();
            // The deferral goes into the same transaction as the geometry below, so both take
            // effect together on apply.
            MiuiFrameworkExtras.deferAnimation(acquire, this.leash, 3);
            // The animated position is the center; offset by half the scaled size.
            acquire.setPosition(this.leash, (this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f)), (this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f)));
            // The same scale is used for the offset above, e.g. center (540, 1200), bounds
            // 1080x2400 and scale 0.5 give a top-left of (270, 600).
            acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            // The animated radius is divided by the scale on each axis, e.g. radius 24 at scale
            // 0.5 is passed as 48.
            MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
            // The transaction is applied before it goes back to the pool, and it must not be
            // touched after release because the pool may hand it out again.
            acquire.apply();
            this.handler.mTransactionPool.release(acquire);
        }
    }

    @Override
    public void onComplete(Object obj) {
        // The type is read from the stored TransitionInfo at completion time. It is passed with
        // the callback and finish transaction captured at construction.
        this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }

    @Override
    public void onCancel(Object obj) {
        // A cancelled animation still ends the transition, so the finish callback is not left
        // waiting.
        onComplete(obj);
    }
}
