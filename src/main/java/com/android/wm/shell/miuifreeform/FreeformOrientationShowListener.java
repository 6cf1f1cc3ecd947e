/*
 * Runs the fade-in phase that ends a freeform task's orientation change. onUpdate only applies the
 * animated alpha to the task's leash. onComplete stores the bounds and scale given at construction
 * on the task info and then reports the shell transition as finished on the main executor.
 * onCancel does nothing beyond logging and calling onComplete, so a cancelled fade still commits
 * the new state and finishes the transition.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FreeformOrientationShowListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Invoked with null arguments once the fade ends or is cancelled, which tells the transition
     * system that this transition is done.
     */
    final Transitions.TransitionFinishCallback finishCallback;
    final Rect newBounds;
    final float newScale;
    final MiuiFreeformModeTaskInfo taskInfo;

    public FreeformOrientationShowListener(
            MiuiFreeformModeAnimation miuiFreeformModeAnimation,
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo,
            Rect newBounds,
            float newScale,
            Transitions.TransitionFinishCallback finishCallback) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.newBounds = newBounds;
        this.newScale = newScale;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onCancel(Object obj) {
        Slog.d(
                "MiuiFreeformAnimation",
                "applyFreeformOrientationChangedShowAnimation miuiFreeformModeTaskInfo"
                        + this.taskInfo
                        + " onCancel: toTag: "
                        + obj);
        // Delegating to onComplete makes sure the finish callback runs even when the fade is
        // interrupted, so the transition is still reported as finished.
        onComplete(obj);
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmeAlpha = this.taskInfo.getFolmeControl().getFolmeAlpha();
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation
                .mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(transaction, this.taskInfo.getState().mLeash, folmeAlpha)
                .defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }

    @Override
    public void onComplete(Object obj) {
        Slog.d(
                "MiuiFreeformAnimation",
                "applyFreeformOrientationChangedShowAnimation miuiFreeformModeTaskInfo"
                        + this.taskInfo
                        + " onComplete: toTag: "
                        + obj);
        // Bounds and scale are written to the task info before the finish callback is posted, so
        // they are in place when the transition is reported as done.
        this.taskInfo.setBounds(this.newBounds);
        this.taskInfo.setScale(this.newScale);
        // The callback is copied into a local and posted to the main executor rather than run
        // directly, so it runs on that executor's handler thread.
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        ((HandlerExecutor) this.animation.mTransitions.mMainExecutor)
                .execute(() -> callback.onTransitionFinished(null, null));
    }
}
