/*
 * Turns a window resize drag into a live window rectangle and a predicted end state of fullscreen,
 * freeform or mini window. Each drag position becomes a pair of range fractions.
 * calculateWindowPosition fills two ratio records: current, the damped shape drawn under the
 * finger, and guess, the snapped target. boundByRatio maps a record back to pixels inside a range
 * rectangle. initWindowParams must run first to derive the per-gesture fractions and limits;
 * onGestureDragMove then runs on each move, reports mode, ratio and bounds changes to the gesture
 * observer, and onGestureDragEnd picks a transition name with start and end bounds, while reset
 * clears the per-gesture state between drags.
 */
package com.android.wm.shell.miuifreeform.infinitymode.positiner;

import android.graphics.Rect;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskBoundsPositioner;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeLevelPolicyCompat;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioPolicy;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

public class MiuiInfinityModeRatioPositioner extends MiuiInfinityModeTaskBoundsPositioner{
    private static final String TAG = "MiuiInfinityModeRatioPositioner";
    /**
     * Pixel size of the freeform window for the gesture's ratio; used to build the start rect when
     * a fullscreen-launched drag turns into a mini or freeform prediction.
     */
    private float      mFreeformWindowHeight;
    private float      mFreeformWindowWidth;
    private float      mMiniWindowHight;
    private float      mMiniWindowWidth;
    /**
     * Mini window pixel aspect divided by the reference range aspect, so it uses the same
     * width-fraction over height-fraction units as the records' aspect ratios.
     */
    private float      mMiniRawRatio;
    /**
     * Aspect ratio the gesture started from; the 15% change threshold and the mini transitions
     * compare against it.
     */
    private float      mTouchedRatio;
    /**
     * Fractions of the fixed corner, opposite the dragged one, measured as in getRatioPairByRange;
     * it stays constant during a drag.
     */
    private float[]    mStartRatioPair = new float[2];
    /**
     * Fractions of the dragged corner, refreshed on every move; its difference to the start pair
     * is the raw window size.
     */
    private float[]    mMovingRatioPair= new float[2];
    /**
     * Only index 1, the height fraction, is read when clamping: the minimum height for the
     * gesture's ratio over the reference range height.
     */
    private float[]    mMinRatio       = new float[2];
    private float[]    mMaxRatio       = new float[2];
    /**
     * Mini window height as a fraction of the reference range height.
     */
    private float      mMiniHRatio;
    /**
     * mPreWinMode and mLastWinMode hold the two most recent distinct values of current.mode, so
     * boundByRatio can detect a change from 1 to 0.
     */
    private int        mPreWinMode     = -1;
    private int        mLastWinMode    = -1;
    /**
     * Guess mode last reported to the observer; it starts at the launch mode, so the first change
     * is measured from where the window began.
     */
    private           int mPreGuessWinMode   = -1;
    /**
     * current is the shape drawn during the drag, including damped overshoot; guess is the
     * clamped, snapped shape the window would settle to if released now.
     */
    private MiuiInfinityWindowRatio current = new MiuiInfinityWindowRatio();
    private MiuiInfinityWindowRatio guess   = new MiuiInfinityWindowRatio();
    private MiuiInfinityModeRatioPolicy  mMiuiInfinityModeRatioPolicy;
    /**
     * Guess aspect last reported; reports are skipped while the new aspect stays within 0.01 of
     * it.
     */
    private  float mPreGuessRawRatio;
    /**
     * Raw drag aspect clamped to the policy's min and max raw ratio; detectModeAndRadio reads it
     * for the threshold test.
     */
    private float mTmpRawRatio;
    private float mScreenAspectRatio;
    public MiuiInfinityModeRatioPositioner(MiuiInfinityModeController controller,MiuiInfinityModeLevelPolicyCompat policyCompat){
        super(controller);
        mMiuiInfinityModeRatioPolicy = (MiuiInfinityModeRatioPolicy) policyCompat.asRatioPolicy();
    }

    /**
     * Maps a ratio record to pixel bounds in canMovingRange. In touch mode 1 the window is
     * anchored on the left: with a 1000 px wide range, xRatio 0.1 and widRatio 0.5 give left 100
     * and right 600. In the other mode x counts from the right edge, giving right 900 and left
     * 400. Height always grows downward from top plus yRatio, and a null argument leaves bounds
     * untouched.
     */
    private void boundByRatio(Rect canMovingRange, Rect bounds, MiuiInfinityWindowRatio record, boolean forceUpdate){
        if(record == null || canMovingRange == null || bounds == null){
            return;
        }
        // When current mode has just gone from 1 to 0, the whole screen is used instead of scaling
        // the record.
        if(mPreWinMode == 1 && record.mode == 0){
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = mScreenWidth;
            bounds.bottom = mScreenHeight;
            return;
        }
        if(mDownTouchedMode == 1){
            bounds.left   = canMovingRange.left + (int)(canMovingRange.width() * record.xRatio + 0.5F);
            bounds.top    = canMovingRange.top  + (int)(canMovingRange.height()* record.yRatio + 0.5F);
            bounds.right  = (int)(canMovingRange.width() * record.widRatio + bounds.left + 0.5F);
            bounds.bottom = (int)(canMovingRange.height() * record.heiRatio + bounds.top + 0.5F);
        }else{
            bounds.right  = canMovingRange.right - (int)(canMovingRange.width() * record.xRatio + 0.5F);
            bounds.top    = canMovingRange.top  + (int)(canMovingRange.height()* record.yRatio + 0.5F);
            bounds.left   = bounds.right  - (int)(canMovingRange.width() * record.widRatio + 0.5F);
            bounds.bottom = (int)(canMovingRange.height() * record.heiRatio + bounds.top + 0.5F);
        }
        // Without mSupportCvw the rect is shifted by half of the unused screen width and height,
        // rightward in mode 1 and leftward otherwise; a 600 px wide rect on a 1080 px screen moves
        // 240 px sideways.
        if(!mSupportCvw){
            int xOffset =  (int) ((mScreenWidth - bounds.width()) / 2F + 0.5F);
            int yOffset =  (int) ((mScreenHeight - bounds.height()) / 2F + 0.5F);
            if(mDownTouchedMode == 1){
                bounds.offset(xOffset,yOffset);
            }else{
                bounds.offset(-xOffset,yOffset);
            }
        }
    }

    /**
     * Fills current and guess from the start and moving fraction pairs. A non-zero preGuessRatio
     * that equals the newly snapped aspect is used as the live aspect, so the shape holds steady
     * on a snap level. touchX and touchY feed the fullscreen hot-area checks. Aspect ratios here
     * are width fraction over height fraction of the drag range, not pixel ratios.
     */
    private void calculateWindowPosition(float preGuessRatio,boolean supportCvw, boolean forceUpdate,
                                         float touchX, float touchY) {
        float startX = mStartRatioPair[0];
        float startY = mStartRatioPair[1];
        float movingX= mMovingRatioPair[0];
        float movingY= mMovingRatioPair[1];
        float diffX  = movingX - startX;
        float diffY  = movingY - startY;
        // With forceUpdate the records keep the unclamped position and size, and nothing else
        // runs.
        current.xRatio = startX;
        current.yRatio = startY;
        //修改size  --  current
        current.widRatio = diffX;
        current.heiRatio = diffY;
        if(forceUpdate){
            return;
        }
        float dampingValue;
        // Without mSupportCvw only a uniform scale is tracked. The dragged corner's pixel distance
        // from the bottom-right corner is divided by the half screen diagonal, damped, and
        // subtracted from 1; guess is fullscreen at (1, 1).
        if(!supportCvw){
            current.aspectRatio = 1;
            dampingValue =(float) Math.sqrt(Math.pow((1 - movingX) * mScreenWidth, 2)
                    + Math.pow((1 - movingY) * mScreenHeight, 2))
                    / (float) Math.sqrt(Math.pow(mScreenWidth / 2F, 2)
                    + Math.pow(mScreenHeight / 2F, 2));
            dampingValue = 1 -  afterFriction(dampingValue,0.3F);
            current.heiRatio = current.widRatio = dampingValue;
            current.mode = 0;
            guess.mode   = 0;
            guess.xRatio = 1;
            guess.yRatio = 1;
            MiuiInfinityModeController$Slog.d(TAG,"updateRatioRecord dampingValue:"+dampingValue);
            // An exact value of 0.9f restores full size at the start position and asks the
            // observer to animate back to fullscreen.
            if(dampingValue ==  0.9f){
                current.heiRatio = 1;
                current.widRatio = 1;
                current.xRatio   = startX;
                current.yRatio  = startY;
                mGestureObserver.backToFullscreen(mTaskWrapperInfo,"animator_back_to_fullscreen");
            }
            return;
        }
        float maxRawRatio = getMaxRawRatio();
        float minRawRatio = getMinRawRatio();
        float minRatioH   = mMinRatio[1];
        float maxRatioH   = mMaxRatio[1];
        // Guess size is clamped: height between the min and max height fractions, and width
        // between 1 and the narrowest allowed width, which is min height times min raw ratio. For
        // example, min height 0.4 and min raw ratio 0.5 give a width floor of 0.2.
        float heiRatio    = Math.max(Math.min(diffY,maxRatioH),minRatioH);
        float widRatio    = Math.max(Math.min(diffX,1F),minRatioH * minRawRatio);
        diffX             = widRatio;
        diffY             = heiRatio;
        float   rawRatio    = widRatio / heiRatio;
        float   guessRatio  = getGuessRatio(rawRatio);
        mTmpRawRatio = rawRatio;
        if(rawRatio > maxRawRatio){
            mTmpRawRatio = maxRawRatio;
        } else if (rawRatio < minRawRatio) {
            mTmpRawRatio = minRawRatio;
        }

        guess.xRatio       = startX;
        guess.yRatio       = startY;
        guess.widRatio     = diffX;
        guess.heiRatio     = diffY;
        guess.aspectRatio  = guessRatio;
        float freeformRawRatio = rawRatio;
        // Holds to the previously reported aspect when the new snap lands on the same value, so
        // small jitter does not shift the live shape.
        if(preGuessRatio != 0 && preGuessRatio == guessRatio){
            freeformRawRatio =  preGuessRatio;
        }
        guess.mode         = 1;
        float miniH        = mMiniHRatio;
        // Threshold just above the mini height, 1/4.36 of the way from mini height to the minimum
        // freeform height; mini 0.2 and minimum 0.418 give 0.25.
        float freeformH    = miniH + (minRatioH - miniH) / 4.36f;
        float miniRawRatio = mMiniRawRatio;
        // whether the dragged height started out below the mini window threshold
        boolean belowFreeformH = current.heiRatio <= freeformH;
        // When launched as a mini window, and the mode history is not 1 followed by 2, the height
        // is only floored at mini height. Otherwise a height below the threshold is pulled back
        // toward it by half the friction value, so the window resists shrinking.
        if(belowFreeformH) {
            if(mLaunchWinMode == 2 &&
                    (mLastWinMode != 2 || mPreWinMode != 1)){
                current.heiRatio = current.heiRatio < miniH ? miniH : current.heiRatio;
            }else {
                current.heiRatio =  freeformH - afterFriction(freeformH - current.heiRatio, freeformH) / 2F;
            }
        }
        // guess height is floored at the minimum, while current keeps its smaller value.
        if(current.heiRatio <= minRatioH){
            guess.heiRatio   = minRatioH;
        }
        // Beyond the max height, current overshoots by half the damped excess while guess stays at
        // the max.
        if(current.heiRatio >= maxRatioH){
            dampingValue = afterFriction(Math.abs(maxRatioH - current.heiRatio),maxRatioH);
            current.heiRatio = maxRatioH + dampingValue / 2F;
            guess.heiRatio   = maxRatioH;
        }
        // An aspect outside the policy range is damped the same way on current, while guess snaps
        // to the level of the nearest boundary ratio.
        if(freeformRawRatio > maxRawRatio){
            float diffRawRatio = Math.abs(maxRawRatio - freeformRawRatio);
            float dampRawRatio = afterFriction(diffRawRatio,maxRawRatio);
            freeformRawRatio   = maxRawRatio + dampRawRatio / 2F;
            guess.aspectRatio  = getGuessRatio(maxRawRatio);
        }else if (freeformRawRatio < minRawRatio){
            float diffRawRatio = Math.abs(minRawRatio - freeformRawRatio);
            float dampRawRatio = afterFriction(diffRawRatio,minRawRatio);
            guess.aspectRatio = getGuessRatio(minRawRatio);
            freeformRawRatio   = minRawRatio - dampRawRatio / 2;
        }
        current.aspectRatio= freeformRawRatio;
        // A short, narrow shape switches both records to the mini aspect, with guess at mini
        // height. It becomes a mini prediction (mode 2), except when the previous guess was
        // fullscreen, where the mode stays 1.
        if(belowFreeformH
                && current.widRatio <= miniRawRatio * freeformH){
            current.aspectRatio  = miniRawRatio;
            guess.aspectRatio    = miniRawRatio;
            current.widRatio     = current.heiRatio * current.aspectRatio;
            guess.heiRatio       = miniH;
            if(mPreGuessWinMode != 0){
                guess.mode = 2;
            }else{
                MiuiInfinityModeController$Slog.i(TAG, "Moving from fullscreen");
            }
        }
        // Covering at least 85% of the fullscreen range, or touching a back-to-fullscreen hot
        // area, predicts fullscreen with aspect 1 and full height.
        if(guessEnterFullScreen(touchX,touchY,guess)
                || isBackFullScreenHotAreas(touchX,touchY)){
            current.aspectRatio = 1F;
            guess.heiRatio      = 1;
            guess.mode          = 0;
        }
        // Widths are derived again from height times aspect, so both records keep the chosen
        // aspect after all height changes.
        current.widRatio = current.heiRatio * current.aspectRatio;
        guess.widRatio = guess.heiRatio * guess.aspectRatio;
        // While a fullscreen-launched gesture still predicts fullscreen, current is held near full
        // size: the shortfall from 1 is damped and quartered, which gives rubber-band resistance.
        if(mLaunchWinMode == 0
                && guess.mode == 0){
            if(current.heiRatio <= 1){
                current.heiRatio = 1 - afterFriction(1 - current.heiRatio,1F)/ 4F;
            }
            if(current.widRatio <= 1){
                current.widRatio = 1 - afterFriction(1 - current.widRatio,1F)/ 4F;
            }
        }
        // Both records share the predicted mode. guess position is then clamped so the snapped
        // window stays inside 0..1; xRatio 0.7 with width 0.5 becomes 0.5.
        current.mode = guess.mode;
        //x y 边界不能大于1.边界1 - width
        guess.xRatio = Math.min(guess.xRatio,1 - guess.widRatio);
        guess.yRatio = Math.min(guess.yRatio,1 - guess.heiRatio);
        //左上角保护一下
        guess.xRatio = Math.max(guess.xRatio,0);
        guess.yRatio = Math.max(guess.yRatio,0);
        MiuiInfinityModeController$Slog.d(TAG,"updateRatioRecord mRatioRecord:"+ this);
    }

    /**
     * Called after each move with current.mode. Records the mode history and reports the first
     * qualifying aspect change of a gesture. When the guess mode or aspect changes, it computes
     * snapped destination bounds and a size level for the task and notifies the observer.
     */
    private void detectModeAndRadio(int mode){
        if(mLastWinMode != mode){
            mPreWinMode = mLastWinMode;
            mLastWinMode = mode;
        }
        // A fullscreen-launched gesture reports on the first call. Launch mode 1, or a current
        // freeform prediction, reports only once the clamped aspect leaves a 15% band around the
        // touched ratio, or the guess aspect differs from it. mRatioChanged limits this to once
        // per gesture; it also turns off dragMerged and the aspect holding in onGestureDragMove.
        boolean freeformToFullscreen = mLaunchWinMode == 0;
        boolean freeformToMini       = mLaunchWinMode == 1;
        boolean freeformToFreeform   = current.mode   == 1;
        boolean overRadioThreshold = exceedsThresholdRadio(mTmpRawRatio,
                                        mTouchedRatio,0.15F);
        if(freeformToFullscreen || (freeformToMini || freeformToFreeform) && overRadioThreshold){
            if(mTaskWrapperInfo.isSupportGesture() && !mRatioChanged){
                mRatioChanged = true;
                mGestureObserver.onWindowRadioChanged(mTaskWrapperInfo);
            }
        }
        // Each mode change is handled once; mPreGuessWinMode is updated even for pairs with no
        // branch, such as 0 to 2, which notify nothing.
        if(mPreGuessWinMode != guess.mode){
            if(mPreGuessWinMode == 1
                    && guess.mode == 0){
                // Between fullscreen and freeform, the destination is the snapped guess bounds
                // with the fixed fullscreen size level and an empty second rect.
                Rect bounds = new Rect();
                boundByRatio(mDragRangeArea,bounds,guess,false);
                fixPosition(bounds);
                MiuiInfinityModeRatioLevel sizeLevel = mMiuiInfinityModeRatioPolicy.getFixedFullscreenSizeLevel(mTaskWrapperInfo.getTaskInfo());
                mTaskWrapperInfo.updateDestinationAttributes(sizeLevel,guess.mode,bounds,new Rect());
                mGestureObserver.onBoundsChange(guess.mode,mTaskWrapperInfo);
                mGestureObserver.onModeChange(mPreGuessWinMode,guess.mode,mTaskWrapperInfo);
            }else if(mPreGuessWinMode == 0
                    && guess.mode == 1){
                Rect bounds = new Rect();
                boundByRatio(mDragRangeArea,bounds,guess,false);
                fixPosition(bounds);
                MiuiInfinityModeRatioLevel sizeLevel = mMiuiInfinityModeRatioPolicy.getFixedFullscreenSizeLevel(mTaskWrapperInfo.getTaskInfo());
                mTaskWrapperInfo.updateDestinationAttributes(sizeLevel,guess.mode,bounds,new Rect());
                mGestureObserver.onBoundsChange(guess.mode,mTaskWrapperInfo);
                mGestureObserver.onModeChange(mPreGuessWinMode,guess.mode,mTaskWrapperInfo);
            }else if(mPreGuessWinMode == 1
                    && guess.mode == 2
                    || mPreGuessWinMode == 2
                    && guess.mode == 1){
                // Between freeform and mini, the base rect depends on where the gesture started. A
                // mini launch uses the task's base bounds scaled by its base scale; a fullscreen
                // launch uses a freeform-size rect at the nearer range edge; any other launch uses
                // the original bounds. The snapped guess bounds become the second rect.
                Rect bounds = new Rect();
                boundByRatio(mDragRangeArea,bounds,guess,false);
                fixPosition(bounds);
                Rect baseBounds = new Rect();
                float miniRawRatio ;
                int left,top,right,bottom;
                if(2 == mLaunchWinMode){
                    miniRawRatio = mTouchedRatio;
                    left = mTaskWrapperInfo.getBaseBounds().left;
                    top  = mTaskWrapperInfo.getBaseBounds().top;
                    right = left + (int)(mTaskWrapperInfo.getBaseBounds().width() * mTaskWrapperInfo.getBaseScale());
                    bottom= top  + (int)(mTaskWrapperInfo.getBaseBounds().height()* mTaskWrapperInfo.getBaseScale());
                } else if(mLaunchWinMode == 0){
                    miniRawRatio = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getRawRatio();
                    Rect freeRange = guess.mode == 0
                            ? mRangeAreas[0]
                            : mRangeAreas[2];

                    boolean inLeft = bounds.centerX() <= (mScreenWidth * 1F / 2F);
                    float freeformHeightMax = Math.max(mFreeformWindowHeight,mFreeformWindowWidth);
                    float screenHeightMin = Math.min(mScreenHeight,mScreenWidth);
                    float scaleRatio = 1F;
                    // Height left for the freeform window: the shorter screen side minus the nav
                    // bar, a 75 px margin and the range top. For example, 1080 - 50 - 75 - 100 =
                    // 855, so a 1000 px window is scaled by 0.855.
                    float avlHeight = screenHeightMin
                                        - mMiuiInfinityModeController.getNavBarHeight()
                                        - 75
                                        - freeRange.top;
                    if(freeformHeightMax > avlHeight){
                        scaleRatio = avlHeight / freeformHeightMax;
                    }
                    if(inLeft) {
                        left = freeRange.left;
                    }else {
                        left = (int) (freeRange.right - mFreeformWindowWidth * scaleRatio + 0.5F);
                    }
                    top   = bounds.top;
                    right = left + (int) (mFreeformWindowWidth * scaleRatio + 0.5F);
                    bottom= top + (int) (mFreeformWindowHeight * scaleRatio + 0.5F);
                }else{
                    miniRawRatio = mTouchedRatio;
                    left = mOriginalBounds.left;
                    top  = mOriginalBounds.top;
                    right = mOriginalBounds.right;
                    bottom= mOriginalBounds.bottom;
                }
                baseBounds.set(left,top,right,bottom);
                MiuiInfinityModeRatioLevel sizeLevel = mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(mTaskWrapperInfo,miniRawRatio);
                mTaskWrapperInfo.updateDestinationAttributes(sizeLevel,guess.mode,baseBounds,bounds);
                mGestureObserver.onBoundsChange(guess.mode,mTaskWrapperInfo);
                mGestureObserver.onModeChange(mPreGuessWinMode,guess.mode,mTaskWrapperInfo);
            }

            mPreGuessWinMode = guess.mode;
        }else {
            // With the mode unchanged, a mini prediction during a mini-launched drag only tracks
            // the aspect, without notifying.
            if(guess.mode == 2 && mLaunchWinMode == 2){
                if(!equalRawRatio(mPreGuessRawRatio,guess.aspectRatio)){
                    mPreGuessRawRatio = guess.aspectRatio;
                }
                return;
            }
            // For freeform or mini predictions, an aspect move of 0.01 or more snaps the bounds
            // again and reports them; the base and destination rects are the same snapped rect.
            if((guess.mode == 1 || guess.mode == 2) && !equalRawRatio(mPreGuessRawRatio,guess.aspectRatio)){
                Rect bounds = new Rect();
                boundByRatio(mDragRangeArea,bounds,guess,false);
                fixPosition(bounds);
                Rect baseBounds = new Rect();
                float freeformRawRatio = guess.aspectRatio;
                int left,top,right,bottom;
                baseBounds.left   = left = bounds.left;
                baseBounds.top    = top = bounds.top;
                baseBounds.right  = right = left + (int)(bounds.width() + 0.5F);
                baseBounds.bottom = bottom = top + (int)(bounds.height() + 0.5F);
                MiuiInfinityModeRatioLevel sizeLevel = mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(mTaskWrapperInfo,freeformRawRatio);
                mTaskWrapperInfo.updateDestinationAttributes(sizeLevel,guess.mode,baseBounds,baseBounds);
                mGestureObserver.onBoundsChange(guess.mode,mTaskWrapperInfo);
                mPreGuessRawRatio = guess.aspectRatio;
                MiuiInfinityModeController$Slog.d(TAG,"executeWindowTransaction freeformRawRatio:"+freeformRawRatio);
            }
        }
    }

    /**
     * True when the two aspects differ by less than 0.01: 0.561 and 0.568 count as equal, while
     * 0.56 and 0.571 do not.
     */
    private boolean equalRawRatio(float preRaitoVal,float raitoVal){
        return Math.abs(raitoVal - preRaitoVal) < 0.01;
    }

    /**
     * True whenever the touched ratio differs from the guess aspect. Otherwise it is true only if
     * rawRatio leaves the band touchedRatio times 1±rangeVal, which is 0.425 to 0.575 for 0.5 and
     * 0.15.
     */
    private boolean exceedsThresholdRadio(float rawRatio,float touchedRatio,float rangeVal){
        if(!equalRawRatio(touchedRatio,guess.aspectRatio)){
            return true;
        }else{
            return rawRatio > touchedRatio * (1 + rangeVal)
                    || rawRatio < touchedRatio * (1 - rangeVal);
        }
    }

    /**
     * Snaps pixel bounds to the guess mode. For freeform or mini, the policy's max size for the
     * guess aspect is shrunk, keeping its aspect, to fit range area 2; 1200x800 in a 1000 px wide
     * area becomes 1000 by about 667. Oversized bounds are trimmed on the moving side and at the
     * bottom, then shifted inside the area. Fullscreen takes range area 0, and other modes leave
     * bounds unchanged.
     */
    private void fixPosition(Rect bounds){
        if(guess.mode == 1 || guess.mode == 2){
            Rect freeRangeArea = mRangeAreas[2];
            float maxWidth  = mMiuiInfinityModeRatioPolicy.getMaxWidthByRatio(guess.aspectRatio);
            float maxHeight = mMiuiInfinityModeRatioPolicy.getMaxHeightByRatio(guess.aspectRatio);
            float freeformRawRatio = maxWidth / maxHeight;
            float screenWidth  = freeRangeArea.width();
            float screenHeight = freeRangeArea.height();
            if(maxWidth > screenWidth){
                maxWidth  = screenWidth;
                maxHeight = maxWidth / freeformRawRatio;
            }else if (maxHeight > screenHeight){
                maxHeight = screenHeight;
                maxWidth  = maxHeight * freeformRawRatio;
            }
            float heightRatio  = bounds.height() * 1F / maxHeight;
            float widthRatio   = bounds.width() * 1F / maxWidth;
            // In touch mode 0 the right edge is anchored, so width is trimmed by moving the left
            // edge; in mode 1 the right edge moves.
            if(widthRatio > 1){
                if(mDownTouchedMode == 0){
                    bounds.left  = bounds.right - (int)(maxWidth + 0.5F);
                } else{
                    bounds.right = bounds.left + (int)(maxWidth + 0.5F);
                }
            }
            if(heightRatio > 1){
                bounds.bottom = bounds.top + (int)(maxHeight);
            }
            // Position is clamped after trimming, so the trimmed size is the one that must fit
            // inside the area.
            int boundsLeft = bounds.left;
            int boundsTop  = bounds.top;
            boundsLeft     = Math.min(Math.max(boundsLeft,freeRangeArea.left),
                    freeRangeArea.right - bounds.width());
            boundsTop      = Math.min(Math.max(boundsTop,freeRangeArea.top),
                    freeRangeArea.bottom - bounds.height());
            bounds.offsetTo(boundsLeft,boundsTop);
        }else if (guess.mode == 0){
            bounds.set(mRangeAreas[0]);
        }
    }

    private float getGuessRatio(float raito){
        return mMiuiInfinityModeRatioPolicy.calculateGuessRawRatio(mTaskWrapperInfo,raito);
    }

    private float getMaxRawRatio(){
        return mMiuiInfinityModeRatioPolicy.getMaxRawRatio();
    }

    private float getMinRawRatio(){
        return mMiuiInfinityModeRatioPolicy.getMinRawRatio();
    }

    /**
     * Linear interpolation and its inverse: valFromPer(0.25, 0, 1000) is 250 and perFromVal(250,
     * 0, 1000) is 0.25. Swapping the ends, perFromVal(250, 1000, 0) gives 0.75. Equal ends make
     * perFromVal divide by zero.
     */
    private float valFromPer(float per,float startVal,float endval){
        return startVal + (endval - startVal) * per;
    }

    private float perFromVal(float val,float startVal,float endval){
        return (val - startVal) / (endval - startVal);
    }

    /**
     * Measures the dragged point, shifted by the touch offsets, against fullscreen range area 0.
     * It predicts fullscreen when width fraction times height fraction from the start corner is at
     * least 0.85; starting at (0, 0), the point (0.95, 0.92) gives 0.874 and counts.
     */
    private boolean guessEnterFullScreen(float touchX, float touchY, MiuiInfinityWindowRatio ratioRecord) {
        float[] pairs = getRatioPairByRange(mRangeAreas[0],
                                touchX + mOffsetX,touchY + mOffsetY);
        float startX = mStartRatioPair[0];
        float startY = mStartRatioPair[1];
        float movingX= pairs[0];
        float movingY= pairs[1];
        float diffX  = movingX - startX;
        float diffY  = movingY - startY;
        return diffX  * diffY >= 0.85F;
    }

    /**
     * Maps a point to fractions of range, measured from the edges the window is anchored to (as
     * boundByRatio reads them): in touch mode 1 x counts from the left edge, otherwise from the
     * right; y always counts from the top. Negative values are floored at 0, but values above 1
     * are kept. For example, range 0..1000, x 250 and mode 1 give 0.25.
     */
    private float[]  getRatioPairByRange(Rect range, float movingX, float movingY){
        float left   = range.left;
        float right  = range.right;
        float top    = range.top;
        float bottom = range.bottom;
        float movingRatioX,movingRatioY;
        if(mDownTouchedMode == 1){
            movingRatioX = perFromVal(movingX,left,right);
        }else{
            movingRatioX = perFromVal(movingX,right,left);
        }
        movingRatioY = perFromVal(movingY,top,bottom);
        movingRatioX = Math.max(0,movingRatioX);
        movingRatioY = Math.max(0,movingRatioY);
        return new float[]{movingRatioX,movingRatioY};
    }

    /**
     * Null-tolerant check of the task's fixed-ratio flag; it is false when no task is set.
     */
    private boolean isFixedRatio(){
        boolean fixRadio  = false;
        if(mTaskWrapperInfo != null && mTaskWrapperInfo.isFixedRatio()){
            fixRadio  = true;
        }
        return fixRadio;
    }
    /**
     * Marks the task as freeform mode 1 through a window container transaction applied by the
     * display area organizer, before the mini animation starts. It does nothing without a task or
     * task info.
     */
    private void setSmallFreeformModeBeforeAnimation(MiuiInfinityModeTaskWrapperInfo wrapperInfo){
        if(wrapperInfo != null && wrapperInfo.getTaskInfo() != null){
            WindowContainerTransaction wct = new WindowContainerTransaction();
            MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfo = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            miuiFreeFormInfo.setMiuiFreeformMode(1);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, wrapperInfo.getTaskInfo().token, miuiFreeFormInfo);
            ((DisplayAreaOrganizer) mMiuiInfinityModeController.getDisplayAreaOrganizer()).applyTransaction(wct);
        }
    }
    
    /**
     * Derives the per-gesture fractions from the original bounds. Sizes are normalised against
     * range area 1 for a fullscreen launch and range area 2 otherwise. The start corner is
     * measured in range area 0 or 2, and the moving corner in the drag range. The start corner is
     * the edge opposite the dragged one: the right edge in touch mode 0, the left edge otherwise.
     */
    private void updateRecorderParams(int touchMode) {
        Rect   radioReferRatio = mLaunchWinMode == 0 ? 
                mRangeAreas[1] 
                : mRangeAreas[2];
        float rationReferVal = radioReferRatio.width() * 1F / radioReferRatio.height();
        float movingX = mDownTouchedMode == 0
                ?  mOriginalBounds.left :mOriginalBounds.right ;
        float startX  = mDownTouchedMode == 0
                ? mOriginalBounds.right : mOriginalBounds.left;
        float startY  = mOriginalBounds.top;
        float movingY = mOriginalBounds.bottom;
        // For gestures counted as fullscreen, sizes come from the task's only supported level when
        // there is exactly one, and otherwise from the policy's large general level; a null single
        // level leaves them at 0.
        if(inFullScreenModeGesture(touchMode)){
            float miniWindowWidth  = 0;
            float miniWindowHeight = 0;
            float freeformWindowWidth = 0;
            float freeformWindowHeight = 0;
            float freeformRawRatio = 0;
            if(mTaskWrapperInfo.getSupportBoundLevels().size() == 1){
                MiuiInfinityModeRatioLevel sizeLevel = (MiuiInfinityModeRatioLevel)mTaskWrapperInfo.getSupportBoundLevels().get(0);
                if(sizeLevel != null){
                    miniWindowWidth = sizeLevel.getMiniWidth();
                    miniWindowHeight = sizeLevel.getMiniHeight();
                    freeformWindowWidth = sizeLevel.getMaxWidth();
                    freeformWindowHeight = sizeLevel.getMaxHeight();
                    freeformRawRatio= sizeLevel.getRawRatio();
                }
            }else{
                miniWindowWidth  = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMiniWidth();
                miniWindowHeight = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMiniHeight();
                freeformWindowWidth = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMaxWidth();
                freeformWindowHeight = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMaxHeight();
                freeformRawRatio = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getRawRatio();
            }
            mMiniWindowWidth = miniWindowWidth;
            mMiniWindowHight = miniWindowHeight;
            mFreeformWindowHeight= freeformWindowHeight;
            mFreeformWindowWidth = freeformWindowWidth;
            mMinRatio[1]= mMiuiInfinityModeRatioPolicy.getMinHeightByRawRatio(freeformRawRatio) / radioReferRatio.height();
            // This replaces the array with the fractions of the range's far corner, so the height
            // limit becomes 1.
            mMaxRatio= getRatioPairByRange(radioReferRatio,radioReferRatio.right,radioReferRatio.bottom);
            mTouchedRatio= mScreenAspectRatio / mMiuiInfinityModeRatioPolicy.getRangeRatio();
        }else {
            // Other gestures start from the task's base level when it is a ratio level; otherwise
            // the earlier touched ratio and mini size are kept.
            MiuiInfinityModeSizeLevel currentLevel = mTaskWrapperInfo.getBaseLevel();
            if(currentLevel instanceof MiuiInfinityModeRatioLevel){
                MiuiInfinityModeRatioLevel ratioLevel = (MiuiInfinityModeRatioLevel)currentLevel;
                mTouchedRatio = ratioLevel.getRawRatio();
                mMiniWindowHight = ratioLevel.getMiniHeight();
                mMiniWindowWidth = ratioLevel.getMiniWidth();
            }
            mFreeformWindowWidth = mMiuiInfinityModeRatioPolicy.getMaxWidthByRatio(mTouchedRatio);
            mFreeformWindowHeight = mMiuiInfinityModeRatioPolicy.getMaxHeightByRatio(mTouchedRatio);
            // Max fractions are the policy's largest level size over the reference range size.
            float maxMovingRatioX = mMiuiInfinityModeRatioPolicy.getMaxLevelWidth() / radioReferRatio.width();
            float maxMovingRatioY = mMiuiInfinityModeRatioPolicy.getMaxLevelHeight() / radioReferRatio.height();
            mMinRatio[1]= mMiuiInfinityModeRatioPolicy.getMinHeightByRawRatio(mTouchedRatio) / radioReferRatio.height();
            mMaxRatio[0]= maxMovingRatioX;
            mMaxRatio[1]= maxMovingRatioY;
        }
        // Mini fractions are the height over the reference height, and the mini pixel aspect over
        // the reference aspect. A 400x600 mini in a 1000x2000 range gives 0.3 and 0.667 / 0.5 =
        // 1.333.
        mMiniHRatio      =  mMiniWindowHight / radioReferRatio.height() * 1F;
        mMiniRawRatio    = mMiniWindowWidth / mMiniWindowHight / rationReferVal;
        // Mode and aspect baselines start at the launch state, so detectModeAndRadio reports only
        // changes from it.
        mPreGuessWinMode = mLaunchWinMode;
        mPreGuessRawRatio= mTouchedRatio;
        radioReferRatio = mLaunchWinMode == 0 
                ? mRangeAreas[0] : mRangeAreas[2];
        mStartRatioPair  = getRatioPairByRange(radioReferRatio,startX,startY);
        mMovingRatioPair = getRatioPairByRange(mDragRangeArea,movingX,movingY);
    }


    /**
     * Stores how far the touch is from the dragged edge, so later moves track the window edge.
     * Touch modes 1 and 3 set the x offset to the original left, and other modes set the y offset
     * to the original bottom; the other offset keeps its previous value.
     */
    public void calculateOffset(int touchMode, float x, float y) {
        if(touchMode == 1 || touchMode == 3){
            mOffsetX = mOriginalBounds.left - x;
        }else{
            mOffsetY = mOriginalBounds.bottom - y;
        }
    }

    /**
     * Once an aspect change has been reported in this gesture, merging is skipped and false is
     * returned.
     */
    @Override
    public boolean dragMerged(int display, float x, float y) {
        boolean merged = false;
        if (!mRatioChanged) {
            merged = super.dragMerged(display, x, y);
        }
        return merged;
    }

    /**
     * Returns a copy, so callers cannot change the positioner's live bounds.
     */
    public Rect getLastMovingBounds() {
        return new Rect(mLastMovingBounds);
    }


    /**
     * Order matters. Base parameters and launch mode come first, then updateRangeParams sends the
     * drag area aspect to the policy, and updateRecorderParams builds the fractions the position
     * code reads. For a non-fullscreen launch, the initial shape is computed without aspect
     * holding and posted as an immediate resize.
     */
    @Override
    public void initWindowParams(int touchMode, float x, float y, Rect[] rangeAreas, MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        super.initWindowParams(touchMode, x, y, rangeAreas, wrapperInfo);
        mRatioChanged = false;
        initLaunchMode(touchMode);
        updateRangeParams();
        updateRecorderParams(touchMode);
        if(mLaunchWinMode != 0){
            calculateWindowPosition(0,mSupportCvw,false,x,y);
            boundByRatio(mDragRangeArea, mLastMovingBounds, current,true);
            mGestureObserver.winResizeToRatio(mLastMovingBounds);
        }
    }

    /**
     * Ends the gesture from the last guess: its bounds are snapped, then the launch mode and guess
     * mode select a transition name and start and end rects for the task. The default end rect is
     * a mini window inset 20 px from the range edge nearer the window centre, with its top at
     * least 20 px below the range top.
     */
    @Override
    public void onGestureDragEnd(float x, float y) {
        // A guess mode of -1 means no prediction was made; the drag ends with a back-to-fullscreen
        // or default animation, depending on the task's mode.
        if(guess.mode == -1){
            MiuiInfinityModeController$Slog.d(TAG,"guess mode is invalid!");
            mGestureObserver.winDragEnd(mTaskWrapperInfo,mTaskWrapperInfo.isFullscreenMode() 
                    ? "animator_back_to_fullscreen" :
                    "default");
            return;
        }
        int endMode = guess.mode;
        boolean isTouchAtLeft = false;
        Rect radioReferRatio = endMode == 0 ?
                mRangeAreas[0] :mRangeAreas[2] ;
        mMovingRatioPair = getRatioPairByRange(mDragRangeArea,x,y);
        boundByRatio(mDragRangeArea, mLastMovingBounds, guess,false);
        fixPosition(mLastMovingBounds);
        String transitionType;
        if(mLastMovingBounds.centerX() <= mScreenWidth * 1F / 2F){
            isTouchAtLeft = true;
        }
        float freeformRawRatio = guess.aspectRatio;
        // start bounds of the transition
        int left,top,right,bottom;
        left   = mLastMovingBounds.left;
        top    = mLastMovingBounds.top;
        right  = left + (int)(mLastMovingBounds.width() + 0.5F);
        bottom = top  + (int)(mLastMovingBounds.height() + 0.5F);
        int miniWindowWidth = (int)mMiniWindowWidth;
        int miniWindowHeight = (int)mMiniWindowHight;
        // end bounds of the transition, by default a mini window at the nearer side
        int endLeft = isTouchAtLeft ? (radioReferRatio.left + 20) :
                (radioReferRatio.right - miniWindowWidth - 20);
        int endTop  = Math.max(top,radioReferRatio.top  + 20);
        int endRight = endLeft + miniWindowWidth;
        int endBottom= endTop  + miniWindowHeight;
        Rect baseBounds = new Rect();
        Rect baseBounds2 = new Rect();
        if(mLaunchWinMode == 1 && guess.mode == 0){
            transitionType = "animator_freeform_to_fullscreen";
        }else if(mLaunchWinMode == 2 && guess.mode == 0){
            transitionType = "animator_mini_to_fullscreen";
        }else if(mLaunchWinMode == 0 && 1 == guess.mode){
            transitionType = (mDownTouchedMode == 0 ? "animator_fullscreen_to_freeform_left"
                    :"animator_fullscreen_to_freeform_right");
            freeformRawRatio = guess.aspectRatio;
            miniWindowWidth = (int) mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(freeformRawRatio).getMiniWidth();
            miniWindowHeight= (int) mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(freeformRawRatio).getMiniHeight();
            endLeft = mLastMovingBounds.centerX() <= mScreenWidth * 1F / 2F
                    ? radioReferRatio.left : radioReferRatio.right - miniWindowWidth;
            endRight = endLeft + miniWindowWidth;
            endBottom= endTop + miniWindowHeight;
        } else if(mLaunchWinMode == 0 && 2 == guess.mode) {
            transitionType = (mDownTouchedMode == 0 ? "animator_fullscreen_to_mini_left":
                    "animator_fullscreen_to_mini_right");
            if (mTaskWrapperInfo.isFixedRatio() || mTaskWrapperInfo.isIsAbnormalPortrait()) {
                freeformRawRatio = ((MiuiInfinityModeRatioLevel)mTaskWrapperInfo.getBaseLevel()).getRawRatio();
            } else {
                miniWindowWidth  = (int) mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMiniWidth();
                miniWindowHeight = (int) mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getMiniHeight();
                freeformRawRatio = mMiuiInfinityModeRatioPolicy.mLargeGeneralRadioLevel.getRawRatio();
            }

            float freeformHeightMax = Math.max(mFreeformWindowHeight,mFreeformWindowWidth);
            float screenHeightMin = Math.min(mScreenHeight,mScreenWidth);
            float scaleRatio = 1F;
            float avlHeight = screenHeightMin
                                - mMiuiInfinityModeController.getNavBarHeight()
                                - 75
                                - radioReferRatio.top;
            if(freeformHeightMax > avlHeight){
                scaleRatio = avlHeight / freeformHeightMax;
            }
            if(isTouchAtLeft) {
                endLeft = radioReferRatio.left + 20;
            }else {
                endLeft = radioReferRatio.right - miniWindowWidth - 20;
            }
            if(isTouchAtLeft) {
                left = radioReferRatio.left;
            }else {
                left = (int) (radioReferRatio.right - mFreeformWindowWidth * scaleRatio + 0.5F);
            }
            right = left + (int) (mFreeformWindowWidth * scaleRatio + 0.5F);
            bottom= top + (int) (mFreeformWindowHeight * scaleRatio + 0.5F);
            setSmallFreeformModeBeforeAnimation(mTaskWrapperInfo);
            endRight  = endLeft + miniWindowWidth;
            endBottom = endTop + miniWindowHeight;
        } else if (mLaunchWinMode == 1 && 2 == guess.mode){
            transitionType = (mDownTouchedMode == 0 ? "animator_freeform_to_mini_left":
                    "animator_freeform_to_mini_right");
            Rect avoidBounds = new Rect(endLeft,endTop,endRight,endBottom);
            boolean remove = miniFreeformAvoidIfNeed(mTaskWrapperInfo.getTaskId(),avoidBounds);
            if(remove) {
                endLeft   = avoidBounds.left;
                endTop    = avoidBounds.top;
                endRight  = endLeft + miniWindowWidth;
                endBottom = endTop + miniWindowHeight;
            }
            freeformRawRatio = mTouchedRatio;
            left   = mOriginalBounds.left;
            top    = mOriginalBounds.top;
            right  = mOriginalBounds.right;
            bottom = mOriginalBounds.bottom;
            setSmallFreeformModeBeforeAnimation(mTaskWrapperInfo);
        } else if (mLaunchWinMode == 2 && 1 == guess.mode){
            transitionType = mDownTouchedMode == 0 ? "animator_mini_to_freeform_left"
                    :"animator_mini_to_freeform_right";
        } else if (mLaunchWinMode == 2 && 2 == guess.mode){
            freeformRawRatio = mTouchedRatio;
            left = mTaskWrapperInfo.getBaseBounds().left;
            top  = mTaskWrapperInfo.getBaseBounds().top;
            right  = left + (int)(mTaskWrapperInfo.getBaseBounds().width() * mTaskWrapperInfo.getBaseScale() + 0.5F);
            bottom = top +  (int)(mTaskWrapperInfo.getBaseBounds().height() * mTaskWrapperInfo.getBaseScale() + 0.5F);
            transitionType = "animator_back_to_mini";
        } else if (mLaunchWinMode == 1 && 1 == guess.mode){
            transitionType = mDownTouchedMode == 0 ? "animator_resize_left"
                                :"animator_resize_right";
            freeformRawRatio = guess.aspectRatio;
            miniWindowWidth = (int) mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(freeformRawRatio).getMiniWidth();
            miniWindowHeight= (int) mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(freeformRawRatio).getMiniHeight();
            endLeft = isTouchAtLeft ? (radioReferRatio.left + 20) :
                    (radioReferRatio.right - miniWindowWidth - 20);
            endRight  = endLeft + miniWindowWidth;
            endBottom = endTop + miniWindowHeight;
        } else if(mLaunchWinMode == 0
                && guess.mode == 0){
            transitionType = "animator_back_to_fullscreen";
        } else {
            transitionType = "default";
        }
        baseBounds.set(left,top,right,bottom);
        baseBounds2.set(endLeft,endTop,endRight,endBottom);
        // The size level follows the final aspect, which is the guess aspect unless a branch
        // replaced it.
        MiuiInfinityModeRatioLevel sizeLevel = mMiuiInfinityModeRatioPolicy.getSizeLevelByRawRatio(freeformRawRatio);
        mTaskWrapperInfo.updateDestinationAttributes(sizeLevel,guess.mode,baseBounds,baseBounds2);
        mTaskWrapperInfo.setDestinationWindowMode(guess.mode);
        mGestureObserver.winDragEnd(mTaskWrapperInfo,transitionType);
        MiuiInfinityModeController$Slog.d(TAG,"flingToRightSnapTarget mLastMovingBounds:"+mLastMovingBounds+",freeformRawRatio:"+freeformRawRatio);

    }

    /**
     * On each move, the dragged corner, shifted by the touch offsets, becomes new fractions.
     * current is laid out and posted as a resize before guess is checked for mode and aspect
     * changes. Holding to the last reported guess aspect applies only until an aspect change has
     * been reported.
     */
    @Override
    public void onGestureDragMove(float x, float y) {
        mMovingRatioPair = getRatioPairByRange(mDragRangeArea,x + mOffsetX,y + mOffsetY);
        calculateWindowPosition(!mRatioChanged ? mPreGuessRawRatio : 0,mSupportCvw,false,x,y);
        boundByRatio(mDragRangeArea, mLastMovingBounds, current,true);
        mGestureObserver.winResizeToRatio(mLastMovingBounds);
        detectModeAndRadio(current.mode);
        detectOutOfRange(mLastMovingBounds);
        MiuiInfinityModeController$Slog.d(TAG,"onGestureDragMove:"+mLastMovingBounds + ",current ："+ current);
    }

    /**
     * Clears per-gesture state and drops the task reference, so a task must be set again through
     * initWindowParams before the next drag.
     */
    @Override
    public void reset() {
        current.reset();
        guess.reset();
        mStartRatioPair[0] = 0;// xRatio;
        mStartRatioPair[1] = 0;// yRatio
        mTouchedRatio      = 0;
        mMiniRawRatio      = 0;
        mMiniWindowWidth   = 0;
        mMiniWindowHight   = 0;
        mMiniHRatio        = 0;
        mMinRatio[0]       = 0;
        mMaxRatio[0]       = 0;
        mMinRatio[1]       = 0;
        mMaxRatio[1]       = 0;
        mPreWinMode        = -1;
        mLastWinMode       = -1;
        mPreGuessWinMode   = -1;
        mPreGuessRawRatio  =  0;
        mTmpRawRatio       =  0;
        mRatioChanged      =  false;
        mTaskWrapperInfo   = null;
    }

    public void setOriginalBounds(Rect bounds){
        mOriginalBounds.set(bounds);
    }

    @Override
    public String toString() {
        return "RatioRecord current:" + current.toString() + " \n  guess:" +  guess.toString();
    }

    /**
     * Sends the drag area's width-to-height ratio to the policy after the base class updates the
     * areas. A zero width gives 0, which is logged but still passed on.
     */
    @Override
    public void updateRangeParams() {
        super.updateRangeParams();
        float borderRadio = mDragRangeArea.width() * 1F / mDragRangeArea.height();
        if(borderRadio == 0) MiuiInfinityModeController$Slog.e(TAG,"borderRatio is invaild!");
        mMiuiInfinityModeRatioPolicy.updateRangeRatio(borderRadio);
    }
}
