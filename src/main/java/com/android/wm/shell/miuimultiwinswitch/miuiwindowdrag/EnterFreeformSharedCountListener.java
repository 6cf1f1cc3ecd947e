/*
 * Writes the frames for one leash moving into freeform, taking the top-left position, scale and
 * alpha straight from its anim info. While the handler has a cover and a cover controller, the
 * cover follows at the same point with a scale rescaled from targetBounds to mTaskBounds, and both
 * corner radii are corrected for scale. On each end it first calls
 * MiuiMultiWinUtils.onEnterFreeformMode with the target bounds and final scale, then counts down a
 * caller-owned array instead of the handler's animCount field.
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
 * an int array shared with the transition's other listeners.
 */
class EnterFreeformSharedCountListener extends TransitionListener {
    /**
     * Caller-owned one-element counter; its starting value has to equal the number of listeners
     * built with it for the transition to finish.
     */
    final int[] animCount;
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    /**
     * Used only in onEnterFreeformMode, not in the frames.
     */
    final float finalFreeformScale;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final Rect targetBounds;

    public EnterFreeformSharedCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, float finalFreeformScale, int[] animCount, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.targetBounds = targetBounds;
        this.finalFreeformScale = finalFreeformScale;
        this.animCount = animCount;
        this.info = transitionInfo;
        this.finishCallback = finishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        if (this.leash != null && this.leash.isValid()) {
            SurfaceControl.Transaction t = this.handler.mTransactionPool.acquire();
            // Position is used as-is as the top-left; unlike the Centered listeners, no half-size
            // offset is subtracted.
            t.setPosition(this.leash, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY());
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // Rescaled from targetBounds to mTaskBounds because the cover is laid out at task
            // size. With scaleX 0.75, a target width of 800 and a task width of 1200, it is 0.75 *
            // 800 / 1200 = 0.5.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY(), coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                // Radius divided by scale so the scaled leash shows the anim info radius; for
                // example, 20 at scale 0.5 is set as 40.
                MiuiFrameworkExtras.setCornerRadius(t, this.leash, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            // Alpha is written whether or not a cover is present.
            t.setAlpha(this.leash, this.miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.handler.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Every listener's end makes this call, not only the last one's, so it runs once per
        // completion or cancel.
        MiuiMultiWinUtils.onEnterFreeformMode(this.handler.mContext, this.targetBounds, this.finalFreeformScale);
        // animCount is a one-element array, so every listener built with the same array
        // decrements one shared count. The last one finishes the transition with finishWct.
        this.animCount[0]--;
        if (this.animCount[0] == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel is treated as completion, so it also reports freeform mode and counts down.
        onComplete(toTag);
    }
}
