/*
 * Writes the frames for one leash entering freeform and ties its end to other listeners through a
 * one-element array from the caller, not the handler's animCount field. Each frame applies
 * position, scale and alpha from the anim info to the leash. When the handler has a cover and a
 * controller, the cover moves to the same point with a scale rescaled from targetBounds to
 * mTaskBounds. Each end, by completion or cancel, first reports the freeform bounds and scale and
 * then counts down.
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
 * Animates one leash into freeform at targetBounds, with the cover following. Position is used
 * as the top-left, and completion counts down an int array shared with the other listeners. Its
 * code is the same as EnterFreeformSharedCountListener's.
 */
class EnterFreeformSharedCountCopyListener extends TransitionListener {
    /**
     * A one-element array shared by reference with the other listeners of the same transition;
     * only index 0 is used.
     */
    final int[] animCount;
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    /**
     * Handed to onEnterFreeformMode with targetBounds; the frame updates do not read it.
     */
    final float finalFreeformScale;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final Rect targetBounds;

    public EnterFreeformSharedCountCopyListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, float finalFreeformScale, int[] animCount, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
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
            // The anim info's position is the leash's top-left here; no half-size offset is taken
            // off.
            t.setPosition(this.leash, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY());
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover is laid out at mTaskBounds size, so the leash scale is mapped onto it.
            // With scaleY 0.5, a target height of 1600 and a task height of 2000, it is 0.5 * 1600
            // / 2000 = 0.4.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.miuiMultiWinAnimInfo.getPosX(), this.miuiMultiWinAnimInfo.getPosY(), coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                // Each radius is divided by its own surface's scale so both show the anim info
                // radius on screen. For example, 32 at leash scale 0.5 is set as 64.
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
        // Called before the decrement on every listener's end, so with three listeners sharing one
        // array it runs three times while finishTransition runs once.
        MiuiMultiWinUtils.onEnterFreeformMode(this.handler.mContext, this.targetBounds, this.finalFreeformScale);
        // The shared count reaches zero only after every listener given this array has completed
        // or been cancelled. Only then does the transition finish with finishWct.
        this.animCount[0]--;
        if (this.animCount[0] == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel goes through the same report and countdown, so a cancelled animation still counts
        // toward finishing.
        onComplete(toTag);
    }
}
