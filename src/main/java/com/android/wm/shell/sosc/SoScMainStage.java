package com.android.wm.shell.sosc;

import android.content.Context;
import android.view.SurfaceSession;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.split.SplitScreenConstants;

/** The main stage of SoSc: it is activated when a split starts and gives its tasks back on exit. */
class SoScMainStage extends SoScStageTaskListener {
    private boolean mIsActive = false;

    SoScMainStage(Context context, ShellTaskOrganizer taskOrganizer, int displayId,
            StageListenerCallbacks callbacks, SyncTransactionQueue syncQueue, SurfaceSession surfaceSession,
            IconProvider iconProvider) {
        super(context, taskOrganizer, displayId, callbacks, syncQueue, surfaceSession, iconProvider);
    }

    boolean isActive() {
        return mIsActive;
    }

    /** Activates the stage, taking the top fullscreen task in when asked. */
    void activate(WindowContainerTransaction wct, boolean includingTopTask) {
        if (mIsActive) {
            return;
        }
        if (includingTopTask && mRootTaskInfo != null) {
            reparentTopTask(wct);
        }
        mIsActive = true;
    }

    /** Moves every child back to the display, on top when toTop. */
    void deactivate(WindowContainerTransaction wct, boolean toTop) {
        if (!mIsActive) {
            return;
        }
        mIsActive = false;
        if (mRootTaskInfo == null) {
            return;
        }
        final WindowContainerToken rootToken = mRootTaskInfo.token;
        wct.reparentTasks(rootToken, null, SplitScreenConstants.CONTROLLED_WINDOWING_MODES_WHEN_ACTIVE,
                SplitScreenConstants.CONTROLLED_ACTIVITY_TYPES, toTop);
    }
}
