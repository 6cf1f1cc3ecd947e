package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves and scales the other split side's leash from mMiuiMultiWinAnimInfoOtherSide, leaving alpha
 * alone. It shares the handler's animCount with the transition's other listeners.
 */
class OtherSideMoveListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ WindowContainerTransaction val$finishWct;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;

    public OtherSideMoveListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
        this.val$finishWct = windowContainerTransaction;
    }

    @Override
    public void onComplete(Object toTag) {
        // The transition finishes, with val$finishWct, only when this decrement brings the shared
        // count to zero.
        this.this$0.animCount--;
        if (this.this$0.animCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction, this.val$finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel goes through the same countdown, so a cancelled animation cannot hold the
        // transition open.
        onComplete(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // A fresh transaction per frame, not taken from the pool.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        t.setPosition(this.val$leash, this.this$0.mMiuiMultiWinAnimInfoOtherSide.getPosX(), this.this$0.mMiuiMultiWinAnimInfoOtherSide.getPosY());
        t.setScale(this.val$leash, this.this$0.mMiuiMultiWinAnimInfoOtherSide.getScaleX(), this.this$0.mMiuiMultiWinAnimInfoOtherSide.getScaleY());
        t.apply();
    }
}
