/*
 * Holds one task's state for this window mode. That is its current actual and visual (scaled)
 * bounds and scale, target values for the next resize, base values, its sorted supported size
 * levels and a lazily resolved orientation. Callers fill the destination fields directly, through
 * a size level in updateDestinationAttributes, or from live state in the set*AllParams methods.
 * asResizeOp packages those fields for the owned ResizeState, and syncDestBoundsAndScale copies
 * them into the current task fields. Rect fields keep one instance each, updated with set and
 * returned as copies. Window modes are 0 fullscreen, 1 freeform, 2 mini, and -1 means not set.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.WindowContainerToken;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;

import miui.window.MiuiFrameworkExtras;

public class MiuiInfinityModeTaskWrapperInfo {
    /**
     * Shared with the resize state classes for their log lines.
     */
    static final String TAG = "MiuiInfinityModeTaskWrapperInfo";
    /**
     * Base fields are filled by syncBaseBoundsAndScale and the set*AllParams methods and are only
     * read back through getters and dump.
     */
    private Rect mBaseBounds;
    private MiuiInfinityModeSizeLevel mBaseLevel;
    private float mBaseScale;
    private Rect mBaseVisualBounds;
    private MiuiInfinityModeSizeLevel mBoundLevel;
    private MiuiInfinityModeSizeLevel mDestinationBoundLevel;
    /**
     * asResizeOp reads mDestinationBounds and mDestinationNormalScale; syncDestBoundsAndScale
     * copies the destination bounds, visual bounds and matching scale into the task fields.
     */
    private Rect mDestinationBounds;
    /**
     * Grown by calculateDestMaxBounds and replaced outright by the set*AllParams methods.
     */
    private Rect mDestinationMaxBounds;
    private Rect mDestinationMiniBounds;
    private float mDestinationMiniScale;
    private float mDestinationNormalScale;
    private Rect mDestinationVisualBounds;
    private int mDestinationWindowMode;
    private boolean mIsAbnormalPortrait;
    private boolean mIsFixedRatio;
    private boolean mIsInDragTaskResizeAnim;
    private String mPackageName;
    private String mPreActivityRecordName;
    /**
     * Cached once resolved; setRequestedOrientation can preset it so no lookup happens.
     */
    private int mRequestedOrientation;
    /**
     * Created in the constructor with a back-reference to this object; it reads the destination
     * fields and task info through it.
     */
    private final MiuiInfinityModeTaskWrapperInfo$ResizeState mResizeState;
    /**
     * Only the value 1 turns on useNewVersionStrategy.
     */
    private int mStrategicPolicy;
    private boolean mSupportGesture;
    /**
     * Kept sorted by addSupportSizeLevels; getSupportBoundLevels hands out this same list, not a
     * copy.
     */
    private ArrayList<MiuiInfinityModeSizeLevel> mSupportLevels;
    private Rect mTaskActualBounds;
    private int mTaskId;
    private ActivityManager.RunningTaskInfo mTaskInfo;
    private float mTaskScale;
    private MiuiInfinityModeTaskRepository.TaskState mTaskState;
    private Rect mTaskVisualBounds;
    /**
     * The current mode; mDestinationWindowMode is the mode the next resize targets and picks the
     * scale and corner radius used for it.
     */
    private int mTaskWindowMode;

    /**
     * Every Rect is allocated here so the setters can copy into it with set instead of swapping
     * references. Scales start at 1 and both modes at -1. The resize state is created with this
     * reference while construction is still running; its constructor only stores it.
     */
    public MiuiInfinityModeTaskWrapperInfo() {
        this.mSupportGesture = false;
        this.mIsFixedRatio = false;
        this.mIsAbnormalPortrait = false;
        this.mRequestedOrientation = -2;
        this.mTaskVisualBounds = new Rect();
        this.mTaskActualBounds = new Rect();
        this.mDestinationMiniBounds = new Rect();
        this.mDestinationBounds = new Rect();
        this.mDestinationVisualBounds = new Rect();
        this.mDestinationMaxBounds = new Rect();
        this.mBaseBounds = new Rect();
        this.mBaseVisualBounds = new Rect();
        this.mTaskScale = 1.0f;
        this.mDestinationNormalScale = 1.0f;
        this.mDestinationMiniScale = 1.0f;
        this.mBaseScale = 1.0f;
        this.mTaskWindowMode = -1;
        this.mDestinationWindowMode = -1;
        this.mStrategicPolicy = 0;
        this.mSupportLevels = new ArrayList<>();
        this.mResizeState = new MiuiInfinityModeTaskWrapperInfo$ResizeState(this);
    }

    /**
     * An empty argument list leaves the current levels untouched. Otherwise the list is replaced,
     * marked fixed ratio when exactly one level was given, sorted by the levels' natural order and
     * logged at warn level. Returns this for chaining.
     */
    public MiuiInfinityModeTaskWrapperInfo addSupportSizeLevels(MiuiInfinityModeSizeLevel... levels) {
        if (levels.length > 0) {
            this.mSupportLevels.clear();
            Collections.addAll(this.mSupportLevels, levels);
            setIsFixedRatio(isSingleLevel());
            sortLevels();
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("addSupportSizeLevels  size:");
            sb.append(this.mSupportLevels.size());
            sb.append(" windowmode:");
            sb.append(debugWindowModeToString());
            MiuiInfinityModeController$Slog.w(str, sb.toString());
        }
        return this;
    }

    public void sortLevels() {
        Collections.sort(this.mSupportLevels);
    }

    /**
     * Any mode other than 1 or 2, including the unset -1, prints as fullscreen.
     */
    public String debugWindowModeToString() {
        if (this.mTaskWindowMode == 2) {
            return "mini";
        }
        return this.mTaskWindowMode == 1 ? "freeform" : "fullscreen";
    }

    /**
     * The mode picks the size level's handler: 0 maximize, 1 normal, 2 minimize. Only minimize
     * also receives the visual destination bounds. Any other mode changes nothing but still logs,
     * and a null level returns early with an error log.
     */
    public void updateDestinationAttributes(MiuiInfinityModeSizeLevel level, int mode, Rect bounds, Rect visualDestinationBounds) {
        if (level == null) {
            MiuiInfinityModeController$Slog.e(TAG, "updateDestinationAttributes error, sizeLevel is null!");
            return;
        }
        if (mode == 0) {
            level.updateDestAttrForMaximize(this, bounds);
        } else if (mode == 1) {
            level.updateDestAttrForNormalmize(this, bounds);
        } else if (mode == 2) {
            level.updateDestAttrForMinimize(this, bounds, visualDestinationBounds);
        }
        MiuiInfinityModeController$Slog.d(TAG, "updateDestinationAttributes info ：" + this);
    }

    /**
     * Commits the destination as the task's current state. The scale is the mini scale when the
     * destination mode is 2, otherwise the normal scale. For example, mode 2 with mini 0.5 and
     * normal 0.8 sets the task scale to 0.5.
     */
    public void syncDestBoundsAndScale() {
        float scale;
        setTaskActualBounds(this.mDestinationBounds);
        setTaskVisualBounds(this.mDestinationVisualBounds);
        if (this.mDestinationWindowMode == 2) {
            scale = this.mDestinationMiniScale;
        } else {
            scale = this.mDestinationNormalScale;
        }
        setTaskScale(scale);
    }

    /**
     * Base scale always takes the normal scale, even when the destination is mini.
     */
    public void syncBaseBoundsAndScale() {
        setBaseBounds(this.mDestinationBounds);
        setBaseVisualBounds(this.mDestinationVisualBounds);
        setBaseScale(this.mDestinationNormalScale);
    }

    /**
     * Sets the destination mode, not the task mode. Unlike setDestinationWindowMode it accepts
     * only 0, 1 or 2; any other value, such as -1, is logged as an error and the previous value is
     * kept.
     */
    public void setWindowMode(int windowMode) {
        boolean valid = windowMode == 2 || windowMode == 1 || windowMode == 0;
        if (valid) {
            MiuiInfinityModeController$Slog.d(TAG, "setWindowMode windowMode:" + windowMode);
            this.mDestinationWindowMode = windowMode;
            return;
        }
        MiuiInfinityModeController$Slog.e(TAG, "setWindowMode error : windowMode:" + windowMode);
    }

    /**
     * With no freeform info, a match means this task is fullscreen (mode 0). Otherwise the mapped
     * modes are compared, so a freeform task (1) matches freeform mode 0 and a mini task (2)
     * matches 1.
     */
    public boolean isSameWindowMode(MiuiFreeformModeTaskInfo freeformTaskInfo) {
        if (freeformTaskInfo == null) {
            return isFullscreenMode();
        }
        return getFreeformMode() == freeformTaskInfo.getMode();
    }

    public boolean isFixedRatio() {
        return this.mIsFixedRatio;
    }

    public boolean isSingleLevel() {
        return this.mSupportLevels.size() == 1;
    }

    public boolean useNewVersionStrategy() {
        return this.mStrategicPolicy == 1;
    }

    /**
     * Grows the max bounds to the largest width and, separately, the largest height, so the result
     * can mix one level's width with another's height. The loop starts at index 1, so levels[0] is
     * never read, and level sizes are truncated to int. Because both values start from the current
     * max, the result never shrinks. Example: current (0,0,1000,800) and levels[1] of 1200x600
     * give (0,0,1200,800).
     */
    public void calculateDestMaxBounds(MiuiInfinityModeSizeLevel... levels) {
        int width = this.mDestinationMaxBounds.width();
        int height = this.mDestinationMaxBounds.height();
        for (int i = 1; i < levels.length; i++) {
            int w = (int) levels[i].getWidth();
            int h = (int) levels[i].getHeight();
            if (w > width) {
                width = w;
            }
            if (h > height) {
                height = h;
            }
        }
        if (width >= this.mDestinationMaxBounds.width() || height >= this.mDestinationMaxBounds.height()) {
            setDestinationMaxBounds(new Rect(0, 0, width, height));
        }
    }

    public MiuiInfinityModeTaskWrapperInfo setStrategicPolicy(int strategicPolicy) {
        this.mStrategicPolicy = strategicPolicy;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setIsAbnormalPortrait(boolean isAbnormalPortrait) {
        this.mIsAbnormalPortrait = isAbnormalPortrait;
        return this;
    }

    public boolean isIsAbnormalPortrait() {
        return this.mIsAbnormalPortrait;
    }

    public MiuiInfinityModeTaskWrapperInfo setSupportGesture(boolean supportGesture) {
        this.mSupportGesture = supportGesture;
        return this;
    }

    public boolean isSupportGesture() {
        return this.mSupportGesture;
    }

    /**
     * A NaN scale is rejected: the old value is kept and a warning with a stack trace is logged.
     * Infinite values pass through. The three scale setters below guard the same way.
     */
    public MiuiInfinityModeTaskWrapperInfo setTaskScale(float taskScale) {
        if (Float.isNaN(taskScale)) {
            MiuiInfinityModeController$Slog.w(TAG, "setTaskScale is NaN!", new Throwable());
        } else {
            this.mTaskScale = taskScale;
        }
        return this;
    }

    /**
     * Read by asResizeOp, syncBaseBoundsAndScale, and by syncDestBoundsAndScale and the corner
     * radius when the destination is not mini.
     */
    public MiuiInfinityModeTaskWrapperInfo setDestinationNormalScale(float normalScale) {
        if (Float.isNaN(normalScale)) {
            MiuiInfinityModeController$Slog.w(TAG, "destinationNormalScale is NaN!", new Throwable());
        } else {
            this.mDestinationNormalScale = normalScale;
        }
        return this;
    }

    /**
     * Used only when the destination window mode is 2.
     */
    public MiuiInfinityModeTaskWrapperInfo setDestinationMiniScale(float miniScale) {
        if (Float.isNaN(miniScale)) {
            MiuiInfinityModeController$Slog.w(TAG, "destinationMiniScale is NaN!", new Throwable());
        } else {
            this.mDestinationMiniScale = miniScale;
        }
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setBaseScale(float baseScale) {
        if (Float.isNaN(baseScale)) {
            MiuiInfinityModeController$Slog.w(TAG, "setBaseScale is NaN!", new Throwable());
        } else {
            this.mBaseScale = baseScale;
        }
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setPackageName(String packageName) {
        this.mPackageName = packageName;
        return this;
    }

    /**
     * Also set by addSupportSizeLevels, which overwrites any value given here whenever it receives
     * levels.
     */
    public MiuiInfinityModeTaskWrapperInfo setIsFixedRatio(boolean fixedRatio) {
        this.mIsFixedRatio = fixedRatio;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setTaskState(MiuiInfinityModeTaskRepository.TaskState taskState) {
        this.mTaskState = taskState;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setTaskId(int taskId) {
        this.mTaskId = taskId;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setCurrentBoundsLevel(MiuiInfinityModeSizeLevel boundsLevel) {
        this.mBoundLevel = boundsLevel;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationSizeLevel(MiuiInfinityModeSizeLevel destinationSizeLevel) {
        this.mDestinationBoundLevel = destinationSizeLevel;
        MiuiInfinityModeController$Slog.d(TAG, "setDestinationWindowMode mDestinationBoundLevel:" + this.mDestinationBoundLevel);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationWindowMode(int destinationWindowMode) {
        this.mDestinationWindowMode = destinationWindowMode;
        MiuiInfinityModeController$Slog.d(TAG, "setDestinationWindowMode destinationWindowMode:" + this.mDestinationWindowMode);
        return this;
    }

    public void setBaseLevel(MiuiInfinityModeSizeLevel baseLevel) {
        this.mBaseLevel = baseLevel;
    }

    public MiuiInfinityModeTaskWrapperInfo setTaskInfo(ActivityManager.RunningTaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
        return this;
    }

    /**
     * Unlike setTaskInfo, info for a different task id is ignored. The argument must be non-null
     * because its id is read.
     */
    public MiuiInfinityModeTaskWrapperInfo updateTaskInfo(ActivityManager.RunningTaskInfo taskInfo) {
        if (this.mTaskId == taskInfo.taskId) {
            this.mTaskInfo = taskInfo;
        }
        return this;
    }

    /**
     * The value is copied into the held Rect, so later changes to the argument don't reach this
     * object; the other bounds setters behave the same.
     */
    public MiuiInfinityModeTaskWrapperInfo setTaskVisualBounds(Rect taskVisualBounds) {
        this.mTaskVisualBounds.set(taskVisualBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setTaskWindowMode(int taskWindowMode) {
        this.mTaskWindowMode = taskWindowMode;
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setTaskActualBounds(Rect taskActualBounds) {
        this.mTaskActualBounds.set(taskActualBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationMiniBounds(Rect destinationMiniBounds) {
        this.mDestinationMiniBounds.set(destinationMiniBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationVisualBounds(Rect destinationVisualBounds) {
        this.mDestinationVisualBounds.set(destinationVisualBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationMaxBounds(Rect destinationMaxBounds) {
        this.mDestinationMaxBounds.set(destinationMaxBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setDestinationBounds(Rect destinationBounds) {
        this.mDestinationBounds.set(destinationBounds);
        return this;
    }

    public MiuiInfinityModeTaskWrapperInfo setBaseBounds(Rect baseBounds) {
        this.mBaseBounds.set(baseBounds);
        return this;
    }

    public void setBaseVisualBounds(Rect baseVisualBounds) {
        this.mBaseVisualBounds.set(baseVisualBounds);
    }

    // Maps the task window mode (1 freeform, 2 mini) to the freeform mode (0, 1); -1 otherwise.
    public int getFreeformMode() {
        if (this.mTaskWindowMode == 1) {
            return 0;
        }
        return this.mTaskWindowMode == 2 ? 1 : -1;
    }

    /**
     * Same mapping as getFreeformMode, applied to the destination mode.
     */
    public int getDestinationFreeformMode() {
        if (this.mDestinationWindowMode == 1) {
            return 0;
        }
        return this.mDestinationWindowMode == 2 ? 1 : -1;
    }

    public int getTaskId() {
        return this.mTaskId;
    }

    /**
     * A fresh copy on each call, so callers may change the result freely; the other Rect getters
     * do the same.
     */
    public Rect getTaskVisualBounds() {
        return new Rect(this.mTaskVisualBounds);
    }

    public Rect getTaskActualBounds() {
        return new Rect(this.mTaskActualBounds);
    }

    public Rect getDestinationMiniBounds() {
        return new Rect(this.mDestinationMiniBounds);
    }

    public Rect getDestinationBounds() {
        return new Rect(this.mDestinationBounds);
    }

    public Rect getDestinationVisualBounds() {
        return new Rect(this.mDestinationVisualBounds);
    }

    public Rect getDestinationMaxBounds() {
        return new Rect(this.mDestinationMaxBounds);
    }

    public Rect getBaseBounds() {
        return new Rect(this.mBaseBounds);
    }

    public Rect getBaseVisualBounds() {
        return new Rect(this.mBaseVisualBounds);
    }

    public MiuiInfinityModeSizeLevel getCurrentLevel() {
        return this.mBoundLevel;
    }

    public MiuiInfinityModeSizeLevel getDestinationSizeLevel() {
        return this.mDestinationBoundLevel;
    }

    public int getTaskWindowMode() {
        return this.mTaskWindowMode;
    }

    public int getDestinationWindowMode() {
        return this.mDestinationWindowMode;
    }

    public float getTaskScale() {
        return this.mTaskScale;
    }

    public float getDestinationNormalScale() {
        return this.mDestinationNormalScale;
    }

    public float getDestinationMiniScale() {
        return this.mDestinationMiniScale;
    }

    public float getBaseScale() {
        return this.mBaseScale;
    }

    /**
     * Prefers the live top activity's package and falls back to the stored name. mTaskInfo must
     * already be set.
     */
    public String getTopActivityPackageName() {
        if (this.mTaskInfo.topActivity != null) {
            return this.mTaskInfo.topActivity.getPackageName();
        }
        return this.mPackageName;
    }

    public boolean isDragResizing() {
        return this.mIsInDragTaskResizeAnim;
    }

    public void setTaskDragResizing(boolean resizing) {
        this.mIsInDragTaskResizeAnim = resizing;
    }

    public boolean isFreeformMode() {
        return this.mTaskWindowMode == 1;
    }

    public boolean isMiniMode() {
        return this.mTaskWindowMode == 2;
    }

    public boolean isFullscreenMode() {
        return this.mTaskWindowMode == 0;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    /**
     * Changes made by callers to this list change the stored levels directly.
     */
    public ArrayList<MiuiInfinityModeSizeLevel> getSupportBoundLevels() {
        return this.mSupportLevels;
    }

    /**
     * Always uses the normal scale, never the mini scale, even for a mini destination. mTaskInfo
     * must be set because its token is read.
     */
    public MiuiInfinityModeTaskWrapperInfo$ResizeOp asResizeOp() {
        int taskId = this.mTaskId;
        Rect rect = this.mDestinationBounds;
        float scale = this.mDestinationNormalScale;
        WindowContainerToken windowContainerToken = this.mTaskInfo.token;
        return new MiuiInfinityModeTaskWrapperInfo$ResizeOp(taskId, rect, scale, windowContainerToken);
    }

    /**
     * Makes the destination equal to the current task state, with no resize pending. Base visual
     * bounds take the actual bounds, not the visual ones, and base scale is fixed at 1. The base
     * level is the current level.
     */
    public void setFullscreenAllParams(Rect destMaxBounds) {
        setDestinationWindowMode(this.mTaskWindowMode);
        setDestinationBounds(this.mTaskActualBounds);
        setDestinationVisualBounds(this.mTaskVisualBounds);
        setDestinationNormalScale(this.mTaskScale);
        setDestinationMaxBounds(destMaxBounds);
        setBaseBounds(this.mTaskActualBounds);
        setBaseVisualBounds(this.mTaskActualBounds);
        setBaseScale(1.0f);
        setBaseLevel(this.mBoundLevel);
    }

    /**
     * In mini state the base scale is the mini restore X scale; otherwise it equals the freeform
     * scale. The task fields are set first because the destination setters then copy those fresh
     * task values, so reordering these calls would copy stale state.
     */
    public void setFreeformAllParams(MiuiFreeformModeTaskInfo freeformModeTaskInfo, Rect destMaxBounds) {
        float destScale = freeformModeTaskInfo.getFreeformScale();
        float baseScale = freeformModeTaskInfo.getMiniRestoreScaleX();
        if (!freeformModeTaskInfo.isMiniState()) {
            baseScale = destScale;
        }
        Rect actualBounds = freeformModeTaskInfo.getBounds();
        // Visual bounds are the freeform bounds scaled by the freeform scale.
        Rect visualBounds = MiuiFreeformModeUtils.scaleBounds(freeformModeTaskInfo.getBounds(), destScale);
        setPackageName(freeformModeTaskInfo.getPackageName());
        setTaskScale(destScale);
        setTaskActualBounds(actualBounds);
        setTaskVisualBounds(visualBounds);
        setDestinationWindowMode(this.mTaskWindowMode);
        setDestinationBounds(this.mTaskActualBounds);
        setDestinationVisualBounds(this.mTaskVisualBounds);
        setDestinationNormalScale(this.mTaskScale);
        setDestinationMaxBounds(destMaxBounds);
        setBaseBounds(actualBounds);
        setBaseVisualBounds(visualBounds);
        setBaseScale(baseScale);
        setBaseLevel(this.mBoundLevel);
    }

    /**
     * Needs non-null task info; the activity name is added only when a top activity exists.
     */
    public String debugTaskTopActivityInfo() {
        ActivityManager.RunningTaskInfo taskInfo = getTaskInfo();
        StringBuilder sb = new StringBuilder();
        sb.append("taskId:");
        sb.append(taskInfo.taskId);
        if (taskInfo.topActivity != null) {
            sb.append(" activityname:");
            sb.append(taskInfo.topActivity.getShortClassName());
        }
        sb.append(" windowMode:");
        sb.append(debugWindowModeToString());
        return sb.toString();
    }

    public ActivityManager.RunningTaskInfo getTaskInfo() {
        return this.mTaskInfo;
    }

    public MiuiInfinityModeSizeLevel getBaseLevel() {
        return this.mBaseLevel;
    }

    // -2 means not yet resolved; fall back to the task's top activity orientation.
    public int getRequestedOrientation() {
        if (this.mRequestedOrientation == -2 && this.mTaskInfo != null) {
            this.mRequestedOrientation = MiuiFrameworkExtras.getTopActivityOrientation(this.mTaskInfo);
        }
        // Reached only if the framework helper still gave -2. It then falls back to the top
        // activity info's declared orientation, and the result stays cached until
        // setRequestedOrientation replaces it.
        if (this.mRequestedOrientation == -2 && this.mTaskInfo != null && this.mTaskInfo.topActivityInfo != null) {
            this.mRequestedOrientation = this.mTaskInfo.topActivityInfo.screenOrientation;
        }
        return this.mRequestedOrientation;
    }

    public void setRequestedOrientation(int requestedOrientation) {
        this.mRequestedOrientation = requestedOrientation;
    }

    public void setPreActivityRecordName(String activityName) {
        this.mPreActivityRecordName = activityName;
    }

    public String getPreActivityRecordName() {
        return this.mPreActivityRecordName;
    }

    public float getCornerRadius(Context context) {
        // 12 dp for a mini destination, 18 dp otherwise, converted to pixels for the given
        // context.
        return MiuiFreeformModeUtils.applyDip2Px(context, this.mDestinationWindowMode == 2 ? 12.0f : 18.0f);
    }

    public float getDestinationCornerRadius(Context context) {
        // Divides by the destination scale to get the radius in unscaled task coordinates. For
        // example, 36 px at normal scale 0.5 gives 72 px, which shows as 36 px once the task is
        // scaled.
        return getCornerRadius(context) / (this.mDestinationWindowMode == 2 ? this.mDestinationMiniScale : this.mDestinationNormalScale);
    }

    public SurfaceControl getTaskSurface() {
        // mTaskState must be set before this is called.
        return this.mTaskState.leash;
    }

    public MiuiInfinityModeTaskWrapperInfo$ResizeState getResizeState() {
        return this.mResizeState;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MiuiInfinityModeTaskWrapperInfo{");
        sb.append("mTaskId=");
        sb.append(this.mTaskId);
        sb.append(", mPackageName='");
        sb.append(this.mPackageName);
        sb.append('\'');
        sb.append(", mTaskVisualBounds=");
        sb.append(this.mTaskVisualBounds);
        sb.append(", mTaskActualBounds=");
        sb.append(this.mTaskActualBounds);
        sb.append(", mSupportGesture=");
        sb.append(this.mSupportGesture);
        sb.append(", mIsFixedRatio=");
        sb.append(this.mIsFixedRatio);
        sb.append(", mIsAbnormalPortrait=");
        sb.append(this.mIsAbnormalPortrait);
        sb.append(", mBoundLevel=");
        sb.append(this.mBoundLevel);
        sb.append(", mSupportLevels=");
        sb.append(this.mSupportLevels);
        sb.append(", mTaskWindowMode=");
        sb.append(this.mTaskWindowMode);
        sb.append(", mTaskScale=");
        sb.append(this.mTaskScale);
        sb.append(", mPreActivityRecordName=");
        sb.append(this.mPreActivityRecordName);
        sb.append(", mRequestedOrientation=");
        sb.append(this.mRequestedOrientation);
        sb.append(", mDestinationMiniBounds=");
        sb.append(this.mDestinationMiniBounds);
        sb.append(", mDestinationBounds=");
        sb.append(this.mDestinationBounds);
        sb.append(", mDestinationVisualBounds=");
        sb.append(this.mDestinationVisualBounds);
        sb.append(", mDestinationNormalScale=");
        sb.append(this.mDestinationNormalScale);
        sb.append(", mDestinationMiniScale=");
        sb.append(this.mDestinationMiniScale);
        sb.append(", mDestinationWindowMode=");
        sb.append(this.mDestinationWindowMode);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Unlike getTopActivityPackageName, a null task info is allowed here. The orientation printed
     * is the cached value and is not resolved by this call.
     */
    public void dump(PrintWriter pw, String prefix) {
        pw.println(prefix + TAG + " mTaskId=" + this.mTaskId);
        String innerPrefix = prefix + "  ";
        pw.println(innerPrefix + "mPackageName=" + this.mPackageName);
        StringBuilder sb = new StringBuilder();
        sb.append(innerPrefix);
        sb.append("topActivity=");
        sb.append(this.mTaskInfo != null ? this.mTaskInfo.topActivity : "");
        pw.println(sb.toString());
        pw.println(innerPrefix + "mPreActivityRecordName=" + this.mPreActivityRecordName);
        pw.println(innerPrefix + "mRequestedOrientation=" + this.mRequestedOrientation);
        pw.println(innerPrefix + "mSupportGesture=" + this.mSupportGesture);
        pw.println(innerPrefix + "mIsFixedRatio=" + this.mIsFixedRatio);
        pw.println(innerPrefix + "mIsAbnormalPortrait=" + this.mIsAbnormalPortrait);
        pw.println(innerPrefix + "mTaskVisualBounds=" + this.mTaskVisualBounds);
        pw.println(innerPrefix + "mTaskActualBounds=" + this.mTaskActualBounds);
        pw.println(innerPrefix + "mDestinationMiniBounds=" + this.mDestinationMiniBounds);
        pw.println(innerPrefix + "mDestinationBounds=" + this.mDestinationBounds);
        pw.println(innerPrefix + "mDestinationVisualBounds=" + this.mDestinationVisualBounds);
        pw.println(innerPrefix + "mDestinationMaxBounds=" + this.mDestinationMaxBounds);
        pw.println(innerPrefix + "mBaseBounds=" + this.mBaseBounds);
        pw.println(innerPrefix + "mDestinationNormalScale=" + this.mDestinationNormalScale);
        pw.println(innerPrefix + "mDestinationMiniScale=" + this.mDestinationMiniScale);
        pw.println(innerPrefix + "mBaseScale=" + this.mBaseScale);
        pw.println(innerPrefix + "mTaskWindowMode=" + this.mTaskWindowMode);
        pw.println(innerPrefix + "mDestinationWindowMode=" + this.mDestinationWindowMode);
        pw.println(innerPrefix + "mStrategicPolicy=" + this.mStrategicPolicy);
        pw.println(innerPrefix + "mSupportLevels=" + this.mSupportLevels);
        pw.println(innerPrefix + "mDestinationBoundLevel=" + this.mDestinationBoundLevel);
        pw.println("" + innerPrefix + "mBoundLevel=" + this.mBoundLevel);
    }
}
