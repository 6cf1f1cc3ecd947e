package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;
import android.view.SurfaceControl;

/**
 * Animation frame listener that hands the captured transaction and the running animator to the
 * coordinator's onDividerFadeInUpdate on every update.
 */
public final class SoScDividerFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SoScStageCoordinator coordinator;
    public final SurfaceControl.Transaction transaction;

    public SoScDividerFadeInUpdateListener(SoScStageCoordinator coordinator, SurfaceControl.Transaction transaction) {
        this.coordinator = coordinator;
        this.transaction = transaction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.coordinator.onDividerFadeInUpdate(this.transaction, valueAnimator);
    }
}
