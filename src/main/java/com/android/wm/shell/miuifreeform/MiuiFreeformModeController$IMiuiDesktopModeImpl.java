/*
 * Exposes freeform-task commands to a desktop-mode binder client: moving the tasks into elude,
 * showing them again, closing them, and resetting elude state. Most commands post a runnable to
 * the owner controller's main executor. That runnable walks the repository's task ids in z-order
 * and starts a gesture animation per task. Two flags shared by these runnables and the drag
 * callbacks, mIsFreeformInElude and mIsFreeformKillingAll, gate the commands: while in elude,
 * kill-all is refused and a second elude is ignored. Callbacks registered with the drag handler at
 * construction track drag-resize animations, so tasks skipped mid-resize are eluded once their
 * animation ends.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import com.android.systemui.keyguard.KeyguardServiceLogUtil;
import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode$Stub;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;

import miui.app.MiuiFreeFormManager;

class MiuiFreeformModeController$IMiuiDesktopModeImpl extends IMiuiDesktopMode$Stub implements ExternalInterfaceBinder {
    /**
     * Registered with the drag handler in the constructor; it keeps each task's in-drag-resize
     * flag, which freeformToElude reads, in step with the handler's animator.
     */
    MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback;
    /**
     * Set only by freeformToElude and cleared only by freeformEludeToShow and invalidate; while
     * true, freeformKillAll does nothing and onAnimatorFinishEnd eludes tasks whose resize
     * animation ends.
     */
    private boolean mIsFreeformInElude = false;
    /**
     * True only during a kill-all pass; if startGestureAnimation throws mid-loop it stays true,
     * and later kill-all requests just log until invalidate clears it.
     */
    private boolean mIsFreeformKillingAll = false;
    private MiuiFreeformModeController mMiuiFreeformModeController;
    MiuiInfinityModeTaskRepository.TaskStateListener taskStateListener;
    /**
     * Source of the task repository, gesture handler and main executor for every command;
     * mMiuiFreeformModeController is used only to reach the drag handler for registration.
     */
    final MiuiFreeformModeController mOwnerController;

    public MiuiFreeformModeController$IMiuiDesktopModeImpl(MiuiFreeformModeController ownerController, MiuiFreeformModeController miuiFreeformModeController) {
        this.mOwnerController = ownerController;
        this.callback = new MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback() {

            @Override
            public void onAnimatorStopping(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction, String str) {
            }

            @Override
            public void onAnimatorFinishEnd(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction, String str) {
                // A null wrapper, or a task id the repository no longer knows, is ignored and
                // leaves all flags unchanged.
                if (miuiInfinityModeTaskWrapperInfo == null) {
                    return;
                }
                Slog.d("MiuiFreeformModeController", "onAnimatorStateChange task end drag resize anim.");
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
                if (miuiFreeformTaskInfo == null) {
                    return;
                }
                // Pairs with the set in onAnimatorStateChange for state 0; without this clear,
                // freeformToElude would keep skipping the task.
                miuiFreeformTaskInfo.setInDragTaskResizeAnim(false);
                // Catches tasks that freeformToElude skipped because they were mid-resize: if
                // elude is still on, the task is normal and not already eluding, it gets the same
                // animation 14 now.
                if (mIsFreeformInElude && miuiFreeformTaskInfo.isNormalState() && !miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
                    mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(14, miuiFreeformTaskInfo);
                    Slog.d("MiuiFreeformModeController", "freeformToElude while onAnimatorFinishEnd miuiFreeformModeTaskInfo=" + miuiFreeformTaskInfo);
                }
                // An IME avoidance requested during the resize runs only now, as animation 12, and
                // the request is cleared so it runs once.
                if (miuiFreeformTaskInfo.isNeedImeToAvoid()) {
                    Slog.d("MiuiFreeformModeController", "applyMiuiFreeformAvoidAnimation from ime need avoid anim.");
                    mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformTaskInfo);
                    miuiFreeformTaskInfo.setNeedImeToAvoid(false);
                }
            }

            @Override
            public void onAnimatorStateChange(int i, int i2, String str) {
                KeyguardServiceLogUtil.log("onAnimatorStateChange task is in dragging resize anim.taskId = ", i, "MiuiFreeformModeController");
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(i);
                if (miuiFreeformTaskInfo == null) {
                    return;
                }
                // Only state 0 sets the flag; other states leave it as is, and the clear happens
                // in onAnimatorFinishEnd.
                if (i2 == 0) {
                    miuiFreeformTaskInfo.setInDragTaskResizeAnim(true);
                }
            }
        };
        // Registered with callback on the same drag handler; neither registration is removed
        // anywhere in this class.
        this.taskStateListener = new MiuiFreeformModeController$IMiuiDesktopModeImpl$TaskStateListenerImpl(this);
        this.mMiuiFreeformModeController = miuiFreeformModeController;
        miuiFreeformModeController.getmMiuiInfinityModeController().getMiuiInfinityModeDragHandler().addAnimatorStateCallback(this.callback);
        this.mMiuiFreeformModeController.getmMiuiInfinityModeController().getMiuiInfinityModeDragHandler().addTaskStateCallback(this.taskStateListener);
    }

    /**
     * Reads the flag directly on the caller's thread, without posting to the main executor.
     */
    boolean isFreeformInElude() {
        return mIsFreeformInElude;
    }

    @Override
    public void freeformEludeToShow() {
        this.mOwnerController.mMainExecutor.execute(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                Slog.d("MiuiFreeformModeController", "freeformEludeToShow: start.");
                if (!mIsFreeformInElude) {
                    Slog.d("MiuiFreeformModeController", "freeformEludeToShow: not elude.");
                    return;
                }
                // Cleared before the loop, so tasks that are missing or not eluding cannot keep
                // elude mode on.
                mIsFreeformInElude = false;
                ArrayList<Integer> freeformTasksInZOrder = mOwnerController.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
                for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
                    int intValue = freeformTasksInZOrder.get(i).intValue();
                    MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                    if (miuiFreeformTaskInfo == null) {
                        Slog.d("MiuiFreeformModeController", "freeformEludeToShow: miuiFreeformModeTaskInfo is null.");
                    } else if (!miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
                        KeyguardServiceLogUtil.log("freeformEludeToShow: miuiFreeformModeTaskInfo not elude. taskId=", intValue, "MiuiFreeformModeController");
                    } else {
                        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(2097152, intValue);
                        if (miuiFreeformTaskInfo.isNormalState()) {
                            // In auto layout mode the destination bounds are replaced before
                            // animating; a null result from getDestinationAfterAutoLayout leaves
                            // them unchanged.
                            if (mOwnerController.isAutoLayoutMode()) {
                                Rect destinationAfterAutoLayout = mOwnerController.getDestinationAfterAutoLayout(intValue);
                                if (destinationAfterAutoLayout != null) {
                                    miuiFreeformTaskInfo.setDestinationBounds(destinationAfterAutoLayout);
                                }
                            }
                            mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(15, miuiFreeformTaskInfo);
                            Slog.d("MiuiFreeformModeController", "freeformEludeToShow: taskId=" + intValue);
                        }
                    }
                }
                Slog.d("MiuiFreeformModeController", "freeformEludeToShow: end.");
            }
        });
    }

    @Override
    public void freeformKillAll() {
        this.mOwnerController.mMainExecutor.execute(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                // Refused entirely while in elude; tasks can be closed only after
                // freeformEludeToShow or invalidate clears that flag.
                if (mIsFreeformInElude) {
                    Slog.d("MiuiFreeformModeController", "freeformKillAll: tasks in elude.");
                } else if (mIsFreeformKillingAll) {
                    Slog.d("MiuiFreeformModeController", "freeformKillAll running.");
                } else {
                    Slog.d("MiuiFreeformModeController", "freeformKillAll start.");
                    mIsFreeformKillingAll = true;
                    ArrayList<Integer> freeformTasksInZOrder = mOwnerController.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
                    // This early exit must reset the flag itself because it returns before the
                    // reset after the loop.
                    if (freeformTasksInZOrder == null || freeformTasksInZOrder.isEmpty()) {
                        Slog.d("MiuiFreeformModeController", "freeformKillAll task list is empty.");
                        mIsFreeformKillingAll = false;
                        return;
                    }
                    for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
                        int intValue = freeformTasksInZOrder.get(i).intValue();
                        // Tasks for which isFrontFreeFormStackInfo returns false are skipped; only
                        // the others can get animation 22.
                        if (!MiuiFreeFormManager.isFrontFreeFormStackInfo(intValue)) {
                            Slog.d("MiuiFreeformModeController", "freeformKillAll miuiFreeformModeTaskInfo in front, skipped.");
                        } else {
                            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                            if (miuiFreeformModeTaskInfo == null) {
                                Slog.d("MiuiFreeformModeController", "freeformKillAll miuiFreeformModeTaskInfo is null, skipped.");
                            } else if (miuiFreeformModeTaskInfo.isInAnimating() && miuiFreeformModeTaskInfo.getAnimationType() == 22) {
                                Slog.d("MiuiFreeformModeController", "freeformKillAll miuiFreeformModeTaskInfo is in killing, skipped.");
                            } else {
                                // setBaseParams runs on the same info object just before it is
                                // handed to the animation.
                                miuiFreeformModeTaskInfo.setBaseParams();
                                mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(22, miuiFreeformModeTaskInfo);
                                Slog.d("MiuiFreeformModeController", "freeformKillAll finish taskId=" + intValue);
                            }
                        }
                    }
                    mIsFreeformKillingAll = false;
                    Slog.d("MiuiFreeformModeController", "freeformKillAll finish.");
                }
            }
        });
    }

    @Override
    public void freeformToElude() {
        this.mOwnerController.mMainExecutor.execute(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                Slog.d("MiuiFreeformModeController", "freeformToElude: start.");
                if (mIsFreeformInElude) {
                    Slog.d("MiuiFreeformModeController", "freeformToElude: in elude.");
                    return;
                }
                // Set before the loop even if no task ends up animated, so kill-all stays refused
                // until show or invalidate.
                mIsFreeformInElude = true;
                ArrayList<Integer> freeformTasksInZOrder = mOwnerController.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
                for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
                    int intValue = freeformTasksInZOrder.get(i).intValue();
                    // A screenshot is requested for every id in the list before the null and front
                    // checks, so tasks skipped below are captured too.
                    mOwnerController.screenshotTask(intValue, false);
                    MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                    if (miuiFreeformTaskInfo == null) {
                        Slog.d("MiuiFreeformModeController", "freeformToElude: miuiFreeformModeTaskInfo is null.");
                    } else if (!MiuiFreeFormManager.isFrontFreeFormStackInfo(intValue)) {
                        Slog.d("MiuiFreeformModeController", "freeformToElude: miuiFreeformModeTaskInfo not in front.");
                    } else if (miuiFreeformTaskInfo.isNormalState()) {
                        // A task mid drag-resize is skipped here; onAnimatorFinishEnd starts its
                        // animation 14 when the resize ends, provided elude is still on.
                        if (miuiFreeformTaskInfo.isInDragTaskResizeAnim()) {
                            Slog.d("MiuiFreeformModeController", "freeformToElude: task is in dragging resize anim.");
                        } else {
                            mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(14, miuiFreeformTaskInfo);
                            Slog.d("MiuiFreeformModeController", "freeformToElude: taskId=" + intValue);
                        }
                    }
                }
                Slog.d("MiuiFreeformModeController", "freeformToElude: end.");
            }
        });
    }

    @Override
    public int getMaxNumFreeformDesktopMode() {
        // Answered synchronously on the caller's thread from MiuiFreeformStub, not through the
        // main executor.
        return MiuiFreeformStub.getInstance().getMaxNumFreeformDesktopMode();
    }

    @Override
    public void invalidate() {
        // Resets state without animating: both flags are cleared, and each task's elude marker is
        // turned off and its temporary elude bounds are set to an empty Rect, so a later
        // freeformEludeToShow returns early.
        this.mOwnerController.mMainExecutor.execute(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                Slog.d("MiuiFreeformModeController", "invalidate.");
                mIsFreeformInElude = false;
                mIsFreeformKillingAll = false;
                ArrayList<Integer> freeformTasksInZOrder = mOwnerController.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
                for (int i = 0; i < freeformTasksInZOrder.size(); i++) {
                    int intValue = freeformTasksInZOrder.get(i).intValue();
                    MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mOwnerController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                    if (miuiFreeformTaskInfo == null) {
                        Slog.d("MiuiFreeformModeController", "freeformToElude: miuiFreeformModeTaskInfo is null.");
                    } else {
                        miuiFreeformTaskInfo.setFreeformEludeAnimation(false);
                        miuiFreeformTaskInfo.setTmpEludeBounds(new Rect());
                    }
                }
            }
        });
    }
}
