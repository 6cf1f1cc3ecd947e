package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.HotAreaController;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;
import com.xiaomi.freeform.MiuiFreeformStub;
import java.util.List;

import miui.app.MiuiFreeFormManager;

public class MiuiTaskTransitionHandler implements Transitions.TransitionHandler, TaskTransitionStarter {
    private static final String TAG = "MiuiTaskTransitionHandler";
    private final Context mContext;
    private final DisplayController mDisplayController;
    private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    /**
     * Start scale of each freeform animation, keyed by task id.
     */
    private final SparseArray<Float> mFreeformStartScale;
    private MiuiDisplayInfo mMiuiDisplayInfo;
    /**
     * Freeform stack info waiting for its transition, keyed by task id.
     */
    private final SparseArray<MiuiFreeFormManager.MiuiFreeFormStackInfo> mPendingFreeformModeTaskInfo;
    /**
     * Task info waiting for its transition, usually keyed by task id (the squeeze-split path keys
     * by parent task id).
     */
    private final SparseArray<ActivityManager.RunningTaskInfo> mPendingTaskInfo;
    /**
     * Tokens of transitions started by this handler. startAnimation acts only on tokens present
     * here.
     */
    private final ArrayMap<IBinder, Integer> mPendingTransitionTokens = new ArrayMap<>();
    private final SoScSplitScreenController mSplitScreenController;
    private final TransactionPool mTransactionPool;
    private final MiuiWindowDecorViewModel mWindowDecorViewModel;


    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        boolean started;
        // Only transitions whose token was registered here are claimed. Returning false leaves an
        // unknown token to the other handlers.
        if (!this.mPendingTransitionTokens.containsKey(transition)) {
            Slog.w(TAG, "Receive an unknown transition, token=" + transition + ", type=" + info.getType());
            return false;
        }
        // The token is removed before dispatch, so each token is handled at most once, even when
        // no animation starts.
        this.mPendingTransitionTokens.remove(transition);
        MiuiMultiWinUtils.makeAnimRootUnderFreeforms(info, startTransaction, this.mFreeformModeTaskRepository);
        int type = info.getType();
        if (type == 250) {
            started = startFullToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 251) {
            started = startFullToSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 252) {
            started = startSingleOpenToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 253) {
            started = startSingleOpenToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 254) {
            started = startSplitToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 255) {
            started = startSplitToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 256) {
            started = startSwapSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 257) {
            started = startSwapSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 258) {
            started = startFreeformToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 259) {
            started = startFreeformToSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 260) {
            started = startFreeformToSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 261) {
            started = startFreeformToSplitUnsupportedAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 262) {
            started = startFreeformFillSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 263) {
            started = startFreeformSqueeSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 264) {
            started = startFreeformReplaceSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 266) {
            started = startCloseAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 267) {
            started = startCloseSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 265) {
            started = startCloseSOSCAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 268) {
            started = startOpenWindowFromFullscreenAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 269) {
            started = startOpenWindowFromSingleOpenAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 11010) {
            started = startCloseAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else {
            Slog.w(TAG, "Unknown transition type: " + type);
            return false;
        }
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MWS_ACTION_WINDOW_CONTROLLER_RESIZE");
        startTransaction.apply();
        // The start transaction is applied whether or not an animation started. Without an
        // animation the transition is finished at once, but it is still claimed by returning true.
        if (!started) {
            Slog.w(TAG, "No animation started, finish transition now!");
            finishTransition(type, finishCallback, finishTransaction);
            return true;
        }
        return true;
    }

    @Override
    public void startCloseTaskFromSplitTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        // The split divider is hidden before the close transition starts.
        MiuiMultiWinUtils.animateDividerVisibility(false, this.mSplitScreenController);
        startTransition(265, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startCloseTaskFromFullSplitTransition(WindowContainerTransaction wct) {
        startTransition(267, wct);
    }

    @Override
    public void startOpenWindowFromFullscreenTransition(WindowContainerTransaction wct) {
        startTransition(268, wct);
    }

    @Override
    public void startOpenWindowFromSingleOpenTransition(WindowContainerTransaction wct) {
        startTransition(269, wct);
    }

    @Override
    public void startFreeformFillSplit(ActivityManager.RunningTaskInfo taskInfo, int position, WindowContainerTransaction wct) {
        // Freeform stack info is stored under the task id so the animation for type 262 can find
        // it.
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, taskInfo.miuiFreeFormStackInfo);
        startTransition(262, wct);
    }

    @Override
    public void startFreeformReplaceSplit(ActivityManager.RunningTaskInfo mainTaskInfo, ActivityManager.RunningTaskInfo sideTaskInfo, int position, WindowContainerTransaction wct) {
        // The main task's freeform info and the side task's info are both stored for the replace
        // animation (type 264).
        this.mPendingFreeformModeTaskInfo.put(mainTaskInfo.taskId, mainTaskInfo.miuiFreeFormStackInfo);
        this.mPendingTaskInfo.put(sideTaskInfo.taskId, sideTaskInfo);
        startTransition(264, wct);
    }

    @Override
    public void startFreeformSqueeSplit(ActivityManager.RunningTaskInfo freeformTaskInfo, ActivityManager.RunningTaskInfo fullTaskInfo, WindowContainerTransaction wct) {
        this.mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, freeformTaskInfo.miuiFreeFormStackInfo);
        // This entry is keyed by the full task's parentTaskId, not its taskId, so the animation
        // must look it up by the parent id.
        this.mPendingTaskInfo.put(fullTaskInfo.parentTaskId, fullTaskInfo);
        startTransition(263, wct);
    }

    @Override
    public void startFreeformToSplitTransition(ActivityManager.RunningTaskInfo freeformTaskInfo, ActivityManager.RunningTaskInfo fullTaskInfo, WindowContainerTransaction wct) {
        startTransition(260, wct);
        this.mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, freeformTaskInfo.miuiFreeFormStackInfo);
        this.mPendingTaskInfo.put(fullTaskInfo.taskId, fullTaskInfo);
    }

    @Override
    public void startFreeformToSingleOpenTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(259, wct);
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, taskInfo.miuiFreeFormStackInfo);
    }

    @Override
    public void startFreeformToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        ActivityManager.RunningTaskInfo rootTaskInfo = null;
        // While split screen is visible, the split root task is recorded instead of a fullscreen
        // task.
        if (this.mSplitScreenController.isSplitScreenVisible()) {
            if (this.mSplitScreenController.getRootTaskInfo() != null) {
                rootTaskInfo = this.mSplitScreenController.getRootTaskInfo();
            }
        } else {
            // Scans at most 5 tasks from the last one back, and keeps the first match found that
            // way. If none matches, no root task entry is stored and only the freeform info is
            // pending.
            List<ActivityManager.RunningTaskInfo> tasks = ActivityTaskManager.getInstance().getTasks(5, false);
            if (!tasks.isEmpty()) {
                int size = tasks.size();
                while (true) {
                    size--;
                    if (size < 0) {
                        break;
                    } else if (tasks.get(size).isVisible() && taskInfo.getActivityType() == 1 && tasks.get(size).getWindowingMode() == 1) {
                        rootTaskInfo = tasks.get(size);
                        break;
                    }
                }
            }
        }
        // The root entry is optional. The transition still starts when no visible candidate is
        // found.
        if (rootTaskInfo != null) {
            this.mPendingTaskInfo.put(rootTaskInfo.taskId, rootTaskInfo);
        }
        startTransition(258, wct);
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, taskInfo.miuiFreeFormStackInfo);
    }

    @Override
    public void startSingleOpenToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        // The split divider is hidden before the window leaves single-open mode.
        MiuiMultiWinUtils.animateDividerVisibility(false, this.mSplitScreenController);
        DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(taskInfo.displayId);
        boolean isPortrait = displayLayout.getOrientation() == 1;
        String packageName = taskInfo.realActivity.getPackageName();
        RectF preDefinedFreeformWindowSize = new RectF();
        float preScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(this.mContext, packageName, taskInfo, taskInfo.mTopActivityOrientation, isPortrait, preDefinedFreeformWindowSize);
        // Centre the scaled window on the display; the bounds keep the unscaled size
        int centerX = displayLayout.mWidth / 2;
        int centerY = displayLayout.mHeight / 2;
        int left = (int) (centerX - ((preDefinedFreeformWindowSize.width() * preScale) / 2.0f));
        int top = (int) (centerY - ((preDefinedFreeformWindowSize.height() * preScale) / 2.0f));
        int right = (int) (preDefinedFreeformWindowSize.width() + left);
        int bottom = (int) (preDefinedFreeformWindowSize.height() + top);
        Rect rect = new Rect(left, top, right, bottom);
        // The centred rect is passed through the valid-region and avoid-bounds helpers before it
        // is used as the task bounds.
        HotAreaController.restrictedToValidFreeformRegion(this.mContext, this.mMiuiDisplayInfo, rect, preScale);
        Rect freeFormAccessibleArea = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(this.mContext, false, displayLayout.mStableInsets.top, displayLayout.mStableInsets.bottom, false);
        MiuiFreeformStub.getInstance().getAvoidFreeformBounds(this.mContext, rect, taskInfo.topActivityInfo.packageName, preScale, freeFormAccessibleArea);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        // The start scale is kept per task id so the animation can start from the scaled size.
        this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(preScale));
        wct.setBounds(taskInfo.token, rect);
        startTransition(253, wct);
    }

    @Override
    public void startSingleOpenToDesktopTransition(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl sc, WindowContainerTransaction wct) {
        Rect afterBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect rect = new Rect();
        MiuiFreeformModeController mMiuiFreeformModeController = this.mWindowDecorViewModel.getMiuiFreeformModeController();
        float scale;
        // In auto-layout mode the destination comes from the layout. If no frame is recorded, the
        // scale falls back to 1.0 and rect stays empty.
        if (mMiuiFreeformModeController != null && mMiuiFreeformModeController.isAutoLayoutMode()) {
            Rect frame = mMiuiFreeformModeController.getDestinationAfterAutoLayout(taskInfo.taskId);
            if (frame != null) {
                scale = mMiuiFreeformModeController.getScaleAfterAutoLayout(taskInfo.taskId);
                rect.set(frame);
            } else {
                scale = 1.0f;
            }
        } else {
            scale = this.mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo, rect, afterBounds);
        }
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(scale));
        wct.setBounds(taskInfo.token, rect);
        SurfaceControl.Transaction sct = this.mTransactionPool.acquire();
        // Crops the surface to the new bounds' size before the bounds change is applied.
        sct.setWindowCrop(sc, rect.width(), rect.height());
        // The scale makes the surface keep its old on-screen size inside the new bounds until the
        // animation runs. For example, afterBounds 1080 wide and rect 540 wide give an x scale of
        // 1080 / 540 = 2.0.
        sct.setScale(sc, (afterBounds.width() * 1.0f) / rect.width(), (afterBounds.height() * 1.0f) / rect.height());
        wct.setBoundsChangeTransaction(taskInfo.token, sct);
        wct.setMiuiFreeformInfoChange(taskInfo.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale));
        startTransition(253, wct);
    }

    @Override
    public void startFullToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        // The second clause only matters once isActive() is true, so this is isActive() &&
        // hasFreeformDesktopMemory(taskId).
        if (MiuiDesktopModeStatus.isActive() && (!MiuiDesktopModeStatus.isActive() || MiuiFreeFormManager.hasFreeformDesktopMemory(taskInfo.taskId))) {
            float lastScale = MiuiFreeFormManager.getFreeformLastScale(taskInfo.taskId);
            Rect bounds = MiuiFreeFormManager.getFreeformLastPosition(taskInfo.taskId);
            float freeformScale = MiuiFreeFormManager.getFreeformRectDesktop(bounds, lastScale, taskInfo.taskId, false);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(freeformScale));
            Rect autoLayoutRect = getFreeformRectAfterAutoLayout(taskInfo.taskId, bounds, freeformScale);
            if (autoLayoutRect != null) {
                // Only the position is taken from the auto layout. The remembered width and height
                // are kept.
                bounds.offsetTo(autoLayoutRect.left, autoLayoutRect.top);
            }
            wct.setBounds(taskInfo.token, bounds);
        } else {
            DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(taskInfo.displayId);
            boolean isPortrait = displayLayout.getOrientation() == 1;
            String packageName = taskInfo.realActivity.getPackageName();
            RectF preDefinedFreeformWindowSize = new RectF();
            float preScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(this.mContext, packageName, taskInfo, taskInfo.mTopActivityOrientation, isPortrait, preDefinedFreeformWindowSize);
            // Centre the scaled window on the display; the bounds keep the unscaled size
            int centerX = displayLayout.mWidth / 2;
            int centerY = displayLayout.mHeight / 2;
            int left = (int) (centerX - ((preDefinedFreeformWindowSize.width() * preScale) / 2.0f));
            int top = (int) (centerY - ((preDefinedFreeformWindowSize.height() * preScale) / 2.0f));
            int right = (int) (preDefinedFreeformWindowSize.width() + left);
            int bottom = (int) (preDefinedFreeformWindowSize.height() + top);
            Rect afterReady = new Rect(left, top, right, bottom);
            HotAreaController.restrictedToValidFreeformRegion(this.mContext, this.mMiuiDisplayInfo, afterReady, preScale);
            Rect freeFormAccessibleArea = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(this.mContext, false, displayLayout.mStableInsets.top, displayLayout.mStableInsets.bottom, false);
            MiuiFreeformStub.getInstance().getAvoidFreeformBounds(this.mContext, afterReady, taskInfo.topActivityInfo.packageName, preScale, freeFormAccessibleArea);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(preScale));
            Rect autoLayoutRect = getFreeformRectAfterAutoLayout(taskInfo.taskId, afterReady, preScale);
            // Only the auto-layout position is applied. The size computed above is kept.
            if (autoLayoutRect != null) {
                afterReady.offsetTo(autoLayoutRect.left, autoLayoutRect.top);
            }
            wct.setBounds(taskInfo.token, afterReady);
        }
        startTransition(250, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startFullToSplitTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(251, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startSingleOpenToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(252, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startRemoveTransition(WindowContainerTransaction wct) {
    }

    @Override
    public void startMinimizedModeTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        float lastScale;
        // Freeform tasks in windowing mode 5 keep their current freeform scale as the start scale,
        // or 1.0 if the repository has no entry. Every other task starts from 1.0.
        if (taskInfo.getWindowingMode() == 5) {
            startTransition(11010, wct);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformModeTaskInfo != null) {
                lastScale = miuiFreeformModeTaskInfo.getFreeformScale();
            } else {
                lastScale = 1.0f;
            }
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(lastScale));
        } else {
            startTransition(266, wct);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(1.0f));
        }
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        // In desktop mode the remaining windows are re-laid out once this task leaves.
        if (MiuiDesktopModeStatus.isActive()) {
            this.mWindowDecorViewModel.getMiuiFreeformModeController().autoLayoutOthersIfNeed(taskInfo.taskId);
        }
    }
}
