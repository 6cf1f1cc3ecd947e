/*
 * Applies one animation's frames to a single leash and ends its transition. On each update it
 * reads position, scale and corner radius from the shared MiuiMultiWinAnimInfo, places the leash
 * so that posX/posY is its centre at targetBounds size, and commits that in a transaction borrowed
 * from the handler's pool. On completion or cancel it passes the transition type, finish callback
 * and finish transaction to the handler's finishTransition.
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
 * Unlike its sibling listeners, this one keeps no count. Every completion or cancel calls
 * finishTransition directly, so each instance finishes the transition on its own.
 */
class CenteredResizeListener extends TransitionListener {
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final MiuiTaskTransitionHandler transitionHandler;
    final Rect targetBounds;
    final TransitionInfo transitionInfo;

    public CenteredResizeListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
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
        // A cancel takes the same finishing path, so stopping the animation early still ends the
        // transition.
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // With no valid leash the frame is skipped, but completion still finishes the transition.
        if (surfaceControl == null || !surfaceControl.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Half the scaled size is subtracted to turn the centre into a top-left: bounds 1000x600,
        // scale 0.5 and centre (540, 1200) give (290, 1050).
        acquire.setPosition(this.leash, this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f), this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f));
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Each axis gets the radius divided by its own scale: radius 40 at scale 0.5 passes 80.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
