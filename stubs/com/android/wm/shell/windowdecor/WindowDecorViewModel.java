// Stand-in for the open-source window-manager shell library's WindowDecorViewModel.
package com.android.wm.shell.windowdecor;

import android.app.ActivityManager.RunningTaskInfo;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.freeform.FreeformTaskTransitionStarter;
import com.android.wm.shell.fullscreen.FullscreenTaskListener;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;

/** Creates, lays out and removes the window decorations of tasks as their states change. */
public interface WindowDecorViewModel {
    void setFreeformTaskTransitionStarter(FreeformTaskTransitionStarter transitionStarter);

    void setFullscreenTaskListener(FullscreenTaskListener fullscreenTaskListener);

    /** A task opens: gives it a decoration if it should have one. Returns whether it got one. */
    boolean onTaskOpening(RunningTaskInfo taskInfo, SurfaceControl taskSurface,
            SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT);

    void onTaskInfoChanged(RunningTaskInfo taskInfo);

    void onTaskChanging(RunningTaskInfo taskInfo, SurfaceControl taskSurface,
            SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT);

    void onTaskClosing(RunningTaskInfo taskInfo, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT);

    void destroyWindowDecoration(RunningTaskInfo taskInfo);

    void onTransitionReady(IBinder transition, TransitionInfo info, TransitionInfo.Change change);

    void onTransitionMerged(IBinder merged, IBinder playing);

    void onTransitionFinished(IBinder transition);

    int getCaptionHeight(boolean isFreeform);

    int getBottomCaptionHeight();

    boolean getIsDecorationImmersive();

    void setCaptionVisibility(RunningTaskInfo taskInfo, boolean visible);

    void setBottomCaptionVisibility(RunningTaskInfo taskInfo, boolean visible);

    void syncBoundsChange(int taskId, SurfaceControl.Transaction t);

    MiuiFreeformModeController getMiuiFreeformModeController();

    void setMiuiFreeformModeController(MiuiFreeformModeController controller);

    void setMiuiFreeFormTouchExcludeRegion(Region region);

    void setMiuiFreeformWinTaskId(int taskId);

    void setTouchedModeInMiuiFreeformWindow(int touchedMode);

    void onFreeformCaptionClicked(int taskId);

    void onInfiniteModeResizing(int taskId, Rect bounds);

    void onInfiniteModeResizingFinished(int taskId, float scale);

    void onMiuiFreeformAvoidStart(int taskId);

    void onMiuiFreeformAvoidEnd(int taskId);

    void onMiuiFreeformBottomDragStart(int taskId);

    void onMiuiFreeformBottomDragEnd(int taskId, boolean reset);

    void onMiuiFreeformHandleEventEnd(int taskId);

    void onMiuiFreeformHide(int taskId);

    void onMiuiFreeformShow(int taskId);

    void onMiuiFreeformMiniTapStart(int taskId);

    void onMiuiFreeformMiniTapEnd(int taskId);

    void onMiuiFreeformMoveStart(int taskId);

    void onMiuiFreeformMoveEnd(int taskId, boolean moved);

    void onMiuiFreeformResizeStart(int taskId);

    void onMiuiFreeformResizeEnd(int taskId);

    void onMiuiFreeformScaleChanged(int taskId, float scale);

    /** Drops a scale left on decoration surfaces; a view model that scales none has nothing to do. */
    default void clearSurfaceScale() {
    }
}
