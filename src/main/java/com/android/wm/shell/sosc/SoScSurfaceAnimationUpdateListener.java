package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;
import android.view.SurfaceControl;

public final /* synthetic */ class SoScSurfaceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SurfaceControl.Transaction f$0;
    public final /* synthetic */ SurfaceControl f$1;
    public final /* synthetic */ Object f$2;

    /**
     * Id 0 form, where f$2 holds a second SurfaceControl.
     */
    public /* synthetic */ SoScSurfaceAnimationUpdateListener(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.kind = 0;
        this.f$0 = transaction;
        this.f$1 = surfaceControl;
        this.f$2 = surfaceControl2;
    }

    /**
     * Id 1 form, where f$2 holds the coordinator. The transaction, passed last, still lands in
     * f$0.
     */
    public /* synthetic */ SoScSurfaceAnimationUpdateListener(SoScStageCoordinator soScStageCoordinator, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        this.kind = 1;
        this.f$2 = soScStageCoordinator;
        this.f$1 = surfaceControl;
        this.f$0 = transaction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SurfaceControl.Transaction transaction = this.f$0;
        Object obj = this.f$2;
        SurfaceControl surfaceControl = this.f$1;
        // The cast of f$2 depends on which constructor set kind. Any id other than 0
        // assumes the coordinator.
        switch (this.kind) {
            case 0:
                SoScStageCoordinator.fadeSwapScreenshots(transaction, surfaceControl, (SurfaceControl) obj, valueAnimator);
                return;
            default:
                ((SoScStageCoordinator) obj).onMinimizeAnimationUpdate(surfaceControl, transaction, valueAnimator);
                return;
        }
    }
}
