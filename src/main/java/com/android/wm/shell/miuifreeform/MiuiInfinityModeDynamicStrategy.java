/*
 * Defines the policy hooks for tasks in infinity mode: it builds a wrapper info when a task
 * appears and updates policy when the task, freeform info, display layout or desktop mode changes.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;

import com.android.wm.shell.common.DisplayLayout;

public interface MiuiInfinityModeDynamicStrategy {
    MiuiInfinityModeTaskWrapperInfo generateTWIByTaskAppeared(MiuiInfinityModeTaskRepository.TaskState taskState);
    void policyUpdateByByTaskChanged(MiuiInfinityModeTaskWrapperInfo wrapperInfo,
                                           RunningTaskInfo updatedTaskInfo,
                                           int change);
    void policyUpdateByFreeformAddIfNeed(MiuiInfinityModeTaskWrapperInfo wrapperInfo,
                                         MiuiFreeformModeTaskInfo freeformTaskInfo);
    void policyUpdateByDisplayChanged(DisplayLayout displayLayout);
    void policyUpdateByDesktopModeChanged(boolean inDeskTopMode,
                                           MiuiInfinityModeTaskWrapperInfo wrapperInfo);
    void policyUpdateIfNeed(int change, MiuiInfinityModeTaskWrapperInfo wrapperInfo,
            MiuiFreeformModeTaskInfo freeformTaskInfo);
    void policyUpdateByOtherIfNeed(int change, 
            MiuiInfinityModeTaskWrapperInfo wrapperInfo, RunningTaskInfo runningTaskInfo);

    /**
     * The default does nothing, so implementations that have no size levels can ignore it.
     */
    default void forceUpdateSizeLevel(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {}
}
