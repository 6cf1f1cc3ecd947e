/*
 * Runs one refresh job chosen by type, casting target to whatever posted it. Type 0 expects a
 * MiuiBubbleStateReceiver and drops bubbles that have lost their freeform task. Type 1 expects a
 * MiuiBubbleSettingsObserver and re-lays out the bubbles in region. Any other type also expects an
 * observer: it updates the positioner first, then does the same relayout.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.UpdateBubblesInRegionRunnable;

import java.util.ArrayList;

public final class MiuiBubbleRefreshRunnable implements Runnable {
    /**
     * Must match target's class, since each case casts target unconditionally.
     */
    public final int type;
    public final Object target;

    public MiuiBubbleRefreshRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Drops bubbles whose freeform task is gone. A copy is walked, since each removal
                // changes the live list.
                MiuiBubbleController miuiBubbleController = ((MiuiBubbleStateReceiver) obj).controller;
                for (MiuiBubble miuiBubble : new ArrayList<>(miuiBubbleController.mBubbleData.getBubbles())) {
                    if (!miuiBubbleController.mPinHandler.hasFreeFormTaskInfo(miuiBubble.bubbleEntry.key)) {
                        // The controller re-checks that the key is still in the stack before
                        // dismissing.
                        miuiBubbleController.removeBubble(miuiBubble.bubbleEntry.key, 3);
                    }
                }
                return;
            case 1:
                MiuiBubbleStackView miuiBubbleStackView2 = ((MiuiBubbleSettingsObserver) obj).controller.mStackView;
                if (miuiBubbleStackView2 != null) {
                    // Posted to the stack view's handler; skipped when no stack view exists yet.
                    miuiBubbleStackView2.mHandler.post(new UpdateBubblesInRegionRunnable(miuiBubbleStackView2, 0));
                    return;
                }
                return;
            default:
                MiuiBubbleSettingsObserver observer = (MiuiBubbleSettingsObserver) obj;
                // The positioner is refreshed before the relayout is posted, so the relayout sees
                // the new bounds.
                observer.controller.mBubblePositioner.update();
                MiuiBubbleStackView miuiBubbleStackView3 = observer.controller.mStackView;
                if (miuiBubbleStackView3 != null) {
                    miuiBubbleStackView3.mHandler.post(new UpdateBubblesInRegionRunnable(miuiBubbleStackView3, 0));
                    return;
                }
                return;
        }
    }
}
