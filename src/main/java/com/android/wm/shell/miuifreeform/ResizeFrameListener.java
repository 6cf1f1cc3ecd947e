package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener with no begin, cancel or complete handler. It only copies Folme position,
 * scale and corner radius onto the leash, so nothing here clears the animating state.
 */
class ResizeFrameListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public ResizeFrameListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        Rect bounds = this.val$miuiFreeformModeTaskInfo.getBounds();
        // Bounds keep the unscaled task size, and scale is stored separately. Anyone reading these
        // values must combine the two.
        this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) folmePosX, (int) folmePosY, (int) (((float) bounds.width()) + folmePosX), (int) (((float) bounds.height()) + folmePosY)));
        this.val$miuiFreeformModeTaskInfo.setAnimatingscaleX(folmeScaleX);
        this.val$miuiFreeformModeTaskInfo.setAnimatingscaleY(folmeScaleY);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        // Each frame builds and applies its own transaction, so every update reaches the surface
        // by itself.
        transaction.apply();
    }
}
