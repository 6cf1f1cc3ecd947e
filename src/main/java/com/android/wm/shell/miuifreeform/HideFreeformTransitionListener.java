/*
 * Animates a freeform task as it is hidden and finishes the shell transition when the animation
 * ends. Each update reads position, scale, alpha and corner radius from the task's FolmeControl
 * and applies them to the task leash in a new transaction. Cancel delegates to completion. Either
 * way the end is logged, a TransitionFinishRunnable with 10 is posted to the Transitions main
 * executor, and animation type 16 is reset to 0. This listener does not change the task's running
 * animation types.
 */
package com.android.wm.shell.miuifreeform;

import android.view.SurfaceControl;


import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class HideFreeformTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;
    final Transitions.TransitionFinishCallback finishCallback;

    public HideFreeformTransitionListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final Transitions.TransitionFinishCallback finishCallback) {
        this.animation = miuiFreeformModeAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.finishCallback = finishCallback;
    }

    public void onCancel(final Object toTag) {
        // Because cancel is handled as completion, the finish callback is posted however the
        // animation ends.
        this.onComplete(toTag);
    }

    public void onComplete(final Object toTag) {
        FreeformAnimationLog.logWithTaskInfo(new StringBuilder(" startHideFreeformTransition onComplete: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: "), this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        this.animation.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(10, this.finishCallback));
        // The type is reset only if it is still 16, so a newer animation's type is left alone.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 16) {
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
        }
    }

    public void onUpdate(final Object toTag, final Collection updateList) {
        final float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        // Unlike the pin animation, this alpha is applied directly to the leash and is not
        // inverted.
        final float folmeAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
