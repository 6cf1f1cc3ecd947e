package com.android.wm.shell.sosc;

import android.graphics.Rect;
import android.view.SurfaceControl.Transaction;

/**
 * Keeps the IME offset of the bottom side: while the IME shows, the right-or-bottom stage moves
 * up by mImeOffset; the offset is applied in the sync queue's transaction.
 */
class SoScImeOffsetAdjuster {
    final SoScStageCoordinator coordinator;
    int mImeOffset;

    SoScImeOffsetAdjuster(SoScStageCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    void applyImeOffset(Transaction t) {
        this.coordinator.applyStageBounds(t);
        if (mImeOffset == 0 || this.coordinator.mSplitLayout == null || this.coordinator.isLandscape()) {
            return;
        }
        SoScStageTaskListener bottom = this.coordinator.getSideStagePosition() == 1
                ? this.coordinator.mSideStage : this.coordinator.mMainStage;
        if (bottom.mRootLeash == null) {
            return;
        }
        Rect bounds = this.coordinator.mSplitLayout.getBounds2();
        Rect root = this.coordinator.mSplitLayout.getRootBounds();
        t.setPosition(bottom.mRootLeash, bounds.left - root.left, bounds.top - root.top - mImeOffset);
    }
}
