/*
 * Animates one leash toward a freeform window during a transition that finishes when the handler's
 * animCount field reaches zero; other listeners here decrement the same field. Each frame places
 * the leash by its top-left directly from the anim info, scales it and sets its alpha. While the
 * handler has a cover, the cover goes to the same top-left with a scale rescaled from targetBounds
 * to mTaskBounds, and both corner radii are corrected for scale. Each completion or cancel reports
 * the freeform bounds and scale through MiuiMultiWinUtils.onEnterFreeformMode, then counts down.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Animates one leash into freeform at targetBounds, with the cover following. It counts down
 * the handler's animCount on completion or cancel.
 */
class EnterFreeformHandlerCountListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    /**
     * Passed with targetBounds to onEnterFreeformMode; the frame updates do not use it.
     */
    final float finalFreeformScale;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final Rect targetBounds;

    public EnterFreeformHandlerCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, float finalFreeformScale, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.targetBounds = targetBounds;
        this.finalFreeformScale = finalFreeformScale;
        this.info = transitionInfo;
        this.finishCallback = finishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        if (this.leash != null && this.leash.isValid()) {
            SurfaceControl.Transaction t = this.handler.mTransactionPool.acquire();
            // Position is used as the top-left with no center correction, unlike the Centered
            // listeners.
            t.setPosition(this.leash, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY());
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // Rescaled because the cover is laid out at task size. With scaleX 0.6, a target width
            // of 1000 and a task width of 1200, the cover scale is 0.6 * 1000 / 1200 = 0.5.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY(), coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.leash, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            // Alpha is set outside the cover check, so it applies with or without a cover.
            t.setAlpha(this.leash, this.miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.handler.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Runs on each completion or cancel of this listener, before the count check, so it is not
        // limited to the listener that ends the count.
        MiuiMultiWinUtils.onEnterFreeformMode(this.handler.mContext, this.targetBounds, this.finalFreeformScale);
        this.handler.animCount--;
        // Only the listener that brings the shared count to zero finishes the transition with
        // finishWct.
        if (this.handler.animCount == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel reports freeform mode and counts down exactly as completion does.
        onComplete(toTag);
    }
}
