/*
 * Declares the set of window-mode transitions that decoration code can request from an
 * implementer. Every method returns void and takes a WindowContainerTransaction that the caller
 * has already filled in. The implementer starts the transition from that transaction, and no
 * result is sent back. Task arguments name the window being acted on (windowTask or taskInfo) and,
 * for two-task moves, the other task involved (selectedTask).
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;

public interface TaskTransitionStarter {
    void startCloseTaskFromFullSplitTransition(WindowContainerTransaction wct);

    void startCloseTaskFromSplitTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    /**
     * The meaning of position is set by the implementer, since this interface passes it through as
     * a plain int.
     */
    void startFreeformFillSplit(ActivityManager.RunningTaskInfo selectedTask, int position, WindowContainerTransaction wct);

    /**
     * This variant takes both the moving window and the task it replaces, plus the same kind of
     * position int as startFreeformFillSplit.
     */
    void startFreeformReplaceSplit(ActivityManager.RunningTaskInfo windowTask, ActivityManager.RunningTaskInfo selectedTask, int position, WindowContainerTransaction wct);

    void startFreeformSqueeSplit(ActivityManager.RunningTaskInfo windowTask, ActivityManager.RunningTaskInfo selectedTask, WindowContainerTransaction wct);

    void startFreeformToFullTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    void startFreeformToSingleOpenTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    void startFreeformToSplitTransition(ActivityManager.RunningTaskInfo windowTask, ActivityManager.RunningTaskInfo selectedTask, WindowContainerTransaction wct);

    void startFullToFreeformTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    void startFullToSplitTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    void startMinimizedModeTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct);

    /**
     * These transitions take only the transaction, so which tasks they affect must already be
     * encoded in wct.
     */
    void startOpenWindowFromFullscreenTransition(WindowContainerTransaction wct);

    void startOpenWindowFromSingleOpenTransition(WindowContainerTransaction wct);

    void startRemoveTransition(WindowContainerTransaction wct);

    /**
     * Only the two desktop transitions also receive the task's SurfaceControl leash, in addition
     * to its task info.
     */
    void startSingleOpenToDesktopTransition(ActivityManager.RunningTaskInfo windowTask, SurfaceControl taskLeash, WindowContainerTransaction wct);

    void startSingleOpenToFreeformTransition(ActivityManager.RunningTaskInfo windowTask, WindowContainerTransaction wct);

    void startSingleOpenToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct);

    void startSplitToDesktopTransition(ActivityManager.RunningTaskInfo windowTask, SurfaceControl taskLeash, ActivityManager.RunningTaskInfo selectedTask, WindowContainerTransaction wct);

    void startSplitToFreeformTransition(ActivityManager.RunningTaskInfo windowTask, ActivityManager.RunningTaskInfo selectedTask, WindowContainerTransaction wct);

    void startSplitToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct);

    /**
     * The swap methods describe windows with DragTaskInfo instead of RunningTaskInfo, so drag
     * state reaches the implementer directly.
     */
    void swapSingle(WindowContainerTransaction wct, DragTaskInfo targetWindow);

    void swapSplit(WindowContainerTransaction wct, DragTaskInfo dragWindow, DragTaskInfo targetWindow);

    void switchFreeformToSplitUnsupportedTrans(ActivityManager.RunningTaskInfo windowTask, ActivityManager.RunningTaskInfo selectedTask, WindowContainerTransaction wct);
}
