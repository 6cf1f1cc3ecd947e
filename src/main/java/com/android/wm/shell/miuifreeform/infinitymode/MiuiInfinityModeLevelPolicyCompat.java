/*
 * Picks one of two sizing strategies for each infinity-mode task and forwards sizing and policy
 * calls to it: a ratio policy or a grid policy. The grid policy is chosen only when desktop mode
 * is active and the size-level config lists the task's package. Most overrides dispatch on the
 * wrapper's useNewVersionStrategy flag, while display changes reach both strategies.
 * detectSizeLevelChanges re-evaluates a task's strategy and destination size level after it
 * changes. It switches strategy through updateStrategicPolicy, which stores the flag and the new
 * task info on the wrapper and then forces a size-level recompute. getSizeLevelEnteringDesktop
 * builds on these to give a target width, height and scale for a task entering desktop mode.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.graphics.Rect;

import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeAvoidAlgorithm;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevelConfig;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizesPolicy;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdPolicy;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioPolicy;
import com.xiaomi.freeform.MiuiFreeformStub;

public class MiuiInfinityModeLevelPolicyCompat extends MiuiInfinityModeSizesPolicy{

    private static final String TAG = "MiuiInfinityModeLevelPolicyCompat";
    private boolean mIsDesktopMode = false;

    private MiuiInfinityModeSizeLevelConfig mMiuiInfinityModeSizeLevelConfig;
    /**
     * Ratio policy at index 0 and grid policy at index 1; asPolicy, asRatioPolicy and asGridPolicy
     * all index into this array, and both entries share the same controller, repository and
     * size-level config.
     */
    private final MiuiInfinityModeSizesPolicy[] STRATEGY = new MiuiInfinityModeSizesPolicy[2];

    public MiuiInfinityModeLevelPolicyCompat(MiuiInfinityModeController miuiInfinityModeController,
        MiuiInfinityModeTaskRepository miuiInfinityModeTaskRepository, MiuiInfinityModeSizeLevelConfig sizeLevelConfig) {
        super(miuiInfinityModeController, miuiInfinityModeTaskRepository, sizeLevelConfig);
        this.mMiuiInfinityModeSizeLevelConfig = sizeLevelConfig;
        STRATEGY[0] = new MiuiInfinityModeRatioPolicy(miuiInfinityModeController, miuiInfinityModeTaskRepository, sizeLevelConfig);
        STRATEGY[1] = new MiuiInfinityModeGirdPolicy(miuiInfinityModeController, miuiInfinityModeTaskRepository,
                mMiuiInfinityModeSizeLevelConfig);
    }

    /**
     * Passes the surface/texture-view and activity-switch flags but not CHANGE_ORIENTATION, so the
     * orientation check in the overload below never runs from here.
     */
    public boolean detectSizeLevelChanges(MiuiInfinityModeTaskWrapperInfo wrapperInfo, RunningTaskInfo taskInfo) {
        return detectSizeLevelChanges(wrapperInfo, taskInfo,
                MiuiInfinityModeTaskRepository.CHANGE_SURFACEVIEW_TEXTUREVIEW
                | MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH);
    }

    public boolean detectSizeLevelChanges(MiuiInfinityModeTaskWrapperInfo wrapperInfo, RunningTaskInfo taskInfo,
            int changeFlag) {
        MiuiInfinityModeLevelPolicyCompat levelPolicyCompat = this;
        // Always the ratio strategy, whichever strategy the wrapper currently uses, because every
        // destination computed in this method is a ratio level.
        MiuiInfinityModeRatioPolicy policyRatio = (MiuiInfinityModeRatioPolicy) levelPolicyCompat.asPolicy(false);
        boolean changed = false;
        ComponentName topActivity = taskInfo.topActivity;
        // With no top activity the package can't be checked, so the wrapper is left untouched and
        // false is returned.
        if (topActivity == null) {
            MiuiInfinityModeController$Slog.w(TAG, "updateTaskStrategicPolicy fail, topActivity is null!");
        } else {
            boolean useNewVersion = levelPolicyCompat.useNewLevelPolicy(topActivity.getPackageName());
            // The task currently uses the grid strategy.
            if (wrapperInfo.useNewVersionStrategy()) {
                // Read before any switch so it can be compared with the level type the config now
                // gives for the top activity; the cast relies on grid-strategy wrappers holding a
                // grid level.
                int oldType = (int)((MiuiInfinityModeGirdLevel)wrapperInfo.getCurrentLevel()).getLevelType();
                // The package no longer qualifies, for example because desktop mode is no longer
                // active, so the task drops back to the ratio strategy and takes a ratio
                // destination when one can be computed.
                if (!useNewVersion) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    MiuiInfinityModeRatioLevel level = policyRatio.calDestinationSizeLevel(wrapperInfo);
                    if (level != null) {
                        wrapperInfo.setDestinationSizeLevel(level);
                    }
                    changed = true;
                }
                // This check runs even after the switch above, so both blocks can run for one
                // call; a changed level type re-runs the update and makes the freshly recomputed
                // current level the destination.
                if (oldType != mMiuiInfinityModeSizeLevelConfig.getLevelType(taskInfo.topActivity)) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    wrapperInfo.setDestinationSizeLevel(wrapperInfo.getCurrentLevel());
                    changed = true;
                }
            } else {
                // Both values are captured before any updateStrategicPolicy call replaces the
                // wrapper's task info, so the later comparisons use the state from before this
                // change.
                MiuiInfinityModeRatioLevel lastLevel = (MiuiInfinityModeRatioLevel) wrapperInfo.getCurrentLevel();
                RunningTaskInfo lastTaskInfo = wrapperInfo.getTaskInfo();
                // The package now qualifies for the grid strategy, so the task switches and its
                // recomputed current level becomes the destination.
                if (useNewVersion) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    wrapperInfo.setDestinationSizeLevel(wrapperInfo.getCurrentLevel());
                    changed = true;
                }
                // The remaining checks run in priority order, and each runs only when no earlier
                // one reported a change.
                if (!changed && (changeFlag & MiuiInfinityModeTaskRepository.CHANGE_ORIENTATION) != 0) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    int requestedOrientation = wrapperInfo.getRequestedOrientation();
                    // Only landscape or portrait requests can pick a level by orientation; any
                    // other request ends this branch with the policy already refreshed but no
                    // destination set.
                    if (MiuiFreeformStub.getInstance().isOrientationLandscape(requestedOrientation) || MiuiFreeformStub.getInstance().isOrientationPortrait(requestedOrientation)) {
                        MiuiInfinityModeRatioLevel levelByOrientation = policyRatio.getSizeLevelByOrientation(wrapperInfo);
                        // The destination is replaced only when the orientation level's direction
                        // differs from the level held before the update.
                        if (policyRatio.isDirectionChange(levelByOrientation, lastLevel)) {
                            wrapperInfo.setDestinationSizeLevel(levelByOrientation);
                            changed = true;
                        }
                    }
                }
                // Compares the task info held before the update with the new one.
                if (!changed && (MiuiInfinityModeTaskRepository.CHANGE_SURFACEVIEW_TEXTUREVIEW & changeFlag) != 0
                        && mMiuiInfinityModeTaskRepository.isSurfaceViewOrTextureViewChanged(lastTaskInfo, taskInfo)) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    MiuiInfinityModeRatioLevel destinationSizeLevel = policyRatio.calDestinationSizeLevel(wrapperInfo);
                    // The new destination applies only when the previous level is no longer among
                    // the supported bound levels and the ratio policy returns a level.
                    if (!wrapperInfo.getSupportBoundLevels().contains(lastLevel) && destinationSizeLevel != null) {
                        wrapperInfo.setDestinationSizeLevel(destinationSizeLevel);
                        changed = true;
                    }
                }
                boolean changed3 = changed;
                // Same test as the surface/texture-view branch, triggered by an activity switch
                // instead.
                if (!changed && (changeFlag & MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH) != 0) {
                    levelPolicyCompat.updateStrategicPolicy(useNewVersion, taskInfo, wrapperInfo);
                    MiuiInfinityModeRatioLevel destinationSizeLevel = policyRatio.calDestinationSizeLevel(wrapperInfo);
                    if (!wrapperInfo.getSupportBoundLevels().contains(lastLevel) && destinationSizeLevel != null) {
                        wrapperInfo.setDestinationSizeLevel(destinationSizeLevel);
                        changed3 = true;
                    }
                }
                changed = changed3;
            }
        }
        return changed;
    }

    /**
     * Records the desktop-mode state, then forwards to the strategy the wrapper is currently on.
     */
    @Override
    public void policyUpdateByDesktopModeChanged(boolean enterDesktopMode,
            MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        mIsDesktopMode = enterDesktopMode;
        asPolicy(wrapperInfo.useNewVersionStrategy())
            .policyUpdateByDesktopModeChanged(enterDesktopMode, wrapperInfo);
    }

    @Override
    public void policyUpdateByOtherIfNeed(int visibility, MiuiInfinityModeTaskWrapperInfo wrapperInfo,
            RunningTaskInfo newTopTask) {
        asPolicy(wrapperInfo.useNewVersionStrategy())
            .policyUpdateByOtherIfNeed(visibility, wrapperInfo, newTopTask);
    }

    @Override
    public void policyUpdateByByTaskChanged(MiuiInfinityModeTaskWrapperInfo taskWrapperInfo, RunningTaskInfo newTaskInfo,
            int changeType) {
        asPolicy(taskWrapperInfo.useNewVersionStrategy())
            .policyUpdateByByTaskChanged(taskWrapperInfo, newTaskInfo, changeType);
    }

    /**
     * Every strategy hears about display changes, not only the one some task uses, so either can
     * be selected later.
     */
    @Override
    public void policyUpdateByDisplayChanged(DisplayLayout displayLayout){
        for (MiuiInfinityModeSizesPolicy strategy : STRATEGY) {
            strategy.policyUpdateByDisplayChanged(displayLayout);
        }
    }

    @Override
    public void policyUpdateByFreeformAddIfNeed(MiuiInfinityModeTaskWrapperInfo wrapperInfo,
            MiuiFreeformModeTaskInfo freeformModeTaskInfo){
        asPolicy(wrapperInfo.useNewVersionStrategy())
            .policyUpdateByFreeformAddIfNeed(wrapperInfo, freeformModeTaskInfo);
    }

    @Override
    public int getMaxRealHeight(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        return asPolicy(wrapperInfo.useNewVersionStrategy()).getMaxRealHeight(wrapperInfo);
    }

    @Override
    public int getMaxRealWidth(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        return asPolicy(wrapperInfo.useNewVersionStrategy()).getMaxRealWidth(wrapperInfo);
    }

    /**
     * Builds an origin-anchored rectangle from the current strategy's limits; a max width of 1200
     * and max height of 1600 gives Rect(0, 0, 1200, 1600).
     */
    public Rect getMaxBounds(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        int newMaxHeight = getMaxRealHeight(wrapperInfo);
        int newMaxWidgth = getMaxRealWidth(wrapperInfo);
        MiuiInfinityModeController$Slog.d(TAG, "getMaxBounds maxWidth:" + newMaxWidgth + ",maxHeight:" + newMaxHeight);
        Rect maxBound = new Rect(0, 0, newMaxWidgth, newMaxHeight);
        return maxBound;
    }

    /**
     * Unlike the wrapper-based methods, this picks the strategy from the task's package; without a
     * top activity an empty package name goes to the config lookup.
     */
    @Override
    public MiuiInfinityModeSizeLevel getSizeLevelByTask(RunningTaskInfo task) {
        ComponentName topActivity = task.topActivity;
        String packageName = "";
        if (topActivity != null) {
            packageName = topActivity.getPackageName();
        }
        return asPolicy(useNewLevelPolicy(packageName)).getSizeLevelByTask(task);
    }

    @Override
    public void forceUpdateSizeLevel(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        asPolicy(wrapperInfo.useNewVersionStrategy()).forceUpdateSizeLevel(wrapperInfo);
    }

    @Override
    public void policyUpdateIfNeed(int eventtype, MiuiInfinityModeTaskWrapperInfo wrapperInfo,
            MiuiFreeformModeTaskInfo freeformModeTaskInfo) {
        asPolicy(wrapperInfo.useNewVersionStrategy())
            .policyUpdateIfNeed(eventtype, wrapperInfo, freeformModeTaskInfo);
    }

    /**
     * A task without a top activity gets no wrapper and null is returned; otherwise the package
     * decides which strategy builds the wrapper.
     */
    @Override
    public MiuiInfinityModeTaskWrapperInfo generateTWIByTaskAppeared(MiuiInfinityModeTaskRepository.TaskState taskState) {
        ComponentName topActivity = taskState.taskInfo.topActivity;
        if (topActivity == null) {
            MiuiInfinityModeController$Slog.w(TAG, "generateTWIByTaskAppeared topActivity is null, taskInfo:" + taskState.taskInfo.toString());
            return null;
        }
        boolean useNewVersion = useNewLevelPolicy(topActivity.getPackageName());
        MiuiInfinityModeController$Slog.d(TAG, "generateTWIByTaskAppeared useNewVersion:" + useNewVersion);
        return asPolicy(useNewVersion).generateTWIByTaskAppeared(taskState);
    }

    /**
     * Tasks with a wrapper in window mode 1 or 2 are sized from their freeform state; any other
     * task, including one without a wrapper, is sized by the strategy its package selects.
     */
    public MiuiInfinityModeSizeLevel getSizeLevelEnteringDesktop(RunningTaskInfo taskInfo,
            MiuiInfinityModePositionerCompat windowPositionerCompat) {
        MiuiInfinityModeSizeLevel targetSizeLevel;
        MiuiInfinityModeLevelPolicyCompat levelPolicyCompat = this;
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = mMiuiInfinityModeTaskRepository.findTaskWrapperInfoByTaskId(taskInfo.taskId);
        // Task window mode 1 is normal freeform, 2 is mini freeform
        if (wrapperInfo != null && (wrapperInfo.getTaskWindowMode() == 1 || wrapperInfo.getTaskWindowMode() == 2)) {
            targetSizeLevel = levelPolicyCompat.getSizeLevelInFreeform(taskInfo, wrapperInfo);
        } else {
            ComponentName topActivity = taskInfo.topActivity;
            String packageName = "";
            if (topActivity != null) {
                packageName = topActivity.getPackageName();
            }
            targetSizeLevel = levelPolicyCompat.asPolicy(levelPolicyCompat.useNewLevelPolicy(packageName))
                .getSizeLevelByTask(taskInfo);
        }
        return targetSizeLevel;
    }

    /**
     * Updates the controller's draggable areas before reading the freeform range area.
     */
    private MiuiInfinityModeSizeLevel getSizeLevelInFreeform(RunningTaskInfo taskInfo, MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        MiuiInfinityModeLevelPolicyCompat levelPolicyCompat = this;
        levelPolicyCompat.mMiuiInfinityModeController.updateDraggableAreas();
        // An empty anonymous subclass that serves only as a holder for width, height and scale,
        // and for its scaleBounds helper.
        MiuiInfinityModeSizeLevel targetSizeLevel = new MiuiInfinityModeSizeLevel() {};
        Rect rangeArea = levelPolicyCompat.mMiuiInfinityModeController.getMiuiInfinityModeDragHandler().getFreeformRangeArea();
        MiuiFreeformModeAvoidAlgorithm algorithm = levelPolicyCompat.mMiuiInfinityModeController.getMiuiFreeformModeAvoidAlgorithm();
        MiuiInfinityModePositionerCompat windowPositionerCompat = levelPolicyCompat.mMiuiInfinityModeController.getWindowPositioner();
        // detectSizeLevelChanges may switch the strategy and rewrite the destination level, and
        // calDestAttrForAutoResize then derives destination bounds and scale from it.
        if (levelPolicyCompat.detectSizeLevelChanges(wrapperInfo, taskInfo)) {
            // Mode 1 reads the normal destination bounds and scale, and mode 2 reads the mini
            // bounds and mini scale; if neither branch returns, the current bounds are kept below.
            if (wrapperInfo.getTaskWindowMode() == 1 &&
                    windowPositionerCompat.calDestAttrForAutoResize(wrapperInfo, rangeArea, algorithm)) {
                Rect boundInFreeform = wrapperInfo.getDestinationBounds();
                float scale = wrapperInfo.getDestinationNormalScale();
                int targetWidth = boundInFreeform.width();
                int targetHeight = boundInFreeform.height();
                targetSizeLevel.setWidth(targetWidth);
                targetSizeLevel.setHeight(targetHeight);
                targetSizeLevel.setScale(scale);
                return targetSizeLevel;
            } else if (wrapperInfo.getTaskWindowMode() == 2 &&
                    windowPositionerCompat.calDestAttrForAutoResize(wrapperInfo, rangeArea, algorithm)) {
                Rect boundInMiniFreeform = wrapperInfo.getDestinationMiniBounds();
                float miniScale = wrapperInfo.getDestinationMiniScale();
                int targetWidth = boundInMiniFreeform.width();
                int targetHeight = boundInMiniFreeform.height();
                targetSizeLevel.setWidth(targetWidth);
                targetSizeLevel.setHeight(targetHeight);
                targetSizeLevel.setScale(miniScale);
                return targetSizeLevel;
            }
        }

        // otherwise keep the task's current bounds
        Rect boundInFullscreen = wrapperInfo.getTaskActualBounds();
        // Width and height stay at the actual bounds, and the scale is the visual bounds scaled
        // into the range area divided by that height; a scaled height of 800 against an actual
        // height of 1600 gives 0.5.
        Rect boundInFreeform = targetSizeLevel.scaleBounds(wrapperInfo.getTaskVisualBounds(), rangeArea);
        float scale = 1.0f * boundInFreeform.height() / boundInFullscreen.height();
        int targetWidth = boundInFullscreen.width();
        int targetHeight = boundInFullscreen.height();
        targetSizeLevel.setWidth(targetWidth);
        targetSizeLevel.setHeight(targetHeight);
        targetSizeLevel.setScale(scale);
        return targetSizeLevel;
    }

    /**
     * Stores 1 for grid and 0 for ratio, plus the new task info, before forceUpdateSizeLevel; that
     * call is this class's override, which picks the strategy from the wrapper.
     */
    private void updateStrategicPolicy(boolean useNewVersion, RunningTaskInfo taskInfo,
            MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        wrapperInfo.setStrategicPolicy(useNewVersion ? 1 : 0);
        wrapperInfo.setTaskInfo(taskInfo);
        forceUpdateSizeLevel(wrapperInfo);
    }

    /**
     * true selects the grid strategy at index 1, false the ratio strategy at index 0.
     */
    public MiuiInfinityModeSizesPolicy asPolicy(boolean useNewVersion) {
        return useNewVersion ? STRATEGY[1] : STRATEGY[0];
    }

    public MiuiInfinityModeSizesPolicy asRatioPolicy() {
        return STRATEGY[0];
    }

    public MiuiInfinityModeSizesPolicy asGridPolicy() {
        return STRATEGY[1];
    }

    /**
     * Both conditions must hold: a configured package outside desktop mode still gets the ratio
     * strategy.
     */
    public boolean useNewLevelPolicy(String packageName) {
        // The grid level policy only applies in desktop mode to configured packages.
        final boolean useNew = MiuiDesktopModeStatus.isActive()
                && mMiuiInfinityModeSizeLevelConfig.inNewLevelPolicy(packageName);
        return useNew;
    }


}
