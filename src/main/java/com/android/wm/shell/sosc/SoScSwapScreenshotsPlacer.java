package com.android.wm.shell.sosc;

import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.function.Consumer;

public final class SoScSwapScreenshotsPlacer implements Consumer {
    public final SoScStageCoordinator coordinator;
    public final SurfaceControl topLeft;
    public final SurfaceControl bottomRight;
    public final SurfaceControl.Transaction transaction;

    /**
     * The constructor order differs from the field order: the transaction comes in second but is
     * stored in the last field, transaction.
     */
    public SoScSwapScreenshotsPlacer(SoScStageCoordinator coordinator, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, SurfaceControl surfaceControl2) {
        this.coordinator = coordinator;
        this.topLeft = surfaceControl;
        this.bottomRight = surfaceControl2;
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Rect or the cast throws. The rect goes first, then the
        // transaction and the two screenshots.
        this.coordinator.placeSwapScreenshots((Rect) obj, this.transaction, this.topLeft, this.bottomRight);
    }
}
