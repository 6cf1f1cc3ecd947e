/*
 * Turns clicks on a task's handle-menu controls, and touches on one caption view, into window-mode
 * changes that the view model's task operations carry out. Each click looks up the task's
 * decoration in the view model's map by the task id fixed at construction, and acts only while
 * that decoration's handle menu is active. The branch taken depends on the clicked view id, the
 * task's current windowing mode and the split-screen controller's state. Most branches record
 * tracking data, notify the view model through onMultiwinSwitchStart, close the menu and then call
 * the matching operation. Touch handling only moves focus to the task.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.UserHandle;
import android.util.Log;
import android.util.Slog;
import android.view.MotionEvent;
import android.view.View;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.recents.RecentTasksController;
import com.miui.xspace.XSpaceManagerStub;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.List;

import miui.app.MiuiFreeFormManager;

/**
 * Implements both listener interfaces so one object per task can serve clicks and touches; it
 * holds no mutable state of its own, so all window state is read from mViewModel when an event
 * arrives.
 */
class MiuiCaptionTouchEventListener implements View.OnClickListener, View.OnTouchListener {
    /**
     * Key into mViewModel.mWindowDecorByTaskId and the task organizer; fixed at construction, so
     * the listener always targets the task it was made for even after that task's info changes.
     */
    private final int mTaskId;
    private final WindowContainerToken mTaskToken;
    /**
     * Source of every controller and shared structure used here: the decoration map, split-screen
     * controller, task operations, task organizer, recent tasks and the lock-task flag.
     */
    final MiuiWindowDecorViewModel mViewModel;

    /**
     * Copies only the id and token out of the task info; later decisions read the decoration's or
     * organizer's current task info instead.
     */
    private MiuiCaptionTouchEventListener(MiuiWindowDecorViewModel miuiWindowDecorViewModel, ActivityManager.RunningTaskInfo runningTaskInfo) {
        this.mViewModel = miuiWindowDecorViewModel;
        this.mTaskId = runningTaskInfo.taskId;
        this.mTaskToken = runningTaskInfo.token;
    }

    /**
     * Public entry point; the int argument is ignored and construction is delegated to the private
     * constructor.
     */
    public MiuiCaptionTouchEventListener(MiuiWindowDecorViewModel miuiWindowDecorViewModel, ActivityManager.RunningTaskInfo runningTaskInfo, int unused) {
        this(miuiWindowDecorViewModel, runningTaskInfo);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Looked up on every click rather than cached, so a decoration already removed from the
        // map yields null and the click is ignored.
        MiuiWindowDecoration miuiWindowDecoration = (MiuiWindowDecoration) this.mViewModel.mWindowDecorByTaskId.get(this.mTaskId);
        int id = view.getId();
        // Everything below runs only while the handle menu is shown; a click with the menu hidden,
        // or for a task with no decoration, does nothing.
        if (miuiWindowDecoration != null && miuiWindowDecoration.isHandleMenuActive()) {
            // In lock task mode no mode switch is made: the menu is closed, and any control other
            // than id 2131364052 also shows the toast from MiuiMultiWinUtils.pinModeToast before
            // returning.
            if (this.mViewModel.mIsInLockTaskMode) {
                miuiWindowDecoration.closeHandleMenu();
                if (id != 2131364052) {
                    MiuiMultiWinUtils.pinModeToast(this.mViewModel.mContext);
                    return;
                }
                return;
            }
            // Set when the split screen currently holds a single opened task
            int singleOpen = 0;
            // Windowing mode 1 is WINDOWING_MODE_FULLSCREEN and 5 is WINDOWING_MODE_FREEFORM; any
            // other mode falls through to the split path. A task that is already fullscreen only
            // gets focus.
            if (id == 2131364052) {
                if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                    miuiWindowDecoration.closeHandleMenu();
                    this.mViewModel.mTaskOperations.requestFocus(miuiWindowDecoration.mTaskInfo);
                    MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f", "\u5168\u5c4f");
                } else if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 5) {
                    MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97", "\u5168\u5c4f");
                    MiuiMultiWinTrackUtils.trackQuitFreeformByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, this.mViewModel.mMiuiFreeformModeTaskRepository);
                    this.mViewModel.onMultiwinSwitchStart(0);
                    miuiWindowDecoration.closeHandleMenu();
                    // hideOtherFreeform receives this task's repository entry and runs before
                    // switchFreeformToFullscreen.
                    this.mViewModel.mMiuiFreeformModeController.hideOtherFreeform(this.mViewModel.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(miuiWindowDecoration.mTaskInfo.taskId));
                    this.mViewModel.mTaskOperations.switchFreeformToFullscreen(miuiWindowDecoration.mTaskInfo);
                } else {
                    MiuiMultiWinTrackUtils.trackFromSplitStateByClick(this.mViewModel.mContext, this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f");
                    this.mViewModel.onMultiwinSwitchStart(0);
                    miuiWindowDecoration.closeHandleMenuNoAnim();
                    // Split state 2 takes switchSplitToFullscreen; every other state records a
                    // split exit and takes switchSingleOpenToFullscreen.
                    if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                        this.mViewModel.mTaskOperations.switchSplitToFullscreen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    } else {
                        MiuiMultiWinTrackUtils.trackQuitSplitByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                        this.mViewModel.mTaskOperations.switchSingleOpenToFullscreen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    }
                }
            } else if (id == 2131364051) {
                // A task that is already freeform only gets focus and a tracking record.
                if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 5) {
                    miuiWindowDecoration.closeHandleMenu();
                    this.mViewModel.mTaskOperations.requestFocus(miuiWindowDecoration.mTaskInfo);
                    MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97", "\u5c0f\u7a97");
                } else if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                    // The view with this id is cast to CaptionStateButton; when it reports
                    // unsupported, the click only closes the menu and starts no switch.
                    CaptionStateButton captionStateButton = (CaptionStateButton) view;
                    if (captionStateButton.isSupported()) {
                        MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f", "\u5c0f\u7a97");
                        this.mViewModel.onMultiwinSwitchStart(5);
                        miuiWindowDecoration.closeHandleMenuNoAnim();
                        this.mViewModel.mTaskOperations.switchFullscreenToFreeform(miuiWindowDecoration.mTaskInfo, this.mViewModel.mTaskOrganizer);
                    } else {
                        miuiWindowDecoration.closeHandleMenu();
                    }
                } else if (((CaptionStateButton) view).isSupported()) {
                    MiuiMultiWinTrackUtils.trackFromSplitStateByClick(this.mViewModel.mContext, this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97");
                    this.mViewModel.onMultiwinSwitchStart(5);
                    miuiWindowDecoration.closeHandleMenuNoAnim();
                    if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                        this.mViewModel.mTaskOperations.switchSplitToFreeform(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    } else {
                        MiuiMultiWinTrackUtils.trackQuitSplitByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                        this.mViewModel.mTaskOperations.switchSingleOpenToFreeform(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    }
                } else {
                    miuiWindowDecoration.closeHandleMenu();
                }
            } else if (id == 2131364056) {
                // Only tasks of user 0 or of the XSpace user id may enter split from this control;
                // for any other user the click only closes the menu.
                if (miuiWindowDecoration.mTaskInfo.userId == 0 || miuiWindowDecoration.mTaskInfo.userId == XSpaceManagerStub.getInstance().getXSpaceUserId()) {
                    // A task already in the left or top split only receives split focus.
                    if (this.mViewModel.mSplitScreenController.isTaskInSoScLeftOrTopScreen(this.mTaskId)) {
                        this.mViewModel.mTaskOperations.requestSplitFocus(miuiWindowDecoration.mTaskInfo, this.mViewModel.mSplitScreenController);
                        miuiWindowDecoration.closeHandleMenu();
                        MiuiMultiWinTrackUtils.trackSplitLOTToLOTByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                    } else if (((CaptionStateButton) view).isSupported()) {
                        if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                            MiuiMultiWinTrackUtils.trackToSplitLOTStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f");
                            this.mViewModel.onMultiwinSwitchStart(1);
                            miuiWindowDecoration.closeHandleMenuNoAnim();
                            // The last argument names the split side: 0 in this branch and 1 in
                            // the mirrored branch for id 2131364057, paired with
                            // onMultiwinSwitchStart(1) here and (2) there.
                            this.mViewModel.mTaskOperations.switchFullToSingleOpen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 0);
                        } else if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 5) {
                            MiuiMultiWinTrackUtils.trackToSplitLOTStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97");
                            MiuiMultiWinTrackUtils.trackQuitFreeformByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, this.mViewModel.mMiuiFreeformModeTaskRepository);
                            miuiWindowDecoration.closeHandleMenuNoAnim();
                            // With split visible the freeform task joins it by state: 2 replaces
                            // the task at index 0, 0 squeezes beside the task at index 0, and 1
                            // fills using no partner, the index 1 task being read only for
                            // tracking. Any other state starts nothing and leaves only the closed
                            // menu.
                            if (this.mViewModel.mSplitScreenController.isSplitScreenVisible()) {
                                if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(0);
                                    ActivityManager.RunningTaskInfo otherTaskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(1);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitByExistReplace(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, otherTaskInfo, taskInfo, true, true);
                                    this.mViewModel.onMultiwinSwitchStart(1);
                                    this.mViewModel.mTaskOperations.startFreeformReplaceSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, taskInfo, 0);
                                } else if (this.mViewModel.mSplitScreenController.getSoScState() == 0) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(0);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitFromSingleByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, taskInfo, true);
                                    this.mViewModel.onMultiwinSwitchStart(1);
                                    this.mViewModel.mTaskOperations.startFreeformSqueeSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, taskInfo, 0);
                                } else if (this.mViewModel.mSplitScreenController.getSoScState() == 1) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(1);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitFromSingleByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, taskInfo, true);
                                    this.mViewModel.onMultiwinSwitchStart(1);
                                    this.mViewModel.mTaskOperations.startFreeformFillSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 0);
                                }
                            } else {
                                // With no split visible, a partner is sought among at most 5 tasks
                                // returned by ActivityTaskManager.getTasks.
                                List tasks = ActivityTaskManager.getInstance().getTasks(5, false);
                                // Last visible fullscreen task in the list, or null if there is none
                                ActivityManager.RunningTaskInfo runningTaskInfo = null;
                                if (!tasks.isEmpty()) {
                                    int size = tasks.size();
                                    // Scans from the end: for tasks [A visible fullscreen, B
                                    // hidden, C visible freeform], size steps to 2 (C fails on
                                    // mode), 1 (B fails on visibility), 0 (A matches) and A is
                                    // kept; when no index matches, size reaches -1 and the result
                                    // is reset to null.
                                    while (true) {
                                        size--;
                                        if (size < 0) {
                                            runningTaskInfo = null;
                                            break;
                                        }
                                        runningTaskInfo = (ActivityManager.RunningTaskInfo) tasks.get(size);
                                        if (runningTaskInfo.isVisible() && runningTaskInfo.getWindowingMode() == 1) {
                                            break;
                                        }
                                    }
                                }
                                // A null partner is only logged; onMultiwinSwitchStart is not
                                // reached and nothing but the menu close has happened.
                                if (runningTaskInfo == null) {
                                    Slog.d("WindowDecorClick", "switch freeform to split, bottomTask is null,something is wrong");
                                } else if (runningTaskInfo.getActivityType() == 2 || runningTaskInfo.getActivityType() == 3) {
                                    this.mViewModel.onMultiwinSwitchStart(1);
                                    this.mViewModel.mTaskOperations.switchFreeformToSingleOpen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 0);
                                } else if (runningTaskInfo.getActivityType() == 1) {
                                    if (MiuiFrameworkExtras.supportsSplitScreenMultiWindow(runningTaskInfo)) {
                                        this.mViewModel.onMultiwinSwitchStart(1);
                                        this.mViewModel.mTaskOperations.switchFreeformToSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, runningTaskInfo, 0);
                                    } else {
                                        this.mViewModel.onMultiwinSwitchStart(1);
                                        this.mViewModel.mTaskOperations.switchFreeformToSplitUnsupported(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, runningTaskInfo, 0);
                                    }
                                } else {
                                    Slog.d("WindowDecorClick", "unsupported activitytype");
                                }
                            }
                        } else {
                            // For any other windowing mode the split sides are swapped: in state 2
                            // swapSplit gets the index 1 drag info first and index 0 second, while
                            // other states pass only the index 1 entry to swapSingle.
                            MiuiMultiWinTrackUtils.trackSwapToLOTStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                            this.mViewModel.onMultiwinSwitchStart(1);
                            miuiWindowDecoration.closeHandleMenu();
                            DragTaskInfo dragTaskInfo = this.mViewModel.mSplitScreenController.getDragTaskInfo(1);
                            if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                                this.mViewModel.mTaskOperations.swapSplit(this.mViewModel.mSplitScreenController, dragTaskInfo, this.mViewModel.mSplitScreenController.getDragTaskInfo(0));
                            } else {
                                this.mViewModel.mTaskOperations.swapSingle(this.mViewModel.mSplitScreenController, dragTaskInfo);
                            }
                        }
                    } else {
                        miuiWindowDecoration.closeHandleMenu();
                    }
                } else {
                    miuiWindowDecoration.closeHandleMenu();
                }
            } else if (id == 2131364057) {
                // Mirror of the branch for id 2131364056, targeting side 1 with the same user
                // check.
                if (miuiWindowDecoration.mTaskInfo.userId == 0 || miuiWindowDecoration.mTaskInfo.userId == XSpaceManagerStub.getInstance().getXSpaceUserId()) {
                    if (this.mViewModel.mSplitScreenController.isTaskInSoScRightOrBottomScreen(this.mTaskId)) {
                        miuiWindowDecoration.closeHandleMenu();
                        this.mViewModel.mTaskOperations.requestSplitFocus(miuiWindowDecoration.mTaskInfo, this.mViewModel.mSplitScreenController);
                        // The tracking label is one of two strings chosen by SplitUtilsStub's
                        // vertical-split flag, and the same string is passed as both labels.
                        String str = SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null) ? "\u53f3\u5206\u5c4f" : "\u4e0b\u5206\u5c4f";
                        MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, str, str);
                    } else if (((CaptionStateButton) view).isSupported()) {
                        if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                            MiuiMultiWinTrackUtils.trackToSplitROBStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f");
                            this.mViewModel.onMultiwinSwitchStart(2);
                            miuiWindowDecoration.closeHandleMenuNoAnim();
                            this.mViewModel.mTaskOperations.switchFullToSingleOpen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 1);
                        } else if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 5) {
                            MiuiMultiWinTrackUtils.trackQuitFreeformByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, this.mViewModel.mMiuiFreeformModeTaskRepository);
                            MiuiMultiWinTrackUtils.trackToSplitROBStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97");
                            miuiWindowDecoration.closeHandleMenuNoAnim();
                            if (this.mViewModel.mSplitScreenController.isSplitScreenVisible()) {
                                // The state mapping differs from the left-side branch: 2 replaces
                                // the task at index 1, 0 goes to startFreeformFillSplit, and 1
                                // squeezes beside the index 1 task.
                                if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(1);
                                    ActivityManager.RunningTaskInfo otherTaskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(0);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitByExistReplace(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, otherTaskInfo, taskInfo, false, true);
                                    this.mViewModel.onMultiwinSwitchStart(2);
                                    this.mViewModel.mTaskOperations.startFreeformReplaceSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, taskInfo, 1);
                                } else if (this.mViewModel.mSplitScreenController.getSoScState() == 0) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(0);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitFromSingleByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, taskInfo, true);
                                    this.mViewModel.onMultiwinSwitchStart(2);
                                    this.mViewModel.mTaskOperations.startFreeformFillSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 1);
                                } else if (this.mViewModel.mSplitScreenController.getSoScState() == 1) {
                                    ActivityManager.RunningTaskInfo taskInfo = this.mViewModel.mSplitScreenController.getTaskInfo(1);
                                    MiuiMultiWinTrackUtils.trackEnterFullSplitFromSingleByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, taskInfo, true);
                                    this.mViewModel.onMultiwinSwitchStart(2);
                                    this.mViewModel.mTaskOperations.startFreeformSqueeSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, taskInfo, 1);
                                }
                            } else {
                                List tasks = ActivityTaskManager.getInstance().getTasks(5, false);
                                // Last visible fullscreen task in the list, or null if there is none
                                ActivityManager.RunningTaskInfo runningTaskInfo = null;
                                // Same backward scan as the left-side branch, keeping the last
                                // visible fullscreen task or null.
                                if (!tasks.isEmpty()) {
                                    int size = tasks.size();
                                    while (true) {
                                        size--;
                                        if (size < 0) {
                                            runningTaskInfo = null;
                                            break;
                                        }
                                        runningTaskInfo = (ActivityManager.RunningTaskInfo) tasks.get(size);
                                        if (runningTaskInfo.isVisible() && runningTaskInfo.getWindowingMode() == 1) {
                                            break;
                                        }
                                    }
                                }
                                if (runningTaskInfo == null) {
                                    Slog.d("WindowDecorClick", "switch freeform to split, bottomTask is null,something is wrong");
                                } else if (runningTaskInfo.getActivityType() == 2 || runningTaskInfo.getActivityType() == 3) {
                                    this.mViewModel.onMultiwinSwitchStart(2);
                                    this.mViewModel.mTaskOperations.switchFreeformToSingleOpen(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, 1);
                                } else if (runningTaskInfo.getActivityType() == 1) {
                                    if (MiuiFrameworkExtras.supportsSplitScreenMultiWindow(runningTaskInfo)) {
                                        this.mViewModel.onMultiwinSwitchStart(2);
                                        this.mViewModel.mTaskOperations.switchFreeformToSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, runningTaskInfo, 1);
                                    } else {
                                        this.mViewModel.onMultiwinSwitchStart(2);
                                        this.mViewModel.mTaskOperations.switchFreeformToSplitUnsupported(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, runningTaskInfo, 1);
                                    }
                                } else {
                                    Slog.d("WindowDecorClick", "unsupported activitytype");
                                }
                            }
                        } else {
                            // Swap mirrors the left-side branch, with the index 0 drag info passed
                            // first.
                            MiuiMultiWinTrackUtils.trackSwapToROBStateByClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                            this.mViewModel.onMultiwinSwitchStart(2);
                            miuiWindowDecoration.closeHandleMenu();
                            DragTaskInfo dragTaskInfo = this.mViewModel.mSplitScreenController.getDragTaskInfo(0);
                            if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                                this.mViewModel.mTaskOperations.swapSplit(this.mViewModel.mSplitScreenController, dragTaskInfo, this.mViewModel.mSplitScreenController.getDragTaskInfo(1));
                            } else {
                                this.mViewModel.mTaskOperations.swapSingle(this.mViewModel.mSplitScreenController, dragTaskInfo);
                            }
                        }
                    } else {
                        miuiWindowDecoration.closeHandleMenu();
                    }
                } else {
                    miuiWindowDecoration.closeHandleMenu();
                }
            } else if (id == 2131364054) {
                // Opens another instance of this task's app; the menu is closed before anything
                // else, so every exit below, including the early returns, leaves it closed.
                miuiWindowDecoration.closeHandleMenu();
                ActivityManager.RunningTaskInfo taskInfo = miuiWindowDecoration.mTaskInfo;
                final Intent intent = taskInfo.baseIntent;
                ComponentName componentName = taskInfo.baseActivity;
                // For one specific package the intent's target class is replaced by
                // MiuiMultiWinUtils.sWpsMultipleTaskTargetActivity, and that replaced component is
                // what findBackgroundTask then searches for.
                if (componentName != null && "cn.wps.moffice_eng".equals(componentName.getPackageName())) {
                    intent.setClassName("cn.wps.moffice_eng", MiuiMultiWinUtils.sWpsMultipleTaskTargetActivity);
                }
                // mRecentTasks is mapped through findBackgroundTask, so when it holds no
                // controller the result is null.
                ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) this.mViewModel.mRecentTasks
                        .map(controller -> findBackgroundTask(intent, miuiWindowDecoration, controller)).orElse(null);
                // A recent task counts only when it has both baseActivity and topActivityInfo;
                // otherwise -1 marks that there is none and a new task will be launched.
                int taskId = (recentTaskInfo == null || recentTaskInfo.baseActivity == null || recentTaskInfo.topActivityInfo == null) ? -1 : recentTaskInfo.taskId;
                Log.d("MiuiWindowDecorViewModel", "Open multiple window: backgroundTaskId=" + taskId);
                // Flag 33554432 is PendingIntent.FLAG_MUTABLE, which lets the fill-in intent below
                // add launch flags; request code 0 and UserHandle.CURRENT are used.
                PendingIntent activityAsUser = PendingIntent.getActivityAsUser(this.mViewModel.mContext, 0, intent, 33554432, null, UserHandle.CURRENT);
                int windowingMode = miuiWindowDecoration.mTaskInfo.getWindowingMode();
                // singleOpen becomes 1 for split states 0 and 1 and stays 0 for state 2 or any
                // other state.
                if (this.mViewModel.mSplitScreenController.getSoScState() == 0 || this.mViewModel.mSplitScreenController.getSoScState() == 1) {
                    singleOpen = 1;
                }
                // Desktop mode is tested first, so it takes precedence over the task's windowing
                // mode.
                if (MiuiDesktopModeStatus.isActive()) {
                    MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97", "\u5e94\u7528\u591a\u5f00");
                    WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
                    ActivityOptions activityOptions = MiuiFreeformStub.getInstance().getActivityOptions(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo.baseActivity.getPackageName(), true);
                    // Null options abort the launch after tracking and the menu close, with only a
                    // warning logged.
                    if (activityOptions == null) {
                        Slog.w("MiuiWindowDecorViewModel", "Failed to open freeform because freeform launch options is null!");
                        return;
                    }
                    Intent fillInIntent = null;
                    // A found background task is reused through setLaunchTaskId, with its last
                    // freeform position as launch bounds when freeform memory exists; otherwise
                    // the fill-in adds FLAG_ACTIVITY_MULTIPLE_TASK (134217728) and
                    // FLAG_ACTIVITY_NEW_TASK (268435456) so a separate task is started.
                    if (taskId != -1) {
                        activityOptions.setLaunchTaskId(taskId);
                        if (MiuiFreeFormManager.hasFreeformDesktopMemory(taskId)) {
                            activityOptions.setLaunchBounds(MiuiFreeFormManager.getFreeformLastPosition(taskId));
                        }
                    } else {
                        fillInIntent = new Intent();
                        fillInIntent.addFlags(134217728);
                        fillInIntent.addFlags(268435456);
                    }
                    // The pending intent is sent inside a WindowContainerTransaction that the task
                    // organizer applies, rather than being started directly.
                    windowContainerTransaction.sendPendingIntent(activityAsUser, fillInIntent, activityOptions.toBundle());
                    this.mViewModel.mTaskOrganizer.applyTransaction(windowContainerTransaction);
                } else if (windowingMode == 1) {
                    MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f", "\u5e94\u7528\u591a\u5f00");
                    this.mViewModel.mTaskOperations.openWindowFromFullscreen(this.mViewModel.mSplitScreenController, taskId, activityAsUser);
                } else if (windowingMode == 6 && singleOpen != 0) {
                    MiuiMultiWinTrackUtils.trackFromSplitStateByClick(this.mViewModel.mContext, this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, "\u5e94\u7528\u591a\u5f00");
                    // Mode 6 is WINDOWING_MODE_MULTI_WINDOW. The side passed is the one this task
                    // does not occupy: 0 when the task sits right or bottom, 1 otherwise.
                    this.mViewModel.mTaskOperations.openWindowFromSingleOpen(this.mViewModel.mSplitScreenController, taskId, activityAsUser, this.mViewModel.mSplitScreenController.isTaskInSoScRightOrBottomScreen(miuiWindowDecoration.mTaskInfo.taskId) ? 0 : 1);
                } else {
                    // Remaining cases are full split (mode 6 without single open) and
                    // non-fullscreen, non-split modes; tracking labels differ by mode, but both
                    // launch through a transaction like the desktop path, without restoring
                    // remembered bounds.
                    if (windowingMode == 6) {
                        MiuiMultiWinTrackUtils.trackFromSplitStateByClick(this.mViewModel.mContext, this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, "\u5e94\u7528\u591a\u5f00");
                    } else {
                        MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97", "\u5e94\u7528\u591a\u5f00");
                    }
                    WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
                    ActivityOptions activityOptions = MiuiFreeformStub.getInstance().getActivityOptions(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo.baseActivity.getPackageName(), true);
                    if (activityOptions == null) {
                        Slog.w("MiuiWindowDecorViewModel", "Failed to open freeform because freeform launch options is null!");
                        return;
                    }
                    Intent fillInIntent = null;
                    if (taskId != -1) {
                        activityOptions.setLaunchTaskId(taskId);
                    } else {
                        fillInIntent = new Intent();
                        fillInIntent.addFlags(134217728);
                        fillInIntent.addFlags(268435456);
                    }
                    windowContainerTransaction.sendPendingIntent(activityAsUser, fillInIntent, activityOptions.toBundle());
                    this.mViewModel.mTaskOrganizer.applyTransaction(windowContainerTransaction);
                }
            } else if (id == 2131364050) {
                this.mViewModel.onMultiwinSwitchStart(7);
                miuiWindowDecoration.closeHandleMenu();
                // In split the task is closed out of it: state 2 uses closeTaskFromFullSplit,
                // while other states record a split exit and use closeTaskFromSplit.
                if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 6) {
                    MiuiMultiWinTrackUtils.trackFromSplitStateByClick(this.mViewModel.mContext, this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo, "\u5173\u95ed");
                    if (this.mViewModel.mSplitScreenController.getSoScState() == 2) {
                        this.mViewModel.mTaskOperations.closeTaskFromFullSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    } else {
                        MiuiMultiWinTrackUtils.trackQuitSplitByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo);
                        this.mViewModel.mTaskOperations.closeTaskFromSplit(this.mViewModel.mSplitScreenController, miuiWindowDecoration.mTaskInfo);
                    }
                } else {
                    // Outside split the task is minimized rather than closed; in desktop mode a
                    // fullscreen task first has the other freeform windows shown again.
                    if (MiuiDesktopModeStatus.isActive() && miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                        this.mViewModel.mMiuiFreeformModeController.showOtherFreeform(miuiWindowDecoration.mTaskInfo.taskId);
                        MiuiMultiWinTrackUtils.dtkTrackStateCloseFromFullOrFreeForm(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, miuiWindowDecoration.mTaskSurface, 1);
                    }
                    if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 1) {
                        MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5168\u5c4f", "\u5173\u95ed");
                    } else {
                        MiuiMultiWinTrackUtils.trackWindowControlButtonClick(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, "\u5c0f\u7a97", "\u5173\u95ed");
                        MiuiMultiWinTrackUtils.trackQuitFreeformByControl(this.mViewModel.mContext, miuiWindowDecoration.mTaskInfo, this.mViewModel.mMiuiFreeformModeTaskRepository);
                    }
                    this.mViewModel.mTaskOperations.minimizeTask(miuiWindowDecoration.mTaskInfo);
                    // Dispatched for every non-split task, fullscreen or not, after minimizeTask
                    // has been called.
                    MiuiFreeFormManager.dispatchFreeFormStackModeChanged(2097152, miuiWindowDecoration.mTaskInfo.taskId);
                }
            }
        }
    }

    /**
     * Asks the recent-tasks controller for a background task of the decoration's user with the
     * intent's component; the component is read after any class rewrite in onClick, so the
     * rewritten class is what gets matched.
     */
    static ActivityManager.RecentTaskInfo findBackgroundTask(Intent intent, MiuiWindowDecoration miuiWindowDecoration, RecentTasksController controller) {
        ComponentName component = intent.getComponent();
        return controller.findTaskInBackground(miuiWindowDecoration.mTaskInfo.userId, component);
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the view with id 2131362242 is handled; returning false for any other view leaves
        // the event to its default handling.
        if (view.getId() != 2131362242) {
            return false;
        }
        // Action 0 is MotionEvent.ACTION_DOWN, so focus is requested once per gesture, at its
        // start.
        if (motionEvent.getAction() == 0) {
            // Task info is fetched fresh from the task organizer, so the check uses the current
            // windowing mode; mode 6 (multi-window) gets split focus, any other mode plain focus.
            ActivityManager.RunningTaskInfo runningTaskInfo = this.mViewModel.mTaskOrganizer.getRunningTaskInfo(this.mTaskId);
            if (runningTaskInfo.getWindowingMode() == 6) {
                this.mViewModel.mTaskOperations.requestSplitFocus(runningTaskInfo, this.mViewModel.mSplitScreenController);
            } else {
                this.mViewModel.mTaskOperations.requestFocus(runningTaskInfo);
            }
        }
        // Every event on this view is consumed, including moves and ups, so the view's own
        // onTouchEvent does not run for them.
        return true;
    }
}
