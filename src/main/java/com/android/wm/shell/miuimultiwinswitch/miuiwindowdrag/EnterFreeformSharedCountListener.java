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
 * an int array shared with the transition's other listeners.
 */
class EnterFreeformSharedCountListener extends TransitionListener {
    final /* synthetic */ int[] val$animCount;
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ WindowContainerTransaction val$finishWct;
    final /* synthetic */ float val$finalFreeformScale;
    final /* synthetic */ TransitionInfo val$info;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiMultiWinAnimInfo val$miuiMultiWinAnimInfo;
    final /* synthetic */ Rect val$targetBounds;

    public EnterFreeformSharedCountListener(MiuiMultiWinGestureHandler handler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect targetBounds, float finalFreeformScale, int[] animCount, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        this.this$0 = handler;
        this.val$leash = surfaceControl;
        this.val$miuiMultiWinAnimInfo = miuiMultiWinAnimInfo;
        this.val$targetBounds = targetBounds;
        this.val$finalFreeformScale = finalFreeformScale;
        this.val$animCount = animCount;
        this.val$info = transitionInfo;
        this.val$finishCallback = finishCallback;
        this.val$finishTransaction = transaction;
        this.val$finishWct = windowContainerTransaction;
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Frames stop once the leash is null or released. The pooled transaction is taken only
        // inside the check.
        if (this.val$leash != null && this.val$leash.isValid()) {
            SurfaceControl.Transaction t = this.this$0.mTransactionPool.acquire();
            t.setPosition(this.val$leash, this.val$miuiMultiWinAnimInfo.getPosX(), this.val$miuiMultiWinAnimInfo.getPosY());
            t.setScale(this.val$leash, this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getScaleY());
            float coverAlpha = this.val$miuiMultiWinAnimInfo.getCoverLayerAlpha();
            // The cover scale maps the mTaskBounds-sized cover onto the scaled target: scaleY 0.8,
            // target height 1000 and task height 2000 give 0.4.
            float coverScaleX = (this.val$miuiMultiWinAnimInfo.getScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
            float coverScaleY = (this.val$miuiMultiWinAnimInfo.getScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
            // Without an added cover and a controller, only the leash moves, and its corners keep
            // the last radius set.
            if (this.this$0.isAddedCover && this.this$0.mMiuiCoverLayerController != null) {
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(t, this.val$miuiMultiWinAnimInfo.getPosX(), this.val$miuiMultiWinAnimInfo.getPosY(), coverScaleX, coverScaleY, coverAlpha, this.this$0.mTaskBounds);
                MiuiFrameworkExtras.setCornerRadius(t, this.val$leash, this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleX(), this.val$miuiMultiWinAnimInfo.getCornerRadius() / this.val$miuiMultiWinAnimInfo.getScaleY());
                this.this$0.mMiuiCoverLayerController.setCornerRadius(t, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleX, this.val$miuiMultiWinAnimInfo.getCornerRadius() / coverScaleY);
            }
            // Alpha is written every frame whether or not a cover exists.
            t.setAlpha(this.val$leash, this.val$miuiMultiWinAnimInfo.getLeashAlpha());
            t.apply();
            this.this$0.mTransactionPool.release(t);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        // Called on each completion or cancel, before the countdown.
        MiuiMultiWinUtils.onEnterFreeformMode(this.this$0.mContext, this.val$targetBounds, this.val$finalFreeformScale);
        // val$animCount is a one-element array, so every listener built with the same array
        // decrements one shared count. The last one finishes the transition with val$finishWct.
        this.val$animCount[0]--;
        if (this.val$animCount[0] == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction, this.val$finishWct);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel counts down like completion, so cancelling cannot leave the count above zero.
        onComplete(toTag);
    }
}
