package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.HotAreaController;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;
import com.xiaomi.freeform.MiuiFreeformStub;
import miui.app.MiuiFreeFormManager;

// Handles task transitions for split-screen and freeform switching.
public class MiuiTaskTransitionHandler implements Transitions.TransitionHandler, TaskTransitionStarter {
    private final Context mContext;

    private final ShellTaskOrganizer mTaskOrganizer;
    private final SoScSplitScreenController mSplitScreenController;
    private final MiuiWindowDecorViewModel mWindowDecorViewModel;
     private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;

    /**
     * Keyed by task id. Putting an id again replaces the earlier entry.
     */
    private final SparseArray mPendingTaskInfo;
    private final SparseArray mPendingFreeformModeTaskInfo;

    private MiuiDisplayInfo mMiuiDisplayInfo;
    private final DisplayController mDisplayController;
    private final TransactionPool mTransactionPool;

    /**
     * Start scale per task id, written just before each task's bounds are set.
     */
    private final SparseArray mFreeformStartScale;

    private int mOperateSplitTaskID;


    @Override
    public void startSplitToDesktopTransition(ActivityManager.RunningTaskInfo taskInfo1, SurfaceControl taskSurface1,
                                              ActivityManager.RunningTaskInfo taskInfo2, WindowContainerTransaction wct) {
        Rect bounds1 = taskInfo1.getConfiguration().windowConfiguration.getBounds();
        Rect startBounds1 = new Rect();
        Rect bounds2 = taskInfo2.getConfiguration().windowConfiguration.getBounds();
        Rect startBounds2 = new Rect();
        MiuiFreeformModeController freeformModeController = mWindowDecorViewModel.getMiuiFreeformModeController();
        float scale1;
        float scale2;
        if (freeformModeController != null && freeformModeController.isAutoLayoutMode()) {
            Rect autoLayoutBounds1 = freeformModeController.getDestinationAfterAutoLayout(taskInfo1.taskId);
            Rect autoLayoutBounds2 = freeformModeController.getDestinationAfterAutoLayout(taskInfo2.taskId);
            // If either destination is missing, both tasks fall back to scale 1 together and their
            // start bounds are left unset, so neither task takes its auto-layout target alone.
            if (autoLayoutBounds1 == null || autoLayoutBounds2 == null) {
                scale1 = 1.0f;
                scale2 = 1.0f;
            } else {
                scale1 = freeformModeController.getScaleAfterAutoLayout(taskInfo1.taskId);
                scale2 = freeformModeController.getScaleAfterAutoLayout(taskInfo2.taskId);
                startBounds1.set(autoLayoutBounds1);
                startBounds2.set(autoLayoutBounds2);
            }
        } else {
            scale1 = mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo1, startBounds1, bounds1);
            scale2 = mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo2, startBounds2, bounds2);
        }
        mFreeformStartScale.put(taskInfo1.taskId, scale1);
        wct.setBounds(taskInfo1.token, startBounds1);
        // Each task gets its own pooled transaction. The first one is already attached to task 1
        // by the time task 2 needs one, so a second is acquired.
        SurfaceControl.Transaction startTransaction = mTransactionPool.acquire();
        startTransaction.setWindowCrop(taskSurface1, startBounds1.width(), startBounds1.height());
        // The scale maps the start size back to the current size, so the task first appears
        // unchanged. For example, bounds1 1080 wide and startBounds1 540 wide give an x scale of
        // 2.0.
        startTransaction.setScale(taskSurface1, bounds1.width() * 1.0f / startBounds1.width(),
                bounds1.height() * 1.0f / startBounds1.height());
        wct.setBoundsChangeTransaction(taskInfo1.token, startTransaction);
        wct.setMiuiFreeformInfoChange(taskInfo1.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale1));

        mFreeformStartScale.put(taskInfo2.taskId, scale2);
        wct.setBounds(taskInfo2.token, startBounds2);
        // The second task's surface is not passed in, so it is looked up by task id from the split
        // controller.
        SurfaceControl taskSurface2 = mSplitScreenController.getTaskLeash(taskInfo2.taskId);
        startTransaction = mTransactionPool.acquire();
        startTransaction.setWindowCrop(taskSurface2, startBounds2.width(), startBounds2.height());
        startTransaction.setScale(taskSurface2, bounds2.width() * 1.0f / startBounds2.width(),
                bounds2.height() * 1.0f / startBounds2.height());
        wct.setBoundsChangeTransaction(taskInfo2.token, startTransaction);
        wct.setMiuiFreeformInfoChange(taskInfo2.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale2));

        startTransition(255, wct);
        mPendingTaskInfo.put(taskInfo1.taskId, taskInfo1);
        mPendingTaskInfo.put(taskInfo2.taskId, taskInfo2);

    }

    @Override
    public void startSplitToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo1,
                                               ActivityManager.RunningTaskInfo taskInfo2,
                                               WindowContainerTransaction wct) {
        mPendingTaskInfo.put(taskInfo2.taskId, taskInfo2);


        final DisplayLayout dl = mDisplayController
                .getDisplayLayout(taskInfo1.displayId);
        // The display's orientation selects portrait or landscape freeform sizing.
        final boolean isPortrait = dl.getOrientation() == Configuration.ORIENTATION_PORTRAIT;
        String packageName = taskInfo1.realActivity.getPackageName();
        float appSupportFreeformScale;
        RectF destinationBound = new RectF();
        appSupportFreeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(mContext,
                packageName, taskInfo1, taskInfo1.mTopActivityOrientation, isPortrait, destinationBound);
        int centerX = dl.mWidth / 2;
        int centerY = dl.mHeight / 2;

        // The rect is centered on the scaled size, while right and bottom add the unscaled size.
        // For example, centerX 540, width 800 and scale 0.5 give left 340 and right 1140.
        int left = (int) (centerX - destinationBound.width() * appSupportFreeformScale / 2.0f);
        int top = (int) (centerY - destinationBound.height() * appSupportFreeformScale / 2.0f);
        int right = (int) (left + destinationBound.width());
        int bottom = (int) (top + destinationBound.height());
        Rect bounds = new Rect(left, top, right, bottom);
        // These helpers run before the bounds are set, so the transition and the direct apply
        // below use the same rect.
        HotAreaController.restrictedToValidFreeformRegion(mContext, mMiuiDisplayInfo, bounds, appSupportFreeformScale);
        Rect accessibleBounds = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(mContext, false, dl.mStableInsets.top, dl.mStableInsets.bottom, false);
        MiuiFreeformStub.getInstance().getAvoidFreeformBounds(mContext, bounds, taskInfo1.topActivityInfo.packageName, appSupportFreeformScale, accessibleBounds);

        mFreeformStartScale.put(taskInfo1.taskId, appSupportFreeformScale);
        wct.setBounds(taskInfo1.token, bounds);
        startTransition(255, wct);
        mPendingTaskInfo.put(taskInfo1.taskId, taskInfo1);

        // The same bounds are applied a second time through the task organizer, separately from
        // the transition.
        WindowContainerTransaction automaticSplitToFreeformWct = new WindowContainerTransaction();
        automaticSplitToFreeformWct.setBounds(taskInfo1.token, bounds);
        mTaskOrganizer.applyTransaction(automaticSplitToFreeformWct);
    }

    @Override
    public void startSplitToFullTransition(ActivityManager.RunningTaskInfo taskInfo,
                                           WindowContainerTransaction wct) {
        ActivityManager.RunningTaskInfo anotherTask = null;
        // Split halves are indexed 0 for left/top and 1 for right/bottom, and the partner is the
        // other index. If the task is in neither half, only the task itself is recorded.
        if (mSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
            anotherTask = mSplitScreenController.getTaskInfo(1);
        } else if (mSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
            anotherTask = mSplitScreenController.getTaskInfo(0);
        }
        if (anotherTask != null) {
            mPendingTaskInfo.put(anotherTask.taskId, anotherTask);
        }
        startTransition(254, wct);
        mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void swapSingle(WindowContainerTransaction wct, DragTaskInfo dragTaskInfo) {
        MiuiMultiWinUtils.animateDividerVisibility(false, mSplitScreenController);
        startTransition(257, wct);
        mPendingTaskInfo.put(dragTaskInfo.getTaskInfo().taskId, dragTaskInfo.getTaskInfo());
    }

    @Override
    public void swapSplit(WindowContainerTransaction wct, DragTaskInfo dragTaskInfo1, DragTaskInfo dragTaskInfo2) {
        // When either drag info is missing, the method returns before the divider is hidden or a
        // transition starts, so nothing is recorded as pending.
        if (dragTaskInfo1 == null || dragTaskInfo2 == null) {
            Slog.w("MiuiTaskTransitionHandler", "get SOSC info error");
            return;
        }
        MiuiMultiWinUtils.animateDividerVisibility(false, mSplitScreenController);
        startTransition(256, wct);
        // Records the first dragged task as the operated split task.
        mOperateSplitTaskID = dragTaskInfo1.getTaskInfo().taskId;
        mPendingTaskInfo.put(dragTaskInfo1.getTaskInfo().taskId, dragTaskInfo1.getTaskInfo());
        mPendingTaskInfo.put(dragTaskInfo2.getTaskInfo().taskId, dragTaskInfo2.getTaskInfo());
    }

    @Override
    public void switchFreeformToSplitUnsupportedTrans(ActivityManager.RunningTaskInfo freeformTaskInfo,
                                                      ActivityManager.RunningTaskInfo splitTaskInfo,
                                                      WindowContainerTransaction wct) {
        // The freeform task's state is reported to the repository before the transition starts.
        mFreeformModeTaskRepository.onTaskStateChanged(freeformTaskInfo.taskId, 1, null);
        startTransition(261, wct);
        // Freeform entries hold the stack info rather than the task info, so they are kept in a
        // separate array from mPendingTaskInfo.
        mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, freeformTaskInfo.miuiFreeFormStackInfo);
        mPendingTaskInfo.put(splitTaskInfo.taskId, splitTaskInfo);
        // The label comes from the split task's application and is shown in the not-supported
        // toast.
        CharSequence label = splitTaskInfo.topActivityInfo.applicationInfo.loadLabel(mContext.getPackageManager());
        toastNotSupport(mContext, 2131952562, label);
    }

}
