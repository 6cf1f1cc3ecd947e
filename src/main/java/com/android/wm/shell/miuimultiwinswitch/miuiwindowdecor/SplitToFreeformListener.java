/*
 * Animates a split-screen task's leash into a freeform window, together with
 * SplitToFreeformOtherSideListener. onUpdate applies position, scale and a scale-compensated
 * corner radius from animInfo on each frame. onComplete, also reached through onCancel, records
 * the freeform bounds and scale. It then lowers mSplitToFreeformTransAnimCount on the handler, and
 * the transition finishes when that count reaches zero.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SplitToFreeformListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    final MiuiMultiWinAnimInfo animInfo;
    /**
     * Passed with targetBounds to onEnterFreeformMode when the animation ends.
     */
    final float finalFreeformScale;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;
    final Rect targetBounds;

    public SplitToFreeformListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, float f, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.finalFreeformScale = f;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onCancel(Object obj) {
        // Cancellation still records the freeform state and counts down.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        MiuiMultiWinUtils.onEnterFreeformMode(this.transitionHandler.mContext, this.targetBounds, this.finalFreeformScale);
        // The counter lives on the handler rather than in an array and is shared with
        // SplitToFreeformOtherSideListener. Starting from 2, whichever listener finishes second
        // takes it to 0 and ends the transition.
        this.transitionHandler.mSplitToFreeformTransAnimCount = this.transitionHandler.mSplitToFreeformTransAnimCount - 1;
        if (this.transitionHandler.mSplitToFreeformTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Skips the frame if the leash is missing or released.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Radius per axis is divided by scale, so a radius of 24 at scale 0.6 is passed as 40.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
