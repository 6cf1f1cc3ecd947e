package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Animates a leash whose anim info position is its center, sized by val$targetBounds. It finishes
 * the transition on the first completion or cancel, without a counter. Unlike
 * CenteredSingleAnimListener it defers the leash's animation on each frame.
 */
class CenteredDeferredSingleAnimListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ Rect val$targetBounds;

    public CenteredDeferredSingleAnimListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.val$targetBounds = targetBounds;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        if (this.val$leash != null && this.val$leash.isValid()) {
            SurfaceControl.Transaction t = this.this$0.mTransactionPool.acquire();
            MiuiFrameworkExtras.deferAnimation(t, this.val$leash, 3);
            // Center to top-left: posX 600, scaleX 0.5 and target width 800 give 600 - 0.5 * 800 /
            // 2 = 400.
            float adjustedX = this.val$miuiMultiWinAnimInfo.getPosX() - ((this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / 2.0f);
            float adjustedY = this.val$miuiMultiWinAnimInfo.getPosY() - ((this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / 2.0f);
            t.setPosition(this.val$leash, adjustedX, adjustedY);
            t.setScale(this.val$leash, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // Maps the cover, sized to mTaskBounds, onto the scaled target: scaleX 0.5, target
            // width 800 and task width 1000 give 0.4.
            float coverScaleX = (this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
            float coverScaleY = (this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
            if (this.this$0.isAddedCover && this.this$0.mMiuiCoverLayerController != null) {
                // The cover is placed at the same top-left as the leash, not at the center.
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.val$leash, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                // The cover radius divides by the cover scale and the leash radius by the leash
                // scale, so both show the same corner radius.
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            t.setAlpha(this.val$leash, this.val$miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // There is no countdown here, so this listener alone decides when the transition finishes.
        this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
