package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the freeform entering animation. Both cancel and completion end the transition
 * through the finish callback.
 */
class EnteringDesktopListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public EnteringDesktopListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$finishCallback = transitionFinishCallback;
    }

    @Override
    public void onCancel(Object obj) {
        ((HandlerExecutor) this.this$0.mTransitions.mMainExecutor).execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onComplete(Object obj) {
        Object toTag = obj;
        String tag = "MiuiFreeformAnimation";
        String prefix = " startMiuiFreeformEnteringDktAnimation onComplete: toTag: ";
        Slog.d(tag, "" + prefix + toTag + " miuiFreeformModeTaskInfo: " + this.val$miuiFreeformModeTaskInfo);
        float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        // Only the final X scale is passed to the window decoration, keyed by task id. This
        // happens before the finish callback is posted.
        this.this$0.mWindowDecorationViewModel.onMiuiFreeformScaleChanged(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, folmeScaleX);
        ((HandlerExecutor) this.this$0.mTransitions.mMainExecutor).execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        // Each frame builds and applies a new transaction, unlike the corner listeners, which
        // reuse a captured one.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Position, scale and corner radius are read from the task info's FolmeControl on every
        // frame and applied to its leash.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
