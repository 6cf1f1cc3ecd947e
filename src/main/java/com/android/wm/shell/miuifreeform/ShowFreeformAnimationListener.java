package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;


import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the show animation. On every frame it copies the Folme values onto the task leash,
 * and at the end it clears the show state.
 */
class ShowFreeformAnimationListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ Rect val$taskBounds;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public ShowFreeformAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$taskBounds = rect;
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        float folmeAlpha = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        // Animating bounds keep the original task size and only move. The position is truncated,
        // so x 120.7 with width 600 gives left 120 and right 720. Scale is not applied to these
        // bounds.
        this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) folmePosX, (int) folmePosY, ((int) folmePosX) + this.val$taskBounds.width(), ((int) folmePosY) + this.val$taskBounds.height()));
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setCornerRadius(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, radius).show(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash).defAnimationBufferCache(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }

    @Override
    public void onCancel(Object obj) {
        FreeformAnimationLog.m(new StringBuilder(" startShowFreeformAnimation onCancel: toTag: ").append(obj).append(" miuiFreeformModeTaskInfo: "), this.val$miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // When the animation type is 16, cancelling only clears running type 17. Alpha is not
        // restored, and the completion cleanup below is skipped.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() == 16) {
            this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(17);
            return;
        }
        // In every other case, alpha is set back to 1 before the normal completion path runs.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, 1.0f);
        transaction.apply();
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(17);
        StringBuilder sb = new StringBuilder(" startShowFreeformAnimation onComplete: toTag: ");
        sb.append(obj);
        sb.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.m(sb, this.val$miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // The type is reset to 0 only if it is still 17, so a type set by another animation in the
        // meantime is kept.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() == 17) {
            this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
        }
        this.val$miuiFreeformModeTaskInfo.setHideStackFromFullScreen(false);
        // Listeners and the decoration are notified only after the flags above are cleared.
        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(2097152, this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        this.this$0.mWindowDecorationViewModel.onMiuiFreeformShow(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
    }
}
