/*
 * Builds Chinese-labelled analytics events for multi-window changes (freeform, split screen,
 * single-open, controller clicks and exposure, icon and window drags) and hands them to the
 * MiuiMultiWinTrackStub or MiuiFreeFormTrackStub singletons. Public entry points turn task info, a
 * hot area, the split orientation or an icon-drag source into window-state labels, and build an
 * enter reason by joining a prefix ("控制器", "窗口拖拽" or an icon-drag label) with a split-position
 * label. Package names and display names come from MiuiMultiWinUtils. When a helper returns null
 * for an unknown case, the caller drops the event without reporting anything. Orientation-aware
 * labels read SplitUtilsStub.getVerticalSplitBoolOrUpdate(null): true gives left/right labels and
 * false gives top/bottom labels.
 */
package com.android.wm.shell.miuimultiwinswitch;

import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import android.app.ActivityManager;
import android.content.Context;
import android.view.SurfaceControl;

import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.HotArea;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;
import com.miui.analytics.MiuiMultiWinTrackStub;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

public class MiuiMultiWinTrackUtils {
    // 1: dock, 2: side bar, 3: global search
    private static String getIconDragType(int type) {
        // Any type outside 1 to 3 falls through to null, and every caller stops without sending an
        // event; for example, type 4 makes trackEnterFreeformByIconDrag return early.
        switch(type) {
            case 2:
                return "侧边栏应用拖拽";
            case 3:
                return "全搜应用拖拽";
            case 1:
                return "Dock应用拖拽";
        }
        return null;
    }

    // Track DTK - 全屏变小窗
    public static void dtkTrackFullScreenToFreeform(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        // If any argument is null, or the repository has no freeform info for the task, nothing is
        // reported.
        if (taskInfo != null && context != null && miuiFreeformModeTaskRepository != null) {
            MiuiFreeformModeTaskInfo freeformTaskInfo = miuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(
                taskInfo.taskId);
            if (freeformTaskInfo != null) {
                // The track object is filled from the stored freeform info. Its quitWay is then
                // overwritten with "全屏进入小窗" and its context is set before it is sent, so the event
                // goes out as a fullscreen quit whose way is entering freeform.
                MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = src.com.miui.analytics
                        .MiuiFreeFormTrackStub.loadFrom(freeformTaskInfo);
                trackObj.quitWay = "全屏进入小窗";
                trackObj.context = context;
                src.com.miui.analytics.MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(trackObj);
            }
        }
    }

    // Track DTK - 关闭全屏、小窗应用
    public static void dtkTrackStateCloseFromFullOrFreeForm(Context context, ActivityManager.RunningTaskInfo taskInfo,
            SurfaceControl leash, int pictureInPictureRadius) {
        // No repository lookup happens here. A new MiuiFreeformModeTaskInfo is built from the
        // leash, task and context only so that loadFrom can fill the track object.
        if (context != null && taskInfo != null && leash != null) {
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = src.com.miui.analytics.MiuiFreeFormTrackStub.loadFrom(
                    new com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo(
                            leash, taskInfo, context));
            trackObj.quitWay = "关闭全屏应用";
            // The package name from taskInfo.realActivity replaces whatever loadFrom put in the
            // track object.
            trackObj.packageName = taskInfo.realActivity.getPackageName();
            trackObj.context = context;
            src.com.miui.analytics.MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(trackObj);
        }
    }

    /**
     * Turns the drag target's hot-area type into a state label: 0 gives "全屏", 5 gives "小窗", 1
     * gives the left/top split label and 2 gives the right/bottom split label. A null area or any
     * other type gives null, and trackWindowDrag still sends that null as the target state.
     */
    private static String getCurrentHotAreaWindowState(HotArea hoverArea) {
        if (hoverArea == null) {
            return null;
        }
        if (hoverArea.getHotAreaType() == 0) {
            return "全屏";
        } else if (hoverArea.getHotAreaType() == 5) {
            return "小窗";
        } else if (hoverArea.getHotAreaType() == 1) {
            return getSplitLeftOrTopState();
        } else if (hoverArea.getHotAreaType() == 2) {
            return getSplitRightOrBottomState();
        }
        return null;
    }

    /**
     * Both the controller and taskInfo are dereferenced, so callers must pass them non-null. The
     * orientation check chooses left/right or top/bottom labels. A task in neither split side
     * gives null.
     */
    private static String getCurrentSplitWindowState(SoScSplitScreenController soScSplitScreenController,
            ActivityManager.RunningTaskInfo taskInfo) {
        if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
            if (soScSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
                return "左分屏";
            } else if (soScSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
                return "右分屏";
            }
        } else {
            if (soScSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
                return "上分屏";
            } else if (soScSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
                return "下分屏";
            }
        }
        return null;
    }

    /**
     * Only fullscreen, freeform and multi-window modes produce a label. Multi-window is resolved
     * through the split controller and may still give null. Any other mode gives null, which makes
     * trackWindowDrag skip the event.
     */
    private static String getCurrentWindowState(SoScSplitScreenController soScSplitScreenController,
            ActivityManager.RunningTaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
            return "全屏";
        } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            return "小窗";
        } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
            return getCurrentSplitWindowState(soScSplitScreenController, taskInfo);
        }
        return null;
    }

    /**
     * Requires context, packageName and hoverTarget. The display name is looked up, and the
     * remaining arguments are passed to the stub unchanged.
     */
    public static void trackDockIconDrag(Context context, String packageName, String hoverTarget, boolean isTinyFreeForm,
            String defaultMode) {
        if (context == null || packageName == null || hoverTarget == null) {
            return;
        }
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackDockIconDrag(
                packageName,
                appName,
                hoverTarget,
                isTinyFreeForm,
                defaultMode);
    }

    /**
     * Unlike getCurrentSplitWindowState, this ignores orientation and always uses the left/right
     * labels. In a top/bottom layout, a task on the top side is therefore still reported as "左分屏".
     */
    private static String getSplitWindowStateByDrag(SoScSplitScreenController soScSplitScreenController,
            ActivityManager.RunningTaskInfo taskInfo) {
        if (soScSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
            return "左分屏";
        } else if (soScSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
            return "右分屏";
        }
        return null;
    }

    /**
     * Shared by the three enter-freeform entry points. An event is sent only when the repository
     * holds freeform info for the task. It carries the stored mRatio and the current size of
     * getfreeformTasksInZOrder().
     */
    private static void trackEnterFreeform(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, String enterReason) {
        if (taskInfo != null && context != null && miuiFreeformModeTaskRepository != null) {
            MiuiFreeformModeTaskInfo freeformTaskInfo = miuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(
                taskInfo.taskId);
            if (freeformTaskInfo != null) {
                String packageName = MiuiMultiWinUtils.getPackageName(taskInfo);
                String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
                MiuiMultiWinTrackStub.getInstance().trackEnterFreeform(
                        packageName,
                        appName,
                        enterReason,
                        freeformTaskInfo.mRatio,
                        miuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size());
            }
        }
    }

    public static void trackEnterFreeformByControl(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        trackEnterFreeform(context, taskInfo, miuiFreeformModeTaskRepository, "控制器");
    }

    public static void trackEnterFreeformByWindowDrag(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        trackEnterFreeform(context, taskInfo, miuiFreeformModeTaskRepository, "窗口拖拽");
    }

    /**
     * The icon-drag label becomes the enter reason itself; for example, iconDragType 2 gives
     * "侧边栏应用拖拽". An unknown type sends nothing.
     */
    public static void trackEnterFreeformByIconDrag(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, int iconDragType) {
        String dragType = getIconDragType(iconDragType);
        if (dragType == null) {
            return;
        }
        trackEnterFreeform(context, taskInfo, miuiFreeformModeTaskRepository, dragType);
    }

    /**
     * The from-state is the task's current split label and the to-state is whatever the caller
     * passes. A task found in neither split side is not reported.
     */
    public static void trackFromSplitStateByClick(Context context,
            SoScSplitScreenController soScSplitScreenController, ActivityManager.RunningTaskInfo taskInfo,
            String stateClick) {
        if (taskInfo == null || context == null || soScSplitScreenController == null) {
            return;
        }
        String state = getCurrentSplitWindowState(soScSplitScreenController, taskInfo);
        if (state == null) {
            return;
        }
        trackWindowControlButtonClick(context, taskInfo, state, stateClick);
    }

    /**
     * Shared by the controller and window-drag single-open entry points, which build the complete
     * reason before calling this.
     */
    private static void trackEnterSingleOpen(Context context, ActivityManager.RunningTaskInfo taskInfo,
            String enterReason) {
        if (taskInfo == null || context == null) {
            return;
        }
        String packageName = MiuiMultiWinUtils.getPackageName(taskInfo);
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackEnterSingleOpen(packageName, appName, enterReason);
    }

    /**
     * Always returns a non-null label. isLeftOrTop picks the side and the orientation picks the
     * wording; for example, false in a top/bottom layout gives "下分屏".
     */
    private static String getSplitEnterWay(boolean isLeftOrTop) {
        if (isLeftOrTop) {
            if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
                return "左分屏";
            } else {
                return "上分屏";
            }
        } else {
            if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
                return "右分屏";
            } else {
                return "下分屏";
            }
        }
    }

    /**
     * Ignores orientation, so only "左分屏" or "右分屏" can come back.
     */
    private static String getTargetSplitLeftRightState(boolean isSplitLeft) {
        if (isSplitLeft) {
            return "左分屏";
        } else {
            return "右分屏";
        }
    }

    /**
     * The reason is the icon label followed by the side label; for example, iconDragFrom 1 with
     * isSplitLeft true gives "Dock应用拖拽左分屏".
     */
    public static void trackEnterSingleOpenByIconDrag(Context context, String packageName, int iconDragFrom,
            boolean isSplitLeft) {
        String iconType = getIconDragType(iconDragFrom);
        if (iconType == null) {
            return;
        }
        String splitLeftRightStateStr = getTargetSplitLeftRightState(isSplitLeft);
        String enterReason = iconType + splitLeftRightStateStr;
        // This null check runs only after the reason is built, and a null package or context still
        // drops the event.
        if (packageName == null || context == null) {
            return;
        }
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackEnterSingleOpen(packageName, appName, enterReason);
    }

    /**
     * The split label follows orientation; for example, a task on the left side of a left/right
     * split gives the reason "控制器左分屏". A task in neither side sends nothing.
     */
    public static void trackEnterSingleOpenByControl(Context context,
            SoScSplitScreenController soScSplitScreenController, ActivityManager.RunningTaskInfo taskInfo) {
        String splitStateStr = getCurrentSplitWindowState(soScSplitScreenController, taskInfo);
        if (splitStateStr == null) {
            return;
        }
        String enterReason = "控制器" + splitStateStr;
        trackEnterSingleOpen(context, taskInfo, enterReason);
    }

    /**
     * Uses the orientation-independent drag label, so the reason is always "窗口拖拽左分屏" or "窗口拖拽右分屏".
     */
    public static void trackEnterSingleOpenByWindowDrag(Context context,
            SoScSplitScreenController soScSplitScreenController, ActivityManager.RunningTaskInfo taskInfo) {
        String splitStateStr = getSplitWindowStateByDrag(soScSplitScreenController, taskInfo);
        if (splitStateStr == null) {
            return;
        }
        String enterReason = "窗口拖拽" + splitStateStr;
        trackEnterSingleOpen(context, taskInfo, enterReason);
    }

    /**
     * The new task's app is reported in the first package/name pair and the existing task's app in
     * the second. Only newTaskInfo and context are checked here.
     */
    private static void trackEnterFullSplitFromSingle(Context context,
            ActivityManager.RunningTaskInfo newTaskInfo,
            ActivityManager.RunningTaskInfo existTaskInfo,
            String enterReason) {
        if (newTaskInfo == null || context == null) {
            return;
        }
        String packageName1 = MiuiMultiWinUtils.getPackageName(newTaskInfo);
        String appName1 = MiuiMultiWinUtils.getAppDisplayName(context, packageName1);
        String packageName2 = MiuiMultiWinUtils.getPackageName(existTaskInfo);
        String appName2 = MiuiMultiWinUtils.getAppDisplayName(context, packageName2);
        MiuiMultiWinTrackStub.getInstance().trackEnterFullSplit(
                packageName1,
                appName1,
                packageName2,
                appName2,
                enterReason);
    }

    /**
     * The reason follows orientation; for example, isLeftOrTop false in a top/bottom layout gives
     * "控制器下分屏".
     */
    public static void trackEnterFullSplitFromSingleByControl(Context context,
            ActivityManager.RunningTaskInfo newTaskInfo,
            ActivityManager.RunningTaskInfo existTaskInfo, boolean isLeftOrTop) {
        String splitStateStr = getSplitEnterWay(isLeftOrTop);
        if (splitStateStr == null) {
            return;
        }
        String enterReason = "控制器" + splitStateStr;
        trackEnterFullSplitFromSingle(context, newTaskInfo, existTaskInfo, enterReason);
    }

    /**
     * The dragged app is given as a package name instead of task info. It is reported first, and
     * the existing task's app second.
     */
    private static void trackEnterFullSplitFromSingleByIconDrag(Context context, String packageName,
            ActivityManager.RunningTaskInfo existTaskInfo, String enterReason) {
        if (packageName == null || context == null) {
            return;
        }
        String appName1 = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        String packageName2 = MiuiMultiWinUtils.getPackageName(existTaskInfo);
        String appName2 = MiuiMultiWinUtils.getAppDisplayName(context, packageName2);
        MiuiMultiWinTrackStub.getInstance().trackEnterFullSplit(
                packageName,
                appName1,
                packageName2,
                appName2,
                enterReason);
    }

    /**
     * The side label ignores orientation; for example, isSplitLeft false with iconDragFrom 3 gives
     * "全搜应用拖拽右分屏". An unknown drag source sends nothing.
     */
    public static void trackEnterFullSplitFromSingleByIconDrag(Context context, String packageName,
            ActivityManager.RunningTaskInfo existTaskInfo, boolean isSplitLeft,
            int iconDragFrom) {
        String splitStateStr = getTargetSplitLeftRightState(isSplitLeft);
        if (splitStateStr == null) {
            return;
        }
        String iconType = getIconDragType(iconDragFrom);
        if (iconType == null) {
            return;
        }
        String enterReason = iconType + splitStateStr;
        trackEnterFullSplitFromSingleByIconDrag(context, packageName, existTaskInfo, enterReason);
    }

    /**
     * Same pairing as the controller variant, but the reason is "窗口拖拽" plus an
     * orientation-independent side label.
     */
    public static void trackEnterFullSplitFromSingleByWindowDrag(Context context,
            ActivityManager.RunningTaskInfo newTaskInfo,
            ActivityManager.RunningTaskInfo existTaskInfo, boolean isLeft) {
        String splitStateStr = getTargetSplitLeftRightState(isLeft);
        if (splitStateStr == null) {
            return;
        }
        String enterReason = "窗口拖拽" + splitStateStr;
        trackEnterFullSplitFromSingle(context, newTaskInfo, existTaskInfo, enterReason);
    }

    /**
     * All four references must be non-null. fromControlDrag picks the "控制器" or "窗口拖拽" prefix, and
     * the side label follows orientation. The existing task's app is reported first and
     * firstTaskInfo's app second.
     */
    public static void trackEnterFullSplitByExistReplace(Context context,
            ActivityManager.RunningTaskInfo existTaskInfo,
            ActivityManager.RunningTaskInfo firstTaskInfo,
            ActivityManager.RunningTaskInfo secondTaskInfo,
            boolean isLeftOrTop, boolean fromControlDrag) {
        if (existTaskInfo == null || context == null
                || firstTaskInfo == null || secondTaskInfo == null) {
            return;
        }
        String windowStateStr = getSplitEnterWay(isLeftOrTop);
        if (windowStateStr == null) {
            return;
        }
        String preStr;
        if (fromControlDrag) {
            preStr = "控制器";
        } else {
            preStr = "窗口拖拽";
        }
        String enterReason = preStr + windowStateStr;
        String packageName1 = MiuiMultiWinUtils.getPackageName(existTaskInfo);
        String appName1 = MiuiMultiWinUtils.getAppDisplayName(context, packageName1);
        String packageName2 = MiuiMultiWinUtils.getPackageName(firstTaskInfo);
        String appName2 = MiuiMultiWinUtils.getAppDisplayName(context, packageName2);
        MiuiMultiWinTrackStub.getInstance().trackEnterFullSplit(
                packageName1,
                appName1,
                packageName2,
                appName2,
                enterReason);
    }

    /**
     * The dragged package is always reported first. The second pair comes from newTaskInfo when
     * isLeftOrTop is true and from existTaskInfo otherwise. The reason is the icon label plus the
     * orientation-aware side label; for example, "Dock应用拖拽上分屏" for type 1 on the top side of a
     * top/bottom layout.
     */
    public static void trackEnterFullSplitByIconDragReplace(Context context, String packageName,
                                                            ActivityManager.RunningTaskInfo existTaskInfo,
                                                            ActivityManager.RunningTaskInfo newTaskInfo,
                                                            boolean isLeftOrTop, int iconDragFrom) {
        if (packageName == null || context == null
                || existTaskInfo == null || newTaskInfo == null) {
            return;
        }
        String windowStateStr = getSplitEnterWay(isLeftOrTop);
        if (windowStateStr == null) {
            return;
        }
        String iconType = getIconDragType(iconDragFrom);
        if (iconType == null) {
            return;
        }
        String enterReason = iconType + windowStateStr;
        String packageName2 = MiuiMultiWinUtils.getPackageName(existTaskInfo);
        String appName2 = MiuiMultiWinUtils.getAppDisplayName(context, packageName2);
        String packageName3 = MiuiMultiWinUtils.getPackageName(newTaskInfo);
        String appName3 = MiuiMultiWinUtils.getAppDisplayName(context, packageName3);
        String leftOrTopPackageName = isLeftOrTop ? packageName3 : packageName2;
        String leftOrTopAppName = isLeftOrTop ? appName3 : appName2;
        String rightOrBottomPackageName = packageName;
        String rightOrBottomAppName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackEnterFullSplit(rightOrBottomPackageName,
                rightOrBottomAppName, leftOrTopPackageName, leftOrTopAppName, enterReason);
    }

    /**
     * Reads orientation on each call: "左分屏" for a left/right split, "上分屏" for a top/bottom split.
     */
    private static String getSplitLeftOrTopState() {
        if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
            return "左分屏";
        } else {
            return "上分屏";
        }
    }

    /**
     * The counterpart for the second side: "右分屏" for a left/right split, "下分屏" for a top/bottom
     * split.
     */
    private static String getSplitRightOrBottomState() {
        if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
            return "右分屏";
        } else {
            return "下分屏";
        }
    }

    /**
     * The caller supplies the from-state. The target is the orientation-aware left/top label.
     */
    public static void trackToSplitLOTStateByClick(Context context,
            ActivityManager.RunningTaskInfo taskInfo, String fromState) {
        trackWindowControlButtonClick(context, taskInfo, fromState, getSplitLeftOrTopState());
    }

    public static void trackToSplitROBStateByClick(Context context,
            ActivityManager.RunningTaskInfo taskInfo, String fromState) {
        trackWindowControlButtonClick(context, taskInfo, fromState, getSplitRightOrBottomState());
    }

    /**
     * From-state and to-state are the same left/top label, which records a click that leaves the
     * task on the side it is already on.
     */
    public static void trackSplitLOTToLOTByClick(Context context,
            ActivityManager.RunningTaskInfo taskInfo) {
        String lotStr = getSplitLeftOrTopState();
        trackWindowControlButtonClick(context, taskInfo, lotStr, lotStr);
    }

    /**
     * A swap to the first side is recorded as coming from the opposite side; for example, in a
     * left/right split this sends from "右分屏" to "左分屏".
     */
    public static void trackSwapToLOTStateByClick(Context context,
            ActivityManager.RunningTaskInfo taskInfo) {
        String fromState;
        String toState;
        if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
            fromState = "右分屏";
            toState = getSplitLeftOrTopState();
        } else {
            fromState = "下分屏";
            toState = getSplitLeftOrTopState();
        }
        trackWindowControlButtonClick(context, taskInfo, fromState, toState);
    }

    /**
     * The mirror of the swap above; in a top/bottom split this sends from "上分屏" to "下分屏".
     */
    public static void trackSwapToROBStateByClick(Context context,
            ActivityManager.RunningTaskInfo taskInfo) {
        String fromState;
        String toState;
        if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)) {
            fromState = "左分屏";
            toState = getSplitRightOrBottomState();
        } else {
            fromState = "上分屏";
            toState = getSplitRightOrBottomState();
        }
        trackWindowControlButtonClick(context, taskInfo, fromState, toState);
    }

    /**
     * Sends no event. It only writes the quit reason into mExitFreeFormReason on the freeform info
     * held by the repository, and does nothing if that info is missing.
     */
    private static void trackQuitFreeform(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, String quitReason) {
        if (taskInfo != null && context != null && miuiFreeformModeTaskRepository != null) {
            MiuiFreeformModeTaskInfo freeformTaskInfo = miuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(
                    taskInfo.taskId);
            if (freeformTaskInfo != null) {
                freeformTaskInfo.mExitFreeFormReason = quitReason;
            }
        }
    }

    public static void trackQuitFreeformByControl(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        trackQuitFreeform(context, taskInfo, miuiFreeformModeTaskRepository, "控制器");
    }

    public static void trackQuitFreeformByWindowDrag(Context context, ActivityManager.RunningTaskInfo taskInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        trackQuitFreeform(context, taskInfo, miuiFreeformModeTaskRepository, "窗口拖拽");
    }

    /**
     * Quitting split is reported through trackQuitSingleOpen, together with the current
     * single-mode running duration from SoScUtils.
     */
    private static void trackQuitSplit(Context context, ActivityManager.RunningTaskInfo taskInfo,
            String quitReason) {
        if (taskInfo == null || context == null) {
            return;
        }
        String packageName = MiuiMultiWinUtils.getPackageName(taskInfo);
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackQuitSingleOpen(
                packageName,
                appName,
                quitReason,
                SoScUtils.getInstance().getSingleModeRunningDuration());
    }

    public static void trackQuitSplitByControl(Context context, ActivityManager.RunningTaskInfo taskInfo) {
        trackQuitSplit(context, taskInfo, "控制器");
    }

    public static void trackQuitSplitByWindowDrag(Context context, ActivityManager.RunningTaskInfo taskInfo) {
        trackQuitSplit(context, taskInfo, "窗口拖拽");
    }

    /**
     * Same checks and arguments as trackDockIconDrag, but sent through the stub's side-bar event.
     */
    public static void trackSideBarIconDrag(Context context, String packageName, String hoverTarget,
            boolean isTinyFreeForm, String defaultMode) {
        if (context == null || packageName == null || hoverTarget == null) {
            return;
        }
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackSideBarIconDrag(
                packageName,
                appName,
                hoverTarget,
                isTinyFreeForm,
                defaultMode);
    }

    /**
     * Common sink for controller clicks. A null task or context sends nothing, and the from/to
     * labels are passed through unchanged, including null.
     */
    public static void trackWindowControlButtonClick(Context context, ActivityManager.RunningTaskInfo taskInfo,
            String fromWindowState, String toWindowState) {
        if (taskInfo != null && context != null) {
            String packageName = MiuiMultiWinUtils.getPackageName(taskInfo);
            String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
            MiuiMultiWinTrackStub.getInstance().trackControllerFunctionClick(packageName, appName,
                    fromWindowState, toWindowState);
        }
    }

    /**
     * Lists the controller functions shown, joined by commas in a fixed order. "全屏" is always
     * first and "关闭" always last. Split labels appear only when split is supported and its button
     * is shown. For example, with every button shown on a supported left/right split, the list is
     * "全屏,左分屏,右分屏,小窗,应用多开,关闭".
     */
    public static void trackWindowControlExpose(boolean showMoreAppsButton, boolean showSplitScreenButton,
            boolean showFreeFormButton, boolean isVerticalSplit,
            boolean isSoScOrSplitNotSupport, String position) {
        List<String> functionsList = new ArrayList<>();
        functionsList.add("全屏");
        if (!isSoScOrSplitNotSupport) {
            if (showSplitScreenButton) {
                if (isVerticalSplit) {
                    functionsList.add("左分屏");
                    functionsList.add("右分屏");
                } else {
                    functionsList.add("上分屏");
                    functionsList.add("下分屏");
                }
            }
        }
        if (showFreeFormButton) {
            functionsList.add("小窗");
        }
        if (showMoreAppsButton) {
            functionsList.add("应用多开");
        }
        functionsList.add("关闭");
        String functions = functionsList.stream().collect(Collectors.joining(","));
        MiuiMultiWinTrackStub.getInstance().trackControllerFunctionExpose(position, functions);
    }

    /**
     * The source state comes from the task's windowing mode, and the event is dropped if that mode
     * has no label. The target state comes from the hover area and may be null, which is still
     * sent along with testMode and dragPlacement.
     */
    public static void trackWindowDrag(Context context,
            SoScSplitScreenController soScSplitScreenController,
            ActivityManager.RunningTaskInfo taskInfo, HotArea hoverArea,
            boolean testMode, String dragPlacement) {
        if (taskInfo == null || context == null || soScSplitScreenController == null) {
            return;
        }
        String fromState = getCurrentWindowState(soScSplitScreenController, taskInfo);
        if (fromState == null) {
            return;
        }
        String toState = getCurrentHotAreaWindowState(hoverArea);
        String packageName = MiuiMultiWinUtils.getPackageName(taskInfo);
        String appName = MiuiMultiWinUtils.getAppDisplayName(context, packageName);
        MiuiMultiWinTrackStub.getInstance().trackWindowDrag(packageName, appName, fromState,
                toState, testMode, dragPlacement);
    }
}
