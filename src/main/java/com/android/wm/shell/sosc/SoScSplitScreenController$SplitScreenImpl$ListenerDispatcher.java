package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.graphics.Rect;

/** Forwards each callback to every registered listener on that listener's executor. */
class SoScSplitScreenController$SplitScreenImpl$ListenerDispatcher implements SoScSplitScreen.SoScSplitScreenListener {

    final SoScSplitScreenController$SplitScreenImpl impl;

    public SoScSplitScreenController$SplitScreenImpl$ListenerDispatcher(SoScSplitScreenController$SplitScreenImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onGestureEnd(int gtype) {
        // Posts one task per registered listener to that listener's own executor. With none
        // registered nothing runs, and no order holds between listeners.
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            // A lambda can only capture an effectively final local, so the loop counter is copied.
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                // The listener is looked up by position when the task runs, not when it is posted,
                // so mExecutors must keep the same entries and order until every posted task has
                // run.
                impl.mExecutors.keyAt(index).onGestureEnd(gtype);
            });
        }
    }

    @Override
    public void onGestureStart(int gtype) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onGestureStart(gtype);
            });
        }
    }

    @Override
    public void onSoScFocusChanged(boolean focusable, boolean toolkit) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onSoScFocusChanged(focusable, toolkit);
            });
        }
    }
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
            final int index = i;
            // Every listener receives the same Rect and task info objects, so a change one
            // listener makes to them is seen by the others.
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onSoScStateChanged(rectA, rectB, rectIntersect, stage, taskInfoA, taskInfoB, visible, leftActivityType, rightActivityType);
            });
        }
    }

    @Override
    public void onSplitBoundsChanged(Rect rootBounds, Rect rectA, Rect rectB) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                // The same Rect objects go to every listener.
                impl.mExecutors.keyAt(index).onSplitBoundsChanged(rootBounds, rectA, rectB);
            });
        }
    }

    @Override
    public void onSplitBoundsChanging(Rect rootBounds, Rect rectA, Rect rectB) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onSplitBoundsChanging(rootBounds, rectA, rectB);
            });
        }
    }

    @Override
    public void onSplitVisibilityChanged(boolean visible) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onSplitVisibilityChanged(visible);
            });
        }
    }

    @Override
    public void onStagePositionChanged(int stage, int activityType) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onStagePositionChanged(stage, activityType);
            });
        }
    }

    @Override
    public void onTaskStageChanged(int taskId, int stage, boolean visible) {
        for (int i = 0; i < impl.mExecutors.size(); i++) {
            final int index = i;
            impl.mExecutors.valueAt(i).execute(() -> {
                impl.mExecutors.keyAt(index).onTaskStageChanged(taskId, stage, visible);
            });
        }
    }
}
