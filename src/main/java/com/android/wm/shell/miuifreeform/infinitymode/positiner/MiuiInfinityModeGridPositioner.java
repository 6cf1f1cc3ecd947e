/*
 * Turns a corner-drag gesture on a task window into a live window shape and a final destination.
 * initWindowParams reads size and ratio limits from the task's grid level and the original bounds.
 * Each onGestureDragMove recomputes two DragWindow records: current, a friction-softened shape
 * that follows the finger, and guess, a size snapped to DRAG_SIZE_UNIT_PX steps with a predicted
 * mode. It then clips current for the live resize and reports changes in guess to the gesture
 * observer. onGestureDragEnd turns the last guess into destination and mini bounds plus an
 * animator name, and reset clears the drag state for the next gesture.
 */
package com.android.wm.shell.miuifreeform.infinitymode.positiner;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskBoundsPositioner;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeLevelPolicyCompat;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdPolicy;

public class MiuiInfinityModeGridPositioner extends MiuiInfinityModeTaskBoundsPositioner {
    private static final String TAG = "MiuiInfinityModeGridPositioner";

    private static final int DRAG_SIZE_UNIT_DP = 20;
    /**
     * 20 dp in pixels from the system display metrics, rounded to nearest; guess widths and
     * heights snap to multiples of it. At density 2.75 this is 55 px.
     */
    private static final int DRAG_SIZE_UNIT_PX = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            DRAG_SIZE_UNIT_DP,
            Resources.getSystem().getDisplayMetrics()) + 0.5f);

    private MiuiInfinityModeGirdPolicy mMiuiInfinityModeGirdPolicy;

    // Input parameters
    private boolean mTaskNormalmized = false;

    /**
     * mStartupPoint is the fixed anchor of the drag and mMovingPoint the finger plus the
     * base-class offsets; the rectangle between them gives the dragged size.
     */
    private PointF mStartupPoint = new PointF();
    private PointF mMovingPoint = new PointF();
    private float mMiniWindowWidth;
    private float mMiniWindowHeight;
    private float mFreeformWindowVisualWidth;
    private float mFreeformWindowVisualHeight;
    private float mMiniWindowAspectRatio;
    private float mFreeformWindowAspectRatio;
    /**
     * Index 0 is width and index 1 height, loaded from the grid level in initWindowParams.
     */
    private float[] mMinWindowVisualSize = new float[2];
    private float[] mMaxWindowVisualSize = new float[2];
    private float[] mMinWindowRealSize = new float[2];
    private float[] mMaxWindowRealSize = new float[2];
    /**
     * Defaults until initWindowParams loads the level's limits; a width/height ratio beyond them
     * is softened and flagged as extreme.
     */
    private float mMaxWindowAspectRatio = 2;
    private float mMinWindowAspectRatio = 0.4f;
    private float mDisplayAspectRatio;

    // Dragging parameters
    private final DragWindow current = new DragWindow(this);
    /**
     * guess is the snapped, mode-predicting counterpart of current; mLastSizeChangedGuess holds
     * the guess last reported as a mode-1 size change, so repeats are skipped.
     */
    private final DragWindow guess = new DragWindow(this);
    private final DragWindow mLastSizeChangedGuess = new DragWindow(this);
    private float mMovingAspectRatio;

    public MiuiInfinityModeGridPositioner(MiuiInfinityModeController controller,
            MiuiInfinityModeLevelPolicyCompat policy) {
        super(controller);
        // If asGridPolicy returns an object of another type, this cast throws ClassCastException.
        mMiuiInfinityModeGirdPolicy = (MiuiInfinityModeGirdPolicy) policy.asGridPolicy();
    }

    /**
     * @param dragRangeArea 拖动范围约束
     * @param outSrcRatioBounds 约束后窗口bounds
     * @param w 拖动的窗口参数信息
     */
    private void boundsByRange(Rect dragRangeArea, Rect outSrcRatioBounds,
            DragWindow w, boolean downPointRight) {
        // Returns with the output rect unchanged when any argument is null.
        if (w == null || dragRangeArea == null || outSrcRatioBounds == null) {
            return;
        }

        // A mode-0 window fills the whole screen when the gesture started in mode 1, or once guess
        // has gone from 0 to 1 during it.
        if ((mLaunchWinMode == 1 || mTaskNormalmized) && 0 == w.mode) {
            outSrcRatioBounds.left = 0;
            outSrcRatioBounds.top = 0;
            outSrcRatioBounds.right = mScreenWidth;
            outSrcRatioBounds.bottom = mScreenHeight;
            return;
        }

        // frameLeftPadding and frameTopPadding are the margins that would centre a rect of the
        // frame's size on the screen; a 1080-wide screen and an 800-wide frame give 140.
        Rect targetRangeArea = w.frame(mDownTouchedMode); // dragging window frame
        int frameLeftPadding = Math.round((mScreenWidth - targetRangeArea.width()) / 2f);
        int frameTopPadding = Math.round((mScreenHeight - targetRangeArea.height()) / 2f);
        boolean exceedsRightBound = false;
        boolean exceedsTopBound = false;
        boolean exceedsLeftBound = false;
        boolean isAovid = false;

        if (0 == w.mode) {
            boolean downPointLeft = 0 == mDownTouchedMode; // false : controlpoint is on right

            // The frame edge on the dragged side is shifted by the centring margin: the right edge
            // minus it when pressed on side 0, the left edge plus it otherwise.
            int actualDragWindowLeftX = downPointLeft ? (targetRangeArea.right - frameLeftPadding) : (targetRangeArea.left + frameLeftPadding);
            int actualDragWindowTopY = targetRangeArea.top + frameTopPadding;

            // The three flags compare the shifted x with the range's right and left edges and the
            // shifted y with the range top; each true flag picks the range edge or the centred
            // edge in the assignments below.
            exceedsLeftBound = actualDragWindowLeftX <= dragRangeArea.right;
            exceedsTopBound = actualDragWindowLeftX >= dragRangeArea.left;
            exceedsRightBound = actualDragWindowTopY <= dragRangeArea.top;
            outSrcRatioBounds.left = (!downPointLeft && exceedsTopBound) ? dragRangeArea.left : frameLeftPadding; //downpoint in right and do not exceeds the range, set to range.left
            outSrcRatioBounds.right = (downPointLeft && exceedsLeftBound) ? dragRangeArea.right : (mScreenWidth - frameLeftPadding); //downpoint in left and do not exceeds the range, set to range.right
            outSrcRatioBounds.top = exceedsRightBound ? frameTopPadding : dragRangeArea.top; // do not exceeds the range, set to range.top
            outSrcRatioBounds.bottom = mScreenHeight - frameTopPadding;
            // If any flag is true the mode-0 result stands; otherwise, and for every other mode,
            // the frame is merged with the range by union.
            isAovid = exceedsLeftBound || exceedsTopBound || exceedsRightBound;
        }

        if (isAovid) {
            //do nothing
        } else {
            // support freeform cross the range
            outSrcRatioBounds.set(union(targetRangeArea, dragRangeArea, w.extremeRatio));
        }
    }

    /**
     * 将长/宽限制在 [down, up] 内并按拖动单位取整
     *
     * @param last 当前算出来的长/宽
     * @param up 当前长/宽可最多到达的宽/长
     * @param down 当前长/宽可最少到达的宽/长
     */
    private float calculateGuessSize(float last, float up, float down) {
        // Clamps to [down, up], then rounds to the nearest multiple of DRAG_SIZE_UNIT_PX and steps
        // one unit back inside if rounding left the range. With a 55 px unit, down 300 and up 900:
        // 612 becomes 605 and 640 becomes 660. With up 870, the value 870 rounds to 880 and drops
        // to 825. With down 300, the value 300 rounds to 275 and returns 330.
        float result = last;
        float halfResult = DRAG_SIZE_UNIT_PX / 2f;
        result = Math.min(Math.max(result, down), up);
        float unitDex = result % DRAG_SIZE_UNIT_PX;
        if (unitDex == 0) {
            return result;
        }
        if (unitDex <= halfResult) {
            result = result - unitDex;
            if (result < down) {
                return result + (DRAG_SIZE_UNIT_PX - result % DRAG_SIZE_UNIT_PX);
            }
        } else {
            result = result + (DRAG_SIZE_UNIT_PX - unitDex);
            if (result > up) {
                return result - DRAG_SIZE_UNIT_PX;
            }
        }
        return result;
    }

    /**
     * 检测移动过程时的窗口状态变更
     * <p>动态更新小窗大窗边界值</p>
     * <p>检测窗口的模式</p>
     */

    private void detectModeAndBoundsChange() {
        // Starting in mode 0 or 1, or current being in mode 1, sets mRatioChanged once the task
        // supports gestures; while it is set, dragMerged returns false.
        boolean isOriginalBoundTwofoldFullscreen = mLaunchWinMode == 0;
        boolean isOriginalBoundTwofoldFreeform = mLaunchWinMode == 1;
        boolean isCurrentBoundTwofoldFullscreen = current.mode == 1;

        if ((isOriginalBoundTwofoldFullscreen || isOriginalBoundTwofoldFreeform || isCurrentBoundTwofoldFullscreen)
                && mTaskWrapperInfo.isSupportGesture() && !mRatioChanged) {
            mRatioChanged = true;
        }

        // A change of guess.mode since the last report updates the destination and calls
        // onBoundsChange then onModeChange. preMode catches up afterwards, so each change is
        // reported once. A change between 0 and 2 is not reported, but preMode still catches up.
        if (guess.preMode != guess.mode) {
            Rect targetDragBounds;
            // Between 1 and 0 the observer gets the guess bounds, clipped to the range and
            // position-adjusted, with an empty mini rect.
            if (guess.preMode == 1 && guess.mode == 0) {
                targetDragBounds = new Rect();
                boundsByRange(mDragRangeArea, targetDragBounds, guess, false);
                // fix position
                fixPosition(targetDragBounds);
                mTaskWrapperInfo.updateDestinationAttributes(mTaskWrapperInfo.getBaseLevel(), guess.mode, targetDragBounds, new Rect());
                mGestureObserver.onBoundsChange(guess.mode, mTaskWrapperInfo);
                mGestureObserver.onModeChange(guess.preMode, guess.mode, mTaskWrapperInfo);
            } else if (guess.preMode == 0 && 1 == guess.mode) {
                // Once set, boundsByRange gives a mode-0 window the full screen for the rest of
                // the gesture; initWindowParams clears it again.
                mTaskNormalmized = true;
                targetDragBounds = new Rect();
                boundsByRange(mDragRangeArea, targetDragBounds, guess, false);
                fixPosition(targetDragBounds);
                mTaskWrapperInfo.updateDestinationAttributes(mTaskWrapperInfo.getBaseLevel(), guess.mode, targetDragBounds, new Rect());
                mGestureObserver.onBoundsChange(guess.mode, mTaskWrapperInfo);
                mGestureObserver.onModeChange(guess.preMode, guess.mode, mTaskWrapperInfo);
            } else if ((guess.preMode == 1 && 2 == guess.mode) || (guess.preMode == 2 && 1 == guess.mode)) {
                // Between 1 and 2 the destination is the starting window rather than the guess. It
                // is the base bounds scaled by the base scale when launched in mode 2, else the
                // original bounds, with a mini rect of the mini size at the origin.
                targetDragBounds = new Rect();
                boundsByRange(mDragRangeArea, targetDragBounds, guess, false);
                fixPosition(targetDragBounds);

                Rect currentBounds = new Rect();
                Rect currentMiniSizeRect = new Rect();
                int left, top, right, bottom;
                if (2 == mLaunchWinMode) {
                    left = mTaskWrapperInfo.getBaseBounds().left;
                    top = mTaskWrapperInfo.getBaseBounds().top;
                    // A base 1000 wide at scale 0.5 gives right = left + 500; the cast truncates.
                    right = left + (int) (mTaskWrapperInfo.getBaseBounds().width() * mTaskWrapperInfo.getBaseScale());
                    bottom = top + (int) (mTaskWrapperInfo.getBaseBounds().height() * mTaskWrapperInfo.getBaseScale());
                } else {
                    left = mOriginalBounds.left;
                    top = mOriginalBounds.top;
                    right = mOriginalBounds.right;
                    bottom = mOriginalBounds.bottom;
                }
                currentMiniSizeRect.set(0, 0, (int) mMiniWindowWidth, (int) mMiniWindowHeight);
                currentBounds.set(left, top, right, bottom);
                mTaskWrapperInfo.updateDestinationAttributes(mTaskWrapperInfo.getBaseLevel(), guess.mode, currentBounds, currentMiniSizeRect);
                mGestureObserver.onBoundsChange(guess.mode, mTaskWrapperInfo);
                mGestureObserver.onModeChange(guess.preMode, guess.mode, mTaskWrapperInfo);
            }
            guess.preMode = guess.mode;
        } else if (guess.mode == 1) {
            // While guess stays in mode 1, new bounds are sent only when its width or height
            // differs from the last report, so moves that snap to the same size send nothing.
            if (!equalWindowSize(mLastSizeChangedGuess, guess)) {
                Rect currentBounds = new Rect();
                boundsByRange(mDragRangeArea, currentBounds, guess, false);
                fixPosition(currentBounds);
                final float freeformRawRatio = guess.aspectRatio;
                int left = currentBounds.left,
                        top = currentBounds.top,
                        right = left + (int) (currentBounds.width() + 0.5f),
                        bottom = top + (int) (currentBounds.height() + 0.5f);
                int miniWidth = (int) mMiniWindowWidth;
                int miniHeight = (int) mMiniWindowHeight;
                Rect miniBound = new Rect(0, 0, miniWidth, miniHeight);
                mTaskWrapperInfo.updateDestinationAttributes(mTaskWrapperInfo.getBaseLevel(), guess.mode, new Rect(left, top, right, bottom), miniBound);
                mGestureObserver.onBoundsChange(guess.mode, mTaskWrapperInfo);
                // Recorded after reporting, so the next move compares against what the observer
                // last received.
                mLastSizeChangedGuess.set(guess);
                MiuiInfinityModeController$Slog.d(TAG, "executeWindowTransaction freeformRawRatio:" + freeformRawRatio);
            }
        }

    }

    /**
     * 两个窗口的宽高是否相同
     *
     * @param w1 上次尺寸变化时的窗口信息
     * @param w2 当前推测的窗口信息
     * @return 宽高相同返回 true
     */
    private boolean equalWindowSize(DragWindow w1, DragWindow w2) {
        return w1.equals(w2);
    }

    /**
     * value 是否超出 base 的 ±ratio 范围
     *
     * @param value 比较值
     * @param base 需要被比较的值
     * @param ratio 参照数值
     * @return 超出返回 true
     */
    private boolean exceedsThresholdRadio(float value, float base, float ratio) {
        // Comparisons are strict, so a value exactly at base·(1±ratio) is inside; base 100 and
        // ratio 0.1 make 111 exceed and 105 not.
        if (value > base * (1 + ratio) || value < base * (1 - ratio)) {
            return true;
        }
        return false;
    }

    /**
     * 修正位置
     */
    private void fixPosition(Rect resultBound) {
        // Dynamic adjustment window position on full-screen slide or small window  full screen
        if (guess.mode == 1) {
            Rect areaTemp;
            if (guess.mode == 0) {
                areaTemp = mRangeAreas[0];
            } else {
                areaTemp = mRangeAreas[2];
            }

            // Each axis is capped at the smaller of the level's maximum visual size and the chosen
            // range area.
            float realValidRangeWidth = mMaxWindowVisualSize[0];
            float realValidRangeHeight = mMaxWindowVisualSize[1];
            float rangeAreaWidth = areaTemp.width();
            float rangeAreaHeight = areaTemp.height();

            realValidRangeWidth = realValidRangeWidth > rangeAreaWidth ? rangeAreaWidth : realValidRangeWidth;
            realValidRangeHeight = realValidRangeHeight > rangeAreaHeight ? rangeAreaHeight : realValidRangeHeight;
            // 最大窗口和范围做比较
            float exceedsRateY = (resultBound.height() * 1.0f) / realValidRangeHeight;
            float exceedsRateX = (resultBound.width() * 1.0f) / realValidRangeWidth;
            // A ratio above 1 means the rect is too wide. The excess is cut from the left when
            // pressed on side 0, keeping the right edge, else from the right.
            if (exceedsRateX > 1) {
                if (0 == mDownTouchedMode) {
                    resultBound.left = resultBound.right - (int) (realValidRangeWidth + 0.5f);
                } else {
                    resultBound.right = resultBound.left + (int) (realValidRangeWidth + 0.5f);
                }
            }
            // Height is cut from the bottom so the top stays. The rect is then moved, not resized,
            // to lie inside the area: area left 0 and rect left -30 shift it right by 30.
            if (exceedsRateY > 1) {
                resultBound.bottom = resultBound.top + (int) realValidRangeHeight;
            }

            // 如果超出调整
            resultBound.offsetTo(Math.min(Math.max(resultBound.left, areaTemp.left), areaTemp.right - resultBound.width()),
                    Math.min(Math.max(resultBound.top, areaTemp.top), areaTemp.bottom - resultBound.height()));
        } else if (guess.mode == 0) {
            // In mode 0 the passed rect is replaced by the first range area; other modes leave it
            // as it is.
            resultBound.set(mRangeAreas[0]);
        }
    }

    /**
     * Derives current and guess from the rectangle spanned by mStartupPoint and mMovingPoint.
     * guess snaps that size into the level and area limits, while current is softened with
     * friction past each limit, so the live window resists rather than stops. guess.mode is 1 by
     * default, 2 when the drag shrinks within the mini-height slack and below the mini width, and
     * 0 when the window covers over 85% of the screen or isBackFullScreenHotAreas holds for the
     * finger point.
     */
    public void calculateWindowPosition(Rect area) {
        float startupY = mStartupPoint.y;
        float dragX = mMovingPoint.x;
        float dragY = mMovingPoint.y;
        float translationX = Math.abs(dragX - mStartupPoint.x);
        float translationY = Math.abs(dragY - mStartupPoint.y);
        float realValidHeightMinRangeArea = mMinWindowVisualSize[1];
        float realValidWidthMinRangeArea = mMinWindowVisualSize[0];

        // Slack above the mini height where the mini-size limit starts: a minimum height of 600
        // and a mini height of 164 give 100, a boundary at 264.
        float freeformScreenVerticalDragDistance = (realValidHeightMinRangeArea - mMiniWindowHeight)
                / 4.36f;
        float realValidHeightMaxValidArea = mMaxWindowVisualSize[1];
        float realValidWidthMaxValidArea = mMaxWindowVisualSize[0];
        // This raw ratio lasts only until the ratio-limit step replaces current.aspectRatio.
        float aspectRatio = translationX / translationY;
        float downDistanceToBoundary = mMiniWindowHeight + freeformScreenVerticalDragDistance;
        float miniWindowAspectRatio = mMiniWindowAspectRatio; // mini window aspect ratio
        float minWindowAspectRatio = mMinWindowAspectRatio;

        float rangeWidth = area.width();
        float rangeHeight = area.height();
        // Tallest allowed height: the area height, capped by the area width over the minimum ratio
        // and by the level's maximum. Width 1000, ratio 0.4, height 3000 and maximum 2200 give
        // 2200.
        float maxActualHeight = rangeHeight > rangeWidth / minWindowAspectRatio ? rangeWidth / minWindowAspectRatio : rangeHeight;
        maxActualHeight = realValidHeightMaxValidArea > maxActualHeight ? maxActualHeight : realValidHeightMaxValidArea;
        float maxWidth = Math.min(rangeWidth, realValidWidthMaxValidArea);

        current.dragPoint.set(mStartupPoint.x, startupY);
        current.width = translationX;
        current.height = translationY;
        current.aspectRatio = aspectRatio;
        // guess starts as a copy of current's shape and anchor but keeps its own mode fields.
        guess.set(current);
        // calculate the size of guess
        guess.width = calculateGuessSize(guess.width, maxWidth, realValidWidthMinRangeArea);
        guess.height = calculateGuessSize(guess.height, maxActualHeight, realValidHeightMinRangeArea);
        // calculate the ratio of guess
        guess.aspectRatio = guess.width / guess.height;
        // Mode 1 is the default prediction; the steps below may change it to 2 or 0.
        guess.mode = 1;

        // mini window size limit
        boolean isLimit = false;
        // Inside the slack, current stops shrinking freely. Launched in mode 2, unless current has
        // just moved from 1 to 2, it is clamped at the mini height. Otherwise the shortfall goes
        // through afterFriction and half of it is taken off the boundary, so the height still
        // shrinks, but more slowly.
        if (current.height <= downDistanceToBoundary) {
            if (mLaunchWinMode == 2
                    && !(current.lastMode == 2
                    && current.preMode == 1)) {
                float curVisualHeight = current.height < mMiniWindowHeight ? mMiniWindowHeight : current.height;
                current.height = curVisualHeight;
            } else {
                float changeHeight = Math.abs(current.height - downDistanceToBoundary);
                float friction = MiuiFreeformModeUtils.afterFriction(changeHeight, downDistanceToBoundary);
                current.height = downDistanceToBoundary - (friction / 2);
            }
            isLimit = true;
        }

        // minimum window size limit
        if (current.height <= realValidHeightMinRangeArea) {
            // guess gets the level's minimum height, put on the unit grid.
            guess.height = calculateGuessSize(realValidHeightMinRangeArea, maxActualHeight, realValidHeightMinRangeArea);
        }

        // maximum window size limit
        if (current.height >= maxActualHeight) {
            float changeHeight = Math.abs(maxActualHeight - current.height);
            float friction = MiuiFreeformModeUtils.afterFriction(changeHeight, maxActualHeight);
            current.height = maxActualHeight + (friction / 2);
            guess.height = calculateGuessSize(maxActualHeight, maxActualHeight, realValidHeightMinRangeArea);
        }

        // window ratio limit
        float currentHeight = current.width / current.height;
        // From here currentHeight holds current's width/height ratio and currentWidth the smallest
        // allowed ratio: the level minimum, or the ratio at which the width reaches the minimum
        // visual width. A 400 minimum width and an 800 height give 0.5, which beats a 0.4 level
        // minimum.
        float rangeWidthVisualMin = realValidWidthMinRangeArea / current.height;
        float currentWidth = Math.max(mMinWindowAspectRatio, rangeWidthVisualMin);
        guess.extremeRatio = current.extremeRatio = false;
        // A ratio outside the limits is softened the same way, guess takes the limit exactly, and
        // both records get extremeRatio, which lets union keep the dragged edge outside the range.
        if (currentHeight > mMaxWindowAspectRatio) {
            float friction = afterFriction(Math.abs(mMaxWindowAspectRatio - currentHeight), mMaxWindowAspectRatio);
            currentHeight = mMaxWindowAspectRatio + (friction / 2);
            guess.aspectRatio = mMaxWindowAspectRatio;
            guess.extremeRatio = current.extremeRatio = true;
        } else if (currentHeight < currentWidth) {
            float friction = afterFriction(Math.abs(currentWidth - currentHeight), currentWidth);
            currentHeight = currentWidth - (friction / 2);
            guess.aspectRatio = currentWidth;
            guess.extremeRatio = current.extremeRatio = true;
        }
        current.aspectRatio = currentHeight;

        // switch the current window to a mini window
        boolean isFullScreenBeforeLimit = false;

        // A limited height that is also no wider than the mini width gives current the mini ratio
        // and guess the mini height. guess becomes mode 2 only if mPreGuessWinMode is not 0;
        // otherwise it stays 1 and a line is logged.
        if (isLimit && translationX <= mMiniWindowAspectRatio * mMiniWindowHeight) {
            isFullScreenBeforeLimit = mPreGuessWinMode != 0;
            currentHeight = miniWindowAspectRatio;
            current.aspectRatio = currentHeight;
            current.width = current.height * mMiniWindowAspectRatio;
            guess.height = mMiniWindowHeight;
            if (isFullScreenBeforeLimit) {
                guess.mode = 2;
            } else {
                MiuiInfinityModeController$Slog.i(TAG, "Moving from fullscreen");
            }
        }

        // fix aspect ratio to screen aspect ratio
        float windowScreenRatio = current.width * current.height / (mScreenWidth * mScreenHeight);
        if (windowScreenRatio > 0.85f || isBackFullScreenHotAreas(mMovingPoint.x, mMovingPoint.y)) {
            // For mode 0, guess becomes screen height at the display ratio, anchored at the
            // origin.
            current.aspectRatio = mDisplayAspectRatio;
            guess.aspectRatio = mDisplayAspectRatio;
            guess.dragPoint.set(0, 0);
            guess.height = mScreenHeight;
            guess.mode = 0;
        }
        // calculate the ratio of current
        mMovingAspectRatio = currentHeight = current.aspectRatio;
        current.width = current.height * currentHeight;
        guess.width = calculateGuessSize(guess.height * guess.aspectRatio, maxWidth, realValidWidthMinRangeArea); // calculate guess width

        // copy the mode of guess to current and keep the previous mode
        current.mode = guess.mode;
        if (current.lastMode != current.mode) {
            current.preMode = current.lastMode;
            current.lastMode = current.mode;
        }

        // Starting in mode 0 and still predicted 0, current's height is the screen height minus
        // the damped gap between vertical drag and screen height, kept at the original window
        // ratio.
        if (mLaunchWinMode == 0 && current.mode == 0) {
            float friction = MiuiFreeformModeUtils.afterFriction(Math.abs(translationY - mScreenHeight), mScreenHeight);
            current.height = mScreenHeight - friction;
            current.width = current.height * mFreeformWindowAspectRatio;
        }
        MiuiInfinityModeController$Slog.d(TAG, "updateRatioRecord mRatioRecord:" + this);
    }

    /**
     * Once mRatioChanged is set the drag is never merged; before that the base class decides.
     */
    @Override
    public boolean dragMerged(int mergedDragAction, float moveX, float moveY) {
        return !mRatioChanged && super.dragMerged(mergedDragAction, moveX, moveY);
    }

    /**
     * 初始化一些坐标
     */
    @Override
    public void initWindowParams(int launchWinMode, float xOffset, float yOffset, Rect[] rangeAreas, MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        super.initWindowParams(launchWinMode, xOffset, yOffset, rangeAreas, taskWrapperInfo);
        // The start point is the original right edge when pressed on side 0, else the left edge,
        // at the original top. mMovingPoint starts at the opposite bottom corner, so the first
        // rectangle spans the whole window.
        float dragPointX = mDownTouchedMode == 0 ? mOriginalBounds.right : mOriginalBounds.left;
        float dragPointY = mDownTouchedMode == 0 ? mOriginalBounds.left : mOriginalBounds.right;
        float freeformWindowOriginTop = mOriginalBounds.top;
        float freeformWindowOriginBottom = mOriginalBounds.bottom;

        // A 900 by 1600 window gives 0.5625; the mini window uses the same ratio.
        float freeformWindowAspectRatio = (float) (mOriginalBounds.width() * 1.0 / mOriginalBounds.height());
        mTaskNormalmized = false;
        MiuiInfinityModeSizeLevel currentLevel = mTaskWrapperInfo.getCurrentLevel();
        // Only grid levels carry these limits; any other level returns here, leaving earlier
        // limits and points as they were.
        if (!(currentLevel instanceof MiuiInfinityModeGirdLevel)) {
            MiuiInfinityModeController$Slog.w(TAG, "taskWrapperInfo current level is ratio level, need not init params.");
            return;
        }
        MiuiInfinityModeGirdLevel current = (MiuiInfinityModeGirdLevel) currentLevel;
        mMiniWindowHeight = current.getMiniHeight();
        // A mini height of 300 at ratio 0.5625 gives a mini width of 168.75.
        mMiniWindowWidth = mMiniWindowHeight * freeformWindowAspectRatio;
        mFreeformWindowVisualWidth = mOriginalBounds.width();
        mFreeformWindowVisualHeight = mOriginalBounds.height();
        mMiniWindowAspectRatio = freeformWindowAspectRatio;
        mFreeformWindowAspectRatio = freeformWindowAspectRatio;

        mMinWindowVisualSize[0] = current.getMinWidth();
        mMinWindowVisualSize[1] = current.getMinHeight();
        mMaxWindowVisualSize[0] = current.getMaxWidth();
        mMaxWindowVisualSize[1] = current.getMaxHeight();


        mMinWindowRealSize[0] = current.getMinRealWidth();
        mMinWindowRealSize[1] = current.getMinRealHeight();
        mMaxWindowRealSize[0] = current.getMaxRealWidth();
        mMaxWindowRealSize[1] = current.getMaxRealHeight();
        mMaxWindowAspectRatio = current.getMaxAspectRatio();
        mMinWindowAspectRatio = current.getMinAspectRatio();
        // Display width over height, used when the drag ends up in mode 0.
        mDisplayAspectRatio = 1.0f * mMiuiInfinityModeController.getDisplayWidth() / mMiuiInfinityModeController.getDisplayHeight();
        mStartupPoint.set(dragPointX, freeformWindowOriginTop);
        mMovingPoint.set(dragPointY, freeformWindowOriginBottom);
        // Both records start with all three mode fields at the launch mode, so a change is
        // reported only once guess leaves it.
        this.current.initMode(mLaunchWinMode);
        guess.initMode(mLaunchWinMode);

    }

    /**
     * An invalid guess, never computed or reset, ends with the fullscreen or default animator and
     * no destination update. Otherwise the guess bounds are clipped and position-adjusted as
     * during the move. A mini rect is placed 20 px inside the range on the nearer side. The pair
     * of launch mode and guess.mode then picks the animator and which rects become dest and
     * miniBound.
     */
    @Override
    public void onGestureDragEnd(float moveX, float moveY) {
        String animator = "animator_back_to_fullscreen";
        Rect range;
        if (!guess.isValid()) {
            MiuiInfinityModeController$Slog.d(TAG, "guess is invalid!");
            mGestureObserver.winDragEnd(mTaskWrapperInfo, mTaskWrapperInfo.isFullscreenMode() ? "animator_back_to_fullscreen" : "default");
            return;
        }
        // Mode 0 works within range area 0, the other modes within area 2.
        range = guess.mode == 0 ? mRangeAreas[0] : mRangeAreas[2];

        boundsByRange(mDragRangeArea, mLastMovingBounds, guess, false);
        fixPosition(mLastMovingBounds);

        boolean left = mLastMovingBounds.centerX() <= mScreenWidth * 1.0f / 2;

        int miniLeft, miniTop;
        int left1 = mLastMovingBounds.left,
                top1 = mLastMovingBounds.top,
                right1 = left1 + (int) (mLastMovingBounds.width() + 0.5f),
                bottom1 = top1 + (int) (mLastMovingBounds.height() + 0.5f);
        int miniWidth = (int) mMiniWindowWidth;
        int miniHeight = (int) mMiniWindowHeight;
        // With range 0..1080 and mini width 200, the left side gives 20 and the right side 860.
        miniLeft = left ? range.left + 20 : range.right - miniWidth - 20;
        miniTop = Math.max(top1, range.top + 20); // miniWindow freeMoving from top, could not be hidden upside
        int right2 = miniLeft + miniWidth,
                bottom2 = miniTop + miniHeight;

        Rect dest = new Rect(),
                miniBound = new Rect();
        if (mLaunchWinMode == 1 && guess.mode == 0) {
            animator = "animator_freeform_to_fullscreen";
            dest.set(left1, top1, right1, bottom1);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 2 && guess.mode == 0) {
            animator = "animator_mini_to_fullscreen";
            dest.set(left1, top1, right1, bottom1);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 0 && guess.mode == 1) {
            // From mode 0 to 1 the mini rect sits flush against the range edge, without the 20 px
            // inset.
            if (mDownTouchedMode == 0) {
                animator = "animator_fullscreen_to_freeform_left";
            } else {
                animator = "animator_fullscreen_to_freeform_right";
            }
            dest.set(left1, top1, right1, bottom1);
            miniLeft = mLastMovingBounds.centerX() <= mScreenWidth * 1.0f / 2
                    ? range.left : range.right - miniWidth;
            right2 = miniLeft + miniWidth;
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 1 && guess.mode == 2) {
            if (mDownTouchedMode == 0) {
                animator = "animator_freeform_to_mini_left";
            } else {
                animator = "animator_freeform_to_mini_right";
            }

            // From 1 to 2 the destination stays the original bounds. When miniFreeformAvoidIfNeed
            // returns true, the mini rect is rebuilt at the mini size from staticArea's top-left.
            Rect staticArea = new Rect(miniLeft, miniTop, right2, bottom2);
            //check if there's any exist freeform out of mini bounds range
            boolean positonNeedAdjust = miniFreeformAvoidIfNeed(mTaskWrapperInfo.getTaskId(), staticArea);
            if (positonNeedAdjust) {
                miniLeft = staticArea.left;
                miniTop = staticArea.top;
                right2 = miniLeft + miniWidth;
                bottom2 = miniTop + miniHeight;
            }
            dest.set(mOriginalBounds.left, mOriginalBounds.top, mOriginalBounds.right, mOriginalBounds.bottom);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 2 && guess.mode == 2) {
            // Staying in mode 2 returns to the base bounds scaled by the base scale, rounded to
            // nearest.
            int left2 = mTaskWrapperInfo.getBaseBounds().left;
            int top2 = mTaskWrapperInfo.getBaseBounds().top;
            int right3 = left2 + (int) (mTaskWrapperInfo.getBaseBounds().width() * mTaskWrapperInfo.getBaseScale() + 0.5f);
            int bottom3 = top2 + (int) (mTaskWrapperInfo.getBaseBounds().height() * mTaskWrapperInfo.getBaseScale() + 0.5f);
            dest.set(left2, top2, right3, bottom3);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
            animator = "animator_back_to_mini";
        } else if (mLaunchWinMode == 2 && guess.mode == 1) {
            if (mDownTouchedMode == 0) {
                animator = "animator_mini_to_freeform_left";
            } else {
                animator = "animator_mini_to_freeform_right";
            }
            dest.set(left1, top1, right1, bottom1);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 0 && guess.mode == 0) {
            animator = "animator_back_to_fullscreen";
            dest.set(left1, top1, right1, bottom1);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 0 && guess.mode == 2) {
            if (mDownTouchedMode == 0) {
                animator = "animator_fullscreen_to_mini_left";
            } else {
                animator = "animator_fullscreen_to_mini_right";
            }
            // From 0 to 2 the destination keeps the original visual size, scaled down so its
            // longer side fits the short screen side minus the nav bar, a 75 px margin and the
            // range top. A longer side of 1600 with 1200 available gives scale 0.75, aligned to
            // the range's left or right edge at top1.
            float ratio = Math.max(mFreeformWindowVisualHeight, mFreeformWindowVisualWidth);
            float validHeight = Math.min(mScreenHeight, mScreenWidth) - mMiuiInfinityModeController.getNavBarHeight() - 75 - range.top;
            float scale = ratio > validHeight ? validHeight / ratio : 1f;
            miniLeft = left ? range.left + 20 : range.right - miniWidth - 20;
            int left2 = left ? range.left : (int) (range.right - mFreeformWindowVisualWidth * scale + 0.5f);
            int right3 = left2 + (int) (mFreeformWindowVisualWidth * scale + 0.5f);
            int bottom3 = top1 + (int) (mFreeformWindowVisualHeight * scale + 0.5f);
            right2 = miniLeft + miniWidth;
            bottom2 = miniTop + miniHeight;
            dest.set(left2, top1, right3, bottom3);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else if (mLaunchWinMode == 1 && guess.mode == 1) {
            if (mDownTouchedMode == 0) {
                animator = "animator_resize_left";
            } else {
                animator = "animator_resize_right";
            }
            dest.set(left1, top1, right1, bottom1);
            // Resizing within mode 1 also puts the mini rect flush against the range edge.
            miniLeft = left ? range.left : range.right - miniWidth;
            right2 = miniLeft + miniWidth;
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        } else {
            animator = "default";
            dest.set(left1, top1, right1, bottom1);
            miniBound.set(miniLeft, miniTop, right2, bottom2);
        }
        //universal
        mTaskWrapperInfo.updateDestinationAttributes(mTaskWrapperInfo.getBaseLevel(), guess.mode, dest, miniBound);
        mTaskWrapperInfo.setDestinationWindowMode(guess.mode);
        mGestureObserver.winDragEnd(mTaskWrapperInfo, animator);
        MiuiInfinityModeController$Slog.d(TAG, "onGestureDragEnd mLastMovingBounds:" + mLastMovingBounds);
    }

    @Override
    public void onGestureDragMove(float moveX, float moveY) {
        // calculateWindowPosition runs first, since clipping, reporting and the range check all
        // read the records it writes. mLastMovingBounds then carries the clipped current shape to
        // winResizeToRatio and detectOutOfRange.
        mMovingPoint.set(moveX + mOffsetX, moveY + mOffsetY);
        calculateWindowPosition(mDragRangeArea);
        boundsByRange(mDragRangeArea, mLastMovingBounds, current, true);
        mGestureObserver.winResizeToRatio(mLastMovingBounds);
        detectModeAndBoundsChange();
        detectOutOfRange(mLastMovingBounds);
        MiuiInfinityModeController$Slog.d(TAG, "onGestureDragMove:" + mLastMovingBounds + ",current \uff1a" + current);

    }

    @Override
    public void reset() {
        current.reset();
        guess.reset();
        mStartupPoint.set(0, 0);
        mMovingPoint.set(0, 0);
        mMiniWindowWidth = 0;
        mMiniWindowHeight = 0;
        mRatioChanged = false;
        mTaskWrapperInfo = null;
    }

    public void setOriginalBounds(Rect rect) {
        mOriginalBounds.set(rect);
    }

    public String toString() {
        // Used by the per-move debug log in calculateWindowPosition.
        return "RatioRecord current:" + current.toString() + " \n  guess:" + guess;
    }

    /**
     * @param targetBound 拖动窗口
     * @param rangeBound 拖动范围
     * @param hasExtremeRatio 是否为极端比例
     * @return 范围比较之后的 窗口
     */
    public Rect union(Rect targetBound, Rect rangeBound, boolean hasExtremeRatio) {
        // Left and right are clamped into the range unless the window has an extreme ratio and the
        // edge is on the dragged side: side 0 for left, side 1 for right. The top is pushed down
        // to the range top, and the bottom is always the window's. Range 0..1080 and window left
        // -50, pressed on side 0 with an extreme ratio, keep -50, otherwise 0.
        int left = rangeBound.left > targetBound.left ? (mDownTouchedMode == 0 && hasExtremeRatio ? targetBound.left : rangeBound.left) : targetBound.left;
        int right = rangeBound.right < targetBound.right ? (mDownTouchedMode == 1 && hasExtremeRatio ? targetBound.right : rangeBound.right) : targetBound.right;
        return new Rect(left, rangeBound.top > targetBound.top ? rangeBound.top : targetBound.top, right, targetBound.bottom);
    }
}
