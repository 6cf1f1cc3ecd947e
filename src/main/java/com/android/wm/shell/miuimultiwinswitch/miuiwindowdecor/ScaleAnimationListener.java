package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Animates position, scale, alpha and corner radius on val$t, one transaction supplied by the
 * caller and reused and applied on every frame.
 */
class ScaleAnimationListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Runnable val$onEnd;
    final SurfaceControl val$leash;
    final SurfaceControl.Transaction val$t;
    final MiuiTaskTransitionHandler this$0;

    public ScaleAnimationListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Runnable runnable) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$t = transaction;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$onEnd = runnable;
    }

    /**
     * A cancel also releases val$t and runs val$onEnd.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        this.val$t.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
        this.val$t.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
        this.val$t.setAlpha(this.val$leash, this.val$animInfo.getLeashAlpha());
        this.val$t.setCornerRadius(this.val$leash, this.val$animInfo.getCornerRadius());
        this.val$t.apply();
    }

    public void onComplete(Object obj) {
        // val$t goes back to the pool before val$onEnd runs, so nothing may use it after this
        // point.
        this.this$0.mTransactionPool.release(this.val$t);
        this.val$onEnd.run();
    }
}
