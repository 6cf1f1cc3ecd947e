/*
 * Animates a freshly opened task's leash into freeform and finishes the transition when the shared
 * countdown reaches zero. onUpdate applies position, scale and a scale-compensated corner radius
 * from animInfo on each frame, using a pooled transaction. onComplete, also reached through
 * onCancel, records the final freeform bounds and scale before counting down. Unlike the
 * fullscreen-to-freeform path, it does no desktop-mode re-layout.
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

class SingleOpenToFreeformListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    /**
     * Shared one-slot counter; listeners built with the same array finish the transition together.
     */
    final int[] animCount;
    final MiuiMultiWinAnimInfo animInfo;
    final float finalFreeformScale;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;
    final Rect targetBounds;

    public SingleOpenToFreeformListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, float f, int[] iArr, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.finalFreeformScale = f;
        this.animCount = iArr;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onCancel(Object obj) {
        // Cancelling still records the freeform state and counts down, so the transition is not
        // left waiting.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        MiuiMultiWinUtils.onEnterFreeformMode(this.transitionHandler.mContext, this.targetBounds, this.finalFreeformScale);
        int[] iArr = this.animCount;
        int i = iArr[0] - 1;
        iArr[0] = i;
        // Only the call that takes slot 0 from 1 to 0 finishes the transition; earlier calls just
        // lower it.
        if (i == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // A missing or released leash means no frame is drawn.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Corner radius over scale on each axis: a radius of 20 at scale 0.8 is passed as 25.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        // The acquired transaction is applied before it goes back to the pool, so one is borrowed
        // per frame.
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
