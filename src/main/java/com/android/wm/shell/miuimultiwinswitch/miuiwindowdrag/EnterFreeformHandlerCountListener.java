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
 * Animates one leash into freeform at val$targetBounds, with the cover following. It counts down
 * the handler's animCount on completion or cancel.
 */
class EnterFreeformHandlerCountListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ WindowContainerTransaction val$finishWct;
    final /* synthetic */ float val$finalFreeformScale;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ Rect val$targetBounds;

    public EnterFreeformHandlerCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, float finalFreeformScale, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.val$targetBounds = targetBounds;
        this.val$finalFreeformScale = finalFreeformScale;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
        this.val$finishWct = windowContainerTransaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Frames are skipped once the leash is null or released. The pooled transaction is
        // acquired only inside the check, so it is always returned.
        if (this.val$leash != null && this.val$leash.isValid()) {
            SurfaceControl.Transaction t = this.this$0.mTransactionPool.acquire();
            t.setPosition(this.val$leash, this.val$miuiMultiWinAnimInfo.getPosX(), this.val$miuiMultiWinAnimInfo.getPosY());
            t.setScale(this.val$leash, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover is laid out at mTaskBounds size, so its scale maps the target size back
            // onto it. Scale 0.8, target width 600 and task width 1200 give 0.8 * 600 / 1200 =
            // 0.4.
            float coverScaleX = (this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
            float coverScaleY = (this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
            // Cover and corner updates are skipped unless a cover was added and its controller
            // exists. Position, scale and alpha still apply.
            if (this.this$0.isAddedCover && this.this$0.mMiuiCoverLayerController != null) {
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.val$miuiMultiWinAnimInfo.getPosX(), this.val$miuiMultiWinAnimInfo.getPosY(), coverScaleX, coverScaleY, coverAlpha, this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.val$leash, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                // The cover radius uses the cover scale so its corners match the leash on screen.
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            t.setAlpha(this.val$leash, this.val$miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Runs on every completion or cancel, before the countdown, not only for the last
        // animation.
        MiuiMultiWinUtils.onEnterFreeformMode(this.this$0.mContext, this.val$targetBounds, this.val$finalFreeformScale);
        this.this$0.animCount--;
        // Only the listener that brings the shared count to zero finishes the transition with
        // val$finishWct.
        if (this.this$0.animCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction, this.val$finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        onComplete(toTag);
    }
}
