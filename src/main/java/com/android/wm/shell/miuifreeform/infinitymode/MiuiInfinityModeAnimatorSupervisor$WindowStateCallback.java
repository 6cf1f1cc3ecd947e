/*
 * Listener for window events such as freeform start-up, task appearance, out-of-bounds, and mode,
 * size and radio changes. Every method has an empty default body, so implementers override only
 * what they need.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.SurfaceControl;

public interface MiuiInfinityModeAnimatorSupervisor$WindowStateCallback {

    /**
     * Both merge hooks receive a main and a finish transaction plus a syncer and a geometry
     * builder, so an implementer can add its own surface changes alongside the bounds or mode
     * change.
     */
    default void mergeWithBoundsChange(int taskId, Rect bounds, float radio, SurfaceControl.Transaction sc, SurfaceControl.Transaction finish, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder geometry) {
    }

    default void mergeWithModeChange(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction sc, SurfaceControl.Transaction finish, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder geometry) {
    }

    default void onFreeformStartUp() {
    }

    default void onFreeformTaskAppeared(int taskId) {
    }

    default void windowModeChange(int target) {
    }

    default void windowOutBounds() {
    }

    default void windowRadioChange(Rect rect) {
    }

    default void windowSizeChange(Rect bounds) {
    }
}
