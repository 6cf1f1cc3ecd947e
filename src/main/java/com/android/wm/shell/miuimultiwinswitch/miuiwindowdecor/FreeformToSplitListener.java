/*
 * Drives one task leash from its animation values and joins with sibling animations before ending
 * the transition. Each update queues deferAnimation for the leash, then sets position, scale and
 * corner radius from the MiuiMultiWinAnimInfo in one pooled transaction that is applied right
 * away. Ending, whether by completion or cancellation, decrements the handler's
 * mFreeformToSplitAnimCount, which every listener created with that handler shares. The listener
 * whose decrement reaches zero calls finishTransition with the stored type, callback and finish
 * transaction.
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

class FreeformToSplitListener extends TransitionListener {
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final Rect targetBounds;
    final TransitionInfo info;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final MiuiTaskTransitionHandler handler;

    public FreeformToSplitListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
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
        // Frames for a null or released leash are dropped without acquiring a transaction, and the
        // counter is left as it is.
        if (surfaceControl != null && surfaceControl.isValid()) {
            SurfaceControl.Transaction acquire = this.handler.mTransactionPool.acquire();
            // The deferral is queued first, in the same transaction as the geometry, so one apply
            // carries all of it.
            MiuiFrameworkExtras.deferAnimation(acquire, this.leash, 3);
            // The animated position is the center; offset by half the scaled size.
            acquire.setPosition(this.leash, (this.animInfo.getPosX() - ((this.targetBounds.width() * this.animInfo.getScaleX()) / 2.0f)), (this.animInfo.getPosY() - ((this.targetBounds.height() * this.animInfo.getScaleY()) / 2.0f)));
            // e.g. center (720, 800), bounds 1440x1600 and scale 0.5 put the top-left at (360,
            // 400) with half size on both axes.
            acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            // Each axis gets the radius divided by its own scale, e.g. radius 30 with scales 0.5
            // and 0.75 becomes 60 and 40.
            MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
            acquire.apply();
            // The transaction is released only after apply, so the pool never gets back one that
            // is still waiting to be sent.
            this.handler.mTransactionPool.release(acquire);
        }
    }

    @Override
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.handler;
        // The handler must set the count to the number of listeners before the first one ends. The
        // comparison below is for exactly zero, e.g. three listeners leave 2, 1 and then 0, and
        // only the third finishes.
        miuiTaskTransitionHandler.mFreeformToSplitAnimCount=miuiTaskTransitionHandler.mFreeformToSplitAnimCount-1;
        // Finish only once the last running animation has ended.
        if (this.handler.mFreeformToSplitAnimCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onCancel(Object obj) {
        // Routing cancel through onComplete keeps the shared count accurate when an animation is
        // cut short.
        onComplete(obj);
    }
}
