/*
 * Follows the Y-axis half of the elude-to-show animation, running type 15, which pairs with a
 * separate scale animation. The two halves meet through flags on the task info. Every frame clears
 * the Y-done and elude flags, and completion or cancel sets Y-done. Completion finishes the task
 * only if the scale flag is already set: it removes type 15, commits the destination bounds to the
 * window manager and clears the animating bounds. Otherwise completion does nothing beyond setting
 * the flag and logging.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

class FreeformEludeShowYListener extends TransitionListener {
    final AnimConfig animConfigY;
    final Rect finishBounds;
    /**
     * startY, finishBounds and animConfigY are read only for logging.
     */
    final float startY;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * Supplies the width and height of the animating bounds recorded in each frame.
     */
    final Rect taskInfoBounds;
    final MiuiFreeformModeAnimation animation;

    public FreeformEludeShowYListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, float f, Rect rect2, AnimConfig animConfig) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.taskInfoBounds = rect;
        this.startY = f;
        this.finishBounds = rect2;
        this.animConfigY = animConfig;
    }

    @Override
    public void onComplete(Object toTag) {
        // Set before the scale check, so it is recorded whatever the outcome.
        this.taskInfo.setFreeformEludeShowYAnimation(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeToShowAnimation animConfigY onComplete: ");
        stringBuilder.append(", isFreeformEludeShowScaleAnimation=");
        stringBuilder.append(this.taskInfo.isFreeformEludeShowScaleAnimation());
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        // Without the scale flag, type 15 stays running and the animating bounds from the last
        // frame remain.
        if (this.taskInfo.isFreeformEludeShowScaleAnimation()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("applyFreeformEludeToShowAnimation animConfigY onComplete: ");
            stringBuilder2.append(" fromPosY=");
            stringBuilder2.append(this.startY);
            stringBuilder2.append(" toPosY=");
            stringBuilder2.append(this.finishBounds.top);
            stringBuilder2.append(" animConfigY=");
            stringBuilder2.append(this.animConfigY);
            stringBuilder2.append(" taskInfo=");
            stringBuilder2.append(this.taskInfo);
            Slog.d("MiuiFreeformAnimation", stringBuilder2.toString());
            this.taskInfo.setFreeformEludeAnimation(false);
            this.taskInfo.removeRunningAnimationType(15);
            // Reset only if the type is still 15, so a type set by a newer animation is kept.
            if (this.taskInfo.getAnimationType() == 15) {
                this.taskInfo.setAnimationType(0);
            }
            // The destination becomes the task bounds and is sent through the root display area
            // organizer, so the window manager's bounds match the final surface.
            this.taskInfo.setBounds(this.taskInfo.getDestinationBounds());
            WindowContainerTransaction wct = new WindowContainerTransaction();
            wct.setBounds(this.taskInfo.getState().mTaskInfo.token, this.taskInfo.getBounds());
            ((DisplayAreaOrganizer) this.animation.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            // Cleared only after the commit, so the task always has either animating bounds or
            // committed destination bounds.
            this.taskInfo.setAnimatingBounds(new Rect());
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // Both flags drop to false on every frame, so the Y-done flag can only be true after
        // completion or cancel.
        this.taskInfo.setFreeformEludeShowYAnimation(false);
        this.taskInfo.setFreeformEludeAnimation(false);
        float posX = this.taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        this.taskInfo.getFolmeControl().getRadius();
        // Position from the frame, size from taskInfoBounds, with truncation to int, the same as
        // the elude listener.
        this.taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (((float) this.taskInfoBounds.width()) + posX), (int) (((float) this.taskInfoBounds.height()) + posY)));
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.taskInfo.getState().mLeash, posX, posY).setScaleXY(t, this.taskInfo.getState().mLeash, scaleX, scaleY).defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        t.apply();
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel also counts as the Y half being done for the scale check.
        this.taskInfo.setFreeformEludeShowYAnimation(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeToShowAnimation animConfigY onCancel: ");
        stringBuilder.append(", isFreeformEludeShowScaleAnimation=");
        stringBuilder.append(this.taskInfo.isFreeformEludeShowScaleAnimation());
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        if (this.taskInfo.isFreeformEludeShowScaleAnimation()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("applyFreeformEludeToShowAnimation animConfigY onCancel: ");
            stringBuilder2.append("toTag=");
            stringBuilder2.append(toTag);
            stringBuilder2.append(", animConfigY=");
            stringBuilder2.append(this.animConfigY);
            Slog.d("MiuiFreeformAnimation", stringBuilder2.toString());
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
            // The elude flag ends true only when the task's animation type is still 15; otherwise
            // it becomes false before type 15 is removed.
            boolean z = true;
            if (miuiFreeformModeTaskInfo.getAnimationType() != 15) {
                z = false;
            }
            miuiFreeformModeTaskInfo.setFreeformEludeAnimation(z);
            this.taskInfo.removeRunningAnimationType(15);
        }
    }
}
