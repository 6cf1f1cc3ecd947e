/*
 * Keeps one task's leash in step with its animation control: on each update it reads position,
 * scale and corner radius, stores them as the task's animating bounds and scale, and applies them
 * to the leash in a new transaction. Only onUpdate is overridden, so begin, cancel and complete
 * keep the inherited behavior and never clear the animating state set here.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class ResizeFrameListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public ResizeFrameListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = miuiFreeformModeAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
        // The bounds keep the task's unscaled size at the animated position, and the casts
        // truncate toward zero: a 400x300 task at (-10.5, 20.9) gives Rect(-10, 20, 389, 320).
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) folmePosX, (int) folmePosY, (int) (((float) bounds.width()) + folmePosX), (int) (((float) bounds.height()) + folmePosY)));
        this.miuiFreeformModeTaskInfo.setAnimatingscaleX(folmeScaleX);
        this.miuiFreeformModeTaskInfo.setAnimatingscaleY(folmeScaleY);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Corner radius is set but no shadow, and the transaction is applied at once.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
