/*
 * Animates a dragged task's surface toward a destination and, when the animation finishes as type
 * 1, either settles the task there or sends it to fullscreen. Each frame moves and scales the
 * leash from the task's Folme control and records the animated bounds and scale on the task info.
 * On completion, a destination top at or above zero keeps the freeform window and commits its new
 * bounds together with the final surface state. A negative top instead requests the fullscreen
 * change, records an exit tracking event, starts the exit shell transition and hides the leash.
 * Both cancel and complete remove 1 from the running animation types.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

class TranslateAnimationListener extends TransitionListener {
    /**
     * Shared animation object providing the surface helper, the organizer, the context and the
     * exit shell transition.
     */
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public TranslateAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onCancel(Object toTag) {
        // A cancel only drops the running type and logs; the animation type, the bounds and the
        // animating values are left as they are.
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(1);
        StringBuilder sb = new StringBuilder();
        sb.append(" applyTranslateAnimation up onCancel: toTag: ");
        sb.append(toTag);
        sb.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
    }

    @Override
    public void onComplete(Object toTag) {
        // Removed before the type check, so the running type is dropped even when nothing else is
        // done.
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(1);
        StringBuilder sb = new StringBuilder();
        sb.append("applyTranslateAnimation up onComplete: miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        sb.append(" animationType:");
        sb.append(this.miuiFreeformModeTaskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // Any type other than 1 leaves the task untouched beyond the log and the running-type
        // removal.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 1) {
            // A top of exactly 0 still takes the settle branch; only a negative destination top
            // leads to the fullscreen path.
            if (this.miuiFreeformModeTaskInfo.getDestinationBounds().top >= 0) {
                SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
                float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
                float width = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
                float height = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
                // defAnimationBufferCache is staged in the same transaction, which is not applied
                // here but travels with the bounds change below.
                this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, width, height).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
                // Only the destination's top-left is used, not its size: offsetTo moves the copied
                // rect, so bounds (0, 0, 400, 600) with a destination corner (50, 120) give (50,
                // 120, 450, 720).
                Rect bounds = new Rect(this.miuiFreeformModeTaskInfo.getBounds());
                bounds.offsetTo(this.miuiFreeformModeTaskInfo.getDestinationBounds().left, this.miuiFreeformModeTaskInfo.getDestinationBounds().top);
                this.miuiFreeformModeTaskInfo.setBounds(bounds);
                WindowContainerTransaction wct = new WindowContainerTransaction();
                wct.setBounds(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, bounds);
                wct.setBoundsChangeTransaction(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
                this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
                // Resets the per-frame values that onUpdate set: empty animating bounds and -1 for
                // both animating scales.
                this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                this.miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
                this.miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
            } else {
                // The fullscreen request is sent as a freeform info change on the task's token,
                // through the same organizer used for bounds changes.
                MiuiFreeFormManager.MiuiFreeFormInfoChange change = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                WindowContainerTransaction wct2 = new WindowContainerTransaction();
                change.miniFreeformToFullscreenByBottomCaption();
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct2, this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, change);
                this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct2);
                // Tracking data is loaded from the task info and given the animation's context and
                // a fixed quit-way label before the exit event is sent.
                MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = MiuiFreeFormTrackStub.loadFrom(this.miuiFreeformModeTaskInfo);
                freeFormTrackObj.context = this.animation.mContext;
                freeFormTrackObj.quitWay = "其他";
                MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(freeFormTrackObj);
                // The exit transition is started before the alpha transaction below is applied.
                this.animation.startExitFreeformShellTransition(this.miuiFreeformModeTaskInfo);
                SurfaceControl.Transaction hideTransaction = new SurfaceControl.Transaction();
                // Alpha 0 hides the leash at once, applied in its own transaction rather than
                // through the organizer.
                this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(hideTransaction, this.miuiFreeformModeTaskInfo.getState().mLeash, 0.0f);
                hideTransaction.apply();
            }
            // Reached from both branches, so a handled type 1 is always cleared to 0.
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection collection) {
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float width = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float height = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
        // The animating bounds use the unscaled stored size with the animated corner truncated to
        // ints; the scale is recorded separately below.
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (bounds.width() + x), (int) (bounds.height() + y)));
        this.miuiFreeformModeTaskInfo.setAnimatingscaleX(width);
        this.miuiFreeformModeTaskInfo.setAnimatingscaleY(height);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Each frame's transaction is applied at once, outside any window container transaction,
        // and keeps the buffer-cache setting in step with the scale.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, width, height).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        transaction.apply();
    }
}
