/*
 * Carries infinity-mode window changes either to the shell task organizer or to the shell
 * transitions system, and passes the resulting animation and transaction events on to registered
 * observers. startHomeTransition creates a MiuiInfinityModeTransitionCompat and launches the home
 * intent with its remote transition. The compat's listener forwards start, cancel, finish and
 * task-appeared events to observers. finishHomeTransition later completes it to fullscreen or
 * freeform and drops it. The resize and minimize paths apply sync transactions, and their
 * ResizingWCTCallback posts the ready transaction to observers on the shell executor.
 */
package com.android.wm.shell.miuifreeform.infinitymode.transition;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.UserHandle;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.window.TaskOrganizer;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeTransitionTool;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class MiuiInfinityModeTransitionCoordinator implements MiuiInfinityModeTransitionStarter {
    private static final String LAUNCHER_PACKAGE_NAME = "com.android.launcher3";
    private static final String TAG = MiuiInfinityModeTransitionCoordinator.class.getSimpleName();
    private final Context mContext;
    /**
     * Both cancel and finish are reported as onTransactionFinished, so observers cannot tell an
     * aborted animation from a completed one.
     */
    MiuiInfinityModeTransitionCompat.LocalAnimationListener mLocalAnimationListener = new MiuiInfinityModeTransitionCompat.LocalAnimationListener() {
        @Override
        public void onAnimationCanceled() {
            Iterator it = mObservers.iterator();
            while (it.hasNext()) {
                ((TransitionObserver) it.next()).onTransactionFinished();
            }
        }

        @Override
        public void onAnimationFinished() {
            Iterator it = mObservers.iterator();
            while (it.hasNext()) {
                ((TransitionObserver) it.next()).onTransactionFinished();
            }
        }

        @Override
        public void onAnimationStart(RemoteAnimationTarget[] remoteAnimationTargetArr, RemoteAnimationTarget[] remoteAnimationTargetArr2, SurfaceControl surfaceControl, Rect rect, Rect rect2) {
            // The home leash is taken from the first target with activity type 2; if none is
            // present, observers receive a null leash.
            RemoteAnimationTarget homeTarget = getHomeTarget(remoteAnimationTargetArr);
            Iterator it = mObservers.iterator();
            while (it.hasNext()) {
                ((TransitionObserver) it.next()).onTransitionStart(remoteAnimationTargetArr, surfaceControl, homeTarget != null ? homeTarget.leash : null);
            }
        }

        // Tasks that appear during the running animation are reported as a mode-change merge,
        // together with the transaction handed in by the compat.
        @Override
        public void onTasksAppeared(RemoteAnimationTarget[] remoteAnimationTargetArr, SurfaceControl.Transaction transaction) {
            Iterator it = mObservers.iterator();
            while (it.hasNext()) {
                ((TransitionObserver) it.next()).onTransitionMergeByModeChange(remoteAnimationTargetArr, transaction);
            }
        }
    };
    private final ShellExecutor mShellExecutor;
    private final ShellTaskOrganizer mShellTaskOrganizer;
    /**
     * Set only by startHomeTransition and cleared by finishHomeTransition or by a failed launch;
     * startFreeformModeTransition reads it.
     */
    private MiuiInfinityModeTransitionCompat mTransitionCompat;
    private final Transitions mTransitions;
    private final MiuiInfinityModeController mMiuiInfinityModeController;
    private final WindowDecorViewModel mWindowDecorViewModel;
    /**
     * Observers are notified in registration order; one added twice is notified twice.
     */
    private final ArrayList<TransitionObserver> mObservers = new ArrayList<>();

    /**
     * This class calls five of these eight methods: onTransactionFinished, onTransitionStart,
     * onTransitionMergeByModeChange, onTransitionMergeByBoundsChange and onTransitionSuspend.
     */
    public interface TransitionObserver {
        void onMaximizeModeTransitionFinished(SurfaceControl.Transaction transaction);

        void onTransactionFinished();

        void onTransactionReady(int i, SurfaceControl.Transaction transaction);

        void onTransitionFail();

        void onTransitionMergeByBoundsChange(int i, Rect rect, float f, SurfaceControl.Transaction transaction);

        void onTransitionMergeByModeChange(RemoteAnimationTarget[] remoteAnimationTargetArr, SurfaceControl.Transaction transaction);

        void onTransitionStart(RemoteAnimationTarget[] remoteAnimationTargetArr, SurfaceControl surfaceControl, SurfaceControl surfaceControl2);

        void onTransitionSuspend();
    }

    public MiuiInfinityModeTransitionCoordinator(Context context, ShellExecutor shellExecutor, ShellTaskOrganizer shellTaskOrganizer, Transitions transitions, MiuiInfinityModeController miuiInfinityModeController, WindowDecorViewModel windowDecorViewModel) {
        this.mContext = context;
        this.mShellExecutor = shellExecutor;
        this.mTransitions = transitions;
        this.mShellTaskOrganizer = shellTaskOrganizer;
        this.mMiuiInfinityModeController = miuiInfinityModeController;
        this.mWindowDecorViewModel = windowDecorViewModel;
    }

    /**
     * Appends with no null check and no de-duplication.
     */
    public void addTransitionCallback(TransitionObserver transitionObserver) {
        this.mObservers.add(transitionObserver);
    }

    @Override
    public void applySyncTransaction(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        this.mShellTaskOrganizer.applySyncTransaction(windowContainerTransaction, windowContainerTransactionCallback);
    }

    @Override
    public void applyTransaction(WindowContainerTransaction windowContainerTransaction) {
        this.mShellTaskOrganizer.applyTransaction(windowContainerTransaction);
    }

    /**
     * Returns the first target that is not a home activity and whose taskInfo.taskId equals i, or
     * null; the matching is identical to getTopAppTarget.
     */
    public RemoteAnimationTarget checkForConsistency(RemoteAnimationTarget[] remoteAnimationTargetArr, int i) {
        for (RemoteAnimationTarget remoteAnimationTarget : remoteAnimationTargetArr) {
            // activity type 2 is the home activity
            if (remoteAnimationTarget.taskInfo.getActivityType() != 2 && remoteAnimationTarget.taskInfo.taskId == i) {
                return remoteAnimationTarget;
            }
        }
        return null;
    }

    /**
     * Matches on the target's own taskId field rather than taskInfo, and does not skip home
     * targets, so it can return the home target.
     */
    public RemoteAnimationTarget findAppTargetByTaskId(RemoteAnimationTarget[] remoteAnimationTargetArr, int i) {
        for (RemoteAnimationTarget remoteAnimationTarget : remoteAnimationTargetArr) {
            if (remoteAnimationTarget.taskId == i) {
                return remoteAnimationTarget;
            }
        }
        return null;
    }

    /**
     * true finishes the pending home animation to fullscreen, and false finishes it to freeform.
     * The compat is then dropped, so a second call is a no-op. The method returns false on every
     * path.
     */
    @Override
    public boolean finishHomeTransition(boolean z, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        MiuiInfinityModeTransitionCompat miuiInfinityModeTransitionCompat = this.mTransitionCompat;
        if (miuiInfinityModeTransitionCompat != null) {
            if (z) {
                miuiInfinityModeTransitionCompat.finishToFullscreen(transaction, windowContainerTransaction);
            } else {
                miuiInfinityModeTransitionCompat.finishToFreeform(transaction, windowContainerTransaction);
            }
            this.mTransitionCompat = null;
        }
        return false;
    }

    /**
     * Returns the first target whose activity type is 2 (home), or null if there is none.
     */
    public RemoteAnimationTarget getHomeTarget(RemoteAnimationTarget[] remoteAnimationTargetArr) {
        for (RemoteAnimationTarget remoteAnimationTarget : remoteAnimationTargetArr) {
            if (remoteAnimationTarget.taskInfo.getActivityType() == 2) {
                return remoteAnimationTarget;
            }
        }
        return null;
    }

    /**
     * For example, targets [home task 5, app task 7] with i = 7 return the app target; with i = 5
     * they return null, because home is skipped.
     */
    public RemoteAnimationTarget getTopAppTarget(RemoteAnimationTarget[] remoteAnimationTargetArr, int i) {
        for (RemoteAnimationTarget remoteAnimationTarget : remoteAnimationTargetArr) {
            if (remoteAnimationTarget.taskInfo.getActivityType() != 2 && remoteAnimationTarget.taskInfo.taskId == i) {
                return remoteAnimationTarget;
            }
        }
        return null;
    }

    @Override
    public void startFreeformModeTransition(WindowContainerTransaction windowContainerTransaction) {
        // Uses the handler of the compat built by startHomeTransition, so this must run after a
        // successful startHomeTransition and before finishHomeTransition clears it.
        this.mTransitions.startTransition(1102, windowContainerTransaction, this.mTransitionCompat.newTransitionHandler());
    }

    @Override
    public boolean startHomeTransition(long j) {
        try {
            // Each call replaces any compat still pending from an earlier call.
            this.mTransitionCompat = new MiuiInfinityModeTransitionCompat(this.mShellExecutor, this.mLocalAnimationListener);
            Intent homeIntent = MiuiInfinityModeTransitionTool.getHomeIntent(this.mContext);
            ActivityOptions makeRemoteTransition = ActivityOptions.makeRemoteTransition(this.mTransitionCompat.newRemoteTransition());
            // The home launch is marked transient, and j is forwarded as the time in the source
            // info with type 4.
            makeRemoteTransition.setTransientLaunch();
            makeRemoteTransition.setSourceInfo(4, j);
            // The home intent is started for the current user, with the options bundle that
            // carries the remote transition.
            this.mContext.startActivityAsUser(homeIntent, makeRemoteTransition.toBundle(), UserHandle.CURRENT);
            return true;
        } catch (NullPointerException | SecurityException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("startHomeTransition");
            sb.append(e);
            MiuiInfinityModeController$Slog.d(TAG, sb.toString());
            this.mTransitionCompat = null;
            return false;
        }
    }

    @Override
    public void startMaximizeModeTransition(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        // Applies only the window container transaction, asynchronously; the given
        // SurfaceControl.Transaction is not used, and no observer is notified here.
        this.mShellTaskOrganizer.applyTransaction(windowContainerTransaction);
    }

    @Override
    public void startMinimizedModeTransition(WindowContainerTransaction windowContainerTransaction, int i, Rect rect, float f) {
        // The sync callback carries i, rect and f, so observers later receive them with the ready
        // transaction through onTransitionMergeByBoundsChange.
        this.mShellTaskOrganizer.applySyncTransaction(windowContainerTransaction, new ResizingWCTCallback(this, i, rect, f));
    }

    @Override
    public void startResizedTransition(WindowContainerTransaction windowContainerTransaction, int i, Rect rect, float f) {
        StringBuilder sb = new StringBuilder();
        sb.append("startResizedTransition bounds :");
        sb.append(rect);
        MiuiInfinityModeController$Slog.d(TAG, sb.toString());
        // The flow is the same as the minimized path, plus a log line that records the target
        // bounds.
        this.mShellTaskOrganizer.applySyncTransaction(windowContainerTransaction, new ResizingWCTCallback(this, i, rect, f));
    }

    @Override
    public void startResizingTransition(WindowContainerTransaction windowContainerTransaction, int i, Rect rect, float f) {
        // The window decoration learns the new bounds for task i before the transaction is
        // applied, so it updates ahead of the task's surface.
        this.mWindowDecorViewModel.onInfiniteModeResizing(i, rect);
        StringBuilder sb = new StringBuilder();
        sb.append("startResizingTransition bounds :");
        sb.append(rect);
        MiuiInfinityModeController$Slog.d(TAG, sb.toString());
        this.mShellTaskOrganizer.applySyncTransaction(windowContainerTransaction, new ResizingWCTCallback(this, i, rect, f));
    }

    @Override
    public void suspendTransaction() {
        // Each observer is told of the suspension synchronously, on the calling thread.
        Iterator<TransitionObserver> it = this.mObservers.iterator();
        while (it.hasNext()) {
            it.next().onTransitionSuspend();
        }
    }

    /**
     * Delivers a task id, a copy of its target bounds and a scale to observers once the sync
     * transaction is ready.
     */
    static class ResizingWCTCallback extends WindowContainerTransactionCallback {
        final Rect bounds;
        final MiuiInfinityModeTransitionCoordinator coordinator;
        final float scale;
        final int taskId;

        /**
         * With this constructor, observers would receive task id 0, empty bounds and scale 1.
         */
        public ResizingWCTCallback(MiuiInfinityModeTransitionCoordinator miuiInfinityModeTransitionCoordinator) {
            this.coordinator = miuiInfinityModeTransitionCoordinator;
            this.bounds = new Rect();
            this.taskId = 0;
            this.scale = 1.0f;
        }

        public ResizingWCTCallback(MiuiInfinityModeTransitionCoordinator miuiInfinityModeTransitionCoordinator, int i, Rect rect, float f) {
            this.coordinator = miuiInfinityModeTransitionCoordinator;
            this.bounds = new Rect();
            this.taskId = i;
            // Copies the values of rect, so later changes the caller makes to rect do not alter
            // what observers receive.
            this.bounds.set(rect);
            this.scale = f;
        }

        @Override
        public void onTransactionReady(int i, SurfaceControl.Transaction transaction) {
            StringBuilder sb = new StringBuilder();
            sb.append("ResizingWCTCallback onTransactionReady :");
            sb.append(this);
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeTransitionCoordinator.TAG, sb.toString());
            // Observer iteration is posted to the shell executor rather than running on the thread
            // that delivers this callback.
            this.coordinator.mShellExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Iterator it = ResizingWCTCallback.this.coordinator.mObservers.iterator();
                    while (it.hasNext()) {
                        ((TransitionObserver) it.next()).onTransitionMergeByBoundsChange(ResizingWCTCallback.this.taskId, ResizingWCTCallback.this.bounds, ResizingWCTCallback.this.scale, transaction);
                    }
                }
            });
        }

        @Override
        public String toString() {
            // The text shows taskId, bounds and scale, and the log line in onTransactionReady uses
            // it.
            StringBuilder sb = new StringBuilder();
            sb.append("ResizingWCTCallback{taskId=");
            sb.append(this.taskId);
            sb.append(", bounds=");
            sb.append(this.bounds);
            sb.append(", scale=");
            sb.append(this.scale);
            sb.append('}');
            return sb.toString();
        }
    }
}
