/*
 * Records, per stage, which task ids were added or removed. It reports the stages whose child
 * tasks were all removed with none added, by asking each stage's change entry.
 */
package com.android.wm.shell.sosc;

import android.util.ArrayMap;
import android.util.ArraySet;

class SoScStageCoordinator$StageChangeRecord {
    /**
     * One change entry per stage, created on that stage's first record.
     */
    private final ArrayMap<SoScStageTaskListener, SoScStageCoordinator$StageChangeRecord$StageChange> mChanges;
    /**
     * Flag for the coordinator; nothing here sets it after its initial false.
     */
    boolean mContainShowFullscreenChange = false;

    public SoScStageCoordinator$StageChangeRecord() {
        this.mChanges = new ArrayMap<>();
    }

    /**
     * Ids accumulate across calls into the same entry, and the same id can be recorded more than
     * once.
     */
    public void addRecord(SoScStageTaskListener stage, boolean added, int taskId) {
        SoScStageCoordinator$StageChangeRecord$StageChange val;
        if (!this.mChanges.containsKey(stage)) {
            val = new SoScStageCoordinator$StageChangeRecord$StageChange(stage);
            this.mChanges.put(stage, val);
        } else {
            val = this.mChanges.get(stage);
        }
        if (added) {
            val.mAddedTaskId.add(taskId);
        } else {
            val.mRemovedTaskId.add(taskId);
        }
    }

    /**
     * Returns a new set on each call; a stage with no records is never in it.
     */
    public ArraySet<SoScStageTaskListener> getShouldDismissedStage() {
        ArraySet<SoScStageTaskListener> dismissedStage = new ArraySet<>();
        for (int i = this.mChanges.size() - 1; i >= 0; i--) {
            SoScStageCoordinator$StageChangeRecord$StageChange change = this.mChanges.valueAt(i);
            if (change.shouldDismissStage()) {
                dismissedStage.add(change.mStageTaskListener);
            }
        }
        return dismissedStage;
    }
}
