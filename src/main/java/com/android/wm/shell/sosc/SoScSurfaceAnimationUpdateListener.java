package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;
import android.view.SurfaceControl;

public final /* synthetic */ class SoScSurfaceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SurfaceControl.Transaction f$0;
    public final /* synthetic */ SurfaceControl f$1;
    public final /* synthetic */ Object f$2;

    /**
     * Id 0 form, where f$2 holds a second SurfaceControl.
     */
    public /* synthetic */ SoScSurfaceAnimationUpdateListener(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.$r8$classId = 0;
        this.f$0 = transaction;
        this.f$1 = surfaceControl;
        this.f$2 = surfaceControl2;
    }

    /**
     * Id 1 form, where f$2 holds the coordinator. The transaction, passed last, still lands in
     * f$0.
     */
    public /* synthetic */ SoScSurfaceAnimationUpdateListener(SoScStageCoordinator soScStageCoordinator, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        this.$r8$classId = 1;
        this.f$2 = soScStageCoordinator;
        this.f$1 = surfaceControl;
        this.f$0 = transaction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.$r8$classId;
        SurfaceControl.Transaction transaction = this.f$0;
        Object obj = this.f$2;
        SurfaceControl surfaceControl = this.f$1;
        // The cast of f$2 depends on which constructor set $r8$classId. Any id other than 0
        // assumes the coordinator.
        switch (i) {
            case 0:
                SoScStageCoordinator.fadeSwapScreenshots(transaction, surfaceControl, (SurfaceControl) obj, valueAnimator);
                return;
            default:
                ((SoScStageCoordinator) obj).onMinimizeAnimationUpdate(surfaceControl, transaction, valueAnimator);
                return;
        }
    }
}
