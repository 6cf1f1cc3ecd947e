/*
 * Animates a task's surface out during a kill-all exit, then starts the shell transition that
 * leaves freeform mode. Each frame copies position, scale, corner radius and alpha from the task's
 * Folme control onto the leash and keeps the leash shown. On completion the leash is hidden, its
 * position, scale, alpha and crop are reset, type 22 is cleared if still set, and the exit
 * transition is started. A cancel removes 22 from the running types and then runs the same
 * completion path, so the exit starts either way.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class KillAllAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;
    /**
     * Bounds given at construction; the leash is placed at their top-left corner before it is
     * hidden.
     */
    final Rect taskBounds;

    public KillAllAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.taskBounds = rect;
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder sb = new StringBuilder();
        sb.append(" applyFreeformKillAllAnimation onCancel: toTag: ");
        sb.append(toTag);
        sb.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // Only the running-type entry is removed here; the animation type itself is handled by
        // onComplete.
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(22);
        // Delegating to onComplete means a cancelled animation still hides the leash and starts
        // the exit transition.
        onComplete(toTag);
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder sb = new StringBuilder();
        sb.append(" applyFreeformKillAllAnimation onComplete: toTag: ");
        sb.append(toTag);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, (float) this.taskBounds.left, (float) this.taskBounds.top);
        // Hide is staged before the resets below, all in the one transaction applied afterwards.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.hide(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        SurfaceControl leash = this.miuiFreeformModeTaskInfo.getState().mLeash;
        // Leaves the hidden leash at position 0, 0 with scale 1, alpha 1 and a 0 by 0 window crop,
        // instead of the last animated frame's values.
        transaction.setPosition(leash, 0.0f, 0.0f);
        transaction.setScale(leash, 1.0f, 1.0f);
        transaction.setAlpha(leash, 1.0f);
        transaction.setWindowCrop(leash, 0, 0);
        transaction.apply();
        // Only type 22 is reset to 0; any other type set in the meantime is kept.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 22) {
            Slog.d("MiuiFreeformAnimation", " applyFreeformKillAllAnimation onComplete: ANIMATION_UNDEFINED");
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
        }
        // Runs after the surface transaction is applied, whether or not the type was 22.
        this.animation.startExitFreeformShellTransition(this.miuiFreeformModeTaskInfo);
    }

    @Override
    public void onUpdate(Object toTag, Collection collection) {
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        // These values are named width and height but are read from the scale getters and passed
        // as X and Y scale factors.
        float width = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float height = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        float alpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Every helper call stages into the one transaction applied below, and show keeps the
        // leash visible on each frame.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, width, height).setAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, alpha).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).show(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
