package com.android.wm.shell.miuifreeform;

import android.view.SurfaceControl;


import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the hide-freeform transition. It moves the task leash on every frame and finishes
 * the shell transition when the animation ends.
 */
class HideFreeformTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;

    public HideFreeformTransitionListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final Transitions.TransitionFinishCallback finishCallback) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$finishCallback = finishCallback;
    }

    /**
     * A cancelled animation is treated exactly like a completed one, so the finish callback still
     * runs and the transition is not left open.
     */
    public void onCancel(final Object toTag) {
        this.onComplete(toTag);
    }

    public void onComplete(final Object toTag) {
        FreeformAnimationLog.m(new StringBuilder(" startHideFreeformTransition onComplete: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: "), this.val$miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // The finish callback is posted to the transitions main executor rather than invoked
        // inline from this listener.
        this.this$0.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(10, this.val$finishCallback));
        // Reset only while the type is still 16, so a type set by a newer animation in the
        // meantime is kept.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() == 16) {
            this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
        }
    }

    public void onUpdate(final Object toTag, final Collection updateList) {
        final float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float radius = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        final float folmeAlpha = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        // A fresh transaction is built for each frame and applied at once. Position, scale, alpha
        // and corner radius land together, so no frame shows half of them updated.
        final SurfaceControl.Transaction surfaceControl$Transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setCornerRadius(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        surfaceControl$Transaction.apply();
    }
}
