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
 * Moves a leash from a center position sized by val$targetBounds, with the cover following. It
 * counts down an int array shared with the transition's other listeners, sets no alpha and does
 * not enter freeform.
 */
class CenteredSharedCountListener extends TransitionListener {
    final /* synthetic */ int[] val$animCount;
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ WindowContainerTransaction val$finishWct;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ Rect val$targetBounds;

    public CenteredSharedCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, int[] animCount, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.val$targetBounds = targetBounds;
        this.val$animCount = animCount;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
        this.val$finishWct = windowContainerTransaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        if (this.val$leash != null && this.val$leash.isValid()) {
            SurfaceControl.Transaction t = this.this$0.mTransactionPool.acquire();
            // Center to top-left: posX 540, scaleX 0.6 and target width 900 give 540 - 270 = 270.
            float adjustedX = this.val$miuiMultiWinAnimInfo.getPosX() - ((this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / 2.0f);
            float adjustedY = this.val$miuiMultiWinAnimInfo.getPosY() - ((this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / 2.0f);
            t.setPosition(this.val$leash, adjustedX, adjustedY);
            t.setScale(this.val$leash, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover scale maps the mTaskBounds-sized cover onto the scaled target: 0.6 * 900 /
            // 1080 = 0.5.
            float coverScaleX = (this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
            float coverScaleY = (this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
            // Without an added cover and a controller, only position and scale change.
            if (this.this$0.isAddedCover && this.this$0.mMiuiCoverLayerController != null) {
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, adjustedX, adjustedY, coverScaleX, coverScaleY, coverAlpha, this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.val$leash, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            // The pooled transaction is applied before release, so its writes reach the surfaces
            // before reuse.
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // val$animCount is a one-element array shared by reference. Only the listener that brings
        // it to zero finishes the transition with val$finishWct.
        this.val$animCount[0]--;
        if (this.val$animCount[0] == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction, this.val$finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down too, so a cancelled animation cannot hold the transition open.
        onComplete(toTag);
    }
}
