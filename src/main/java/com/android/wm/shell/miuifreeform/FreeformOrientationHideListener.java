/*
 * Runs the fade-out phase of a freeform task's orientation change and then computes the task's
 * bounds and scale for the new orientation. onUpdate only applies the animated alpha to the task's
 * leash. onCancel clears running animation type 10 and refreshes the landscape flag from the
 * current bounds. onComplete takes a size and initial scale from the stub and centres the new
 * window on the old window's visible centre. It clamps the result into the movable area, stores
 * the bounds and scale on the task info and tells the decoration view model. It then starts a
 * shell transition of type 1108 that carries the new bounds, the scale change and a surface
 * transaction. That transition's token is registered in the animation's pending map.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;

class FreeformOrientationHideListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public FreeformOrientationHideListener(
            MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo taskInfo) {
        this.animation = animation;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onCancel(Object obj) {
        // A cancel neither resets the animation type nor computes new bounds; it only updates the
        // state below.
        this.taskInfo.removeRunningAnimationType(10);
        Slog.d(
                "MiuiFreeformAnimation",
                "applyFreeformOrientationChangedHideAnimation miuiFreeformModeTaskInfo"
                        + this.taskInfo
                        + " onCancel: toTag: "
                        + obj);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        // The task counts as landscape only when its width is strictly greater than its height, so
        // a square task counts as portrait.
        miuiFreeformModeTaskInfo.setIsLandcapeFreeform(
                miuiFreeformModeTaskInfo.getBounds().width()
                        > this.taskInfo.getBounds().height());
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float folmeAlpha = this.taskInfo.getFolmeControl().getFolmeAlpha();
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation
                .mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(transaction, this.taskInfo.getState().mLeash, folmeAlpha)
                .defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }

    @Override
    public void onComplete(Object obj) {
        this.taskInfo.removeRunningAnimationType(10);
        StringBuilder sb =
                new StringBuilder(
                        "applyFreeformOrientationChangedHideAnimation  onComplete miuiFreeformModeTaskInfo: ");
        sb.append(this.taskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // The landscape flag read here is the one the orientation change has already set; it
        // chooses both the initial scale and the size below.
        boolean isLandcapeFreeform = this.taskInfo.isLandcapeFreeform();
        Rect bounds = this.taskInfo.getBounds();
        float freeformScale = this.taskInfo.getFreeformScale();
        int top = bounds.top;
        // half of the scaled height and width, rounded
        int halfScaledHeight = (int) (bounds.height() * freeformScale / 2.0f + 0.5f);
        int left = bounds.left;
        int halfScaledWidth = (int) (bounds.width() * freeformScale / 2.0f + 0.5f);
        float initScale =
                MiuiFreeformStub.getInstance()
                        .getOriFreeformScale(
                                this.animation.mContext,
                                isLandcapeFreeform,
                                this.taskInfo.isNormalFreeForm());
        int rotation = this.animation.mMiuiFreeformModeDisplayInfo.getRotation();
        // Rotations 1 and 3 are the 90- and 270-degree display rotations; the negated flag is
        // passed to the stub when sizing the window.
        boolean isHorizontalRotation = rotation == 1 || rotation == 3;
        RectF defaultFreeformSizeForShowingWithAspectRatio =
                MiuiFreeformStub.getInstance()
                        .getPossibleBounds(
                                this.animation.mContext,
                                !isHorizontalRotation,
                                isLandcapeFreeform,
                                this.taskInfo.getPackageName(),
                                this.taskInfo.isNormalFreeForm());
        // Casting truncates the float size from the stub to whole pixels.
        int width2 = (int) defaultFreeformSizeForShowingWithAspectRatio.width();
        int height2 = (int) defaultFreeformSizeForShowingWithAspectRatio.height();
        // keep the new bounds centred on the centre of the old scaled bounds
        int newLeft = (int) (halfScaledWidth + left - width2 * initScale / 2.0f + 0.5f);
        int newTop = (int) (top + halfScaledHeight - height2 * initScale / 2.0f + 0.5f);
        // width2, height2 and the new offsets are ints, so the added 0.5 is truncated away; the
        // rect is exactly width2 by height2.
        Rect rect = new Rect(newLeft, newTop, (int) (width2 + newLeft + 0.5f), (int) (height2 + newTop + 0.5f));
        Rect rect2 = new Rect(rect);
        // Clamping is done on a scaled copy, because the movable area must hold the visible size,
        // not the unscaled bounds.
        MiuiFreeformModeUtils.scaleBounds(rect2, initScale);
        Rect moveableBounds = this.animation.mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);
        // keep the scaled bounds inside the movable area
        int scaledLeft = rect2.left;
        int movableLeft = moveableBounds.left;
        if (scaledLeft < movableLeft) {
            rect2.offsetTo(movableLeft, rect2.top);
        }
        int scaledRight = rect2.right;
        int movableRight = moveableBounds.right;
        if (scaledRight > movableRight) {
            rect2.offsetTo(movableRight - rect2.width(), rect2.top);
        }
        int scaledBottom = rect2.bottom;
        int movableBottom = moveableBounds.bottom;
        if (scaledBottom > movableBottom) {
            rect2.offsetTo(rect2.left, movableBottom - rect2.height());
        }
        int scaledTop = rect2.top;
        int movableTop = moveableBounds.top;
        if (scaledTop < movableTop) {
            rect2.offsetTo(rect2.left, movableTop);
        }
        // The unscaled rect takes the clamped top-left, because the leash is positioned at its
        // top-left and scaled from there.
        rect.offsetTo(rect2.left, rect2.top);
        // The dp radius is converted to pixels and divided by initScale, the same scale applied to
        // this leash below.
        float applyDip2Px =
                MiuiFreeformModeUtils.applyDip2Px(
                                this.animation.mContext, this.taskInfo.getCornerRadius())
                        / initScale;
        // This transaction is not applied here; it is attached to the container transaction, so
        // the surface changes land together with the bounds change.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation
                .mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(transaction, this.taskInfo.getState().mLeash, 1.0f)
                .setPostion(transaction, this.taskInfo.getState().mLeash, rect.left, rect.top)
                .setWindowCrop(transaction, this.taskInfo.getState().mLeash, new Rect(0, 0, rect.width(), rect.height()))
                .setScaleXY(
                        transaction, this.taskInfo.getState().mLeash, initScale, initScale)
                .setCornerRadius(transaction, this.taskInfo.getState().mLeash, applyDip2Px)
                .defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        StringBuilder sb2 =
                new StringBuilder(
                        "applyFreeformOrientationChangedHideAnimation  onComplete setTo folmePosX: ");
        sb2.append(rect.left);
        sb2.append(" folmePosY: ");
        sb2.append(rect.top);
        sb2.append(" folmeScaleX: ");
        sb2.append(initScale);
        sb2.append(" folmeAlpha: 1.0");
        Slog.d("MiuiFreeformAnimation", sb2.toString());
        // Destination, bounds and scale are all set to the same result, so later phases start from
        // the committed state.
        this.taskInfo.setDestinationBounds(rect);
        this.taskInfo.setDestinationScaleX(initScale);
        this.taskInfo.setDestinationScaleY(initScale);
        this.taskInfo.setBounds(rect);
        this.taskInfo.setScale(initScale);
        this.animation.mWindowDecorationViewModel.onMiuiFreeformScaleChanged(
                this.taskInfo.getState().mTaskInfo.taskId, initScale);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setBounds(this.taskInfo.getState().mTaskInfo.token, rect);
        MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange =
                new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        infoChange.setMiuiFreeformScale(initScale);
        // The new scale travels in the same container transaction as the bounds, under the task's
        // token.
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, 
                this.taskInfo.getState().mTaskInfo.token, infoChange);
        windowContainerTransaction.setBoundsChangeTransaction(
                this.taskInfo.getState().mTaskInfo.token, transaction);
        // The type is reset only if it is still 10, leaving any newer animation type in place.
        if (this.taskInfo.getAnimationType() == 10) {
            this.taskInfo.setAnimationType(0);
        }
        ArrayMap<IBinder, MiuiFreeformModeAnimation.PendingTransition>
                mPendingTransitionTokens = this.animation.mPendingTransitionTokens;
        // The animation object is passed as the transition handler. The returned token is then
        // stored with type 1108 and this task, so the pending entry can be found by token for this
        // transition.
        IBinder startTransition =
                this.animation.mTransitions
                        .startTransition(1108, windowContainerTransaction, this.animation);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        mPendingTransitionTokens.put(
                startTransition, new MiuiFreeformModeAnimation.PendingTransition(1108, miuiFreeformModeTaskInfo));
    }
}
