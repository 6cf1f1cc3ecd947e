package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener for the dragged task. Each update writes position, scale, corner radius,
 * alpha and the cover layer from mMiuiMultiWinAnimInfo, plus the other split side's position when
 * dragging a split. Complete and cancel only defer to the base class.
 */
class DragMoveListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public DragMoveListener(MiuiMultiWinGestureHandler handler) {
        this.this$0 = handler;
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
        if (!this.this$0.mCanceled && !this.this$0.mCancelMoveAnim) {
            SurfaceControl.Transaction t = this.this$0.mTransactionPool.acquire();
            // The operate leash can be null or already released, so it is checked. The transaction
            // is still applied and returned to the pool either way.
            if (!(this.this$0.getOperateTaskLeash() == null || !this.this$0.getOperateTaskLeash().isValid())) {
                MiuiFrameworkExtras.deferAnimation(t, this.this$0.getOperateTaskLeash(), 3);
                // This runs before the reads below, so anything it writes into the anim info shows
                // up in this frame's position and scale.
                this.this$0.mMiuiMultiWinAnimInfo.setValueToTypeAnimInfo(this.this$0.mMiuiCoverLayerController.getShapeContentAnimInfo());
                this.this$0.mMiuiCoverLayerController.drawShapeCoverContent();
                t.setPosition(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getPosX(), this.this$0.mMiuiMultiWinAnimInfo.getPosY());
                t.setScale(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
                // Radius is divided by scale to cancel the leash scale: radius 40 at scale 0.5 is
                // set as 80.
                MiuiFrameworkExtras.setCornerRadius(t, this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
                t.setAlpha(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getLeashAlpha());
                // In windowing mode 6 the leash is raised to layer 5000 on every frame.
                if (this.this$0.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                    t.setLayer(this.this$0.getOperateTaskLeash(), 5000);
                }
                float coverAlpha = this.this$0.mMiuiMultiWinAnimInfo.getCoverLayerAlpha();
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.this$0.mMiuiMultiWinAnimInfo.getPosX(), this.this$0.mMiuiMultiWinAnimInfo.getPosY(), this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getScaleY(), coverAlpha, this.this$0.mTaskBounds);
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
            }
            // This block sits outside the leash check above. The other split side only moves; its
            // scale and alpha are left unchanged.
            if (this.this$0.isDragSplit && this.this$0.mOtherSideSplitDragTaskInfo.getLeash() != null) {
                MiuiFrameworkExtras.deferAnimation(t, this.this$0.mOtherSideSplitDragTaskInfo.getLeash(), 3);
                t.setPosition(this.this$0.mOtherSideSplitDragTaskInfo.getLeash(), this.this$0.mMiuiMultiWinAnimInfo.getOtherSidePosX(), this.this$0.mMiuiMultiWinAnimInfo.getOtherSidePosY());
            }
            // Apply before release, so the pooled transaction is reused only after its contents
            // were sent.
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }
}
