/*
 * Finishes the animation that minimizes the split root task. A cancel sets a flag on the
 * coordinator. On an uncancelled end, the root task's minimized touch region is set through the
 * task organizer, and input consumer registration is posted to the main executor. Either way, the
 * coordinator's animator reference and cancel flag are reset, and the minimize boost is ended.
 */
package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.util.Slog;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.split.SplitUtilsStub;

class SoScMinimizeAnimatorListener extends AnimatorListenerAdapter {
    final SoScStageCoordinator coordinator;
    /**
     * Touch region for the minimized root task, applied only when the animation ends without a
     * cancel.
     */
    final Rect minimizedTouchRegion;

    // Entry point used by SoScMainThreadRunnable.
    public static void callRegisterInputConsumerIfMinimized(SoScMinimizeAnimatorListener listener) {
        listener.registerInputConsumerIfMinimized();
    }

    public SoScMinimizeAnimatorListener(SoScStageCoordinator coordinator, Rect minimizedTouchRegion) {
        this.coordinator = coordinator;
        this.minimizedTouchRegion = minimizedTouchRegion;
    }

    /**
     * State is checked again when the posted runnable runs, because it can change between posting
     * from onAnimationEnd and running on the executor.
     */
    private void registerInputConsumerIfMinimized() {
        if (this.coordinator.isInSoScSingleMode() && this.coordinator.mMinimized) {
            this.coordinator.registerInputConsumer();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag is what makes the
        // end handler skip the touch region.
        this.coordinator.mSetMinimizedAnimatorIsCancel = true;
        Slog.d(SoScStageCoordinator.TAG, "onAnimationCancel  mSetMinimizedAnimatorIsCancel:" + this.coordinator.mSetMinimizedAnimatorIsCancel);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Slog.d(SoScStageCoordinator.TAG, "onAnimationEnd  mSetMinimizedAnimatorIsCancel:" + this.coordinator.mSetMinimizedAnimatorIsCancel);
        if (!this.coordinator.mSetMinimizedAnimatorIsCancel) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            MiuiFrameworkExtras.setMinimizedTouchRegion(wct, this.coordinator.mRootTaskInfo.token, this.minimizedTouchRegion);
            this.coordinator.mTaskOrganizer.applyTransaction(wct);
            this.coordinator.mMainExecutor.execute(new SoScMainThreadRunnable(2, this));
        }
        this.coordinator.mSetMinimizedAnimator = null;
        // The flag is reset after every end so the next minimize animation starts uncancelled; the
        // boost ends on both paths.
        this.coordinator.mSetMinimizedAnimatorIsCancel = false;
        SplitUtilsStub.getInstance().endBoost("SPLITSCREEN_ACTION_MINIMIZED");
    }
}
