/*
 * Collects the task ids added to and removed from one stage during a batch of changes, and decides
 * whether that stage should be dismissed.
 */
package com.android.wm.shell.sosc;

import android.util.IntArray;

class SoScStageCoordinator$StageChangeRecord$StageChange {
    final IntArray mAddedTaskId = new IntArray();
    final SoScStageTaskListener mStageTaskListener;
    final IntArray mRemovedTaskId = new IntArray();

    public SoScStageCoordinator$StageChangeRecord$StageChange(SoScStageTaskListener stageTaskListener) {
        this.mStageTaskListener = stageTaskListener;
    }

    /**
     * Dismisses only when nothing was added and the removed ids the stage still contains equal its
     * child count. For example, with 2 children and both removed, 2 == 2 gives true, while any add
     * gives false. A duplicate removed id is counted twice, and a stage with 0 children and any
     * removal also gives true.
     */
    public boolean shouldDismissStage() {
        boolean shouldDismiss;
        if (this.mAddedTaskId.size() > 0) {
            shouldDismiss = false;
        } else if (this.mRemovedTaskId.size() == 0) {
            shouldDismiss = false;
        } else {
            int count = 0;
            int i = this.mRemovedTaskId.size() - 1;
            while (i >= 0) {
                if (this.mStageTaskListener.containsTask(this.mRemovedTaskId.get(i))) {
                    count++;
                }
                i--;
            }
            if (count == this.mStageTaskListener.getChildCount()) {
                return true;
            }
            shouldDismiss = false;
        }
        return shouldDismiss;
    }
}
