package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drives the other split side's leash from mMiuiMultiWinAnimInfoOtherSide and counts down the
 * handler's shared animCount when done.
 */
class OtherSideFadeListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;

    public OtherSideFadeListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
    }

    @Override
    public void onComplete(Object toTag) {
        // animCount is shared with the transition's other listeners. Only the one that brings it
        // to zero finishes, so the callback runs once.
        this.this$0.animCount--;
        if (this.this$0.animCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down too. Otherwise a cancelled animation would leave animCount above zero
        // and the transition unfinished.
        onComplete(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // A fresh transaction per frame, not taken from the pool.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        t.setPosition(this.val$leash, this.this$0.mMiuiMultiWinAnimInfoOtherSide.getPosX(), this.this$0.mMiuiMultiWinAnimInfoOtherSide.getPosY());
        t.setScale(this.val$leash, this.this$0.mMiuiMultiWinAnimInfoOtherSide.getScaleX(), this.this$0.mMiuiMultiWinAnimInfoOtherSide.getScaleY());
        t.setAlpha(this.val$leash, this.this$0.mMiuiMultiWinAnimInfoOtherSide.getLeashAlpha());
        t.apply();
    }
}
