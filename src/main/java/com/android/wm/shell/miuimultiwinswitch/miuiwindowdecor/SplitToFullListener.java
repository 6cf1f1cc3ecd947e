/*
 * Animates the split-screen task that becomes fullscreen, together with
 * SplitToFullOtherSideListener. onUpdate treats animInfo's position as the centre of the scaled
 * window and applies position and scale on each frame. onComplete, also reached through onCancel,
 * lowers the handler's mSplitToFullTransAnimCount. The transition finishes when that count reaches
 * zero.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class SplitToFullListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;
    /**
     * Unscaled task size, used only to turn the animated centre into a top-left position.
     */
    final Rect targetBounds;

    public SplitToFullListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    @Override
    public void onCancel(Object obj) {
        // A cancelled animation still counts down, so the other-side listener can end the
        // transition.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        // The handler field is decremented and then read back. Finishing through
        // finishTransition passes no WindowContainerTransaction, unlike the freeform paths.
        this.transitionHandler.mSplitToFullTransAnimCount = this.transitionHandler.mSplitToFullTransAnimCount - 1;
        if (this.transitionHandler.mSplitToFullTransAnimCount == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Skips the frame when the leash is missing or released.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        // Centre to corner: with a height of 2400, scaleY 0.75 and posY 1200, the top edge is 1200
        // - 2400*0.75/2 = 300.
        acquire.setPosition(this.leash, this.animInfo.getPosX() - ((this.animInfo.getScaleX() * this.targetBounds.width()) / 2.0f), this.animInfo.getPosY() - ((this.animInfo.getScaleY() * this.targetBounds.height()) / 2.0f));
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
