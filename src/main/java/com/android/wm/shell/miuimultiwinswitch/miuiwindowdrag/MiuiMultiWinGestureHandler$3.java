package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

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
class MiuiMultiWinGestureHandler$3 extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public MiuiMultiWinGestureHandler$3(MiuiMultiWinGestureHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Unlike the drag listeners, frames are not dropped on mCanceled or mCancelMoveAnim. Only
        // a null or released leash stops them.
        if (MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0) != null && MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0).isValid()) {
            SurfaceControl.Transaction animT = MiuiMultiWinGestureHandler._$$Nest$fgetmTransactionPool(this.this$0).acquire();
            animT.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 3);
            animT.setPosition(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosY());
            animT.setScale(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
            animT.setAlpha(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getLeashAlpha());
            animT.setCornerRadius(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
            float coverAlpha = MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCoverLayerAlpha();
            // The cover follows the leash with the same position and scale; its alpha comes
            // separately from getCoverLayerAlpha.
            MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).setCoverLayerTransaction(animT, MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosY(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY(), coverAlpha, MiuiMultiWinGestureHandler._$$Nest$fgetmTaskBounds(this.this$0));
            MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).setCornerRadius(animT, MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius() / MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
            // Only position is set on the other split side.
            if (MiuiMultiWinGestureHandler._$$Nest$fgetisDragSplit(this.this$0) && MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash() != null) {
                animT.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash(), 3);
                animT.setPosition(MiuiMultiWinGestureHandler._$$Nest$fgetmOtherSideSplitDragTaskInfo(this.this$0).getLeash(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getOtherSidePosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getOtherSidePosY());
            }
            animT.apply();
            MiuiMultiWinGestureHandler._$$Nest$fgetmTransactionPool(this.this$0).release(animT);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Base handling runs first, then the cover and layers are restored.
        super.onComplete(toTag);
        if (MiuiMultiWinGestureHandler._$$Nest$fgetisAddedCover(this.this$0)) {
            MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiCoverLayerController(this.this$0).releaseCoverLayer();
            // Applied even outside windowing mode 6, where it carries nothing.
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            if (MiuiMultiWinGestureHandler._$$Nest$fgetmDragTaskInfo(this.this$0).getTaskInfo().getWindowingMode() == 6) {
                transaction.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 3);
                // In windowing mode 6 the leash gets mSplitCornerRadius back. It also drops from
                // the layer 5000 set by the drag listeners to layer 1.
                transaction.setCornerRadius(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmSplitCornerRadius(this.this$0));
                transaction.setLayer(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 1);
            }
            transaction.apply();
            MiuiMultiWinGestureHandler._$$Nest$fputisAddedCover(this.this$0);
        }
        // These steps run whether or not a cover was added, on completion and cancel alike.
        this.this$0.finishHomeTransition();
        MiuiMultiWinUtils.animateDividerVisibility(true, MiuiMultiWinGestureHandler._$$Nest$fgetmSoScSplitScreenController(this.this$0));
        MiuiMultiWinGestureHandler._$$Nest$fputmBackToOriginalAnimationRunning(this.this$0);
        MiuiMultiWinGestureHandler._$$Nest$fgetmWindowDecorViewModel(this.this$0).setIsDraggingDot(false);
        // Checked again outside the cover block, so the SoSc surface update happens in windowing
        // mode 6 even without a cover.
        if (MiuiMultiWinGestureHandler._$$Nest$fgetmDragTaskInfo(this.this$0).getTaskInfo().getWindowingMode() == 6) {
            SoScUtils.getInstance().updateSoScSurfaceForMultiWinSwitch();
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
