/*
 * Writes the frames for one leash whose animation is one of several tied to a single transition
 * through an int array passed in by the caller. Each frame turns the anim info's center into a
 * top-left using targetBounds and scales the leash. While the handler reports a cover, it also
 * aligns the cover layer and both corner radii. Each array is its own counter, apart from the
 * handler's animCount field, so the caller sets its value before the listeners start.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Moves a leash from a center position sized by targetBounds, with the cover following. It
 * counts down an int array shared with the transition's other listeners, sets no alpha and does
 * not enter freeform.
 */
class CenteredSharedCountListener extends TransitionListener {
    /**
     * A one-element array; only index 0 is read or written.
     */
    final int[] animCount;
    final MiuiMultiWinGestureHandler handler;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    /**
     * Passed to finishTransition only by the listener that ends the count.
     */
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;
    final MiuiMultiWinAnimInfo miuiMultiWinAnimInfo;
    final Rect targetBounds;

    public CenteredSharedCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, int[] animCount, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.handler = handler;
        this.leash = surfaceControl;
        this.miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.targetBounds = targetBounds;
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
            // Center to top-left: with posX 300, scaleX 0.5 and a width of 400, the left edge is
            // 300 - 0.5 * 400 / 2 = 200.
            float adjustedX = this.miuiMultiWinAnimInfo.getPosX() - ((this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / 2.0f);
            float adjustedY = this.miuiMultiWinAnimInfo.getPosY() - ((this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / 2.0f);
            t.setPosition(this.leash, adjustedX, adjustedY);
            t.setScale(this.leash, this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover is placed at the same top-left as the leash, but its scale is rescaled to
            // mTaskBounds. With scaleX 0.5, a target width of 400 and a task width of 800, it is
            // 0.5 * 400 / 800 = 0.25.
            float coverScaleX = (this.miuiMultiWinAnimInfo.getScaleX() * ((float) this.targetBounds.width())) / ((float) this.handler.mTaskBounds.width());
            float coverScaleY = (this.miuiMultiWinAnimInfo.getScaleY() * ((float) this.targetBounds.height())) / ((float) this.handler.mTaskBounds.height());
            // Both a set flag and a controller are needed. Otherwise only the cover and radius
            // updates are skipped and the leash still moves.
            if (this.handler.isAddedCover && this.handler.mMiuiCoverLayerController != null) {
                this.handler.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.handler.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.leash, this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleX(), this.miuiMultiWinAnimInfo.getCornerRadius() / this.miuiMultiWinAnimInfo.getScaleY());
                this.handler.mMiuiCoverLayerController.setCornerRadius(t, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            t.apply();
            // Released after apply so a later frame's acquire can reuse it.
            this.handler.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // animCount is a one-element array shared by reference. Only the listener that brings
        // it to zero finishes the transition with finishWct.
        this.animCount[0]--;
        if (this.animCount[0] == 0) {
            this.handler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down too, so a cancelled animation does not keep the transition from
        // finishing once the others end.
        onComplete(toTag);
    }
}
