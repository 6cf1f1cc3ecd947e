/*
 * Applies one animation's frames to a leash and joins a countdown on the handler's
 * mFreeformToSplitAnimCount. Each update borrows a pooled transaction, defers the leash's
 * animation, sets position, scale and corner radius from MiuiMultiWinAnimInfo and applies at once.
 * Each completion lowers the shared count, and only the listener that brings it to zero calls
 * finishTransition, so the count must equal the number of these listeners before their animations
 * end.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FreeformToSplitResizeListener extends TransitionListener {
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo animInfo;
    final MiuiTaskTransitionHandler transitionHandler;
    final TransitionInfo transitionInfo;

    public FreeformToSplitResizeListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.transitionInfo = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel is treated as a completion so the count still drops. Otherwise a cancelled
     * animation would keep the count above zero, and finishTransition would never run.
     */
    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // Example: with the count at 2, the first completion leaves 1 and does nothing; the second
        // leaves 0 and finishes. A count already at 0 would drop to -1 and not finish here.
        miuiTaskTransitionHandler.mFreeformToSplitAnimCount = miuiTaskTransitionHandler.mFreeformToSplitAnimCount - 1;
        if (this.transitionHandler.mFreeformToSplitAnimCount == 0) {
            this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Sits in the same transaction as position and scale, so all of them take effect in one
        // apply.
        MiuiFrameworkExtras.deferAnimation(acquire, this.leash, 3);
        // Unlike the centred listeners, posX/posY go straight in as the top-left, with no bounds
        // to offset by.
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
