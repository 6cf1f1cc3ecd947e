package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

/**
 * Listener for the freeform elude animation, running type 14. It moves and scales the leash each
 * frame and releases the type when done.
 */
class FreeformEludeListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final AnimConfig val$animConfig;
    final Rect val$finishBounds;
    final float val$posY;
    final Rect val$startBounds;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final Rect val$taskInfoBounds;

    public FreeformEludeListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, Rect rect2, Rect rect3, float f, AnimConfig animConfig) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$taskInfoBounds = rect;
        this.val$startBounds = rect2;
        this.val$finishBounds = rect3;
        this.val$posY = f;
        this.val$animConfig = animConfig;
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeAnimation onComplete: ");
        stringBuilder.append(" fromPosX=");
        stringBuilder.append(this.val$startBounds.left);
        stringBuilder.append(" fromPosY=");
        stringBuilder.append(this.val$startBounds.top);
        stringBuilder.append(" toPosX=");
        // Shown only in the log: the finish left edge plus a tenth of the scaled width. E.g. width
        // 1000 at scale 0.6 adds 60.
        stringBuilder.append(((float) this.val$finishBounds.left) + ((((float) this.val$taskInfoBounds.width()) * this.val$taskInfo.getFreeformScale()) * 0.1f));
        stringBuilder.append(" posY=");
        stringBuilder.append(this.val$posY);
        stringBuilder.append(" animConfig=");
        stringBuilder.append(this.val$animConfig);
        stringBuilder.append(" taskInfo=");
        stringBuilder.append(this.val$taskInfo);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        // The elude flag stays true after completion; only onCancel sets it false.
        this.val$taskInfo.setFreeformEludeAnimation(true);
        this.val$taskInfo.setAnimatingBounds(new Rect());
        this.val$taskInfo.removeRunningAnimationType(14);
        // The type is reset to 0 only if 14 is still current, so a type set by a later animation
        // is not overwritten.
        if (this.val$taskInfo.getAnimationType() == 14) {
            this.val$taskInfo.setAnimationType(0);
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // Reasserted on every frame, so the flag reads true while the animation runs.
        this.val$taskInfo.setFreeformEludeAnimation(true);
        float posX = this.val$taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.val$taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = this.val$taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = this.val$taskInfo.getFolmeControl().getFolmeScaleY();
        this.val$taskInfo.getFolmeControl().getRadius();
        // Uses the unscaled task size captured at construction, placed at the animated position.
        this.val$taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (((float) this.val$taskInfoBounds.width()) + posX), (int) (((float) this.val$taskInfoBounds.height()) + posY)));
        // Each frame builds and applies its own transaction.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.val$taskInfo.getState().mLeash, posX, posY).setScaleXY(t, this.val$taskInfo.getState().mLeash, scaleX, scaleY).defAnimationBufferCache(t, this.val$taskInfo.getState().mLeash);
        t.apply();
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeAnimation onCancel: ");
        stringBuilder.append("toTag=");
        stringBuilder.append(toTag);
        stringBuilder.append(", animConfig=");
        stringBuilder.append(this.val$animConfig);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        // Cancel clears the flag and the running type, but leaves the animating bounds and the
        // current type as they are.
        this.val$taskInfo.setFreeformEludeAnimation(false);
        this.val$taskInfo.removeRunningAnimationType(14);
    }
}
