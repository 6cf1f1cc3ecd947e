/*
 * Each frame uses taskWidth and taskHeight to turn the anim info's center into a top-left for the
 * handler's operate task leash, and moves the cover with it while one is added. The end handler
 * calls the split controller's swapSplitTasks and clears isAddedCover after releasing the cover,
 * so later frames skip the cover.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves the operate task leash from a center position in miuiMultiWinAnimInfo. When the
 * animation ends or is cancelled, it swaps the split tasks and drops the cover.
 */
class SplitSwapListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final float taskHeight;
    final float taskWidth;

    public SplitSwapListener(MiuiMultiWinGestureHandler handler, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float taskWidth, float taskHeight) {
        this.handler = handler;
        this.miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.taskWidth = taskWidth;
        this.taskHeight = taskHeight;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        if (!(this.handler.getOperateTaskLeash() == null || !this.handler.getOperateTaskLeash().isValid())) {
            // Center to top-left: with posX 600, scaleX 0.5 and a taskWidth of 1200, the left edge
            // is 600 - 0.5 * 1200 / 2 = 300.
            float adjustedX = this.miuiMultiWinAnimInfo.getPosX() - ((this.miuiMultiWinAnimInfo.getScaleX() * this.taskWidth) / 2.0f);
            float adjustedY = this.miuiMultiWinAnimInfo.getPosY() - ((this.miuiMultiWinAnimInfo.getScaleY() * this.taskHeight) / 2.0f);
            t.setPosition(this.handler.getOperateTaskLeash(), adjustedX, adjustedY);
            t.setScale(this.handler.getOperateTaskLeash(), this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            if (this.handler.isAddedCover) {
                // The cover gets the anim info scale as it is, with no rescale to mTaskBounds as
                // in the Centered listeners.
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY(), this.miuiMultiWinAnimInfo.getCoverLayerAlpha(), this.handler.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.handler.getOperateTaskLeash(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
            }
        }
        // Applied even when the leash check fails, in which case the transaction is empty.
        t.apply();
    }

    @Override
    public void onComplete(Object toTag) {
        this.handler.mSoScSplitScreenController.swapSplitTasks(null, false);
        if (this.handler.isAddedCover) {
            this.handler.mMiuiCoverLayerController.releaseCoverLayer();
            // Cleared so that later frames here, and the other listeners that check this flag,
            // skip the released cover.
            this.handler.isAddedCover = false;
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel also swaps the split tasks, so the swap happens however the animation stops.
        onComplete(toTag);
    }
}
