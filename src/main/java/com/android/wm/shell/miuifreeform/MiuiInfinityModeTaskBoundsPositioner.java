package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

/**
 * Base of the infinity-mode positioners, which turn a drag on a window corner into window bounds.
 * It keeps what every drag starts from: which corner was touched (ctrl types 1 and 2 are the
 * screen's bottom corners over a fullscreen task, 3 and 4 a freeform window's, 5 and 6 a mini
 * window's; odd is the left corner), the window mode the drag launched from (0 fullscreen,
 * 1 freeform, 2 mini), the window's bounds, the ranges it may move in and the offset from the
 * finger to the dragged corner.
 */
public class MiuiInfinityModeTaskBoundsPositioner {
    protected MiuiInfinityModeController mMiuiInfinityModeController;
    protected MiuiInfinityModeGestureObserver mGestureObserver;
    protected MiuiInfinityModeTaskWrapperInfo mTaskWrapperInfo;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected int mLaunchWinMode;
    /** The window mode the drag was last headed for; it starts at the launch mode. */
    protected int mPreGuessWinMode = -1;
    /** 0: the left bottom corner is dragged, 1: the right bottom corner. */
    protected int mDownTouchedMode;
    protected final Rect mOriginalBounds = new Rect();
    protected final Rect mLastMovingBounds = new Rect();
    /** [0] the display, [1] the display inset at its edges, [2] where a window may lie. */
    protected Rect[] mRangeAreas = {new Rect(), new Rect(), new Rect()};
    protected Rect mDragRangeArea = new Rect();
    protected float mOffsetX;
    protected float mOffsetY;
    protected boolean mRatioChanged;
    protected boolean mSupportCvw;
    /** The sides of range 1 that the window last reached: left, right, bottom. */
    private final boolean[] mOutOfRange = new boolean[3];

    public MiuiInfinityModeTaskBoundsPositioner() {
    }

    public MiuiInfinityModeTaskBoundsPositioner(MiuiInfinityModeController controller) {
        mMiuiInfinityModeController = controller;
    }

    public void setGestureObserver(MiuiInfinityModeGestureObserver observer) {
        mGestureObserver = observer;
    }

    public boolean inFullScreenModeGesture(int ctrlType) {
        return ctrlType == 1 || ctrlType == 2;
    }

    public boolean inFreeFormModeGesture(int ctrlType) {
        return ctrlType == 3 || ctrlType == 4;
    }

    public boolean inMiniModeGesture(int ctrlType) {
        return ctrlType == 5 || ctrlType == 6;
    }

    public void initLaunchMode(int ctrlType) {
        mLaunchWinMode = inFullScreenModeGesture(ctrlType) ? 0 : inMiniModeGesture(ctrlType) ? 2 : 1;
        mDownTouchedMode = ctrlType % 2 == 1 ? 0 : 1;
    }

    /**
     * Starts a drag of the task's corner from the finger at (x, y). A fullscreen task starts from
     * the whole display, a window from its visual bounds.
     */
    public void initWindowParams(int ctrlType, float x, float y, Rect[] rangeAreas, MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        reset();
        mTaskWrapperInfo = wrapperInfo;
        mRangeAreas = rangeAreas;
        mScreenWidth = mMiuiInfinityModeController.getDisplayWidth();
        mScreenHeight = mMiuiInfinityModeController.getDisplayHeight();
        mRatioChanged = false;
        mSupportCvw = wrapperInfo.isSupportGesture();
        initLaunchMode(ctrlType);
        mPreGuessWinMode = mLaunchWinMode;
        if (mLaunchWinMode == 0) {
            mOriginalBounds.set(0, 0, mScreenWidth, mScreenHeight);
        } else {
            mOriginalBounds.set(wrapperInfo.getTaskVisualBounds());
        }
        mLastMovingBounds.set(mOriginalBounds);
        updateRangeParams();
        setOffsetToCorner(mOriginalBounds, x, y);
        mOutOfRange[0] = mOutOfRange[1] = mOutOfRange[2] = false;
    }

    private void setOffsetToCorner(Rect bounds, float x, float y) {
        mOffsetX = (mDownTouchedMode == 0 ? bounds.left : bounds.right) - x;
        mOffsetY = bounds.bottom - y;
    }

    /** A fullscreen launch drags within the display, a window within the window range. */
    public void updateRangeParams() {
        mDragRangeArea = new Rect(mLaunchWinMode == 0 ? mRangeAreas[0] : mRangeAreas[2]);
    }

    public void onGestureDragMove(float x, float y) {
    }

    public void onGestureDragEnd(float x, float y) {
    }

    /**
     * A new touch on the same corner of the window still animating picks its drag up where the
     * window is now.
     */
    public boolean dragMerged(int ctrlType, float x, float y) {
        if (mTaskWrapperInfo == null || (ctrlType % 2 == 1 ? 0 : 1) != mDownTouchedMode) {
            return false;
        }
        setOffsetToCorner(mLastMovingBounds, x, y);
        return true;
    }

    public void reset() {
        mTaskWrapperInfo = null;
        mRatioChanged = false;
    }

    protected float afterFriction(float value, float range) {
        return MiuiFreeformModeUtils.afterFriction(value, range);
    }

    /** The finger is back in the display's bottom corner on the dragged side. */
    protected boolean isBackFullScreenHotAreas(float x, float y) {
        Rect inset = mRangeAreas[1];
        boolean side = mDownTouchedMode == 0 ? x <= inset.left : x >= inset.right;
        return side && y >= inset.bottom;
    }

    /** Tells the observer when the window starts or stops reaching a side or the bottom of range 1. */
    protected void detectOutOfRange(Rect bounds) {
        Rect inset = mRangeAreas[1];
        boolean left = bounds.left <= inset.left;
        boolean right = bounds.right >= inset.right;
        boolean bottom = bounds.bottom >= inset.bottom;
        if (left != mOutOfRange[0] || right != mOutOfRange[1] || bottom != mOutOfRange[2]) {
            mOutOfRange[0] = left;
            mOutOfRange[1] = right;
            mOutOfRange[2] = bottom;
            mGestureObserver.winDragOutOfBounds(left, right, bottom);
        }
    }

    /**
     * Moves a mini window's target bounds off the other mini windows; returns whether it moved.
     */
    protected boolean miniFreeformAvoidIfNeed(int taskId, Rect bounds) {
        MiuiFreeformModeAvoidAlgorithm algorithm = mMiuiInfinityModeController.getMiuiFreeformModeAvoidAlgorithm();
        MiuiFreeformModeTaskInfo taskInfo = mMiuiInfinityModeController.getMiuiInfinityModeTaskRepository().getMiuiFreeformTaskInfo(taskId);
        if (algorithm == null || taskInfo == null) {
            return false;
        }
        Rect avoided = algorithm.miniFreeformAvoidIfNeed(taskInfo, new Rect(bounds));
        if (avoided.isEmpty()) {
            return false;
        }
        bounds.offsetTo(avoided.left, avoided.top);
        return true;
    }
}
