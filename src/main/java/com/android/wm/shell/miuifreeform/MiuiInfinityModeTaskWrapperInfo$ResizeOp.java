/*
 * Holds one resize request for a task: the task id, the target bounds, a scale and the window
 * container token. The resize queue builds these from a task's destination fields and compares
 * them with new destinations by size only.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.window.WindowContainerToken;

final class MiuiInfinityModeTaskWrapperInfo$ResizeOp {
    Rect bounds;
    float scale;
    int taskID;
    WindowContainerToken token;

    public MiuiInfinityModeTaskWrapperInfo$ResizeOp(int taskID, Rect bounds, float scale, WindowContainerToken token) {
        this.taskID = taskID;
        // The bounds are copied, so later changes to the caller's Rect don't change a queued or
        // in-flight op.
        this.bounds = new Rect(bounds);
        this.scale = scale;
        this.token = token;
    }

    // Compares only the size of the bounds, not their position.
    public boolean equals(Rect destination) {
        return this.bounds.width() == destination.width() && this.bounds.height() == destination.height();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResizeOp{taskID=");
        sb.append(this.taskID);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append('}');
        return sb.toString();
    }
}
