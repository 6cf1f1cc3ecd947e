/*
 * Copies each animation frame onto a freeform task's surface. On every update it reads the current
 * position, scale and alpha from the task's Folme control, stores a moved rectangle and the scales
 * as the task's animating state, and applies position, scale and alpha to the task leash in one
 * SurfaceControl transaction. Completion and cancel do nothing, so the animating state keeps the
 * last frame's values.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FolmeUpdateTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public FolmeUpdateTransitionListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
    }

    /**
     * Nothing is reset when the animation ends, so the animating bounds and scales written by
     * onUpdate stay in place.
     */
    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        float posX = this.taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.taskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        float folmeAlpha = this.taskInfo.getFolmeControl().getFolmeAlpha();
        Rect bounds = this.taskInfo.getBounds();
        // The rectangle keeps the task's current size and moves its origin to the animated
        // position, cut toward zero by the int casts. For example, 400x600 bounds with posX 100.7
        // and posY 50.2 give Rect(100, 50, 500, 650). Scale is stored separately and not applied
        // to the rectangle.
        this.taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (bounds.width() + posX), (int) (bounds.height() + posY)));
        this.taskInfo.setAnimatingscaleX(folmeScaleX);
        this.taskInfo.setAnimatingscaleY(folmeScaleY);
        // Each frame gets a new transaction that is applied at once, so position, scale and alpha
        // reach the leash together.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.getmMiuiFreeformModeSurfaceTransactionHelper().setPostion(transaction, this.taskInfo.getState().mLeash, posX, posY).setScaleXY(transaction, this.taskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.taskInfo.getState().mLeash, folmeAlpha).defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }
}
