/*
 * Holds the shell-side state of one freeform task, wrapped around its surface leash and its
 * RunningTaskInfo. The constructor copies the window mode, scale, bounds, package and flags from
 * the task's freeform stack info. After that, animation and gesture code keep several sets of
 * geometry here: current and last bounds, destination bounds and scales, the "based" start values
 * and the in-flight "animating" values, which getScaledBounds, getActiveTaskBounds and
 * setBaseParams pick between. The hit-test methods build resize-corner and caption rectangles from
 * the bounds and dip sizes, and setCtrlType later reads those same corner rectangles. A
 * synchronized list records which animation types are running, and the nested FolmeControl holds
 * the per-frame values an animation writes for the task's surface.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import androidx.annotation.NonNull;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.TypeAnimInfo;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.Folme;

/**
 * Only the running-animation list is accessed under this object's monitor. Every other field is
 * read and written with no locking, so callers must keep to one thread for a given instance.
 */
public class MiuiFreeformModeTaskInfo {

    private static final String TAG = "MiuiFreeformModeTaskInfo";
    /**
     * Sizes in dip of the bottom resize corners, with separate values for pad screens. Each
     * hit-test converts them to pixels again through applyDip2Px.
     */
    private static final int RESIZE_HEIGHT_DIP = 32;
    private static final int RESIZE_HEIGHT_DIP_PAD = 40;
    private static final int RESIZE_WIDTH_DIP = 40;
    private static final int RESIZE_WIDTH_DIP_PAD = 44;
    public static final int FREEFORM_HOTSPOT_NONE = -1;
    /**
     * AVOID, EXITING, ENTERING, ENTERED and UNDEFINED are the values stored in mEnterState through
     * setEnterState and setState(int). UNDEFINED (0) is also the animation type that
     * addRunningAnimationType refuses to record.
     */
    public static final int AVOID = 4;
    public static final int EXITING = 1;
    public static final int ENTERING = 2;
    public static final int ENTERED = 3;
    public static final int UNDEFINED = 0;
    /**
     * Static and mutable, so every task instance shares the same limit.
     */
    public static float miniResizeLimit = 0.1f;
    /**
     * Volatile copy of the flag last sent to the manager in setHideStackFromFullScreen, read back
     * by isHideStackFromFullScreen.
     */
    private volatile boolean mHadHideStackFormFullScreen = false;
    public long mEnterFreeFormTime;
    private boolean mExiting = false;
    /**
     * One-shot transition callback. callFinishCallback consumes it and sets it to null.
     */
    TransitionFinishCallback mFinishCallback;
    public boolean mHasPendingUnpinTransition;
    boolean mTmpModeChanged;
    /**
     * Compared by isInMultiWinFreeFormExit against a fixed list of two reason strings. Null means
     * no reason was recorded.
     */
    public String mExitFreeFormReason;
    private String mPackageName = null;
    private boolean mIsNormalFreeForm = true;
    private boolean mNeedAnimation = true;
    /**
     * The previous and current bottom-caption action modes, holding the
     * BOTTOM_CAPTION_ACTION_MODE_* values. The isLastTarget* checks read only the previous one.
     */
    private int mLastBottomCaptionActionMode;
    private int mBottomCaptionActionMode = BOTTOM_CAPTION_ACTION_MODE_RESET;
    public Rect mPinFloatingWindowPos = new Rect();

    /**
     * Stays -1 until setActionMode is called. actionModeToBoostType maps only 1 and 2 to named
     * tags.
     */
    private int mActionMode = -1;
    /**
     * Scratch rectangle anchored at the origin. Each resize hit-test overwrites it with the corner
     * size it has just computed.
     */
    private final Rect mDragCornerSize = new Rect();
    /**
     * Target bounds of the current or last animation. While it is empty, getScaledBounds falls
     * back to the current bounds.
     */
    private final Rect mDestinationBounds = new Rect();

    /**
     * Dip sizes of the caption hit regions. The bottom caption keeps at least
     * BOTTOM_CAPTION_MIN_WIDTH_DIP of width; see isWithinBottomCaptionRegion.
     */
    private static final int BOTTOM_CAPTION_MIN_WIDTH_DIP = 96;
    private static final int BOTTOM_CAPTION_EXCLUDE_OFFSET_DIP = 68;
    private static final int BOTTOM_CAPTION_EXTRA_OFFSET_DIP = 8;
    private static final int TOP_CAPTION_EXCLUDE_OFFSET_DIP = 40;
    private static final int TOP_CAPTION_EXTRA_OFFSET_DIP = 8;
    private static final int TOP_CAPTION_TIP_WIDTH_DIP = 70;
    private static final int TOP_CAPTION_TIP_SHOW_DIP = 54;

    /**
     * Values for mBottomCaptionActionMode and mLastBottomCaptionActionMode.
     */
    static final int BOTTOM_CAPTION_ACTION_MODE_RESET = 0;
    static final int BOTTOM_CAPTION_ACTION_MODE_FULLSCREEN_MOVE_TO_BACK = 1;
    static final int BOTTOM_CAPTION_ACTION_MODE_FULLSCREEN = 2;

    /**
     * Filled by isWithinTopCaptionRegion and returned as the live object by getCaptionRegion, so
     * it holds the caption rectangle from the most recent top-caption test.
     */
    private final Rect mCaptionRegion = new Rect();
    /**
     * Resize-corner rectangles left by the most recent isWithin*ResizeRegion call. setCtrlType(x,
     * y) and the two live getters read them afterwards.
     */
    private final Rect mTmpBottomLeftCorner = new Rect();
    private final Rect mTmpBottomRightCorner = new Rect();
    private Rect mTopCaptionHandleTriggerGestureDetectBounds = new Rect();
    private Rect mTopCaptionHandleShowGestureDetectBounds = new Rect();
    /**
     * A single Region reused by every hit-test method. Each one calls setEmpty before taking its
     * unions, so results never carry over between calls.
     */
    private final Region mTmpRegion = new Region();

    /**
     * Values stored in mResizeMode through setResizeMode.
     */
    static final int RESIZE_BACK_UNDEFINED = 0;
    static final int RESIZE_BACK_TO_MAXSIZE = 1;
    static final int RESIZE_BACK_TO_MINSIZE = 2;
    static final int RESIZE_TO_MINI = 3;
    /**
     * Bit mask written by setCtrlType. The (x, y) overload sets 10 (2 | 8) for the right corner or
     * 9 (1 | 8) for the left corner.
     */
    private int mCtrlType = 0b000;
    private int mResizeMode = RESIZE_BACK_UNDEFINED;

    private final Context mContext;
    public SurfaceControl mFloatIconSurface;
    Bitmap mExitIconBitmap;
    int mExitIconHeight;
    int mExitIconWidth;
    Rect mPinDestBounds;
    long mPinedStartTime;
    long mPinedActiveTime;
    /**
     * Clip target of the current animation. getDestinationClipRect returns a copy of it.
     */
    private final Rect mDestinationClipRect = new Rect();
    /**
     * In-flight geometry of a running animation. An empty rectangle means none has been recorded;
     * cleanFolmeInfo empties both rectangles.
     */
    private final Rect mAnimatingBounds = new Rect();
    private final Rect mAnimatingClipRect = new Rect();
    /**
     * Flag that a layout pass is wanted once an animation completes. It is only stored and
     * returned here.
     */
    private boolean mRequireAutoLayoutAfterAniCompleted = false;
    /**
     * Start values captured by setBaseParams or setBaseBound for a new animation. The getters
     * return copies.
     */
    private final Rect mBasedBounds = new Rect();
    private final Rect mBasedClipRect = new Rect();

    private MiuiFreeformModeCornerTipHandler.CornerTipState mBasedCornerState =
            new MiuiFreeformModeCornerTipHandler.CornerTipState();

    /**
     * Start scales, 1 by default. A NaN passed to setBasedScaleX or setBasedScaleY is dropped and
     * the old value kept.
     */
    private float mBasedScaleX = 1;
    private float mBasedScaleY = 1;

    /**
     * Relative anchor point, returned as the live object by getFriction(). setFriction copies the
     * given point into it.
     */
    private PointF mFriction = new PointF();

    private float mBasedRadius;
    private float mBasedStrokeThickness;
    /**
     * Scales to return to when the task leaves the mini state. Unlike the other scale setters,
     * these setters accept NaN.
     */
    private float mMiniRestoreScaleX = 1;
    private float mMiniRestoreScaleY = 1;
    private boolean mIsEnteringMini = false;
    /**
     * Restore targets for the mini and normal sizes. The setters and getters copy, so callers
     * never share these rectangles.
     */
    private final Rect mRestoreMiniBounds = new Rect();
    private final Rect mRestoreNormalBounds = new Rect();
    /**
     * Taken from the stack info. initShellState treats any value other than -1 as a task that is
     * entering the mini state.
     */
    private int mCornerPosition;
    /**
     * Committed corner states. The mTmp* pair below overrides them while it is not -1.
     */
    private int mLCornerState;
    private int mRCornerState;
    private int mEnterState = UNDEFINED;
    /**
     * -1 means unset. isLeftCornerHold, isRightCornerHold and the two isXCornerHide methods then
     * fall back to the committed states.
     */
    private int mTmpLCornerState = -1;
    private int mTmpRCornerState = -1;
    /**
     * -1 means unset. getTmpDownModeIsMini and getTmpTargetIsMini compare these against 1, the
     * value isMiniState tests for mMode.
     */
    private int mTmpDownMode = -1;
    private int mTmpMode = -1;
    /**
     * Raw list of boxed Integer animation types, guarded by this object's monitor. It may hold the
     * same type more than once.
     */
    private ArrayList mRunningAnimationTypes = new ArrayList();
    /**
     * Any nonzero value makes isInAnimating true, whatever the running list holds.
     */
    private int mAnimationType;
    private int mCornerAnimType;
    /**
     * Window mode. isNormalState, isMiniState, isNormalPinedState and isMiniPinedState test for
     * the values 0, 1, 2 and 3 respectively.
     */
    private int mMode;
    /**
     * Freeform scale applied to the bounds when the scaled size is computed. setScale rejects NaN.
     */
    private float mScale = 1f;
    private boolean mIsLandcapeFreeform = false;
    /**
     * Destination alpha and scales of the current animation. initShellState seeds both scales from
     * mScale.
     */
    private float mDestinationAlpha = 1f;
    private float mDestinationScaleX = 1f;
    private float mDestinationScaleY = 1f;
    private boolean mIsForegroundPin = false;
    /**
     * When this rectangle is not empty, getActiveTaskBounds returns it in place of the scaled
     * bounds.
     */
    private Rect mTempAvoidActiveTaskBounds = new Rect();
    /**
     * -1 means no in-flight scale. getScaledAnimatingBounds and setBaseParams then use other
     * scales.
     */
    private float mAnimatingScaleX = -1;
    private float mAnimatingScaleY = -1;
    private boolean mHasSetShadow = false;
    private float mDestinationRadius;
    private float mDestStrokeThickness;
    /**
     * Default stroke color with three components. setDestStrokeColors stores the caller's array
     * itself, not a copy.
     */
    private float[] mDestStrokeColors = new float[]{0.898f, 0.898f, 0.898f};
    private float mDestStrokeAlpha = 0.8f;
    private MiuiFreeformModeCornerTipHandler.CornerTipState mDestLCornerState =
            new MiuiFreeformModeCornerTipHandler.CornerTipState();
    private MiuiFreeformModeCornerTipHandler.CornerTipState mDestRCornerState =
            new MiuiFreeformModeCornerTipHandler.CornerTipState();
    private boolean mIsFreeformEludeAnimation = false;
    private boolean mIsFreeformEludeShowYAnimation = false;
    private boolean mIsFreeformEludeShowScaleAnimation = false;
    private boolean mIsInDragTaskResizeAnim = false;
    private boolean mIsNeedImeToAvoid = false;
    /**
     * Returned as the live object by getTmpEludeBounds. setTmpEludeBounds copies values into it.
     */
    private final Rect mTmpEludeBounds = new Rect();

    /**
     * When true, the setters and getters that check it log their argument or result together with
     * a stack trace.
     */
    private boolean DEBUG = false;

    /**
     * Pairs the task's leash with its RunningTaskInfo. Many methods dereference mState.mTaskInfo
     * with no null check, so it must be set before they are called.
     */
    private MiuiFreeformModeTaskInfo$State mState = new MiuiFreeformModeTaskInfo$State();
    /**
     * Per-frame animation values. setFolmeProp can swap in another instance.
     */
    private MiuiFreeformModeTaskInfo.FolmeControl mFolmeControl = new MiuiFreeformModeTaskInfo.FolmeControl();

    /**
     * Previous bounds. When it is not empty, getScaledBoundsUnchecked prefers it over mBounds.
     */
    private final Rect mLastBounds = new Rect();
    private final Rect mBounds = new Rect();
    /**
     * Rectangle a mini launch starts from. A null input leaves it empty.
     */
    private final Rect mLaunchMiniFreeformFromRect = new Rect();
    public String mRatio;
    private float mMiniScale = 1f;
    private float mOriFreeformScale = 1f;

    /**
     * Pixel padding added outside a mini window's edges by the resize hit-tests and
     * getBoundsRange.
     */
    public static final int MINI_FREEFORM_PADDING_STROKE = 20;
    /**
     * Corner radii that getCornerRadius returns unchanged.
     */
    public static final float MINI_FREEFORM_ROUND_CORNER_DIP = 12f;
    public static final float FREEFORM_ROUND_CORNER_DIP = 18f;

    /**
     * The state is filled before initShellState runs, and mContext is assigned after it, so
     * initShellState must not use the context.
     */
    public MiuiFreeformModeTaskInfo(@NonNull SurfaceControl leash,
            @NonNull ActivityManager.RunningTaskInfo runningTaskInfo, Context context) {
        mState.mLeash = leash;
        mState.mTaskInfo = runningTaskInfo;
        initShellState(runningTaskInfo);
        mContext = context;
    }

    /**
     * Copies the window state from the task's freeform stack info into this object. Each field is
     * read from a fresh getMiuiFreeFormStackInfo call on the same task info.
     */
    private void initShellState(@NonNull ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Without stack info the defaults stay in place: mode 0 (normal), scale 1, empty bounds
        // and a null package name.
        if (MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo) == null) {
            return;
        }
        mState.timestamp = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).timestamp;
        mMode = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).windowState;
        mScale = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).freeFormScale;
        mIsLandcapeFreeform = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).isLandcapeFreeform;
        // Picks one of two fixed label strings according to the landscape flag.
        mRatio = mIsLandcapeFreeform ? "游戏/视频比例" : "手机比例";
        mPackageName = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).packageName;
        mIsNormalFreeForm = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).isNormalFreeForm;
        mIsForegroundPin = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).isForegroundPin;
        mCornerPosition = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).cornerPosition;
        mNeedAnimation = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).needAnimation;
        mBounds.set(runningTaskInfo.configuration.windowConfiguration.getBounds());
        // The destination starts equal to the current scale and bounds. getScaledBounds therefore
        // scales the task bounds by mScale until an animation sets a new destination.
        mDestinationScaleX = mScale;
        mDestinationScaleY = mScale;
        mDestinationBounds.set(mBounds);
        // A corner position other than -1 marks the task as entering the mini state.
        if (MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).cornerPosition != -1) {
            this.setIsEnteringMini(true);
        }
        // Passes the launch rectangle on. setLaunchMiniFreeformFromRect empties the field when it
        // is null.
        this.setLaunchMiniFreeformFromRect(MiuiFrameworkExtras.getMiuiFreeFormStackInfo(runningTaskInfo).enterMiniFreeformFromRect);
        Slog.d(TAG, " initShellState task: " + runningTaskInfo.taskId + " mIsLandcapeFreeform: " + mIsLandcapeFreeform
                + " mMode: " + mMode + " mScale: " + mScale + " mBounds: " + mBounds
                + " mNeedAnimation: " + mNeedAnimation);
    }

    /**
     * Maps action mode 1 and action mode 2 to fixed tag strings. Every other value, including the
     * initial -1, gives the undefined tag.
     */
    public String actionModeToBoostType(int actionMode) {
        switch (actionMode) {
            case 1:
                return "FF_NoUI/FREEFORM_ACTION_CLOSE";
            case 2:
                return "FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN";
            default:
                return "UNDEFINED_TYPE";
        }
    }

    /**
     * Returns the task id, or -1 with a warning when the state or its task info is null.
     */
    public int getTaskId() {
        MiuiFreeformModeTaskInfo$State state = getState();
        if (state == null) {
            Slog.w(TAG, "state is null");
            return -1;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = state.mTaskInfo;
        if (runningTaskInfo == null) {
            Slog.w(TAG, "runningTaskInfo is null");
            return -1;
        }
        return runningTaskInfo.taskId;
    }

    public void setForegroundPin(boolean isForegroundPin) {
        mIsForegroundPin = isForegroundPin;
    }

    /**
     * Returns a copy, so changing the result does not move the recorded animation bounds.
     */
    public Rect getAnimatingBounds() {
        return new Rect(mAnimatingBounds);
    }

    public Rect getAnimatingClipRect() {
        return new Rect(mAnimatingClipRect);
    }

    public String getPackageName() {
        // Callers never receive null. A missing package name gives an empty string.
        return mPackageName != null ? mPackageName : "";
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public float getFreeformScale() {
        return mScale;
    }

    public void setScale(float scale) {
        if (DEBUG) Slog.d(TAG, "setScale this: " + this + " scale: " + scale, new Throwable());
        // A NaN scale is ignored and the previous scale is kept.
        if (Float.isNaN(scale)) {
            Slog.w(TAG, "setScale: scale is NaN!");
            return;
        }
        mScale = scale;
    }

    public boolean isNormalFreeForm() {
        return mIsNormalFreeForm;
    }

    public void setIsNormalFreeForm(boolean isNormalFreeForm) {
        mIsNormalFreeForm = isNormalFreeForm;
    }

    public void setIsLandcapeFreeform(boolean isLandcapeFreeform) {
        mIsLandcapeFreeform = isLandcapeFreeform;
    }

    public boolean isLandcapeFreeform() {
        return mIsLandcapeFreeform;
    }

    public int getMode() {
        return mMode;
    }

    public void setAnimatingBounds(@NonNull Rect bounds) {
        mAnimatingBounds.set(bounds);
    }

    public void setAnimatingClipRect(@NonNull Rect clipRect) {
        mAnimatingClipRect.set(clipRect);
    }

    public float getAnimatingscaleX() {
        return mAnimatingScaleX;
    }

    public void setAnimatingscaleX(float animatingscaleX) {
        // Each animating-scale setter drops NaN and keeps the old value, so the -1 sentinel
        // survives a NaN input.
        if (Float.isNaN(animatingscaleX)) {
            Slog.w(TAG, "setAnimatingscaleX: animatingscaleX is NaN!");
            return;
        }
        mAnimatingScaleX = animatingscaleX;
    }

    public void setAnimatingscaleY(float animatingscaleY) {
        if (Float.isNaN(animatingscaleY)) {
            Slog.w(TAG, "setAnimatingscaleY: animatingscaleY is NaN!");
            return;
        }
        mAnimatingScaleY = animatingscaleY;
    }

    public float getAnimatingscaleY() {
        return mAnimatingScaleY;
    }

    /**
     * Keeps the top-left corner of the animating bounds and scales only the width and height. For
     * example, bounds (100, 200, 500, 1000) at scale 0.5 give (100, 200, 300, 600).
     */
    public Rect getScaledAnimatingBounds() {
        Rect r = new Rect();
        // Only the X sentinel is checked. The Y scale is used as stored, even if it is still -1.
        if (mAnimatingScaleX != -1) {
            int scaledLeft = mAnimatingBounds.left;
            int scaledTop = mAnimatingBounds.top;
            int scaledWidth = (int)(mAnimatingBounds.width() * mAnimatingScaleX + scaledLeft);
            int scaledHeight = (int)(mAnimatingBounds.height() * mAnimatingScaleY + scaledTop);
            r.set(scaledLeft, scaledTop, scaledWidth, scaledHeight);
        } else {
            int scaledLeft = mAnimatingBounds.left;
            int scaledTop = mAnimatingBounds.top;
            int scaledWidth = (int) (scaledLeft + mAnimatingBounds.width() * getFreeformScale());
            int scaledHeight = (int) (scaledTop + mAnimatingBounds.height() * getFreeformScale());
            r.set(scaledLeft, scaledTop, scaledWidth, scaledHeight);
        }
        return r;
    }

    @NonNull
    public MiuiFreeformModeTaskInfo$State getState() {
        return mState;
    }

    /**
     * A non-empty temporary avoid rectangle takes precedence. Otherwise the result is whatever
     * getScaledBounds gives.
     */
    public Rect getActiveTaskBounds() {
        return getTempAvoidActiveTaskBounds().isEmpty() ? getScaledBounds() :
                getTempAvoidActiveTaskBounds();
    }

    @NonNull
    public Rect getScaledBounds() {
        // With no destination set, the current bounds are scaled by mScale. Otherwise the
        // destination bounds are scaled by the destination X scale only.
        return getDestinationBounds().isEmpty() ? MiuiFreeformModeUtils.scaleBounds(getBounds(),
                getFreeformScale()) : MiuiFreeformModeUtils.scaleBounds(getDestinationBounds(),
                getDestinationScaleX());
    }

    @NonNull
    public Rect getScaledBoundsUnchecked() {
        // Ignores the destination entirely: it scales the last bounds if any are recorded, and
        // otherwise the current bounds, always by mScale.
        return !getLastBounds().isEmpty() ? MiuiFreeformModeUtils.scaleBounds(getLastBounds(),
                getFreeformScale()) : MiuiFreeformModeUtils.scaleBounds(getBounds(),
                getFreeformScale());
    }

    public int getAnimationType() {
        return mAnimationType;
    }

    public void setAnimationType(int animationType) {
        if (DEBUG) {
            Slog.d(TAG, "setAnimationType taskId: " + getState().mTaskInfo.taskId + " animationType: " + animationType, new Throwable());
        }
        mAnimationType = animationType;
    }

    public int getCornerAnimType() {
        return mCornerAnimType;
    }

    public void setCornerAnimType(int cornerAnimType) {
        mCornerAnimType = cornerAnimType;
    }

    public float getCornerRadius() {
        return getCornerRadius(false, -1);
    }

    /**
     * By default the radius follows the window mode: normal and normal-pinned get the larger
     * radius, mini and mini-pinned get the smaller one, and any other mode gets 0.
     */
    public float getCornerRadius(boolean shouldRoundBasedOnPosition, int position) {
        if (!shouldRoundBasedOnPosition) {
            if (isNormalState() || isNormalPinedState()) {
                return MiuiFreeformModeTaskInfo.FREEFORM_ROUND_CORNER_DIP;
            } else if (isMiniState() || isMiniPinedState()) {
                return MiuiFreeformModeTaskInfo.MINI_FREEFORM_ROUND_CORNER_DIP;
            } else {
                return 0f;
            }
        }
        // When a position is given, it uses the same numbering as mMode, so 0 and 2 give the
        // larger radius, 1 and 3 the smaller one, and anything else 0.
        if (position == 0)
            return MiuiFreeformModeTaskInfo.FREEFORM_ROUND_CORNER_DIP;
        if (position == 1)
            return MiuiFreeformModeTaskInfo.MINI_FREEFORM_ROUND_CORNER_DIP;
        if (position == 2)
            return MiuiFreeformModeTaskInfo.FREEFORM_ROUND_CORNER_DIP;
        if (position == 3)
            return MiuiFreeformModeTaskInfo.MINI_FREEFORM_ROUND_CORNER_DIP;
        return 0f;
    }


    public void addRunningAnimationType(int animationType) {
        synchronized (this) {
            // UNDEFINED is never recorded. The same type can be added more than once, and each
            // addition needs its own removal.
            if (animationType != UNDEFINED) {
                mRunningAnimationTypes.add(animationType);
            }
        }
    }

    public void removeRunningAnimationType(int animationType) {
        synchronized (this) {
            // Boxing selects ArrayList.remove(Object). A bare int would call remove(int) and
            // delete by index instead of by value. Only the first matching entry is removed.
            mRunningAnimationTypes.remove(Integer.valueOf(animationType));
        }
    }

    public boolean isInRunningAnimatingList(int animationType) {
        synchronized (this) {
            return mRunningAnimationTypes.contains(animationType);
        }
    }


    /**
     * Reports whether any of the given types is currently running. It copies the running list,
     * strips every given type from the copy and compares the copy with the original. With running
     * [1, 5] and input [2, 3] the copy equals the original, giving false; with input [1] the copy
     * becomes [5], giving true.
     */
    public boolean isAnyInRunningAnimatingList(ArrayList animationTypeList) {
        synchronized (this) {
            ArrayList tmpList = new ArrayList(mRunningAnimationTypes);
            tmpList.removeAll(animationTypeList);
            boolean isNotContainsOneList = mRunningAnimationTypes.equals(tmpList);
            return !isNotContainsOneList;
        }
    }

    public boolean isRunningContinuousAnimation() {
        // Types 1, 2 and 3 count as continuous animations. isDraggingOrResizing tests the same
        // three types.
        List tmp = Arrays.asList(1, 2, 3);
        return isAnyInRunningAnimatingList(new ArrayList(tmp));
    }

    /**
     * Switching the mode also changes the result of every is*State test, and hence the corner
     * radius and the resize-corner placement.
     */
    public void setMode(int mode) {
        if (DEBUG) {
            Slog.d(TAG, " setMode: " + mode, new Throwable());
        }
        mMode = mode;
    }

    public String getCornerStateStr() {
        // Text form of the committed and temporary corner states, for logs.
        return "; left state:" + mLCornerState + ", right state:"
                + mRCornerState + ", tmp left state: "
                + mTmpLCornerState + ", tmp right state: " + mTmpRCornerState;
    }

    public int getRightCornerState() {
        return mRCornerState;
    }

    public void setRightCornerState(int rCornerState) {
        mRCornerState = rCornerState;
    }

    public int getCornerPosition() {
        return mCornerPosition;
    }

    public void setCornerPosition(int cornerPosition) {
        mCornerPosition = cornerPosition;
    }

    public int getLeftCornerState() {
        return mLCornerState;
    }

    public void setLeftCornerState(int lCornerState) {
        mLCornerState = lCornerState;
    }

    public int getEnterState() {
        return mEnterState;
    }

    public void setEnterState(int enterState) {
        mEnterState = enterState;
    }

    public int getTmpLCornerState() {
        return mTmpLCornerState;
    }

    public void setTmpLCornerState(int tmpLCornerState) {
        mTmpLCornerState = tmpLCornerState;
    }

    public int getTmpRCornerState() {
        return mTmpRCornerState;
    }

    public void setTmpRCornerState(int tmpRCornerState) {
        mTmpRCornerState = tmpRCornerState;
    }

    public int getTmpDownMode() {
        return mTmpDownMode;
    }

    public void setTmpDownMode(int downMode) {
        mTmpDownMode = downMode;
    }

    public void setTmpMode(int tmpMode) {
        if (DEBUG) {
            Slog.d(TAG, " setTmpMode: " + tmpMode, new Throwable());
        }
        mTmpMode = tmpMode;
    }

    public int getTmpMode() {
        if (DEBUG) {
            Slog.d(TAG, " getTmpMode: " + mTmpMode, new Throwable());
        }
        return mTmpMode;
    }

    /**
     * These four tests are exclusive, and a mode value outside 0 to 3 matches none of them.
     */
    public boolean isMiniState() {
        return mMode == 1;
    }

    public boolean isNormalState() {
        return mMode == 0;
    }

    public boolean isNormalPinedState() {
        return mMode == 2;
    }

    public boolean isMiniPinedState() {
        return mMode == 3;
    }

    public boolean hasSetShadow() {
        return mHasSetShadow;
    }

    public void setHasSetShadow(boolean hasSet) {
        mHasSetShadow = hasSet;
    }

    /**
     * Returns the live corner rectangle from the last hit-test, not a copy.
     */
    public Rect getTmpBottomLeftCorner() {
        return mTmpBottomLeftCorner;
    }

    public Rect getTmpBottomRightCorner() {
        return mTmpBottomRightCorner;
    }

    public boolean isEnteringMini() {
        if (DEBUG) {
            Slog.d(TAG, "isEnteringMini taskId: " + getState().mTaskInfo.taskId + " isEnteringMini: " + mIsEnteringMini, new Throwable());
        }
        return mIsEnteringMini;
    }

    public void setIsEnteringMini(boolean isEnteringMini) {
        if (DEBUG) {
            Slog.d(TAG, "setIsEnteringMini taskId: " + getState().mTaskInfo.taskId + " isEnteringMini: " + isEnteringMini, new Throwable());
        }
        mIsEnteringMini = isEnteringMini;
    }

    /**
     * Returns the live list without taking the monitor. Callers that iterate over it can race with
     * add and remove.
     */
    public ArrayList getRunningAnimationTypes() {
        return mRunningAnimationTypes;
    }

    /**
     * Hit-tests both bottom resize corners and records them in mTmpBottomLeftCorner and
     * mTmpBottomRightCorner for setCtrlType. Each corner is sized from dip constants plus the
     * hot-space offset, then placed so that it reaches outward past the side and bottom edges of
     * configBounds.
     */
    public boolean isWithinDragResizeRegion(@NonNull Rect configBounds, int x, int y) {
        boolean isPad = MiuiFreeformStub.getInstance().isPadScreen(mContext);
        // The corner width includes the hot-space offset. For example, 110 px from the dip width
        // plus an offset of 20 gives a 130 px wide corner.
        int baseSize = 0;
        if (isPad) {
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_WIDTH_DIP_PAD) + (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        } else {
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_WIDTH_DIP)  + (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        }
        // On a pad the extra height is the fixed HOT_SPACE_BOTTOM_OFFSITE_PAD. On other screens it
        // is the same hot-space offset used for the width.
        int heightSize = 0;
        if (isPad) {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP_PAD) +
                    MiuiFreeformModeUtils.HOT_SPACE_BOTTOM_OFFSITE_PAD;
        } else {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP) + (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        }
        mDragCornerSize.set(0, 0, baseSize, heightSize);

        // Both corners start as copies of the origin-anchored size. offsetTo then moves only their
        // top-left point, so their size is kept.
        mTmpBottomLeftCorner.set(mDragCornerSize);
        mTmpBottomRightCorner.set(mDragCornerSize);
        if (isPad) {
            // The left corner begins one offset to the left of the bounds. The right corner's
            // right edge ends one offset past the right of the bounds, because the offset is added
            // and the full width subtracted. Both tops sit one dip height above the bottom edge.
            mTmpBottomLeftCorner.offsetTo(configBounds.left - (int)
                            MiuiFreeformStub.getInstance().getHotSpaceOffsite(),
                    configBounds.bottom - (int)
                            MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP_PAD));
            mTmpBottomRightCorner.offsetTo(configBounds.right + (int)
                            MiuiFreeformStub.getInstance().getHotSpaceOffsite() - baseSize,
                    configBounds.bottom - (int)
                            MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP_PAD));
        } else {
            // On a phone in normal mode, with bottom 1000, a dip height of 88 px and an offset of
            // 20, each corner spans y 912 to 1020. That is 20 px below the window.
            if (isNormalState()) {
                mTmpBottomLeftCorner.offsetTo(configBounds.left - (int)
                                MiuiFreeformStub.getInstance().getHotSpaceOffsite(),
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
                mTmpBottomRightCorner.offsetTo(configBounds.right + (int)
                                MiuiFreeformStub.getInstance().getHotSpaceOffsite() - baseSize,
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            } else if (isMiniState()) {
                // In the mini state each corner moves a further 20 px outward, across the padding
                // that surrounds a mini window.
                mTmpBottomLeftCorner.offsetTo(configBounds.left
                                - MiuiFreeformModeTaskInfo.MINI_FREEFORM_PADDING_STROKE - (int)
                                MiuiFreeformStub.getInstance().getHotSpaceOffsite(),
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
                mTmpBottomRightCorner.offsetTo(configBounds.right
                        + MiuiFreeformModeTaskInfo.MINI_FREEFORM_PADDING_STROKE + (int)
                                MiuiFreeformStub.getInstance().getHotSpaceOffsite() - baseSize,
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            }
        }

        // In a mode that is neither normal nor mini on a non-pad screen, neither corner is moved,
        // so both stay anchored at the origin.
        mTmpRegion.setEmpty();
        mTmpRegion.op(mTmpBottomLeftCorner, Region.Op.UNION);
        mTmpRegion.op(mTmpBottomRightCorner, Region.Op.UNION);

        return mTmpRegion.contains(x, y);
    }

    /**
     * Like isWithinDragResizeRegion, but it places and tests only the bottom-right corner, leaving
     * mTmpBottomLeftCorner as the last hit-test set it.
     */
    public boolean isWithinRightResizeRegion(@NonNull Rect configBounds, int x, int y) {
        boolean isPad = MiuiFreeformStub.getInstance().isPadScreen(mContext);
        int baseSize = 0;
        if (isPad) {
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_WIDTH_DIP_PAD)+ (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        } else {
            // On a phone the width leaves out the hot-space offset, so the corner does not reach
            // past the right edge in normal mode.
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_WIDTH_DIP);
        }
        int heightSize = 0;
        if (isPad) {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP_PAD) +
                    MiuiFreeformModeUtils.HOT_SPACE_BOTTOM_OFFSITE_PAD;
        } else {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP)+ (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        }
        mDragCornerSize.set(0, 0, baseSize, heightSize);
        mTmpBottomRightCorner.set(mDragCornerSize);
        if (isPad) {
            mTmpBottomRightCorner.offsetTo(configBounds.right + (int)
                    MiuiFreeformStub.getInstance().getHotSpaceOffsite() - baseSize, configBounds.bottom
                    - (int) MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP_PAD));
        } else {
            if (isNormalState()) {
                // In normal mode the corner's right edge coincides with configBounds.right.
                mTmpBottomRightCorner.offsetTo(configBounds.right - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_WIDTH_DIP),
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            } else if (isMiniState()) {
                // In the mini state the right edge moves 20 px past the bounds, across the mini
                // padding.
                mTmpBottomRightCorner.offsetTo(configBounds.right
                                + MiuiFreeformModeTaskInfo.MINI_FREEFORM_PADDING_STROKE - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_WIDTH_DIP),
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            }
        }
        mTmpRegion.setEmpty();
        mTmpRegion.op(mTmpBottomRightCorner, Region.Op.UNION);

        return mTmpRegion.contains(x, y);
    }

    /**
     * Mirror of isWithinRightResizeRegion for the bottom-left corner only. It updates
     * mTmpBottomLeftCorner and leaves the right corner as it was.
     */
    public boolean isWithinLeftResizeRegion(@NonNull Rect configBounds, int x, int y) {
        boolean isPad = MiuiFreeformStub.getInstance().isPadScreen(mContext);
        int baseSize = 0;
        if (isPad) {
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_WIDTH_DIP_PAD) + (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        } else {
            baseSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_WIDTH_DIP);
        }

        int heightSize = 0;
        if (isPad) {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP_PAD) +
                    MiuiFreeformModeUtils.HOT_SPACE_BOTTOM_OFFSITE_PAD;
        } else {
            heightSize = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                    RESIZE_HEIGHT_DIP) + (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite();
        }
        mDragCornerSize.set(0, 0, baseSize, heightSize);
        mTmpBottomLeftCorner.set(mDragCornerSize);
        if (isPad) {
            mTmpBottomLeftCorner.offsetTo(configBounds.left - (int)
                            MiuiFreeformStub.getInstance().getHotSpaceOffsite(),
                    configBounds.bottom - (int)
                            MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP_PAD));
        } else {
            if (isNormalState()) {
                // In normal mode on a phone, the corner's left edge sits on the bounds' left edge.
                mTmpBottomLeftCorner.offsetTo(configBounds.left, configBounds.bottom
                        - (int) MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            } else if (isMiniState()) {
                mTmpBottomLeftCorner.offsetTo(configBounds.left
                                - MiuiFreeformModeTaskInfo.MINI_FREEFORM_PADDING_STROKE,
                        configBounds.bottom - (int)
                                MiuiFreeformModeUtils.applyDip2Px(mContext, RESIZE_HEIGHT_DIP));
            }
        }
        mTmpRegion.setEmpty();
        mTmpRegion.op(mTmpBottomLeftCorner, Region.Op.UNION);

        return mTmpRegion.contains(x, y);
    }

    /**
     * Tests the drag area at the top of the window. It is the union of three full-width strips,
     * each inset by the exclude offset on both sides: the caption band itself, a hot-space band
     * above the top edge and a thin extra band below the caption.
     */
    public boolean isWithinTopCaptionRegion(@NonNull Rect freeformBounds,
            int x, int y, int statusBarHeight) {
        // The caption height scales with the window. A status bar of 80 px at scale 0.5 gives a 40
        // px band.
        int topCaptionHeight = (int) (statusBarHeight * getFreeformScale());
        int offset = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                TOP_CAPTION_EXCLUDE_OFFSET_DIP);
        int extraOffset = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                TOP_CAPTION_EXTRA_OFFSET_DIP);
        // Kept in mCaptionRegion, so getCaptionRegion afterwards returns the caption band of this
        // call.
        mCaptionRegion.set(freeformBounds.left + offset, freeformBounds.top,
                freeformBounds.right - offset,
                freeformBounds.top + topCaptionHeight);

        // A band of hot-space height directly above the window, so touches just outside the top
        // edge still count.
        Rect top = new Rect(
                freeformBounds.left + offset,
                freeformBounds.top - (int) MiuiFreeformStub.getInstance().getHotSpaceOffsite(),
                freeformBounds.right - offset,
                freeformBounds.top);

        Rect bottom = new Rect(
                freeformBounds.left + offset,
                freeformBounds.top + topCaptionHeight,
                freeformBounds.right - offset,
                freeformBounds.top + topCaptionHeight + extraOffset);

        mTmpRegion.setEmpty();
        mTmpRegion.op(mCaptionRegion, Region.Op.UNION);
        mTmpRegion.op(top, Region.Op.UNION);
        mTmpRegion.op(bottom, Region.Op.UNION);

        // The three strips meet edge to edge, so together they cover one vertical span from top
        // minus the hot-space offset to top plus caption height plus the extra offset.
        return mTmpRegion.contains(x, y);
    }

    /**
     * Tests a narrower area centred on the window: the caption band and the hot-space band above
     * it, both tipWidth wide.
     */
    public boolean isWithinTopCaptionTipRegion(Rect configBounds, int x, int y,
            int statusBarHeight) {
        int tipWidth = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                TOP_CAPTION_TIP_WIDTH_DIP);
        int height = (int) (statusBarHeight * getFreeformScale());

        // Integer halving trims an odd tip width. A 71 px tip gives half-widths of 35 px, so the
        // band is 70 px wide.
        Rect top = new Rect(
                configBounds.centerX() - tipWidth / 2,
                configBounds.top,
                configBounds.centerX() + tipWidth / 2,
                configBounds.top + height
        );

        Rect bottom = new Rect(
                configBounds.centerX() - tipWidth / 2,
                (configBounds.top - (int)
                        MiuiFreeformStub.getInstance().getHotSpaceOffsite()),
                configBounds.centerX() + tipWidth / 2,
                configBounds.top
        );

        mTmpRegion.setEmpty();
        mTmpRegion.op(top, Region.Op.UNION);
        mTmpRegion.op(bottom, Region.Op.UNION);
        return mTmpRegion.contains(x, y);
    }

    /**
     * Like isWithinTopCaptionTipRegion, but it reaches tipShowHeight further below the caption
     * band.
     */
    public boolean isWithinTopCaptionTipShowRegion(Rect config, int x, int y,
            int statusBarHeight) {
        int tipWidth = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                TOP_CAPTION_TIP_WIDTH_DIP);
        int tipShowHeight = (int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                TOP_CAPTION_TIP_SHOW_DIP);
        int height = (int) (statusBarHeight * getFreeformScale());

        Rect top = new Rect(
                config.centerX() - tipWidth / 2,
                config.top,
                config.centerX() + tipWidth / 2,
                config.top + height
                );

        // This rectangle spans from above the top edge down to below the caption band, so it
        // already contains the first one and the union equals it.
        Rect bottom = new Rect(
                config.centerX() - tipWidth / 2,
                (config.top - (int)
                        MiuiFreeformStub.getInstance().getHotSpaceOffsite()),
                config.centerX() + tipWidth / 2,
                (config.top + height + tipShowHeight)
        );

        mTmpRegion.setEmpty();
        mTmpRegion.op(top, Region.Op.UNION);
        mTmpRegion.op(bottom, Region.Op.UNION);
        return mTmpRegion.contains(x, y);
    }

    /**
     * Tests the drag area at the bottom of the window. It is the union of the bottom caption band,
     * a hot-space strip below the window and an extra strip above the band, all sharing the same
     * horizontal inset.
     */
    public boolean isWithinBottomCaptionRegion(@NonNull Rect freeformBounds,
            int x, int y, int statusBarHeight) {
        // The inset is the exclude size, reduced so that the middle stays at least the minimum
        // width. For example, width 300 with a min of 250 px and an exclude of 180 px gives
        // min(180, 25) = 25, so the strip is 250 px wide. A window narrower than the min gives a
        // negative inset, and the strip then widens past the bounds.
        int offset = Math.min((int) MiuiFreeformModeUtils.applyDip2Px(mContext,
                BOTTOM_CAPTION_EXCLUDE_OFFSET_DIP), (freeformBounds.width() - (int)
                MiuiFreeformModeUtils.applyDip2Px(mContext, BOTTOM_CAPTION_MIN_WIDTH_DIP))/2);
        int extraOffset = (int)
                MiuiFreeformModeUtils.applyDip2Px(mContext, BOTTOM_CAPTION_EXTRA_OFFSET_DIP);
        int bottomCaptionHeight = (int) (statusBarHeight * getFreeformScale());

        Rect bottomCaption = new Rect(
                freeformBounds.left + offset,
                freeformBounds.bottom - bottomCaptionHeight,
                freeformBounds.right - offset,
                freeformBounds.bottom
        );

        // Below the window, a pad uses the fixed bottom hot-space height, and other screens use
        // the general hot-space offset.
        Rect bottom = MiuiFreeformStub.getInstance().isPadScreen(mContext) ?
                new Rect(freeformBounds.left + offset, freeformBounds.bottom,
                freeformBounds.right - offset, freeformBounds.bottom +
                        MiuiFreeformModeUtils.HOT_SPACE_BOTTOM_OFFSITE_PAD) :
                new Rect(freeformBounds.left + offset, freeformBounds.bottom,
                freeformBounds.right - offset, freeformBounds.bottom + (int)
                        MiuiFreeformStub.getInstance().getHotSpaceOffsite());

        Rect top = new Rect(
                freeformBounds.left + offset,
                freeformBounds.bottom - bottomCaptionHeight - extraOffset,
                freeformBounds.right - offset,
                freeformBounds.bottom - bottomCaptionHeight
        );

        mTmpRegion.setEmpty();
        mTmpRegion.op(bottomCaption, Region.Op.UNION);
        mTmpRegion.op(bottom, Region.Op.UNION);
        mTmpRegion.op(top, Region.Op.UNION);

        return mTmpRegion.contains(x, y);
    }
    public int getBottomCaptionActionMode() {
        return mBottomCaptionActionMode;
    }

    public void setBottomCaptionActionMode(int mode) {
        mBottomCaptionActionMode = mode;
    }

    /**
     * These three checks read only the previous bottom-caption mode, not the current one.
     */
    public boolean isLastTargetIsReset() {
        return mLastBottomCaptionActionMode == MiuiFreeformModeTaskInfo.
                BOTTOM_CAPTION_ACTION_MODE_RESET;
    }

    public boolean isLastTargetIsMoveToBack() {
        return mLastBottomCaptionActionMode ==
                MiuiFreeformModeTaskInfo.BOTTOM_CAPTION_ACTION_MODE_FULLSCREEN_MOVE_TO_BACK;
    }

    public boolean isLastTargetIsFullsceen() {
        return mLastBottomCaptionActionMode ==
                MiuiFreeformModeTaskInfo.BOTTOM_CAPTION_ACTION_MODE_FULLSCREEN;
    }

    public int getLastBottomCaptionActionMode() {
        return mLastBottomCaptionActionMode;
    }

    public void setLastBottomCaptionActionMode(int mode) {
        mLastBottomCaptionActionMode = mode;
    }

    /**
     * Returns the live rectangle from the last isWithinTopCaptionRegion call.
     */
    public Rect getCaptionRegion() {
        return mCaptionRegion;
    }

    /**
     * Replaces both the leash and the task info, typically when the task is reported again.
     */
    public void setState(SurfaceControl mLeash, ActivityManager.RunningTaskInfo mTaskInfo) {
        mState.mLeash = mLeash;
        mState.mTaskInfo = mTaskInfo;
    }

    /**
     * The destination getters return copies, and setDestinationBounds copies in. Callers therefore
     * never share this rectangle.
     */
    public Rect getDestinationBounds() {
        return new Rect(mDestinationBounds);
    }

    public float getDestinationAlpha() {
        return mDestinationAlpha;
    }

    public void setDestinationAlpha(float alpha) {
        mDestinationAlpha = alpha;
    }

    public float getDestinationScaleX() {
        return mDestinationScaleX;
    }

    public float getDestinationScaleY() {
        return mDestinationScaleY;
    }

    /**
     * The destination scale setters drop NaN, which would otherwise spread into the scaled-bounds
     * maths.
     */
    public void setDestinationScaleX(float scaleX) {
        if (DEBUG) {
            Slog.d(TAG, "setDestinationScaleX: scaleX" + scaleX, new Throwable());
        }
        if (Float.isNaN(scaleX)) {
            Slog.w(TAG, "setDestinationScaleX: scaleX is NaN!");
            return;
        }
        mDestinationScaleX = scaleX;
    }

    public void setDestinationScaleY(float scaleY) {
        if (DEBUG) {
            Slog.d(TAG, "setDestinationScaleY: scaleY" + scaleY, new Throwable());
        }
        if (Float.isNaN(scaleY)) {
            Slog.w(TAG, "setDestinationScaleY: scaleY is NaN!");
            return;
        }
        mDestinationScaleY = scaleY;
    }

    public void setDestinationBounds(Rect destinationBounds) {
        if (DEBUG) {
            Slog.d(TAG, "setDestinationBounds bounds: " + destinationBounds + " this: " + this, new Throwable());
        }
        mDestinationBounds.set(destinationBounds);
    }

    /**
     * 1 is the mode value that isMiniState tests. getTmpTargetIsMini applies the same test to the
     * temporary target mode.
     */
    public boolean getTmpDownModeIsMini() {
        return mTmpDownMode == 1;
    }

    public boolean getTmpTargetIsMini() {
        return getTmpMode() == 1;
    }

    public float getDestinationRadius() {
        return mDestinationRadius;
    }

    public void setDestinationRadius(float radius) {
        mDestinationRadius = radius;
    }

    public float getBasedStrokeThickness() {
        return mBasedStrokeThickness;
    }

    public void setBasedStrokeThickness(float strokeThickness) {
        mBasedStrokeThickness = strokeThickness;
    }

    public float getDestStrokeThickness() {
        return mDestStrokeThickness;
    }

    public void setDestStrokeThickness(float strokeThickness) {
        mDestStrokeThickness = strokeThickness;
    }

    public Rect getBasedBounds() {
        return new Rect(mBasedBounds);
    }

    public Rect getBasedClipRect() {
        return new Rect(mBasedClipRect);
    }

    public void setBasedBounds(@NonNull Rect bounds) {
        mBasedBounds.set(bounds);
    }

    public void setBasedClipRect(@NonNull Rect clipRect) {
        mBasedClipRect.set(clipRect);
    }

    public float getBasedScaleX() {
        return mBasedScaleX;
    }

    public void setBasedScaleX(float basedScaleX) {
        if (DEBUG) Slog.d(TAG, "setBasedScaleX this: " + this + " basedScaleX: " +
                basedScaleX, new Throwable());
        if (Float.isNaN(basedScaleX)) {
            Slog.w(TAG, "setBasedScaleX: basedScaleX is NaN!");
            return;
        }
        mBasedScaleX = basedScaleX;
    }

    public float getBasedRadius() {
        return mBasedRadius;
    }

    public void setBasedRadius(float basedRadius) {
        mBasedRadius = basedRadius;
    }

    public float getBasedScaleY() {
        return mBasedScaleY;
    }

    public void setBasedScaleY(float basedScaleY) {
        if (Float.isNaN(basedScaleY)) {
            Slog.w(TAG, "setBasedScaleY: basedScaleY is NaN!");
            return;
        }
        mBasedScaleY = basedScaleY;
    }

    public PointF getFriction() {
        return mFriction;
    }

    /**
     * Relative offset of {@code to} inside {@code from}, as fractions of its width and height.
     */
    public PointF getFriction(Rect from, Rect to) {
        // Fractions of the from-rectangle's size. For example, from (0, 0, 200, 400) with to at
        // (50, 100) gives (0.25, 0.25).
        float frictionX = (to.left - from.left) * 1.0f / from.width();
        float frictionY = (to.top - from.top) * 1.0f / from.height();
        // A zero width or height makes the float division produce NaN or Infinity. These checks
        // replace that result with 0.
        if (from.width() == 0) {
            frictionX = 0f;
        }
        if (from.height() == 0) {
            frictionY = 0f;
        }
        return new PointF(frictionX, frictionY);
    }

    /**
     * Inverse of getFriction: it maps fractions back onto another rectangle. Fractions (0.25,
     * 0.25) on (100, 100, 500, 900) give the point (200, 300).
     */
    public PointF applyFriction(Rect bounds, PointF friction) {
        return new PointF(bounds.width() * friction.x + bounds.left,
                bounds.height() * friction.y + bounds.top);
    }

    public void setFriction(PointF friction) {
        // Copies the point's values, so the caller's PointF is not kept.
        mFriction.set(friction);
    }

    public float getMiniRestoreScaleX() {
        return mMiniRestoreScaleX;
    }

    public void setMiniRestoreScaleX(float downScaleX) {
        if (DEBUG) {
            Slog.d(TAG, "setMiniRestoreScaleX downScaleX: " + downScaleX, new Throwable());
        }
        mMiniRestoreScaleX = downScaleX;
    }

    public float getMiniRestoreScaleY() {
        if (DEBUG) {
            Slog.d(TAG, "getMiniRestoreScaleY downScaleY: " + mMiniRestoreScaleY, new Throwable());
        }
        return mMiniRestoreScaleY;
    }

    public void setMiniRestoreScaleY(float downScaleY) {
        if (DEBUG) {
            Slog.d(TAG, "setMiniRestoreScaleY downScaleY: " + downScaleY, new Throwable());
        }
        mMiniRestoreScaleY = downScaleY;
    }

    public boolean isFreeformEludeAnimation() {
        return mIsFreeformEludeAnimation;
    }

    public void setFreeformEludeAnimation(boolean freeformEludeAnimation) {
        mIsFreeformEludeAnimation = freeformEludeAnimation;
    }

    public boolean isFreeformEludeShowYAnimation() {
        return mIsFreeformEludeShowYAnimation;
    }

    public void setFreeformEludeShowYAnimation(boolean freeformShowYAnimation) {
        mIsFreeformEludeShowYAnimation = freeformShowYAnimation;
    }

    public boolean isFreeformEludeShowScaleAnimation() {
        return mIsFreeformEludeShowScaleAnimation;
    }

    public void setFreeformEludeShowScaleAnimation(boolean freeformShowScaleAnimation) {
        mIsFreeformEludeShowScaleAnimation = freeformShowScaleAnimation;
    }

    public void setInDragTaskResizeAnim(boolean inDragTaskResizeAnim) {
        mIsInDragTaskResizeAnim = inDragTaskResizeAnim;
    }

    public boolean isInDragTaskResizeAnim() {
        return mIsInDragTaskResizeAnim;
    }

    public void setNeedImeToAvoid(boolean isNeedImeToAvoid) {
        mIsNeedImeToAvoid = isNeedImeToAvoid;
    }

    public boolean isNeedImeToAvoid() {
        return mIsNeedImeToAvoid;
    }

    public void setRequireAutoLayoutAfterAniCompleted(boolean need) {
        mRequireAutoLayoutAfterAniCompleted = need;
    }

    public boolean isRequireAutoLayoutAfterAniCompleted() {
        return mRequireAutoLayoutAfterAniCompleted;
    }

    public Rect getTmpEludeBounds() {
        return mTmpEludeBounds;
    }

    public void setTmpEludeBounds(Rect bounds) {
        mTmpEludeBounds.set(bounds);
    }

    public MiuiFreeformModeCornerTipHandler.CornerTipState getDestRCornerState() {
        return mDestRCornerState;
    }

    public void setDestRCornerState(MiuiFreeformModeCornerTipHandler.CornerTipState destRCornerState) {
        mDestRCornerState = destRCornerState;
    }

    public Rect getDestinationClipRect() {
        return new Rect(mDestinationClipRect);
    }

    public void setDestinationClipRect(@NonNull Rect destinationClipRect) {
        mDestinationClipRect.set(destinationClipRect);
    }

    public float[] getDestStrokeColors() {
        return mDestStrokeColors;
    }

    public void setDestStrokeColors(float[] destStrokeColors) {
        mDestStrokeColors = destStrokeColors;
    }

    public float getDestStrokeAlpha() {
        return mDestStrokeAlpha;
    }

    public void setDestStrokeAlpha(float destStrokeAlpha) {
        mDestStrokeAlpha = destStrokeAlpha;
    }

    public void setDestLCornerState(MiuiFreeformModeCornerTipHandler.CornerTipState destLCornerState) {
        mDestLCornerState = destLCornerState;
    }

    /**
     * Stores the destination state object and copies its destination value into the temporary left
     * state. The hold and hide checks then see the new target immediately.
     */
    public void setDestAndTmpLCornerState(MiuiFreeformModeCornerTipHandler.CornerTipState
                                            desLState) {
        setDestLCornerState(desLState);
        setTmpLCornerState(desLState.getCDestState());
    }

    public MiuiFreeformModeCornerTipHandler.CornerTipState getDestLCornerState() {
        return mDestLCornerState;
    }

    public void setDestAndTmpRCornerState(MiuiFreeformModeCornerTipHandler.CornerTipState
                                            desRState) {
        setDestRCornerState(desRState);
        setTmpRCornerState(desRState.getCDestState());
    }

    // Corner states: 0 is hidden, 2 is held; a temporary state of -1 means unset.
    public boolean isLeftCornerHold() {
        // A temporary state other than -1 overrides the committed one. The four hold and hide
        // checks follow the same rule.
        if (getTmpLCornerState() != -1) {
            return getTmpLCornerState() == 2;
        }
        return getLeftCornerState() == 2;
    }

    public boolean isRightCornerHold() {
        if (getTmpRCornerState() != -1) {
            return getTmpRCornerState() == 2;
        }
        return getRightCornerState() == 2;
    }

    public boolean isLeftCornerHide() {
        if (getTmpLCornerState() != -1) {
            return getTmpLCornerState() == 0;
        }
        return getLeftCornerState() == 0;
    }

    public boolean isRightCornerHide() {
        if (getTmpRCornerState() != -1) {
            return getTmpRCornerState() == 0;
        }
        return getRightCornerState() == 0;
    }

    public MiuiFreeformModeCornerTipHandler.CornerTipState getBasedCornerState() {
        return mBasedCornerState;
    }

    public void setBasedCornerState(MiuiFreeformModeCornerTipHandler.CornerTipState basedCornerState) {
        mBasedCornerState = basedCornerState;
    }

    /**
     * Captures the start values of a new animation. While an animation is running it starts from
     * the in-flight bounds and scale when they are recorded, so the motion continues without a
     * jump; otherwise it starts from the destination.
     */
    public void setBaseParams() {
        if (isInAnimating()) {
            // In-flight bounds may be empty even while an animation type is set. The destination
            // then serves as the start.
            if (!getAnimatingBounds().isEmpty()) {
                setBasedBounds(getAnimatingBounds());
            } else {
                setBasedBounds(getDestinationBounds());
            }
            // Only the X sentinel is checked. The X and Y animating scales are copied together.
            if (getAnimatingscaleX() != -1) {
                setBasedScaleX(getAnimatingscaleX());
                setBasedScaleY(getAnimatingscaleY());
            } else {
                setBasedScaleX(getDestinationScaleX());
                setBasedScaleY(getDestinationScaleY());
            }
        } else {
            setBasedBounds(getDestinationBounds());
            setBasedScaleX(getDestinationScaleX());
            setBasedScaleY(getDestinationScaleY());
        }
    }

    /**
     * Like setBaseParams but for bounds only, and it falls back to the current task bounds instead
     * of the destination.
     */
    public void setBaseBound() {
        if (isInAnimating()) {
            if (!getAnimatingBounds().isEmpty()) {
                setBasedBounds(getAnimatingBounds());
            } else {
                setBasedBounds(getBounds());
            }
        } else {
            setBasedBounds(getBounds());
        }
    }

    public boolean isInAnimating() {
        // Reads only mAnimationType. finishAnimation and finishRunningAnimation leave it
        // unchanged, so this can stay true after the running list empties.
        return mAnimationType != 0;
    }

    public int getCtrlType() {
        return mCtrlType;
    }

    public void setCtrlType(int ctrlType) {
        mCtrlType = ctrlType;
    }

    /**
     * Sets mCtrlType from the corners left by the last resize hit-test, so one of those tests must
     * run first for the same bounds.
     */
    public void setCtrlType(int x, int y) {
        // The right corner is checked first. Where the two corners overlap on a narrow window, the
        // right one wins. A point in neither corner leaves mCtrlType unchanged.
        if (mTmpBottomRightCorner.contains(x, y)) {
            mCtrlType = 2 | 8;
        } else if (mTmpBottomLeftCorner.contains(x, y)) {
            mCtrlType = 1 | 8;
        }
    }

    public int getResizeMode() {
        return mResizeMode;
    }

    public void setResizeMode(int mResizeMode) {
        this.mResizeMode = mResizeMode;
    }

    public int getActionMode() {
        return mActionMode;
    }

    public void setActionMode(int mActionMode) {
        this.mActionMode = mActionMode;
    }


    public Rect getLaunchMiniFreeformFromRect() {
        return new Rect(mLaunchMiniFreeformFromRect);
    }

    public void setLaunchMiniFreeformFromRect(Rect launchMiniFreeformFromRect) {
        // A null rectangle clears the field rather than throwing.
        if (launchMiniFreeformFromRect == null) {
            mLaunchMiniFreeformFromRect.setEmpty();
            return;
        }
        mLaunchMiniFreeformFromRect.set(launchMiniFreeformFromRect);
    }

    /**
     * Returns a copy. setBounds is the only way to change the bounds.
     */
    public Rect getBounds() {
        if(DEBUG)
            Slog.d(TAG, "getBounds taskId: " + getState().mTaskInfo.taskId + " mBounds: " + mBounds, new Throwable());
        return new Rect(mBounds);
    }

    public Rect getLastBounds() {
        if(DEBUG)
            Slog.d(TAG, "getLastBounds taskId: " + getState().mTaskInfo.taskId + " mLastBounds: " + mLastBounds, new Throwable());
        return new Rect(mLastBounds);
    }


    /**
     * Computes the range of allowed top-left positions for a window of maxBounds size inside
     * configBounds. The result is inset horizontally, with the right and bottom edges pulled in by
     * the window size and the bottom also raised by the safe area.
     */
    public Rect getBoundsRange(@NonNull Rect configBounds, @NonNull Rect maxBounds,
            int bottomSafeArea) {
        // The side margin is 6 dip, or 20 dip on a pad. inset(dx, 0) applies it to the left and
        // right only.
        int physicPos = (int) MiuiFreeformModeUtils.applyDip2Px(mContext, 6);
        if (MiuiFreeformStub.getInstance().isPadScreen(mContext)) {
            physicPos = (int) MiuiFreeformModeUtils.applyDip2Px(mContext, 20);
        }

        Rect boundsRangeBetweenTaskAndDisplay = new Rect();

        boundsRangeBetweenTaskAndDisplay.set(configBounds);
        // A mini window also needs room for its 20 px padding on each side.
        if (isMiniState()) {
            boundsRangeBetweenTaskAndDisplay.inset(physicPos +
                    MINI_FREEFORM_PADDING_STROKE, 0);
        } else {
            boundsRangeBetweenTaskAndDisplay.inset(physicPos, 0);
        }
        // The right edge never passes the left edge, so the range is at worst zero wide. For
        // example, left 18, right 1062 and width 600 give right = max(18, 462) = 462.
        boundsRangeBetweenTaskAndDisplay.right = Math.max(boundsRangeBetweenTaskAndDisplay.left,
                boundsRangeBetweenTaskAndDisplay.right - maxBounds.width());
        // The safe area is subtracted after the max, so a large safe area can put the bottom above
        // the top. With top 0, bottom 2400, height 1000 and a safe area of 100, the bottom becomes
        // 1300.
        boundsRangeBetweenTaskAndDisplay.bottom = Math.max(boundsRangeBetweenTaskAndDisplay.top,
                boundsRangeBetweenTaskAndDisplay.bottom - maxBounds.height()) - bottomSafeArea;

        return boundsRangeBetweenTaskAndDisplay;
    }

    public void setBounds(Rect mBounds) {
        if(DEBUG)
            Slog.d(TAG, "setBounds taskId: " + getState().mTaskInfo.taskId + " bounds: " + mBounds, new Throwable());
        // Null clears the bounds, as setLastBounds does for its field.
        if (mBounds == null) {
            this.mBounds.setEmpty();
            return;
        }
        this.mBounds.set(mBounds);
    }

    public void setLastBounds(Rect mLastBounds) {
        if(DEBUG)
            Slog.d(TAG, "setLastBounds taskId: " + getState().mTaskInfo.taskId + " mLastBounds: " + mLastBounds, new Throwable());
        if (mLastBounds == null) {
            this.mLastBounds.setEmpty();
            return;
        }
        this.mLastBounds.set(mLastBounds);
    }

    public Rect getTempAvoidActiveTaskBounds() {
        return new Rect(mTempAvoidActiveTaskBounds);
    }

    public void setTempAvoidActiveTaskBounds(Rect tempAvoidActiveTaskBounds) {
        mTempAvoidActiveTaskBounds.set(tempAvoidActiveTaskBounds);
    }

    public boolean isForegroundPin() {
        return mIsForegroundPin;
    }

    public void setExiting(boolean exiting) {
        mExiting = exiting;
    }

    public boolean isInPinMode() {
        // Modes 2 and 3 are the two pinned states, so this equals isNormalPinedState() ||
        // isMiniPinedState().
        return mMode == 3 || mMode == 2;
    }

    public boolean isExiting() {
        return mExiting;
    }

    public float getTaskInfoRealWidth() {
        // The on-screen size is the stored bounds times the freeform scale. A width of 800 at
        // scale 0.6 gives 480.
        return (float) (mBounds.width()
                * getFreeformScale());
    }

    public float getTaskInfoRealHeight() {
        return (float) (mBounds.height()
                * getFreeformScale());
    }

    public void setNeedAnimation(boolean needAnimation) {
        mNeedAnimation = needAnimation;
    }

    public boolean isNeedAnimation() {
        return mNeedAnimation;
    }

    public Rect getRestoreMiniBounds() {
        return new Rect(mRestoreMiniBounds);
    }

    public void setRestoreMiniBounds(Rect bounds) {
        mRestoreMiniBounds.set(bounds);
    }

    public Rect getRestoreNormalBounds() {
        return new Rect(mRestoreNormalBounds);
    }

    public void setRestoreNormalBounds(Rect bounds) {
        mRestoreNormalBounds.set(bounds);
    }

    /**
     * Records the flag locally and passes it with this task's id to the freeform manager, so the
     * task info must be set.
     */
    public void setHideStackFromFullScreen(boolean hide) {
        mHadHideStackFormFullScreen = hide;
        MiuiFreeFormManager.setHideStackFromFullScreen(getState().mTaskInfo.taskId, hide);
    }

    public boolean isHideStackFromFullScreen() {
        return mHadHideStackFormFullScreen;
    }

    /**
     * True only when a reason is recorded and it equals one of the two fixed reason strings.
     */
    public boolean isInMultiWinFreeFormExit() {
        List freeformCloseFromNormalModeExitReason = Arrays.asList("控制器", "窗口拖拽");
        return mExitFreeFormReason != null && (freeformCloseFromNormalModeExitReason.
                contains(mExitFreeFormReason));
    }

    /**
     * Passes through only the two listed reasons; any other reason, or none, gives a fixed
     * fallback label.
     */
    public String getExitFreeFormReason() {
        return isInMultiWinFreeFormExit() ? mExitFreeFormReason : "其他";
    }

    public String getEnterMiniFreeformReason() {
        MiuiFreeformModeTaskInfo$State state = this.getState();
        // Every link is checked for null first, because a switch on a null String would throw a
        // NullPointerException.
        if (state != null && state.mTaskInfo != null &&
                MiuiFrameworkExtras.getMiuiFreeFormStackInfo(state.mTaskInfo) != null &&
                MiuiFrameworkExtras.getMiuiFreeFormStackInfo(state.mTaskInfo).enterMiniFreeformReason != null) {
            // Two known reason keys map to their own labels, and every other key gives the same
            // fallback label as a missing reason.
            switch (MiuiFrameworkExtras.getMiuiFreeFormStackInfo(state.mTaskInfo).enterMiniFreeformReason) {
                case "enterSmallFreeFormByFreeFormRecommend":
                    return "推荐引导";
                case "from_control_center":
                    return "控制中心";
                default:
                    return "其它";
            }
        } else {
            return "其它";
        }
    }

    public long getPinedActiveTime() {
        return mPinedActiveTime;
    }

    public void setFolmeProp(MiuiFreeformModeTaskInfo.FolmeControl folmeProp) {
        mFolmeControl = folmeProp;
    }

    public MiuiFreeformModeTaskInfo.FolmeControl getFolmeControl() {
        return mFolmeControl;
    }

    /**
     * Prints this task's state for debugging. It dereferences the task info directly, so it must
     * only be called once the state is set.
     */
    public void dump(@NonNull PrintWriter pw, String prefix) {
        String innerPrefix = prefix + "  ";
        pw.println(prefix + "MiuiFreeformModeTaskInfo taskId=" + getState().mTaskInfo.taskId);
        pw.println(innerPrefix + "mDisplayId=" + getState().mTaskInfo.displayId);
        pw.println(innerPrefix + "mUserId=" + getState().mTaskInfo.userId);
        pw.println(innerPrefix + "mPackageName=" + mPackageName);
        pw.println(innerPrefix + "mMode=" + mMode);
        pw.println(innerPrefix + "mIsLandcapeFreeform=" + mIsLandcapeFreeform);
        pw.println(innerPrefix + "mIsNormalFreeForm=" + mIsNormalFreeForm);
        // The pin position is printed only in the two pinned modes.
        if (isInPinMode()) {
            pw.println(innerPrefix + "mPinFloatingWindowPos=" + mPinFloatingWindowPos);
        }
        pw.println(innerPrefix + "mScale=" + mScale);
        pw.println(innerPrefix + "mBounds=" + mBounds);
        pw.println(innerPrefix + "mDestinationScaleX=" + mDestinationScaleX);
        pw.println(innerPrefix + "mDestinationBounds=" + mDestinationBounds);
        pw.println(innerPrefix + "miuiFreeFormStackInfo=" +
                MiuiFrameworkExtras.getMiuiFreeFormStackInfo(getState().mTaskInfo));
        pw.println(innerPrefix + "mConfiguration=" + getState().mTaskInfo.getConfiguration());
    }

    @Override
    public String toString() {
        return "MiuiFreeformTaskInfo{" +
                ", mMode=" + mMode +
                ", mBounds=" + mBounds +
                ", mScale=" + mScale +
                ", mDestinationBounds=" + mDestinationBounds +
                ", mDestinationScaleX=" + mDestinationScaleX +
                ", mDestinationScaleY=" + mDestinationScaleY +
                ", mResizeMode=" + mResizeMode +
                ", isForegroundPin: " + mIsForegroundPin +
                ", mState.mTaskInfo=" + mState.mTaskInfo +
                '}';
    }

    public void setMiniScale(float scale) {
        if (Float.isNaN(scale)) {
            Slog.w(TAG, "setMiniScale: miniScale is NaN!");
            return;
        }
        mMiniScale = scale;
    }

    public float getMiniScale() {
        return mMiniScale;
    }

    public void setOriFreeformScale(float oriFreeformScale) {
        if (Float.isNaN(oriFreeformScale)) {
            Slog.w(TAG, "setOriFreeformScale: oriFreeformScale is NaN!");
            return;
        }
        mOriFreeformScale = oriFreeformScale;
    }

    public float getOriFreeformScale() {
        return mOriFreeformScale;
    }

    /**
     * Runs the pending transition callback at most once. The field is cleared before the call, so
     * a re-entrant or repeated call finds it null.
     */
    public void callFinishCallback(WindowContainerTransaction wct) {
        if (mFinishCallback != null) {
            TransitionFinishCallback finishCallback = mFinishCallback;
            mFinishCallback = null;

            finishCallback.onTransitionFinished(wct, null/* wctCB */);
        }
    }

    /**
     * Detaches and removes the float icon surface in a transaction applied at once. The field is
     * cleared even when the surface was no longer valid, so a later call does nothing.
     */
    public void clearIconSurfaceLayer(SurfaceControl.Transaction t) {
        Slog.d(TAG, "clearIconSurfaceLayer this: " + this);
        if (mFloatIconSurface != null) {
            if (mFloatIconSurface.isValid()) {
                t.reparent(mFloatIconSurface, null).remove(mFloatIconSurface).apply();
            }
            mFloatIconSurface = null;
        }
    }

    /** Enter state of a pinned task whose pin animation has landed. */
    public static final int ADD_PAiRED = 5;
    /**
     * Caption helper owned by this task, created together with it.
     */
    MiuiFreeformModeCaptionHandle mCaptionHelper = new MiuiFreeformModeCaptionHandle();
    boolean mHasPendingAlphaShowTransition;
    boolean mHasPendingCorner;
    /**
     * Set by takeScreenShot and markReleaseSnapshotOnTransitionFinished, and read by
     * needReleaseSnapshotOnTransitionFinished.
     */
    private boolean mNeedReleaseSnapshot;
    /**
     * Elapsed-realtime timestamp recorded by takeScreenShot.
     */
    private long mTransitStartTime;
    private long mTransitionDuration;
    private boolean mNonGestureAnimEnter;
    private long mInterruptStartBackToStageTime;
    private long mInterruptOffset;
    private Object mAnimationTransitionId;
    private Object mInterruptTransitionId;
    private int mCurrentPinedIconState;
    /**
     * Created on the first call to getEventHandler and reused afterwards.
     */
    private Handler mEventHandler;

    /**
     * Ends a running animation of this type (the counterpart of addRunningAnimationType). The
     * gesture's animation type stays: a drag replaces its own animation on every move, and the
     * replaced run's cancel must not clear the type that the release's completion checks.
     */
    public void finishAnimation(int animationType) {
        // Removes a single entry, so a type that was added twice stays running until it is
        // finished twice.
        removeRunningAnimationType(animationType);
    }

    /** Ends every running animation; the animation type stays, as in finishAnimation. */
    public void finishRunningAnimation() {
        synchronized (this) {
            // Clears the list under the same monitor that guards add and remove.
            mRunningAnimationTypes.clear();
        }
    }

    /** Forgets the in-flight animation geometry, so the next animation starts from the bounds. */
    public void cleanFolmeInfo() {
        // After this, getScaledAnimatingBounds uses the freeform scale and setBaseParams falls
        // back to the destination values.
        mAnimatingBounds.setEmpty();
        mAnimatingClipRect.setEmpty();
        mAnimatingScaleX = -1;
        mAnimatingScaleY = -1;
    }

    /** Runs the finishing step of an animation that has just ended. */
    public void startAnimationFinishing(Runnable finishing) {
        // Runs the step synchronously on the caller's thread.
        finishing.run();
    }

    /** Runs the action for this task now that its animation has finished. */
    public void runOnAnimationFinish(java.util.function.Consumer<MiuiFreeformModeTaskInfo> action) {
        // Passes this task to the action synchronously on the caller's thread.
        action.accept(this);
    }

    /**
     * Both axis getters return the single freeform scale.
     */
    public float getScaleX() {
        return mScale;
    }

    public float getScaleY() {
        return mScale;
    }

    /**
     * Sets the shared scale, which also changes getScaleY, and drops NaN through setScale.
     */
    public void setScaleX(float scale) {
        setScale(scale);
    }

    /**
     * Unlike setState(SurfaceControl, RunningTaskInfo), this overload sets only the enter state.
     */
    public void setState(int enterState) {
        setEnterState(enterState);
    }

    // The six setters below are told of values that nothing in the program reads.
    public void setLatestModePaddingLeft(int left) {
    }

    public void setLatestModePaddingTop(int top) {
    }

    public void setIsFromInnerResize() {
    }

    public void setWindowAlpha(float alpha) {
    }

    public void setInternalAlpha(float alpha) {
    }

    public void setColored(boolean colored) {
    }

    /** Leaving the mini state puts a mini task back to normal; entering it is done by setMode. */
    public void setMiniState(boolean mini) {
        // Only leaving is handled: a mini task goes back to mode 0. Passing true leaves the mode
        // as it is.
        if (!mini && isMiniState()) {
            setMode(0);
        }
    }

    /**
     * These accessors read the task info without a null check.
     */
    public Configuration getConfiguration() {
        return mState.mTaskInfo.configuration;
    }

    public WindowContainerToken getToken() {
        return mState.mTaskInfo.token;
    }

    public int getDisplayId() {
        return mState.mTaskInfo.displayId;
    }

    /**
     * Another name for isInPinMode.
     */
    public boolean isPinedState() {
        return isInPinMode();
    }

    /** Hides the task surface; it stays hidden until the task shows again. */
    public void hide() {
        // Builds and applies its own transaction at once, and does nothing when the leash is
        // missing or released.
        if (mState.mLeash != null && mState.mLeash.isValid()) {
            new SurfaceControl.Transaction().hide(mState.mLeash).apply();
        }
    }

    /** Leaves freeform: the task goes to fullscreen with its freeform info reset. */
    public void performMiuiFreeformChangeToFullscreen() {
        // Sends a fullscreen windowing mode with null bounds for this task through the shell task
        // organizer.
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setWindowingMode(mState.mTaskInfo.token, WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        wct.setBounds(mState.mTaskInfo.token, null);
        ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class))
                .applyTransaction(wct);
    }

    public void markAsFinished() {
    }

    public void markAsDismissed() {
    }

    /**
     * True while a type 1, 2 or 3 animation is running or the drag-resize flag is set.
     */
    public boolean isDraggingOrResizing() {
        return isInRunningAnimatingList(1) || isInRunningAnimatingList(2) || isInRunningAnimatingList(3)
                || mIsInDragTaskResizeAnim;
    }

    public int getCurrentPinedIconState() {
        return mCurrentPinedIconState;
    }

    public boolean needReleaseSnapshotOnTransitionFinished() {
        return mNeedReleaseSnapshot;
    }

    public void markReleaseSnapshotOnTransitionFinished(boolean release) {
        mNeedReleaseSnapshot = release;
    }

    /** Takes a snapshot of the task, to be released once its transition has finished. */
    public void takeScreenShot(boolean releaseOnTransitionFinished, boolean pinned) {
        // Records the start time with the elapsed-realtime clock and keeps the release flag for
        // needReleaseSnapshotOnTransitionFinished.
        mTransitStartTime = SystemClock.elapsedRealtime();
        mNeedReleaseSnapshot = releaseOnTransitionFinished;
    }

    public long getTransitStartTime() {
        return mTransitStartTime;
    }

    public long getTransitionDuration() {
        return mTransitionDuration;
    }

    public boolean getNonGestureAnimEnter() {
        return mNonGestureAnimEnter;
    }

    public long getInterruptStartBackToStageTime() {
        return mInterruptStartBackToStageTime;
    }

    public long getInterruptOffset() {
        return mInterruptOffset;
    }

    public Object getAnimationTransitionId() {
        return mAnimationTransitionId;
    }

    public Object getInterruptTransitionId() {
        return mInterruptTransitionId;
    }

    /** Moves the task to the top of the freeform z-order. */
    public void moveToTop() {
        // Reorders the task to the top of its parent and applies this through the shell task
        // organizer.
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.reorder(mState.mTaskInfo.token, true);
        ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class))
                .applyTransaction(wct);
    }

    public MiuiFreeformModePinHandler getMiuiFreeformModePinHandler() {
        // Fetches the pin handler from the service registry on each call. Nothing is cached here.
        return (MiuiFreeformModePinHandler) MiuiFreeformModeServices.getInstance()
                .getService(MiuiFreeformModePinHandler.class);
    }

    /** A handler on the main thread for this task's deferred work. */
    public Handler getEventHandler() {
        // The handler is bound to the main looper, so posted work runs on the main thread.
        if (mEventHandler == null) {
            mEventHandler = new Handler(Looper.getMainLooper());
        }
        return mEventHandler;
    }

    /**
     * Holds the values an animation writes each frame: position, rotation, scale and alpha of the
     * surface, plus shadow, stroke, clip and the two corner-tip states. It also copies board and
     * layer geometry to and from a TypeAnimInfo.
     */
    public static class FolmeControl {
        private float appDesRectBottom;
        private float appDesRectLeft;
        private float appDesRectRight;
        private float appDesRectTop;
        private float appRadius;
        private float bottomBoardBottom;
        private float bottomBoardLeft;
        private float bottomBoardRight;
        private float bottomBoardTop;
        private float changeLayerBottom;
        private float changeLayerBottomLeftXRadius;
        private float changeLayerBottomLeftYRadius;
        private float changeLayerBottomRightXRadius;
        private float changeLayerBottomRightYRadius;
        private float changeLayerLeft;
        private float changeLayerRight;
        private float changeLayerTop;
        private float changeLayerTopLeftXRadius;
        private float changeLayerTopLeftYRadius;
        private float changeLayerTopRightXRadius;
        private float changeLayerTopRightYRadius;
        private float clipXWidth;
        private float clipYHeight;
        private float cornerRadius;
        private float coverLayerAlpha;
        private float lCAlpha;
        private float lCDegreeRange;
        private float lCRadius;
        private float lCThickness;
        private float lCornerX;
        private float lCornerY;
        private float leashAlpha;
        private float mFolmeAlpha;
        private float mFolmePosX;
        private float mFolmePosY;
        private float mFolmePosZ;
        public float mBottomBoardStrokeWidth;
        private float mFolmeRotateX;
        private float mFolmeRotateY;
        private float mFolmeRotateZ;
        /**
         * Scale and alpha start at 1 and the cover layer at 0, so a fresh control leaves the
         * surface unchanged.
         */
        private float mFolmeScaleX = 1.0f;
        private float mFolmeScaleY = 1.0f;
        private float mFolmeStrokeThickness;
        private SurfaceControl.Transaction mTransaction;
        private float radius;
        private float rCAlpha;
        private float rCDegreeRange;
        private float rCRadius;
        private float rCThickness;
        private float rCornerX;
        private float rCornerY;
        private float shadowAlpha;
        private float shadowDispersion;
        private float shadowOffsetX;
        private float shadowOffsetY;
        private float shadowRadius;
        private float textHeight;

        public FolmeControl() {
            this.mFolmeAlpha = 1.0f;
            this.leashAlpha = 1.0f;
            this.coverLayerAlpha = 0.0f;
        }

        /**
         * Position, rotation, scale and alpha setters drop NaN with a warning that logs the kept
         * value. The other setters store any value.
         */
        public void setFolmePosX(float folmePosX) {
            if (Float.isNaN(folmePosX)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosX: folmePosX is NaN! mFolmePosX=" + this.mFolmePosX);
                return;
            }
            this.mFolmePosX = folmePosX;
        }

        public float getFolmePosX() {
            return this.mFolmePosX;
        }

        public void setFolmePosY(float folmePosY) {
            if (Float.isNaN(folmePosY)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosY: folmePosY is NaN! mFolmePosY=" + this.mFolmePosY);
                return;
            }
            this.mFolmePosY = folmePosY;
        }

        public float getFolmePosY() {
            return this.mFolmePosY;
        }

        public void setFolmePosZ(float folmePosZ) {
            if (Float.isNaN(folmePosZ)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosZ: folmePosZ is NaN! mFolmePosZ=" + this.mFolmePosZ);
                return;
            }
            this.mFolmePosZ = folmePosZ;
        }

        public float getFolmePosZ() {
            return this.mFolmePosZ;
        }

        public void setFolmeRotateX(float folmeRotateX) {
            if (Float.isNaN(folmeRotateX)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateX: folmeRotateX is NaN! mFolmeRotateX=" + this.mFolmeRotateX);
                return;
            }
            this.mFolmeRotateX = folmeRotateX;
        }

        public float getFolmeRotateX() {
            return this.mFolmeRotateX;
        }

        public void setFolmeRotateY(float folmeRotateY) {
            if (Float.isNaN(folmeRotateY)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateY: folmeRotateY is NaN! mFolmeRotateY=" + this.mFolmeRotateY);
                return;
            }
            this.mFolmeRotateY = folmeRotateY;
        }

        public float getFolmeRotateY() {
            return this.mFolmeRotateY;
        }

        public void setFolmeRotateZ(float folmeRotateZ) {
            if (Float.isNaN(folmeRotateZ)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateZ: folmeRotateZ is NaN! mFolmeRotateZ=" + this.mFolmeRotateZ);
                return;
            }
            this.mFolmeRotateZ = folmeRotateZ;
        }

        public float getFolmeRotateZ() {
            return this.mFolmeRotateZ;
        }

        public void setFolmeScaleX(float folmeScaleX) {
            if (Float.isNaN(folmeScaleX)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeScaleX: folmeScaleX is NaN! mFolmeScaleX=" + this.mFolmeScaleX);
                return;
            }
            this.mFolmeScaleX = folmeScaleX;
        }

        public float getFolmeScaleX() {
            return this.mFolmeScaleX;
        }

        public void setFolmeScaleY(float folmeScaleY) {
            if (Float.isNaN(folmeScaleY)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeScaleY: folmeScaleY is NaN! mFolmeScaleY=" + this.mFolmeScaleY);
                return;
            }
            this.mFolmeScaleY = folmeScaleY;
        }

        public float getFolmeScaleY() {
            return this.mFolmeScaleY;
        }

        public void setFolmeAlpha(float folmeAlpha) {
            if (Float.isNaN(folmeAlpha)) {
                Slog.w("MiuiFreeformModeTaskInfo", "setFolmeAlpha: folmeAlpha is NaN! mFolmeAlpha=" + this.mFolmeAlpha);
                return;
            }
            this.mFolmeAlpha = folmeAlpha;
        }

        public float getFolmeAlpha() {
            return this.mFolmeAlpha;
        }

        public void setClipXWidth(float clipXWidth) {
            this.clipXWidth = clipXWidth;
        }

        public float getClipXWidth() {
            return this.clipXWidth;
        }

        public void setClipYHeight(float clipYHeight) {
            this.clipYHeight = clipYHeight;
        }

        public float getClipYHeight() {
            return this.clipYHeight;
        }

        public void setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public float getCornerRadius() {
            return this.cornerRadius;
        }

        public void setCoverLayerAlpha(float coverLayerAlpha) {
            this.coverLayerAlpha = coverLayerAlpha;
        }

        // Clamped to [0, 1].
        public float getCoverLayerAlpha() {
            // A value below 0 gives 0 and a value above 1 gives 1. For example, 1.3 reads back as
            // 1 and -0.2 as 0.
            float f = this.coverLayerAlpha;
            if (this.coverLayerAlpha < 0.0f) {
                f = 0.0f;
            }
            if (f > 1.0f) {
                return 1.0f;
            }
            return f;
        }

        public void setLeashAlpha(float leashAlpha) {
            this.leashAlpha = leashAlpha;
        }

        // Clamped to [0, 1].
        public float getLeashAlpha() {
            // Same clamp as the cover-layer alpha. The stored field keeps the raw value.
            float f = this.leashAlpha;
            if (this.leashAlpha < 0.0f) {
                f = 0.0f;
            }
            if (f > 1.0f) {
                return 1.0f;
            }
            return f;
        }

        public void setShadowAlpha(float shadowAlpha) {
            this.shadowAlpha = shadowAlpha;
        }

        public float getShadowAlpha() {
            return this.shadowAlpha;
        }

        public void setShadowDispersion(float shadowDispersion) {
            this.shadowDispersion = shadowDispersion;
        }

        public float getShadowDispersion() {
            return this.shadowDispersion;
        }

        public void setShadowOffsetX(float shadowOffsetX) {
            this.shadowOffsetX = shadowOffsetX;
        }

        public float getShadowOffsetX() {
            return this.shadowOffsetX;
        }

        public void setShadowOffsetY(float shadowOffsetY) {
            this.shadowOffsetY = shadowOffsetY;
        }

        public float getShadowOffsetY() {
            return this.shadowOffsetY;
        }

        /**
         * Stores the shadow radius that getShadowRadius returns.
         */
        public void setShadowRaidus(float shadowRadius) {
            this.shadowRadius = shadowRadius;
        }

        public float getShadowRadius() {
            return this.shadowRadius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public float getRadius() {
            return this.radius;
        }

        public void setFolmeStrokeThickness(float folmeStrokeThickness) {
            this.mFolmeStrokeThickness = folmeStrokeThickness;
        }

        /**
         * Returns the same field as getFolmeStrokeThickness.
         */
        public float getStrokeThickness() {
            return mFolmeStrokeThickness;
        }

        /** Keeps the animated corner alphas inside 0..1, which a spring can overshoot. */
        public void update() {
            // Only the corner alphas are clamped in place. The other values keep whatever the
            // animation wrote.
            lCAlpha = Math.max(0f, Math.min(1f, lCAlpha));
            rCAlpha = Math.max(0f, Math.min(1f, rCAlpha));
        }

        /** The transaction the control's surface edits go to. */
        public SurfaceControl.Transaction getTransaction() {
            // Created on first use and then reused, so edits from successive frames go to one
            // transaction object.
            if (mTransaction == null) {
                mTransaction = new SurfaceControl.Transaction();
            }
            return mTransaction;
        }

        /** Stops the outline animation on the surface and takes the outline off. */
        public void unUseAt(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
            // Cancels any animation of the value named folmeStrokeThickness on this control, so it
            // cannot write the thickness back afterwards.
            Folme.useValue(this).cancel("folmeStrokeThickness");
            mFolmeStrokeThickness = 0f;
            // Sets the stroke with a zero-filled color array and zero values, then applies the
            // transaction right away.
            MiuiFrameworkExtras.setSurfaceStroke(transaction, surfaceControl, new float[3], 0f, 0f);
            transaction.apply();
        }

        public float getFolmeStrokeThickness() {
            return this.mFolmeStrokeThickness;
        }

        /**
         * Copies the board rectangle, layer rectangle, layer radii and app rectangle from the
         * animation info. A null rectangle leaves the matching fields at their previous values.
         * The radius, text height and stroke width are copied whenever the info is not null.
         */
        public void initShadowInfo(TypeAnimInfo animInfo) {
            if (animInfo != null) {
                RectF bottomBoardRect = animInfo.mBottomBoardRect;
                if (bottomBoardRect != null) {
                    this.bottomBoardLeft = bottomBoardRect.left;
                    this.bottomBoardTop = bottomBoardRect.top;
                    this.bottomBoardRight = bottomBoardRect.right;
                    this.bottomBoardBottom = bottomBoardRect.bottom;
                }
                RectF changeLayerRect = animInfo.mChangeLayerRect;
                if (changeLayerRect != null) {
                    this.changeLayerLeft = changeLayerRect.left;
                    this.changeLayerTop = changeLayerRect.top;
                    this.changeLayerRight = changeLayerRect.right;
                    this.changeLayerBottom = changeLayerRect.bottom;
                }
                float[] changeLayerRadius = animInfo.mChangeLayerRadius;
                // The eight radii are read as x and y pairs for the top-left, top-right,
                // bottom-right and bottom-left corners. An array of any other length is skipped.
                if (changeLayerRadius != null && changeLayerRadius.length == 8) {
                    this.changeLayerTopLeftXRadius = changeLayerRadius[0];
                    this.changeLayerTopLeftYRadius = changeLayerRadius[1];
                    this.changeLayerTopRightXRadius = changeLayerRadius[2];
                    this.changeLayerTopRightYRadius = changeLayerRadius[3];
                    this.changeLayerBottomRightXRadius = changeLayerRadius[4];
                    this.changeLayerBottomRightYRadius = changeLayerRadius[5];
                    this.changeLayerBottomLeftXRadius = changeLayerRadius[6];
                    this.changeLayerBottomLeftYRadius = changeLayerRadius[7];
                }
                RectF appDesRect = animInfo.mAppDesRect;
                if (appDesRect != null) {
                    this.appDesRectLeft = appDesRect.left;
                    this.appDesRectTop = appDesRect.top;
                    this.appDesRectRight = appDesRect.right;
                    this.appDesRectBottom = appDesRect.bottom;
                }
                this.appRadius = animInfo.mAppRadius;
                this.textHeight = animInfo.mTextHeight;
                this.mBottomBoardStrokeWidth = animInfo.mBottomBoardStrokeWidth;
            }
        }

        /**
         * Inverse of initShadowInfo: it writes the stored values back into the info's own
         * rectangles and radius array in place, skipping any that are null. The same length-8 rule
         * applies to the radii.
         */
        public void setValueToTypeAnimInfo(TypeAnimInfo animInfo) {
            if (animInfo != null) {
                RectF bottomBoardRect = animInfo.mBottomBoardRect;
                if (bottomBoardRect != null) {
                    bottomBoardRect.left = this.bottomBoardLeft;
                    animInfo.mBottomBoardRect.top = this.bottomBoardTop;
                    animInfo.mBottomBoardRect.right = this.bottomBoardRight;
                    animInfo.mBottomBoardRect.bottom = this.bottomBoardBottom;
                }
                RectF changeLayerRect = animInfo.mChangeLayerRect;
                if (changeLayerRect != null) {
                    changeLayerRect.left = this.changeLayerLeft;
                    animInfo.mChangeLayerRect.top = this.changeLayerTop;
                    animInfo.mChangeLayerRect.right = this.changeLayerRight;
                    animInfo.mChangeLayerRect.bottom = this.changeLayerBottom;
                }
                float[] changeLayerRadius = animInfo.mChangeLayerRadius;
                if (changeLayerRadius != null && changeLayerRadius.length == 8) {
                    changeLayerRadius[0] = this.changeLayerTopLeftXRadius;
                    changeLayerRadius[1] = this.changeLayerTopLeftYRadius;
                    changeLayerRadius[2] = this.changeLayerTopRightXRadius;
                    changeLayerRadius[3] = this.changeLayerTopRightYRadius;
                    changeLayerRadius[4] = this.changeLayerBottomRightXRadius;
                    changeLayerRadius[5] = this.changeLayerBottomRightYRadius;
                    changeLayerRadius[6] = this.changeLayerBottomLeftXRadius;
                    changeLayerRadius[7] = this.changeLayerBottomLeftYRadius;
                }
                RectF appDesRect = animInfo.mAppDesRect;
                if (appDesRect != null) {
                    appDesRect.left = this.appDesRectLeft;
                    animInfo.mAppDesRect.top = this.appDesRectTop;
                    animInfo.mAppDesRect.right = this.appDesRectRight;
                    animInfo.mAppDesRect.bottom = this.appDesRectBottom;
                }
                animInfo.mAppRadius = this.appRadius;
                animInfo.mTextHeight = this.textHeight;
                animInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
            }
        }

        public void setrCAlpha(float rCAlpha) {
            this.rCAlpha = rCAlpha;
        }

        public float getrCAlpha() {
            return this.rCAlpha;
        }

        public void setrCRadius(float rCRadius) {
            this.rCRadius = rCRadius;
        }

        public float getrCRadius() {
            return this.rCRadius;
        }

        public void setrCThickness(float rCThickness) {
            this.rCThickness = rCThickness;
        }

        public float getrCThickness() {
            return this.rCThickness;
        }

        public void setrCornerX(float rCornerX) {
            this.rCornerX = rCornerX;
        }

        public float getrCornerX() {
            return this.rCornerX;
        }

        public void setrCornerY(float rCornerY) {
            this.rCornerY = rCornerY;
        }

        public float getrCornerY() {
            return this.rCornerY;
        }

        public void setrCDegreeRange(float rCDegreeRange) {
            this.rCDegreeRange = rCDegreeRange;
        }

        public float getrCDegreeRange() {
            return this.rCDegreeRange;
        }

        public void setlCAlpha(float lCAlpha) {
            this.lCAlpha = lCAlpha;
        }

        public float getlCAlpha() {
            return this.lCAlpha;
        }

        public void setlCRadius(float lCRadius) {
            this.lCRadius = lCRadius;
        }

        public float getlCRadius() {
            return this.lCRadius;
        }

        public void setlCThickness(float lCThickness) {
            this.lCThickness = lCThickness;
        }

        public float getlCThickness() {
            return this.lCThickness;
        }

        public void setlCornerX(float lCornerX) {
            this.lCornerX = lCornerX;
        }

        public float getlCornerX() {
            return this.lCornerX;
        }

        public void setlCornerY(float lCornerY) {
            this.lCornerY = lCornerY;
        }

        public float getlCornerY() {
            return this.lCornerY;
        }

        public void setlCDegreeRange(float lCDegreeRange) {
            this.lCDegreeRange = lCDegreeRange;
        }

        public float getlCDegreeRange() {
            return this.lCDegreeRange;
        }

        @Override
        public String toString() {
            // Lists only the position, rotation, scale and alpha values, not the shadow, stroke or
            // corner values.
            StringBuilder sb = new StringBuilder();
            sb.append("FolmeControl{FolmePosX=");
            sb.append(this.mFolmePosX);
            sb.append(", FolmePosY=");
            sb.append(this.mFolmePosY);
            sb.append(", FolmePosZ=");
            sb.append(this.mFolmePosZ);
            sb.append(", FolmeRotateX=");
            sb.append(this.mFolmeRotateX);
            sb.append(", FolmeRotateY=");
            sb.append(this.mFolmeRotateY);
            sb.append(", FolmeRotateZ=");
            sb.append(this.mFolmeRotateZ);
            sb.append(", FolmeScaleX=");
            sb.append(this.mFolmeScaleX);
            sb.append(", FolmeScaleY=");
            sb.append(this.mFolmeScaleY);
            sb.append(", FolmeAlpha=");
            sb.append(this.mFolmeAlpha);
            sb.append('}');
            return sb.toString();
        }
    }
}
