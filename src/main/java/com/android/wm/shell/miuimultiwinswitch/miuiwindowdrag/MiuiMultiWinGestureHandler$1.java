package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener for the dragged task. Each update writes position, scale, corner radius,
 * alpha and the cover layer from mMiuiMultiWinAnimInfo, plus the other split side's position when
 * dragging a split. Complete and cancel only defer to the base class.
 */
class MiuiMultiWinGestureHandler$1 extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public MiuiMultiWinGestureHandler$1(MiuiMultiWinGestureHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onComplete(Object toTag) {
        super.onComplete(toTag);
    }

    @Override
    public void onCancel(Object toTag) {
        super.onCancel(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Frames are dropped once mCanceled or mCancelMoveAnim is set, so a late frame cannot move
        // the leash after either flag is raised.
        if (!MiuiMultiWinGestureHandler._$$Nest$fgetmCanceled(this.this$0) && !MiuiMultiWinGestureHandler._$$Nest$fgetmCancelMoveAnim(this.this$0)) {
            SurfaceControl.Transaction t = MiuiMultiWinGestureHandler._$$Nest$fgetmTransactionPool(this.this$0).acquire();
            // The operate leash can be null or already released, so it is checked. The transaction
            // is still applied and returned to the pool either way.
            if (!(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0) == null || !MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0).isValid())) {
                t.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 3);
                // This runs before the reads below, so anything it writes into the anim info shows
                // up in this frame's position and scale.
                MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).setValueToTypeAnimInfo(MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).getShapeContentAnimInfo());
                MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).drawShapeCoverContent();
                t.setPosition(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosY());
                t.setScale(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
                // Radius is divided by scale to cancel the leash scale: radius 40 at scale 0.5 is
                // set as 80.
                t.setCornerRadius(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
                t.setAlpha(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getLeashAlpha());
                // In windowing mode 6 the leash is raised to layer 5000 on every frame.
                if (MiuiMultiWinGestureHandler._$$Nest$fgetmDragTaskInfo(this.this$0).getTaskInfo().getWindowingMode() == 6) {
                    t.setLayer(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 5000);
                }
                float coverAlpha = MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCoverLayerAlpha();
                MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).setCoverLayerTransaction(t, MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosY(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY(), coverAlpha, MiuiMultiWinGestureHandler._$$Nest$fgetmTaskBounds(this.this$0));
                MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).setCornerRadius(t, MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
            }
            // This block sits outside the leash check above. The other split side only moves; its
            // scale and alpha are left unchanged.
            if (MiuiMultiWinGestureHandler._$$Nest$fgetisDragSplit(this.this$0) && MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash() != null) {
                t.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash(), 3);
                t.setPosition(MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getOtherSidePosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getOtherSidePosY());
            }
            // Apply before release, so the pooled transaction is reused only after its contents
            // were sent.
            t.apply();
            MiuiMultiWinGestureHandler._$$Nest$fgetmTransactionPool(this.this$0).release(t);
        }
    }
}
