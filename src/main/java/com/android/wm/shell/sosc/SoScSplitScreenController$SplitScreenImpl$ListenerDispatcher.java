/*
 * Fans out split-screen events to listeners held in impl.mExecutors, which pairs each listener
 * (the key) with an executor (the value). Every callback walks that map by index and posts one
 * task per entry through the paired executor. Whether a listener has run by the time the callback
 * returns depends on its executor. Rect and RunningTaskInfo arguments reach every task as the same
 * references, so later changes to those objects by the caller can affect what a listener sees.
 */
package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.graphics.Rect;

/** Forwards each callback to every registered listener on that listener's executor. */
class SoScSplitScreenController$SplitScreenImpl$ListenerDispatcher implements SoScSplitScreen.SoScSplitScreenListener {

    /**
     * mExecutors is read live through impl on every callback, so listeners added or removed
     * between events are picked up without rebuilding the dispatcher.
     */
    final SoScSplitScreenController$SplitScreenImpl impl;

    public SoScSplitScreenController$SplitScreenImpl$ListenerDispatcher(SoScSplitScreenController$SplitScreenImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onGestureEnd(int gtype) {
        // size() is re-read on each pass, and keyAt(i) and valueAt(i) are taken at the same index,
        // so each listener is paired with its own executor; an empty map posts nothing.
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            // A lambda can only capture an effectively final local, so the listener is copied.
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                // The listener is taken when the task is posted, so later changes to mExecutors
                // do not alter which listener this task calls.
                listener.onGestureEnd(gtype);
            });
        }
    }

    @Override
    public void onGestureStart(int gtype) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onGestureStart(gtype);
            });
        }
    }

    @Override
    public void onSoScFocusChanged(boolean focusable, boolean toolkit) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onSoScFocusChanged(focusable, toolkit);
            });
        }
    }
    /**
     * All nine values go to each listener unchanged and in the same order; the dispatcher neither
     * checks nor copies them.
     */
    @Override
    public void onSoScStateChanged(Rect rectA,
                Rect rectB,
                Rect rectIntersect,
                int stage,
                ActivityManager.RunningTaskInfo taskInfoA,
                ActivityManager.RunningTaskInfo taskInfoB,
                boolean visible,
                int leftActivityType,
                int rightActivityType) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onSoScStateChanged(rectA, rectB, rectIntersect, stage, taskInfoA, taskInfoB, visible, leftActivityType, rightActivityType);
            });
        }
    }

    /**
     * onSplitBoundsChanged and onSplitBoundsChanging below are dispatched identically, so whether
     * a listener sees a Changing call before the matching Changed call depends only on that
     * listener's executor.
     */
    @Override
    public void onSplitBoundsChanged(Rect rootBounds, Rect rectA, Rect rectB) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onSplitBoundsChanged(rootBounds, rectA, rectB);
            });
        }
    }

    @Override
    public void onSplitBoundsChanging(Rect rootBounds, Rect rectA, Rect rectB) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onSplitBoundsChanging(rootBounds, rectA, rectB);
            });
        }
    }

    @Override
    public void onSplitVisibilityChanged(boolean visible) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onSplitVisibilityChanged(visible);
            });
        }
    }

    /**
     * stage and activityType are ints captured by value, so each posted task keeps the numbers
     * given at post time.
     */
    @Override
    public void onStagePositionChanged(int stage, int activityType) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onStagePositionChanged(stage, activityType);
            });
        }
    }

    /**
     * Each listener gets its own posted task, so a listener with a slow executor does not delay
     * posting to the listeners after it in the loop.
     */
    @Override
    public void onTaskStageChanged(int taskId, int stage, boolean visible) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final SoScSplitScreen.SoScSplitScreenListener listener = impl.mExecutors.keyAt(i);
            impl.mExecutors.valueAt(i).execute(() -> {
                listener.onTaskStageChanged(taskId, stage, visible);
            });
        }
    }
}
