package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drives one leash of a freeform-to-full animation from the values in animInfo, and finishes
 * the shared transition only once every animation counted with it has ended.
 */
class FreeformToFullFadeListener extends TransitionListener {
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final SurfaceControl leash;
    final Rect endBounds;
    final TransitionInfo info;
    final MiuiTaskTransitionHandler transitionHandler;

    public FreeformToFullFadeListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.endBounds = rect;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * A cancel takes the completion path so the shared count still drops; otherwise one canceled
     * animation would keep the transition from ever finishing.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.leash;
        // Frames for a null or already released leash are dropped, so late updates do nothing.
        if (surfaceControl != null && surfaceControl.isValid()) {
            // Each frame takes a pooled transaction and returns it after apply. Example for the
            // position below: endBounds 1000 wide, scaleX 0.5 and posX 800 put the left edge at
            // 800 - 250 = 550.
            SurfaceControl.Transaction transaction = this.transitionHandler.mTransactionPool.acquire();
            // Position is the animated center minus half of the scaled size
            transaction.setPosition(this.leash, this.animInfo.getPosX() - ((((float) this.endBounds.width()) * this.animInfo.getScaleX()) / 2.0f), this.animInfo.getPosY() - ((((float) this.endBounds.height()) * this.animInfo.getScaleY()) / 2.0f));
            transaction.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
            transaction.setAlpha(this.leash, this.animInfo.getLeashAlpha());
            transaction.apply();
            this.transitionHandler.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.transitionHandler;
        // This count is shared by the freeform-to-full animations of one transition; only the
        // listener that brings it to zero calls finishTransition, so it runs once.
        miuiTaskTransitionHandler.mFreeformToFullTransAnimCount = miuiTaskTransitionHandler.mFreeformToFullTransAnimCount - 1;
        if (this.transitionHandler.mFreeformToFullTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }
}
