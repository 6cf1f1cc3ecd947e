/*
 * Builds a pool of six aspect-ratio size levels for resizable task windows. For each task it works
 * out which level the task sits in now and which levels it may move between. initLevelPoolIfNot
 * derives every level once from the display bounds, sorts the pool and seeds the range ratio.
 * policyUpdateByDisplayChanged calls it and records the current display ratio, so it must run
 * before any lookup that reads mFirstLevel, mLastLevel or the pool. generateTWIByTaskAppeared and
 * the two policyUpdate methods fill in a task wrapper's mode, scale, bounds, gesture flag, current
 * level and supported levels as change bits arrive. Lookups snap a width-to-height ratio to a
 * level, either by a 0.01 match or by midpoints between neighbouring levels.
 */
package com.android.wm.shell.miuifreeform.infinitymode.policy;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;

import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevelConfig;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizesPolicy;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository.TaskState;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Ratio-based size policy. Each level pairs a width-to-height ratio with normal, max, min and mini
 * sizes, and the levels live in the inherited mLevelsPool.
 */
public class MiuiInfinityModeRatioPolicy extends MiuiInfinityModeSizesPolicy {

    private static final String TAG = "MiuiInfinityModeRatioPolicy";

    /**
     * Widths in dp for the extra-large levels. initLevelPoolIfNot converts them with applyDip2Px
     * and uses the result as each level's normal width.
     */
    protected static final float DEFAULT_XLARGE_GENERAL_WIDTH_DP = 540.0f;

    protected static final float DEFAULT_XLARGE_WIDE_WIDTH_DP = 940.0f;

    /**
     * Width-to-height ratios, where 0.75 is 3:4 and 1.3333334 is 4:3. A level with normal width w
     * gets a normal height of w divided by its ratio.
     */
    public static final float DEFAULT_XLARGE_GENERAL_RATIO = 0.75f;

    public static final float DEFAULT_XLARGE_WIDE_RATIO = 1.3333334f;

    protected static final float DEFAULT_LARGE_GENERAL_WIDTH_DP = 420.0f;

    /**
     * 0.5625 is 9:16, so a large general level is taller than wide.
     */
    protected static final float DEFAULT_LARGE_GENERAL_RATIO = 0.5625f;

    /**
     * Fraction of the display's long side used as the large wide level's width, e.g. 0.648 × 2400
     * = 1555.2 px. The ratio is 1.0, so the height is the same.
     */
    protected static final float DEFAULT_LARGE_WIDE_WIDTH_FACTOR = 0.648f;

    protected static final float DEFAULT_LARGE_WIDE_RATIO = 1.0f;

    /**
     * Smallest level of the sorted pool. It is null until initLevelPoolIfNot has run, so
     * getMinRawRatio() needs that call first.
     */
    private MiuiInfinityModeRatioLevel mFirstLevel;

    public MiuiInfinityModeRatioLevel mLargeGeneralRadioLevel;

    /**
     * Largest level of the sorted pool. It is null until initLevelPoolIfNot has run, so
     * getMaxRawRatio() needs that call first.
     */
    private MiuiInfinityModeRatioLevel mLastLevel;

    protected MiuiInfinityModeRatioLevel mLargeWideRadioLevel;

    /**
     * Passed as minRatio to calculateRadioLevel, so a level's mini width is its mini height times
     * this value.
     */
    protected static final float DEFAULT_LARGE_GENERAL_MINI_RATIO = 0.5625f;

    protected static final float DEFAULT_XLARGE_GENERAL_MINI_RATIO = 0.75f;

    protected static final float DEFAULT_XLARGE_WIDE_MINI_RATIO = 1.3333334f;

    /**
     * Full-screen levels. The vertical one is shortSide wide and longSide tall; the horizontal one
     * is longSide wide and shortSide tall.
     */
    protected MiuiInfinityModeRatioLevel mDisplayHorizontalLevel;

    /**
     * Short side over long side, and its inverse below. Both stay 1.0 until initLevelPoolIfNot
     * runs; for 1080×2400 they become 0.45 and about 2.222.
     */
    private float mDisplayPortraitRatio = 1.0f;

    private float mDisplayLandscapeRatio = 1.0f;

    /**
     * One of the two ratios above, chosen by the current display orientation in
     * policyUpdateByDisplayChanged. A square display counts as portrait, and the value is 0 until
     * that method runs.
     */
    private float mDisplayRatio;

    public MiuiInfinityModeRatioLevel mXlargeGeneralRadioLevel;

    protected MiuiInfinityModeRatioLevel mXlargeWideRadioLevel;

    protected MiuiInfinityModeRatioLevel mDisplayVerticalLevel;

    /**
     * Divisor that turns a task's width-to-height ratio into the raw ratio that levels are matched
     * on. It is seeded with the portrait ratio and replaced by updateRangeRatio.
     */
    private float mRangeRatio;

    /**
     * False while policyUpdateByDisplayChanged is rebuilding display state, true once it has
     * finished.
     */
    private boolean mLoadingFinished;

    private boolean mFreeSnapMode;

    public MiuiInfinityModeRatioPolicy(MiuiInfinityModeController controller, MiuiInfinityModeTaskRepository repository, MiuiInfinityModeSizeLevelConfig config) {
        super(controller, repository, config);
    }

    /**
     * Finds the level a task is in now. A whitelist level wins; next, a fixed-ratio task gets a
     * full-screen level by the shape of its bounds. Any other task has its bounds ratio divided by
     * the range ratio and snapped with getSizeLevelByRawRatio. Example with range ratio 0.45:
     * bounds of 900×1600 give 0.5625 / 0.45 = 1.25, which is matched against pool levels within
     * 0.01, falling back to the first pool entry.
     */
    private MiuiInfinityModeRatioLevel calcPresentSizeLevel(MiuiInfinityModeTaskWrapperInfo wrapperInfo, int change) {
        RunningTaskInfo taskInfo = wrapperInfo.getTaskInfo();
        boolean isLandscape = MiuiInfinityModeSizesPolicy.isLandscapeApp(taskInfo);
        MiuiInfinityModeRatioLevel fillScreenLevel = getSizeLevelIfInFreeformWhiteList(taskInfo, isLandscape);
        if (fillScreenLevel != null) {
            return fillScreenLevel;
        }
        boolean isFixedRatio = isFixedSizeLevel(taskInfo, "calcPresentSizeLevel");
        Rect taskBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect taskLevelRect = new Rect(taskBounds);
        if (isFixedRatio) {
            // Taller-than-wide bounds pick the vertical level; square or wider bounds pick the
            // horizontal one.
            return taskLevelRect.height() > taskLevelRect.width() ? mDisplayVerticalLevel : mDisplayHorizontalLevel;
        } else if (MiuiInfinityModeSizesPolicy.isFreeform(taskInfo)) {
            // A zero-height bounds makes this Infinity or NaN. That matches no level within 0.01,
            // so the lookup falls back to the first pool entry.
            float freeformRawRatio = ((taskLevelRect.width() * 1.0f) / taskLevelRect.height()) / getRangeRatio();
            return getSizeLevelByRawRatio(freeformRawRatio);
        } else {
            float freeformRawRatio = ((taskLevelRect.width() * 1.0f) / taskLevelRect.height()) / getRangeRatio();
            return getSizeLevelByRawRatio(freeformRawRatio);
        }
    }

    /**
     * Builds one level from a ratio and four lengths. Normal size is maxWidth by maxWidth / ratio,
     * max size is maxHeight × ratio by maxHeight, min size is minHeight × ratio by minHeight, and
     * mini size is miniHeight × minRatio by miniHeight. Example with ratio 0.5625, maxWidth 1134,
     * maxHeight 900, minHeight 486 and miniHeight 270: normal 1134×2016, max 506.25×900, min
     * 273.375×486, mini 151.875×270.
     */
    private MiuiInfinityModeRatioLevel calculateRadioLevel(float ratio, float minRatio, float fullScreenRawRatio, float maxWidth, float maxHeight, float minHeight, float miniHeight) {
        float maxHeightX2 = ((float) maxHeight) * ratio;
        float f = miniHeight * minRatio;
        float maxHeightX3 = miniHeight;
        float minWidth = ((float) minHeight) * ratio;
        float maxWidth2 = minHeight;
        float maxWidth3 = maxWidth;
        float maxHeight2 = maxWidth / ratio;
        MiuiInfinityModeRatioLevel res = new MiuiInfinityModeRatioLevel(ratio, minRatio, fullScreenRawRatio);
        res.setWidthAndHeight(maxWidth3, maxHeight2).setMaxWidthAndHeight(maxHeightX2, maxHeight).setMiniWidthAndHeight(f, maxHeightX3).setMinWidthAndHeight(minWidth, maxWidth2);
        MiuiInfinityModeController$Slog.d(TAG, "calculateRadioLevel :" + res.toString());
        return res;
    }

    /**
     * Returns a full-screen level only for landscape apps, chosen by the task's configuration
     * orientation, where 2 is Configuration.ORIENTATION_LANDSCAPE. Portrait apps and a missing
     * configuration give null.
     */
    private MiuiInfinityModeRatioLevel getRatioLevel(RunningTaskInfo taskInfo, boolean isLandscape) {
        if (isLandscape) {
            if (taskInfo.getConfiguration() == null) {
                MiuiInfinityModeController$Slog.e(TAG, "getRatioLevel  running taskinfo configuration is null");
                return null;
            }
            return taskInfo.getConfiguration().orientation == 2 ? getSizeLevelLandscapeFullScreen() : getSizeLevelPortraitFullScreen();
        }
        return null;
    }

    /**
     * Returns null unless the top activity's package, or else the package from getPackageName, is
     * in MiuiFreeformStub's whitelist. A listed task gets a single level, chosen first by
     * fixed-ratio state, then by the stub's extra-large wide or general flags, and otherwise by
     * isLandscape.
     */
    private MiuiInfinityModeRatioLevel getSizeLevelIfInFreeformWhiteList(RunningTaskInfo taskInfo, boolean isLandscape) {
        // A null top activity gives an empty string. That skips the first lookup, so only the
        // secondary package is checked.
        String topActivityPackage = taskInfo.topActivity != null ? taskInfo.topActivity.getPackageName() : "";
        String topSecondaryActivityPackage = getPackageName(taskInfo);
        boolean isInWhiteList = false;
        if (!TextUtils.isEmpty(topActivityPackage)) {
            isInWhiteList = MiuiFreeformStub.getInstance().getCvwUnsupportedFreeformWhiteList().contains(topActivityPackage);
        }
        if (!isInWhiteList) {
            isInWhiteList = MiuiFreeformStub.getInstance().getCvwUnsupportedFreeformWhiteList().contains(topSecondaryActivityPackage);
        }
        MiuiInfinityModeController$Slog.d(TAG, "getSizeLevelIfInFreeformWhiteList isInWhiteList：" + isInWhiteList);
        MiuiInfinityModeRatioLevel fillScreenLevel = null;
        if (isInWhiteList) {
            // Fixed-ratio tasks, and listed tasks with neither extra-large flag, land on the
            // horizontal level when landscape and on the large general level otherwise.
            if (isFixedSizeLevel(taskInfo, "getSizeLevelIfInFreeformWhiteList")) {
                fillScreenLevel = isLandscape ? mDisplayHorizontalLevel : mLargeGeneralRadioLevel;
            } else if (MiuiFreeformStub.getInstance().isXlargeWideRatio(topSecondaryActivityPackage)) {
                fillScreenLevel = mXlargeWideRadioLevel;
            } else if (MiuiFreeformStub.getInstance().isXlargeGeneralRatio(topSecondaryActivityPackage)) {
                fillScreenLevel = mXlargeGeneralRadioLevel;
            } else {
                fillScreenLevel = isLandscape ? mDisplayHorizontalLevel : mLargeGeneralRadioLevel;
            }
        }
        return fillScreenLevel;
    }

    /**
     * Builds a candidate list for the task and returns the candidate whose raw ratio is nearest to
     * the task bounds' ratio divided by the controller's display ratio. As a side effect it calls
     * updateRangeRatio with that display ratio. This rewrites mRangeRatio and every pool level's
     * range, so later raw-ratio lookups use the new value too.
     */
    private MiuiInfinityModeSizeLevel getSizeLevelNearestFullscreen(RunningTaskInfo runningTaskInfo, boolean isGameOrFullScreenVideo, boolean isNeedFixedRatio, boolean isLandscape18_9, String topActivityPackage) {
        // Ensures the level fields read below are built before any branch adds them to the list.
        initLevelPoolIfNot();
        boolean isNormalFreeform = isNormalFreeform(runningTaskInfo, topActivityPackage);
        // The force-landscape package list makes an app a landscape candidate even when
        // isLandscapeApp is false. Normal freeform apps count as neither portrait nor landscape
        // here.
        boolean isForceLandscape = isLandscape18_9;
        if (MiuiFreeformStub.getInstance().getForceLandscapeApplication().contains(topActivityPackage)) {
            isForceLandscape = true;
        }
        boolean isPortrait = !isNormalFreeform && !isForceLandscape;
        boolean isLandscape = !isNormalFreeform && isForceLandscape;
        Rect taskBounds = runningTaskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect taskLevelRect = new Rect(taskBounds);
        ArrayList<MiuiInfinityModeRatioLevel> nearLevels = new ArrayList<>();
        // The whitelist is checked with isLandscape18_9, not the forced flag. When it returns a
        // level, the list holds only that one level.
        MiuiInfinityModeRatioLevel fullScreenLevel = getSizeLevelIfInFreeformWhiteList(runningTaskInfo, isLandscape18_9);
        if (fullScreenLevel != null) {
            nearLevels.add(fullScreenLevel);
        } else if (isGameOrFullScreenVideo || isLandscape) {
            // For games, full-screen video and landscape apps, the starting window's orientation
            // chooses between the full-screen levels. When a fixed ratio is needed only that
            // orientation counts; otherwise an 18:9 landscape app also forces the horizontal
            // level.
            boolean isLandscapeStartWindow = topActivityConfOriIsLandscape(runningTaskInfo, this.mMiuiInfinityModeTaskRepository.findTaskWrapperInfoByTaskId(runningTaskInfo.taskId));
            if (isNeedFixedRatio) {
                nearLevels.add(isLandscapeStartWindow ? mDisplayHorizontalLevel : mDisplayVerticalLevel);
            } else if (isLandscape18_9 || isLandscapeStartWindow) {
                nearLevels.add(mDisplayHorizontalLevel);
            } else {
                nearLevels.add(mDisplayVerticalLevel);
            }
        } else if (isPortrait) {
            nearLevels.add(mDisplayVerticalLevel);
        } else {
            ActivityInfo topActivityInfo = runningTaskInfo.topActivityInfo;
            // Without top activity info the orientation is derived from the configuration. An
            // undefined configuration orientation therefore becomes
            // SCREEN_ORIENTATION_UNSPECIFIED.
            int requestedOrientation = topActivityInfo != null ? topActivityInfo.screenOrientation : toScreenOrientation(runningTaskInfo.getConfiguration().orientation);
            boolean existAppInConfig = MiuiInfinityModeSizeLevelConfig.existAppInConfig(topActivityPackage);
            // Each flag is true when the config lists the app as supporting ratio id 1, 2 or 3. It
            // is also true when the config does not exclude that id and the requested orientation
            // is not landscape (ids 1 and 2) or not portrait (id 3), since && binds tighter than
            // ||. If all three flags are false, the list stays empty and the method returns null.
            boolean supportAllOrientation = existAppInConfig && MiuiInfinityModeSizeLevelConfig.supportGivenRatioInConfig(topActivityPackage, 1) || !MiuiInfinityModeSizeLevelConfig.notSupportGivenRatioInConfig(topActivityPackage, 1) && !MiuiFreeformStub.getInstance().isOrientationLandscape(requestedOrientation);
            boolean supportXlargeGeneralRatio = existAppInConfig && MiuiInfinityModeSizeLevelConfig.supportGivenRatioInConfig(topActivityPackage, 2) || !MiuiInfinityModeSizeLevelConfig.notSupportGivenRatioInConfig(topActivityPackage, 2) && !MiuiFreeformStub.getInstance().isOrientationLandscape(requestedOrientation);
            boolean supportXlargeWideRatio = existAppInConfig && MiuiInfinityModeSizeLevelConfig.supportGivenRatioInConfig(topActivityPackage, 3) || !MiuiInfinityModeSizeLevelConfig.notSupportGivenRatioInConfig(topActivityPackage, 3) && !MiuiFreeformStub.getInstance().isOrientationPortrait(requestedOrientation);
            if (supportAllOrientation) {
                nearLevels.add(mLargeGeneralRadioLevel);
            }
            if (supportXlargeGeneralRatio) {
                nearLevels.add(mXlargeGeneralRadioLevel);
            }
            if (supportXlargeWideRatio) {
                nearLevels.add(mXlargeWideRadioLevel);
            }
            // Sorting puts the candidates in the levels' natural order before the midpoint scan,
            // which compares each neighbouring pair in list order. The other branches add a single
            // level, so they need no sort.
            Collections.sort(nearLevels);
        }
        // Uses the controller's current display width and height rather than mDisplayRatio. For
        // example, 1080×2400 gives 0.45, and the task ratio below is expressed in units of that
        // value.
        float displayRatio = (mMiuiInfinityModeController.mDisplayWidth * 1.0f) / mMiuiInfinityModeController.mDisplayHeight;
        updateRangeRatio(displayRatio);
        // Starting at the last index means a list of one, or a task ratio above every pair's upper
        // raw ratio, keeps the last candidate. An empty list gives -1 and a null result.
        int targetIndex = nearLevels.size() - 1;
        float taskRatio = ((taskLevelRect.width() * 1.0f) / taskLevelRect.height()) / displayRatio;
        int nearLevelsSize = nearLevels.size();
        int startIndex = 1;
        // Pick the level whose raw ratio is closest to the task's ratio.
        while (true) {
            if (startIndex < nearLevelsSize) {
                MiuiInfinityModeRatioLevel preLevel = nearLevels.get(startIndex - 1);
                MiuiInfinityModeRatioLevel nextLevel = nearLevels.get(startIndex);
                preLevel.updateRangeRatio(displayRatio);
                nextLevel.updateRangeRatio(displayRatio);
                // Example with candidate raw ratios 1.0, 1.5 and 3.0. A task ratio of 1.3 passes
                // midpoint 1.25, is at most 1.5, and picks index 1. A ratio of 1.2 stops at the
                // first midpoint and picks index 0. A ratio of 4.0 passes every pair and keeps
                // index 2.
                float midValue = (preLevel.getRawRatio() + nextLevel.getRawRatio()) / 2.0f;
                if (!(taskRatio <= midValue)) {
                    if (taskRatio <= nextLevel.getRawRatio()) {
                        targetIndex = startIndex;
                        break;
                    }
                    startIndex++;
                } else {
                    targetIndex = startIndex - 1;
                    break;
                }
            } else {
                break;
            }
        }
        MiuiInfinityModeRatioLevel target = targetIndex >= 0 ? nearLevels.get(targetIndex) : null;
        MiuiInfinityModeController$Slog.d(TAG, "taskBounds: " + taskLevelRect + " taskRatio: " + taskRatio + " target: " + target);
        return target;
    }

    /**
     * Maps a Configuration orientation to the matching ActivityInfo constant. Anything other than
     * landscape or portrait, including ORIENTATION_UNDEFINED, maps to
     * SCREEN_ORIENTATION_UNSPECIFIED.
     */
    private static int toScreenOrientation(int configOrientation) {
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * True when the task may be a game or full-screen video window, when it does not support
     * freeform, or when its top activity is not a normal freeform app. A null top activity with
     * neither earlier condition gives false. fromWhere only labels the log lines.
     */
    private boolean isFixedSizeLevel(RunningTaskInfo taskInfo, String fromWhere) {
        boolean isFixedRatio;
        MiuiInfinityModeController$Slog.d(TAG, "isFixedSizeLevel  start  fromWhere:" + fromWhere);
        if (maybeGameOrFullScreenVideoWindow(taskInfo)) {
            isFixedRatio = true;
        } else if (MiuiInfinityModeSizesPolicy.isNotSupportFreeform(taskInfo)) {
            isFixedRatio = true;
        } else {
            isFixedRatio = taskInfo.topActivity != null ? !isNormalFreeform(taskInfo, taskInfo.topActivity.getPackageName()) : false;
        }
        MiuiInfinityModeController$Slog.d(TAG, "isFixedSizeLevel  end result:" + isFixedRatio + "  fromWhere:" + fromWhere);
        return isFixedRatio;
    }

    /**
     * Same test as isFixedSizeLevel but without the game or video check, so only freeform support
     * and the normal freeform state decide.
     */
    private boolean isFixedSizeLevelWithoutGameOrVideo(RunningTaskInfo taskInfo) {
        boolean isFixedRatio;
        if (MiuiInfinityModeSizesPolicy.isNotSupportFreeform(taskInfo)) {
            isFixedRatio = true;
        } else {
            isFixedRatio = taskInfo.topActivity != null ? !isNormalFreeform(taskInfo, taskInfo.topActivity.getPackageName()) : false;
        }
        MiuiInfinityModeController$Slog.d(TAG, "isFixedSizeLevelWithoutGameOrVideo result:" + isFixedRatio);
        return isFixedRatio;
    }

    /**
     * Prefers the repository's freeform record for the task id and asks MiuiFreeformStub only when
     * no record exists. A recorded state therefore overrides the package-based answer.
     */
    private boolean isNormalFreeform(RunningTaskInfo taskInfo, String topActivityPackage) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiInfinityModeTaskRepository.findMiuiFreeformTaskByTaskId(taskInfo.taskId);
        return miuiFreeformTaskInfo != null ? miuiFreeformTaskInfo.isNormalFreeForm() : MiuiFreeformStub.getInstance().isNormalFreeForm(this.mMiuiInfinityModeController.getContext(), topActivityPackage, taskInfo);
    }

    /**
     * Passes the change bits through to calcPresentSizeLevel; the result replaces the wrapper's
     * current bounds level.
     */
    private void updateCurSizeLevel(MiuiInfinityModeTaskWrapperInfo wrapperInfo, int change) {
        MiuiInfinityModeRatioLevel currentBoundsLevel = calcPresentSizeLevel(wrapperInfo, change);
        wrapperInfo.setCurrentBoundsLevel(currentBoundsLevel);
    }

    /**
     * Snaps the wrapper's destination bounds to one of its supported levels by plain
     * width-to-height ratio, not raw ratio, using the same midpoint scan as
     * getSizeLevelNearestFullscreen. Neighbours are compared in list order; an empty list returns
     * null, and a ratio past the last pair keeps the last level. Example: ratios 0.5625 and 0.75
     * give midpoint 0.65625, so bounds of 700×1000 (ratio 0.7) pick the 0.75 level.
     */
    public MiuiInfinityModeRatioLevel calDestinationSizeLevel(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        ArrayList<MiuiInfinityModeSizeLevel> nearLevels = wrapperInfo.getSupportBoundLevels();
        int nearLevelsSize = nearLevels.size();
        int targetIndex = nearLevelsSize - 1;
        Rect taskBounds = wrapperInfo.getDestinationBounds();
        Rect taskLevelRect = new Rect(taskBounds);
        // Zero height makes this Infinity or NaN. Both fail every comparison in the scan, so the
        // last level is kept.
        float taskRatio = (taskLevelRect.width() * 1.0f) / taskLevelRect.height();
        int startIndex = 1;
        while (true) {
            if (startIndex < nearLevelsSize) {
                MiuiInfinityModeRatioLevel preLevel = (MiuiInfinityModeRatioLevel) nearLevels.get(startIndex - 1);
                MiuiInfinityModeRatioLevel nextLevel = (MiuiInfinityModeRatioLevel) nearLevels.get(startIndex);
                float midValue = (preLevel.getRatio() + nextLevel.getRatio()) / 2.0f;
                if (!(taskRatio <= midValue)) {
                    if (taskRatio <= nextLevel.getRatio()) {
                        targetIndex = startIndex;
                        break;
                    }
                    startIndex++;
                } else {
                    targetIndex = startIndex - 1;
                    break;
                }
            } else {
                break;
            }
        }
        return targetIndex >= 0 ? (MiuiInfinityModeRatioLevel) nearLevels.get(targetIndex) : null;
    }

    /**
     * Snaps a raw ratio to the nearest supported level by the midpoint scan and returns that
     * level's raw ratio. An empty list returns 1.0. Example with supported raw ratios 1.25 and
     * 1.667: the midpoint is 1.4585, so 1.3 returns 1.25 and 1.5 returns 1.667.
     */
    public float calculateGuessRawRatio(MiuiInfinityModeTaskWrapperInfo wrapperInfo, float rawRatio) {
        ArrayList<MiuiInfinityModeSizeLevel> supportBoundLevels = wrapperInfo.getSupportBoundLevels();
        int nearLevelsSize = supportBoundLevels.size();
        if (nearLevelsSize == 0) {
            MiuiInfinityModeController$Slog.e(TAG, "calculateGuessRawRatio error,ratioLevels is empty!");
            return 1.0f;
        }
        int targetIndex = supportBoundLevels.size() - 1;
        int startIndex = 1;
        while (true) {
            // Because the list is not empty, targetIndex is at least 0 here. The loop ends only by
            // running out of pairs or by a match.
            if (startIndex >= nearLevelsSize || targetIndex < 0) {
                break;
            }
            MiuiInfinityModeRatioLevel preLevel = (MiuiInfinityModeRatioLevel) supportBoundLevels.get(startIndex - 1);
            MiuiInfinityModeRatioLevel nextLevel = (MiuiInfinityModeRatioLevel) supportBoundLevels.get(startIndex);
            float midValue = (preLevel.getRawRatio() + nextLevel.getRawRatio()) / 2.0f;
            if (!(rawRatio <= midValue)) {
                if (rawRatio <= nextLevel.getRawRatio()) {
                    targetIndex = startIndex;
                    break;
                }
                startIndex++;
            } else {
                targetIndex = startIndex - 1;
                break;
            }
        }

        return ((MiuiInfinityModeRatioLevel) supportBoundLevels.get(targetIndex)).getRawRatio();
    }

    /**
     * Creates the wrapper for a newly seen task, with strategic policy 0, gesture support from
     * isSupportFreeform, and a package name. Freeform tasks (windowing mode 5,
     * WINDOWING_MODE_FREEFORM) copy scale and bounds from the repository's freeform record, with
     * visual bounds scaled by the freeform scale and mode 1 normal, 2 mini or -1 otherwise. Any
     * other task spans the display with scale 1.0 and mode 0. The current level is computed before
     * the supported levels.
     */
    @Override
    public MiuiInfinityModeTaskWrapperInfo generateTWIByTaskAppeared(TaskState taskState) {
        MiuiInfinityModeTaskWrapperInfo taskWrapperInfo = new MiuiInfinityModeTaskWrapperInfo().setTaskInfo(taskState.taskInfo).setTaskId(taskState.taskInfo.taskId).setTaskState(taskState).setSupportGesture(MiuiInfinityModeSizesPolicy.isSupportFreeform(taskState.taskInfo)).setStrategicPolicy(0).setPackageName(getPackageName(taskState.taskInfo));
        MiuiInfinityModeController$Slog.d(TAG, "createTaskWrapperInfo taskWrapperInfo:" + taskWrapperInfo);
        // The top activity's package replaces the one set in the builder chain, so it wins
        // whenever it exists.
        if (taskState.taskInfo.topActivity != null) {
            taskWrapperInfo.setPackageName(taskState.taskInfo.topActivity.getPackageName());
        }
        if (taskState.taskInfo.getWindowingMode() == 5) {
            // Mode 1 stays in place when the repository has no freeform record for the task.
            taskWrapperInfo.setTaskWindowMode(1);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(taskState.taskInfo.taskId);
            MiuiInfinityModeController$Slog.d(TAG, "createTaskWrapperInfo miuiFreeformModeTaskInfo:" + miuiFreeformModeTaskInfo);
            if (miuiFreeformModeTaskInfo != null) {
                int mode = miuiFreeformModeTaskInfo.isNormalState() ? 1 : miuiFreeformModeTaskInfo.isMiniState() ? 2 : -1;
                taskWrapperInfo.setTaskScale(miuiFreeformModeTaskInfo.getFreeformScale()).setTaskActualBounds(miuiFreeformModeTaskInfo.getBounds()).setTaskVisualBounds(MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale())).setTaskWindowMode(mode);
            }
        } else {
            // A width divided by itself gives a scale of 1.0 for any non-zero display width.
            taskWrapperInfo.setTaskActualBounds(this.mDisplayBounds).setTaskVisualBounds(this.mDisplayBounds).setTaskScale(this.mDisplayBounds.width() * 1.0f / this.mDisplayBounds.width()).setTaskWindowMode(0);
        }
        updateCurSizeLevel(taskWrapperInfo, MiuiInfinityModeTaskRepository.CHANGE_NULL);
        updateSupportSizeLevels(taskWrapperInfo);
        return taskWrapperInfo;
    }

    public float getDisplayHorizontalAspectRatio() {
        return this.mDisplayLandscapeRatio;
    }

    public float getDisplayPortraitAspectRatio() {
        return this.mDisplayPortraitRatio;
    }

    public float getDisplayRatio() {
        return this.mDisplayRatio;
    }

    /**
     * Picks a full-screen level from the task's bounds shape, the same rule calcPresentSizeLevel
     * applies to fixed-ratio tasks.
     */
    public MiuiInfinityModeRatioLevel getFixedFullscreenSizeLevel(RunningTaskInfo taskInfo) {
        Rect taskBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect taskLevelRect = new Rect(taskBounds);
        return taskLevelRect.height() > taskLevelRect.width() ? mDisplayVerticalLevel : mDisplayHorizontalLevel;
    }

    /**
     * The display ratio expressed in range-ratio units. For example, a landscape 2400×1080 display
     * with the portrait range ratio 0.45 gives 2.222 / 0.45 ≈ 4.94.
     */
    public float getFullScreenRawRatio() {
        return getDisplayRatio() / getRangeRatio();
    }

    /**
     * A square display counts as portrait here, matching policyUpdateByDisplayChanged.
     */
    public MiuiInfinityModeRatioLevel getFullscreenSizeLevel() {
        return this.mDisplayBounds.height() >= this.mDisplayBounds.width() ? mDisplayVerticalLevel : mDisplayHorizontalLevel;
    }

    /**
     * Returns the max height of the level matched by raw ratio; that lookup falls back to the
     * first pool entry when nothing is within 0.01.
     */
    public float getMaxHeightByRatio(float ratio) {
        MiuiInfinityModeSizeLevel target = getSizeLevelByRawRatio(ratio);
        if (target != null) {
            return target.getMaxHeight();
        }
        MiuiInfinityModeController$Slog.d(TAG, "getRealHeightByRatio target is null ! ratio :" + ratio);
        return -1.0f;
    }

    @Override
    public float getMaxLevelHeight() {
        float maxHeight = 0.0f;
        Iterator<?> it = this.mLevelsPool.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (maxHeight < ratioLevel.getMaxHeight()) {
                maxHeight = ratioLevel.getMaxHeight();
            }
        }
        return maxHeight;
    }

    @Override
    public float getMaxLevelWidth() {
        float maxWidth = 0.0f;
        Iterator<?> it = this.mLevelsPool.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (maxWidth < ratioLevel.getMaxWidth()) {
                maxWidth = ratioLevel.getMaxWidth();
            }
        }
        return maxWidth;
    }

    /**
     * Raw ratio of the largest pool level. It needs initLevelPoolIfNot to have set mLastLevel.
     */
    public float getMaxRawRatio() {
        return this.mLastLevel.getRawRatio();
    }

    /**
     * Raw ratio of the wrapper's last supported level. An empty list makes get(-1) throw, and 0 is
     * returned only for a null entry.
     */
    public float getMaxRawRatio(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        ArrayList<MiuiInfinityModeSizeLevel> supportBoundLevels = wrapperInfo.getSupportBoundLevels();
        MiuiInfinityModeRatioLevel lastLevel = (MiuiInfinityModeRatioLevel) supportBoundLevels.get(supportBoundLevels.size() - 1);
        return lastLevel != null ? lastLevel.getRawRatio() : 0.0f;
    }


    @Override
    public int getMaxRealHeight(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        float maxHeight = 0.0f;
        Iterator<?> it = this.mLevelsPool.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (maxHeight < ratioLevel.getHeight()) {
                maxHeight = ratioLevel.getHeight();
            }
        }
        return (int) maxHeight;
    }

    @Override
    public int getMaxRealWidth(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        float maxWidth = 0.0f;
        Iterator<?> it = this.mLevelsPool.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (maxWidth < ratioLevel.getWidth()) {
                maxWidth = ratioLevel.getWidth();
            }
        }
        return (int) maxWidth;
    }

    public float getMaxWidthByRatio(float ratio) {
        MiuiInfinityModeSizeLevel target = getSizeLevelByRawRatio(ratio);
        if (target != null) {
            return target.getMaxWidth();
        }
        MiuiInfinityModeController$Slog.d(TAG, "getRealWidthByRatio target is null ! ratio :" + ratio);
        return -1.0f;
    }

    /**
     * Min height of the level matched by raw ratio, with the same first-pool-entry fallback.
     */
    public float getMinHeightByRawRatio(float ratio) {
        MiuiInfinityModeSizeLevel target = getSizeLevelByRawRatio(ratio);
        if (target != null) {
            return target.getMinHeight();
        }
        MiuiInfinityModeController$Slog.d(TAG, "getRealHeightByRatio target is null ! ratio :" + ratio);
        return -1.0f;
    }

    /**
     * Raw ratio of the smallest pool level. It needs initLevelPoolIfNot to have set mFirstLevel.
     */
    public float getMinRawRatio() {
        return this.mFirstLevel.getRawRatio();
    }

    /**
     * First supported level's raw ratio. An empty list makes get(0) throw.
     */
    public float getMinRawRatio(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        MiuiInfinityModeRatioLevel first = (MiuiInfinityModeRatioLevel) wrapperInfo.getSupportBoundLevels().get(0);
        return first != null ? first.getRawRatio() : 0.0f;
    }

    public float getRangeRatio() {
        return this.mRangeRatio;
    }

    /**
     * Normal height of the level matched by raw ratio, converted to float.
     */
    public float getRealHeightByRatio(float ratio) {
        MiuiInfinityModeSizeLevel target = getSizeLevelByRawRatio(ratio);
        if (target != null) {
            return (float) target.getHeight();
        }
        MiuiInfinityModeController$Slog.d(TAG, "getRealHeightByRatio target is null ! ratio :" + ratio);
        return -1.0f;
    }

    /**
     * Normal width of the level matched by raw ratio, converted to float.
     */
    public float getRealWidthByRatio(float ratio) {
        MiuiInfinityModeSizeLevel target = getSizeLevelByRawRatio(ratio);
        if (target != null) {
            return (float) target.getWidth();
        }
        MiuiInfinityModeController$Slog.d(TAG, "getRealWidthByRatio target is null ! ratio :" + ratio);
        return -1.0f;
    }

    /**
     * Landscape requests get the horizontal full-screen level when fixed, and the extra-large wide
     * level otherwise. Every other request gets the vertical full-screen level when fixed, and the
     * large general level otherwise.
     */
    public MiuiInfinityModeRatioLevel getSizeLevelByOrientation(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        int requestedOrientation = wrapperInfo.getRequestedOrientation();
        if (MiuiFreeformStub.getInstance().isOrientationLandscape(requestedOrientation)) {
            return isFixedSizeLevelWithoutGameOrVideo(wrapperInfo.getTaskInfo()) ? mDisplayHorizontalLevel : mXlargeWideRadioLevel;
        } else if (isFixedSizeLevelWithoutGameOrVideo(wrapperInfo.getTaskInfo())) {
            return mDisplayVerticalLevel;
        } else {
            return mLargeGeneralRadioLevel;
        }
    }

    /**
     * Scans the whole pool and keeps the last level whose raw ratio is within 0.01 of the
     * argument. With no match it returns the first pool entry; an empty pool makes get(0) throw.
     */
    public MiuiInfinityModeRatioLevel getSizeLevelByRawRatio(float ratio) {
        MiuiInfinityModeRatioLevel target = null;
        Iterator<?> it = this.mLevelsPool.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (((double) Math.abs(ratioLevel.getRawRatio() - ratio)) < 0.01d) {
                target = ratioLevel;
            }
        }
        if (target == null) {
            MiuiInfinityModeController$Slog.e(TAG, "ratio : " + ratio);
            return (MiuiInfinityModeRatioLevel) this.mLevelsPool.get(0);
        }
        return target;
    }

    /**
     * Same 0.01 match, but over the wrapper's supported levels. An empty list falls back to the
     * first pool entry, and a miss falls back to the first supported level.
     */
    public MiuiInfinityModeRatioLevel getSizeLevelByRawRatio(MiuiInfinityModeTaskWrapperInfo wrapperInfo, float ratio) {
        ArrayList<MiuiInfinityModeSizeLevel> supportBoundLevels = wrapperInfo.getSupportBoundLevels();
        if (supportBoundLevels.size() == 0) {
            MiuiInfinityModeController$Slog.e(TAG, "getSizeLevelByRawRatio error,ratioLevels is empty!");
            return (MiuiInfinityModeRatioLevel) this.mLevelsPool.get(0);
        }
        MiuiInfinityModeRatioLevel target = null;
        Iterator<MiuiInfinityModeSizeLevel> it = supportBoundLevels.iterator();
        while (it.hasNext()) {
            MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel) it.next();
            if (((double) Math.abs(ratioLevel.getRawRatio() - ratio)) < 0.01d) {
                target = ratioLevel;
            }
        }
        if (target == null) {
            MiuiInfinityModeController$Slog.e(TAG, "ratio : " + ratio);
            return (MiuiInfinityModeRatioLevel) supportBoundLevels.get(0);
        }
        return target;
    }

    @Override
    public MiuiInfinityModeSizeLevel getSizeLevelByTask(RunningTaskInfo runningTaskInfo) {
        String topActivityPackage = runningTaskInfo.topActivity != null ? runningTaskInfo.topActivity.getPackageName() : "";
        boolean isGameOrFullScreenVideo = maybeGameOrFullScreenVideoWindow(runningTaskInfo);
        boolean isLandscape18_9 = MiuiInfinityModeSizesPolicy.isLandscapeApp(runningTaskInfo);
        return getSizeLevelNearestFullscreen(runningTaskInfo, isGameOrFullScreenVideo, isNeedFixedRatio(isLandscape18_9, MiuiInfinityModeSizesPolicy.isPortraitApp(runningTaskInfo)), isLandscape18_9, topActivityPackage);
    }

    public MiuiInfinityModeRatioLevel getSizeLevelLandscapeFullScreen() {
        return this.mDisplayHorizontalLevel;
    }

    public MiuiInfinityModeRatioLevel getSizeLevelPortraitFullScreen() {
        return this.mDisplayVerticalLevel;
    }

    /**
     * Builds the six levels once, from mDisplayBounds. A non-empty pool returns at once, so later
     * display changes keep the levels built first. For 1080×2400 the portrait ratio is 0.45 and
     * the landscape ratio 2.222, giving a vertical level of 1080×2400 and a horizontal level of
     * 2400×1080.
     */
    public void initLevelPoolIfNot() {
        if (!this.mLevelsPool.isEmpty()) {
            return;
        }
        float longSide = (float) Math.max(this.mDisplayBounds.width(), this.mDisplayBounds.height());
        float shortSide = (float) Math.min(this.mDisplayBounds.width(), this.mDisplayBounds.height());
        // freeMinSize, call it F, is the short side minus applyDip2Px(78) and serves as the base
        // length. Max sizes use F as their height, min sizes use 0.54F or 0.4F, and mini sizes use
        // 0.3F or 0.26F.
        float freeMinSize = shortSide - MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), 78.0f);
        float freeMaxWidth = freeMinSize * 0.54f;
        float freeNormalTaskMaxWidth = freeMinSize * 0.4f;
        float freeMiniMaxWidth = freeMinSize * 0.3f;
        float freeMiniFocusMinWidth = freeMinSize * 0.26f;
        float freeMinWidth = freeMinSize * 1.0f;
        mDisplayPortraitRatio = shortSide / (longSide * 1.0f);
        this.mDisplayLandscapeRatio = longSide / (1.0f * shortSide);

        // These hold pixel widths, not ratios. Each dp width, converted for the controller's
        // context, becomes a level's normal width.
        float xlargeGeneralRatio = MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), DEFAULT_XLARGE_GENERAL_WIDTH_DP);
        float largeGeneralRatio = MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), DEFAULT_LARGE_GENERAL_WIDTH_DP);
        float xlargeWideRatio = MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), DEFAULT_XLARGE_WIDE_WIDTH_DP);

        // Every level, including the horizontal one, gets the portrait ratio as its full-screen
        // raw ratio argument.
        mDisplayVerticalLevel = calculateRadioLevel(mDisplayPortraitRatio, mDisplayPortraitRatio , mDisplayPortraitRatio, shortSide, freeMinWidth, freeMaxWidth, freeMiniMaxWidth);
        this.mLevelsPool.add(mDisplayVerticalLevel);
        // The horizontal and extra-large wide levels use the smaller 0.4F min height and 0.26F
        // mini height; the others use 0.54F and 0.3F.
        mDisplayHorizontalLevel = calculateRadioLevel(mDisplayLandscapeRatio,  mDisplayLandscapeRatio, mDisplayPortraitRatio, longSide, freeMinWidth, freeNormalTaskMaxWidth, freeMiniFocusMinWidth);
        this.mLevelsPool.add(mDisplayHorizontalLevel);

        mLargeGeneralRadioLevel = calculateRadioLevel(DEFAULT_LARGE_GENERAL_RATIO, DEFAULT_LARGE_GENERAL_MINI_RATIO, mDisplayPortraitRatio, largeGeneralRatio, freeMinWidth, freeMaxWidth, freeMiniMaxWidth);
        this.mLevelsPool.add(mLargeGeneralRadioLevel);
        mXlargeGeneralRadioLevel = calculateRadioLevel(DEFAULT_XLARGE_GENERAL_RATIO, DEFAULT_XLARGE_GENERAL_MINI_RATIO, mDisplayPortraitRatio, xlargeGeneralRatio, freeMinWidth, freeMaxWidth, freeMiniMaxWidth);
        this.mLevelsPool.add(mXlargeGeneralRadioLevel);
        mXlargeWideRadioLevel = calculateRadioLevel(DEFAULT_XLARGE_WIDE_RATIO, DEFAULT_XLARGE_WIDE_MINI_RATIO, mDisplayPortraitRatio, xlargeWideRatio, freeMinWidth, freeNormalTaskMaxWidth, freeMiniFocusMinWidth);
        this.mLevelsPool.add(mXlargeWideRadioLevel);
        // Large wide has ratio 1.0, so its normal size is square, with each edge 0.648 × the long
        // side.
        mLargeWideRadioLevel = calculateRadioLevel(DEFAULT_LARGE_WIDE_RATIO, DEFAULT_LARGE_WIDE_RATIO, mDisplayPortraitRatio, DEFAULT_LARGE_WIDE_WIDTH_FACTOR * longSide, freeMinWidth, freeMaxWidth, freeMiniMaxWidth);
        this.mLevelsPool.add(mLargeWideRadioLevel);

        // Sorting determines mFirstLevel and mLastLevel. The range ratio starts as the portrait
        // ratio until updateRangeRatio replaces it.
        Collections.sort(this.mLevelsPool);
        this.mFirstLevel = (MiuiInfinityModeRatioLevel) this.mLevelsPool.get(0);
        this.mLastLevel = (MiuiInfinityModeRatioLevel) this.mLevelsPool.get(this.mLevelsPool.size() - 1);
        this.mRangeRatio = mDisplayPortraitRatio;
    }

    /**
     * True only when one level is strictly taller than wide and the other strictly wider than
     * tall. A null argument, or a level with ratio exactly 1.0 such as large wide, never counts as
     * a change.
     */
    public boolean isDirectionChange(MiuiInfinityModeRatioLevel from, MiuiInfinityModeRatioLevel to) {
        boolean result = false;
        if (from == null || to == null) {
            return false;
        }
        if ((from.getRatio() < 1.0f && to.getRatio() > 1.0f) || (from.getRatio() > 1.0f && to.getRatio() < 1.0f)) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean isLandscape() {
        // Strictly wider than tall, so a square display is not landscape.
        return this.mDisplayBounds.height() < this.mDisplayBounds.width();
    }

    @Override
    public void policyUpdateByDisplayChanged(DisplayLayout displayLayout) {
        boolean landscape;
        mLoadingFinished = false;
        this.mDisplayBounds.set(0, 0, displayLayout.mWidth, displayLayout.mHeight);
        initLevelPoolIfNot();
        if (displayLayout.mWidth > displayLayout.mHeight) {
            landscape = true;
        } else {
            landscape = false;
        }
        float tmpDisplayRatio;
        if (landscape) {
            tmpDisplayRatio = this.mDisplayLandscapeRatio;
        } else {
            tmpDisplayRatio = this.mDisplayPortraitRatio;
        }
        mDisplayRatio = tmpDisplayRatio;
        MiuiInfinityModeController$Slog.d(TAG, "onDisplayInfoChanged mDisplayBounds :" + this.mDisplayBounds);
        mLoadingFinished = true;
    }

    @Override
    public void policyUpdateByOtherIfNeed(int change, MiuiInfinityModeTaskWrapperInfo wrapperInfo, RunningTaskInfo info) {
        MiuiInfinityModeController$Slog.d(TAG, "policyUpdateByOther change：" + change);
        boolean isGameOrFullScreenVideo = isGameOrFullScreenVideoWindow(info);
        boolean isLandscape18_9 = MiuiInfinityModeSizesPolicy.isLandscapeApp(info);
        boolean isNeedFixedRatio = isNeedFixedRatio(isLandscape18_9, MiuiInfinityModeSizesPolicy.isPortraitApp(info));
        wrapperInfo.setTaskInfo(info);
        boolean need18_9 = false;
        if ((MiuiInfinityModeTaskRepository.CHANGE_MODE & change) != 0) {
            wrapperInfo.setTaskWindowMode(0);
        }
        if ((MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH & change) != 0) {
            // Fixed ratio is rewritten only for game or full-screen video windows. It becomes true
            // when a fixed ratio is needed or the wrapper has a single level, and false otherwise.
            if (isGameOrFullScreenVideo) {
                if (isNeedFixedRatio || wrapperInfo.isSingleLevel()) {
                    need18_9 = true;
                }
                wrapperInfo.setIsFixedRatio(need18_9);
            }
            // Gestures need the task to be resizeable and not rejected by isForbiddenWindow.
            wrapperInfo.setSupportGesture(wrapperInfo.getTaskInfo().isResizeable && !isForbiddenWindow(wrapperInfo.getTaskInfo()));
        }
        if ((MiuiInfinityModeTaskRepository.CHANGE_BOUNDS & change) != 0) {
            wrapperInfo.setTaskScale(1.0f);
            wrapperInfo.setTaskActualBounds(this.mDisplayBounds);
            wrapperInfo.setTaskVisualBounds(this.mDisplayBounds);
            // getSizeLevelNearestFullscreen also calls updateRangeRatio, so a bounds change
            // updates the range ratio as a side effect.
            wrapperInfo.setCurrentBoundsLevel(getSizeLevelNearestFullscreen(info, isGameOrFullScreenVideo, isNeedFixedRatio, isLandscape18_9,wrapperInfo.getTopActivityPackageName()));
        }
    }

    @Override
    public void policyUpdateIfNeed(int change, MiuiInfinityModeTaskWrapperInfo wrapperInfo, MiuiFreeformModeTaskInfo miuiFreeformTaskInfo) {
        MiuiInfinityModeController$Slog.d(TAG, "updateRadioInfoByFreeform change：" + change);
        if ((MiuiInfinityModeTaskRepository.CHANGE_MODE & change) != 0) {
            int taskWindowMode = 0;
            if (miuiFreeformTaskInfo != null) {
                // No record gives mode 0. Otherwise mini gives 2 and everything else gives 1, and
                // the normal-state check keeps 1 even when mini is also set.
                taskWindowMode = miuiFreeformTaskInfo.isMiniState() ? 2 : 1;
                if (miuiFreeformTaskInfo.isNormalState()) {
                    taskWindowMode = 1;
                }
            }
            wrapperInfo.setTaskWindowMode(taskWindowMode);
        }
        if ((MiuiInfinityModeTaskRepository.CHANGE_FREEFORM_ADDED & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_DKT_MODE & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_MODE & change) != 0) {
            if (MiuiInfinityModeSizesPolicy.isSupportFreeform(wrapperInfo.getTaskInfo())) {
                wrapperInfo.setSupportGesture(true);
            } else {
                wrapperInfo.setSupportGesture(false);
            }
        }
        if ((MiuiInfinityModeTaskRepository.CHANGE_FREEFORM_ADDED & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_SURFACEVIEW_TEXTUREVIEW & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_ACTIVITY_SWITCH & change) != 0 || (MiuiInfinityModeTaskRepository.CHANGE_DKT_MODE & change) != 0) {
            // Current and supported levels are recomputed only for gesture-capable tasks; other
            // tasks keep their old levels on these changes.
            if (wrapperInfo.isSupportGesture()) {
                updateCurSizeLevel(wrapperInfo, change);
                updateSupportSizeLevels(wrapperInfo);
            }
        }
        if ((MiuiInfinityModeTaskRepository.CHANGE_BOUNDS & change) != 0) {
            // Visual bounds are the record's bounds scaled by its freeform scale; without a record
            // the task spans the display at scale 1.0. The current level is then recomputed
            // whatever the gesture flag says.
            if (miuiFreeformTaskInfo != null) {
                wrapperInfo.setTaskScale(miuiFreeformTaskInfo.getFreeformScale()).setTaskActualBounds(miuiFreeformTaskInfo.getBounds()).setTaskVisualBounds(MiuiFreeformModeUtils.scaleBounds(miuiFreeformTaskInfo.getBounds(), miuiFreeformTaskInfo.getFreeformScale()));
            } else {
                wrapperInfo.setTaskScale(1.0f).setTaskActualBounds(this.mDisplayBounds).setTaskVisualBounds(this.mDisplayBounds);
            }
            updateCurSizeLevel(wrapperInfo, change);
        }
    }

    /**
     * Stores the new divisor and pushes it to every pool level, so the pool's raw ratios stay in
     * step with getRangeRatio.
     */
    public void updateRangeRatio(float ratio) {
        MiuiInfinityModeController$Slog.d(TAG, "updateRangeRatio ratio:" + ratio);
        this.mRangeRatio = ratio;
        this.mLevelsPool.forEach(ratioLevel -> ((MiuiInfinityModeRatioLevel) ratioLevel).updateRangeRatio(ratio));
    }

    /**
     * Adds the levels a task may resize between. A whitelisted task gets its one level. A
     * fixed-ratio task gets the vertical level when the requested orientation is portrait, else
     * the horizontal one. A freeform-capable task gets three, one or two levels by the top
     * activity's orientation support, or none if no test passes. Any other task gets five levels.
     * Fixed ratio is then set from isSingleLevel.
     */
    public void updateSupportSizeLevels(RunningTaskInfo taskInfo, MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        Rect taskBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect taskLevelRect = new Rect(taskBounds);
        boolean isLandscape = MiuiInfinityModeSizesPolicy.isLandscapeApp(taskInfo);
        MiuiInfinityModeRatioLevel fillScreenLevel = getSizeLevelIfInFreeformWhiteList(taskInfo, isLandscape);
        if (fillScreenLevel != null) {
            wrapperInfo.addSupportSizeLevels(fillScreenLevel);
        } else if (isFixedSizeLevel(taskInfo, "updateSupportSizeLevels")) {
            boolean isPortrait = MiuiFreeformStub.getInstance().isOrientationPortrait(wrapperInfo.getRequestedOrientation());
            wrapperInfo.addSupportSizeLevels(isPortrait ? this.mDisplayVerticalLevel : this.mDisplayHorizontalLevel);
        } else if (MiuiInfinityModeSizesPolicy.isSupportFreeform(taskInfo)) {
            if (topActivitySupportOmnidirectional(taskInfo, wrapperInfo)) {
                wrapperInfo.addSupportSizeLevels(mXlargeWideRadioLevel, mXlargeGeneralRadioLevel, mLargeGeneralRadioLevel);
            } else if (topActivityConfOriIsLandscape(taskInfo, wrapperInfo)) {
                wrapperInfo.addSupportSizeLevels(mXlargeWideRadioLevel);
            } else if (topActivityConfOriIsPortrait(taskInfo, wrapperInfo)) {
                wrapperInfo.addSupportSizeLevels(mLargeGeneralRadioLevel, mXlargeGeneralRadioLevel);
            }
        } else {
            wrapperInfo.addSupportSizeLevels(mLargeGeneralRadioLevel, mXlargeGeneralRadioLevel, mLargeWideRadioLevel, mXlargeWideRadioLevel, mDisplayHorizontalLevel);
        }
        wrapperInfo.setIsFixedRatio(wrapperInfo.isSingleLevel());
    }

    /**
     * Convenience form that reads the task info from the wrapper itself.
     */
    public void updateSupportSizeLevels(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        RunningTaskInfo taskInfo = wrapperInfo.getTaskInfo();
        updateSupportSizeLevels(taskInfo, wrapperInfo);
    }
}
