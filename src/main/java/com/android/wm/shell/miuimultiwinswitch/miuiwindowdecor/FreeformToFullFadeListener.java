package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drives one leash of a freeform-to-full animation from the values in val$animInfo, and finishes
 * the shared transition only once every animation counted with it has ended.
 */
class FreeformToFullFadeListener extends TransitionListener {
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final SurfaceControl val$leash;
    final Rect val$endBounds;
    final TransitionInfo val$info;
    final MiuiTaskTransitionHandler this$0;

    public FreeformToFullFadeListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiTaskTransitionHandler;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$endBounds = rect;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * A cancel takes the completion path so the shared count still drops; otherwise one canceled
     * animation would keep the transition from ever finishing.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl surfaceControl = this.val$leash;
        // Frames for a null or already released leash are dropped, so late updates do nothing.
        if (surfaceControl != null && surfaceControl.isValid()) {
            // Each frame takes a pooled transaction and returns it after apply. Example for the
            // position below: endBounds 1000 wide, scaleX 0.5 and posX 800 put the left edge at
            // 800 - 250 = 550.
            SurfaceControl.Transaction transaction = this.this$0.mTransactionPool.acquire();
            // Position is the animated center minus half of the scaled size
            transaction.setPosition(this.val$leash, this.val$animInfo.getPosX() - ((((float) this.val$endBounds.width()) * this.val$animInfo.getScaleX()) / 2.0f), this.val$animInfo.getPosY() - ((((float) this.val$endBounds.height()) * this.val$animInfo.getScaleY()) / 2.0f));
            transaction.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
            transaction.setAlpha(this.val$leash, this.val$animInfo.getLeashAlpha());
            transaction.apply();
            this.this$0.mTransactionPool.release(transaction);
        }
    }

    public void onComplete(Object obj) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this.this$0;
        // This count is shared by the freeform-to-full animations of one transition; only the
        // listener that brings it to zero calls finishTransition, so it runs once.
        miuiTaskTransitionHandler.mFreeformToFullTransAnimCount = miuiTaskTransitionHandler.mFreeformToFullTransAnimCount - 1;
        if (this.this$0.mFreeformToFullTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }
}
