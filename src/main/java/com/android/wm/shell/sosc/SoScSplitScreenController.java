/*
 * Routes split-screen requests from drag and drop, the launcher, the system, shell commands and
 * the external binder to SoScStageCoordinator, which handles stages, the divider and the SoSc
 * state. For each request the controller inspects running, top and recent tasks and picks one
 * path: reuse a background task, start a new instance with the multiple-task intent flag, move an
 * existing task into a stage, or hand a freeform or fullscreen task to MiuiWindowDecorViewModel.
 * Many entry points also record an analytics event through MiuiSoScTrackStub before or after
 * delegating. The coordinator is either injected or built in onInit when still null, and the decor
 * view model must be set through setMiuiWindowDecorViewModel or registerSplitScreenListener before
 * any freeform path runs. Split position 0 is handled as the left or top side and 1 as the right
 * or bottom side, as trackSingleModeToFullMode and startIntentInSoScForMiui show.
 */
package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.PendingIntent;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Slog;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.widget.Toast;
import android.window.RemoteTransition;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;


import com.android.internal.logging.InstanceId;
import com.android.internal.protolog.common.ProtoLog;
import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayImeController;
import com.android.wm.shell.common.DisplayInsetsController;
import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.RemoteCallable;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.split.DividerView;
import com.android.wm.shell.common.split.SplitScreenUtils;
import com.android.wm.shell.draganddrop.DragAndDropController;
import com.android.wm.shell.draganddrop.DragAndDropPolicy;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.protolog.ShellProtoLogGroup;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.splitscreen.SplitScreenController;
import com.android.wm.shell.sysui.KeyguardChangeListener;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.miui.analytics.MiuiSoScTrackStub;
import com.miui.analytics.MiuiTrackManagerStub;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * Acts as the drag-and-drop starter, a keyguard listener and a ShellTaskOrganizer split listener,
 * and implements RemoteCallable so getRemoteCallExecutor can hand back mMainExecutor for calls
 * that arrive through the external interface.
 */
public class SoScSplitScreenController implements DragAndDropPolicy.Starter, RemoteCallable<SoScSplitScreenController>, KeyguardChangeListener,
        ShellTaskOrganizer.SplitScreenListener, SplitScreenController {
    /**
     * Enter reasons. ENTER_REASON_UNKNOWN is also used throughout the class simply as the int 0:
     * as a display id, a split position, a Toast duration, an array index and a loop start.
     * Changing its value would change all of those uses.
     */
    public static final int ENTER_REASON_DRAG = 2;
    public static final int ENTER_REASON_LAUNCHER = 3;
    public static final int ENTER_REASON_MULTI_INSTANCE = 1;
    public static final int ENTER_REASON_UNKNOWN = 0;
    /**
     * Exit reasons passed to exitSplitScreen and flingDividerToDismiss. exitReasonToString has
     * cases for 0 through 10, so EXIT_REASON_FULLSCREEN_SHORTCUT (11) prints as "unknown reason,
     * reason int = 11".
     */
    public static final int EXIT_REASON_APP_DOES_NOT_SUPPORT_MULTIWINDOW = 1;
    public static final int EXIT_REASON_APP_FINISHED = 2;
    public static final int EXIT_REASON_CHILD_TASK_ENTER_PIP = 9;
    public static final int EXIT_REASON_DEVICE_FOLDED = 3;
    public static final int EXIT_REASON_DRAG_DIVIDER = 4;
    public static final int EXIT_REASON_FULLSCREEN_SHORTCUT = 11;
    public static final int EXIT_REASON_RECREATE_SPLIT = 10;
    public static final int EXIT_REASON_RETURN_HOME = 5;
    public static final int EXIT_REASON_ROOT_TASK_VANISHED = 6;
    public static final int EXIT_REASON_SCREEN_LOCKED = 7;
    public static final int EXIT_REASON_SCREEN_LOCKED_SHOW_ON_TOP = 8;
    public static final int EXIT_REASON_UNKNOWN = 0;
    private static final String TAG = "SoScSplitScreenController";
    /**
     * Static fake logging id built from 0. startSplitWithIntentsForMiui passes it to every pair
     * start, so all such starts share one id across instances.
     */
    static InstanceId instanceId = InstanceId.fakeInstanceId(0);
    /**
     * Process-wide singletons: the analytics tracker, which only the second constructor
     * initializes with the background executor, and the SoSc helper used for package names and
     * state queries.
     */
    private static final MiuiSoScTrackStub mMiuiSoScTrackStub = MiuiSoScTrackStub.getInstance();
    private static final SoScUtils mSoScUtils = SoScUtils.getInstance();
    /**
     * Package names loaded from the config_appsSupportMultiInstancesSplit resource.
     * supportMultiInstancesSplit checks them by exact string match, and that check decides whether
     * a second instance of the same app may share the split.
     */
    private final String[] mAppsSupportMultiInstances;
    /**
     * Assigned only by the second constructor. It stays null when the first constructor is used.
     */
    private ShellExecutor mBgExecutor;
    private final Context mContext;
    private final DisplayController mDisplayController;
    private final DisplayImeController mDisplayImeController;
    private final DisplayInsetsController mDisplayInsetsController;
    /**
     * Raw Optional. The first constructor wraps a non-null controller and the second stores the
     * caller's Optional as is.
     */
    private final Optional mDragAndDropController;
    /**
     * Container layer created by onGoingToRecentsLegacy. Each later call removes the previous
     * layer in the same transaction before it creates a replacement, so at most one such layer is
     * kept.
     */
    private SurfaceControl mGoingToRecentsTasksLayer;
    private final IconProvider mIconProvider;
    /**
     * Implementation returned by asSplitScreen. It is built once with this controller and the
     * extra argument 0.
     */
    private final SoScSplitScreenController$SplitScreenImpl mImpl = new SoScSplitScreenController$SplitScreenImpl(this, 0);
    final ShellExecutor mMainExecutor;
    /**
     * Target of the freeform and fullscreen hand-offs in startIntentInSoScForMiui and startTask.
     * Those calls dereference it without a null check, so it has to be set first by
     * setMiuiWindowDecorViewModel or by registering it as a split listener.
     */
    MiuiWindowDecorViewModel mMiuiWindowDecorViewModel;
    /**
     * Recent-tasks lookups go through map(...).orElse(null), so an empty Optional makes every
     * lookup yield null.
     */
    private final Optional mRecentTasksOptional;
    private final RootTaskDisplayAreaOrganizer mRootTDAOrganizer;
    private final ShellCommandHandler mShellCommandHandler;
    private final ShellController mShellController;
    private final SoScSplitScreenShellCommandHandler mSplitScreenShellCommandHandler;
    /**
     * Injected by the first constructor. The second constructor leaves it null until onInit calls
     * createStageCoordinator, which is why some methods test it for null and return a default.
     */
    SoScStageCoordinator mStageCoordinator;
    /**
     * Container layer from onStartingSplitLegacy. It is replaced, and the old one removed, on each
     * call that reaches the reparenting step.
     */
    private SurfaceControl mStartingSplitTasksLayer;
    private final SyncTransactionQueue mSyncQueue;
    private final ShellTaskOrganizer mTaskOrganizer;
    private final TransactionPool mTransactionPool;
    private final Transitions mTransitions;

    /**
     * Constructor with a prebuilt stage coordinator. It registers the init callback
     * unconditionally, without checking platform split support, and skips tracker and
     * background-executor setup.
     */
    public SoScSplitScreenController(Context context, ShellInit shellInit, ShellCommandHandler shellCommandHandler, ShellController shellController, ShellTaskOrganizer shellTaskOrganizer, SyncTransactionQueue syncTransactionQueue, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, DisplayController displayController, DisplayImeController displayImeController, DisplayInsetsController displayInsetsController, DragAndDropController dragAndDropController, Transitions transitions, TransactionPool transactionPool, IconProvider iconProvider, RecentTasksController recentTasksController, ShellExecutor shellExecutor, SoScStageCoordinator soScStageCoordinator) {
        this.mShellCommandHandler = shellCommandHandler;
        this.mShellController = shellController;
        this.mTaskOrganizer = shellTaskOrganizer;
        this.mSyncQueue = syncTransactionQueue;
        this.mContext = context;
        this.mRootTDAOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMainExecutor = shellExecutor;
        this.mDisplayController = displayController;
        this.mDisplayImeController = displayImeController;
        this.mDisplayInsetsController = displayInsetsController;
        this.mDragAndDropController = Optional.of(dragAndDropController);
        this.mTransitions = transitions;
        this.mTransactionPool = transactionPool;
        this.mIconProvider = iconProvider;
        this.mRecentTasksOptional = Optional.of(recentTasksController);
        this.mStageCoordinator = soScStageCoordinator;
        this.mSplitScreenShellCommandHandler = new SoScSplitScreenShellCommandHandler(this);
        // The callback object carries mode 1 here and mode 0 in the other constructor. What the
        // mode changes is decided inside SoScControllerRunnable.
        shellInit.addInitCallback(this, new SoScControllerRunnable(1, this));
        this.mAppsSupportMultiInstances = context.getResources().getStringArray(R.array.config_appsSupportMultiInstancesSplit);
        // Adds this controller directly to the organizer's public split listener list, so split
        // events reach this instance as soon as construction ends.
        shellTaskOrganizer.mSplitScreenListener.add(this);
    }

    /**
     * Constructor that builds no coordinator: onInit creates one later if the field is still null.
     * shellExecutor becomes the main executor and shellExecutor2 drives analytics.
     */
    public SoScSplitScreenController(Context context, ShellInit shellInit, ShellCommandHandler shellCommandHandler, ShellController shellController, ShellTaskOrganizer shellTaskOrganizer, SyncTransactionQueue syncTransactionQueue, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, DisplayController displayController, DisplayImeController displayImeController, DisplayInsetsController displayInsetsController, Optional optional, Transitions transitions, TransactionPool transactionPool, IconProvider iconProvider, Optional optional2, ShellExecutor shellExecutor, ShellExecutor shellExecutor2) {
        this.mShellCommandHandler = shellCommandHandler;
        this.mShellController = shellController;
        this.mTaskOrganizer = shellTaskOrganizer;
        this.mSyncQueue = syncTransactionQueue;
        this.mContext = context;
        this.mRootTDAOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMainExecutor = shellExecutor;
        this.mDisplayController = displayController;
        this.mDisplayImeController = displayImeController;
        this.mDisplayInsetsController = displayInsetsController;
        this.mDragAndDropController = optional;
        this.mTransitions = transitions;
        this.mTransactionPool = transactionPool;
        this.mIconProvider = iconProvider;
        this.mRecentTasksOptional = optional2;
        this.mSplitScreenShellCommandHandler = new SoScSplitScreenShellCommandHandler(this);
        // The init callback is registered only on devices that ActivityTaskManager reports as
        // supporting split-screen multi-window. On other devices nothing registered here creates
        // the coordinator.
        if (ActivityTaskManager.supportsSplitScreenMultiWindow(context)) {
            shellInit.addInitCallback(this, new SoScControllerRunnable(0, this));
        }
        this.mAppsSupportMultiInstances = context.getResources().getStringArray(R.array.config_appsSupportMultiInstancesSplit);
        // Both tracking singletons are initialized with the background executor, so event
        // reporting is queued there rather than on the main executor.
        MiuiTrackManagerStub.getInstance().init(context, shellExecutor2);
        shellTaskOrganizer.mSplitScreenListener.add(this);
        this.mBgExecutor = shellExecutor2;
        mMiuiSoScTrackStub.init(shellExecutor2, context);
    }

    /**
     * Builds a new binder wrapper on every call. The same instance is not reused.
     */
    ExternalInterfaceBinder createExternalInterface() {
        return new SoScSplitScreenController$ISplitScreenImpl(this);
    }

    /**
     * Turns an exit reason into a log label. Values without a case produce "unknown reason, reason
     * int = " followed by the number, for example 42 gives "unknown reason, reason int = 42".
     */
    public static String exitReasonToString(int i) {
        switch (i) {
            case 0:
                return "UNKNOWN_EXIT";
            case 1:
                return "APP_DOES_NOT_SUPPORT_MULTIWINDOW";
            case 2:
                return "APP_FINISHED";
            case 3:
                return "DEVICE_FOLDED";
            case 4:
                return "DRAG_DIVIDER";
            case 5:
                return "RETURN_HOME";
            case 6:
                return "ROOT_TASK_VANISHED";
            case 7:
                return "SCREEN_LOCKED";
            case 8:
                return "SCREEN_LOCKED_SHOW_ON_TOP";
            case 9:
                return "CHILD_TASK_ENTER_PIP";
            case EXIT_REASON_RECREATE_SPLIT:
                return "RECREATE_SPLIT";
            default:
                return "unknown reason, reason int = " + i;
        }
    }

    /**
     * Scans the organizer's running tasks on this context's display in list order and returns the
     * first one whose base intent component and user both match. A null component returns null
     * before any lookup, and no match also returns null.
     */
    private ActivityManager.RunningTaskInfo findSameComponentInRunningTask(ComponentName componentName, int i) {
        if (componentName == null) {
            return null;
        }
        ArrayList runningTasks = this.mTaskOrganizer.getRunningTasks(this.mContext.getDisplayId());
        for (int i2 = 0; i2 < runningTasks.size(); i2++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) runningTasks.get(i2);
            if (componentName.equals(runningTaskInfo.baseIntent.getComponent()) && i == runningTaskInfo.userId) {
                return runningTaskInfo;
            }
        }
        return null;
    }

    /**
     * Like findSameComponentInRunningTask, but it looks only at the five tasks ActivityTaskManager
     * returns first and also requires the task to be visible. A matching task that sits sixth or
     * later, or is hidden, is not found.
     */
    private ActivityManager.RunningTaskInfo findSameComponentInTopTask(ComponentName componentName, int i) {
        if (componentName == null) {
            return null;
        }
        List tasks = ActivityTaskManager.getInstance().getTasks(5);
        for (int i2 = ENTER_REASON_UNKNOWN; i2 < tasks.size(); i2++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) tasks.get(i2);
            if (runningTaskInfo.isVisible && componentName.equals(runningTaskInfo.baseIntent.getComponent()) && i == runningTaskInfo.userId) {
                return runningTaskInfo;
            }
        }
        return null;
    }

    /**
     * Pulls the activity class name from a PendingIntent, an Intent or a RunningTaskInfo's base
     * intent. Any other type, a null intent or a missing component yields null.
     */
    private String getClassName(Object obj) {
        Intent intent = null;
        if (obj instanceof PendingIntent) {
            intent = ((PendingIntent) obj).getIntent();
        } else if (obj instanceof Intent) {
            intent = (Intent) obj;
        } else if (obj instanceof ActivityManager.RunningTaskInfo) {
            intent = ((ActivityManager.RunningTaskInfo) obj).baseIntent;
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().getClassName();
    }

    /**
     * Package of the app at a split position. While SoSc is active it reads the task placed at
     * that position. Otherwise it uses the recents' top running task and returns null unless
     * SplitScreenUtils accepts that task as valid to split.
     */
    private String getPackageName(int i) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        if (isSplitScreenVisible()) {
            runningTaskInfo = getTaskInfo(i);
        } else {
            // Lookup mode 1 selects the recents helper that returns the top running task. A
            // missing RecentTasksController gives null, which then fails the validity check.
            runningTaskInfo = (ActivityManager.RunningTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTopTaskLookup(1)).orElse(null);
            if (!SplitScreenUtils.isValidToSplit(runningTaskInfo)) {
                return null;
            }
        }
        if (runningTaskInfo != null) {
            return SplitScreenUtils.getPackageName(runningTaskInfo.baseIntent);
        }
        return null;
    }

    /**
     * First of at most five tasks that is visible, is not in windowing mode 5, 2 or 6, and is not
     * the SoSc root or a stage root. The result can be a home or recents task, which is why
     * callers test isHomeOrRecent on it.
     */
    private ActivityManager.RunningTaskInfo getTopFullScreenTask() {
        List tasks = ActivityTaskManager.getInstance().getTasks(5);
        if (tasks != null && !tasks.isEmpty()) {
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) it.next();
                // Excluding root and stage roots keeps the split containers themselves from being
                // picked as a fullscreen partner.
                if (runningTaskInfo.getWindowingMode() != 5 && runningTaskInfo.getWindowingMode() != 2 && runningTaskInfo.getWindowingMode() != 6 && runningTaskInfo.isVisible && !this.mStageCoordinator.isRootOrStageRoot(runningTaskInfo.taskId)) {
                    return runningTaskInfo;
                }
            }
        }
        return null;
    }

    /**
     * Looks for a partner task for a drop: among the first four tasks, the first visible one
     * outside modes 5, 2 and 6 that supports split multi-window and isn't the dragged task.
     * Passing -1 excludes no real task id.
     */
    private ActivityManager.RunningTaskInfo getTopTaskCanEnterSoSc(int i) {
        List tasks = ActivityTaskManager.getInstance().getTasks(4);
        if (tasks != null && !tasks.isEmpty()) {
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) it.next();
                if (runningTaskInfo.getWindowingMode() != 5 && runningTaskInfo.getWindowingMode() != 2 && runningTaskInfo.getWindowingMode() != 6 && MiuiFrameworkExtras.supportsSplitScreenMultiWindow(runningTaskInfo) && i != runningTaskInfo.taskId && runningTaskInfo.isVisible) {
                    // The first matching task decides; home and recents can't enter SoSc
                    int activityType = runningTaskInfo.getActivityType();
                    if (activityType == 2 || activityType == 3) {
                        return null;
                    }
                    return runningTaskInfo;
                }
            }
        }
        return null;
    }

    /**
     * User id of the app at a split position, chosen the same way as getPackageName. It returns -1
     * when no task is found or the recents top task is not valid to split.
     */
    private int getUserId(int i) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        if (isSplitScreenVisible()) {
            runningTaskInfo = getTaskInfo(i);
        } else {
            runningTaskInfo = (ActivityManager.RunningTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTopTaskLookup(0)).orElse(null);
            if (!SplitScreenUtils.isValidToSplit(runningTaskInfo)) {
                return -1;
            }
        }
        return runningTaskInfo == null ? -1 : runningTaskInfo.userId;
    }

    /**
     * Returns true when the current user's recents list is empty, or when a recent task of the
     * given component is in mode 5.
     */
    private boolean isFreeFormWindowingMode(ComponentName componentName) {
        List recentTasks = ActivityTaskManager.getInstance().getRecentTasks(Integer.MAX_VALUE, 2, ActivityManager.getCurrentUser());
        if (recentTasks.isEmpty()) {
            return true;
        }
        Iterator it = recentTasks.iterator();
        while (it.hasNext()) {
            ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) it.next();
            // A null component never matches, so with a non-empty recents list the result for null
            // is false.
            if (recentTaskInfo != null && componentName != null && recentTaskInfo.baseIntent != null && componentName.equals(recentTaskInfo.baseIntent.getComponent()) && recentTaskInfo.getWindowingMode() == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Activity types 2 and 3. The same pair is tested inline in getTopTaskCanEnterSoSc,
     * splitPrimaryTask and startTaskInSoSc.
     */
    private boolean isHomeOrRecent(int i) {
        return i == 2 || i == 3;
    }

    /**
     * This and topRunningTaskForUserId have identical bodies. Both return the recents controller's
     * top running task, and only the name differs.
     */
    public static ActivityManager.RunningTaskInfo topRunningTaskForPackageName(RecentTasksController recentTasksController) {
        return recentTasksController.getTopRunningTask();
    }

    public static ActivityManager.RunningTaskInfo topRunningTaskForUserId(RecentTasksController recentTasksController) {
        return recentTasksController.getTopRunningTask();
    }

    /**
     * Looks up a background task for the component of the PendingIntent's intent under the given
     * user. It fails if the PendingIntent's intent is null.
     */
    public static ActivityManager.RecentTaskInfo backgroundTaskOfIntent(PendingIntent pendingIntent, int i, RecentTasksController recentTasksController) {
        return recentTasksController.findTaskInBackground(i, pendingIntent.getIntent().getComponent());
    }

    /**
     * The three componentName variants forward the same arguments to findTaskInBackground and
     * differ only in name.
     */
    public static ActivityManager.RecentTaskInfo backgroundTaskFor3rd(ComponentName componentName, int i, RecentTasksController recentTasksController) {
        return recentTasksController.findTaskInBackground(i, componentName);
    }

    public static ActivityManager.RecentTaskInfo backgroundTaskForMiui(ComponentName componentName, int i, RecentTasksController recentTasksController) {
        return recentTasksController.findTaskInBackground(i, componentName);
    }

    public static ActivityManager.RecentTaskInfo backgroundTaskForHome(ComponentName componentName, int i, RecentTasksController recentTasksController) {
        return recentTasksController.findTaskInBackground(i, componentName);
    }

    /**
     * Forwards to the recents controller, which fills the two-slot array with task ids for the
     * component pair.
     */
    public static Boolean findSplitTaskIdsForMiui(int[] iArr, ComponentName componentName, ComponentName componentName2, RecentTasksController recentTasksController) {
        return recentTasksController.findTaskIdsForMiui(iArr, componentName, componentName2);
    }

    /**
     * Returns false without touching the transaction when the organizer doesn't know the task or
     * the task already has a stage. Otherwise the coordinator places it at the given position and
     * its result is returned.
     */
    private boolean moveToStage(int i, int i2, WindowContainerTransaction windowContainerTransaction) {
        ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        if (runningTaskInfo == null) {
            return false;
        }
        if (isTaskInSplitScreen(i)) {
            return false;
        }
        return this.mStageCoordinator.moveToStage(runningTaskInfo, i2, windowContainerTransaction);
    }

    /**
     * Creates a visible container layer attached to display area 0 and reparents every target
     * leash into it, with the callsite recorded for debugging. The caller applies and releases the
     * transaction and keeps the returned layer so it can remove it later.
     */
    private SurfaceControl reparentSplitTasksForAnimation(RemoteAnimationTarget[] remoteAnimationTargetArr, SurfaceControl.Transaction transaction, String str) {
        SurfaceSession surfaceSession = new SurfaceSession();
        SurfaceControl.Builder builder = new SurfaceControl.Builder(surfaceSession).setContainerLayer().setName("RecentsAnimationSplitTasks").setHidden(false).setCallsite(str);
        this.mRootTDAOrganizer.attachToDisplayArea(ENTER_REASON_UNKNOWN, builder);
        SurfaceControl build = builder.build();
        for (RemoteAnimationTarget remoteAnimationTarget : remoteAnimationTargetArr) {
            transaction.reparent(remoteAnimationTarget.leash, build);
            // In minimized mode each leash is shifted by the minimized point. For example, bounds
            // with left 100, top 0 and a point of (50, 20) give a position of (150, 20). Otherwise
            // the leash is placed at its screen-space top-left.
            if (this.mStageCoordinator.isInMinimizedMode()) {
                Rect rect = remoteAnimationTarget.screenSpaceBounds;
                Rect rect2 = new Rect(rect);
                rect2.offset(this.mStageCoordinator.getMinimizedPoint().x, this.mStageCoordinator.getMinimizedPoint().y);
                transaction.setPosition(remoteAnimationTarget.leash, rect2.left, rect2.top);
            } else {
                SurfaceControl surfaceControl = remoteAnimationTarget.leash;
                Rect rect3 = remoteAnimationTarget.screenSpaceBounds;
                transaction.setPosition(surfaceControl, rect3.left, rect3.top);
            }
        }
        return build;
    }

    /**
     * True only for equal non-null class names under the same user. A null first name is never
     * "same".
     */
    private boolean sameClass(String str, String str2, int i, int i2) {
        return str != null && str.equals(str2) && i == i2;
    }

    /**
     * Compares package names only, with no user check. A null first name gives false.
     */
    public static boolean samePackageInSoSc(String str, String str2) {
        return str != null && str.equals(str2);
    }

    /**
     * Pairs a PendingIntent with an existing task. When both belong to the same package and user,
     * a listed multi-instance app gets an extra intent with the multiple-task flag. Any other app
     * has its saved split pair removed, sees a toast, and the task id becomes -1 so the
     * coordinator receives no task to pair.
     */
    void startIntentAndTask(PendingIntent pendingIntent, int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, RemoteTransition remoteTransition, InstanceId instanceId2) {
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        String packageName2 = SplitScreenUtils.getPackageName(i2, this.mTaskOrganizer);
        Intent intent2 = null;
        if (SplitScreenUtils.samePackage(packageName, i, SplitScreenUtils.getUserId(i2, this.mTaskOrganizer), packageName2)) {
            if (supportMultiInstancesSplit(packageName)) {
                intent2 = new Intent();
                intent2.addFlags(134217728);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                if (this.mRecentTasksOptional.isPresent()) {
                    ((RecentTasksController) this.mRecentTasksOptional.get()).removeSplitPair(i2);
                }
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                i2 = -1;
            }
        }
        this.mStageCoordinator.startIntentAndTask(pendingIntent, intent2, bundle, i2, bundle2, i3, f, remoteTransition, instanceId2);
    }

    /**
     * Same decision as startIntentAndTask for the legacy remote-animation path, except that the
     * rejected case does not remove the saved split pair from recents.
     */
    void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, RemoteAnimationAdapter remoteAnimationAdapter, InstanceId instanceId2) {
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        String packageName2 = SplitScreenUtils.getPackageName(i2, this.mTaskOrganizer);
        Intent intent2 = null;
        if (SplitScreenUtils.samePackage(packageName, i, SplitScreenUtils.getUserId(i2, this.mTaskOrganizer), packageName2)) {
            if (supportMultiInstancesSplit(packageName)) {
                intent2 = new Intent();
                intent2.addFlags(134217728);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                i2 = -1;
            }
        }
        this.mStageCoordinator.startIntentAndTaskWithLegacyTransition(pendingIntent, intent2, bundle, i2, bundle2, i3, f, remoteAnimationAdapter, instanceId2);
    }

    /**
     * Chooses between the two SoSc start strategies. It compares the launched intent with the top
     * fullscreen task, falling back to the task at the requested position and then the opposite
     * one. For example, on a pad, if the pending intent is package P with class A and the top task
     * is P with class B for the same user, the 3rd path runs. Same class, another package or a
     * phone takes the Miui path.
     */
    private void startIntentInSoSc(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle) {
        if (this.mStageCoordinator != null && pendingIntent != null && pendingIntent.getIntent() != null && pendingIntent.getIntent().getComponent() != null) {
            ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
            if (topFullScreenTask == null) {
                topFullScreenTask = getTaskInfo(i2);
                if (topFullScreenTask == null) {
                    topFullScreenTask = getTaskInfo(SplitScreenUtils.reverseSplitPosition(i2));
                }
            }
            // With no partner task the caller's user id is used for both sides, so the user part
            // of the comparisons always matches.
            int i4 = topFullScreenTask == null ? i : topFullScreenTask.userId;
            boolean sameClass = sameClass(getClassName(pendingIntent), getClassName(topFullScreenTask), i, i4);
            String packageName = SplitScreenUtils.getPackageName(pendingIntent);
            String packageName2 = topFullScreenTask != null ? SplitScreenUtils.getPackageName(topFullScreenTask.baseIntent) : "";
            boolean samePackage = SplitScreenUtils.samePackage(packageName, i, i4, packageName2);
            if (!sameClass && samePackage && (SoScUtils.getInstance().isPad() || SoScUtils.getInstance().isFold())) {
                startIntentInSoScFor3rd(pendingIntent, i, intent, i2, bundle);
            } else {
                startIntentInSoScForMiui(pendingIntent, i, intent, i2, bundle);
            }
        }
    }

    /**
     * Start path for a second activity of the same app. The intent gets flag 262144 and the
     * multiple-task flag. While SoSc is active, a background task of the component (lookup mode 1)
     * is restarted into SoSc if one exists, otherwise a new instance is started there. When
     * inactive, the method starts alone if the top is home or recents, or otherwise pairs with the
     * top task.
     */
    private void startIntentInSoScFor3rd(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle) {
        String str;
        boolean isSoScActive = this.mStageCoordinator.isSoScActive();
        Intent intent2 = intent == null ? new Intent() : intent;
        intent2.addFlags(262144);
        intent2.addFlags(134217728);
        ComponentName component = pendingIntent.getIntent().getComponent();
        ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTaskLookup(component, i, 1)).orElse(null);
        ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
        String str2 = TAG;
        if (isSoScActive) {
            if (recentTaskInfo != null) {
                startTaskInSoSc(recentTaskInfo.taskId, -1, i2, bundle);
                return;
            }
            this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent2, i2, bundle);
            Slog.i(str2, "3rd SoScActive startIntentInSoSc:" + component + " to sosc");
        } else if (topFullScreenTask == null || isHomeOrRecent(topFullScreenTask.getActivityType())) {
            this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent2, i2, bundle);
            Slog.i(str2, "3rd Top is home, start " + component + " to sosc");
        } else {
            ActivityManager.RunningTaskInfo findSameComponentInRunningTask = findSameComponentInRunningTask(component, i);
            if (findSameComponentInRunningTask != null) {
                // A running task of the same component is moved to position 0 here, not to the
                // requested position i2. Only when there is none is a new intent started beside
                // the top task.
                moveToSideStage(findSameComponentInRunningTask.taskId, ENTER_REASON_UNKNOWN);
                str = "3rd Move same component task:" + findSameComponentInRunningTask + " and task " + topFullScreenTask.taskId + " to sosc";
            } else {
                this.mStageCoordinator.startIntent(pendingIntent, intent2, i2, bundle);
                str = "3rd StartIntent:" + component + " and task " + topFullScreenTask.taskId + " to sosc";
            }
            Slog.i(str2, str);
        }
    }

    /**
     * Start path for an app into SoSc when the 3rd path was not chosen. Only the
     * com.xiaomi.aiasst.vision package gets the multiple-task flag, and for it the background and
     * running-task reuse below is turned off, so it always starts new. Every other package keeps z
     * true and may reuse an existing task.
     */
    private void startIntentInSoScForMiui(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        boolean isSoScActive = this.mStageCoordinator.isSoScActive();
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(262144);
        boolean z = !"com.xiaomi.aiasst.vision".equals(SplitScreenUtils.getPackageName(pendingIntent));
        if (!z) {
            intent.addFlags(134217728);
        }
        // In single mode, a request aimed at the active stage's side goes to the opposite side
        int reverseSplitPosition = this.mStageCoordinator.isInSoScSingleMode() ? (!this.mStageCoordinator.isStageAtTopOrLeft(this.mStageCoordinator.getActiveStageInSingleMode()) || i2 != 0) ? (this.mStageCoordinator.isStageAtTopOrLeft(this.mStageCoordinator.getActiveStageInSingleMode()) || i2 != 1) ? i2 : SplitScreenUtils.reverseSplitPosition(i2) : SplitScreenUtils.reverseSplitPosition(i2) : i2;
        ComponentName component = pendingIntent.getIntent().getComponent();
        // Lookup mode 2 finds a background task for the component and user.
        ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTaskLookup(component, i, 2)).orElse(null);
        if (!z) {
            recentTaskInfo = null;
        }
        ActivityManager.RunningTaskInfo findSameComponentInTopTask = findSameComponentInTopTask(component, i);
        String str = TAG;
        // SoSc inactive. The partner is the visible same-component task when it is fullscreen
        // (mode 1), otherwise the top fullscreen task. When that partner can't do split
        // multi-window, the user only gets a toast.
        if (!isSoScActive) {
            if (findSameComponentInTopTask == null || findSameComponentInTopTask.getWindowingMode() != 1) {
                runningTaskInfo = getTopFullScreenTask();
            } else {
                runningTaskInfo = findSameComponentInTopTask;
            }
            if (runningTaskInfo != null && !MiuiFrameworkExtras.supportsSplitScreenMultiWindow(runningTaskInfo)) {
                Toast.makeText(this.mContext, R.string.miui_can_not_enter_sosc_tips, ENTER_REASON_UNKNOWN).show();
            } else if (findSameComponentInTopTask != null) {
                int windowingMode = findSameComponentInTopTask.getWindowingMode();
                // A visible fullscreen task of the same component: on wide screens or in portrait
                // the decor model turns it into a single-side SoSc window. In landscape on
                // narrower screens it is started into SoSc from recents without a partner.
                if (windowingMode == 1) {
                    if (SoScUtils.getInstance().isWideScreen() || !this.mStageCoordinator.isLandscape()) {
                        this.mMiuiWindowDecorViewModel.switchFullToSingleOpen(findSameComponentInTopTask, reverseSplitPosition);
                    } else {
                        startTaskInSoSc(findSameComponentInTopTask.taskId, -1, reverseSplitPosition, bundle);
                    }
                    Slog.i(str, "Start fullscreen task " + findSameComponentInTopTask.taskId + " to sosc.");
                } else if (windowingMode == 5) {
                    if (runningTaskInfo != null && !isHomeOrRecent(runningTaskInfo.getActivityType())) {
                        this.mMiuiWindowDecorViewModel.switchFreeformToSplit(findSameComponentInTopTask, runningTaskInfo, reverseSplitPosition);
                        Slog.i(str, "Move freeform task " + findSameComponentInTopTask.taskId + " topFullScreenTask:" + runningTaskInfo + " to sosc.");
                    } else {
                        this.mMiuiWindowDecorViewModel.switchFreeformToSingleOpen(findSameComponentInTopTask, reverseSplitPosition);
                        Slog.i(str, "Move freeform task " + findSameComponentInTopTask.taskId + " to sosc.");
                    }
                } else {
                    Slog.i(str, "Get error wdmode:" + windowingMode + " task, do noting.");
                }
            } else if (runningTaskInfo != null) {
                String str2;
                if (isHomeOrRecent(runningTaskInfo.getActivityType())) {
                    if (recentTaskInfo != null) {
                        startTaskInSoSc(recentTaskInfo.taskId, -1, reverseSplitPosition, bundle);
                        str2 = "Start bg task" + recentTaskInfo.taskId + " tos sosc.";
                    } else {
                        this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent, reverseSplitPosition, bundle);
                        str2 = "Just startIntentInSoSc:" + component + " to sosc";
                    }
                } else {
                    ActivityManager.RunningTaskInfo findSameComponentInRunningTask = findSameComponentInRunningTask(component, i);
                    StringBuilder sb = new StringBuilder();
                    if (findSameComponentInRunningTask == null || !z) {
                        this.mStageCoordinator.startIntent(pendingIntent, intent, reverseSplitPosition, bundle);
                        sb.append("StartIntent:");
                        sb.append(component);
                        sb.append(" and task ");
                    } else {
                        moveToSideStage(findSameComponentInRunningTask.taskId, reverseSplitPosition);
                        sb.append("Move same component task:");
                        sb.append(findSameComponentInRunningTask);
                        sb.append(" and task ");
                    }
                    sb.append(runningTaskInfo.taskId);
                    sb.append(" to sosc");
                    str2 = sb.toString();
                }
                Slog.i(str, str2);
            }
        } else {
            if (findSameComponentInTopTask == null) {
                findSameComponentInTopTask = this.mStageCoordinator.findTaskInSoSc(component, i);
            }
            if (this.mStageCoordinator.getStageOfTask(findSameComponentInTopTask) != null) {
                Slog.i(str, "startIntentInSoScForMiui targetComponent:" + component + "with userId:" + i + " has running in sosc.");
                return;
            }
            if (findSameComponentInTopTask != null) {
                int windowingMode2 = findSameComponentInTopTask.getWindowingMode();
                // A freeform instance fills the empty side in single mode or replaces a side in
                // full mode. A task in another mode is only logged, and nothing starts.
                if (windowingMode2 == 5) {
                    if (this.mStageCoordinator.isInSoScSingleMode()) {
                        this.mMiuiWindowDecorViewModel.startFreeformFillSplit(findSameComponentInTopTask, reverseSplitPosition);
                    } else if (this.mStageCoordinator.isInSoScFullMode()) {
                        this.mMiuiWindowDecorViewModel.startFreeformReplaceSplit(findSameComponentInTopTask, reverseSplitPosition);
                    }
                    Slog.i(str, "Get same component, it is in freeform move task " + findSameComponentInTopTask.taskId + " to sosc");
                    return;
                }
                Slog.i(str, "Get error wdmode:" + windowingMode2 + " task, do noting.");
                return;
            }
            // Before a new instance starts into active SoSc, focusability is reset, a minimized
            // SoSc is restored, and single mode is prepared for going full. These steps run before
            // startIntentInSoSc.
            this.mStageCoordinator.resetRootTaskFocusable();
            if (this.mStageCoordinator.isInMinimizedMode()) {
                this.mStageCoordinator.resetSoScMinimized(true);
            }
            if (this.mStageCoordinator.isInSoScSingleMode()) {
                this.mStageCoordinator.onPreEnterFullSoScState();
            }
            this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent, reverseSplitPosition, bundle);
            Slog.i(str, "SoScActive startIntentInSoSc:" + component + " to sosc");
        }
    }

    /**
     * Starts two PendingIntents as a pair. When both belong to the same package and user, a listed
     * app gets a multiple-task extra intent for each side. Otherwise the user sees a toast and the
     * second PendingIntent becomes null, so the coordinator starts only the first.
     */
    void startIntents(PendingIntent pendingIntent, int i, ShortcutInfo shortcutInfo, Bundle bundle, PendingIntent pendingIntent2, int i2, ShortcutInfo shortcutInfo2, Bundle bundle2, int i3, float f, RemoteTransition remoteTransition, InstanceId instanceId2) {
        Intent intent = null;
        Intent intent2 = null;
        PendingIntent pendingIntent3 = pendingIntent2;
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        if (SplitScreenUtils.samePackage(packageName, i, i2, SplitScreenUtils.getPackageName(pendingIntent2))) {
            if (supportMultiInstancesSplit(packageName)) {
                intent2 = new Intent();
                intent2.addFlags(134217728);
                intent = new Intent();
                intent.addFlags(134217728);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                pendingIntent3 = null;
            }
        }
        this.mStageCoordinator.startIntents(pendingIntent, intent2, shortcutInfo, bundle, pendingIntent3, intent, shortcutInfo2, bundle2, i3, f, remoteTransition, instanceId2);
    }

    /**
     * Legacy-transition twin of startIntents with the same same-package rules.
     */
    void startIntentsWithLegacyTransition(PendingIntent pendingIntent, int i, ShortcutInfo shortcutInfo, Bundle bundle, PendingIntent pendingIntent2, int i2, ShortcutInfo shortcutInfo2, Bundle bundle2, int i3, float f, RemoteAnimationAdapter remoteAnimationAdapter, InstanceId instanceId2) {
        Intent intent = null;
        Intent intent2 = null;
        PendingIntent pendingIntent3 = pendingIntent2;
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        if (SplitScreenUtils.samePackage(packageName, i, i2, SplitScreenUtils.getPackageName(pendingIntent2))) {
            if (supportMultiInstancesSplit(packageName)) {
                intent2 = new Intent();
                intent2.addFlags(134217728);
                intent = new Intent();
                intent.addFlags(134217728);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                pendingIntent3 = null;
            }
        }
        this.mStageCoordinator.startIntentsWithLegacyTransition(pendingIntent, intent2, shortcutInfo, bundle, pendingIntent3, intent, shortcutInfo2, bundle2, i3, f, remoteAnimationAdapter, instanceId2);
    }

    /**
     * Restarts a recent task into an active SoSc. It acts only when shell transitions are enabled
     * and SoSc is active, and otherwise does nothing. Eviction of the tasks at the target position
     * is prepared first but queued only when the launch returns 0 or 2, so a failed launch leaves
     * the stage untouched. A RemoteException is logged and swallowed.
     */
    private void startTaskFromHome(int i, int i2, Bundle bundle) {
        if (Transitions.ENABLE_SHELL_TRANSITIONS && this.mStageCoordinator.isSoScActive()) {
            Bundle resolveStartStageForSoSc = this.mStageCoordinator.resolveStartStageForSoSc(-1, i2, bundle, null);
            try {
                WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
                this.mStageCoordinator.prepareEvictChildTasks(i2, windowContainerTransaction);
                this.mStageCoordinator.resetRootTaskFocusable();
                int startActivityFromRecents = ActivityTaskManager.getService().startActivityFromRecents(i, resolveStartStageForSoSc);
                if (startActivityFromRecents == 0 || startActivityFromRecents == 2) {
                    this.mSyncQueue.queue(windowContainerTransaction);
                }
            } catch (RemoteException e) {
                Slog.e(TAG, "Failed to launch task", e);
            }
        }
    }

    /**
     * Returns the same mImpl instance on every call.
     */
    public SoScSplitScreen asSplitScreen() {
        return this.mImpl;
    }

    public void continueUpdateSoScState() {
        this.mStageCoordinator.continueUpdateSoScState();
    }

    /**
     * Builds the coordinator for display 0 from the shared shell services. onInit calls it only
     * when no coordinator was injected.
     */
    public SoScStageCoordinator createStageCoordinator() {
        return new SoScStageCoordinator(this.mContext, ENTER_REASON_UNKNOWN, this.mSyncQueue, this.mTaskOrganizer, this.mDisplayController, this.mDisplayImeController, this.mDisplayInsetsController, this.mTransitions, this.mTransactionPool, this.mIconProvider, this.mMainExecutor, this.mRecentTasksOptional);
    }

    public void deferUpdateSoScState() {
        this.mStageCoordinator.deferUpdateSoScState();
    }

    /**
     * Prints the tag, then the coordinator's dump when one exists, then the SoSc helper's dump.
     */
    public void dump(PrintWriter printWriter, String str) {
        printWriter.println(str + TAG);
        SoScStageCoordinator soScStageCoordinator = this.mStageCoordinator;
        if (soScStageCoordinator != null) {
            soScStageCoordinator.dump(printWriter, str);
        }
        SoScUtils.getInstance().dump(printWriter, str);
    }

    public void ensureSoScMinimized() {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.ensureSoScMinimized();
        }
    }

    /**
     * Uses a fresh transaction. The boolean selects the position: true maps to 0 and false to 1,
     * and the moveToStage result is dropped.
     */
    public void enterSplitScreen(int i, boolean z) {
        enterSplitScreen(i, z, new WindowContainerTransaction());
    }

    public void enterSplitScreen(int i, boolean z, WindowContainerTransaction windowContainerTransaction) {
        moveToStage(i, !z ? 1 : ENTER_REASON_UNKNOWN, windowContainerTransaction);
    }

    public void enterSplitScreenForMiui(int i, boolean z) {
    }

    /**
     * Ends an active SoSc with reason DRAG_DIVIDER. A position of -1 exits directly, and any other
     * value flings the divider, with position 0 passed as true. Nothing happens when SoSc is
     * unsupported or inactive.
     */
    public void exitSoSc(int i) {
        if (!SoScUtils.getInstance().isSoScSupported()) {
            Slog.i(TAG, "SoSc is disabled");
        } else if (this.mStageCoordinator.isSoScActive()) {
            if (i == -1) {
                exitSplitScreen(i, EXIT_REASON_DRAG_DIVIDER);
            } else {
                this.mStageCoordinator.flingDividerToDismiss(i == 0, EXIT_REASON_DRAG_DIVIDER);
            }
        }
    }

    public void exitSplitScreen(int i) {
    }

    public void exitSplitScreen(int i, int i2) {
        this.mStageCoordinator.exitSplitScreen(i, i2);
    }

    public void exitSplitScreenOnHide(boolean z) {
        this.mStageCoordinator.exitSplitScreenOnHide(z);
    }

    /**
     * Fills slot 0 and slot 1 with ids of invisible recent tasks for the first and second
     * component, the first match in recents order winning. Null arguments return false, and an
     * empty recents list returns true with the array untouched. Slots with no match keep their
     * earlier values, so callers start with {-1, -1}.
     */
    public boolean findTaskIdsForSoSc(int[] iArr, ComponentName componentName, ComponentName componentName2) {
        if (componentName == null || componentName2 == null || iArr == null) {
            return false;
        }
        List recentTasks = ActivityTaskManager.getInstance().getRecentTasks(Integer.MAX_VALUE, 2, ActivityManager.getCurrentUser());
        if (recentTasks.isEmpty()) {
            return true;
        }
        HashMap hashMap = new HashMap();
        for (int i = ENTER_REASON_UNKNOWN; i < recentTasks.size(); i++) {
            ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) recentTasks.get(i);
            if (!recentTaskInfo.isVisible) {
                // A task matching the first component fills only the first key, so one task never
                // fills both slots here.
                if (hashMap.get(componentName) != null || !componentName.equals(recentTaskInfo.baseIntent.getComponent())) {
                    if (hashMap.get(componentName2) == null && componentName2.equals(recentTaskInfo.baseIntent.getComponent())) {
                        hashMap.put(componentName2, Integer.valueOf(recentTaskInfo.taskId));
                    }
                } else {
                    hashMap.put(componentName, Integer.valueOf(recentTaskInfo.taskId));
                }
            }
        }
        Integer num = (Integer) hashMap.get(componentName);
        Integer num2 = (Integer) hashMap.get(componentName2);
        if (num != null) {
            iArr[ENTER_REASON_UNKNOWN] = num.intValue();
        }
        if (num2 != null) {
            iArr[1] = num2.intValue();
        }
        // With the same component twice, both map lookups hit the same key, so both slots would
        // get one id. For example, a single task 12 would give {12, 12}, which this check turns
        // into {12, -1}.
        if (componentName.equals(componentName2) && iArr[ENTER_REASON_UNKNOWN] == iArr[1]) {
            iArr[1] = -1;
        }
        return true;
    }

    /**
     * When SoSc is active and not exiting, the coordinator finishes the enter with this
     * transaction and then resumes state updates. Otherwise it only sends an exit state if one is
     * pending.
     */
    public void finishEnterSplitScreen(SurfaceControl.Transaction transaction) {
        if (!this.mStageCoordinator.isSoScExit() && this.mStageCoordinator.isSoScActive()) {
            this.mStageCoordinator.finishEnterSplitScreen(transaction);
            this.mStageCoordinator.continueUpdateSoScState();
            return;
        }
        this.mStageCoordinator.sendExitStateIfNeeded();
    }

    public void finishExitSoSc(SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.finishExitSoSc(transaction, windowContainerTransaction);
        }
    }

    public void finishRemoveTaskFromSoSc() {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.finishRemoveTaskFromSoSc();
        }
    }

    /**
     * State updates resume before the swap is finished. This pairs with the deferral that
     * swapSplitTasks adds when it receives a transaction.
     */
    public void finishSwapTasks() {
        this.mStageCoordinator.continueUpdateSoScState();
        this.mStageCoordinator.finishSwapTasks();
    }

    public int getActivateSplitPosition(TaskInfo taskInfo) {
        return this.mStageCoordinator.getActivateSplitPosition(taskInfo);
    }

    public Context getContext() {
        return this.mContext;
    }

    public SurfaceControl getDividerLeash() {
        if (this.mStageCoordinator != null) {
            return this.mStageCoordinator.getDividerLeash();
        }
        return null;
    }

    /**
     * Reaches the divider view through the split layout's window manager and returns -1 while no
     * divider view exists.
     */
    public int getDividerTouchBottom() {
        DividerView dividerView = this.mStageCoordinator.getSplitLayout().mSplitWindowManager.mDividerView;
        return dividerView == null ? -1 : dividerView.getTouchBottom();
    }

    /**
     * Falls back to the normal divider thickness resource until a coordinator exists.
     */
    public int getDividerWidth() {
        if (this.mStageCoordinator != null) {
            return this.mStageCoordinator.getDividerSize();
        }
        return getContext().getResources().getDimensionPixelSize(R.dimen.miui_docked_divider_thickness_normal);
    }

    public DragTaskInfo getDragTaskInfo(int i) {
        return this.mStageCoordinator.getDragTaskInfo(i);
    }

    public WindowContainerToken getMainStageRoot() {
        return this.mStageCoordinator.getMainStageRoot();
    }

    public ShellExecutor getRemoteCallExecutor() {
        return this.mMainExecutor;
    }

    public ActivityManager.RunningTaskInfo getRootTaskInfo() {
        return this.mStageCoordinator.getRootTaskInfo();
    }

    public WindowContainerToken getSideStageRoot() {
        return this.mStageCoordinator.getSideStageRoot();
    }

    public Bundle getSoScSplitInfo() {
        if (this.mStageCoordinator != null) {
            return this.mStageCoordinator.getSoScSplitInfo();
        }
        return null;
    }

    public int getSoScState() {
        if (this.mStageCoordinator != null) {
            return this.mStageCoordinator.getSoScState();
        }
        return -1;
    }

    public int getSplitPosition(int i) {
        return this.mStageCoordinator.getSplitPosition(i);
    }

    public void getStageBounds(Rect rect, Rect rect2) {
        this.mStageCoordinator.getStageBounds(rect, rect2);
    }

    /**
     * Null while SoSc is inactive. Otherwise the coordinator returns the leash for the given
     * stage.
     */
    public SurfaceControl getStageLeash(int i) {
        if (!isSplitScreenVisible()) {
            return null;
        }
        return this.mStageCoordinator.getStageLeash(i);
    }

    public int getStageOfTask(int i) {
        return this.mStageCoordinator.getStageOfTask(i);
    }

    /**
     * Turns a split position into the running task placed there. It returns null when SoSc is
     * inactive or the position is -1, so callers can't resolve positions outside SoSc.
     */
    public ActivityManager.RunningTaskInfo getTaskInfo(int i) {
        if (!isSplitScreenVisible() || i == -1) {
            return null;
        }
        return this.mTaskOrganizer.getRunningTaskInfo(this.mStageCoordinator.getTaskId(i));
    }

    public SurfaceControl getTaskLeash(int i) {
        return this.mStageCoordinator.getTaskLeash(i);
    }

    public WindowContainerToken getTopRoot() {
        return this.mStageCoordinator.getTopRoot();
    }

    public SoScStageCoordinator getTransitionHandler() {
        return this.mStageCoordinator;
    }

    public void goToFullscreenFromSplit() {
        this.mStageCoordinator.goToFullscreenFromSplit();
    }

    /**
     * Also counts open-pairs mode as full mode, and false when there is no coordinator.
     */
    public boolean isInSoScFullMode() {
        return this.mStageCoordinator != null && (this.mStageCoordinator.isInSoScFullMode() || this.mStageCoordinator.isIsOpenPairs());
    }

    public boolean isLaunchToSplit(TaskInfo taskInfo) {
        return this.mStageCoordinator.isLaunchToSplit(taskInfo);
    }

    /**
     * Reports whether SoSc is active, not whether its surfaces are on screen. Position lookups
     * such as getTaskInfo and getStageLeash use it as their gate.
     */
    public boolean isSplitScreenVisible() {
        return this.mStageCoordinator.isSoScActive();
    }

    public boolean isTaskInSoScLeftOrTopScreen(int i) {
        return this.mStageCoordinator.isTaskInSoScLeftOrTopScreen(i);
    }

    public boolean isTaskInSoScRightOrBottomScreen(int i) {
        return this.mStageCoordinator.isTaskInSoScRightOrBottomScreen(i);
    }

    /**
     * A stage of -1 means the task isn't in any SoSc stage.
     */
    public boolean isTaskInSplitScreen(int i) {
        return this.mStageCoordinator.getStageOfTask(i) != -1;
    }

    public boolean isTaskInSplitScreenForeground(int i) {
        return isTaskInSplitScreen(i) && isSplitScreenVisible();
    }

    public boolean isTaskRootOrStageRoot(int i) {
        return this.mStageCoordinator.isRootOrStageRoot(i);
    }

    public void moveTaskToFullscreen(int i) {
        this.mStageCoordinator.moveTaskToFullscreen(i);
    }

    /**
     * Despite the name, the position argument goes straight to moveToStage, so a task can land at
     * either side. Each call uses a fresh transaction.
     */
    public boolean moveToSideStage(int i, int i2) {
        return moveToStage(i, i2, new WindowContainerTransaction());
    }

    public void onDroppedToSplit(int i, InstanceId instanceId2) {
        this.mStageCoordinator.onDroppedToSplit(i, instanceId2);
    }

    public void onFinishedWakingUp() {
        this.mStageCoordinator.onFinishedWakingUp();
    }

    public void onGestureEnd(int i) {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.onGestureEnd(i);
        }
    }

    public void onGestureStart(int i) {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.onGestureStart(i);
        }
    }

    /**
     * Used only when shell transitions are off. With SoSc active it queues eviction of invisible
     * child tasks, reparents the animation targets into a new layer that replaces the previous
     * one, and returns only the divider target for the recents animation. Otherwise it returns
     * null.
     */
    public RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] remoteAnimationTargetArr) {
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            return null;
        }
        if (this.mStageCoordinator.isSoScActive()) {
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            this.mStageCoordinator.prepareEvictInvisibleChildTasks(windowContainerTransaction);
            this.mSyncQueue.queue(windowContainerTransaction);
            // The pooled transaction is applied before it is released, so the layer removal and
            // reparenting take effect before the pool reuses it.
            SurfaceControl.Transaction acquire = this.mTransactionPool.acquire();
            if (this.mGoingToRecentsTasksLayer != null) {
                acquire.remove(this.mGoingToRecentsTasksLayer);
            }
            this.mGoingToRecentsTasksLayer = reparentSplitTasksForAnimation(remoteAnimationTargetArr, acquire, "SplitScreenController#onGoingToRecentsLegacy");
            acquire.apply();
            this.mTransactionPool.release(acquire);
            return new RemoteAnimationTarget[]{this.mStageCoordinator.getDividerBarLegacyTarget()};
        }
        return null;
    }

    /**
     * Registers the dump callback, the "SoScSplitScreen" shell command, the keyguard listener and
     * the external interface, then initializes the SoSc helper. Only after that is the coordinator
     * created, when none was injected.
     */
    public void onInit() {
        this.mShellCommandHandler.addDumpCallback(new SoScDumpCallback(this), this);
        this.mShellCommandHandler.addCommandCallback("SoScSplitScreen", this.mSplitScreenShellCommandHandler, this);
        this.mShellController.addKeyguardChangeListener(this);
        this.mShellController.addExternalInterface("extra_shell_sosc_split_screen", new SoScExternalInterfaceSupplier(this), this);
        SoScUtils.getInstance().init(this.mContext);
        if (this.mStageCoordinator == null) {
            this.mStageCoordinator = createStageCoordinator();
        }
    }

    public void onKeyguardDismissAnimationFinished() {
    }

    /**
     * Only the first flag reaches the coordinator. The other two keyguard flags are ignored here.
     */
    public void onKeyguardVisibilityChanged(boolean z, boolean z2, boolean z3) {
        this.mStageCoordinator.onKeyguardVisibilityChanged(z);
    }

    public void onMultiWindowSwitchEnd() {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.onMultiWindowSwitchEnd();
        }
    }

    public void onMultiWindowSwitchStart() {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.onMultiWindowSwitchStart();
        }
    }

    /**
     * Legacy-only path for starting a split from a remote animation. It needs at least two targets
     * in mode 0, and with fewer it returns null without touching anything. The targets are
     * reparented into a fresh layer that replaces the old one, and only the divider target is
     * returned.
     */
    public RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] remoteAnimationTargetArr) {
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            return null;
        }
        int length = remoteAnimationTargetArr.length;
        int i = ENTER_REASON_UNKNOWN;
        int i2 = 0;
        for (int i3 = ENTER_REASON_UNKNOWN; i3 < length; i3++) {
            if (remoteAnimationTargetArr[i3].mode == 0) {
                i2++;
            }
        }
        if (i2 < 2) {
            return null;
        }
        SurfaceControl.Transaction acquire = this.mTransactionPool.acquire();
        if (this.mStartingSplitTasksLayer != null) {
            acquire.remove(this.mStartingSplitTasksLayer);
        }
        this.mStartingSplitTasksLayer = reparentSplitTasksForAnimation(remoteAnimationTargetArr, acquire, "SplitScreenController#onStartingSplitLegacy");
        acquire.apply();
        this.mTransactionPool.release(acquire);
        // After reparenting, the caller's target leashes are released whether or not fetching the
        // divider target throws. The catch block repeats the release loop and rethrows.
        try {
            RemoteAnimationTarget dividerBarLegacyTarget = this.mStageCoordinator.getDividerBarLegacyTarget();
            int length2 = remoteAnimationTargetArr.length;
            while (i < length2) {
                SurfaceControl surfaceControl = remoteAnimationTargetArr[i].leash;
                if (surfaceControl != null) {
                    surfaceControl.release();
                }
                i++;
            }
            return new RemoteAnimationTarget[]{dividerBarLegacyTarget};
        } catch (Throwable th) {
            int length3 = remoteAnimationTargetArr.length;
            while (i < length3) {
                SurfaceControl surfaceControl2 = remoteAnimationTargetArr[i].leash;
                if (surfaceControl2 != null) {
                    surfaceControl2.release();
                }
                i++;
            }
            throw th;
        }
    }

    /**
     * Drop of an app icon onto a side. Its package is compared with the app on the opposite side,
     * or with the same side when the opposite one has none. A match with a listed multi-instance
     * app adds flag 262144 and the multiple-task flag. Without a coordinator nothing happens, not
     * even tracking.
     */
    public void prepareDragDropIntentToSoSc(WindowContainerTransaction windowContainerTransaction, PendingIntent pendingIntent, int i, int i2) {
        Intent intent = null;
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        String packageName2 = getPackageName(SplitScreenUtils.reverseSplitPosition(i));
        if (packageName2 == null) {
            packageName2 = getPackageName(i);
        }
        if (samePackageInSoSc(packageName, packageName2) && supportMultiInstancesSplit(packageName)) {
            intent = new Intent();
            intent.addFlags(262144);
            intent.addFlags(134217728);
        }
        ActivityManager.RunningTaskInfo partnerTaskInfo = null;
        // A partner is looked for only while SoSc is inactive. Tracking then records a single
        // enter, a both enter, or, in full mode, two exit-pair events plus a single-to-full event.
        // All of this runs before onDroppedToSoSc, so the events describe the state before the
        // drop.
        if (this.mStageCoordinator != null) {
            if (!this.mStageCoordinator.isSoScActive()) {
                partnerTaskInfo = getTopTaskCanEnterSoSc(-1);
            }
            if (!this.mStageCoordinator.isSoScActive()) {
                if (partnerTaskInfo == null) {
                    mMiuiSoScTrackStub.trackEvent("action_enter_single", packageName, (String) null, i, i2);
                } else {
                    mMiuiSoScTrackStub.trackEvent("action_enter_both", packageName2, packageName, i, i2);
                }
            } else if (this.mStageCoordinator.isInSoScSingleMode()) {
                ActivityManager.RunningTaskInfo topTaskInfo = this.mStageCoordinator.getTopTaskInfo(this.mStageCoordinator.getSoScState());
                mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(topTaskInfo), packageName, i, i2);
            } else if (this.mStageCoordinator.isInSoScFullMode()) {
                trackExitPairs(2);
                trackExitPairs(-1);
                trackSingleModeToFullMode(packageName, i, i2);
            }
            this.mStageCoordinator.onDroppedToSoSc();
            this.mStageCoordinator.prepareDragDropIntentToSoSc(windowContainerTransaction, pendingIntent, intent, i, partnerTaskInfo);
        }
    }

    /**
     * Drop of an existing task onto a side. An unknown task id throws IllegalArgumentException
     * before the coordinator check. The dragged task itself is excluded from the partner search,
     * and the tracking follows the same state rules as the intent drop.
     */
    public void prepareDragDropTaskToSoSc(WindowContainerTransaction windowContainerTransaction, int i, int i2, int i3) {
        ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        if (runningTaskInfo == null) {
            throw new IllegalArgumentException("Unknown taskId" + i);
        } else if (this.mStageCoordinator != null) {
            ActivityManager.RunningTaskInfo partnerTaskInfo = null;
            if (!this.mStageCoordinator.isSoScActive()) {
                partnerTaskInfo = getTopTaskCanEnterSoSc(i);
            }
            if (!this.mStageCoordinator.isSoScActive()) {
                if (partnerTaskInfo == null) {
                    mMiuiSoScTrackStub.trackEvent("action_enter_single", mSoScUtils.getPackageName(runningTaskInfo), (String) null, i2, i3);
                } else {
                    mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(partnerTaskInfo), mSoScUtils.getPackageName(runningTaskInfo), i2, i3);
                }
            } else if (this.mStageCoordinator.isInSoScSingleMode()) {
                mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(this.mStageCoordinator.getTopTaskInfo(this.mStageCoordinator.getSoScState())), mSoScUtils.getPackageName(runningTaskInfo), i2, i3);
            } else if (this.mStageCoordinator.isInSoScFullMode()) {
                trackExitPairs(2);
                trackExitPairs(-1);
                trackSingleModeToFullMode(mSoScUtils.getPackageName(runningTaskInfo), i2, i3);
            }
            this.mStageCoordinator.onDroppedToSoSc();
            this.mStageCoordinator.prepareDragDropTaskToSoSc(windowContainerTransaction, runningTaskInfo, i2, partnerTaskInfo);
        }
    }

    public void prepareEnterSplitScreen(WindowContainerTransaction windowContainerTransaction, ActivityManager.RunningTaskInfo runningTaskInfo, int i) {
        this.mStageCoordinator.prepareEnterSplitScreen(windowContainerTransaction, runningTaskInfo, i, false);
    }

    /**
     * An unknown task id throws IllegalArgumentException. Full or open-pairs mode tracks a pair
     * exit with the given reason or position, and single mode tracks a single exit with -1. The
     * coordinator then prepares the exit when it exists.
     */
    public void prepareExitSoSc(WindowContainerTransaction windowContainerTransaction, int i, int i2) {
        ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        if (runningTaskInfo == null) {
            throw new IllegalArgumentException("Unknown taskId" + i);
        } else if (isInSoScFullMode()) {
            trackExitPairs(i2);
        } else if (mSoScUtils.inSoScSingleMode()) {
            mMiuiSoScTrackStub.trackEvent("action_exit_single", mSoScUtils.getPackageName(runningTaskInfo), null, -1);
        }
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.prepareExitSoSc(windowContainerTransaction, i);
        }
    }

    public void prepareExitSplitScreen(WindowContainerTransaction windowContainerTransaction, int i) {
        this.mStageCoordinator.prepareExitSplitScreen(i, windowContainerTransaction);
    }

    /**
     * Both branches send the same call to the coordinator. The only difference is that full or
     * open-pairs mode first records a pair-exit event, and an unknown task id throws.
     */
    public void prepareRemoveTaskFromSoSc(WindowContainerTransaction windowContainerTransaction, int i, int i2) {
        ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        if (runningTaskInfo == null) {
            throw new IllegalArgumentException("Unknown taskId" + i);
        } else if (isInSoScFullMode()) {
            trackExitPairs(i2);
            if (this.mStageCoordinator != null) {
                this.mStageCoordinator.prepareRemoveTaskFromSoSc(windowContainerTransaction, i);
            }
        } else {
            if (this.mStageCoordinator != null) {
                this.mStageCoordinator.prepareRemoveTaskFromSoSc(windowContainerTransaction, i);
            }
        }
    }

    /**
     * Registers the listener with the coordinator and, when the listener is the window decor view
     * model, also stores it for the freeform and fullscreen hand-offs.
     */
    public void registerSplitScreenListener(SoScSplitScreen.SoScSplitScreenListener soScSplitScreenListener) {
        this.mStageCoordinator.registerSplitScreenListener(soScSplitScreenListener);
        if (soScSplitScreenListener instanceof MiuiWindowDecorViewModel) {
            this.mMiuiWindowDecorViewModel = (MiuiWindowDecorViewModel) soScSplitScreenListener;
        }
    }

    public boolean removeFromSideStage(int i) {
        return this.mStageCoordinator.removeFromSideStage(i);
    }

    /**
     * Logs the id and returns the coordinator's result for removing the task.
     */
    public boolean removeTaskFromSplit(int i) {
        Slog.d(TAG, "removeTaskFromSplit taskId:" + i);
        return this.mStageCoordinator.removeTask(i);
    }

    public void resetSoScMinimized() {
        this.mStageCoordinator.resetSoScMinimized();
    }

    public void resetSoScMinimized(boolean z) {
        this.mStageCoordinator.resetSoScMinimized(z);
    }

    public void setMiuiWindowDecorViewModel(MiuiWindowDecorViewModel miuiWindowDecorViewModel) {
        this.mMiuiWindowDecorViewModel = miuiWindowDecorViewModel;
    }

    public void setSideStagePosition(int i) {
        this.mStageCoordinator.setSideStagePosition(i, null);
    }

    public void setSoScMinimized(int i) {
        this.mStageCoordinator.setSoScMinimized(i, false);
    }

    public void setSplitRatio(float f) {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.setSplitRatio(f);
        }
    }

    public void setToDefaultSplitRatioIfNeed() {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.setToDefaultSplitRatioIfNeed();
        }
    }

    public void snapSplitToNextRatio(int i) {
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.snapSplitToNextRatio(i);
        }
    }

    /**
     * Starts the given task alone into SoSc at position i. It is refused (false) when SoSc is
     * already active, the task is unknown, home or recents, or a split root. A task without split
     * support shows a toast and returns false. With shell transitions it tracks a single enter
     * with source 4 and uses resize-enter with argument 1. Otherwise it goes through startTask.
     */
    public boolean splitPrimaryTask(int i, int i2) {
        if (isSplitScreenVisible()) {
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i2);
        if (runningTaskInfo == null) {
            return false;
        }
        int activityType = runningTaskInfo.getActivityType();
        if (activityType == 2 || activityType == 3 || this.mStageCoordinator.isRootOrStageRoot(runningTaskInfo.taskId)) {
            return false;
        }
        if (!MiuiFrameworkExtras.supportsSplitScreenMultiWindow(runningTaskInfo)) {
            Toast.makeText(this.mContext, R.string.miui_can_not_enter_sosc_tips, ENTER_REASON_UNKNOWN).show();
            return false;
        } else if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mMiuiSoScTrackStub.trackEvent("action_enter_single", mSoScUtils.getPackageName(runningTaskInfo), (String) null, i, 4);
            this.mStageCoordinator.startTaskInSoScByResizeEnter(runningTaskInfo.taskId, i, 1);
            return true;
        } else {
            startTask(runningTaskInfo.taskId, i, null);
            return true;
        }
    }

    /**
     * Null while SoSc is inactive, so callers must handle a missing list.
     */
    public List stageInfo(int i) {
        if (!isSplitScreenVisible()) {
            return null;
        }
        return this.mStageCoordinator.stageInfo(i);
    }

    /**
     * Launch from a launcher. The app is compared with the one on the opposite side. A different
     * app or user starts normally. The same app without multi-instance support swaps the two sides
     * if SoSc is active, or shows a toast. The same listed app reuses a background task (lookup
     * mode 3) or starts a new instance with the multiple-task flag.
     */
    public void startIntent(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle) {
        if (intent == null) {
            intent = new Intent();
        }
        // Flag 262144 is added to every launch path here, including the caller's own fill-in
        // intent.
        intent.addFlags(262144);
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        String packageName2 = getPackageName(SplitScreenUtils.reverseSplitPosition(i2));
        if (!SplitScreenUtils.samePackage(packageName, i, getUserId(SplitScreenUtils.reverseSplitPosition(i2)), packageName2)) {
            this.mStageCoordinator.startIntent(pendingIntent, intent, i2, bundle);
        } else if (!supportMultiInstancesSplit(packageName)) {
            if (isSplitScreenVisible()) {
                this.mStageCoordinator.switchSplitPosition("startIntent");
                return;
            }
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
            Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
        } else {
            ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTaskLookup(pendingIntent, i, 3)).orElse(null);
            if (recentTaskInfo != null) {
                startTask(recentTaskInfo.taskId, i2, bundle);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Start task in background", new Object[ENTER_REASON_UNKNOWN]);
                return;
            }
            intent.addFlags(134217728);
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            this.mStageCoordinator.startIntent(pendingIntent, intent, i2, bundle);
        }
    }

    public void startIntent(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle, InstanceId instanceId2) {
        // Records the request with reason 3, the value of ENTER_REASON_LAUNCHER, before the start
        // logic runs.
        this.mStageCoordinator.onRequestToSplit(instanceId2, 3);
        startIntent(pendingIntent, i, intent, i2, bundle);
    }

    /**
     * Public entry that does nothing but log when SoSc is unsupported. It passes no fill-in intent
     * or options to the private router.
     */
    public void startIntentInSoSc(PendingIntent pendingIntent, int i, int i2) {
        if (!SoScUtils.getInstance().isSoScSupported()) {
            Slog.i(TAG, "SoSc is disabled");
        } else {
            startIntentInSoSc(pendingIntent, i, null, i2, null);
        }
    }

    /**
     * Starts another instance of a listed multi-instance app. When inactive, it needs a top
     * fullscreen task. If home is on top, a background task or a new instance goes into SoSc.
     * Otherwise a running task of the component moves beside the top, or a new intent is started.
     * In active single mode it reuses the background task or starts new. Active full mode does
     * nothing.
     */
    public void startMultipleTaskForHome(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle) {
        if (this.mStageCoordinator != null) {
            String packageName = SplitScreenUtils.getPackageName(pendingIntent);
            if (!supportMultiInstancesSplit(packageName)) {
                Slog.d(TAG, "startMultipleTaskForHome, packageName1 " + packageName + " is  not support multiple.");
                return;
            }
            boolean isSoScActive = this.mStageCoordinator.isSoScActive();
            if (intent == null) {
                intent = new Intent();
            }
            intent.addFlags(262144);
            intent.addFlags(134217728);
            ComponentName component = pendingIntent.getIntent().getComponent();
            ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
            ActivityManager.RecentTaskInfo recentTaskInfo = (ActivityManager.RecentTaskInfo) this.mRecentTasksOptional.map(new SoScRecentTaskLookup(component, i, ENTER_REASON_UNKNOWN)).orElse(null);
            String str = TAG;
            if (!isSoScActive) {
                if (topFullScreenTask == null) {
                    return;
                }
                // Activity type 2 is home. A background task is reused before a new instance is
                // started into SoSc.
                if (topFullScreenTask.getActivityType() == 2) {
                    if (recentTaskInfo != null) {
                        Slog.d(str, "startMultipleTaskForHome, top is home, start  " + recentTaskInfo.taskId + " to sosc");
                        startTaskInSoSc(recentTaskInfo.taskId, -1, i2, bundle);
                        return;
                    }
                    Slog.d(str, "startMultipleTaskForHome, top is home, start a new to sosc");
                    this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent, i2, bundle);
                    return;
                }
                ActivityManager.RunningTaskInfo runningTaskInfo = null;
                if (recentTaskInfo != null) {
                    // The recents match counts only if the organizer still tracks it as running. A
                    // recent-only task falls through to starting a new intent.
                    runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(recentTaskInfo.taskId);
                }
                if (runningTaskInfo != null) {
                    Slog.d(str, "startMultipleTaskForHome, get same component, move " + runningTaskInfo.taskId + "and topFullScreenTask " + topFullScreenTask.taskId + " to sosc");
                    moveToSideStage(runningTaskInfo.taskId, i2);
                    return;
                }
                Slog.d(str, "startMultipleTaskForHome, start a new with current top to sosc.");
                this.mStageCoordinator.startIntent(pendingIntent, intent, i2, bundle);
            } else if (this.mStageCoordinator.isInSoScSingleMode()) {
                if (recentTaskInfo != null) {
                    Slog.d(str, "startMultipleTaskForHome, get same component, startMultiInstancesSplit start task " + recentTaskInfo.taskId + " in background");
                    startTaskInSoSc(recentTaskInfo.taskId, -1, i2, bundle);
                    return;
                }
                Slog.d(str, "startMultipleTaskForHome, sosc active, start a new to sosc");
                this.mStageCoordinator.startIntentInSoSc(pendingIntent, intent, i2, bundle);
            }
        }
    }

    /**
     * Shortcut version of startIntent. It compares the shortcut's package and user with the app on
     * the opposite side. For the same listed app the multiple-task flag is applied through
     * ActivityOptions, because a shortcut has no fill-in intent. A null bundle is replaced by an
     * empty one.
     */
    public void startShortcut(String str, String str2, int i, Bundle bundle, UserHandle userHandle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        ActivityOptions fromBundle = ActivityOptions.fromBundle(bundle);
        String packageName = getPackageName(SplitScreenUtils.reverseSplitPosition(i));
        if (!SplitScreenUtils.samePackage(str, userHandle.getIdentifier(), getUserId(SplitScreenUtils.reverseSplitPosition(i)), packageName)) {
            this.mStageCoordinator.startShortcut(str, str2, i, fromBundle.toBundle(), userHandle);
        } else if (!supportMultiInstancesSplit(str)) {
            if (isSplitScreenVisible()) {
                this.mStageCoordinator.switchSplitPosition("startShortcut");
                return;
            }
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
            Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
        } else {
            fromBundle.setApplyMultipleTaskFlagForShortcut(true);
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            this.mStageCoordinator.startShortcut(str, str2, i, fromBundle.toBundle(), userHandle);
        }
    }

    public void startShortcut(String str, String str2, int i, Bundle bundle, UserHandle userHandle, InstanceId instanceId2) {
        this.mStageCoordinator.onRequestToSplit(instanceId2, 3);
        startShortcut(str, str2, i, bundle, userHandle);
    }

    /**
     * Pairs a shortcut with a task. For the same package and user, a listed app gets the shortcut
     * multiple-task option. Any other app has its saved split pair removed, sees a toast, and the
     * task becomes -1, so only the shortcut is passed to the coordinator.
     */
    public void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle bundle, int i, Bundle bundle2, int i2, float f, RemoteTransition remoteTransition, InstanceId instanceId2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        ActivityOptions fromBundle = ActivityOptions.fromBundle(bundle);
        if (SplitScreenUtils.samePackage(shortcutInfo.getPackage(), shortcutInfo.getUserId(), SplitScreenUtils.getUserId(i, this.mTaskOrganizer), SplitScreenUtils.getPackageName(i, this.mTaskOrganizer))) {
            if (supportMultiInstancesSplit(shortcutInfo.getPackage())) {
                fromBundle.setApplyMultipleTaskFlagForShortcut(true);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                if (this.mRecentTasksOptional.isPresent()) {
                    ((RecentTasksController) this.mRecentTasksOptional.get()).removeSplitPair(i);
                }
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                i = -1;
            }
        }
        this.mStageCoordinator.startShortcutAndTask(shortcutInfo, fromBundle.toBundle(), i, bundle2, i2, f, remoteTransition, instanceId2);
    }

    /**
     * Legacy twin of startShortcutAndTask. On refusal it does not remove the saved split pair.
     */
    public void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, Bundle bundle, int i, Bundle bundle2, int i2, float f, RemoteAnimationAdapter remoteAnimationAdapter, InstanceId instanceId2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        ActivityOptions fromBundle = ActivityOptions.fromBundle(bundle);
        if (SplitScreenUtils.samePackage(shortcutInfo.getPackage(), shortcutInfo.getUserId(), SplitScreenUtils.getUserId(i, this.mTaskOrganizer), SplitScreenUtils.getPackageName(i, this.mTaskOrganizer))) {
            if (supportMultiInstancesSplit(shortcutInfo.getPackage())) {
                fromBundle.setApplyMultipleTaskFlagForShortcut(true);
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Adding MULTIPLE_TASK", new Object[ENTER_REASON_UNKNOWN]);
            } else {
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_SPLIT_SCREEN, "Cancel entering split as not supporting multi-instances", new Object[ENTER_REASON_UNKNOWN]);
                Toast.makeText(this.mContext, R.string.dock_non_resizeble_failed_to_dock_text, ENTER_REASON_UNKNOWN).show();
                i = -1;
            }
        }
        this.mStageCoordinator.startShortcutAndTaskWithLegacyTransition(shortcutInfo, fromBundle.toBundle(), i, bundle2, i2, f, remoteAnimationAdapter, instanceId2);
    }

    /**
     * Starts an app pair. Nothing happens until the coordinator reports paused tasks finished. A
     * non-null options bundle supplies the remote transition, even a null one, and replaces the
     * parameter. Explicit taskId1 and taskId2 extras win. Otherwise the pair is resolved from
     * recents ids, then from SoSc stages and background tasks, and as a last resort from both
     * PendingIntents.
     */
    public void startSplitWithIntentsForMiui(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) {
        if (this.mStageCoordinator.isPausingTasksFinished()) {
            ActivityOptions fromBundle = ActivityOptions.fromBundle(bundle);
            RemoteTransition remoteTransition2 = fromBundle != null ? fromBundle.getRemoteTransition() : remoteTransition;
            if (bundle != null) {
                int i = bundle.getInt("taskId1", -1);
                int i2 = bundle.getInt("taskId2", -1);
                // Both extras must be set. The pair starts from these ids unless both already have
                // stages, which is only logged. Either way the method returns here.
                if (!(i == -1 || i2 == -1)) {
                    if (this.mStageCoordinator.getStageOfTask(i) == -1 || this.mStageCoordinator.getStageOfTask(i2) == -1) {
                        this.mStageCoordinator.startTasks(i, null, i2, null, 1, 0.5f, remoteTransition2, instanceId);
                    } else {
                        Slog.d(TAG, "taskId1:" + i + " taskId2:" + i2 + " has running in top.");
                    }
                    return;
                }
            }
            ComponentName component = pendingIntent.getIntent().getComponent();
            ComponentName component2 = pendingIntent2.getIntent().getComponent();
            if (component == null || component2 == null) {
                Slog.e(TAG, "startSplitWithIntentsForMiui get a error, intent's component is null");
            } else if (!SoScUtils.getInstance().isInPausingTask(component) && !SoScUtils.getInstance().isInPausingTask(component2)) {
                String str = TAG;
                Toast makeText = Toast.makeText(this.mContext, R.string.miui_can_not_enter_sosc_tips, ENTER_REASON_UNKNOWN);
                int[] iArr = {-1, -1};
                // A false lookup result means no pair can be formed, and the user sees the "can
                // not enter" toast.
                if (!((Boolean) this.mRecentTasksOptional.map(new SoScSplitPairTaskIdsLookup(iArr, component, component2)).orElse(null)).booleanValue()) {
                    makeText.show();
                    return;
                }
                int i3 = iArr[ENTER_REASON_UNKNOWN];
                if (i3 != -1) {
                    // Stage 0 is the main stage and 1 the side stage. A task without a stage still
                    // counts as placed when the coordinator finds the component in that stage for
                    // this context's user.
                    int stageOfTask = this.mStageCoordinator.getStageOfTask(i3);
                    int stageOfTask2 = this.mStageCoordinator.getStageOfTask(iArr[1]);
                    if (stageOfTask == -1 && this.mStageCoordinator.findTaskInMainStage(component, UserHandle.of(this.mContext.getUserId()).getIdentifier()) != null) {
                        stageOfTask = 0;
                    }
                    if (stageOfTask2 == -1 && this.mStageCoordinator.findTaskInSideStage(component2, UserHandle.of(this.mContext.getUserId()).getIdentifier()) != null) {
                        stageOfTask2 = 1;
                    }
                    if (stageOfTask == -1 || stageOfTask2 == -1) {
                        // In a visible active SoSc with one task already placed, the other task is
                        // restarted from recents on the side opposite its partner. For example,
                        // the first task in main (0) sends the second to the side stage position.
                        // A stage of 1 uses the main stage position instead.
                        if (this.mStageCoordinator.isSoScActive() && this.mStageCoordinator.isSoScVisible()) {
                            int i4 = -1;
                            int i5 = 1;
                            if (stageOfTask != -1) {
                                i4 = iArr[1];
                                if (stageOfTask == 0) {
                                    i5 = this.mStageCoordinator.getSideStagePosition();
                                } else {
                                    i5 = this.mStageCoordinator.getMainStagePosition();
                                }
                            } else if (stageOfTask2 != -1) {
                                i4 = iArr[ENTER_REASON_UNKNOWN];
                                if (stageOfTask2 == 0) {
                                    i5 = this.mStageCoordinator.getSideStagePosition();
                                } else {
                                    i5 = this.mStageCoordinator.getMainStagePosition();
                                }
                            }
                            if (i4 != -1) {
                                Slog.d(TAG, "taskIdsForMiui[0]:" + iArr[ENTER_REASON_UNKNOWN] + " taskIdsForMiui[1]:" + iArr[1] + " one of them has running in sosc, start " + i4);
                                startTaskFromHome(i4, i5, bundle);
                                return;
                            }
                        }
                        // Neither side, or only one outside a visible SoSc: a minimized SoSc is
                        // restored first, then both ids start as a pair with position 1 and ratio
                        // 0.5.
                        if (this.mStageCoordinator.isInMinimizedMode()) {
                            resetSoScMinimized(false);
                        }
                        StringBuilder sb = new StringBuilder("start pairs:");
                        sb.append(iArr[ENTER_REASON_UNKNOWN]);
                        sb.append(":");
                        sb.append(iArr[1]);
                        Slog.d(str, sb.toString());
                        this.mStageCoordinator.startTasks(iArr[ENTER_REASON_UNKNOWN], null, iArr[1], null, 1, 0.5f, remoteTransition2, instanceId);
                        return;
                    }
                    Slog.d(str, "mainComponent:" + component + " sideComponent:" + component2 + " has running in top.");
                    return;
                }
                // No recents pair. If both components already run in SoSc as two distinct tasks,
                // nothing more is done.
                ActivityManager.RunningTaskInfo findTaskInSoSc = this.mStageCoordinator.findTaskInSoSc(component, UserHandle.of(this.mContext.getUserId()).getIdentifier());
                ActivityManager.RunningTaskInfo findTaskInSoSc2 = this.mStageCoordinator.findTaskInSoSc(component2, UserHandle.of(this.mContext.getUserId()).getIdentifier());
                if (findTaskInSoSc != null && findTaskInSoSc2 != null && findTaskInSoSc.taskId != findTaskInSoSc2.taskId) {
                    Slog.d(TAG, "component1:" + component + " component2:" + component2 + " has running in top.");
                    return;
                }
                int[] iArr2 = {-1, -1};
                Intent intent = new Intent();
                intent.addFlags(262144);
                // The return value is not checked. Slots with no match stay -1, and the cases
                // below branch on which slots were filled.
                findTaskIdsForSoSc(iArr2, component, component2);
                int i6 = -1;
                if (findTaskInSoSc != null) {
                    i6 = this.mStageCoordinator.getStageOfTask(findTaskInSoSc.taskId);
                }
                int i7 = -1;
                if (findTaskInSoSc2 != null) {
                    i7 = this.mStageCoordinator.getStageOfTask(findTaskInSoSc2.taskId);
                }
                // When SoSc is active and exactly one component has a stage, the other is
                // restarted from its background task if there is one. Otherwise it starts fresh
                // opposite its partner, with the multiple-task flag when both components are
                // equal. If neither has a stage, the code falls through to the generic start at
                // the end.
                if (this.mStageCoordinator.isSoScActive()) {
                    // One side is already in SoSc: start the other component next to it
                    PendingIntent pendingIntent3 = null;
                    int i8 = -1;
                    int i9 = 1;
                    if (i6 != -1) {
                        pendingIntent3 = pendingIntent2;
                        i8 = iArr2[1];
                        if (i6 == 0) {
                            i9 = this.mStageCoordinator.getSideStagePosition();
                        } else {
                            i9 = this.mStageCoordinator.getMainStagePosition();
                        }
                    } else if (i7 != -1) {
                        pendingIntent3 = pendingIntent;
                        i8 = iArr2[ENTER_REASON_UNKNOWN];
                        if (i7 == 0) {
                            i9 = this.mStageCoordinator.getSideStagePosition();
                        } else {
                            i9 = this.mStageCoordinator.getMainStagePosition();
                        }
                    }
                    if (pendingIntent3 != null) {
                        Slog.d(TAG, "component1:" + component + " component2:" + component2 + " one of them has running in sosc, start " + pendingIntent3.getIntent().getComponent());
                        if (i8 != -1) {
                            startTaskInSoSc(i8, -1, i9, bundle);
                            return;
                        }
                        if (component.equals(component2)) {
                            intent.addFlags(134217728);
                        }
                        this.mStageCoordinator.startIntentInSoSc(pendingIntent3, intent, i9, bundle);
                        return;
                    }
                } else {
                    // Inactive SoSc. Both background tasks pair at position 0 with ratio 0.5. With
                    // only one background task, that task may be moved beside the other app's top
                    // fullscreen task, or started alone when the other app is in freeform or
                    // recents is empty, or paired with a new instance of the other app.
                    ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
                    if (iArr2[ENTER_REASON_UNKNOWN] != -1 && iArr2[1] != -1) {
                        Slog.d(TAG, "start pairs:" + iArr2[ENTER_REASON_UNKNOWN] + " and " + iArr2[1] + "in bg.");
                        if (this.mStageCoordinator.isInMinimizedMode()) {
                            resetSoScMinimized(false);
                        }
                        this.mStageCoordinator.startTasks(iArr2[ENTER_REASON_UNKNOWN], null, iArr2[1], null, ENTER_REASON_UNKNOWN, 0.5f, remoteTransition2, instanceId);
                        return;
                    } else if (iArr2[ENTER_REASON_UNKNOWN] != -1 && iArr2[1] == -1) {
                        if (component.equals(component2)) {
                            intent.addFlags(134217728);
                        }
                        Slog.d(str, "start task:" + iArr2[ENTER_REASON_UNKNOWN] + " and a new to sosc.");
                        if (this.mStageCoordinator.isInMinimizedMode()) {
                            resetSoScMinimized(false);
                        }
                        if (topFullScreenTask != null && component2.equals(topFullScreenTask.baseIntent.getComponent())) {
                            // moveToSideStage fails when the task is unknown or already split, and
                            // only then is the first intent started next to the top task.
                            if (!moveToSideStage(iArr2[ENTER_REASON_UNKNOWN], ENTER_REASON_UNKNOWN)) {
                                this.mStageCoordinator.startIntent(pendingIntent, intent, ENTER_REASON_UNKNOWN, bundle);
                                Slog.i(str, "StartIntent+-:" + component + " and task " + topFullScreenTask.taskId + " to sosc");
                            }
                        } else if (isFreeFormWindowingMode(component2)) {
                            Slog.i(str, "start task0: " + iArr2[ENTER_REASON_UNKNOWN] + " into sosc.");
                            startTaskInSoSc(iArr2[ENTER_REASON_UNKNOWN], ENTER_REASON_UNKNOWN);
                        } else {
                            this.mStageCoordinator.startIntentAndTask(pendingIntent2, intent, null, iArr2[ENTER_REASON_UNKNOWN], null, 1, 0.5f, remoteTransition2, instanceId);
                        }
                        return;
                    } else if (iArr2[ENTER_REASON_UNKNOWN] == -1 && iArr2[1] != -1) {
                        if (component.equals(component2)) {
                            intent.addFlags(134217728);
                        }
                        Slog.d(str, "start task:" + iArr2[1] + " and a new to sosc.");
                        if (this.mStageCoordinator.isInMinimizedMode()) {
                            resetSoScMinimized(false);
                        }
                        // Mirror of the previous branch for the second slot, using position 1.
                        if (topFullScreenTask != null && component.equals(topFullScreenTask.baseIntent.getComponent())) {
                            if (!moveToSideStage(iArr2[1], 1)) {
                                this.mStageCoordinator.startIntent(pendingIntent2, intent, 1, bundle);
                                Slog.i(str, "StartIntent-+:" + component2 + " and task " + topFullScreenTask.taskId + " to sosc");
                            }
                        } else if (isFreeFormWindowingMode(component)) {
                            Slog.i(str, "start task1: " + iArr2[1] + " into sosc.");
                            startTaskInSoSc(iArr2[1], 1);
                        } else {
                            this.mStageCoordinator.startIntentAndTask(pendingIntent, intent, null, iArr2[1], null, ENTER_REASON_UNKNOWN, 0.5f, remoteTransition2, instanceId);
                        }
                        return;
                    } else if (iArr2[ENTER_REASON_UNKNOWN] == -1 && iArr2[1] == -1 && topFullScreenTask != null) {
                        if (component.equals(topFullScreenTask.baseIntent.getComponent())) {
                            this.mStageCoordinator.startIntent(pendingIntent2, intent, 1, bundle);
                            Slog.i(str, "StartIntent--:" + component2 + " and task " + topFullScreenTask.taskId + " to sosc");
                            return;
                        } else if (component2.equals(topFullScreenTask.baseIntent.getComponent())) {
                            this.mStageCoordinator.startIntent(pendingIntent, intent, ENTER_REASON_UNKNOWN, bundle);
                            Slog.i(str, "StartIntent--:" + component + " and task " + topFullScreenTask.taskId + " to sosc");
                            return;
                        } else if (isFreeFormWindowingMode(component) && isFreeFormWindowingMode(component2)) {
                            Slog.i(str, "Pair tasks all in freeform, do not start.");
                            return;
                        }
                    }
                }
                // The equal-component flag lets the coordinator decide on a multiple-task start
                // for the same app twice.
                this.mStageCoordinator.startSplitWithIntentsForSoSc(pendingIntent, pendingIntent2, component.equals(component2), remoteTransition2);
            }
        }
    }

    /**
     * Starts a recent task at a split position, returning at once for -1. With SoSc support, a
     * visible freeform task is handed to the decor model. Otherwise the task enters by resize or
     * through startTaskInSoSc, and then an enter event with source 7 is tracked using the state
     * read after the start. Without SoSc support it falls back to a remote-animation launch from
     * recents.
     */
    public void startTask(int i, int i2, Bundle bundle) {
        if (i2 == -1) {
            return;
        }
        if (SoScUtils.getInstance().isSoScSupported()) {
            boolean z = Transitions.ENABLE_SHELL_TRANSITIONS;
            if (z) {
                ActivityManager.RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
                if (runningTaskInfo != null && runningTaskInfo.isVisible && runningTaskInfo.getWindowingMode() == 5) {
                    if (this.mStageCoordinator.isSoScActive()) {
                        if (this.mStageCoordinator.isInSoScSingleMode()) {
                            this.mMiuiWindowDecorViewModel.startFreeformFillSplit(runningTaskInfo, i2);
                        } else if (this.mStageCoordinator.isInSoScFullMode()) {
                            this.mMiuiWindowDecorViewModel.startFreeformReplaceSplit(runningTaskInfo, i2);
                        }
                    } else {
                        this.mMiuiWindowDecorViewModel.switchFreeformToSingleOpen(runningTaskInfo, i2);
                    }
                    return;
                }
            }
            // Resize-enter is used only with shell transitions, when the helper asks for it, and
            // while SoSc is inactive. Every other case goes through startTaskInSoSc.
            if (z && SoScUtils.getInstance().needResingToEnterSoSc() && !this.mStageCoordinator.isSoScActive()) {
                this.mStageCoordinator.startTaskInSoScByResizeEnter(i, i2, ENTER_REASON_UNKNOWN);
            } else {
                String str = TAG;
                Slog.i(str, "startTaskInSoSc task:" + i + " position:" + i2);
                startTaskInSoSc(i, -1, i2, bundle);
            }
            int soScState = this.mStageCoordinator.getSoScState();
            // A state of -1 is tracked as a single enter. Any other state is tracked as both, with
            // the top task for that state as the partner.
            if (soScState == -1) {
                mMiuiSoScTrackStub.trackEvent("action_enter_single", mSoScUtils.getPackageName(mSoScUtils.getTaskFromRecentTasks(i)), (String) null, i2, 7);
            } else {
                mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(this.mStageCoordinator.getTopTaskInfo(soScState)), mSoScUtils.getPackageName(mSoScUtils.getTaskFromRecentTasks(i)), i2, 7);
            }
            return;
        }
        // The runner holds this one-element array, and the launch result is written into it after
        // startActivityFromRecents returns. This is how the runner can see the outcome.
        int[] iArr = new int[1];
        SoScStartFromRecentsRunner remoteAnimationRunner = new SoScStartFromRecentsRunner(this, iArr, i2);
        Bundle resolveStartStage = this.mStageCoordinator.resolveStartStage(-1, i2, bundle, null);
        RemoteAnimationAdapter remoteAnimationAdapter = new RemoteAnimationAdapter(remoteAnimationRunner, 0L, 0L);
        ActivityOptions fromBundle = ActivityOptions.fromBundle(resolveStartStage);
        fromBundle.update(ActivityOptions.makeRemoteAnimation(remoteAnimationAdapter));
        try {
            iArr[0] = ActivityTaskManager.getService().startActivityFromRecents(i, fromBundle.toBundle());
        } catch (RemoteException e) {
            Slog.e(TAG, "Failed to launch task", e);
        }
    }

    /**
     * Pairs a task with the top fullscreen task when that task supports split. If home or recents
     * is on top, or there is no top task, the task starts alone. A top task without split support
     * stops the call silently.
     */
    public void startTaskInSoSc(int i, int i2) {
        if (!SoScUtils.getInstance().isSoScSupported()) {
            Slog.i(TAG, "SoSc is disabled");
            return;
        }
        ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
        if (topFullScreenTask != null) {
            int activityType = topFullScreenTask.getActivityType();
            if (activityType == 2 || activityType == 3) {
                startTaskInSoSc(i, -1, i2, null);
            } else if (MiuiFrameworkExtras.supportsSplitScreenMultiWindow(topFullScreenTask)) {
                startTaskInSoSc(i, topFullScreenTask.taskId, i2, null);
            }
        } else {
            startTaskInSoSc(i, -1, i2, null);
        }
    }

    /**
     * While SoSc is active, the quick-switch state is updated and the task is restarted through
     * startTaskFromHome, which acts only with shell transitions. Otherwise a task equal to its
     * partner is dropped. Every position other than 1 is sent as 0, so -1 becomes 0.
     */
    public void startTaskInSoSc(int i, int i2, int i3, Bundle bundle) {
        ActivityOptions fromBundle = ActivityOptions.fromBundle(bundle);
        RemoteTransition remoteTransition = (fromBundle == null || fromBundle.getRemoteTransition() == null) ? null : fromBundle.getRemoteTransition();
        if (this.mStageCoordinator.isSoScActive()) {
            this.mStageCoordinator.updateSingleQuickSwitchState();
            startTaskFromHome(i, i3, bundle);
            return;
        }
        if (i2 == i) {
            return;
        }
        this.mStageCoordinator.startTaskInSoSc(i, i2, i3 != 1 ? ENTER_REASON_UNKNOWN : 1, remoteTransition);
    }

    /**
     * Pairs two tasks on behalf of the system and always tracks a both-enter with source 11 first.
     * When one of them is the top fullscreen task, the other is moved to position 1. For example,
     * if the top is i, then i2 moves, and if the top is i2, then i moves. Otherwise the
     * coordinator starts both.
     */
    public void startTasksForSystem(int i, int i2) {
        if (!SoScUtils.getInstance().isSoScSupported()) {
            Slog.i(TAG, "SoSc is disabled");
        } else if (this.mStageCoordinator != null) {
            mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(this.mTaskOrganizer.getRunningTaskInfo(i2)), mSoScUtils.getPackageName(this.mTaskOrganizer.getRunningTaskInfo(i)), ENTER_REASON_UNKNOWN, 11);
            ActivityManager.RunningTaskInfo topFullScreenTask = getTopFullScreenTask();
            if (topFullScreenTask != null) {
                boolean z = topFullScreenTask.taskId == i;
                boolean z2 = topFullScreenTask.taskId == i2;
                if (z || z2) {
                    if (z) {
                        i = i2;
                    }
                    moveToSideStage(i, 1);
                    return;
                }
            }
            this.mStageCoordinator.startTasksForSystem(i, i2);
        }
    }

    public void startingSwapSplitTasks() {
        this.mStageCoordinator.startingSwapSplitTasks();
    }

    /**
     * com.android.browser is refused outright on devices that are neither fold nor pad, before the
     * list check. A null name is refused, and any other name must equal a configured entry
     * exactly.
     */
    public boolean supportMultiInstancesSplit(String str) {
        if (!SoScUtils.getInstance().isFold() && !SoScUtils.getInstance().isPad() && "com.android.browser".equals(str)) {
            return false;
        }
        if (str == null) {
            return false;
        }
        int i = 0;
        while (true) {
            String[] strArr = this.mAppsSupportMultiInstances;
            if (i >= strArr.length) {
                return false;
            }
            if (strArr[i].equals(str)) {
                return true;
            }
            i++;
        }
    }

    public void swapSplitTasks() {
    }

    public void swapSplitTasks(WindowContainerTransaction windowContainerTransaction) {
        this.mStageCoordinator.switchSplitPosition(windowContainerTransaction);
    }

    /**
     * A non-null transaction defers SoSc state updates before the swap. finishSwapTasks later
     * resumes them, so the two calls should stay paired.
     */
    public void swapSplitTasks(WindowContainerTransaction windowContainerTransaction, boolean z) {
        if (windowContainerTransaction != null) {
            this.mStageCoordinator.deferUpdateSoScState();
        }
        this.mStageCoordinator.switchSplitPosition(windowContainerTransaction, z);
    }

    /**
     * Position -1 records an app-pair exit. Any other value records a both-exit. Each event names
     * the top app of the left or top side, then the right or bottom side.
     */
    public void trackExitPairs(int i) {
        ActivityManager.RunningTaskInfo leftOrTopStateTopTaskInfo = this.mStageCoordinator.getLeftOrTopStateTopTaskInfo();
        ActivityManager.RunningTaskInfo rightOrBottomStateTopTaskInfo = this.mStageCoordinator.getRightOrBottomStateTopTaskInfo();
        mMiuiSoScTrackStub.trackEvent(i == -1 ? "action_exit_apppair" : "action_exit_both", mSoScUtils.getPackageName(leftOrTopStateTopTaskInfo), mSoScUtils.getPackageName(rightOrBottomStateTopTaskInfo), i);
    }

    /**
     * Records the move from single to full mode: the app already on the dropped side (position 0
     * means left or top) is paired with the incoming package.
     */
    public void trackSingleModeToFullMode(String str, int i, int i2) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        if (i == 0) {
            runningTaskInfo = this.mStageCoordinator.getLeftOrTopStateTopTaskInfo();
        } else {
            runningTaskInfo = this.mStageCoordinator.getRightOrBottomStateTopTaskInfo();
        }
        mMiuiSoScTrackStub.trackEvent("action_enter_both", mSoScUtils.getPackageName(runningTaskInfo), str, i, i2);
    }

    public void unregisterSplitScreenListener(SoScSplitScreen.SoScSplitScreenListener soScSplitScreenListener) {
        this.mStageCoordinator.unregisterSplitScreenListener(soScSplitScreenListener);
    }

    public void updateDividerFixedState(boolean z) {
        String str = TAG;
        Slog.d(str, "updateDividerFixedState isFixed:" + z);
        if (this.mStageCoordinator != null) {
            this.mStageCoordinator.updateDividerFixedState(z);
        }
    }

    public void updateSplitScreenSurfaces(SurfaceControl.Transaction transaction) {
        this.mStageCoordinator.updateSurfaces(transaction);
    }

    /**
     * Snap or split request from a gesture. It is ignored when SoSc is unsupported or the divider
     * is flinging or exiting. While SoSc is active, z false snaps to the next ratio and z true
     * flings the divider away with position 1 as true. When inactive, i becomes the position and
     * i2 the task for splitPrimaryTask.
     */
    public void updateSplitSnapTarget(int i, int i2, boolean z) {
        if (!SoScUtils.getInstance().isSoScSupported()) {
            Slog.i(TAG, "SoSc is disabled");
        } else if (this.mStageCoordinator != null && !this.mStageCoordinator.isFlingOrExiting()) {
            if (this.mStageCoordinator.isSoScActive()) {
                if (!z) {
                    snapSplitToNextRatio(i);
                } else {
                    this.mStageCoordinator.flingDividerToDismiss(i == 1, EXIT_REASON_DRAG_DIVIDER);
                }
            } else {
                splitPrimaryTask(i, i2);
            }
        }
    }
}
