package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.content.Context;
import android.view.SurfaceSession;
import android.window.WindowContainerTransaction;

import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.split.SplitScreenConstants;

/** The side stage of SoSc: the stage a task is added to beside the main one. */
class SoScSideStage extends SoScStageTaskListener {
    private boolean mIsActive = false;

    SoScSideStage(Context context, ShellTaskOrganizer taskOrganizer, int displayId,
            StageListenerCallbacks callbacks, SyncTransactionQueue syncQueue, SurfaceSession surfaceSession,
            IconProvider iconProvider) {
        super(context, taskOrganizer, displayId, callbacks, syncQueue, surfaceSession, iconProvider);
    }

    boolean isActive() {
        return mIsActive;
    }

    void activate() {
        mIsActive = true;
    }

    void deactivate() {
        mIsActive = false;
    }

    /** Moves every child back to the display; returns false when there was none. */
    boolean removeAllTasks(WindowContainerTransaction wct, boolean toTop) {
        if (mChildrenTaskInfo.size() == 0 || mRootTaskInfo == null) {
            return false;
        }
        wct.reparentTasks(mRootTaskInfo.token, null, SplitScreenConstants.CONTROLLED_WINDOWING_MODES_WHEN_ACTIVE,
                SplitScreenConstants.CONTROLLED_ACTIVITY_TYPES, toTop);
        return true;
    }

    /** Moves one child back to the display; returns false when it is not in this stage. */
    boolean removeTask(int taskId, WindowContainerTransaction wct) {
        final ActivityManager.RunningTaskInfo task = mChildrenTaskInfo.get(taskId);
        if (task == null) {
            return false;
        }
        wct.reparent(task.token, null, false);
        return true;
    }
}
