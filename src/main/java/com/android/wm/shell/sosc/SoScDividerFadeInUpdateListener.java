package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;
import android.view.SurfaceControl;

/**
 * Animation frame listener that hands the coordinator, the captured transaction and the running
 * animator to a static handler on every update.
 */
public final /* synthetic */ class SoScDividerFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ SoScStageCoordinator f$0;
    public final /* synthetic */ SurfaceControl.Transaction f$1;

    public /* synthetic */ SoScDividerFadeInUpdateListener(SoScStageCoordinator soScStageCoordinator, SurfaceControl.Transaction transaction) {
        this.f$0 = soScStageCoordinator;
        this.f$1 = transaction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.f$0.onDividerFadeInUpdate(this.f$1, valueAnimator);
    }
}
