package com.android.wm.shell.sosc;

import android.graphics.Rect;
import android.view.SurfaceControl.Transaction;

/**
 * Keeps the IME offset of the bottom side: while the IME shows, the right-or-bottom stage moves
 * up by mImeOffset; the offset is applied in the sync queue's transaction.
 */
class SoScImeOffsetAdjuster {
    final SoScStageCoordinator this$0;
    int mImeOffset;

    SoScImeOffsetAdjuster(SoScStageCoordinator coordinator) {
        this.this$0 = coordinator;
    }

    void applyImeOffset(Transaction t) {
        this.this$0.applyStageBounds(t);
        if (mImeOffset == 0 || this.this$0.mSplitLayout == null || this.this$0.isLandscape()) {
            return;
        }
        SoScStageTaskListener bottom = this.this$0.getSideStagePosition() == 1
                ? this.this$0.mSideStage : this.this$0.mMainStage;
        if (bottom.mRootLeash == null) {
            return;
        }
        Rect bounds = this.this$0.mSplitLayout.getBounds2();
        Rect root = this.this$0.mSplitLayout.getRootBounds();
        t.setPosition(bottom.mRootLeash, bounds.left - root.left, bounds.top - root.top - mImeOffset);
    }
}
