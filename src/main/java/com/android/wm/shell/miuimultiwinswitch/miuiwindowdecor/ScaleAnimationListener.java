package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Animates position, scale, alpha and corner radius on animTransaction, one transaction supplied
 * by the caller and reused and applied on every frame.
 */
class ScaleAnimationListener extends TransitionListener {
    final MiuiMultiWinAnimInfo animInfo;
    final Runnable onEnd;
    final SurfaceControl leash;
    final SurfaceControl.Transaction animTransaction;
    final MiuiTaskTransitionHandler transitionHandler;

    public ScaleAnimationListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Runnable runnable) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.animTransaction = transaction;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.onEnd = runnable;
    }

    /**
     * A cancel also releases animTransaction and runs onEnd.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        this.animTransaction.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        this.animTransaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        this.animTransaction.setAlpha(this.leash, this.animInfo.getLeashAlpha());
        this.animTransaction.setCornerRadius(this.leash, this.animInfo.getCornerRadius());
        this.animTransaction.apply();
    }

    public void onComplete(Object obj) {
        // animTransaction goes back to the pool before onEnd runs, so nothing may use it after this
        // point.
        this.transitionHandler.mTransactionPool.release(this.animTransaction);
        this.onEnd.run();
    }
}
