/*
 * Animates a freshly opened task's leash to fullscreen and finishes the transition when the shared
 * countdown reaches zero. onUpdate reads position, scale and alpha from animInfo on each frame. It
 * treats the position as the centre of the scaled window and turns it into a top-left corner with
 * targetBounds. onComplete, also reached through onCancel, only counts down. No freeform state is
 * recorded here.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SingleOpenToFullListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    /**
     * One-slot counter shared with the other listeners of the same transition.
     */
    final int[] animCount;
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;
    final Rect targetBounds;

    public SingleOpenToFullListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, int[] iArr, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.animCount = iArr;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onCancel(Object obj) {
        // A cancelled animation still counts down, so the transition can end.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        int[] iArr = this.animCount;
        int i = iArr[0] - 1;
        iArr[0] = i;
        // The listener that lowers slot 0 to exactly zero finishes the transition.
        if (i == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // animInfo's position is the centre: with a width of 1080, scaleX 0.5 and posX 540, the
        // left edge is 540 - 1080*0.5/2 = 270.
        acquire.setPosition(this.leash, this.animInfo.getPosX() - ((this.animInfo.getScaleX() * this.targetBounds.width()) / 2.0f), this.animInfo.getPosY() - ((this.animInfo.getScaleY() * this.targetBounds.height()) / 2.0f));
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Alpha is animated here as well, unlike the freeform paths, which animate the corner
        // radius instead.
        acquire.setAlpha(this.leash, this.animInfo.getLeashAlpha());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
