/*
 * Runs the animation that hides a freeform task's surface. Each update applies position, scale,
 * alpha and corner radius from the task's Folme control and shows the leash. Completion hides the
 * leash, moves it to the top-left of the given final bounds, drops running type 16, resets the
 * animation type if it is still 16, and marks the task as hidden from fullscreen. Cancel is routed
 * through completion, so both end in the same state. Unlike the update and drag listeners, this
 * one records no animating bounds or scales.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FreeformHideTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Only the left and top of these bounds are used, as the leash position once the surface is
     * hidden.
     */
    final Rect finalTaskBounds;
    final MiuiFreeformModeTaskInfo taskInfo;

    public FreeformHideTransitionListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.finalTaskBounds = rect;
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        this.taskInfo.removeRunningAnimationType(16);
        Slog.d("MiuiFreeformAnimation", " startHideFreeformAnimation onComplete: toTag: " + obj + " miuiFreeformModeTaskInfo: " + this.taskInfo);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Hiding and repositioning go in one transaction, so the surface is already hidden when it
        // moves to the final position.
        this.animation.getmMiuiFreeformModeSurfaceTransactionHelper().hide(transaction, this.taskInfo.getState().mLeash).setPostion(transaction, this.taskInfo.getState().mLeash, this.finalTaskBounds.left, this.finalTaskBounds.top).defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
        // The type is reset only when 16 is still the current animation type, so a type set by
        // another animation in the meantime is kept.
        if (this.taskInfo.getAnimationType() == 16) {
            this.taskInfo.setAnimationType(0);
        }
        this.taskInfo.setHideStackFromFullScreen(true);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        Slog.d("MiuiFreeformAnimation", " startHideFreeformAnimation onCancel: toTag: " + obj + " miuiFreeformModeTaskInfo: " + this.taskInfo);
        // A cancelled hide still hides the leash and sets the hidden flag, by delegating to
        // onComplete.
        onComplete(obj);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        float posX = this.taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.taskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.taskInfo.getFolmeControl().getRadius();
        float folmeAlpha = this.taskInfo.getFolmeControl().getFolmeAlpha();
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // The leash is shown on every frame so it stays visible during the animation until
        // onComplete hides it. The corner radius is also animated here, which the drag and update
        // listeners do not do.
        this.animation.getmMiuiFreeformModeSurfaceTransactionHelper().setPostion(transaction, this.taskInfo.getState().mLeash, posX, posY).setScaleXY(transaction, this.taskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.taskInfo.getState().mLeash, folmeAlpha).setCornerRadius(transaction, this.taskInfo.getState().mLeash, radius).show(transaction, this.taskInfo.getState().mLeash).defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }
}
