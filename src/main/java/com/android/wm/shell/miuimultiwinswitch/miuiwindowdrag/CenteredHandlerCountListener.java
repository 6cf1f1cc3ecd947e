/*
 * Writes the frames for one leash in a transition whose end is gated by the handler's animCount
 * field. Other listeners in this package, such as OtherSideFadeListener, decrement the same field.
 * onUpdate turns the anim info's center into a top-left from targetBounds and, while the handler
 * reports a cover, keeps the cover and both corner radii in step. Whichever listener's decrement
 * brings the count to zero finishes the transition, so the handler has to set the count to the
 * number of such listeners before they run.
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
 * Moves a leash from a center position sized by targetBounds, with the cover following. It
 * sets no alpha and counts down the handler's animCount field.
 */
class CenteredHandlerCountListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final Rect targetBounds;

    public CenteredHandlerCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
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
            // Center to top-left: with posY 1200, scaleY 0.8 and a height of 2000, the top edge is
            // 1200 - 0.8 * 2000 / 2 = 400.
            float adjustedX = this.miuiMultiWinAnimInfo.getPosX() - ((this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / 2.0f);
            float adjustedY = this.miuiMultiWinAnimInfo.getPosY() - ((this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / 2.0f);
            t.setPosition(this.leash, adjustedX, adjustedY);
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // Rescales from targetBounds to mTaskBounds because the cover is laid out at task
            // size. For example, 1.0 * 600 / 1200 = 0.5.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            // Both the flag and a non-null controller are required. Without them only the cover
            // and radius updates are skipped; the leash still moves.
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.leash, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            // No alpha is set here, so the leash keeps the alpha it already has.
            t.apply();
            this.handler.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Cancel also lands here, so a cancelled animation counts as done. The == 0 test means
        // that once the count is below zero, no later call finishes the transition.
        this.handler.animCount--;
        if (this.handler.animCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
