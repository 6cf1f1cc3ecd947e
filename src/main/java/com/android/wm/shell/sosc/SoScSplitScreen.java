/*
 * Declares the in-process split-screen operations: leaving split for fullscreen, a wake-up
 * notification, and adding or removing a listener paired with an Executor. A static helper turns
 * stage ints into log names. The nested listener interface gives every callback an empty default
 * body, so an implementation that overrides nothing ignores all events.
 */
package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.SurfaceControl;

import java.util.concurrent.Executor;

/** The in-process interface to SoSc split screen. */
public interface SoScSplitScreen {
    void goToFullscreenFromSplit();

    void onFinishedWakingUp();

    void registerSoScSplitScreenListener(SoScSplitScreenListener listener, Executor executor);

    /**
     * Takes only the listener, with no Executor, unlike registration.
     */
    void unregisterSoScSplitScreenListener(SoScSplitScreenListener listener);

    /**
     * Maps -1, 0 and 1 to fixed names and puts any other int into the text, so 7 yields
     * "UNKNOWN(7)".
     */
    static String stageTypeToString(int stage) {
        switch (stage) {
            case -1:
                return "UNDEFINED";
            case 0:
                return "MAIN";
            case 1:
                return "SIDE";
            default:
                return "UNKNOWN(" + stage + ")";
        }
    }

    /** Split state callbacks; a listener overrides only those it wants. */
    interface SoScSplitScreenListener {
        default void onStagePositionChanged(int stage, int position) {
        }

        default void onTaskStageChanged(int taskId, int stage, boolean visible) {
        }

        default void onSplitVisibilityChanged(boolean visible) {
        }

        default void onSplitBoundsChanged(Rect rootBounds, Rect mainBounds, Rect sideBounds) {
        }

        /**
         * Takes the same three Rect arguments as onSplitBoundsChanged, so only the method name
         * tells the two events apart.
         */
        default void onSplitBoundsChanging(Rect rootBounds, Rect mainBounds, Rect sideBounds) {
        }

        default void onTaskSplitScreenChanged(int taskId, boolean visible) {
        }

        /**
         * state is a SoScUtils.SOSC_STATE_* value; the bounds are the root's and the two sides',
         * the task infos the top tasks of the two sides.
         */
        default void onSoScStateChanged(Rect rootBounds, Rect leftOrTopBounds, Rect rightOrBottomBounds, int state,
                ActivityManager.RunningTaskInfo leftOrTopTask, ActivityManager.RunningTaskInfo rightOrBottomTask,
                boolean minimized, int minimizedPosition, int minimizedSize) {
        }

        default void onSoScFocusChanged(boolean focused, boolean fromUser) {
        }

        default void onGestureStart(int dragFromTaskId) {
        }

        default void onGestureEnd(int predictState) {
        }

        default void onDoubleTappedDivider() {
        }

        /**
         * Of the three task callbacks, only this one also gets the task's SurfaceControl leash.
         */
        default void onSplitTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        }

        default void onSplitTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        }

        default void onSplitTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        }

    }
}
