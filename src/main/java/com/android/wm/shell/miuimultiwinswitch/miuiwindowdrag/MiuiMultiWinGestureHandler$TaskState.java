/*
 * Holds the container token, the task info and the leash, each read once from a
 * TransitionInfo.Change in the constructor.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.app.ActivityManager;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;

class MiuiMultiWinGestureHandler$TaskState {
    ActivityManager.RunningTaskInfo mTaskInfo;
    SurfaceControl mTaskSurface;
    WindowContainerToken mToken;

    public MiuiMultiWinGestureHandler$TaskState(TransitionInfo.Change change) {
        this.mToken = change.getContainer();
        this.mTaskInfo = change.getTaskInfo();
        this.mTaskSurface = change.getLeash();
    }
}
