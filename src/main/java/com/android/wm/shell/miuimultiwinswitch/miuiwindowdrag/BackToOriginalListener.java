package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.sosc.SoScUtils;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener whose completion updates mBackToOriginalAnimationRunning. Each frame it drives the
 * operate leash, the cover and the other split side; at the end it restores layer state and drag
 * flags.
 */
class BackToOriginalListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public BackToOriginalListener(MiuiMultiWinGestureHandler handler) {
        this.this$0 = handler;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Unlike the drag listeners, frames are not dropped on mCanceled or mCancelMoveAnim. Only
        // a null or released leash stops them.
        if (this.this$0.getOperateTaskLeash() != null && this.this$0.getOperateTaskLeash().isValid()) {
            SurfaceControl.Transaction animT = this.this$0.mTransactionPool.acquire();
            MiuiFrameworkExtras.deferAnimation(animT, this.this$0.getOperateTaskLeash(), 3);
            animT.setPosition(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getPosX(), this.this$0.mMiuiMultiWinAnimInfo.getPosY());
            animT.setScale(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
            animT.setAlpha(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getLeashAlpha());
            MiuiFrameworkExtras.setCornerRadius(animT, this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.this$0.mMiuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover follows the leash with the same position and scale; its alpha comes
            // separately from getCoverLayerAlpha.
            this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(animT, this.this$0.mMiuiMultiWinAnimInfo.getPosX(), this.this$0.mMiuiMultiWinAnimInfo.getPosY(), this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getScaleY(), coverAlpha, this.this$0.mTaskBounds);
            this.this$0.mMiuiCoverLayerController.setCornerRadius(animT, this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius() / this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
            // Only position is set on the other split side.
            if (this.this$0.isDragSplit && this.this$0.mOtherSideSplitDragTaskInfo.getLeash() != null) {
                MiuiFrameworkExtras.deferAnimation(animT, this.this$0.mOtherSideSplitDragTaskInfo.getLeash(), 3);
                animT.setPosition(this.this$0.mOtherSideSplitDragTaskInfo.getLeash(), this.this$0.mMiuiMultiWinAnimInfo.getOtherSidePosX(), this.this$0.mMiuiMultiWinAnimInfo.getOtherSidePosY());
            }
            animT.apply();
            this.this$0.mTransactionPool.release(animT);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Base handling runs first, then the cover and layers are restored.
        super.onComplete(toTag);
        if (this.this$0.isAddedCover) {
            this.this$0.mMiuiCoverLayerController.releaseCoverLayer();
            // Applied even outside windowing mode 6, where it carries nothing.
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            if (this.this$0.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                MiuiFrameworkExtras.deferAnimation(transaction, this.this$0.getOperateTaskLeash(), 3);
                // In windowing mode 6 the leash gets mSplitCornerRadius back. It also drops from
                // the layer 5000 set by the drag listeners to layer 1.
                transaction.setCornerRadius(this.this$0.getOperateTaskLeash(), this.this$0.mSplitCornerRadius);
                transaction.setLayer(this.this$0.getOperateTaskLeash(), 1);
            }
            transaction.apply();
            this.this$0.isAddedCover = false;
        }
        // These steps run whether or not a cover was added, on completion and cancel alike.
        this.this$0.finishHomeTransition();
        MiuiMultiWinUtils.animateDividerVisibility(true, this.this$0.mSoScSplitScreenController);
        this.this$0.mBackToOriginalAnimationRunning = false;
        this.this$0.mWindowDecorViewModel.setIsDraggingDot(false);
        // Checked again outside the cover block, so the SoSc surface update happens in windowing
        // mode 6 even without a cover.
        if (this.this$0.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
            SoScUtils.getInstance().updateSoScSurfaceForMultiWinSwitch();
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
