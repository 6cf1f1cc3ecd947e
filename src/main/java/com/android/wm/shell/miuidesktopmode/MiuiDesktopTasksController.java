/*
 * Coordinates desktop-mode task handling with the freeform controller and its repositories. It
 * caps pinned and minimized freeform windows by queuing freeform exits into one
 * WindowContainerTransaction. It also prepares auto-layout bounds for a task entering desktop,
 * forwards split-to-desktop switches and reports fullscreen quit analytics. The instance registers
 * itself with the desktop-mode repository when it is constructed. startExitFreeform only queues
 * changes, so its caller must apply the transaction; checkMiuiFreeFormStacksNum applies it once
 * after all exits.
 */
package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.graphics.Rect;
import android.util.ArraySet;
import android.util.Slog;
import android.util.SparseArray;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;
import miui.window.MiuiFrameworkExtras;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

public final class MiuiDesktopTasksController {
    public RunningTaskInfo centralFreeform;

    public final List mFreeFormTasksInFocussed = new ArrayList();
    public final MiuiDesktopModeController mMiuiDesktopModeController;
    public final MiuiDesktopModeTaskRepository mMiuiDesktopModeTaskRepository;
    public final MiuiFreeformModeController mMiuiFreeformModeController;
    public final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    public final String milkLinkPackageName = "com.milink.service";
    public final List mPrimarySplitTasks = new ArrayList();
    public RunningTaskInfo mRootHomeTask;
    public final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    public final List mSecondSplitTasks = new ArrayList();
    public final SoScSplitScreenController mSoScSplitScreenController;
    public MiuiFreeformModeTaskInfo mTopMiuiDesktopModeTaskInfo;
    public final Transitions mTransitions;
    public final Context mContext;
    public final ArraySet mFullScreenTasksBehindHome = new ArraySet();
    public final SparseArray mTmpFullTaskVisibilityArray = new SparseArray();

    /**
     * Besides storing its collaborators, adds this instance to the desktop-mode repository's
     * active-listener list, so the repository holds a reference to it from construction on. The
     * cast assumes that list is an ArrayList.
     */
    public MiuiDesktopTasksController(Context context, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, Transitions transitions,
                                      SoScSplitScreenController soScSplitScreenController, MiuiFreeformModeController miuiFreeformModeController,
                                      MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, MiuiDesktopModeTaskRepository miuiDesktopModeTaskRepository,
                                      MiuiDesktopModeController miuiDesktopModeController) {
        mContext = context;
        mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        mTransitions = transitions;
        mSoScSplitScreenController = soScSplitScreenController;
        mMiuiFreeformModeController = miuiFreeformModeController;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        mMiuiDesktopModeController = miuiDesktopModeController;
        mMiuiDesktopModeTaskRepository = miuiDesktopModeTaskRepository;
        ((ArrayList) miuiDesktopModeTaskRepository.mActiveListener).add(this);
    }

    /**
     * A task counts as visible if it reports itself visible, or if it is sleeping and
     * MiuiFrameworkExtras says it should still be visible.
     */
    public static boolean isVisible(RunningTaskInfo runningTaskInfo) {
        return runningTaskInfo.isVisible() || (runningTaskInfo.isSleeping && MiuiFrameworkExtras.shouldBeVisible(runningTaskInfo));
    }

    /**
     * Queues changes on the given transaction and updates the local task info, but nothing takes
     * effect until the caller applies the transaction. This lets several exits be batched into one
     * apply.
     */
    public static void startExitFreeform(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        StringBuilder builder = new StringBuilder("startExitFreeform taskId: ");
        builder.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        Slog.d("MiuiDesktopTasksController", builder.toString());
        MiuiFreeFormInfoChange change = new MiuiFreeFormInfoChange();
        // The task loses always-on-top and is reordered with onTop false before its bounds are
        // cleared, so it stops floating above other tasks.
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
        // The local record is set to match the framework change sent below: mode -1, scale 1.0 and
        // no bounds.
        miuiFreeformModeTaskInfo.setMode(-1);
        miuiFreeformModeTaskInfo.setScale(1.0f);
        miuiFreeformModeTaskInfo.setBounds(null);
        change.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setFreeformChange(8);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, change);
        // Windowing mode 0 is WINDOWING_MODE_UNDEFINED, so the task takes its mode from its parent
        // instead of staying freeform.
        windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
        windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, new Rect());
    }

    /**
     * The task's current configuration bounds are the input. The freeform controller writes
     * adjusted bounds into rect and returns a float, and both are passed to
     * addFreeformParamsForAutoLayout for this task id.
     */
    public final void autoLayoutBeforeEnteringDkt(RunningTaskInfo runningTaskInfo) {
        Rect bounds = runningTaskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect rect = new Rect();
        float adjustFreeFormBoundsEnteringDesktop = mMiuiFreeformModeController.adjustFreeFormBoundsEnteringDesktop(runningTaskInfo, rect, bounds);
        mMiuiFreeformModeController.addFreeformParamsForAutoLayout(runningTaskInfo.taskId, rect, adjustFreeFormBoundsEnteringDesktop);
    }

    /**
     * Only pinned and mini-state freeform tasks become exit candidates, and all exits share one
     * transaction applied at the end.
     */
    public final void checkMiuiFreeFormStacksNum(RunningTaskInfo runningTaskInfo) {
        ArrayList exitCandidates = new ArrayList();
        ArrayList pinnedTasks = new ArrayList();
        ArrayList miniTasks = new ArrayList();
        MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository = mMiuiFreeformModeTaskRepository;
        ArrayList freeformTasksInZOrder = miuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        // Walks the z-order list from its last index down. A pinned task goes only to the pinned
        // list even if it is also in mini state, and ids with no task info are skipped.
        for (int size = freeformTasksInZOrder.size() - 1; size >= 0; size--) {
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = miuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo((Integer) freeformTasksInZOrder.get(size));
            if (miuiFreeformTaskInfo != null) {
                if (miuiFreeformTaskInfo.isInPinMode()) {
                    pinnedTasks.add(miuiFreeformTaskInfo);
                } else if (miuiFreeformTaskInfo.isMiniState()) {
                    miniTasks.add(miuiFreeformTaskInfo);
                }
            }
        }
        if (!pinnedTasks.isEmpty()) {
            // Sorts ascending by pinned active time, so the smallest time exits first. Pinned
            // tasks are placed ahead of every mini task in the candidate list.
            pinnedTasks.sort((miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo2) -> (int) (((MiuiFreeformModeTaskInfo) miuiFreeformModeTaskInfo).getPinedActiveTime() - ((MiuiFreeformModeTaskInfo) miuiFreeformModeTaskInfo2).getPinedActiveTime()));
            exitCandidates.addAll(pinnedTasks);
        }
        if (!miniTasks.isEmpty()) {
            exitCandidates.addAll(miniTasks);
        }
        int maxMiuiFreeFormTaskCount = mMiuiFreeformModeController.getMaxMiuiFreeFormTaskCount(runningTaskInfo);
        // Returns early when the candidates already fit the limit, for example 3 candidates with a
        // limit of 3.
        if (maxMiuiFreeFormTaskCount >= exitCandidates.size()) {
            return;
        }
        // Exit pinned tasks (oldest first), then mini tasks, until the count fits the limit.
        Iterator it = exitCandidates.iterator();
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        // Example: with 5 candidates and a limit of 3, the first exit leaves 4 and the second
        // leaves 3. The loop then breaks, so exactly 2 tasks exit.
        int remaining = exitCandidates.size();
        while (it.hasNext()) {
            startExitFreeform((MiuiFreeformModeTaskInfo) it.next(), windowContainerTransaction);
            int next = remaining - 1;
            if (next == maxMiuiFreeFormTaskCount) {
                break;
            } else {
                remaining = next;
            }
        }
        mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
    }

    public final void switchSplitToDesktop(List list, int taskId, int otherTaskId) {
        StringBuilder builder = new StringBuilder("switchSplitToDesktop taskId: ");
        builder.append(taskId);
        builder.append(" otherTaskId: ");
        builder.append(otherTaskId);
        Slog.d("MiuiDesktopTasksController", builder.toString());
        // Forwards through the desktop-mode controller's own freeform controller rather than
        // mMiuiFreeformModeController. It passes whether the keyguard is showing at the moment of
        // the call.
        MiuiDesktopModeController miuiDesktopModeController = mMiuiDesktopModeController;
        boolean keyguardShowing = miuiDesktopModeController.mKeyguardShowing;
        miuiDesktopModeController.mMiuiFreeformModeController.switchSplitToDesktop(taskId, otherTaskId, list, keyguardShowing);
    }

    public final void trackFullscreenQuitEvent(int taskId) {
        // Reports only while desktop mode is active and the repository has a fullscreen-app record
        // for the task; otherwise the call does nothing.
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeformModeTaskInfo fullScreenApp = mMiuiFreeformModeTaskRepository.getFullScreenApp(taskId);
            if (fullScreenApp != null) {
                MiuiFreeFormTrackStub instance = MiuiFreeFormTrackStub.getInstance();
                FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(fullScreenApp);
                // The tracking object is built from the repository record, then given this context
                // and a fixed quit-way label before being sent.
                trackObj.context = mContext;
                trackObj.quitWay = "关闭全屏应用";
                instance.trackFullscreenQuitEvent(trackObj);
            }
        }
    }
}
