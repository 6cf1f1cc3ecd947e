/*
 * Builds window-container transactions that move tasks between freeform, fullscreen, split (SoSc)
 * and desktop layouts, and submits each one. When Transitions.ENABLE_SHELL_TRANSITIONS is set, the
 * transaction goes to the injected TaskTransitionStarter; otherwise it goes to the
 * SyncTransactionQueue. Most public methods follow the same path: check the task info, create a
 * fresh WindowContainerTransaction, let SoScSplitScreenController record its split edits where the
 * move touches split, add ordering, bounds, windowing-mode and MiuiFreeFormInfoChange edits, then
 * submit. The class keeps no mutable state beyond three final collaborators, so calls need no
 * particular order. The two focus helpers always go through the sync queue.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import static android.app.ActivityTaskManager.INVALID_TASK_ID;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.app.WindowConfiguration.WINDOWING_MODE_UNDEFINED;

import android.app.ActivityManager.RunningTaskInfo;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.List;

import miui.app.MiuiFreeFormManager;

/**
 * Holds only the three collaborators set at construction. Every operation builds and submits its
 * own transaction, so no transaction is shared between calls.
 */
public class MiuiTaskOperations {

    private static final String TAG = "MiuiTaskOperations";

    /**
     * Receives the finished transaction when shell transitions are enabled. Each operation calls
     * its own starter method, sometimes with extra task info that the transaction itself does not
     * use.
     */
    private final TaskTransitionStarter mTransitionStarter;

    /**
     * Read only by minimizeTask, to ask MiuiDesktopModeStatus whether desktop mode is active.
     */
    private final Context mContext;

    /**
     * Fallback sink when shell transitions are disabled, and the only sink for requestFocus and
     * requestSplitFocus.
     */
    private final SyncTransactionQueue mSyncQueue;

    public MiuiTaskOperations(TaskTransitionStarter transitionStarter,
            Context context, SyncTransactionQueue syncQueue) {
        mTransitionStarter = transitionStarter;
        mContext = context;
        mSyncQueue = syncQueue;
    }

    /**
     * Removes a split task through the controller. A null task is logged and nothing is built or
     * submitted.
     */
    public void closeTaskFromFullSplit(SoScSplitScreenController soSController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "closeTaskFromFullSplit taskInfo is null");
            return;
        }

        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The controller writes the whole removal into wct. This method adds no edits of its own,
        // so the transaction holds only what prepareRemoveTaskFromSoSc records.
        soSController.prepareRemoveTaskFromSoSc(wct, taskInfo.taskId, 3);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startCloseTaskFromFullSplitTransition(wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Takes the task out of split and sends it to the back with its layout overrides cleared. The
     * split exit is recorded first, so the task's own edits follow it in the same transaction.
     */
    public void closeTaskFromSplit(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "closeTaskFromSplit taskInfo is null");
            return;
        }

        WindowContainerTransaction wct = new WindowContainerTransaction();
        soScSplitScreenController.prepareExitSoSc(wct, taskInfo.taskId, -1);
        // Always-on-top is dropped before reorder(false), so the task can move to the bottom of
        // its parent instead of staying pinned above its siblings.
        wct.setAlwaysOnTop(taskInfo.token, false);
        wct.reorder(taskInfo.token, false);
        // Resets the freeform scale to 1.0 through the framework extras, as every exit from
        // freeform or split in this class does.
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        // Null bounds plus WINDOWING_MODE_UNDEFINED clear the task's overrides, so it inherits
        // bounds and windowing mode from its parent.
        wct.setBounds(taskInfo.token, null);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_UNDEFINED);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startCloseTaskFromSplitTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Sends the task to the back with always-on-top and bounds cleared. Only freeform tasks also
     * get a MiuiFreeFormInfoChange, and the final windowing mode depends on the desktop-mode
     * strategy check below.
     */
    public void minimizeTask(RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "minimizeTask taskInfo is null");
            return;
        }

        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(taskInfo.token, false);
        wct.reorder(taskInfo.token, false);
        wct.setBounds(taskInfo.token, null);
        if (taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            // Outside desktop mode the scale resets to 1.0. In desktop mode the change object
            // carries no scale, so the current freeform scale is not reset here.
            if (!MiuiDesktopModeStatus.isActive(mContext)) {
                miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
            }
            miuiFreeFormInfoChange.freeformToFullscreenByBottomCaption();
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        }

        // Both checks must hold to keep FULLSCREEN explicitly; every other task inherits its
        // parent's mode through UNDEFINED. For example, a freeform task always takes the else
        // branch, because the second check requires WINDOWING_MODE_FULLSCREEN.
        if (MiuiFreeFormManager.isFullScreenStrategyNeededInDesktopMode(taskInfo.taskId)
                && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
            Slog.i(TAG, "minimizeTask " + taskInfo.taskId + "  WindowingMode=" +
                    taskInfo.getWindowingMode() + " and it is FullScreenStrategyNeededInDesktopMode!");
            wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_FULLSCREEN);
        } else {
            wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_UNDEFINED);
        }

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startMinimizedModeTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Adds either a running task or a pending intent to SoSc with a fixed stage type of 1.
     * pendingIntent is read only when taskId is INVALID_TASK_ID.
     */
    public void openWindowFromFullscreen(SoScSplitScreenController soScSplitScreenController, int taskId, PendingIntent pendingIntent) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // Without a running task the window is opened from its pending intent.
        if (taskId != INVALID_TASK_ID) {
            // Both branches pass 1 and 0 as the last two arguments. openWindowFromSingleOpen
            // differs only by taking the stage type from its caller and calling its own starter
            // method.
            soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskId, 1, 0);
        } else {
            soScSplitScreenController.prepareDragDropIntentToSoSc(wct, pendingIntent, 1, 0);
        }
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startOpenWindowFromFullscreenTransition(wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Same task-or-intent choice as openWindowFromFullscreen, with stageType passed through
     * unchanged as the controller's third argument.
     */
    public void openWindowFromSingleOpen(SoScSplitScreenController soScSplitScreenController, int taskId, PendingIntent pendingIntent,
            int stageType) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        if (taskId != INVALID_TASK_ID) {
            soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskId, stageType, 0);
        } else {
            soScSplitScreenController.prepareDragDropIntentToSoSc(wct, pendingIntent, stageType, 0);
        }
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startOpenWindowFromSingleOpenTransition(wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Acts only on a non-null task that is not already focused; otherwise no transaction is
     * created. Moving the task to the front is the whole request.
     */
    public void requestFocus(RunningTaskInfo taskInfo) {
        if (taskInfo != null && !taskInfo.isFocused) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            wct.reorder(taskInfo.token, true);
            // Queued even when shell transitions are enabled, so focus changes never go through
            // the transition starter.
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Gives focus to a split task in two steps within one transaction. The first entry from
     * stageInfo is moved to the front, then focus is requested for the task itself. Focused or
     * null tasks are ignored.
     */
    public void requestSplitFocus(RunningTaskInfo taskInfo, SoScSplitScreenController soScSplitScreenController) {
        if (taskInfo != null && !taskInfo.isFocused) {
            List<RunningTaskInfo> procInfoStageList = soScSplitScreenController.stageInfo(taskInfo.taskId);
            if (procInfoStageList == null) {
                Slog.w(TAG, "stageInfo is null when request split focus!");
                return;
            }
            WindowContainerTransaction wct = new WindowContainerTransaction();
            // Index 0 is read without a size check, so a non-null list from stageInfo must hold at
            // least one entry.
            wct.reorder(procInfoStageList.get(0).token, true);
            MiuiFrameworkExtras.requestTaskFocus(wct, taskInfo.token);
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Moves a freeform task into split at stageType. Always-on-top is dropped so the task stops
     * being pinned, the controller records the drag-drop with 10 as its last argument, and the
     * freeform scale resets to 1.0.
     */
    public void startFreeformFillSplit(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo fillTaskInfo, int stageType) {
        if (fillTaskInfo == null) {
            Slog.w(TAG, "startFreeformFillSplit taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(fillTaskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, fillTaskInfo.taskId, stageType, 10);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, fillTaskInfo.token, miuiFreeFormInfoChange);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformFillSplit(fillTaskInfo, stageType, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Builds the same transaction as startFreeformFillSplit for fillTaskInfo.
     * goingReplacedTaskInfo adds no edits: it only reaches the starter, so on the sync-queue path
     * it serves only the null check.
     */
    public void startFreeformReplaceSplit(SoScSplitScreenController soScSplitScreenController,
            RunningTaskInfo fillTaskInfo, RunningTaskInfo goingReplacedTaskInfo, int stageType) {
        if (fillTaskInfo == null || goingReplacedTaskInfo == null) {
            // The log names each missing argument. With both null it reads
            // "startFreeformReplaceSplit taskInfo is null goingReplacedTaskInfo is null".
            Slog.w(TAG, "startFreeformReplaceSplit" + (fillTaskInfo == null ? " taskInfo is null" : "")
                    + (goingReplacedTaskInfo == null ? " goingReplacedTaskInfo is null" : ""));
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(fillTaskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, fillTaskInfo.taskId, stageType, 10);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, fillTaskInfo.token, miuiFreeFormInfoChange);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformReplaceSplit(fillTaskInfo, goingReplacedTaskInfo, stageType, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Same transaction again, built for opennedTaskInfo. stageType reaches the controller but not
     * the starter, while leftSingleTaskInfo reaches only the starter.
     */
    public void startFreeformSqueeSplit(SoScSplitScreenController soScSplitScreenController,
            RunningTaskInfo opennedTaskInfo, RunningTaskInfo leftSingleTaskInfo, int stageType) {
        if (opennedTaskInfo == null || leftSingleTaskInfo == null) {
            Slog.w(TAG, "startFreeformSqueeSplit" + ( opennedTaskInfo == null ? " taskInfo is null" : "")
                    + (leftSingleTaskInfo == null ? " singleOpenTaskInfo is null" : ""));
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(opennedTaskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, opennedTaskInfo.taskId, stageType, 10);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, opennedTaskInfo.token, miuiFreeFormInfoChange);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformSqueeSplit(opennedTaskInfo, leftSingleTaskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Swaps the two split sides through the controller. operateStageInfo is not read while
     * building wct; it only reaches the starter, although a null value still aborts the call.
     */
    public void swapSingle(SoScSplitScreenController controller, DragTaskInfo operateStageInfo) {
        if (operateStageInfo == null) {
            Slog.w(TAG, "swapSingle operateStageInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        controller.swapSplitTasks(wct, false);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.swapSingle(wct, operateStageInfo);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Builds exactly the transaction swapSingle builds. The two differ only in the starter method
     * and the extra otherStageInfo passed to it.
     */
    public void swapSplit(SoScSplitScreenController controller, DragTaskInfo operateStageInfo,
            DragTaskInfo otherStageInfo) {
        if (operateStageInfo == null || otherStageInfo == null) {
            Slog.w(TAG, "swapSplit" + ((operateStageInfo == null) ? " operateStageInfo is null" : "") +
                    ((otherStageInfo == null) ? " otherStageInfo is null" : ""));
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        controller.swapSplitTasks(wct, false);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.swapSplit(wct, operateStageInfo, otherStageInfo);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Turns a freeform task fullscreen: unpins it, moves it to the front, resets the scale to 1.0
     * and clears its bounds. This is the mirror of minimizeTask, which sends the task to the back.
     */
    public void switchFreeformToFullscreen(RunningTaskInfo taskInfo) {
        if (taskInfo == null) {
            Slog.w(TAG, "switchFreeformToFullscreen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(taskInfo.token, false);
        wct.reorder(taskInfo.token, true);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        wct.setBounds(taskInfo.token, null);
        // Outside desktop mode the task inherits its parent's mode. In desktop mode FULLSCREEN is
        // set explicitly rather than inherited.
        if (!MiuiDesktopModeStatus.isActive()) {
            wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_UNDEFINED);
        } else {
            wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_FULLSCREEN);
        }

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformToFullTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Same edits as startFreeformFillSplit, including 10 as the controller's last argument, but
     * submitted through startFreeformToSingleOpenTransition.
     */
    public void switchFreeformToSingleOpen(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo, int stageType) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchFreeformToSingleOpen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(taskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskInfo.taskId, stageType, 10);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformToSingleOpenTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Same edits as switchFreeformToSingleOpen. otherTaskInfo does not enter the transaction; only
     * the starter receives it.
     */
    public void switchFreeformToSplit(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo,
            RunningTaskInfo otherTaskInfo, int stageType) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchFreeformToSplit taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(taskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskInfo.taskId, stageType, 10);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFreeformToSplitTransition(taskInfo, otherTaskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Differs from switchFreeformToSplit in two ways: the controller gets 0 instead of 10 as its
     * last argument, and otherTaskInfo is sent to the back with bounds and mode cleared. Only
     * taskInfo is null-checked, so otherTaskInfo must be non-null.
     */
    public void switchFreeformToSplitUnsupported(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo,
            RunningTaskInfo otherTaskInfo, int stageType) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchFreeformToSplitUnsupported taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setAlwaysOnTop(taskInfo.token, false);
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskInfo.taskId, stageType, 0);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        // The other task goes to the bottom of its parent and then loses its bounds and mode
        // overrides, like minimizeTask does for a non-freeform task.
        wct.reorder(otherTaskInfo.token, false);
        wct.setBounds(otherTaskInfo.token, null);
        wct.setWindowingMode(otherTaskInfo.token, WINDOWING_MODE_UNDEFINED);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.switchFreeformToSplitUnsupportedTrans(taskInfo, otherTaskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Records only the controller's drag-drop edits (last argument 10). No always-on-top or scale
     * change is added, and submission goes through startFullToSplitTransition.
     */
    public void switchFullToSingleOpen(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo, int stageType) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchFullToSingleOpen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        soScSplitScreenController.prepareDragDropTaskToSoSc(wct, taskInfo.taskId, stageType, 10);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFullToSplitTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Turns a fullscreen task into a pinned freeform window over the home task. A null organizer
     * aborts the call just as a null task does.
     */
    public void switchFullscreenToFreeform(RunningTaskInfo taskInfo, ShellTaskOrganizer shellTaskOrganizer) {
        if (taskInfo == null || shellTaskOrganizer == null) {
            Slog.w(TAG, "switchFullscreenToFreeform taskInfo is null");
            return;
        }

        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The home-to-front edits are recorded first, so the task's own reorder to front, applied
        // after them, leaves the task above home.
        MiuiMultiWinUtils.buildHomeToFrontWCT(wct, shellTaskOrganizer);
        wct.setAlwaysOnTop(taskInfo.token, true);
        wct.reorder(taskInfo.token, true);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_FREEFORM);

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startFullToFreeformTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Turns the single-open task into a pinned freeform window and then lifts the existing
     * freeform tasks above it. fullTaskInfo and freeformTaskInfos are used without null checks, so
     * both must be non-null.
     */
    public void switchSingleOpenToDesktop(SoScSplitScreenController controller, RunningTaskInfo fullTaskInfo,
            SurfaceControl fullTaskLeash, List<RunningTaskInfo> freeformTaskInfos, boolean needExitSoSc) {
        WindowContainerTransaction mTransaction = new WindowContainerTransaction();
        // When needExitSoSc is true, exitSoSc runs at once, outside mTransaction. When it is
        // false, the exit is only recorded into mTransaction, so it is applied together with the
        // mode change.
        if (needExitSoSc) {
            controller.exitSoSc(-1);
        } else {
            controller.prepareExitSoSc(mTransaction, fullTaskInfo.taskId, -1);
        }
        mTransaction.setAlwaysOnTop(fullTaskInfo.token, true);
        mTransaction.reorder(fullTaskInfo.token, true);
        mTransaction.setWindowingMode(fullTaskInfo.token, WINDOWING_MODE_FREEFORM);

        // Keep the existing freeform tasks above the switched task.
        if(freeformTaskInfos.size() > 0){
            // Each reorder(true) moves a task to the front in list order, so the last entry in
            // freeformTaskInfos ends on top. An empty list leaves the switched task as the
            // topmost.
            for(RunningTaskInfo taskInfo : freeformTaskInfos){
                mTransaction.reorder(taskInfo.token, true);
            }
        }

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSingleOpenToDesktopTransition(fullTaskInfo, fullTaskLeash, mTransaction);
        } else {
            mSyncQueue.queue(mTransaction);
        }

    }

    /**
     * Exits split through the recorded prepareExitSoSc, then pins the task, moves it to the front
     * and makes it freeform. Unlike the freeform-to-split paths, no scale change is added.
     */
    public void switchSingleOpenToFreeform(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchSplitToFullscreen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        soScSplitScreenController.prepareExitSoSc(wct, taskInfo.taskId, -1);
        wct.setAlwaysOnTop(taskInfo.token, true);
        wct.reorder(taskInfo.token, true);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_FREEFORM);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSingleOpenToFreeformTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Exits split, moves the task to the front, resets its scale to 1.0 and clears bounds and
     * mode, so it inherits fullscreen from its parent. Always-on-top is left as it is.
     */
    public void switchSingleOpenToFullscreen(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchSingleOpenToFullscreen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        soScSplitScreenController.prepareExitSoSc(wct, taskInfo.taskId, -1);
        wct.reorder(taskInfo.token, true);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        wct.setBounds(taskInfo.token, null);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_UNDEFINED);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSingleOpenToFullTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Makes both split tasks pinned freeform windows. smallWinTaskInfo is handled first and
     * oldFocusTaskInfo second, so oldFocus ends above smallWin, and the listed freeform tasks are
     * then lifted above both.
     */
    public void switchSplitToDesktop(SoScSplitScreenController controller, RunningTaskInfo oldFocusTaskInfo,
            SurfaceControl oldFocusTaskLeash, RunningTaskInfo smallWinTaskInfo, List<RunningTaskInfo> freeformTaskInfos,
            boolean needExitSoSc) {
        WindowContainerTransaction mTransaction = new WindowContainerTransaction();
        if (needExitSoSc) {
            controller.exitSoSc(-1);
        } else {
            // The recorded exit is keyed on smallWinTaskInfo. With needExitSoSc true, exitSoSc
            // runs immediately and the transaction holds no exit edits.
            controller.prepareExitSoSc(mTransaction, smallWinTaskInfo.taskId, -1);
        }
        mTransaction.setAlwaysOnTop(smallWinTaskInfo.token, true);
        mTransaction.reorder(smallWinTaskInfo.token, true);
        mTransaction.setWindowingMode(smallWinTaskInfo.token, WINDOWING_MODE_FREEFORM);

        mTransaction.setAlwaysOnTop(oldFocusTaskInfo.token, true);
        mTransaction.reorder(oldFocusTaskInfo.token, true);
        mTransaction.setWindowingMode(oldFocusTaskInfo.token, WINDOWING_MODE_FREEFORM);

        // Keep the existing freeform tasks above the switched tasks.
        if(freeformTaskInfos.size() > 0){
            for(RunningTaskInfo taskInfo : freeformTaskInfos){
                mTransaction.reorder(taskInfo.token, true);
            }
        }

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSplitToDesktopTransition(oldFocusTaskInfo, oldFocusTaskLeash, smallWinTaskInfo,
                mTransaction);
        } else {
            mSyncQueue.queue(mTransaction);
        }

    }

    /**
     * Pops one split task out as a pinned freeform window and ends split around the task on the
     * other side. The method looks up that other task first, and a task found on neither side
     * makes it return without submitting anything.
     */
    public void switchSplitToFreeform(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchSplitToFreeform taskInfo is null");
            return;
        }
        RunningTaskInfo otherSideTaskInfo = null;
        // Position 1 is the bottom/right side, position 0 the top/left side.
        if (soScSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
            // A task on the left/top side pairs with position 1, and a task on the right/bottom
            // side pairs with position 0. If the controller returns no task for that position, the
            // null check below aborts the call.
            otherSideTaskInfo = soScSplitScreenController.getTaskInfo(1);
        } else if (soScSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
            otherSideTaskInfo = soScSplitScreenController.getTaskInfo(0);
        }
        if (otherSideTaskInfo == null) {
            Slog.w(TAG, "switchSplitToFreeform otherSideTaskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.reorder(taskInfo.token, true);
        wct.setAlwaysOnTop(taskInfo.token, true);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_FREEFORM);

        // Stage 0 is the main stage, stage 1 the side stage.
        if (soScSplitScreenController.getStageOfTask(taskInfo.taskId) == 0) {
            // Moves the tasks under the stage root that holds this task out to a null parent,
            // placed on top. A stage other than 0 or 1 skips the reparent.
            wct.reparentTasks(soScSplitScreenController.getMainStageRoot(),null,null,null,true);
        } else if (soScSplitScreenController.getStageOfTask(taskInfo.taskId) == 1) {
            wct.reparentTasks(soScSplitScreenController.getSideStageRoot(),null,null,null,true);
        }
        // The exit is keyed on the other side's task with 5 as its last argument, and it is
        // recorded after the freeform edits and the reparent.
        soScSplitScreenController.prepareExitSoSc(wct, otherSideTaskInfo.taskId, 5);

        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSplitToFreeformTransition(taskInfo, otherSideTaskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Ends split around this task with 4 as the exit's last argument, then resets the scale to
     * 1.0, clears bounds and mode, and finally moves the task to the front, so the reorder is the
     * last edit recorded.
     */
    public void switchSplitToFullscreen(SoScSplitScreenController soScSplitScreenController, RunningTaskInfo taskInfo) {
        if (null == taskInfo) {
            Slog.w(TAG, "switchSplitToFullscreen taskInfo is null");
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        soScSplitScreenController.prepareExitSoSc(wct, taskInfo.taskId, 4);
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange =
                new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, miuiFreeFormInfoChange);
        wct.setBounds(taskInfo.token, null);
        wct.setWindowingMode(taskInfo.token, WINDOWING_MODE_UNDEFINED);
        wct.reorder(taskInfo.token, true);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTransitionStarter.startSplitToFullTransition(taskInfo, wct);
        } else {
            mSyncQueue.queue(wct);
        }
    }
}
