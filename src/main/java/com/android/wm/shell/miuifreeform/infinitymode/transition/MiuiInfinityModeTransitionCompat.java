/*
 * Runs one shell remote transition for the infinity-mode animation from start to finish and keeps
 * its task bookkeeping. start() sorts the transition's changes into pausing tasks, opening tasks
 * and a recents token, builds animation targets, applies the start transaction and hands the
 * targets to the LocalAnimationListener. Later transitions arrive through
 * RemoteTransitionCompat.mergeAnimation, and merge() moves tasks between the two lists or gives up
 * and finishes. finish() turns the lists into reorder, show and hide operations, reports them
 * through the stored finish callback and clears the run state. A non-null mInfo marks a run in
 * progress, so start must come before merge or finish, and a second finish without a new start
 * only logs a warning.
 */
package com.android.wm.shell.miuifreeform.infinitymode.transition;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.window.IRemoteTransition;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowAnimationState;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.util.TransitionUtil;

import java.util.ArrayList;

public class MiuiInfinityModeTransitionCompat {
    private static final String TAG = "MiuiInfinityModeTransitionCompat";
    /**
     * mState holds one of these two values: start and a return to recents in merge set it to 0,
     * and merging newly opened tasks sets it to 1. finish brings the pausing tasks back only in
     * state 0.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_NEW_TASK = 1;
    private ShellExecutor mShellExecutor;
    private LocalAnimationListener mLocalTransitionCB;
    /**
     * Finish callback of the running transition; finish() uses it once and then nulls it, which is
     * what makes later finish calls return early.
     */
    private IRemoteTransitionFinishedCallback mFinishCB = null;
    /**
     * Tasks being moved away from, paired with mOpeningTasks for the tasks being shown; both are
     * created in start, exchange entries in merge and are nulled in finish.
     */
    private ArrayList<TaskState> mPausingTasks = null;
    private ArrayList<TaskState> mOpeningTasks = null;
    /**
     * Token of the task whose top activity type is 3 or 2 in start; finish reorders it or restores
     * its transient order. finish leaves it set, and the next start resets it.
     */
    private WindowContainerToken mRecentsTask = null;
    private int mState = 0;
    /**
     * Targets built by the last merge that opened tasks, kept until mergeAnimation passes them to
     * onTasksAppeared.
     */
    private RemoteAnimationTarget[] mAppearedTargets;
    /**
     * Set once opened tasks have been handed to the listener; interrupt uses it to pick finishing
     * to fullscreen (true) over finishing to home (false).
     */
    private boolean mConsumed;
    /**
     * Finish transaction given to TransitionHandler.onTransitionConsumed; finish merges the
     * outgoing transaction into it.
     */
    private SurfaceControl.Transaction mConsumedFinishTransaction;
    private TransitionInfo mInfo = null;
    /**
     * Set by merge when an opening task's top activity type is 2; finish then takes the branch
     * that reorders such tasks to the top when not going fullscreen.
     */
    private boolean mOpeningSeparateHome = false;
    /**
     * Passed to every TransitionUtil.newTarget call of one run; created in start and dropped in
     * finish.
     */
    private ArrayMap mLeashMap = null;
    /**
     * Token of the running transition; mergeAnimation merges only transitions whose merge target
     * equals it.
     */
    private IBinder mTransition = null;
    /**
     * Read from bit 64 of the transition flags in start; when set, finish handles the recents task
     * up front instead of through the later restore calls.
     */
    private boolean mKeyguardLocked = false;

    public static interface LocalAnimationListener {
        void onAnimationStart(RemoteAnimationTarget[] targets, RemoteAnimationTarget[] wallpapers, SurfaceControl leash, Rect insets, Rect bounds);
        /**
         * The default runs the callback at once and returns false; an override may run it later,
         * and merge returns false either way.
         */
        default boolean onSwitchToScreenshot(Runnable runnable) {
            runnable.run();
            return false;
        }
        void onTasksAppeared(RemoteAnimationTarget[] targets, SurfaceControl.Transaction transaction);
        void onAnimationFinished();
        void onAnimationCanceled();
    }

    public MiuiInfinityModeTransitionCompat(ShellExecutor executor, LocalAnimationListener listener) {
        MiuiInfinityModeController$Slog.d(TAG, "MiuiInfinityModeTransitionCompat INIT");
        this.mShellExecutor = executor;
        this.mLocalTransitionCB = listener;
    }

    /**
     * Ends the run from merge's failure paths: true finishes to fullscreen, false to home. Callers
     * pass mConsumed.
     */
    private void interrupt(final boolean toFullscreen) {
        if (toFullscreen) {
            finishToFullscreen();
        } else {
            finishToHome();
        }
    }

    public void finishToHome() {
        // Fresh transactions are built on the calling thread, but finish itself is posted to the
        // shell executor.
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        this.mShellExecutor.execute(() -> {
            finish(false, false, t, wct);
        });
    }

    public void finishToFullscreen() {
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        this.mShellExecutor.execute(() -> {
            finish(true, false, t, wct);
        });
    }

    /**
     * Same outcome as the no-argument version, but finish adds its operations to the caller's
     * transactions.
     */
    public void finishToFullscreen(final SurfaceControl.Transaction sct, final WindowContainerTransaction wct) {
        this.mShellExecutor.execute(() -> {
            finish(true, false, sct, wct);
        });
    }

    public void finishToFreeform(final SurfaceControl.Transaction sct, final WindowContainerTransaction wct) {
        this.mShellExecutor.execute(() -> {
            finish(true, false, sct, wct);
        });
    }

    /**
     * Turns the current task lists into window reorders and surface show or hide calls, sends both
     * to the stored finish callback, then clears the per-run state. Going fullscreen in state 0
     * brings the pausing tasks back; the other cases show the opening tasks and hide the pausing
     * ones. With sendUserLeaveHint false each pausing task is marked do-not-pip in the middle
     * branch; the wrappers here pass false.
     */
    public void finish(boolean toFullscreen, boolean sendUserLeaveHint, SurfaceControl.Transaction sct, WindowContainerTransaction wct) {
        if (this.mFinishCB == null) {
            MiuiInfinityModeController$Slog.w(TAG, "mFinishCB is empty, it may have been done once.");
            return;
        }
        // With the keyguard locked, the recents task is handled here for both outcomes, so the
        // branches below restore its order only when unlocked.
        if (this.mKeyguardLocked && this.mRecentsTask != null) {
            if (!toFullscreen) {
                wct.reorder(this.mRecentsTask, true);
            } else {
                wct.restoreTransientOrder(this.mRecentsTask);
            }
        }
        if (toFullscreen && this.mPausingTasks != null && this.mState == 0) {
            // Walks from the last entry to the first; each reorder moves its task to the top, so
            // index 0 ends up topmost. Example: pausing [A, B] reorders B, then A, leaving A above
            // B.
            for (int i2 = this.mPausingTasks.size() - 1; i2 >= 0; i2--) {
                wct.reorder(this.mPausingTasks.get(i2).mToken, true);
                sct.show(this.mPausingTasks.get(i2).mTaskSurface);
            }
            if (!this.mKeyguardLocked && this.mRecentsTask != null) {
                wct.restoreTransientOrder(this.mRecentsTask);
            }
        } else if (toFullscreen || !this.mOpeningSeparateHome || this.mPausingTasks == null) {
            for (int i3 = 0; i3 < this.mOpeningTasks.size(); i3++) {
                sct.show(this.mOpeningTasks.get(i3).mTaskSurface);
            }
            for (int i4 = 0; i4 < this.mPausingTasks.size(); i4++) {
                if (!sendUserLeaveHint) {
                    wct.setDoNotPip(this.mPausingTasks.get(i4).mToken);
                }
                sct.hide(this.mPausingTasks.get(i4).mTaskSurface);
            }
        } else {
            for (int i5 = 0; i5 < this.mOpeningTasks.size(); i5++) {
                TaskState state = this.mOpeningTasks.get(i5);
                // Opened tasks of activity type 2 are reordered to the top, matching the
                // mOpeningSeparateHome flag merge set for them.
                if (state.mTaskInfo.topActivityType == 2) {
                    wct.reorder(state.mToken, true);
                }
                sct.show(state.mTaskSurface);
            }
            for (int i6 = this.mPausingTasks.size() - 1; i6 >= 0; i6--) {
                sct.hide(this.mPausingTasks.get(i6).mTaskSurface);
            }
            if (!this.mKeyguardLocked && this.mRecentsTask != null) {
                wct.restoreTransientOrder(this.mRecentsTask);
            }
        }
        // Operations from a consumed transition's finish transaction are sent together with these;
        // merge returns the receiving transaction, so sct becomes the combined one.
        if (this.mConsumedFinishTransaction != null) {
            sct = this.mConsumedFinishTransaction.merge(sct);
        }
        try {
            IRemoteTransitionFinishedCallback finishCallback = this.mFinishCB;
            // An empty container transaction is not passed on.
            if (wct.isEmpty()) {
                wct = null;
            }
            // If the binder call fails, the surface part is applied here so the shows and hides
            // still take effect; the container part is not applied.
            finishCallback.onTransitionFinished(wct, sct);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to call animation finish callback", e);
            sct.apply();
        } finally {
            // The listener is told the animation finished even when the callback fails.
            this.mLocalTransitionCB.onAnimationFinished();
        }
        // Clearing mFinishCB and mInfo lets the next start run and makes any further finish return
        // at the top; mRecentsTask and mKeyguardLocked are left for start to reset.
        this.mInfo.releaseAllSurfaces();
        this.mFinishCB = null;
        this.mPausingTasks = null;
        this.mOpeningTasks = null;
        this.mAppearedTargets = null;
        this.mInfo = null;
        this.mOpeningSeparateHome = false;
        this.mLeashMap = null;
        this.mTransition = null;
        this.mState = 0;
        this.mConsumedFinishTransaction = null;
    }

    /**
     * Binder-facing handle for the system; its calls land in start and merge of this instance.
     */
    public RemoteTransition newRemoteTransition() {
        return new RemoteTransition(new RemoteTransitionCompat(this, this));
    }

    public Transitions.TransitionHandler newTransitionHandler() {
        return new TransitionHandler(this);
    }

    /**
     * Declines every request and animation; its one job is to keep the finish transaction of a
     * consumed transition for finish().
     */
    public static class TransitionHandler implements Transitions.TransitionHandler {
        final MiuiInfinityModeTransitionCompat owner;
        public TransitionHandler(MiuiInfinityModeTransitionCompat owner) {
            this.owner = owner;
        }

        @Override
        public boolean canHandleTransition(IBinder transition, TransitionInfo info) {
            return false;
        }

        @Override
        public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
            return null;
        }

        @Override
        public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
            return false;
        }

        @Override
        public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t, IBinder mergeTarget, Transitions.TransitionFinishCallback finishCallback) {

        }

        @Override
        public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
            // Overwrites any earlier value; finish merges it and then clears it.
            owner.mConsumedFinishTransaction = finishTransaction;
            MiuiInfinityModeController$Slog.d(TAG, "onTransitionConsumed info:" + transition);
        }

        @Override
        public int getTransitionType() {
            return -1;
        }

        @Override
        public void setAnimScaleSetting(float scale) {

        }
    }

    /**
     * Binder stub the system calls: start and take-over both go to start(), merges to merge().
     */
    static class RemoteTransitionCompat extends IRemoteTransition.Stub {
        final MiuiInfinityModeTransitionCompat owner;

        public RemoteTransitionCompat(MiuiInfinityModeTransitionCompat transitionCompat, MiuiInfinityModeTransitionCompat owner) {
            this.owner = owner;
        }

        public void startAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t, IRemoteTransitionFinishedCallback finishCallback) {
            this.owner.start(token, info, t, finishCallback);
        }

        public void mergeAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t, IBinder mergeTarget, IRemoteTransitionFinishedCallback finishCallback) {
            MiuiInfinityModeController$Slog.d(TAG, "mergeAnimation start, info:" + info);
            // Only a transition merging into the running one is taken; on success the merged
            // transition is reported finished at once with no operations of its own.
            if (mergeTarget.equals(this.owner.mTransition) && this.owner.merge(info, t)) {
                try {
                    finishCallback.onTransitionFinished((WindowContainerTransaction) null, (SurfaceControl.Transaction) null);
                } catch (RemoteException e) {
                    Log.e(TAG, "Error merging transition.", e);
                }
                // Without new targets, or for a transition type other than 1102, t is applied
                // here; otherwise the listener receives t with the appeared targets and mConsumed
                // is set, so a later interrupt finishes to fullscreen.
                if (this.owner.mAppearedTargets == null || info.getType() != 1102) {
                    t.apply();
                    return;
                }
                this.owner.mLocalTransitionCB.onTasksAppeared(this.owner.mAppearedTargets, t);
                this.owner.mConsumed = true;
                this.owner.mAppearedTargets = null;
                return;
            }
            // Not merged: the transaction is closed and the info's surfaces released without being
            // used.
            t.close();
            info.releaseAllSurfaces();
        }

        /**
         * A take-over hands over a transition that another player started: it runs from here on
         * as a start would, from the current surfaces.
         */
        @Override
        public void takeOverAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t, IRemoteTransitionFinishedCallback finishCallback, WindowAnimationState[] states) {
            this.owner.start(token, info, t, finishCallback);
        }

        @Override
        public void onTransitionConsumed(IBinder token, boolean aborted) {
            MiuiInfinityModeController$Slog.d(TAG, "onTransitionConsumed token:" + token + ", aborted:" + aborted);
        }
    }



    /**
     * Folds a transition that arrives during the run into the task lists and returns true when
     * anything moved. It returns false after cancel type 12, after a screenshot switch, or when
     * nothing matched, and each of these paths hands off to interrupt, directly or through the
     * listener's runnable.
     */
    public boolean merge(TransitionInfo info, SurfaceControl.Transaction t) {
        boolean isTerminalTask;
        if (info.getType() == 12) {
            this.mLocalTransitionCB.onAnimationCanceled();
            interrupt(this.mConsumed);
            return false;
        }
        // Reset on each merge: mAppearedTargets is set again only if this transition opens tasks,
        // and the separate-home flag reflects this transition alone.
        this.mAppearedTargets = null;
        this.mOpeningSeparateHome = false;
        TransitionInfo.Change recentsChange = null;
        ArrayList<TransitionInfo.Change> openingTasks = null;
        ArrayList<TransitionInfo.Change> closingTasks = null;
        boolean foundRecentsClosing = false;
        boolean hasChangingApp = false;
        SparseBooleanArray knownTasks = new SparseBooleanArray();
        for (int i = 0; i < info.getChanges().size(); i++) {
            TransitionInfo.Change change = info.getChanges().get(i);
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            ActivityManager.RunningTaskInfo checkedTaskInfo = change.getTaskInfo();
            if (checkedTaskInfo == null) {
                isTerminalTask = false;
            } else {
                // Only leaf tasks count: a change is skipped when an earlier change named its task
                // as parent. Example: changes [task 7 with parent 5, task 5] keep 7 and skip 5.
                boolean terminalTask = !knownTasks.get(checkedTaskInfo.taskId);
                if (checkedTaskInfo.hasParentTask()) {
                    knownTasks.put(checkedTaskInfo.parentTaskId, true);
                }
                isTerminalTask = terminalTask;
            }
            if (TransitionUtil.isOpeningType(change.getMode())) {
                // The recents task is tracked apart; other opened or closed leaf tasks are
                // collected for the steps below.
                if (this.mRecentsTask != null && this.mRecentsTask.equals(change.getContainer())) {
                    recentsChange = change;
                } else if (isTerminalTask) {
                    if (taskInfo.topActivityType == 2) {
                        this.mOpeningSeparateHome = true;
                    }
                    if (openingTasks == null) {
                        openingTasks = new ArrayList<>();
                    }
                    openingTasks.add(change);
                }
            } else if (TransitionUtil.isClosingType(change.getMode())) {
                if (this.mRecentsTask != null && this.mRecentsTask.equals(change.getContainer())) {
                    foundRecentsClosing = true;
                } else if (isTerminalTask) {
                    if (closingTasks == null) {
                        closingTasks = new ArrayList<>();
                    }
                    closingTasks.add(change);
                }
            } else if (change.getMode() == 6) {
                if (change.hasFlags(32)) {
                    this.mLocalTransitionCB.onSwitchToScreenshot(() -> {
                        interrupt(this.mConsumed);
                    });
                    return false;
                }
                hasChangingApp = true;
            }
        }
        // A changing app together with the recents task closing also goes to the screenshot path.
        if (hasChangingApp && foundRecentsClosing) {
            this.mLocalTransitionCB.onSwitchToScreenshot(() -> {
                interrupt(this.mConsumed);
            });
            return false;
        }
        boolean didMerge = false;
        // Going back to recents resets the state to 0 and makes its leash fully visible; the two
        // error logs do not stop the merge.
        if (recentsChange != null) {
            if (this.mState == 0) {
                Log.e(TAG, "Returning to recents while recents is already idle.");
            }
            if (closingTasks == null || closingTasks.size() == 0) {
                Log.e(TAG, "Returning to recents without closing any opening tasks.");
            }
            this.mState = 0;
            t.show(recentsChange.getLeash());
            t.setAlpha(recentsChange.getLeash(), 1.0f);
        }
        if (closingTasks != null) {
            for (int i2 = 0; i2 < closingTasks.size(); i2++) {
                TransitionInfo.Change change2 = closingTasks.get(i2);
                // Each closing task is looked up among the opening tasks and moved back to the
                // pausing list; unknown ones are logged and ignored.
                int j = TaskState.indexOf(this.mOpeningTasks, change2);
                if (j < 0) {
                    Log.e(TAG, "Back to existing recents animation from an unrecognized task: " + change2.getTaskInfo().taskId);
                } else {
                    this.mPausingTasks.add(this.mOpeningTasks.remove(j));
                    didMerge = true;
                }
            }
        }
        if (openingTasks != null && openingTasks.size() > 0) {
            // All newly opened targets share one layer, changes.size()*3 of the start info, which
            // is at or above every layer start gave out (size*3 - i). Example: 4 changes give
            // start layers 12 down to 9 and merge layer 12.
            int layer = this.mInfo.getChanges().size() * 3;
            RemoteAnimationTarget[] targets = new RemoteAnimationTarget[openingTasks.size()];
            for (int i3 = 0; i3 < openingTasks.size(); i3++) {
                TransitionInfo.Change change3 = openingTasks.get(i3);
                int j2 = TaskState.indexOf(this.mPausingTasks, change3);
                // A task that was pausing reuses its existing leash and moves back to the opening
                // list; a new task gets a fresh target reparented under the matching root of the
                // start info.
                if (j2 >= 0) {
                    targets[i3] = TransitionUtil.newTarget(change3, layer, this.mPausingTasks.get(j2).mLeash, false);
                    this.mOpeningTasks.add(this.mPausingTasks.remove(j2));
                    t.show(change3.getLeash());
                    t.setAlpha(change3.getLeash(), 1.0f);
                } else {
                    targets[i3] = TransitionUtil.newTarget(change3, layer, info, t, this.mLeashMap);
                    t.reparent(targets[i3].leash, this.mInfo.getRoot(TransitionUtil.rootIndexFor(this.mInfo, change3)).getLeash());
                    t.setLayer(targets[i3].leash, layer);
                    this.mOpeningTasks.add(new TaskState(change3, targets[i3].leash));
                }
            }
            // State 1 makes finish show the opening tasks instead of restoring the pausing ones
            // when going fullscreen.
            this.mState = 1;
            this.mAppearedTargets = targets;
            didMerge = true;
        }
        // Nothing matched, so the animation is cancelled and the run finished.
        if (!didMerge) {
            Log.w(TAG, "Don't know how to merge this transition.");
            this.mLocalTransitionCB.onAnimationCanceled();
            interrupt(this.mConsumed);
            return false;
        }
        // Surfaces of the merged info are released; on true, mergeAnimation then applies t or
        // hands it on.
        info.releaseAnimSurfaces();
        return true;
    }

    /**
     * Begins a run: stores the info and finish callback, resets per-run state, builds wallpaper
     * and app targets, applies t and reports the targets to the listener. Throws while a previous
     * run is unfinished, since only finish clears mInfo.
     */
    public void start(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t, IRemoteTransitionFinishedCallback finishCallback) {
        if (this.mInfo != null) {
            throw new IllegalStateException("Trying to run a new recents animation while recents is already active.");
        }
        this.mInfo = info;
        this.mFinishCB = finishCallback;
        this.mPausingTasks = new ArrayList<>();
        this.mOpeningTasks = new ArrayList<>();
        this.mRecentsTask = null;
        this.mLeashMap = new ArrayMap();
        this.mTransition = transition;
        this.mKeyguardLocked = (this.mInfo.getFlags() & 64) != 0;
        this.mConsumed = false;
        this.mState = 0;
        ArrayList<RemoteAnimationTarget> appTargets = new ArrayList<>();
        ArrayList<RemoteAnimationTarget> wallpaperTargets = new ArrayList<>();
        SparseBooleanArray knownTasks = new SparseBooleanArray();
        for (int i = 0; i < this.mInfo.getChanges().size(); i++) {
            TransitionInfo.Change change = this.mInfo.getChanges().get(i);
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            if (TransitionUtil.isWallpaper(change)) {
                // Layer is changes.size()*3 - i, so earlier changes get higher layers. Example:
                // with 4 changes, index 0 gets 12 and index 3 gets 9.
                RemoteAnimationTarget target = TransitionUtil.newTarget(change, (this.mInfo.getChanges().size() * 3) - i, this.mInfo, t, this.mLeashMap);
                wallpaperTargets.add(target);
                t.setAlpha(target.leash, 1.0f);
            } else {
                // Changes without task info are skipped.
                boolean terminalTask = false;
                if (change.getTaskInfo() != null) {
                    // Same leaf-task rule as in merge: a task already named as a parent is not
                    // terminal.
                    terminalTask = !knownTasks.get(change.getTaskInfo().taskId);
                    if (change.getTaskInfo().hasParentTask()) {
                        knownTasks.put(change.getTaskInfo().parentTaskId, true);
                    }
                }
                if (terminalTask) {
                    RemoteAnimationTarget target2 = TransitionUtil.newTarget(change, (this.mInfo.getChanges().size() * 3) - i, this.mInfo, t, this.mLeashMap);
                    appTargets.add(target2);
                    // Closing leaf tasks become pausing tasks, activity types 3 and 2 set the
                    // recents token, and other tasks are tracked as opening only if their mode is
                    // an opening type. Every leaf task still gets an app target.
                    if (TransitionUtil.isClosingType(change.getMode())) {
                        t.setLayer(target2.leash, (this.mInfo.getChanges().size() * 3) - i);
                        this.mPausingTasks.add(new TaskState(change, target2.leash));
                    } else if (taskInfo != null && taskInfo.topActivityType == 3) {
                        t.setLayer(target2.leash, (this.mInfo.getChanges().size() * 3) - i);
                        this.mRecentsTask = taskInfo.token;
                        t.setAlpha(target2.leash, 1.0f);
                    } else if (taskInfo == null || taskInfo.topActivityType != 2) {
                        if (TransitionUtil.isOpeningType(change.getMode())) {
                            this.mOpeningTasks.add(new TaskState(change, target2.leash));
                        }
                    } else {
                        this.mRecentsTask = taskInfo.token;
                        t.setAlpha(target2.leash, 1.0f);
                    }
                }
            }
        }
        // Applied before the listener is told, so the leashes are in place when its animation
        // starts.
        t.apply();
        // Insets and bounds are both passed as zero rects.
        this.mLocalTransitionCB.onAnimationStart((RemoteAnimationTarget[]) appTargets.toArray(new RemoteAnimationTarget[appTargets.size()]), (RemoteAnimationTarget[]) wallpaperTargets.toArray(new RemoteAnimationTarget[wallpaperTargets.size()]), this.mInfo.getRootLeash(), new Rect(0, 0, 0, 0), new Rect());
    }

    /**
     * One task in the run: its container token, task info, task surface and the animation leash
     * made for it.
     */
    static class TaskState {
        SurfaceControl mLeash;
        ActivityManager.RunningTaskInfo mTaskInfo;
        SurfaceControl mTaskSurface;
        WindowContainerToken mToken;

        public TaskState(TransitionInfo.Change change, SurfaceControl leash) {
            this.mToken = change.getContainer();
            this.mTaskInfo = change.getTaskInfo();
            this.mTaskSurface = change.getLeash();
            this.mLeash = leash;
        }

        /**
         * Searches from the end by container token and returns the last match, or -1; callers
         * treat -1 as an unrecognised or new task.
         */
        public static int indexOf(ArrayList<TaskState> list, TransitionInfo.Change change) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).mToken.equals(change.getContainer())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public String toString() {
            return "" + this.mToken + " : " + this.mLeash;
        }
    }
}
