/*
 * Applies per-frame values from a MiuiMultiWinAnimInfo to one leash and converts its center
 * position into the top-left that setPosition takes. While the handler reports a cover, it keeps
 * the cover layer aligned with the leash. The handler supplies the transaction pool, the cover
 * controller, mTaskBounds and finishTransition, which this listener calls with the transition's
 * type.
 */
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
 * Animates a leash whose anim info position is its center, sized by targetBounds. It finishes
 * the transition on the first completion or cancel, without a counter. Unlike
 * CenteredSingleAnimListener it defers the leash's animation on each frame.
 */
class CenteredDeferredSingleAnimListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    /**
     * The size the leash is scaled from. Its width and height turn the center into a top-left and
     * the leash scale into a cover scale.
     */
    final Rect targetBounds;

    public CenteredDeferredSingleAnimListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.targetBounds = targetBounds;
        this.info = transitionInfo;
        this.finishCallback = finishCallback;
        this.finishTransaction = transaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        if (this.leash != null && this.leash.isValid()) {
            SurfaceControl.Transaction t = this.handler.mTransactionPool.acquire();
            MiuiFrameworkExtras.deferAnimation(t, this.leash, 3);
            // Center to top-left: with posX 540, scaleX 0.5 and a width of 1080, the left edge is
            // 540 - 0.5 * 1080 / 2 = 270.
            float adjustedX = this.miuiMultiWinAnimInfo.getPosX() - ((this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / 2.0f);
            float adjustedY = this.miuiMultiWinAnimInfo.getPosY() - ((this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / 2.0f);
            t.setPosition(this.leash, adjustedX, adjustedY);
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover is sized from mTaskBounds, not targetBounds, so its scale is rescaled.
            // With scaleX 0.5, a target width of 800 and a task width of 1000, it is 0.5 * 800 /
            // 1000 = 0.4. A zero-width task bound gives an infinite or NaN float.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            // Without a cover, the leash keeps whatever corner radius it already has; only
            // position, scale and alpha are written.
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                // Each surface's radius is divided by that surface's own scale, so both show the
                // anim info radius on screen after scaling.
                MiuiFrameworkExtras.setCornerRadius(t, this.leash, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            t.setAlpha(this.leash, this.miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.handler.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // No count is checked, so each call to this method reaches finishTransition without a
        // WindowContainerTransaction.
        this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
