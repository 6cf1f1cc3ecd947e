/*
 * Copies each frame of a scale animation onto a freeform task's leash and handles no completion or
 * cancel. Each onUpdate reads position and scale from the task's Folme control, stores an
 * animating rect and the scales on the task info, and applies a transaction that moves and scales
 * the leash. The listener never commits bounds to the window container and never resets the
 * animating values.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl.Transaction;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class ScaleUpdateListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public ScaleUpdateListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo taskInfo) {
        this.animation = animation;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float x = this.taskInfo.getFolmeControl().getFolmePosX();
        float y = this.taskInfo.getFolmeControl().getFolmePosY();
        float sx = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float sy = this.taskInfo.getFolmeControl().getFolmeScaleY();
        Rect size = this.taskInfo.getBounds();
        // The unscaled bounds size is placed at the animated position, e.g. 800x600 with x=10.6,
        // y=20.9 gives (10,20,810,620).
        this.taskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (size.width() + x), (int) (size.height() + y)));
        this.taskInfo.setAnimatingscaleX(sx);
        this.taskInfo.setAnimatingscaleY(sy);
        Transaction t = new Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.taskInfo.getState().mLeash, x, y).setScaleXY(t, this.taskInfo.getState().mLeash, sx, sy).defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        t.apply();
    }
}
