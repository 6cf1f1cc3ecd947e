package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.view.SurfaceControl;

/**
 * Pairs a task's leash with its task info; timestamp starts at 0.
 */
public class MiuiFreeformModeTaskInfo$State {
    public SurfaceControl mLeash;
    public RunningTaskInfo mTaskInfo;
    public long timestamp = 0;
    /** Set while the window's outline animates. */
    public boolean mIsInStrokeAnimation;

    public MiuiFreeformModeTaskInfo$State() {
    }

    public RunningTaskInfo getTaskInfo() {
        return mTaskInfo;
    }

    /** How the task stands, for logs: visible, hidden or gone. */
    public String getStatus() {
        if (mTaskInfo == null || mLeash == null) {
            return "gone";
        }
        return mTaskInfo.isVisible ? "visible" : "hidden";
    }
}
