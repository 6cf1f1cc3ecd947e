/*
 * Drives the leash of one task while it is shown in freeform, taking its size from the bounds
 * passed in at construction. Each update copies position, scale, alpha and corner radius from the
 * task's animation control to the leash and shows it. On cancel, an animation type of 16 only
 * clears running type 17; any other type forces full alpha and falls through to onComplete.
 * onComplete clears the running type, resets the type to 0 only if it is 17, and notifies the
 * freeform manager and the window decoration that the task is shown.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;


import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

class ShowFreeformAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Gives the width and height of the animating bounds; the task's current bounds are not read
     * during updates.
     */
    final Rect taskBounds;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public ShowFreeformAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect) {
        this.animation = miuiFreeformModeAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.taskBounds = rect;
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        float folmeAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        // The position is truncated before the width and height are added, so a 300x500 task at
        // (50.9, 80.2) gives Rect(50, 80, 350, 580).
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) folmePosX, (int) folmePosY, ((int) folmePosX) + this.taskBounds.width(), ((int) folmePosY) + this.taskBounds.height()));
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // show is called on every update, so the leash is visible from the first frame whatever
        // its earlier state was.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).show(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }

    @Override
    public void onCancel(Object obj) {
        FreeformAnimationLog.logWithTaskInfo(new StringBuilder(" startShowFreeformAnimation onCancel: toTag: ").append(obj).append(" miuiFreeformModeTaskInfo: "), this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // With animation type 16, cancel only clears running type 17 and returns, which skips the
        // alpha reset and all of onComplete.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 16) {
            this.miuiFreeformModeTaskInfo.removeRunningAnimationType(17);
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Forces full opacity so that a cancelled show does not leave the leash partly transparent
        // before completion runs.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, 1.0f);
        transaction.apply();
        // Completion also runs after a cancel, so an onComplete log line follows the onCancel one.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(17);
        StringBuilder sb = new StringBuilder(" startShowFreeformAnimation onComplete: toTag: ");
        sb.append(obj);
        sb.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // Only type 17 is reset to 0; any other type set in the meantime is kept.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 17) {
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
        }
        // These steps run on every completion, whatever the animation type.
        this.miuiFreeformModeTaskInfo.setHideStackFromFullScreen(false);
        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(2097152, this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        this.animation.mWindowDecorationViewModel.onMiuiFreeformShow(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
    }
}
