/*
 * Sizes infinity-mode windows on a grid of three virtual levels: type 1 full, 2 vertical and 3
 * horizontal. The levels are rebuilt from the display bounds on every display change, and
 * mCurrentGirdLevel produces each one. When a task appears it is wrapped with actual and visual
 * bounds, a scale and a window-mode code, and those fields are then refreshed per change flag. A
 * level type looked up for the top activity picks the task's grid level, and that level is
 * reshaped toward the task's own bounds. policyUpdateByDisplayChanged must run first, because the
 * three level fields stay null until it does.
 */
package com.android.wm.shell.miuifreeform.infinitymode.policy;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevelConfig;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizesPolicy;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

public class MiuiInfinityModeGirdPolicy extends MiuiInfinityModeSizesPolicy {
    private static final String TAG = "MiuiInfinityModeGirdPolicy";
    /**
     * Converts 78dp to pixels with the system display metrics and rounds to the nearest pixel by
     * adding 0.5 before truncating. At density 2.75 that is 214.5 + 0.5, which gives 215 px.
     */
    private static final int VISUAL_SIZE_MARGIN_PX =
            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78f, Resources.getSystem()
                    .getDisplayMetrics()) + 0.5f);
    /**
     * Called with a level type and the display bounds to produce both the three cached levels and
     * each task's current bounds level.
     */
    protected final MiuiInfinityModeGirdLevel mCurrentGirdLevel; //当前格子等级，即当前应用该占用的窗口
    /**
     * Set only by policyUpdateByDisplayChanged to (0, 0, width, height), so it is empty before
     * that call. Non-freeform tasks take it as both their actual and visual bounds.
     */
    private final Rect mDisplayBounds = new Rect(); //当前设备展示范围
    /**
     * Takes the landscape or portrait ratio according to display orientation. Both of those are
     * private, start at 1, and no code in this class changes them.
     */
    private float mDisplayRatio;
    private float mDisplayLandscapeRatio = 1.f; //横屏下显示比例
    private float mDisplayPortraitRatio = 1.f; //竖屏下显示比例

    // 基于当前设备虚拟出来的几个等级
    private float mScalingFactor = 1.f;
    /**
     * These cached levels are null until the first display change. getSizeLevelByTask hands them
     * out and reshapes them.
     */
    protected MiuiInfinityModeGirdLevel mFullGirdLevel;
    protected MiuiInfinityModeGirdLevel mVerticalGirdLevel;
    protected MiuiInfinityModeGirdLevel mHorizontalGirdLevel;

    public MiuiInfinityModeGirdPolicy(MiuiInfinityModeController miuiInfinityModeController,
            MiuiInfinityModeTaskRepository miuiInfinityModeTaskRepository,
            MiuiInfinityModeSizeLevelConfig miuiInfinityModeSizeLevelConfig) {
        super(miuiInfinityModeController, miuiInfinityModeTaskRepository,
                miuiInfinityModeSizeLevelConfig);
        mCurrentGirdLevel = new MiuiInfinityModeGirdLevel();
    }

    /**
     * 计算窗口在当前等级下可移动的范围
     *
     * @param sizeLevel sizeLevel
     */
    private Rect calculateMovableBounds(MiuiInfinityModeGirdLevel sizeLevel) {
        // Left and right edges are inset 20dp and the top sits below the status bar. The bottom
        // keeps clear the larger of the nav bar height and a margin of 78dp in active desktop mode
        // or 26dp otherwise. Example at density 2.75, maxHeight 2400, a 66 px nav bar and an 80 px
        // status bar outside desktop mode: 26dp truncates to 71 px and max(71, 66) = 71, so the
        // rect spans y 80 to 2329, a height of 2249.
        Context context = mMiuiInfinityModeController.getContext();
        int navBarHeight = mMiuiInfinityModeController.getNavBarHeight();
        int statusBarHeight = mMiuiInfinityModeController.getStatusBarHeight();
        int extraVisualMarginPx = (int) MiuiFreeformModeUtils.applyDip2Px(context, 20f);
        int maxWidth = (int) sizeLevel.getMaxWidth();

        float extraVisualMargin = MiuiDesktopModeStatus.isActive()
                ? MiuiFreeformModeUtils.applyDip2Px(context, 78f)
                : MiuiFreeformModeUtils.applyDip2Px(context, 26f);
        int bottomMargin = Math.max((int) extraVisualMargin, navBarHeight);

        int maxHeight = (int) sizeLevel.getMaxHeight();
        return new Rect(extraVisualMarginPx, statusBarHeight,
                maxWidth - extraVisualMarginPx,
                maxHeight - bottomMargin
        );

    }

    /**
     * 边框策略中策略更新逻辑
     */
    private void updateBoundsLevel(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo,
            ComponentName topActivity) {
        // Replaces whatever bounds level the wrapper held. With a null top activity the existing
        // level is kept and only a log line is written.
        if (topActivity != null) {

            int levelType = mSizeLevelConfig.getLevelType(topActivity);
            taskWrapperInfo.setCurrentBoundsLevel(
                    mCurrentGirdLevel.applyGridLevel(this, levelType, mDisplayBounds)
            );
            MiuiInfinityModeController$Slog.d(TAG, "updateBoundsLevel level:" + levelType);
        } else {
            MiuiInfinityModeController$Slog.d(TAG, "updateBoundsLevel fail:" + taskWrapperInfo.getTaskInfo());
        }
    }

    /**
     * Reshapes the given level in place toward the task's current bounds. The task's width/height
     * ratio is clamped into the level's aspect range, and its height is clamped into [min real
     * height, movable height]. The width is then the height times the ratio. The level is one of
     * the shared cached levels, so its new size and scale are seen by every later user of it.
     */
    private void updateSizeLevelNearestTaskBounds(ActivityManager.RunningTaskInfo taskInfo,
            MiuiInfinityModeGirdLevel sizeLevel) {
        Rect taskBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect originTaskBounds = new Rect(taskBounds);
        float originTaskUnfoldedRatio = originTaskBounds.width() * 1f / originTaskBounds.height();
        float targetAspectRatio;
        // Example: an 800x1600 task has ratio 0.5, which an aspect range of 0.45 to 0.75 leaves
        // unchanged. A 1000x1000 task has ratio 1 and is pulled down to 0.75.
        if (originTaskUnfoldedRatio <= sizeLevel.getMinAspectRatio()) {
            targetAspectRatio = sizeLevel.getMinAspectRatio();
        } else if (originTaskUnfoldedRatio >= sizeLevel.getMaxAspectRatio()) {
            targetAspectRatio = sizeLevel.getMaxAspectRatio();
        } else {
            targetAspectRatio = originTaskUnfoldedRatio;
        }
        Rect movableBounds = calculateMovableBounds(sizeLevel);
        float windowHeight;
        // The minimum is tested first, so it wins when the movable height is below the minimum
        // real height. Example: a 1600 px tall task inside a 2249 px movable height keeps 1600
        // and, at ratio 0.5, gets width 800.
        if (originTaskBounds.height() <= sizeLevel.getMinRealHeight()) {
            windowHeight = sizeLevel.getMinRealHeight();
        } else if (originTaskBounds.height() >= movableBounds.height()) {
            windowHeight = movableBounds.height();
        } else {
            windowHeight = originTaskBounds.height();
        }
        float windowWidth = windowHeight * targetAspectRatio;
        Rect windowBounds = new Rect(0, 0, (int) windowWidth, (int) windowHeight);
        Rect currentUnfoldedSize = new Rect();
        // calculateScale fills currentUnfoldedSize, and the level then takes that size and the
        // returned scale. The level's final width and height therefore come from calculateScale,
        // not directly from windowBounds.
        float scale = sizeLevel.calculateScale(windowBounds, currentUnfoldedSize);
        sizeLevel.setWidthAndHeight(currentUnfoldedSize.width(), currentUnfoldedSize.height());
        sizeLevel.setScale(scale);
        MiuiInfinityModeController$Slog.d(TAG, "updateSizeLevelNearestTaskBounds targetAspectRatio:" + targetAspectRatio
                + ", w: " + windowWidth + ", h: " + windowHeight + ", " + sizeLevel);
    }

    @Override
    public MiuiInfinityModeTaskWrapperInfo generateTWIByTaskAppeared(
            MiuiInfinityModeTaskRepository.TaskState taskState) {
        // Every appearing task gets strategic policy 1 and gesture support from isSupportFreeform.
        // Bounds and mode are set below according to the windowing mode.
        MiuiInfinityModeTaskWrapperInfo taskWrapperInfo = new MiuiInfinityModeTaskWrapperInfo()
                .setTaskInfo(taskState.taskInfo)
                .setTaskId(taskState.taskInfo.taskId)
                .setTaskState(taskState)
                .setSupportGesture(isSupportFreeform(taskState.taskInfo))
                .setStrategicPolicy(1)
                .setPackageName(getPackageName(taskState.taskInfo));
        if (taskState.taskInfo.getWindowingMode()
                == WindowConfiguration.WINDOWING_MODE_FREEFORM) {
            // Mode 1 is the default for freeform tasks and stays in place when the repository has
            // no freeform info for this task id.
            taskWrapperInfo.setTaskWindowMode(1);

            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                    mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(
                            taskState.taskInfo.taskId);
            MiuiInfinityModeController$Slog.d(TAG,
                    "generateTWIByTaskAppeared miuiFreeformModeTaskInfo:" + miuiFreeformModeTaskInfo);
            if (miuiFreeformModeTaskInfo != null) {
                // Visual bounds are the actual bounds scaled by the freeform scale. The mode
                // becomes 1 for the normal state, 2 for mini, and -1 when neither holds.
                taskWrapperInfo.setTaskScale(miuiFreeformModeTaskInfo.getFreeformScale())
                        .setTaskActualBounds(miuiFreeformModeTaskInfo.getBounds())
                        .setTaskVisualBounds(MiuiFreeformModeUtils.scaleBounds(
                                miuiFreeformModeTaskInfo.getBounds(),
                                miuiFreeformModeTaskInfo.getFreeformScale()))
                        .setTaskWindowMode(
                                miuiFreeformModeTaskInfo.isNormalState() ? 1
                                        : miuiFreeformModeTaskInfo.isMiniState() ?
                                                2 : -1);
            }
        } else {
            // Tasks outside freeform fill the display. Their scale is the display width divided by
            // itself, and mode 0 marks them as not freeform.
            taskWrapperInfo
                    .setTaskActualBounds(mDisplayBounds)
                    .setTaskVisualBounds(mDisplayBounds)
                    .setTaskScale((mDisplayBounds.width() * 1.0f) / (mDisplayBounds.width()))
                    .setTaskWindowMode(0);
        }

        // The level is assigned after bounds and mode. It stays unset when the task has no top
        // activity.
        updateBoundsLevel(taskWrapperInfo, taskState.taskInfo.topActivity);

        MiuiInfinityModeController$Slog.d(TAG,
                "generateTWIByTaskAppeared taskWrapperInfo:" + taskWrapperInfo);
        return taskWrapperInfo;
    }

    @Override
    public int getMaxRealHeight(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        // The cast assumes the wrapper's current level is a grid level and throws
        // ClassCastException otherwise.
        MiuiInfinityModeGirdLevel sizeLevel =
                (MiuiInfinityModeGirdLevel) taskWrapperInfo.getCurrentLevel();
        // Returns the larger of the stored maximum height and the height the minimum width needs
        // at the minimum aspect ratio. Example: minRealWidth 600 at ratio 0.5 needs 1200, so a
        // maxRealHeight of 1000 yields 1200.
        return (int) Math.max(
                sizeLevel.getMinRealWidth() / sizeLevel.getMinAspectRatio(),
                sizeLevel.getMaxRealHeight()
        );
    }

    @Override
    public int getMaxRealWidth(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        MiuiInfinityModeGirdLevel sizeLevel =
                (MiuiInfinityModeGirdLevel) taskWrapperInfo.getCurrentLevel();
        return (int) sizeLevel.getMaxRealWidth();
    }

    public MiuiInfinityModeController getMiuiInfinityModeController() {
        return mMiuiInfinityModeController;
    }

    @Override
    public MiuiInfinityModeSizeLevel getSizeLevelByTask(
            ActivityManager.RunningTaskInfo taskInfo) {
        // A missing task or top activity gets the vertical level as it stands, without the resize
        // step below.
        if (taskInfo == null || taskInfo.topActivity == null) {
            return mVerticalGirdLevel;
        }
        // Packages outside the new level policy get null, so callers must cope with having no grid
        // level.
        if (mSizeLevelConfig.inNewLevelPolicy(taskInfo.topActivity.getPackageName())) {
            MiuiInfinityModeGirdLevel result;
            int levelType = mSizeLevelConfig.getLevelType(taskInfo.topActivity);
            // Type 1 maps to full, 2 to vertical and 3 to horizontal; any other value falls back
            // to vertical.
            switch (levelType) {
                case 1:
                    result = mFullGirdLevel;
                    break;
                case 2:
                    result = mVerticalGirdLevel;
                    break;
                case 3:
                    result = mHorizontalGirdLevel;
                    break;
                default:
                    result = mVerticalGirdLevel;
            }
            // The chosen shared level is resized toward this task before it is returned.
            updateSizeLevelNearestTaskBounds(taskInfo, result);
            return result;
        }
        MiuiInfinityModeController$Slog.w(TAG, "getSizeLevelByTask inNewLevelPolicy not grid level.");
        return null;
    }

    @Override
    public void policyUpdateByDisplayChanged(DisplayLayout displayLayout) {
        // Bounds are updated first because applyGridLevel below reads them. The
        // width-versus-height test decides landscape.
        mDisplayBounds.set(0, 0, displayLayout.mWidth, displayLayout.mHeight);
        final boolean isLandscapeScreen = displayLayout.mWidth > displayLayout.mHeight;
        mDisplayRatio = isLandscapeScreen ? mDisplayLandscapeRatio : mDisplayPortraitRatio;
        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateByDisplayChanged mDisplayBounds :" + mDisplayBounds);

        // 当设备变化（旋转）后，基于当前设备生成几个虚拟出来的等级
        mScalingFactor = Math.min(mDisplayBounds.width(), mDisplayBounds.height())
                - VISUAL_SIZE_MARGIN_PX;

        // mScalingFactor, set just above, is the shorter display side minus the 78dp margin: 1080
        // - 215 = 865 for a 1080x2400 display at density 2.75. The three levels are then rebuilt
        // one by one from the new bounds.
        mFullGirdLevel = mCurrentGirdLevel.applyGridLevel(this,
                1,
                mDisplayBounds
        );
        mVerticalGirdLevel = mCurrentGirdLevel.applyGridLevel(this,
                2,
                mDisplayBounds
        );
        mHorizontalGirdLevel = mCurrentGirdLevel.applyGridLevel(this,
                3,
                mDisplayBounds
        );
        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateByDisplayChanged !");
    }

    @Override
    public void policyUpdateByOtherIfNeed(int change,
            MiuiInfinityModeTaskWrapperInfo taskWrapperInfo, ActivityManager.RunningTaskInfo taskInfo) {
        // Only logs; no wrapper field changes for these changes.
        MiuiInfinityModeController$Slog.d(TAG,
                "policyUpdateByOtherIfNeed taskWrapperInfo:" + taskWrapperInfo);
    }

    @Override
    public void policyUpdateIfNeed(int change,
            MiuiInfinityModeTaskWrapperInfo taskWrapperInfo,
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {

        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateIfNeed taskWrapperInfo:"
                + taskWrapperInfo.getTaskInfo().taskId + ",change = " + change);

        // Each change bit is tested on its own, so one call can apply several updates in the order
        // mode, bounds, level, gesture.
        if (
                (MiuiInfinityModeTaskRepository.CHANGE_MODE & change) != 0) {
            // Without freeform info the mode is 0. With it, normal gives 1, mini gives 2, and any
            // other state falls back to 1, whereas task appearance maps that case to -1.
            taskWrapperInfo.setTaskWindowMode(
                    miuiFreeformModeTaskInfo != null ?
                            miuiFreeformModeTaskInfo.isNormalState() ?
                                    1 :
                                    miuiFreeformModeTaskInfo.isMiniState() ?
                                            2 :
                                            1 :
                            0);
        }

        if (
                (MiuiInfinityModeTaskRepository.CHANGE_BOUNDS & change) != 0) {
            if (miuiFreeformModeTaskInfo != null) {
                taskWrapperInfo.setTaskScale(miuiFreeformModeTaskInfo.getFreeformScale())
                        .setTaskActualBounds(miuiFreeformModeTaskInfo.getBounds())
                        .setTaskVisualBounds(MiuiFreeformModeUtils.scaleBounds(
                                miuiFreeformModeTaskInfo.getBounds(),
                                miuiFreeformModeTaskInfo.getFreeformScale()));
            } else {
                // Without freeform info the task is treated as full screen at scale 1.
                taskWrapperInfo.setTaskScale(1.0f)
                        .setTaskActualBounds(mDisplayBounds)
                        .setTaskVisualBounds(mDisplayBounds);
            }
        }

        // The bounds level is recomputed from the current top activity for freeform additions,
        // SurfaceView/TextureView changes, activity switches and the CHANGE_DKT_MODE bit.
        if (((
                MiuiInfinityModeTaskRepository.CHANGE_FREEFORM_ADDED
                        | MiuiInfinityModeTaskRepository.CHANGE_SURFACEVIEW_TEXTUREVIEW
                        | MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH
                        | MiuiInfinityModeTaskRepository.CHANGE_DKT_MODE
        ) & change)
                        != 0
        ) {
            updateBoundsLevel(taskWrapperInfo,
                    taskWrapperInfo.getTaskInfo().topActivity);
        }

        if (((
                MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH
        ) & change)
                        != 0
        ) {
            // After an activity switch the top activity may differ, so gesture support is
            // evaluated again and can turn off as well as on.
            if (MiuiInfinityModeSizesPolicy.isSupportFreeform(taskWrapperInfo.getTaskInfo())) {
                taskWrapperInfo.setSupportGesture(true);
            } else {
                taskWrapperInfo.setSupportGesture(false);
            }
        }
        MiuiInfinityModeController$Slog.d(TAG,
                "policyUpdateIfNeed taskWrapperInfo:" + taskWrapperInfo);
    }
}
