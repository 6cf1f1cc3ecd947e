package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;
import android.view.SurfaceControl;

public final class SoScSurfaceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SurfaceControl.Transaction transaction;
    public final SurfaceControl surface;
    public final Object bottomRightOrCoordinator;

    /**
     * Id 0 form, where bottomRightOrCoordinator holds a second SurfaceControl.
     */
    public SoScSurfaceAnimationUpdateListener(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.kind = 0;
        this.transaction = transaction;
        this.surface = surfaceControl;
        this.bottomRightOrCoordinator = surfaceControl2;
    }

    /**
     * Id 1 form, where bottomRightOrCoordinator holds the coordinator. The transaction, passed last,
     * still lands in the transaction field.
     */
    public SoScSurfaceAnimationUpdateListener(SoScStageCoordinator soScStageCoordinator, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        this.kind = 1;
        this.bottomRightOrCoordinator = soScStageCoordinator;
        this.surface = surfaceControl;
        this.transaction = transaction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SurfaceControl.Transaction transaction = this.transaction;
        Object obj = this.bottomRightOrCoordinator;
        SurfaceControl surfaceControl = this.surface;
        // The cast of bottomRightOrCoordinator depends on which constructor set kind. Any id other than 0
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
