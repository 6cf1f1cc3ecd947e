/*
 * Plays desktop-mode window animations for shell transitions that were registered in advance. A
 * transition token goes into mPendingTransitionTokens and the task's data into one of the pending
 * maps keyed by task id. startAnimation claims only those tokens, matches each task change against
 * the maps by transition type and windowing mode, and hands matches to the freeform controller's
 * animations. An entry is removed once used, and each token is removed after a single attempt.
 */
package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager;
import android.os.IBinder;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;

import java.util.ArrayList;
import java.util.List;

public final class MiuiDesktopModeAnimation implements Transitions.TransitionHandler {
    /**
     * Start scale per task id, passed to the entering animation and removed together with its
     * pending entry.
     */
    public final SparseArray mFreeformStartScale;
    public final MiuiFreeformModeController mMiuiFreeformModeController;
    public final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    /**
     * Freeform task data by task id, waiting for a type 21000 change into windowing mode 1.
     */
    public final SparseArray mPendingMaximizeMiuiFreeform = new SparseArray();
    /**
     * Freeform task data by task id, waiting for a type 21001 change into windowing mode 5.
     */
    public final SparseArray mPendingMiuiFreeformEnteringDkt;
    /**
     * Running task info by task id, waiting for a type 21000 change into windowing mode 5.
     */
    public final SparseArray mPendingTaskInfo;
    public final List mPendingTransitionTokens = new ArrayList();
    public final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    public final Transitions mTransitions;

    public MiuiDesktopModeAnimation(ShellInit shellInit, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, Transitions transitions, MiuiFreeformModeController miuiFreeformModeController, MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        SparseArray sparseArray = new SparseArray();
        this.mPendingTaskInfo = sparseArray;
        SparseArray sparseArray2 = new SparseArray();
        this.mPendingMiuiFreeformEnteringDkt = sparseArray2;
        SparseArray sparseArray3 = new SparseArray();
        this.mFreeformStartScale = sparseArray3;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mTransitions = transitions;
        this.mMiuiFreeformModeController = miuiFreeformModeController;
        this.mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        // When shell transitions are disabled, no init callback is added.
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            shellInit.addInitCallback(this, new DesktopModeAnimationInitCallback(this));
        }
    }

    /**
     * Returning null adds no changes to a requested transition; this handler only animates tokens
     * it already holds.
     */
    public final WindowContainerTransaction handleRequest(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
        return null;
    }

    public final int getTransitionType() {
        return 5;
    }

    public final boolean canHandleTransition(IBinder iBinder, TransitionInfo transitionInfo) {
        return ((ArrayList) this.mPendingTransitionTokens).contains(iBinder);
    }

    /**
     * Layers the other freeform tasks from the top in repository z-order, first entry highest, and
     * places the animating surface just below them. Example: list [7, 3, 9] with i = 3 gives task
     * 7 MAX_VALUE, task 9 MAX_VALUE - 1 and the surface MAX_VALUE - 2. An empty list puts the
     * surface at MAX_VALUE.
     */
    public final void setupFreeformAnimOrder(int i, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository = this.mMiuiFreeformModeTaskRepository;
        ArrayList arrayList = miuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        int i2 = 0;
        for (int i3 = 0; i3 <= arrayList.size() - 1; i3++) {
            if (((Integer) arrayList.get(i3)).intValue() != i) {
                transaction.setLayer(miuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo((Integer) arrayList.get(i3)).getState().mLeash, Integer.MAX_VALUE - i2);
                i2++;
            }
        }
        transaction.setLayer(surfaceControl, Integer.MAX_VALUE - i2);
    }

    public final boolean startAnimation(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback) {
        boolean z;
        // Unregistered transitions are declined and left unchanged.
        if (!((ArrayList) this.mPendingTransitionTokens).contains(iBinder)) {
            return false;
        }
        int i = 0;
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            StringBuilder m = new StringBuilder("startAnimation change: ");
            m.append(change);
            m.append(" info.getType(): ");
            m.append(transitionInfo.getType());
            Slog.d("MiuiDesktopModeAnimation", m.toString());
            // Only task changes with flag bit 2 clear, a real task id and change mode 6 are
            // checked; all other changes are only logged.
            if ((change.getFlags() & 2) == 0 && change.getTaskInfo() != null && change.getTaskInfo().taskId != -1 && change.getMode() == 6) {
                int type = transitionInfo.getType();
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                StringBuilder m2 = new StringBuilder("startChangeTransition type: " + type + " taskId: ");
                m2.append(taskInfo.taskId);
                m2.append(" mode: ");
                m2.append(taskInfo.getWindowingMode());
                Slog.d("MiuiDesktopModeAnimation", m2.toString());
                // First case: type 21000 into windowing mode 5. The pending task-info entry is
                // removed once seen, even when the repository has no freeform info for it and
                // nothing animates.
                if (type != 21000 || taskInfo.getWindowingMode() != 5) {
                    z = false;
                } else {
                    ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                    if (runningTaskInfo != null) {
                        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
                        if (miuiFreeformTaskInfo != null) {
                            setupFreeformAnimOrder(taskInfo.taskId, change.getLeash(), transaction);
                            this.mMiuiFreeformModeController.startMiuiDesktopFullScreenToFreeformAnimation(miuiFreeformTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                            z = true;
                        } else {
                            z = false;
                        }
                        this.mPendingTaskInfo.remove(taskInfo.taskId);
                    } else {
                        z = false;
                    }
                }
                // Second case: type 21000 into windowing mode 1 with a pending maximize entry. The
                // first case cannot also match, because the windowing mode differs.
                if (type == 21000 && taskInfo.getWindowingMode() == 1) {
                    MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = (MiuiFreeformModeTaskInfo) this.mPendingMaximizeMiuiFreeform.get(taskInfo.taskId);
                    if (miuiFreeformModeTaskInfo != null) {
                        setupFreeformAnimOrder(taskInfo.taskId, change.getLeash(), transaction);
                        this.mMiuiFreeformModeController.startMiuiDesktopMaximizeAnimation(miuiFreeformModeTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                        this.mPendingMaximizeMiuiFreeform.remove(taskInfo.taskId);
                        z = true;
                    }
                }
                // Third case: type 21001 into mode 5; the scale lookup yields null if no scale was
                // stored for the task.
                if (type == 21001 && taskInfo.getWindowingMode() == 5) {
                    MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2 = (MiuiFreeformModeTaskInfo) this.mPendingMiuiFreeformEnteringDkt.get(taskInfo.taskId);
                    if (miuiFreeformModeTaskInfo2 != null) {
                        this.mMiuiFreeformModeController.startMiuiFreeformEnteringDktAnimation(miuiFreeformModeTaskInfo2, change, transaction, transaction2, transitionFinishCallback, (Float) this.mFreeformStartScale.get(taskInfo.taskId));
                        this.mFreeformStartScale.remove(taskInfo.taskId);
                        this.mPendingMiuiFreeformEnteringDkt.remove(taskInfo.taskId);
                        z = true;
                    }
                }
                // i records whether any change started an animation, while z is set afresh for
                // each checked change.
                i |= z ? 1 : 0;
            }
        }
        ((ArrayList) this.mPendingTransitionTokens).remove(iBinder);
        // The token is already gone, so a transition with no match is not retried; the start
        // transaction is applied only when an animation started.
        if (i == 0) {
            return false;
        }
        transaction.apply();
        return true;
    }
}
