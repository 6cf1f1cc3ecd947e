/*
 * Drives each frame of a drag of the operate task. It copies the handler's mMiuiMultiWinAnimInfo
 * into the cover controller's shape content info and redraws that shape. It then writes position,
 * scale, a scale-corrected corner radius and alpha onto the leash and the cover in one pooled
 * transaction. During a split drag the other side's leash is moved too. The handler's mCanceled
 * and mCancelMoveAnim flags stop every frame write.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class DragMoveListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;

    public DragMoveListener(MiuiMultiWinGestureHandler handler) {
        this.handler = handler;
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
        // The flags are checked before a transaction is acquired, so a cancelled drag takes
        // nothing from the pool.
        if (!this.handler.mCanceled && !this.handler.mCancelMoveAnim) {
            SurfaceControl.Transaction t = this.handler.mTransactionPool.acquire();
            // This leash check is separate from the other-side block, so when the operate leash is
            // gone the other split side still moves.
            if (!(this.handler.getOperateTaskLeash() == null || !this.handler.getOperateTaskLeash().isValid())) {
                MiuiFrameworkExtras.deferAnimation(t, this.handler.getOperateTaskLeash(), 3);
                // The shape content is updated and drawn before the leash values are queued, so it
                // is drawn from this frame's values.
                this.handler.mMiuiMultiWinAnimInfo.setValueToTypeAnimInfo(this.handler.mMiuiCoverLayerController.getShapeContentAnimInfo());
                this.handler.mMiuiCoverLayerController.drawShapeCoverContent();
                t.setPosition(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getPosX(), this.handler.mMiuiMultiWinAnimInfo.getPosY());
                t.setScale(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getScaleY());
                // The division by scale keeps the visible radius at the anim info value. For
                // example, 24 at scale 0.8 is set as 30.
                MiuiFrameworkExtras.setCornerRadius(t, this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleY());
                t.setAlpha(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getLeashAlpha());
                if (this.handler.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                    t.setLayer(this.handler.getOperateTaskLeash(), 5000);
                }
                float coverAlpha = this.handler.mMiuiMultiWinAnimInfo.getCoverLayerAlpha();
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.handler.mMiuiMultiWinAnimInfo.getPosX(), this.handler.mMiuiMultiWinAnimInfo.getPosY(), this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getScaleY(), coverAlpha, this.handler.mTaskBounds);
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleY());
            }
            if (this.handler.isDragSplit && this.handler.mOtherSideSplitDragTaskInfo.getLeash() != null) {
                MiuiFrameworkExtras.deferAnimation(t, this.handler.mOtherSideSplitDragTaskInfo.getLeash(), 3);
                t.setPosition(this.handler.mOtherSideSplitDragTaskInfo.getLeash(), this.handler.mMiuiMultiWinAnimInfo.getOtherSidePosX(), this.handler.mMiuiMultiWinAnimInfo.getOtherSidePosY());
            }
            t.apply();
            // Acquire and release are both inside the flag check, so every acquired transaction is
            // returned.
            this.handler.mTransactionPool.release(t);
        }
    }
}
