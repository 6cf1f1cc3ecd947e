/*
 * Follows the freeform elude animation, running type 14, and mirrors each frame onto the task
 * surface. onUpdate reads the position and scale from the task's FolmeControl. It records
 * animating bounds sized from taskInfoBounds, and applies the position and scale to the leash in a
 * fresh transaction. onComplete logs, clears the animating bounds, removes type 14 and resets the
 * animation type if it is still 14. The elude flag stays true after completion but is set false on
 * cancel.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

class FreeformEludeListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final AnimConfig animConfig;
    final Rect finishBounds;
    final float posY;
    /**
     * startBounds, finishBounds, posY and animConfig are read only for logging in this class.
     */
    final Rect startBounds;
    final MiuiFreeformModeTaskInfo taskInfo;
    final Rect taskInfoBounds;

    public FreeformEludeListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, Rect rect2, Rect rect3, float f, AnimConfig animConfig) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.taskInfoBounds = rect;
        this.startBounds = rect2;
        this.finishBounds = rect3;
        this.posY = f;
        this.animConfig = animConfig;
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeAnimation onComplete: ");
        stringBuilder.append(" fromPosX=");
        stringBuilder.append(this.startBounds.left);
        stringBuilder.append(" fromPosY=");
        stringBuilder.append(this.startBounds.top);
        stringBuilder.append(" toPosX=");
        // Logged target X is the finish left plus 10% of the scaled width; left 500, width 800 and
        // scale 0.5 give 500 + 40 = 540.
        stringBuilder.append(((float) this.finishBounds.left) + ((((float) this.taskInfoBounds.width()) * this.taskInfo.getFreeformScale()) * 0.1f));
        stringBuilder.append(" posY=");
        stringBuilder.append(this.posY);
        stringBuilder.append(" animConfig=");
        stringBuilder.append(this.animConfig);
        stringBuilder.append(" taskInfo=");
        stringBuilder.append(this.taskInfo);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        this.taskInfo.setFreeformEludeAnimation(true);
        this.taskInfo.setAnimatingBounds(new Rect());
        this.taskInfo.removeRunningAnimationType(14);
        // The reset to 0 is skipped if another animation type has replaced 14 in the meantime, so
        // a newer animation's type survives.
        if (this.taskInfo.getAnimationType() == 14) {
            this.taskInfo.setAnimationType(0);
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        this.taskInfo.setFreeformEludeAnimation(true);
        float posX = this.taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        this.taskInfo.getFolmeControl().getRadius();
        // Size comes from the unscaled taskInfoBounds while the position is truncated to int;
        // (50.9, 30.4) with 800x600 gives (50, 30, 850, 630).
        this.taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (((float) this.taskInfoBounds.width()) + posX), (int) (((float) this.taskInfoBounds.height()) + posY)));
        // A new transaction per frame, applied right away, so no state is shared between frames
        // through the transaction.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.taskInfo.getState().mLeash, posX, posY).setScaleXY(t, this.taskInfo.getState().mLeash, scaleX, scaleY).defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        t.apply();
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeAnimation onCancel: ");
        stringBuilder.append("toTag=");
        stringBuilder.append(toTag);
        stringBuilder.append(", animConfig=");
        stringBuilder.append(this.animConfig);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        this.taskInfo.setFreeformEludeAnimation(false);
        this.taskInfo.removeRunningAnimationType(14);
    }
}
