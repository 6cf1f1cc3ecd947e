/*
 * Drives the frames of an animation that returns the dragged task to where it started, then clears
 * the drag state when that animation ends. Each onUpdate reads the handler's shared
 * mMiuiMultiWinAnimInfo and writes it onto the operate task leash and the cover layer in one
 * pooled transaction. During a split drag it also moves the other side. Completion and cancel run
 * the same cleanup: release the cover, finish the home transition, show the divider again and
 * clear the running and dragging-dot flags.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.sosc.SoScUtils;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class BackToOriginalListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;

    public BackToOriginalListener(MiuiMultiWinGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Frames that arrive after the leash is gone or released are dropped, so nothing is taken
        // from the transaction pool for them.
        if (this.handler.getOperateTaskLeash() != null && this.handler.getOperateTaskLeash().isValid()) {
            SurfaceControl.Transaction animT = this.handler.mTransactionPool.acquire();
            MiuiFrameworkExtras.deferAnimation(animT, this.handler.getOperateTaskLeash(), 3);
            animT.setPosition(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getPosX(), this.handler.mMiuiMultiWinAnimInfo.getPosY());
            animT.setScale(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getScaleY());
            animT.setAlpha(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getLeashAlpha());
            // The radius is divided by each axis scale so that the visible corner matches the anim
            // info value once the leash is scaled. For example, a radius of 40 at scale 0.5 is set
            // as 80. A zero scale gives an infinite float, not an exception.
            MiuiFrameworkExtras.setCornerRadius(animT, this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.handler.mMiuiMultiWinAnimInfo.getCoverLayerAlpha();
            this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(animT, this.handler.mMiuiMultiWinAnimInfo.getPosX(), this.handler.mMiuiMultiWinAnimInfo.getPosY(), this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getScaleY(), coverAlpha, this.handler.mTaskBounds);
            this.handler.mMiuiCoverLayerController.setCornerRadius(animT, this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius() / this.handler.mMiuiMultiWinAnimInfo.getScaleY());
            // The other split side only gets a new position; its scale and alpha are left as they
            // are.
            if (this.handler.isDragSplit && this.handler.mOtherSideSplitDragTaskInfo.getLeash() != null) {
                MiuiFrameworkExtras.deferAnimation(animT, this.handler.mOtherSideSplitDragTaskInfo.getLeash(), 3);
                animT.setPosition(this.handler.mOtherSideSplitDragTaskInfo.getLeash(), this.handler.mMiuiMultiWinAnimInfo.getOtherSidePosX(), this.handler.mMiuiMultiWinAnimInfo.getOtherSidePosY());
            }
            animT.apply();
            // Returned to the pool only after apply, so a later acquire can reuse it.
            this.handler.mTransactionPool.release(animT);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        super.onComplete(toTag);
        // Clearing isAddedCover afterwards matters because the other listeners in this package
        // check that flag before writing to the cover controller, so none of them touch the
        // released cover.
        if (this.handler.isAddedCover) {
            this.handler.mMiuiCoverLayerController.releaseCoverLayer();
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            // Only a task in multi-window mode has its corner radius reset to mSplitCornerRadius
            // and its layer set back to 1. The transaction is applied either way and is empty
            // otherwise.
            if (this.handler.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                MiuiFrameworkExtras.deferAnimation(transaction, this.handler.getOperateTaskLeash(), 3);
                transaction.setCornerRadius(this.handler.getOperateTaskLeash(), this.handler.mSplitCornerRadius);
                transaction.setLayer(this.handler.getOperateTaskLeash(), 1);
            }
            transaction.apply();
            this.handler.isAddedCover = false;
        }
        this.handler.finishHomeTransition();
        MiuiMultiWinUtils.animateDividerVisibility(true, this.handler.mSoScSplitScreenController);
        this.handler.mBackToOriginalAnimationRunning = false;
        this.handler.mWindowDecorViewModel.setIsDraggingDot(false);
        if (this.handler.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
            SoScUtils.getInstance().updateSoScSurfaceForMultiWinSwitch();
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel runs the full completion cleanup, so the handler's flags are reset however the
        // animation stops.
        onComplete(toTag);
    }
}
