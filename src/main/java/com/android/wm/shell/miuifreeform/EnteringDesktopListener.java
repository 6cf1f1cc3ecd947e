/*
 * Moves a freeform task's leash through an entering animation and ends the shell transition once
 * the animation stops. On each animation frame, onUpdate reads position, scale and corner radius
 * from the task's FolmeControl and writes them to the leash in a newly built transaction.
 * onComplete also reports the final X scale to the window decoration view model before finishing.
 * onCancel finishes without that report. Both paths post the finish callback to the Transitions
 * main executor instead of calling it directly from the listener.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class EnteringDesktopListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Called with two nulls from both onCancel and onComplete.
     */
    final Transitions.TransitionFinishCallback finishCallback;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public EnteringDesktopListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.animation = miuiFreeformModeAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.finishCallback = transitionFinishCallback;
    }

    /**
     * A cancelled animation still finishes the transition, but no scale change is reported. The
     * cast throws ClassCastException if mMainExecutor is any Executor other than a
     * HandlerExecutor.
     */
    @Override
    public void onCancel(Object obj) {
        ((HandlerExecutor) this.animation.mTransitions.mMainExecutor).execute(() -> this.finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onComplete(Object obj) {
        Object toTag = obj;
        String tag = "MiuiFreeformAnimation";
        String prefix = " startMiuiFreeformEnteringDktAnimation onComplete: toTag: ";
        Slog.d(tag, "" + prefix + toTag + " miuiFreeformModeTaskInfo: " + this.miuiFreeformModeTaskInfo);
        // Only the X scale is passed on; the Y scale from the same control is not reported.
        float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        // This runs synchronously, so the decoration gets the final scale before the posted finish
        // callback can run.
        this.animation.mWindowDecorationViewModel.onMiuiFreeformScaleChanged(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, folmeScaleX);
        ((HandlerExecutor) this.animation.mTransitions.mMainExecutor).execute(() -> this.finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        // Each frame builds its own transaction and applies it at once, so nothing carries over
        // between frames.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Each helper setter returns the helper, which lets position, scale, corner radius and the
        // buffer-cache step chain onto one transaction for the same leash.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
