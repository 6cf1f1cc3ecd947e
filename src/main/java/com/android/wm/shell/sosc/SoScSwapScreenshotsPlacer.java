package com.android.wm.shell.sosc;

import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.function.Consumer;

public final /* synthetic */ class SoScSwapScreenshotsPlacer implements Consumer {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ SurfaceControl f$1;
    public final /* synthetic */ SurfaceControl f$2;
    public final /* synthetic */ SurfaceControl.Transaction f$3;

    /**
     * The constructor order differs from the field order: the transaction comes in second but is
     * stored in f$3.
     */
    public /* synthetic */ SoScSwapScreenshotsPlacer(SoScStageCoordinator coordinator, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.coordinator = coordinator;
        this.f$1 = surfaceControl;
        this.f$2 = surfaceControl2;
        this.f$3 = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Rect or the cast throws. The rect goes first, then the
        // transaction and the two screenshots.
        this.coordinator.placeSwapScreenshots((Rect) obj, this.f$3, this.f$1, this.f$2);
    }
}
