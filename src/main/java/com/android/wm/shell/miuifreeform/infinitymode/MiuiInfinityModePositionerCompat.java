/*
 * Routes a window drag gesture to one of two bounds positioners, ratio or grid. initWindowParams
 * picks the positioner from the wrapper's strategy flag, and the later move, end and merge calls
 * go to that same positioner, so it has to be called first for each gesture. A gesture observer is
 * set on both positioners. calDestAttrForAutoResize fits a task's visual bounds to its destination
 * size level and reports whether its bounds or scale really changed.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Rect;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeAvoidAlgorithm;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeGestureObserver;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskBoundsPositioner;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.positiner.MiuiInfinityModeGridPositioner;
import com.android.wm.shell.miuifreeform.infinitymode.positiner.MiuiInfinityModeRatioPositioner;

public class MiuiInfinityModePositionerCompat extends MiuiInfinityModeTaskBoundsPositioner{

    /**
     * Ratio positioner at index 0 and grid positioner at index 1; both get the same controller and
     * level policy.
     */
    private final MiuiInfinityModeTaskBoundsPositioner[] POSITIONER = new MiuiInfinityModeTaskBoundsPositioner[2];
    /**
     * Shared by every gesture call; it starts false, so the ratio positioner handles calls made
     * before any initWindowParams.
     */
    private boolean mUseNewVersionGesture = false;

    public MiuiInfinityModePositionerCompat(MiuiInfinityModeController miuiInfinityModeController,
        MiuiInfinityModeLevelPolicyCompat policyCompat) {
        POSITIONER[0] = new MiuiInfinityModeRatioPositioner(miuiInfinityModeController, policyCompat);
        POSITIONER[1] = new MiuiInfinityModeGridPositioner(miuiInfinityModeController, policyCompat);
    }

    @Override
    public void initWindowParams(int taskId, float startX, float startY, Rect[] candidateRectList,
            MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        setGestureVersion(wrapperInfo.useNewVersionStrategy());
        asPositioner().initWindowParams(taskId, startX, startY, candidateRectList, wrapperInfo);
    }

    @Override
    public void onGestureDragMove(float motionEventX, float motionEventY) {
        asPositioner().onGestureDragMove(motionEventX, motionEventY);
    }

    @Override
    public void onGestureDragEnd(float motionEventX, float motionEventY) {
        asPositioner().onGestureDragEnd(motionEventX, motionEventY);
    }

    @Override
    public boolean dragMerged(int targetTaskID, float endX, float endY) {
        return asPositioner().dragMerged(targetTaskID, endX, endY);
    }

    /**
     * Changes which positioner every later asPositioner call returns.
     */
    public void setGestureVersion(boolean isNew) {
        mUseNewVersionGesture = isNew;
    }

    public MiuiInfinityModeTaskBoundsPositioner asPositioner() {
        return mUseNewVersionGesture ? POSITIONER[1] : POSITIONER[0];
    }

    @Override
    public void setGestureObserver(MiuiInfinityModeGestureObserver observer){
        for(MiuiInfinityModeTaskBoundsPositioner positioner : POSITIONER) {
            positioner.setGestureObserver(observer);
        }
    }
    /**
     * Returns true only when the new destination bounds or scale differ from the task's base
     * bounds and scale, and in that case runs the avoid algorithm's pre-layout first.
     */
    public boolean calDestAttrForAutoResize(MiuiInfinityModeTaskWrapperInfo wrapperInfo, Rect displayRect, MiuiFreeformModeAvoidAlgorithm algorithm) {
        Rect taskBounds = wrapperInfo.getBaseVisualBounds();
        // Copies, so that the comparison baseline stays fixed once updateDestinationAttributes
        // changes the wrapper.
        Rect miniRect = new Rect(taskBounds);
        Rect bounds = wrapperInfo.getBaseBounds();
        Rect oldRect = new Rect(bounds);
        MiuiInfinityModeSizeLevel currentLevel = wrapperInfo.getDestinationSizeLevel();
    
        // Taken from the visual bounds; a 600 by 900 area gives about 0.667.
        float aspectRatio = 1.0f * miniRect.width() / miniRect.height();
        float oldScale = wrapperInfo.getTaskScale();
    
        Rect bounds2 = new Rect();
        Rect rect = new Rect();
        Rect rect2 = new Rect();
    
        Rect newRect = currentLevel.calBoundsForAutoResize(miniRect, aspectRatio, displayRect);
    
        bounds2.set(newRect);
        // rect2 is passed as a freshly created empty Rect.
        wrapperInfo.updateDestinationAttributes(currentLevel, wrapperInfo.getTaskWindowMode(), bounds2, rect2);
    
        rect.set(wrapperInfo.getDestinationBounds());
        float newScale = wrapperInfo.getDestinationNormalScale();
    
        // Edges within 1 px and a scale difference under 0.01 count as no change: bounds (0, 0,
        // 800, 1200) against (1, 0, 800, 1201) with scales 0.750 and 0.755 return false.
        if (boundsEquals(oldRect, rect) && Math.abs(oldScale - newScale) < 0.01f) {
            return false;
        } else {
            // Without an algorithm the change is still reported, just with no pre-layout.
            if (algorithm != null) {
                algorithm.preAutoLayoutByChangedLevel(wrapperInfo);
            }
            return true;
        }
    }

    /**
     * A null rectangle on either side counts as different.
     */
    private boolean boundsEquals(Rect bound1, Rect bound2) {
        if (bound1 == null || bound2 == null) {
            return false;
        }
        int delta = 1;
        return Math.abs(bound1.left - bound2.left) <= delta && Math.abs(bound1.top - bound2.top) <= delta && Math.abs(bound1.right - bound2.right) <= delta && Math.abs(bound1.bottom - bound2.bottom) <= delta;
    }
}
