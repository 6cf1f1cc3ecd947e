package com.android.wm.shell.miuifreeform;

/**
 * Pairs a transition type with its task, stored in mPendingTransitionTokens under the transition
 * token.
 */
class MiuiFreeformModeAnimation$PendingTransition {
    private MiuiFreeformModeTaskInfo taskInfo;
    private int type;

    public MiuiFreeformModeAnimation$PendingTransition(
            int type, MiuiFreeformModeTaskInfo taskInfo) {
        this.type = type;
        this.taskInfo = taskInfo;
    }
}
