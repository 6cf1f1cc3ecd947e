/*
 * Tracks the split-screen "SoSc" state for the window shell and answers queries about it,
 * forwarding many of them to the injected SoScStageCoordinator and returning defaults until
 * injectDependencies sets mReady. init must run first: it stores the context, which the
 * screen-width checks read, and registers a settings observer that keeps SOSC_ENABLE current,
 * rebuilds task adjacency and swaps the mixed transition handlers. Transitions are watched in
 * request/finish pairs: the request and start monitors record transition tokens and trigger task
 * ids, and monitorTransitionFinished matches a finished token by reference, adjusts stage
 * visibility or minimized placement, then clears that record. The recents callbacks keep a list of
 * paused task ids and started/finished flags between the start and finish of a recents transition.
 */
package com.android.wm.shell.sosc;

import miui.window.MiuiFrameworkExtras;
import static android.app.ActivityTaskManager.INVALID_TASK_ID;
import static android.app.WindowConfiguration.ACTIVITY_TYPE_HOME;
import static android.app.WindowConfiguration.ACTIVITY_TYPE_RECENTS;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_CHANGE;
import static android.view.WindowManager.TRANSIT_OPEN;
import static android.view.WindowManager.TRANSIT_TO_FRONT;
import static android.view.WindowManagerPolicyConstants.NAV_BAR_MODE_3BUTTON;
import static com.android.wm.shell.common.split.SplitScreenConstants.SPLIT_POSITION_BOTTOM_OR_RIGHT;
import static com.android.wm.shell.common.split.SplitScreenConstants.SPLIT_POSITION_TOP_OR_LEFT;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_MAIN;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_SIDE;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_UNDEFINED;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ActivityTaskManager;
import android.app.ActivityThread;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Slog;
import android.view.IWindowManager;
import android.view.SurfaceControl;
import android.view.WindowManagerGlobal;
import android.widget.Toast;
import android.window.TaskSnapshot;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.TaskStackListenerCallback;
import com.android.wm.shell.common.TaskStackListenerImpl;
import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.transition.DefaultMixedHandler;
import com.android.wm.shell.transition.SoScMixedHandler;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.util.TransitionUtil;
import com.miui.analytics.MiuiSoScTrackStub;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import miui.app.MiuiFreeFormManager;

public class SoScUtilsImpl extends SoScUtils {
    /**
     * Log tag, also passed as the caller tag to freezeRotation and thawRotation.
     */
    private static final String TAG = "SoScUtils";

    private static final String HIDE_GESTURE_LINE = "hide_gesture_line";
    /**
     * Read once at class load; true only when the property equals 2, and false when it is unset
     * because the default is 0.
     */
    private static final boolean IS_FOLD =
                SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
    /**
     * Read once at class load; true when the build characteristics property contains "tablet".
     */
    private static final boolean IS_TABLET =
                SystemProperties.get("ro.build.characteristics").contains("tablet");
    /**
     * Mirrors the wmshell.sosc_enable system setting, where 1 means enabled; written by the
     * content observer and read by isSoScSupported, hideDimForIme and dump.
     */
    private boolean SOSC_ENABLE;

    private Context mContext;
    private SoScStageCoordinator mStageCoordinator;
    private ShellTaskOrganizer mTaskOrganizer;
    Optional<RecentTasksController> mRecentTasksOptional;
    /**
     * Set by injectDependencies; while false, guarded methods return a default because
     * mStageCoordinator and mTaskOrganizer have not been supplied.
     */
    private boolean mReady;
    /**
     * Updated only while SoSc is supported; getDividerOriginPosition hides it behind -1 while SoSc
     * is visible without keyguard or in single mode.
     */
    private int mDividerOriginPosition;
    private boolean mKeyguardShow;
    private boolean mRecentsStarted;
    private boolean mRecentsFinished;
    /**
     * Ids of tasks that were closing when a recents transition started; emptied when that recents
     * transition finishes.
     */
    private final ArrayList<Integer> mPausingTasks = new ArrayList<>();
    private boolean mIsRotationLockDefault;
    /**
     * Package names that needUnpaired reports on a narrow fold; filled in init.
     */
    private HashSet mSpecialList = new HashSet();
    private boolean mIsInMultiWinSwitch;
    /**
     * Rotation transition recorded while SoSc was visible; its finish re-applies the minimized
     * position.
     */
    private IBinder mOrientationTransition;
    private SoScMixedHandler mMixedHandler;

    /**
     * Pending transition tokens paired with the task ids that triggered them;
     * monitorTransitionRequest sets the request records and monitorTransitionFinished compares
     * tokens by reference and resets them, with -1 (INVALID_TASK_ID) meaning no task.
     */
    private IBinder mRequestOpenTransition;
    private int mRequestOpenTriggerTask = -1;
    private IBinder mRequestCloseTransition;
    private IBinder mRequestCloseTaskTransition;
    private int mRequestCloseTriggerTask = -1;
    private int mRequestCloseStageType = -1;
    private IBinder mRequestOpenFullTaskTransition;
    /**
     * Pair-open record set by monitorPairsOpenTransitionStart; the two ids are checked at finish
     * to see which tasks actually landed in a stage.
     */
    private IBinder mStartTransition;
    private int mMainStartingTask = -1;
    private int mSideStartingTask = -1;

    /**
     * Set when a pair-open transition finishes while a single-stage close is still pending, so the
     * close's finish resolves the pair's stages instead.
     */
    private boolean mIsPairsStartedWithSingleCloseTransition;
    /**
     * Set when a stage's last task is closed in full mode; the close finish then lifts the
     * visibility suppression and may hide that stage.
     */
    private boolean mSingleCloseInFullMode;
    /**
     * Set when a second single-stage close request arrives while one is pending; the close finish
     * then hides SoSc as a whole.
     */
    private boolean mSoScFullClose;
    /**
     * True while a SoSc state update is deferred by a close request; the next
     * monitorTransitionFinished resumes it.
     */
    private boolean mDeferredUpdate;

    /**
     * Returns the base class's INSTANCE field, not a field declared here.
     */
    public static SoScUtils getInstance() {
        return SoScUtils.INSTANCE;
     }

    private void registObserver(Context context) {
        ContentObserver contentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                ContentResolver resolver = context.getContentResolver();
                // A missing setting counts as enabled through the default 1; any stored value
                // other than 1 disables SoSc.
                final int enable = Settings.System.getInt(resolver,
                            "wmshell.sosc_enable", 1 /* default */);
                SOSC_ENABLE = enable == 1;
                // When onChange runs before injectDependencies, only SOSC_ENABLE is updated and no
                // transaction is built.
                if (mTaskOrganizer != null) {
                    WindowContainerTransaction wct = new WindowContainerTransaction();
                    // Adjacency is rebuilt by whichever controller now owns split screen: the SoSc
                    // coordinator when enabled, otherwise the split controller if one exists.
                    if (SOSC_ENABLE) {
                        mStageCoordinator.updateTaskAdjacent(wct);
                    } else if (SplitUtilsStub.getInstance().getSplitController() != null) {
                        SplitUtilsStub.getInstance().getSplitController()
                            .updateTaskAdjacent(wct);
                    }
                    // The direct call from registObserver also passes false, so it swaps handlers
                    // too when a mixed handler is already set.
                    if (!selfChange && mMixedHandler != null) {
                        // Swap the SoSc mixed handler and the default mixed handler.
                        SoScMixedHandler handler = mMixedHandler;
                        boolean enabled = SOSC_ENABLE;
                        DefaultMixedHandler defaultHandler = handler.mDefaultMixedHandler;
                        // Without a default mixed handler nothing is swapped.
                        if (defaultHandler != null) {
                            Transitions player = handler.mPlayer;
                            // Enabled: both handlers are removed from the player's list and only
                            // the SoSc handler is added back; the recents handler gains the SoSc
                            // mixer and loses the default one.
                            if (enabled) {
                                player.mHandlers.remove(handler);
                                player.mHandlers.remove(defaultHandler);
                                player.addHandler(handler);
                                RecentsTransitionHandler recentsHandler = handler.mRecentsHandler;
                                if (recentsHandler != null) {
                                    recentsHandler.mMixers.add(handler);
                                    handler.mRecentsHandler.mMixers.remove(defaultHandler);
                                }
                            } else {
                                // Disabled: the mirror case, re-adding only the default handler
                                // and making it the recents mixer instead of the SoSc handler.
                                player.mHandlers.remove(handler);
                                player.mHandlers.remove(defaultHandler);
                                player.addHandler(defaultHandler);
                                RecentsTransitionHandler recentsHandler = handler.mRecentsHandler;
                                if (recentsHandler != null) {
                                    recentsHandler.mMixers.remove(handler);
                                    handler.mRecentsHandler.mMixers.add(defaultHandler);
                                }
                            }
                        }
                    }
                    // Applies whatever adjacency changes the coordinator or split controller
                    // added, in one transaction.
                    mTaskOrganizer.applyTransaction(wct);
                }
            }
        };

        // Registered for the current user only; notifyForDescendants false limits it to this exact
        // URI.
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("wmshell.sosc_enable"), false, contentObserver,
                UserHandle.USER_CURRENT);
        // Runs the handler once right away so SOSC_ENABLE reflects the stored setting before any
        // change arrives.
        contentObserver.onChange(false);
    }

    @Override
    public void init(Context context) {
        mContext = context;
        registObserver(context);

        mSpecialList.add("com.android.camera");
    }

    @Override
    public void injectDependencies(SoScStageCoordinator stageCoordinator,
                ShellTaskOrganizer taskOrganizer,Optional<RecentTasksController> recentTasksOptional) {
        mStageCoordinator = stageCoordinator;
        mTaskOrganizer =  taskOrganizer;
        mRecentTasksOptional = recentTasksOptional;
        mReady = true;
    }

    @Override
    public boolean isRecentsFinished() {
        return mRecentsFinished;
    }

    @Override
    public boolean isRotationLockDefault() {
        try {
            mIsRotationLockDefault =
                    WindowManagerGlobal.getWindowManagerService().isRotationFrozen();
            return mIsRotationLockDefault;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean supportSoScMinimizedMode() {
        if (!mReady) {
            return false;
        }
        if (IS_TABLET) {
            return !mStageCoordinator.isLandscape();
        } else {
            if (isWideScreen() && isFold()) {
                return false;
            }
            if (!isWideScreen()) {
                return true;
            }
            return !SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(mContext);
        }
    }

    @Override
    public boolean isRecentsStarted() {
        return mRecentsStarted;
    }

    @Override
    public void onRecentsTransitionStart(TransitionInfo info) {
        for (int i = 0; i < info.getChanges().size(); i++) {
            final TransitionInfo.Change change = info.getChanges().get(i);
            if (TransitionUtil.isClosingType(change.getMode())
                && change.getTaskInfo() != null) {
                int taskId = change.getTaskInfo().taskId;
                mPausingTasks.add(taskId);
            }
        }

        mRecentsStarted = true;
        mRecentsFinished = false;
    }

    @Override
    public void onRecentsTransitionStarting() {
        if (!mReady) {
            return;
        }
        if (!isWideScreen()) {
            return;
        }
        if (mStageCoordinator.isSoScActive()) {
            mStageCoordinator.onRecentsTransitionStarting();
        }
    }

    @Override
    public boolean isInPausingTask(ComponentName componentName) {
        if (!mReady) {
            return false;
        }
        for (Integer taskId : mPausingTasks) {
            ActivityManager.RunningTaskInfo taskInfo = mTaskOrganizer.getRunningTaskInfo(taskId);
            if (taskInfo != null && componentName != null
                && componentName.equals(taskInfo.baseIntent.getComponent())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRecentsTransitionFinished(boolean toSplitScreen, boolean cancel,
                boolean splitActive) {
        if (mReady && toSplitScreen && splitActive) {
            mStageCoordinator.updateSoScSplitPair();
        }

        if (!cancel) {
            if (toSplitScreen) {
                ActivityManager.RunningTaskInfo sideTask =
                        mStageCoordinator.getLeftOrTopStateTopTaskInfo();
                ActivityManager.RunningTaskInfo mainTask =
                        mStageCoordinator.getRightOrBottomStateTopTaskInfo();
                // Full mode reports both apps exiting with value 1, otherwise a single exit with
                // -1; the left/top stage's top task is passed first, then the right/bottom one.
                MiuiSoScTrackStub.getInstance().trackEvent(
                    inSoScFullMode() ? "action_exit_both":"action_exit_single",
                     getPackageName(sideTask), getPackageName(mainTask),
                     inSoScFullMode() ? 1 : -1);

            } else if (mPausingTasks.size() > 1){
                // Leaving recents somewhere other than split with more than one paused task is
                // reported as both apps exiting, with value 0.
                ActivityManager.RunningTaskInfo sideTask =
                        mStageCoordinator.getLeftOrTopStateTopTaskInfo();
                ActivityManager.RunningTaskInfo mainTask =
                        mStageCoordinator.getRightOrBottomStateTopTaskInfo();
                MiuiSoScTrackStub.getInstance().trackEvent("action_exit_both",
                 getPackageName(sideTask), getPackageName(mainTask), 0);
            }
        }

        // Cleared even on cancel, so the next recents session starts with an empty list.
        mPausingTasks.clear();

        mRecentsStarted = false;
        mRecentsFinished = true;

        if (mReady) {
            // Lifts the visibility-update suppression that close requests may have left in place.
            mStageCoordinator.clearIngoreUpdateSoScVisibility();
        }
    }

    @Override
    public boolean isDividerFixed() {
        if (mReady) {
            return mStageCoordinator.isDividerFixed();
        }
        return false;
    }

    @Override
    public boolean isPad() {
        return IS_TABLET;
    }

    @Override
    public boolean isFold() {
        return IS_FOLD;
    }

    @Override
    public boolean isWideScreen() {
        return mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public boolean isInMultiWinSwitch() {
        return mIsInMultiWinSwitch;
    }

    @Override
    public boolean isLandscape() {
        if (mStageCoordinator != null && mStageCoordinator.getSplitLayout() != null) {
            return mStageCoordinator.isLandscape();
        }

        return false;
    }

    @Override
    public boolean isSoScSupported() {
        return SOSC_ENABLE;
    }

    @Override
    public boolean needResingToEnterSoSc() {
        if (mReady) {
            if (isLandscape() && isPad()) {
                return true;
            } else if (isFold() && mContext != null
                && mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateDividerOriPosition(int position) {
        if (isSoScSupported()) {
            mDividerOriginPosition = position;
        }
    }

    @Override
    public int getDividerOriginPosition() {
        if ((!mKeyguardShow && mStageCoordinator.isSoScVisible()) || inSoScSingleMode()) {
            return -1;
        }
        return mDividerOriginPosition;
    }

    @Override
    public boolean isSoScShownTask(int taskId) {
        if (!mReady) {
            return false;
        }
        int lotTaskId = mStageCoordinator.getTaskId(SPLIT_POSITION_TOP_OR_LEFT);
        int robTaskId = mStageCoordinator.getTaskId(SPLIT_POSITION_BOTTOM_OR_RIGHT);
        Slog.i(TAG, "isSoScShownTask taskId:" + taskId + " lotTaskId:"
                    + lotTaskId + " robTaskId:" + robTaskId);
        return (lotTaskId == taskId) || (robTaskId == taskId);
    }

    @Override
    public boolean isSoScStageRootTask(int taskId) {
        if (!mReady) {
            return false;
        }
        return mStageCoordinator.isMainStageRootTask(taskId)
                || mStageCoordinator.isSideStageRootTask(taskId);
    }

    @Override
    public boolean isSoScRootTask(int taskId) {
        if (!mReady) {
            return false;
        }
        return (mStageCoordinator.mRootTaskInfo != null)
                && (mStageCoordinator.mRootTaskInfo.taskId == taskId);
    }

    @Override
    public boolean inSoScSingleMode() {
        if (!mReady) {
            return false;
        }
        return mStageCoordinator.isInSoScSingleMode();
    }

    @Override
    public boolean inSoScFullMode() {
        if (!mReady) {
            return false;
        }
        return mStageCoordinator.isInSoScFullMode();
    }

    @Override
    public boolean inSoScMinimizedMode() {
        if (!mReady) {
            return false;
        }
        return mStageCoordinator.isInMinimizedMode();
    }

    @Override
    public int getSoScState() {
        return mStageCoordinator.getSoScState();
    }

    @Override
    public void onPreExitSoScState() {
        if (!mReady) {
            return;
        }
        mStageCoordinator.onPreExitSoScState();
    }

    @Override
    public void buildRequestHomeFocusWct(WindowContainerTransaction wct) {
        if (!mReady) {
            return;
        }
        mStageCoordinator.buildRequestHomeFocusWct(wct);
    }

    @Override
    public void updateKeyguardState(boolean showing) {
        mKeyguardShow = showing;
    }

    @Override
    public void updateIsInMultiWinSwitch(boolean inMultiWinSwitch) {
        mIsInMultiWinSwitch = inMultiWinSwitch;
    }

    @Override
    public void monitorOrientarionTransitionStart(IBinder transition) {
        if (transition != null && mStageCoordinator.isSoScVisible()) {
            mOrientationTransition = transition;
            mStageCoordinator.clearRequestResetMinimizedMode();
            Slog.i(TAG, "monitorOrientarionTransitionStart mOrientationTransition:"
                        + mOrientationTransition);
        }
    }

    @Override
    public void monitorPairsOpenTransitionStart(IBinder transition, int mainTaskId,
                int sideTaskId) {
        if (transition != null && mainTaskId != -1 && sideTaskId != -1) {
            mStartTransition = transition;
            mMainStartingTask = mainTaskId;
            mSideStartingTask = sideTaskId;
            Slog.i(TAG, "monitorPairsOpenTransitionStart mRequestTransition:"
                        + mStartTransition + " mMainStartingTask:" + mMainStartingTask
                        + " mSideStartingTask:" + mSideStartingTask);
        }
    }

    @Override
    public boolean needAdjustSurfaceForMinimizedMode(ActivityManager.RunningTaskInfo taskInfo) {
        if (!mReady || taskInfo == null) {
            return false;
        }
        if (mStageCoordinator.isInSoScFullMode()) {
            return false;
        }
        if (mStageCoordinator.isInMinimizedMode()) {
            return true;
        }
        int stageType = mStageCoordinator.getStageOfTask(taskInfo.taskId);
        if (STAGE_TYPE_UNDEFINED == stageType) {
            return false;
        }
        if (stageType == STAGE_TYPE_MAIN && mStageCoordinator.isSplitScreenSideStageActive()) {
            return false;
        }
        if (stageType == STAGE_TYPE_SIDE && mStageCoordinator.isSplitScreenMainStageActive()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean adjustSurfaceForMinimizedMode(TransitionInfo info, 
                SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT) {

        if (!inSoScMinimizedMode()) {
            return false;
        }

        boolean adjustFinishT = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            boolean hasTask = taskInfo != null;
            int mode = change.getMode();
            if (hasTask && mode == TRANSIT_CHANGE && isSoScRootTask(taskInfo.taskId)) {
                startT.setPosition(change.getLeash(),
                        getMinimizedPoint().x, getMinimizedPoint().y);
                finishT.setPosition(change.getLeash(),
                        getMinimizedPoint().x, getMinimizedPoint().y);
                adjustFinishT = true;
            }
        }
        return adjustFinishT;
    }

    @Override
    public Point getMinimizedPoint() {
        if (mReady) {
            return  mStageCoordinator.getMinimizedPoint();
        }
        return new Point();
    }

    @Override
    public void setSplitScreenResizing(boolean resizing) {
        if (!mReady) {
            return;
        }
        mStageCoordinator.setSplitScreenResizing(resizing);
    }

    @Override
    public float getFullModeRunningDuration() {
        if (!mReady) {
            return 0f;
        }
        if (mStageCoordinator != null) {
            return  mStageCoordinator.getFullModeRunningDuration();
        }
        return 0f;
    }

    @Override
    public float getSingleModeRunningDuration() {
        if (!mReady) {
            return 0f;
        }
        if (mStageCoordinator != null) {
            return  mStageCoordinator.getSingleModeRunningDuration();
        }
        return 0f;
    }

    @Override
    public boolean canUpdateSurface(Rect oldBounds, Rect newBounds) {
        if (!mReady) {
            return false;
        }
        // Whether the smallest width crosses the 600dp boundary.
        float density = mContext.getResources().getConfiguration().densityDpi
                            * (1.0f / DisplayMetrics.DENSITY_DEFAULT);
        int oldMinSize = (int) ((float) Math.min(oldBounds.width(),
                        oldBounds.height()) / density + 0.5f);
        int newMinSize = (int) ((float) Math.min(newBounds.width(),
                        newBounds.height()) / density + 0.5f);


        if ((oldMinSize < 600 && newMinSize >= 600) ||
                (oldMinSize >= 600 && newMinSize < 600)) {
            return true;
        }

        return false;
    }

     @Override
    public void setTaskStackListener(TaskStackListenerImpl listener) {
        listener.addListener(new TaskStackListenerCallback() {
            @Override
            public void onTaskProfileLocked(ActivityManager.RunningTaskInfo taskInfo, int userId) {
            }
            @Override
            public boolean onTaskSnapshotChanged(int taskId, TaskSnapshot snapshot) {
                return false;
            }
            @Override
            public void onActivityPinned(String packageName, int userId, int taskId, int stackId) {
            }
            @Override
            public void onActivityUnpinned() {
            }
            @Override
            public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task,
                        boolean homeTaskVisible, boolean clearedTask, boolean wasVisible) {
            }
            @Override
            public void onActivityForcedResizable(String packageName, int taskId, int reason) {
            }
            @Override
            public void onActivityDismissingDockedStack() {
                // Reads mStageCoordinator before the mReady check, so this callback needs
                // injectDependencies to have run; the toast shows only while SoSc is visible.
                if (mStageCoordinator.isSoScVisible()) {
                    Toast.makeText(ActivityThread.currentApplication().getApplicationContext(),
                    com.android.wm.shell.R.string.one_handed_close_split,
                    Toast.LENGTH_SHORT).show();
                }
                if (mReady) {
                    mStageCoordinator.exitSplitScreen(INVALID_TASK_ID, 1);
                }
            }
            @Override
            public void onActivityLaunchOnSecondaryDisplayFailed(
                    ActivityManager.RunningTaskInfo taskInfo) {
                onActivityLaunchOnSecondaryDisplayFailed();
            }
            @Override
            public void onActivityLaunchOnSecondaryDisplayFailed() {
            }
            @Override
            public void onActivityLaunchOnSecondaryDisplayRerouted(
                    ActivityManager.RunningTaskInfo taskInfo) {
                onActivityLaunchOnSecondaryDisplayRerouted();
            }
            @Override
            public void onActivityLaunchOnSecondaryDisplayRerouted() {
            }
            @Override
            public void onTaskCreated(int taskId, ComponentName componentName) {
            }
            @Override
            public void onTaskRemoved(int taskId) {
            }
            @Override
            public void onTaskMovedToFront(int taskId) {
            }
            @Override
            public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
                onTaskMovedToFront(taskInfo.taskId);
            }
            @Override
            public void onTaskMovedToBack(ActivityManager.RunningTaskInfo taskInfo) {
                onTaskMovedToBack(taskInfo.taskId);
            }
            @Override
            public void onTaskMovedToBack(int taskId) {
            }
            @Override
            public void onActivityRequestedOrientationChanged(int taskId, int requestedOrientation) {
            }
            @Override
            public void onTaskDisplayChanged(int taskId, int newDisplayId) {
            }
            @Override
            public void onRecentTaskListUpdated() {
            }
            @Override
            public void onRecentTaskListFrozenChanged(boolean frozen) {
            }
            @Override
            public void onTaskDescriptionChanged(ActivityManager.RunningTaskInfo taskInfo) {
            }
            @Override
            public void onActivityRotation(int displayId) {
            }
            @Override
            public void onTaskStackChangedBackground() {
            }
            @Override
            public void onTaskStackChanged() {
            }
            @Override
            public void onLockTaskModeChanged(int mode) {
            }
            @Override
            public void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {
            }
        });
    }

    @Override
    public void showSplitGuideIfNeed() {
        if (mReady) {
            MiuiFreeFormManager.showFreeFormGuideDialog(11);
        }
    }

    @Override
    public void setRotationLock(boolean lock) {
        try {
            final IWindowManager wm = WindowManagerGlobal.getWindowManagerService();
            if (lock) {
                wm.freezeRotation(-1, TAG);
            } else {
                wm.thawRotation(TAG);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void monitorTransitionFinished(IBinder transition, SurfaceControl.Transaction t) {
        Slog.i(TAG, "monitorTransitionFinished transition:" + transition + " transaction: " + t
                    + " mRequestCloseTransition:" + mRequestCloseTransition
                    + " mRequestOpenTransition:" + mRequestOpenTransition
                    + " mStartTransition:" + mStartTransition
                    + " mRequestOpenTriggerTask:" + mRequestOpenTriggerTask
                    + " mRequestCloseTriggerTask:" + mRequestCloseTriggerTask
                    + " mOrientationTransition: " + mOrientationTransition
                    + " mMainStartingTask:" + mMainStartingTask
                    + " mSideStartingTask:" + mSideStartingTask);
        if (transition == mRequestOpenTransition &&
                    mRequestOpenTriggerTask != INVALID_TASK_ID) {
            // Open request: a trigger task that landed in no stage keeps SoSc minimized; otherwise
            // an enter event is reported with its stage's position.
            int stageType = mStageCoordinator.getStageOfTask(mRequestOpenTriggerTask);
            Slog.i(TAG, "monitor open stageOfTask:" + stageType);
            if (stageType == STAGE_TYPE_UNDEFINED) {
                mStageCoordinator.ensureSoScMinimized();
            } else {
                mStageCoordinator.clearRequestResetMinimizedMode();
                int splitPosition = stageType == STAGE_TYPE_SIDE
                                          ? mStageCoordinator.getSideStagePosition()
                                          : mStageCoordinator.getMainStagePosition();
                String mainPkg;
                // The first package comes from the side stage when the trigger's stage sits
                // top/left, otherwise from the main stage; the second is the trigger task looked
                // up in recents.
                if (splitPosition == SPLIT_POSITION_TOP_OR_LEFT) {
                    mainPkg =
                            getPackageName(mStageCoordinator.getTopTaskInfo(STAGE_TYPE_SIDE));
                } else {
                    mainPkg =
                            getPackageName(mStageCoordinator.getTopTaskInfo(STAGE_TYPE_MAIN));
                }
                MiuiSoScTrackStub.getInstance().trackEvent("action_enter_both",
                            mainPkg, getPackageName(getTaskFromRecentTasks(mRequestOpenTriggerTask)),
                            splitPosition, 12);
            }

            // Clearing marks the open request finished for isMonitoredTransitonFinsihed(1).
            mRequestOpenTransition = null;
            mRequestOpenTriggerTask = INVALID_TASK_ID;
        } else if (transition == mRequestCloseTransition &&
                mRequestCloseTriggerTask != INVALID_TASK_ID) {
            int stageType = mStageCoordinator.getStageOfTask(mRequestCloseTriggerTask);
            Slog.i(TAG, "monitor close mSingleCloseInFullMode:" + mSingleCloseInFullMode
                         + " mSoScFullClose:" + mSoScFullClose + " stageType=" + stageType);
            // Captured before the flag is reset below, so the final else-if can still skip
            // sendExitStateIfNeeded after a full-mode single close.
            final boolean singleCloseInFullMode = mSingleCloseInFullMode;
            if (mSingleCloseInFullMode) {
                mStageCoordinator.clearIngoreUpdateSoScVisibility();
                // If the closed task has left every stage, hide the stage it was recorded in at
                // request time.
                if (stageType == STAGE_TYPE_UNDEFINED
                    && mRequestCloseStageType != STAGE_TYPE_UNDEFINED) {
                    mStageCoordinator.setSoScVisible(mRequestCloseStageType, false);
                }
                mSingleCloseInFullMode = false;
            }

            // Set when two close requests overlapped; hides SoSc as a whole.
            if (mSoScFullClose) {
                mStageCoordinator.setSoScVisibleOnly(false);
                mSoScFullClose = false;
            }

            // A pair opened while this close was pending: neither task in a stage exits split, and
            // one missing hides that stage and keeps SoSc minimized.
            if (mIsPairsStartedWithSingleCloseTransition) {
                int stageTypeMain = mStageCoordinator.getStageOfTask(mMainStartingTask);
                int stageTypeSide = mStageCoordinator.getStageOfTask(mSideStartingTask);
                Slog.i(TAG, "complex animation finished:stageTypeMain stageTypeMain:"
                     + stageTypeMain + " stageTypeSide:" + stageTypeSide);
                if ((stageTypeMain == STAGE_TYPE_UNDEFINED)
                     && (stageTypeSide == STAGE_TYPE_UNDEFINED)) {
                    mStageCoordinator.exitSplitScreen(INVALID_TASK_ID, 2);
                } else if ((stageTypeMain == STAGE_TYPE_UNDEFINED) &&
                        (stageTypeSide != STAGE_TYPE_UNDEFINED)) {
                    mStageCoordinator.setSoScVisible(STAGE_TYPE_MAIN, false);
                    mStageCoordinator.ensureSoScMinimized();
                } else if ((stageTypeMain != STAGE_TYPE_UNDEFINED) &&
                         (stageTypeSide == STAGE_TYPE_UNDEFINED)) {
                    mStageCoordinator.setSoScVisible(STAGE_TYPE_SIDE, false);
                    mStageCoordinator.ensureSoScMinimized();
                }

                mIsPairsStartedWithSingleCloseTransition = false;
                mMainStartingTask = INVALID_TASK_ID;
                mSideStartingTask = INVALID_TASK_ID;
            } else if (!singleCloseInFullMode)  {
                // Ordinary close outside full mode lets the coordinator send its exit state.
                mStageCoordinator.sendExitStateIfNeeded();
            }
            mRequestCloseTransition = null;
            mRequestCloseTriggerTask = INVALID_TASK_ID;
        } else if (transition == mStartTransition &&
                           mMainStartingTask != INVALID_TASK_ID &&
                           mSideStartingTask != INVALID_TASK_ID) {
            // Pair start: decides from which of the two tasks landed in a stage whether to exit
            // split, hide one stage, or do nothing.
            int stageTypeMain = mStageCoordinator.getStageOfTask(mMainStartingTask);
            int stageTypeSide = mStageCoordinator.getStageOfTask(mSideStartingTask);
            Slog.i(TAG, "stageTypeMain stageTypeMain:"
                     + stageTypeMain + " stageTypeSide:" + stageTypeSide);

            // A pending close means the starting ids must survive until that close finishes and
            // re-checks them.
            if (mRequestCloseTransition != null &&
                          mRequestCloseTriggerTask != INVALID_TASK_ID) {
                Slog.i(TAG, "It's a complex animation, pair starts while back exits.");
                mIsPairsStartedWithSingleCloseTransition = true;
            }

            if ((stageTypeMain == STAGE_TYPE_UNDEFINED)
                     && (stageTypeSide == STAGE_TYPE_UNDEFINED)) {
                mStageCoordinator.exitSplitScreen(INVALID_TASK_ID, 2);
                mStageCoordinator.sendExitStateIfNeeded();
            } else if ((stageTypeMain == STAGE_TYPE_UNDEFINED) &&
                    (stageTypeSide != STAGE_TYPE_UNDEFINED)) {
                // The main-missing case acts only while the SoSc state is 2; the side-missing case
                // below has no such check.
                if (mStageCoordinator.getSoScState() == 2) {
                     mStageCoordinator.setSoScVisible(STAGE_TYPE_MAIN, false);
                     mStageCoordinator.ensureSoScMinimized();
               }
            } else if ((stageTypeMain != STAGE_TYPE_UNDEFINED) &&
                    (stageTypeSide == STAGE_TYPE_UNDEFINED)) {
                mStageCoordinator.setSoScVisible(STAGE_TYPE_SIDE, false);
                mStageCoordinator.ensureSoScMinimized();
            }

            mStartTransition = null;

            // The ids are kept only for the pending-close case set above.
            if (!mIsPairsStartedWithSingleCloseTransition) {
                mMainStartingTask = INVALID_TASK_ID;
                mSideStartingTask = INVALID_TASK_ID;
            }
        } else if (t != null && transition == mOrientationTransition) {
            // After rotation, reset the split layout and keep the minimized position.
            mStageCoordinator.resetSplitLayoutForIme(t);
            // Re-applies the minimized point to the root leash in the caller's transaction after
            // the layout reset.
            if (mStageCoordinator.isInMinimizedMode()) {
                Point point = mStageCoordinator.getMinimizedPoint();
                Slog.i(TAG, "set minimized position:" + point);
                t.setPosition(mStageCoordinator.getRootTaskLeash(), point.x, point.y);
            }
            // This branch needs a non-null t; a finish reported with null t leaves the rotation
            // record pending.
            mOrientationTransition = null;
        } else if (transition == mRequestCloseTaskTransition
                    && mRequestCloseTaskTransition != null) {
            // Multi-task stage close only lifts the visibility suppression set at request time.
            mStageCoordinator.clearIngoreUpdateSoScVisibility();
            mRequestCloseTaskTransition = null;
        }

        // Runs after any branch, including when no token matched.
        if (mDeferredUpdate) {
            mStageCoordinator.continueUpdateSoScState();
            mDeferredUpdate = false;
        }
        // Cleared on every finish, so isMonitoredTransitonFinsihed(4) turns true after the next
        // finish of any transition.
        mRequestOpenFullTaskTransition = null;
    }

    @Override
    public void monitorTransitionRequest(IBinder transition, TransitionRequestInfo requestInfo, boolean needIgnoreVisibilityUpdate) {
        if (requestInfo == null || (!mStageCoordinator.isSoScActive())) {
            if (requestInfo != null && requestInfo.getTriggerTask() != null) {
                int type = requestInfo.getType();
                RunningTaskInfo triggerTask = requestInfo.getTriggerTask();
                boolean isTriggerFullMode =  triggerTask.getWindowingMode() == WINDOWING_MODE_FULLSCREEN;
                if (TransitionUtil.isOpeningType(type) && isTriggerFullMode) {
                    mRequestOpenFullTaskTransition = transition;
                }
            }
            Slog.i(TAG, "monitorTransitionRequest mRequestOpenTransition:"
                        + mRequestOpenTransition + " mRequestOpenTriggerTask:"
                        + mRequestOpenTriggerTask + " mRequestCloseTransition:"
                        + mRequestCloseTransition + " mRequestCloseTriggerTask:"
                        + mRequestCloseTriggerTask + " mRequestCloseStageType:"
                        + mRequestCloseStageType);
            return;
        }

        RunningTaskInfo triggerTask = requestInfo.getTriggerTask();
        if (triggerTask == null) {
            return;
        }

        // Tasks outside both stages leave every record untouched.
        SoScStageTaskListener stage = mStageCoordinator.getStageOfTask(triggerTask);
        if (stage == null) {
            return;
        }

        int type = requestInfo.getType();

        if (TransitionUtil.isOpeningType(type)) {
            mRequestOpenTransition = transition;
            mRequestOpenTriggerTask = triggerTask.taskId;
        } else if (TransitionUtil.isClosingType(type) && stage.getChildCount() == 1) {
            if (mRequestCloseTransition != null && mRequestCloseTriggerTask != INVALID_TASK_ID) {
                // Another close request is still pending.
                mSoScFullClose = true;
            }

            // Replaces any pending close record with this one.
            mRequestCloseTransition = transition;
            mRequestCloseTriggerTask = triggerTask.taskId;
            // Stored now because by finish time the task may belong to no stage.
            mRequestCloseStageType = mStageCoordinator.getStageOfTask(mRequestCloseTriggerTask);

            // Closing a single task while in full mode.
            if (mStageCoordinator.isInSoScFullMode()) {
                // Visibility updates stay suppressed until the close finish clears them.
                mStageCoordinator.setIngoreUpdateSoScVisibility();
                mStageCoordinator.deactivateCloseInFull(mRequestCloseTriggerTask);
                mSingleCloseInFullMode = true;
            }

            // Only the first such request defers; the next monitorTransitionFinished resumes the
            // update.
            if (needIgnoreVisibilityUpdate && !mDeferredUpdate) {
                mDeferredUpdate = true;
                mStageCoordinator.deferUpdateSoScState();
            }
        } else if (TransitionUtil.isClosingType(type) && stage.getChildCount() > 1) {
            // Closing one of several tasks keeps the stage alive, so only visibility updates are
            // suppressed until this token finishes.
            mRequestCloseTaskTransition = transition;
            mRequestCloseTriggerTask = triggerTask.taskId;
            mStageCoordinator.setIngoreUpdateSoScVisibility();
        }

        Slog.i(TAG, "monitorTransitionRequest mRequestOpenTransition:"
                    + mRequestOpenTransition + " mRequestOpenTriggerTask:"
                    + mRequestOpenTriggerTask + " mRequestCloseTransition:"
                    + mRequestCloseTransition + " mRequestCloseTriggerTask:"
                    + mRequestCloseTriggerTask + " mRequestCloseStageType:"
                    + mRequestCloseStageType);
    }

    @Override
    public boolean isRequestOpenTransition(IBinder transition) {
        return transition == mRequestOpenTransition;
    }

    @Override
    public ActivityManager.RecentTaskInfo getTaskFromRecentTasks(int taskId) {
        List<ActivityManager.RecentTaskInfo> recentTaskInfos =
                ActivityTaskManager.getInstance().getRecentTasks(
                             Integer.MAX_VALUE, ActivityManager.RECENT_WITH_EXCLUDED,
                             ActivityManager.getCurrentUser());
        for (int i = 0; i < recentTaskInfos.size(); i++) {
            ActivityManager.RecentTaskInfo recentTask = recentTaskInfos.get(i);
            if (recentTask.taskId == taskId) {
                 return recentTask;
            }
        }
        return null;
    }

    @Override
    public void offsetSurfaceInMinimizedMode() {
        if (!mReady) {
            return;
        }
        mStageCoordinator.offsetSurfaceInMinimizedMode();
    }

    @Override
    public boolean hideDimForIme() {
        return SOSC_ENABLE && (IS_TABLET || (IS_FOLD && isWideScreen()) || inSoScSingleMode());
    }

    @Override
    public boolean needUnpaired(String targetPkg) {
        if (!mReady) return false;
        if (isFold()) {
            if (mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                return false;
            }
            return mSpecialList.contains(targetPkg);
        } else {
            return false;
        }
    }

    @Override
    public void onPreSoScBoundsChanged(int position) {
        if (!mReady) {
            return;
        }

        if (mStageCoordinator.isInSoScSingleMode()) {
            mStageCoordinator.onPreSoScBoundsChanged(position);
        }
    }

    @Override
    public void setMixedHandler(SoScMixedHandler mMixedHandler) {
        this.mMixedHandler = mMixedHandler;
    }

    @Override
    public void updateLaunchAdjacentRootWhenRecentFinished(int launchPosition, WindowContainerTransaction wct) {
        if (!mReady) {
            return;
        }
        mStageCoordinator.updateLaunchAdjacentRootWhenRecentFinished(launchPosition, wct);
    }

    @Override
    public void adjustSplitImePositionInSoSc(TransitionInfo info) {
        for (int i = info.getChanges().size() - 1; i >= 0; i--) {
            TransitionInfo.Change change = info.getChanges().get(i);
            if (change.getTaskInfo() == null) {
                continue;
            }
            if (info.getType() == TRANSIT_OPEN || info.getType() == TRANSIT_TO_FRONT) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (mStageCoordinator.isSideStageRootTask(taskInfo.taskId)
                            || mStageCoordinator.isMainStageRootTask(taskInfo.taskId)) {
                    mStageCoordinator.adjustSplitImePositionInSoSc();
                }
            }
        }
    }

    @Override
    public boolean isSoscActive() {
        return mStageCoordinator.isSoScActive();
    }

    @Override
    public boolean isMonitoredTransitonFinsihed(int transitonId) {
        switch (transitonId)  {
            case 0:
                return mRequestCloseTransition == null;
            case 1:
                return mRequestOpenTransition == null;
            case 2:
                return mStartTransition == null;
            case 3:
                return mOrientationTransition == null;
            case 4:
                return mRequestOpenFullTaskTransition == null;
            default:
                return true;
        }
    }

    @Override
    public void updateRecentsOnTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        if (!mReady) {
            return;
        }
        mRecentTasksOptional.ifPresent(controller -> {
            if (!MiuiFrameworkExtras.supportsSplitScreenMultiWindow(taskInfo)) {
                controller.removeSplitPair(taskInfo.taskId);
            }
        });
    }

    @Override
    public void updateRecentsWhenExitPip(ActivityManager.RunningTaskInfo taskInfo) {
        if (!mReady || taskInfo == null) {
            return;
        }
        mRecentTasksOptional.ifPresent(controller -> {
            if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
                controller.removeSplitPair(taskInfo.taskId);
            }
        });
    }

    @Override
    public void updateSoScSurfaceForMultiWinSwitch() {
        if (!mReady) {
            return;
        }
        mStageCoordinator.updateSoScSurfaceForMultiWinSwitch();
    }

    @Override
    public String getPackageName(TaskInfo task) {
        if (task != null) {
            if (task.baseActivity != null) {
                return task.baseActivity.getPackageName();
            } else if (task.topActivity != null) {
                return task.topActivity.getPackageName();
            } else if (task.realActivity != null) {
                return task.realActivity.getPackageName();
            }
        }
        return "";
    }

    @Override
    public boolean isHome(TaskInfo taskInfo) {
        return taskInfo.getActivityType() == ACTIVITY_TYPE_HOME
                                 || taskInfo.getActivityType() == ACTIVITY_TYPE_RECENTS;
    }

    @Override
    public void dump(PrintWriter pw, String prefix) {
        final String innerPrefix = prefix + "  ";
        pw.println(prefix + TAG);
        pw.print(innerPrefix + "SOSC_ENABLE="); pw.println(SOSC_ENABLE);
        pw.print(innerPrefix + "IS_FOLD="); pw.println(IS_FOLD);
        pw.print(innerPrefix + "IS_TABLET="); pw.println(IS_TABLET);
        pw.print(innerPrefix + "IsRotationLockDefault="); pw.println(mIsRotationLockDefault);
        pw.print(innerPrefix + "RecentsFinished="); pw.println(mRecentsFinished);
        pw.print(innerPrefix + "RecentsStarted="); pw.println(mRecentsStarted);
    }

    @Override
    public boolean needSupportNavigationHandle() {
        if (!IS_TABLET && !(IS_FOLD && isWideScreen())) {
            return false;
        }
        int mode = Settings.Secure.getIntForUser(mContext.getContentResolver(),
                    "navigation_mode", NAV_BAR_MODE_3BUTTON, UserHandle.USER_CURRENT);
        int gestureLineEnable = Settings.Global.getInt(
                        mContext.getContentResolver(), HIDE_GESTURE_LINE, -1);
        return mode != NAV_BAR_MODE_3BUTTON && gestureLineEnable == 0;
    }
}
