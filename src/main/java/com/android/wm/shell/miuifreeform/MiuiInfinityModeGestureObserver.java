/*
 * Defines the callbacks for window gestures (ratio resize, dragging past edges, drag end, return
 * to fullscreen) and for bounds, ratio and mode changes of a wrapped task.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

public interface MiuiInfinityModeGestureObserver {
    void winResizeToRatio(Rect ratioRect);
    void winDragOutOfBounds(boolean left, boolean top, boolean right);
    void winDragEnd(MiuiInfinityModeTaskWrapperInfo mMiuiInfinityModeTaskWrapperInfo, 
            String info);
    void backToFullscreen(MiuiInfinityModeTaskWrapperInfo mMiuiInfinityModeTaskWrapperInfo, 
            String info);
    void onBoundsChange(int change, MiuiInfinityModeTaskWrapperInfo mMiuiInfinityModeTaskWrapperInfo);
    void onWindowRadioChanged(MiuiInfinityModeTaskWrapperInfo mMiuiInfinityModeTaskWrapperInfo);
    void onModeChange(int config, int change,
            MiuiInfinityModeTaskWrapperInfo mMiuiInfinityModeTaskWrapperInfo);
}
