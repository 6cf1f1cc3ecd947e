/*
 * Moves and scales one task leash from the MiuiMultiWinAnimInfo values as the animation runs, and
 * ends the transition when that animation ends or is cancelled. Each update takes a transaction
 * from the handler's pool, writes position, scale and corner radius, applies it and returns it.
 * Unlike the other listeners, it sets the radius with the platform SurfaceControl.Transaction
 * call, using the animated value as is rather than dividing it by the scale. No counter is
 * involved, so each end calls finishTransition directly.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class ScaleListener extends TransitionListener {
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final Rect targetBounds;
    final TransitionInfo info;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final MiuiTaskTransitionHandler handler;

    public ScaleListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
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
        // A null or released leash skips the frame without acquiring a transaction.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction acquire = this.handler.mTransactionPool.acquire();
            // The animated position is the center; offset by half the scaled size.
            acquire.setPosition(this.leash, (this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f)), (this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f)));
            // e.g. center (540, 960), bounds 1080x1920 and scale 0.8 give a top-left of (108,
            // 192).
            acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            // The animated radius goes to the leash unchanged, e.g. 24 stays 24 at any scale.
            acquire.setCornerRadius(this.leash, this.animInfo.getCornerRadius());
            acquire.apply();
            this.handler.mTransactionPool.release(acquire);
        }
    }

    @Override
    public void onComplete(Object obj) {
        // The type comes from the stored TransitionInfo when the animation ends, and goes with the
        // callback and finish transaction captured at construction.
        this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }

    @Override
    public void onCancel(Object obj) {
        // A cancelled animation ends the transition the same way as a completed one.
        onComplete(obj);
    }
}
