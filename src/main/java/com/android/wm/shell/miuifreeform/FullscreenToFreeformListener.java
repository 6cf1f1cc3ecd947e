package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the fullscreen-to-freeform animation, which runs as type 18. It moves and scales
 * the leash on every frame and ends the shell transition on completion or cancel.
 */
class FullscreenToFreeformListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final Rect val$destinationBounds;
    final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;

    public FullscreenToFreeformListener(final MiuiFreeformModeAnimation this$0, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final Transitions.TransitionFinishCallback finishCallback, final Rect destinationBounds) {
        this.this$0 = this$0;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$finishCallback = finishCallback;
        this.val$destinationBounds = destinationBounds;
    }

    public void onCancel(final Object toTag) {
        // On cancel the finish callback still runs and the desktop-mode list entry is dropped. The
        // animation type is not reset, though, and no auto layout runs.
        this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(18);
        if (MiuiDesktopModeStatus.isActive()) {
            this.this$0.mMiuiFreeformModeTaskRepository.removeFromFullscreenToFreeformTaskList(this.val$miuiFreeformModeTaskInfo.getTaskId());
        }
        this.this$0.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(12, this.val$finishCallback));
    }

    public void onComplete(final Object toTag) {
        this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(18);
        StringBuilder builder = new StringBuilder(" startFullScreenToFreeformAnimation onComplete: toTag: ");
        builder.append(toTag);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.m(builder, this.val$miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // Posted to the transitions main executor rather than called inline from this listener.
        this.this$0.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(11, this.val$finishCallback));
        // Reset only while the type is still 18, so a type set by a newer animation during this
        // one is kept.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() == 18) {
            this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
        }
        // In desktop mode the task leaves the fullscreen-to-freeform list first. Auto layout is
        // then prepared from destinationBounds at the task's freeform scale, and only then run for
        // the same task.
        if (MiuiDesktopModeStatus.isActive()) {
            this.this$0.mMiuiFreeformModeTaskRepository.removeFromFullscreenToFreeformTaskList(this.val$miuiFreeformModeTaskInfo.getTaskId());
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.val$miuiFreeformModeTaskInfo.getTaskId(), this.val$destinationBounds, this.val$miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.val$miuiFreeformModeTaskInfo.getTaskId(), 20);
        }
    }

    public void onUpdate(final Object toTag, final Collection updateList) {
        final float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float radius = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        // Unlike the hide animation, alpha is not touched here. Only position, scale and corner
        // radius change per frame.
        final SurfaceControl.Transaction surfaceControl$Transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(surfaceControl$Transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        surfaceControl$Transaction.apply();
    }
}
