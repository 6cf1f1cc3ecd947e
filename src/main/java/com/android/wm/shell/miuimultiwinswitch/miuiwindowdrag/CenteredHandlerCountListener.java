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
 * Moves a leash from a center position sized by val$targetBounds, with the cover following. It
 * sets no alpha and counts down the handler's animCount field.
 */
class CenteredHandlerCountListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ Rect val$targetBounds;

    public CenteredHandlerCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction) {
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
            // Center to top-left: posY 800, scaleY 0.5 and target height 1200 give 800 - 300 =
            // 500.
            float adjustedX = this.val$miuiMultiWinAnimInfo.getPosX() - ((this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / 2.0f);
            float adjustedY = this.val$miuiMultiWinAnimInfo.getPosY() - ((this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / 2.0f);
            t.setPosition(this.val$leash, adjustedX, adjustedY);
            t.setScale(this.val$leash, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover scale maps the mTaskBounds-sized cover onto the scaled target: 0.5 * 1000
            // / 1250 = 0.4.
            float coverScaleX = (this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
            float coverScaleY = (this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
            if (this.this$0.isAddedCover && this.this$0.mMiuiCoverLayerController != null) {
                // The cover uses the leash's top-left, not the center.
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.val$leash, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // The handler's animCount is shared with its other listeners. Only the one reaching zero
        // finishes the transition, without a WindowContainerTransaction.
        this.this$0.animCount--;
        if (this.this$0.animCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down too, so a cancelled animation cannot keep the transition from
        // finishing.
        onComplete(toTag);
    }
}
