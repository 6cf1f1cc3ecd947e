package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.common.DisplayLayout;

import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.SyncTransactionQueue.TransactionRunnable;

/**
 * Transaction callback that holds one task info. When the queue runs it, the callback moves that
 * task's leash to the top-left of its display's portrait-area freeform bounds and shows it.
 */
public final class PortraitAreaShowRunnable implements SyncTransactionQueue.TransactionRunnable {
    public final MiuiFreeformModeTaskInfo taskInfo;

    public PortraitAreaShowRunnable(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.taskInfo = miuiFreeformModeTaskInfo;
    }

    @Override // com.android.wm.shell.common.SyncTransactionQueue.TransactionRunnable
    public final void runWithTransaction(SurfaceControl.Transaction transaction) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
            int displayId = miuiFreeformModeTaskInfo.getDisplayId();
            Rect figurePortraitAreaFreeformDisplayBounds = ((DisplayLayout) MiuiMultiDisplayUtils.getMiuiDisplayLayout(MiuiFreeformPoolManager.getInstance().mContext).getDisplay(displayId)).figurePortraitAreaFreeformDisplayBounds();
            transaction.setPosition(miuiFreeformModeTaskInfo.getState().mLeash, figurePortraitAreaFreeformDisplayBounds.left, figurePortraitAreaFreeformDisplayBounds.top);
            transaction.show(miuiFreeformModeTaskInfo.getState().mLeash);
    }
}
