/*
 * Turns the outcome of an infinity-mode window gesture into window-manager changes for a single
 * task. Most operations follow the same path: look up the task's freeform record in the repository
 * by task id, write the new mode, bounds and scale into it, sync the wrapper's destination (and
 * sometimes base) values, then build a WindowContainerTransaction and pass it to the transition
 * starter. The caller's SurfaceControl transaction is attached to the bounds change so both take
 * effect together. The avoid algorithm is shared state that only the setter provides, so it must
 * be set before any method that uses it. When the record lookup fails, the mode methods log an
 * error but still send the window change.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeCornerTipHandler.CornerTipState;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo$ResizeOp;
import com.android.wm.shell.miuifreeform.infinitymode.transition.MiuiInfinityModeTransitionStarter;

import java.util.Objects;

import miui.app.MiuiFreeFormManager;
import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;
import miui.window.MiuiFrameworkExtras;

public class MiuiInfinityModeTaskOperations {

    /**
     * Log tag shared by every Slog call in this class.
     */
    private static final String TAG = "MiuiInfinityModeTaskOperations";
    private final Context mContext;
    /**
     * Gives access to the freeform mode controller, used for hiding and showing other freeform
     * tasks, and to a repository that resetTaskCornerState reads instead of the field below.
     */
    private MiuiInfinityModeController mMiuiInfinityModeController;
    /**
     * Not set by the constructor, only by setMiuiFreeformModeAvoidAlgorithm. The avoidance,
     * auto-layout, minimize and resized paths dereference it, so they throw a NullPointerException
     * if the setter has not run.
     */
    private MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    /**
     * Source of per-task freeform records keyed by task id. A lookup can return null, so every
     * method checks the result before using it.
     */
    private final MiuiInfinityModeTaskRepository mMiuiInfinityModeTaskRepository;
    /**
     * Every window change built here goes out through this starter, as a transition or as a
     * directly applied transaction.
     */
    private final MiuiInfinityModeTransitionStarter mTransitionStarter;

    /**
     * Stores the collaborators. The avoid algorithm stays null until its setter is called.
     */
    public MiuiInfinityModeTaskOperations(Context context,
                                          MiuiInfinityModeTaskRepository miuiInfinityModeTaskRepository,
                                          MiuiInfinityModeTransitionStarter transitionStarter,
                                          MiuiInfinityModeController controller) {
        mContext = context;
        mMiuiInfinityModeTaskRepository = miuiInfinityModeTaskRepository;
        mTransitionStarter = transitionStarter;
        mMiuiInfinityModeController = controller;
    }

    /**
     * Writes the target bounds and one scale for both axes into the record, then calls the avoid
     * algorithm. The algorithm runs only after those destination values are in place. The record
     * gets a copy of the bounds, so later changes to the caller's Rect do not reach it.
     */
    private void freeformAvoidIfNeed(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect destBounds, float miniScale) {
        MiuiInfinityModeController$Slog.e(TAG, "freeformAvoidIfNeed destinationBounds:" + destBounds + ", scale:" + miniScale);
        miuiFreeformModeTaskInfo.setDestinationBounds(new Rect(destBounds));
        miuiFreeformModeTaskInfo.setDestinationScaleX(miniScale);
        miuiFreeformModeTaskInfo.setDestinationScaleY(miniScale);
        mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformModeTaskInfo);
    }

    /**
     * Sets destination bounds and the same scale on both axes. This method does not copy the Rect
     * itself; callers pass either a fresh Rect or the wrapper's destination bounds.
     */
    private void setFreeformDestBoundsAndScale(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect bounds, float scale) {
        miuiFreeformModeTaskInfo.setDestinationBounds(bounds);
        miuiFreeformModeTaskInfo.setDestinationScaleX(scale);
        miuiFreeformModeTaskInfo.setDestinationScaleY(scale);
    }

    /**
     * Called by the minimize paths right after syncTaskDestBoundsAndScale, once the freeform
     * record has been edited.
     */
    private void syncTaskBaseBoundsAndScale(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        miuiInfinityModeTaskWrapperInfo.syncBaseBoundsAndScale();
    }

    /**
     * Every mode-changing method calls this after editing the freeform record and before reading
     * the wrapper's destination values for the window change, except minimizeTaskByFullscreen,
     * which builds its transaction first.
     */
    private void syncTaskDestBoundsAndScale(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        miuiInfinityModeTaskWrapperInfo.syncDestBoundsAndScale();
    }


    /**
     * 返回fullscreen状态
     *
     * @param miuiInfinityModeTaskWrapperInfo 任务信息
     */
    public void backToFullscreen(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Moves the task to the bottom (reorder with onTop false), then finishes the home
        // transition with auto layout on and a new, empty surface transaction.
        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        WindowContainerTransaction wct = new WindowContainerTransaction();
        SurfaceControl.Transaction sndTransaction = new SurfaceControl.Transaction();
        wct.reorder(token, false);
        mTransitionStarter.finishHomeTransition(true, sndTransaction, wct);
    }

    /**
     * 执行自动布局
     *
     */
    public void doAutoFreeformLayout(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // The caller's surface transaction is applied straight away, before any layout decision.
        // It is not attached to a window change here.
        sndTransaction.apply();
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(
                        miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
        // Outside desktop mode, or with no record for the task, only the apply above happens.
        if (MiuiDesktopModeStatus.isActive()
                && Objects.nonNull(miuiFreeformModeTaskInfo)) {

            Rect bounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
            // preAutoLayout gets the task id, a copy of the wrapper's destination bounds, the
            // record's freeform scale and two false flags. The unchecked layout runs only when it
            // returns true, and the value 20 is passed along as is.
            if (mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(
                    miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId,
                    new Rect(bounds), miuiFreeformModeTaskInfo.getFreeformScale(), false, false)) {
                mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(
                        miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId,
                        20);
            }

        }
    }

    /**
     * 执行自动布局
     *
     */
    public void doAutoMinimizeLayout(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // Same guard as doAutoFreeformLayout, but it skips preAutoLayout and calls the unchecked
        // layout directly with -1.
        sndTransaction.apply();
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(
                        miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);

        if (MiuiDesktopModeStatus.isActive()
                && Objects.nonNull(miuiFreeformModeTaskInfo)) {
            mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId,
                    -1);
        }
    }

    /**
     * Pass-through to the transition starter, so callers can finish the home transition without
     * holding the starter.
     */
    public void finishHomeTransition(boolean autoLayout, SurfaceControl.Transaction sndTransaction, WindowContainerTransaction wct) {
        mTransitionStarter.finishHomeTransition(autoLayout, sndTransaction, wct);
    }

    /**
     * 隐藏其它小窗模式的应用
     *
     * @param miuiInfinityModeTaskWrapperInfo 任务信息
     */
    public void hideOtherFreeform(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Hiding works from the freeform record, so a task without a record hides nothing.
        // showOtherFreeform, by contrast, passes only the task id.
        int currentTaskId = miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId;
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(currentTaskId);
        if(Objects.nonNull(miuiFreeformModeTaskInfo)) {
            mMiuiInfinityModeController.getMiuiFreeformModeController().hideOtherFreeform(miuiFreeformModeTaskInfo);
        }
    }

    /**
     * 最大化任务
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void maximizeTask(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // Resets the record to mode -1, scale 1.0 and an empty Rect for both current and
        // destination bounds. A missing record is logged, and the window change below is still
        // built and started.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
        if (miuiFreeformTaskInfo != null) {
            miuiFreeformTaskInfo.setMode(-1);
            miuiFreeformTaskInfo.setScale(1.0f);
            miuiFreeformTaskInfo.setBounds(new Rect());
            setFreeformDestBoundsAndScale(miuiFreeformTaskInfo,
                    new Rect(), 1.0f);
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "maximizeTask happen a error.");
        }
        // Syncs only the destination values. Unlike the minimize paths, base bounds and scale are
        // not synced here.
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        Configuration taskConfig = miuiInfinityModeTaskWrapperInfo.getTaskInfo().configuration;
        MiuiFrameworkExtras.getDisplayWindowingMode(taskConfig.windowConfiguration);
        // Windowing mode 1 is the platform's fullscreen mode. The task also loses always-on-top
        // and is moved to the top of its parent.
        wct.setWindowingMode(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, 1);
        wct.setAlwaysOnTop(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, false);
        wct.reorder(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, true);

        // The framework-side freeform info matches the record: scale 1.0 and mode -1.
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        miuiFreeformInfoChange.setMiuiFreeformScale(1.0f).setMiuiFreeformMode(-1);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, miuiFreeformInfoChange);
        // Window bounds are passed as null, while the record above holds an empty Rect.
        wct.setBounds(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, null);
        wct.setDragResizing(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, false);
        // Attaches the caller's surface transaction so it is applied together with the bounds
        // change of this window transaction.
        wct.setBoundsChangeTransaction(miuiInfinityModeTaskWrapperInfo.getTaskInfo().token, sndTransaction);

        // Only this path uses the maximize transition, and it also receives the surface
        // transaction directly.
        mTransitionStarter.startMaximizeModeTransition(wct, sndTransaction);
    }

    /**
     * 缩小任务
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void minimizeTask(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // Moves the record to mode 1 with the wrapper's destination bounds and mini scale. The
        // normal scale is kept on both axes as the restore scale. Avoidance then runs, restore
        // mini bounds are cleared, and preAutoLayout is called with true. With no record, only the
        // log line runs and the window change still follows.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            // The previous mode is read before setMode so the repository is told both the old and
            // the new mode.
            int prevMode = miuiFreeformTaskInfo.getMode();
            miuiFreeformTaskInfo.setMode(1);
            // Of the methods here, only this one reports the mode change to the repository. The
            // ByFullscreen and ByMini variants and the normal-mode methods set the mode without
            // reporting it.
            mMiuiInfinityModeTaskRepository.setTaskModeChanged(miuiFreeformTaskInfo, prevMode, 1);
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            miuiFreeformTaskInfo.setMiniRestoreScaleX(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setMiniRestoreScaleY(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            freeformAvoidIfNeed(miuiFreeformTaskInfo, miuiInfinityModeTaskWrapperInfo.getDestinationBounds(),
                    miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            // Restore mini bounds are cleared before preAutoLayout runs, so the layout pass starts
            // without them.
            mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
            mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId, true);
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "minimizeTask happen a error.");
        }
        // Destination values are synced first, then base values, so both match the record just
        // written.
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        syncTaskBaseBoundsAndScale(miuiInfinityModeTaskWrapperInfo);

        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        // The bounds are copied after the sync. The window change and the transition both get this
        // one snapshot, and later edits to the wrapper's bounds do not reach it.
        Rect bounds = new Rect(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
        WindowContainerTransaction wct = new WindowContainerTransaction();
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        // Carries the mini scale and mode 1 to the framework, plus change code 4, which no other
        // method here sets. minimizeTaskByMini builds the same change without it.
        miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale())
                .setMiuiFreeformMode(1)
                .setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale())
                .setFreeformChange(4);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);
        wct.setBounds(token, bounds);
        wct.reorder(token, true);
        wct.setDragResizing(token, false);
        wct.setBoundsChangeTransaction(token, sndTransaction);

        // The minimized transition gets the task id, the copied bounds and the mini scale. The
        // surface transaction reaches it only through the window change.
        mTransitionStarter.startMinimizedModeTransition(wct, miuiInfinityModeTaskWrapperInfo.getTaskId(), bounds, miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
        MiuiInfinityModeController$Slog.e(TAG, "minimizeTask scale:" + miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
    }

    /**
     * 缩小任务
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void minimizeTaskByFullscreen(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {

        // Unlike minimizeTask, this builds the window transaction first. It reads the wrapper's
        // destination bounds and mini scale before the record is updated and before the sync calls
        // run.
        WindowContainerTransaction wct = new WindowContainerTransaction();
        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        wct.setBoundsChangeTransaction(token, sndTransaction);
        wct.setBounds(token, miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
        wct.setDragResizing(token, false);
        wct.reorder(token, true);
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale())
                .setMiuiFreeformMode(1);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);

        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setMode(1);
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            // Uses a fixed restore scale of 0.6 on both axes instead of the wrapper's normal
            // scale, which minimizeTask and minimizeTaskByMini use.
            miuiFreeformTaskInfo.setMiniRestoreScaleX(0.6f);
            miuiFreeformTaskInfo.setMiniRestoreScaleY(0.6f);
            freeformAvoidIfNeed(miuiFreeformTaskInfo, miuiInfinityModeTaskWrapperInfo.getDestinationBounds(),
                    miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            // There is no preAutoLayout call and no mode-change report on this path.
            mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "minimizeTask happen a error.");
        }
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        syncTaskBaseBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        // Starts a resizing transition rather than the minimized one, and passes the wrapper's
        // normal scale, read after the sync.
        mTransitionStarter.startResizingTransition(wct, miuiInfinityModeTaskWrapperInfo.getTaskId(),
                miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
    }

    /**
     * 从最小化开启
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void minimizeTaskByMini(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // Makes the same record updates as minimizeTask, but without the mode-change report,
        // without preAutoLayout and without change code 4 in the framework info.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setMode(1);
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            miuiFreeformTaskInfo.setMiniRestoreScaleX(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setMiniRestoreScaleY(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            freeformAvoidIfNeed(miuiFreeformTaskInfo, miuiInfinityModeTaskWrapperInfo.getDestinationBounds(),
                    miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
            mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "minimizeTaskByMini happen a error.");
        }
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        syncTaskBaseBoundsAndScale(miuiInfinityModeTaskWrapperInfo);

        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        Rect bounds = new Rect(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
        WindowContainerTransaction wct = new WindowContainerTransaction();
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale())
                .setMiuiFreeformMode(1)
                .setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);
        wct.setBounds(token, bounds);
        wct.reorder(token, true);
        wct.setDragResizing(token, false);
        wct.setBoundsChangeTransaction(token, sndTransaction);

        // Like minimizeTask, the bounds given here are the copy taken after the sync.
        mTransitionStarter.startMinimizedModeTransition(wct, miuiInfinityModeTaskWrapperInfo.getTaskId(), bounds, miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
        MiuiInfinityModeController$Slog.e(TAG, "minimizeTaskByMini scale:" + miuiInfinityModeTaskWrapperInfo.getDestinationMiniScale());
    }

    /**
     * 暂停过渡事务
     *
     */
    public void normalmizeSuspend() {
        // Suspends the starter's transaction. No task, record or wrapper state is touched.
        mTransitionStarter.suspendTransaction();
    }

    /**
     * 正常模式
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void normalmizeTask(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo,
                               SurfaceControl.Transaction sndTransaction,
                               MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm) {
        // Puts the record into mode 0 with the wrapper's normal scale and destination bounds, for
        // both current and destination values. It then dispatches a stack-mode-changed event with
        // 16 and the task id. That event is sent only when the record exists; the window change is
        // sent either way.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(
                        miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setMode(0);
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            setFreeformDestBoundsAndScale(miuiFreeformTaskInfo,
                    miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());

            MiuiFreeFormManager.dispatchFreeFormStackModeChanged(
                    16,
                    miuiFreeformTaskInfo.getTaskId());
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "normalmizeTask happen a error.");
        }

        // Only destination values are synced; base values stay as they were.
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);

        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        WindowContainerTransaction wct = new WindowContainerTransaction();
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        // The framework info carries the normal scale and mode 0, matching the record.
        miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale())
                .setMiuiFreeformMode(0);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);
        wct.setBounds(token, miuiInfinityModeTaskWrapperInfo
                .getDestinationBounds());
        wct.reorder(token, true);
        wct.setDragResizing(token, false);
        wct.setBoundsChangeTransaction(token, sndTransaction);

        // Resizing transition with the post-sync destination bounds and normal scale.
        mTransitionStarter.startResizingTransition(
                wct, miuiInfinityModeTaskWrapperInfo.getTaskId(),
                miuiInfinityModeTaskWrapperInfo.getDestinationBounds(),
                miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
    }

    /**
     * 从全屏转到正常模式
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void normalmizeTaskByFullscreen(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction sndTransaction) {
        // Same record and window updates as normalmizeTask, but no stack-mode event is dispatched.
        // The window change is built after the sync.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setMode(0);
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            setFreeformDestBoundsAndScale(miuiFreeformTaskInfo,
                    miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "normalmizeTaskByFullscreen happen a error.");
        }
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);

        WindowContainerTransaction wct = new WindowContainerTransaction();
        WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
        wct.setBounds(token, miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
        wct.reorder(token, true);
        wct.setDragResizing(token, false);
        wct.setBoundsChangeTransaction(token, sndTransaction);
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale())
                .setMiuiFreeformMode(0);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);
        mTransitionStarter.startResizingTransition(wct, miuiInfinityModeTaskWrapperInfo.getTaskId(),
                miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
    }

    /**
     * 恢复任务边角状态
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param destCornerState
     */
    public void resetTaskCornerState(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, int destCornerState) {
        // Reads the repository through the controller, not the field. Each side's current corner
        // state becomes the cDestState of that side's destination corner state, so both
        // destination states must be non-null. Both temporary states are then set to the given
        // value.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeController.getMiuiInfinityModeTaskRepository().getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        if (Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setLeftCornerState(miuiFreeformTaskInfo.getDestLCornerState()
                    .getCDestState());
            miuiFreeformTaskInfo.setRightCornerState(miuiFreeformTaskInfo.getDestRCornerState()
                    .getCDestState());
            miuiFreeformTaskInfo.setTmpLCornerState(destCornerState);
            miuiFreeformTaskInfo.setTmpRCornerState(destCornerState);
        }
    }

    /**
     * 执行resize任务
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param sndTransaction
     */
    public void resizedTask(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo,
                         SurfaceControl.Transaction sndTransaction,
                         MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm) {
        // Final step of a resize. The record takes the wrapper's normal scale and destination
        // bounds, switches to mode 0, and its restore normal bounds become an empty Rect. In
        // desktop mode, auto-layout status is turned off and corner avoidance runs with flags
        // false and true.
        RunningTaskInfo taskInfo = miuiInfinityModeTaskWrapperInfo.getTaskInfo();
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setBounds(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            setFreeformDestBoundsAndScale(miuiFreeformTaskInfo,
                    miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            miuiFreeformTaskInfo.setMode(0);
            miuiFreeformTaskInfo.setRestoreNormalBounds(new Rect());
            if (MiuiDesktopModeStatus.isActive()) {
                // The auto-layout status is updated before corner avoidance runs on the record
                // written above.
                mMiuiFreeformModeAvoidAlgorithm.updateAutoLayoutModeStatus(false);
                mMiuiFreeformModeAvoidAlgorithm.doAvoidanceOfCorner(miuiFreeformTaskInfo,
                        false, true);
            }
        } else {
            MiuiInfinityModeController$Slog.e(TAG, "resizedTask happen a error.");
        }
        // Syncs destination values only, after the record and any avoidance changes.
        syncTaskDestBoundsAndScale(miuiInfinityModeTaskWrapperInfo);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        WindowContainerToken token = taskInfo.getToken();
        wct.setBounds(token, miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
        // Drag resizing is switched off at the end of the resize; setDragResizing and
        // startFreeformFromFullscreen are where it gets switched on.
        wct.setDragResizing(token, false);
        MiuiFreeFormInfoChange miuiFreeformModeInfo = new MiuiFreeFormInfoChange();
        miuiFreeformModeInfo.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale())
                .setMiuiFreeformMode(0);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformModeInfo);
        wct.setBoundsChangeTransaction(token, sndTransaction);
        wct.reorder(token, true);
        MiuiInfinityModeController$Slog.d(TAG, "resizedTask taskInfo:" + taskInfo);

        // Uses the resized transition, while per-step updates in resizingTask use the resizing
        // transition.
        mTransitionStarter.startResizedTransition(wct, taskInfo.taskId, miuiInfinityModeTaskWrapperInfo.getDestinationBounds(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
    }

    /**
     * Handles one step of an ongoing resize. Every value comes from the op: task id, token, bounds
     * and scale. There is no wrapper sync, no reorder, no drag-resizing flag and no surface
     * transaction, and the record's mode is left unchanged.
     */
    public void resizingTask(MiuiInfinityModeTaskWrapperInfo$ResizeOp op) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo =
                mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(op.taskID);
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setScale(op.scale);
            miuiFreeformTaskInfo.setBounds(op.bounds);
            // The same bounds and scale go into both current and destination values of the record.
            setFreeformDestBoundsAndScale(miuiFreeformTaskInfo,
                    op.bounds, op.scale);
        }else{
            MiuiInfinityModeController$Slog.e(TAG, "resizingTask happen a error.");
        }


        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(op.token, op.bounds);
        MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
        // The framework info carries only the scale, with no mode, so the window's freeform mode
        // is not changed.
        miuiFreeformInfoChange.setMiuiFreeformScale(op.scale);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, op.token, miuiFreeformInfoChange);
        MiuiInfinityModeController$Slog.d(TAG, "resizingTask :" + op.bounds);

        // Each step starts its own resizing transition with the op's bounds and scale.
        mTransitionStarter.startResizingTransition(wct, op.taskID, op.bounds, op.scale);
    }

    /**
     * 平滑动态resize
     *
     * @param miuiInfinityModeTaskWrapperInfo
     * @param drawResizing
     */
    public void setDragResizing(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, boolean drawResizing) {
        // Applies the flag at once through applyTransaction, without starting a transition. Only
        // the drag-resizing state of this one task changes.
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setDragResizing(miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken(), drawResizing);
        mTransitionStarter.applyTransaction(wct);
    }

    /**
     * Must be called before any method that uses the avoid algorithm; the constructor does not set
     * it.
     */
    public void setMiuiFreeformModeAvoidAlgorithm(MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAlgorithm) {
        mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAlgorithm;
    }

    /**
     * 设置动画边角指示
     *
     * @param info
     * @param previousDragLeft
     * @param previousDragRight
     * @param isRight
     * @param isLeft
     * @param compulsionUpdateCornerTip
     */
    public void setTaskDestCornerState(MiuiInfinityModeTaskWrapperInfo info,
                                       CornerTipState previousDragLeft, CornerTipState previousDragRight, boolean isRight, boolean isLeft, boolean compulsionUpdateCornerTip) {
        // Chooses target corner states. With compulsion, both sides take previousDragLeft unless
        // both corners are hidden, in which case nothing changes. Otherwise, if either side is
        // neither dragged nor held, both take previousDragRight. Failing that, the left side takes
        // previousDragLeft when isLeft is set and the left corner is not hidden, or else the right
        // side takes previousDragLeft when isRight is set and it is not hidden.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(info.getTaskId());
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            CornerTipState targetLeftCornerState = null;
            CornerTipState targetRightCornerState = null;
            if (compulsionUpdateCornerTip) {
                if (!(miuiFreeformTaskInfo.isLeftCornerHide() && miuiFreeformTaskInfo.isRightCornerHide())) {
                    targetLeftCornerState = previousDragLeft;
                    targetRightCornerState = previousDragLeft;
                }
            } else {
                // The && terms bind before the ||. Example: isLeft true, isRight false, right
                // corner held: the first group is false, the second is true && false, so this
                // branch is skipped and the left branch is tried next.
                if (!isLeft && !miuiFreeformTaskInfo.isLeftCornerHold() ||
                        (!isRight && !miuiFreeformTaskInfo.isRightCornerHold())) {
                    targetLeftCornerState = previousDragRight;
                    targetRightCornerState = previousDragRight;
                } else if (isLeft && !miuiFreeformTaskInfo.isLeftCornerHide()) {
                    targetLeftCornerState = previousDragLeft;
                } else if (isRight && !miuiFreeformTaskInfo.isRightCornerHide()) {
                    targetRightCornerState = previousDragLeft;
                }
            }

            // A null target leaves that side untouched. A non-null one sets both the destination
            // and the temporary state for that side.
            if (Objects.nonNull(targetLeftCornerState)) {
                miuiFreeformTaskInfo.setDestAndTmpLCornerState(targetLeftCornerState);
            }
            if (Objects.nonNull(targetRightCornerState)) {
                miuiFreeformTaskInfo.setDestAndTmpRCornerState(targetRightCornerState);
            }
        }
    }

    /**
     * 设置动画边框线宽
     *
     * @param info
     * @param strokeThickness
     * @param strokeColors
     * @param alpha
     */
    public void setTaskDestStroke(MiuiInfinityModeTaskWrapperInfo info, float strokeThickness, float[] strokeColors, float alpha) {
        // Copies the destination stroke thickness, color array and alpha into the record. With no
        // record this does nothing and, unlike the mode methods, logs nothing.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(info.getTaskId());
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setDestStrokeThickness(strokeThickness);
            miuiFreeformTaskInfo.setDestStrokeColors(strokeColors);
            miuiFreeformTaskInfo.setDestinationAlpha(alpha);
        }
    }

    /**
     * 显示其它小窗模式的应用
     *
     * @param miuiInfinityModeTaskWrapperInfo
     */
    public void showOtherFreeform(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Uses only the task id and does no repository lookup, so it runs even for a task without
        // a freeform record.
        mMiuiInfinityModeController.getMiuiFreeformModeController().showOtherFreeform(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId);
    }

    /**
     * 从全屏开始小窗模式
     *
     * @param miuiInfinityModeTaskWrapperInfo
     */
    public void startFreeformFromFullscreen(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Builds a window change that pins the task on top, moves it to the top, applies the
        // destination bounds and the normal scale, and switches to freeform windowing mode. No
        // freeform record is updated and no wrapper sync happens on this path.
        try{
            WindowContainerToken token = miuiInfinityModeTaskWrapperInfo.getTaskInfo().getToken();
            WindowContainerTransaction wct = new WindowContainerTransaction();

            wct.setAlwaysOnTop(token, true);
            wct.reorder(token, true);
            wct.setBounds(token, miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
            MiuiFreeFormInfoChange miuiFreeformInfoChange = new MiuiFreeFormInfoChange();
            // Only the scale is set in the framework info, with no freeform mode value.
            miuiFreeformInfoChange.setMiuiFreeformScale(miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, token, miuiFreeformInfoChange);
            // freeform windowing mode
            wct.setWindowingMode(token, 5);

            // Drag resizing is switched on only under the wrapper's new-version strategy.
            // resizedTask switches it off again when the resize ends.
            if (miuiInfinityModeTaskWrapperInfo.useNewVersionStrategy()) {
                wct.setDragResizing(token, true);
            }

            mTransitionStarter.startFreeformModeTransition(wct);
        }catch (NullPointerException e) {
            MiuiInfinityModeController$Slog.e(TAG, "onTransactionReady error :" + e);
        } finally {
            // Logs the wrapper on both success and failure.
            MiuiInfinityModeController$Slog.d(TAG, "startFreeformFromFullscreen taskInfo:" + miuiInfinityModeTaskWrapperInfo);
        }
    }

    /**
     * The parameter order is right then left. Both sides first get destination and temporary
     * states from the arguments; the temporary states are then overwritten with each destination
     * state's cDestState. That overwrite has to come after setDestAndTmp*, or the argument would
     * be left as the temporary state. Stroke thickness, colors and alpha are set last.
     */
    public void updateTaskStrokeAndCornerTip(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo,
                                             CornerTipState rightState,
                                             CornerTipState leftState,
                                             float strokeThickness,
                                             float[] strokeColors,
                                             float alpha) {
        MiuiFreeformModeTaskInfo  miuiFreeformTaskInfo = mMiuiInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        if(Objects.nonNull(miuiFreeformTaskInfo)) {
            miuiFreeformTaskInfo.setDestAndTmpLCornerState(leftState);
            miuiFreeformTaskInfo.setDestAndTmpRCornerState(rightState);
            miuiFreeformTaskInfo.setTmpLCornerState(miuiFreeformTaskInfo.getDestLCornerState()
                    .getCDestState());
            miuiFreeformTaskInfo.setTmpRCornerState(miuiFreeformTaskInfo.getDestRCornerState()
                    .getCDestState());
            miuiFreeformTaskInfo.setDestStrokeColors(strokeColors);
            miuiFreeformTaskInfo.setDestStrokeThickness(strokeThickness);
            miuiFreeformTaskInfo.setDestinationAlpha(alpha);
        }
    }
}
