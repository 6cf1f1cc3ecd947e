/*
 * Animates a task from fullscreen to freeform and finishes the shell transition when the animation
 * ends. Each update reads position, scale and corner radius from the task's FolmeControl and
 * applies them to the task leash in a new transaction. Both end callbacks remove running type 18.
 * Each posts a TransitionFinishRunnable to the Transitions main executor, with 12 on cancel and 11
 * on completion. While desktop mode is active, both end callbacks drop the task from the
 * repository's fullscreen-to-freeform list. Completion also runs auto-layout with the destination
 * bounds.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FullscreenToFreeformListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * The destination bounds are read only on completion, where they are passed to preAutoLayout.
     */
    final Rect destinationBounds;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;
    final Transitions.TransitionFinishCallback finishCallback;

    public FullscreenToFreeformListener(final MiuiFreeformModeAnimation animation, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final Transitions.TransitionFinishCallback finishCallback, final Rect destinationBounds) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.finishCallback = finishCallback;
        this.destinationBounds = destinationBounds;
    }

    public void onCancel(final Object toTag) {
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(18);
        if (MiuiDesktopModeStatus.isActive()) {
            this.animation.mMiuiFreeformModeTaskRepository.removeFromFullscreenToFreeformTaskList(this.miuiFreeformModeTaskInfo.getTaskId());
        }
        // Cancel posts the finish callback but leaves the task's animation type unchanged, unlike
        // onComplete.
        this.animation.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(12, this.finishCallback));
    }

    public void onComplete(final Object toTag) {
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(18);
        StringBuilder builder = new StringBuilder(" startFullScreenToFreeformAnimation onComplete: toTag: ");
        builder.append(toTag);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(builder, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // The finish callback is posted, not run here. It therefore runs later on the main
        // executor, after the type reset and the layout calls below.
        this.animation.mTransitions.mMainExecutor.execute(new TransitionFinishRunnable(11, this.finishCallback));
        // The type is reset only if it is still 18. A type set by another animation in the
        // meantime is not overwritten.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 18) {
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
        }
        if (MiuiDesktopModeStatus.isActive()) {
            this.animation.mMiuiFreeformModeTaskRepository.removeFromFullscreenToFreeformTaskList(this.miuiFreeformModeTaskInfo.getTaskId());
            // preAutoLayout is given the task id, destination bounds and freeform scale before
            // doAutoLayoutUnChecked runs for the same task.
            this.animation.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.miuiFreeformModeTaskInfo.getTaskId(), this.destinationBounds, this.miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
            this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.miuiFreeformModeTaskInfo.getTaskId(), 20);
        }
    }

    public void onUpdate(final Object toTag, final Collection updateList) {
        final float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        // Each frame builds and applies its own transaction and does not reuse a shared one.
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
