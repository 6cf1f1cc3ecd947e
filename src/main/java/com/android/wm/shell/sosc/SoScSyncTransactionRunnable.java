package com.android.wm.shell.sosc;

import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;

/**
 * Runs one of fourteen handlers with the queued transaction. The kind picks the handler, and
 * target must be of the type that id expects.
 */
public final class SoScSyncTransactionRunnable implements SyncTransactionQueue.TransactionRunnable {
    public final int kind;
    public final Object target;

    public SoScSyncTransactionRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void runWithTransaction(SurfaceControl.Transaction transaction) {
        Object obj = this.target;
        // Ids 0 to 12 treat target as the coordinator. Any other id treats it as
        // SoScImeOffsetAdjuster, so a mismatched id and object pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((SoScStageCoordinator) obj).applyStageBounds(transaction);
                return;
            case 1:
                ((SoScStageCoordinator) obj).hideDivider(transaction);
                return;
            case 2:
                ((SoScStageCoordinator) obj).showDivider(transaction);
                return;
            case 3:
                ((SoScStageCoordinator) obj).resetRootPosition(transaction);
                return;
            case 4:
                ((SoScStageCoordinator) obj).offsetRootToMinimizedPoint(transaction);
                return;
            case 5:
                ((SoScStageCoordinator) obj).showStageRoots(transaction);
                return;
            case 6:
                ((SoScStageCoordinator) obj).hideStageRoots(transaction);
                return;
            case 7:
                ((SoScStageCoordinator) obj).updateChildSurfaces(transaction);
                return;
            case 8:
                ((SoScStageCoordinator) obj).hideDimLayers(transaction);
                return;
            case 9:
                ((SoScStageCoordinator) obj).resetSplitLayoutForIme(transaction);
                return;
            case 10:
                ((SoScStageCoordinator) obj).raiseDivider(transaction);
                return;
            case 11:
                ((SoScStageCoordinator) obj).releaseDivider(transaction);
                return;
            case 12:
                ((SoScStageCoordinator) obj).showRootTask(transaction);
                return;
            // The default catches every id above 12, and negative ones too, so a new coordinator
            // handler needs its own case before it.
            default:
                ((SoScImeOffsetAdjuster) obj).applyImeOffset(transaction);
                return;
        }
    }
}
