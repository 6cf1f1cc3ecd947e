package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves the operate task leash from a center position in val$miuiMultiWinAnimInfo. When the
 * animation ends or is cancelled, it swaps the split tasks and drops the cover.
 */
class SplitSwapListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ float val$taskHeight;
    final /* synthetic */ float val$taskWidth;

    public SplitSwapListener(MiuiMultiWinGestureHandler handler, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, float taskWidth, float taskHeight) {
        this.this$0 = handler;
        this.val$miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.val$taskWidth = taskWidth;
        this.val$taskHeight = taskHeight;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // The transaction is applied even when the leash is missing or released; in that case it
        // is empty.
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        if (!(this.this$0.getOperateTaskLeash() == null || !this.this$0.getOperateTaskLeash().isValid())) {
            // Center to top-left using the captured task size: posX 500, scaleX 0.9 and width 1000
            // give 500 - 450 = 50.
            float adjustedX = this.val$miuiMultiWinAnimInfo.getPosX() - ((this.val$miuiMultiWinAnimInfo.getScaleX() * this.val$taskWidth) / 2.0f);
            float adjustedY = this.val$miuiMultiWinAnimInfo.getPosY() - ((this.val$miuiMultiWinAnimInfo.getScaleY() * this.val$taskHeight) / 2.0f);
            t.setPosition(this.this$0.getOperateTaskLeash(), adjustedX, adjustedY);
            t.setScale(this.this$0.getOperateTaskLeash(), this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            if (this.this$0.isAddedCover) {
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY(), this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha(), this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.this$0.getOperateTaskLeash(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                // Cover and leash share one scale here, so the cover radius uses the leash scale.
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
            }
        }
        t.apply();
    }

    @Override
    public void onComplete(Object toTag) {
        // The swap runs on completion and cancel alike.
        this.this$0.mSoScSplitScreenController.swapSplitTasks(null, false);
        // The cover is released only while isAddedCover is set. The flag accessor is called after
        // the release, not before it.
        if (this.this$0.isAddedCover) {
            this.this$0.mMiuiCoverLayerController.releaseCoverLayer();
            this.this$0.isAddedCover = false;
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
