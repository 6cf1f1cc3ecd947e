/*
 * Pairs a running task's info with a SurfaceControl leash; both are set once in the constructor
 * and exposed only through getters.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.app.ActivityManager;
import android.view.SurfaceControl;

public class DragTaskInfo {
    private SurfaceControl mLeash;
    private ActivityManager.RunningTaskInfo mTaskInfo;

    public DragTaskInfo(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        mTaskInfo = taskInfo;
        mLeash = leash;
    }

    public SurfaceControl getLeash() {
        return mLeash;
    }

    public ActivityManager.RunningTaskInfo getTaskInfo() {
        return mTaskInfo;
    }

    @Override
    public String toString() {
        // Leash validity is queried only when the leash is non-null. Of the task info, only taskId
        // and topActivity are printed, or "mTaskInfo=null" when it is absent.
        StringBuilder sb = new StringBuilder("DragTaskInfo{");
        sb.append("mLeash=" + mLeash);

        if (mLeash != null) {
            sb.append(", mLeash.isValid=" + mLeash.isValid());
        }
        if (mTaskInfo == null) {
            sb.append(", mTaskInfo=null");
        } else {
            sb.append(", mTaskInfo.taskId=" + mTaskInfo.taskId);
            sb.append(", mTaskInfo.topActivity=" + mTaskInfo.topActivity);
        }
        sb.append('}');
        return sb.toString();
    }
}
