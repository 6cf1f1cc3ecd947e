/*
 * Holds the parameters of a pending split request: up to two task ids or start intents, and the
 * position to activate. Each constructor fills a different mix and leaves the rest at their
 * defaults. The coordinator reference is kept but not read here.
 */
package com.android.wm.shell.sosc;

import android.content.Intent;

class SoScStageCoordinator$SplitRequest {
    int mActivatePosition;
    int mActivateTaskId;
    int mActivateTaskId2;
    final SoScStageCoordinator coordinator;
    Intent mStartIntent = null;
    Intent mStartIntent2 = null;

    /**
     * Two existing tasks; both intents stay null.
     */
    public SoScStageCoordinator$SplitRequest(SoScStageCoordinator coordinator, int taskId, int taskId2, int activatePosition) {
        this.coordinator = coordinator;
        this.mActivateTaskId = taskId;
        this.mActivateTaskId2 = taskId2;
        this.mActivatePosition = activatePosition;
    }

    /**
     * One task plus one intent; mActivateTaskId2 stays 0 and mStartIntent2 stays null.
     */
    public SoScStageCoordinator$SplitRequest(SoScStageCoordinator coordinator, int taskId, Intent startIntent, int activatePosition) {
        this.coordinator = coordinator;
        this.mActivateTaskId = taskId;
        this.mStartIntent = startIntent;
        this.mActivatePosition = activatePosition;
    }

    /**
     * Intent only; both task ids stay 0 and mStartIntent2 stays null.
     */
    public SoScStageCoordinator$SplitRequest(SoScStageCoordinator coordinator, Intent startIntent, int activatePosition) {
        this.coordinator = coordinator;
        this.mStartIntent = startIntent;
        this.mActivatePosition = activatePosition;
    }

    /**
     * Two intents; both task ids stay 0.
     */
    public SoScStageCoordinator$SplitRequest(SoScStageCoordinator coordinator, Intent startIntent, Intent startIntent2, int activatePosition) {
        this.coordinator = coordinator;
        this.mStartIntent = startIntent;
        this.mStartIntent2 = startIntent2;
        this.mActivatePosition = activatePosition;
    }
}
