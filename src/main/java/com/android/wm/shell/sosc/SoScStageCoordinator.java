/*
 * Runs two-pane split screen on one display by keeping a main and a side stage root under one root
 * task. It turns launch, drag and exit requests into window-container transactions that activate
 * or deactivate the stages, route launches into a stage root through launch options, and lay the
 * roots out from the SplitLayout's two areas. Those transactions then go to
 * SoScSplitScreenTransitions, or to the sync queue or a legacy remote animation when shell
 * transitions are off. startAnimation plays each pending session by its kind, and the coded
 * transition callbacks return to the on…Consumed and on…Finished methods. The state is derived
 * from the per-stage visibility flags and the side-stage position, deferrable, and broadcast to
 * listeners. Minimized mode slides the root leash so that a quarter of the single shown side stays
 * on screen.
 */
package com.android.wm.shell.sosc;

import static com.android.wm.shell.common.split.SplitScreenConstants.SPLIT_POSITION_BOTTOM_OR_RIGHT;
import static com.android.wm.shell.common.split.SplitScreenConstants.SPLIT_POSITION_TOP_OR_LEFT;
import static com.android.wm.shell.common.split.SplitScreenConstants.SPLIT_POSITION_UNDEFINED;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_MAIN;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_SIDE;
import static com.android.wm.shell.splitscreen.SplitScreen.STAGE_TYPE_UNDEFINED;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Slog;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.view.WindowManager;
import android.widget.Toast;
import android.window.DisplayAreaInfo;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.internal.logging.InstanceId;
import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.R;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayImeController;
import com.android.wm.shell.common.DisplayInsetsController;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.split.SplitLayout;
import com.android.wm.shell.common.split.SplitScreenUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.transition.LegacyTransitions;
import com.android.wm.shell.transition.SoScMixedHandler;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.util.TransitionUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * Coordinates the two SoSc stages (main and side) under one root task: it starts the requests
 * that put tasks into SoSc and takes them out, owns the split layout and the minimized mode, and
 * plays the split transitions as a transition handler.
 *
 * The SoSc state is -1 (inactive), 0 or 1 (single mode, only the left-or-top or the
 * right-or-bottom side shown) or 2 (full mode, both sides shown).
 */
public class SoScStageCoordinator implements Transitions.TransitionHandler, ShellTaskOrganizer.TaskListener {
    static final String TAG = "SoScStageCoordinator";
    /** Share of a stage that stays on screen while SoSc is minimized. */
    private static final float MINIMIZED_VISIBLE_FRACTION = 0.25f;
    /**
     * Milliseconds for the minimize and restore slides; setSoScMinimized and resetSoScMinimized
     * use 0 instead when asked to act at once.
     */
    private static final long MINIMIZE_DURATION = 300;
    /**
     * Milliseconds for the divider's alpha ramp from 0 to 1 when full mode begins.
     */
    private static final long DIVIDER_FADE_IN_DURATION = 133;
    /**
     * Milliseconds for the swap veils to fade from opaque to clear.
     */
    private static final long SWAP_FADE_DURATION = 200;

    final Context mContext;
    final int mDisplayId;
    final SyncTransactionQueue mSyncQueue;
    final ShellTaskOrganizer mTaskOrganizer;
    final TransactionPool mTransactionPool;
    final ShellExecutor mMainExecutor;
    final Optional<RecentTasksController> mRecentTasks;
    /**
     * One session for every surface built here: both stages get it in the constructor, and the
     * swap veils are built from it.
     */
    private final SurfaceSession mSurfaceSession = new SurfaceSession();
    /**
     * Collects enter, exit, resize and swap events; exit and enter logging read each stage's top
     * task uid at call time.
     */
    private final SoScSplitscreenEventLogger mLogger = new SoScSplitscreenEventLogger();
    /**
     * Listeners handed to the stages; stageOf maps each back to its stage, so their identities
     * stay fixed for the object's life.
     */
    final SoScStageCoordinator$StageListenerImpl mMainStageListener;
    final SoScStageCoordinator$StageListenerImpl mSideStageListener;
    final SoScMainStage mMainStage;
    final SoScSideStage mSideStage;
    final SoScSplitScreenTransitions mSplitTransitions;
    final Toast mSplitUnsupportedToast;
    /**
     * Ids of stage tasks that were closing when a recents animation began; the list is cleared
     * when that animation finishes, is cancelled, or ends in another pair.
     */
    final ArrayList<Integer> mPausingTasks = new ArrayList<>();
    /**
     * Notified in reverse order by every broadcast here; registerSplitScreenListener skips a
     * listener that is already in the list.
     */
    final ArrayList<SoScSplitScreen.SoScSplitScreenListener> mListeners = new ArrayList<>();
    /**
     * Scratch rect that applyStageBounds fills with the divider bounds on each call instead of
     * allocating one.
     */
    final Rect mTempRect1 = new Rect();
    private final SoScImeOffsetAdjuster mImeAdjuster;
    private final SoscInputConsumerController mInputConsumerController;
    /**
     * Divider thickness in pixels, read once from resources and given to each SplitLayout built in
     * onTaskAppeared.
     */
    private final int mDividerSize;
    /**
     * Null until the root task appears; most layout code returns early or uses an empty rect while
     * it is null.
     */
    SplitLayout mSplitLayout;
    /**
     * Set by onTaskAppeared and cleared by onTaskVanished; a root with a different task id throws
     * in the organizer callbacks.
     */
    public ActivityManager.RunningTaskInfo mRootTaskInfo;
    SurfaceControl mRootTaskLeash;
    /**
     * The start request now in flight; getActivateSplitPosition reads it to place launching tasks,
     * and enter callbacks and prepareExitSplitScreen clear it.
     */
    SoScStageCoordinator$SplitRequest mSplitRequest;

    /**
     * Where the side stage sits; the main stage always takes the reverse position, so this one
     * value decides the whole arrangement.
     */
    private int mSideStagePosition = SPLIT_POSITION_BOTTOM_OR_RIGHT;
    /**
     * -1, 0, 1 or 2 as the class comment lists; only setSoScState writes it, and each change
     * restarts mModeStartTime.
     */
    private int mSoScState = SoScUtils.SOSC_STATE_UNACTIVIE;
    /**
     * Nesting depth of deferUpdateSoScState calls; while it is above zero, updateSoScState only
     * records that an update is pending.
     */
    private int mDeferUpdateCount;
    /**
     * Set when updateSoScState is called during a deferral; continueUpdateSoScState runs the
     * update once the count reaches zero.
     */
    private boolean mPendingStateUpdate;
    /**
     * Whether the main stage has a shown task; with mSideSoScVisible it is the only input
     * updateSoScState uses to pick the state.
     */
    private boolean mMainSoScVisible;
    private boolean mSideSoScVisible;
    /**
     * True whenever the state is not inactive; setSoScState recomputes it and notifies listeners
     * only when it flips.
     */
    private boolean mSoScVisible;
    /**
     * Marks a stretch during recents or task removal; clearing it through
     * clearIngoreUpdateSoScVisibility or finishRemoveTaskFromSoSc recomputes the state.
     */
    boolean mIngoreUpdateSoScVisibility;
    boolean mDividerVisible;
    /**
     * Set when an exit is requested and reset by onSoScExited, an aborted dismiss or a new enter;
     * sendExitStateIfNeeded treats it like an inactive SoSc.
     */
    boolean mSoScExit;
    /**
     * True from the start of an exit until onSoScExited, an aborted dismiss, or
     * onTransitionAnimationComplete sees no SoSc and no pending dismiss.
     */
    boolean mIsExiting;
    /**
     * True between flingDividerToDismiss starting its resize and onFlingDismissFinished, or until
     * onSoScExited clears it.
     */
    private boolean mIsFlinging;
    /**
     * True while a pair-enter transition is in flight; any state other than full mode, or a pair
     * that ends with an empty stage, clears it.
     */
    private boolean mIsOpenPairs;
    private boolean mExitSplitScreenOnHide;
    /**
     * Set by any resetSoScMinimized call, even one that finds nothing minimized; it stops
     * ensureSoScMinimized until setSoScMinimized or clearRequestResetMinimizedMode clears it.
     */
    private boolean mRequestResetMinimized;
    /**
     * Elapsed-realtime millis when the current state began; the two running-duration getters
     * measure from it.
     */
    private long mModeStartTime;
    /**
     * A child task id, or -1; updateStageTopTaskIfNeed puts it back to -1 once the task is in
     * neither stage.
     */
    int mChildAppearTaskId = -1;

    /**
     * Kept so that hiding the divider can cancel a fade-in that is still running.
     */
    ValueAnimator mDividerFadeInAnimator;
    /**
     * Kept so that a restore can cancel a minimize slide in progress, and so that onSoScExited
     * clears the minimized fields even when the flag is already off.
     */
    ValueAnimator mSetMinimizedAnimator;
    ValueAnimator mResetMinimizedAnimator;
    boolean mSetMinimizedAnimatorIsCancel;
    boolean mResetMinimizedAnimatorIsCancel;
    /**
     * True from the start of a minimize slide until a reset begins or clearMinimized runs.
     */
    boolean mMinimized;
    /**
     * The root leash offset of the current minimized position; computeMinimizedPoint fills it and
     * clearMinimized sets it back to 0,0.
     */
    final Point mMinimizedPoint = new Point();
    /**
     * The stage that was single when minimizing began, so the minimized size and bounds still use
     * it after the visibility flags change.
     */
    int mMinimizedStage = STAGE_TYPE_UNDEFINED;
    /**
     * Edge the single side was pushed to; it decides whether getMinimizedSize measures width or
     * height and is reported to listeners.
     */
    private int mMinimizedPosition = SoScUtils.SOSC_MINIMIZED_POSTION_LEFT;
    /**
     * End points of the slide being played; onMinimizeAnimationUpdate interpolates between them,
     * so each start sets both before its animator runs.
     */
    private final Point mAnimFromPoint = new Point();
    private final Point mAnimToPoint = new Point();

    public SoScStageCoordinator(Context context, int displayId, SyncTransactionQueue syncQueue,
            ShellTaskOrganizer taskOrganizer, DisplayController displayController,
            DisplayImeController displayImeController, DisplayInsetsController displayInsetsController,
            Transitions transitions, TransactionPool transactionPool, IconProvider iconProvider,
            ShellExecutor mainExecutor, Optional<RecentTasksController> recentTasks) {
        // Every field is assigned before createRootTask at the end, so callbacks from the
        // organizer find the stages, listeners and transitions already built.
        mContext = context;
        mDisplayId = displayId;
        mSyncQueue = syncQueue;
        mTaskOrganizer = taskOrganizer;
        mTransactionPool = transactionPool;
        mMainExecutor = mainExecutor;
        mRecentTasks = recentTasks;
        mDividerSize = context.getResources().getDimensionPixelSize(R.dimen.miui_docked_divider_thickness_normal);
        // The two listeners must exist before the stages, because each stage is built with its
        // listener.
        mMainStageListener = new SoScStageCoordinator$StageListenerImpl(this);
        mSideStageListener = new SoScStageCoordinator$StageListenerImpl(this);
        mMainStage = new SoScMainStage(context, taskOrganizer, displayId, mMainStageListener, syncQueue,
                mSurfaceSession, iconProvider);
        mSideStage = new SoScSideStage(context, taskOrganizer, displayId, mSideStageListener, syncQueue,
                mSurfaceSession, iconProvider);
        // onTransitionAnimationComplete is called back when an animation completes and may end the
        // exiting flag.
        mSplitTransitions = new SoScSplitScreenTransitions(transactionPool, transitions,
                this::onTransitionAnimationComplete, this);
        mSplitUnsupportedToast = Toast.makeText(context, R.string.dock_non_resizeble_failed_to_dock_text, Toast.LENGTH_SHORT);
        mImeAdjuster = new SoScImeOffsetAdjuster(this);
        mInputConsumerController = new SoscInputConsumerController(this, displayId);
        // The root arrives later through onTaskAppeared on this object, which is passed as the
        // listener here.
        taskOrganizer.createRootTask(displayId, 6 /* multi-window */, this);
        displayController.addDisplayChangingController(new SoScDisplayChangingListener(this));
    }

    // ---------------------------------------------------------------------------------------
    // Root task

    @Override
    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        // Only one root belongs to this coordinator; another task id appearing means the callbacks
        // are mixed up, so it fails loudly.
        if (mRootTaskInfo != null && mRootTaskInfo.taskId != taskInfo.taskId) {
            throw new IllegalArgumentException(this + "\n Unknown task appeared: " + taskInfo);
        }
        mRootTaskInfo = taskInfo;
        mRootTaskLeash = leash;
        // A fresh layout is built from the root's bounds each time the root appears, with this
        // object's double-tap handler.
        mSplitLayout = new SplitLayout(mContext, taskInfo.configuration.windowConfiguration.getBounds(), mDividerSize,
                this::onDoubleTappedDivider);
        // Does nothing yet if either stage root is missing; the roots can appear in any order.
        onRootTaskAppeared();
    }

    @Override
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        if (mRootTaskInfo == null || mRootTaskInfo.taskId != taskInfo.taskId) {
            throw new IllegalArgumentException(this + "\n Unknown task info changed: " + taskInfo);
        }
        mRootTaskInfo = taskInfo;
        // The stage roots are resized only when the layout reports that its bounds really changed
        // and a stage is active; otherwise only the stored info is replaced.
        if (mSplitLayout != null
                && mSplitLayout.updateConfiguration(taskInfo.configuration.windowConfiguration.getBounds())
                && isSoScActive()) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            updateWindowBounds(wct);
            mSyncQueue.queue(wct);
            // The surface side of the resize is applied in step with the queued transaction, after
            // the window changes take effect.
            mSyncQueue.runInSync(new SoScSyncTransactionRunnable(0, this));
            notifySplitBoundsChanged();
        }
    }

    @Override
    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        // Only the known root may vanish; any other id throws as in the other callbacks.
        if (mRootTaskInfo == null || mRootTaskInfo.taskId != taskInfo.taskId) {
            throw new IllegalArgumentException(this + "\n Unknown task vanished: " + taskInfo);
        }
        // Runs before the fields are cleared, so the exit it may prepare can still reorder and
        // refocus the root.
        onRootTaskVanished();
        mRootTaskInfo = null;
        mRootTaskLeash = null;
    }

    /**
     * All three roots must exist before bounds, adjacency or reparenting can be built, since each
     * needs a token from them.
     */
    private boolean rootsReady() {
        return mRootTaskInfo != null && mMainStage.mRootTaskInfo != null && mSideStage.mRootTaskInfo != null;
    }

    /**
     * Once the root and both stage roots exist, the stage roots are put under the root, made
     * adjacent, and the side stage becomes the launch-adjacent root.
     */
    void onRootTaskAppeared() {
        // Both the task infos and the listeners' root flags are checked, so the setup runs once
        // everything is there.
        if (!rootsReady() || !mMainStageListener.mHasRootTask || !mSideStageListener.mHasRootTask) {
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The true argument moves the stage roots to the top of the root's children.
        wct.reparent(mMainStage.mRootTaskInfo.token, mRootTaskInfo.token, true);
        wct.reparent(mSideStage.mRootTaskInfo.token, mRootTaskInfo.token, true);
        updateTaskAdjacent(wct);
        updateWindowBounds(wct);
        mTaskOrganizer.applyTransaction(wct);
    }

    /** A stage root or the root vanished: split cannot go on. */
    void onRootTaskVanished() {
        if (isSoScActive()) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            // With no stage to keep on top, every stage task is handed back to the display and
            // applied at once, without any transition.
            prepareExitSplitScreen(STAGE_TYPE_UNDEFINED, wct);
            mTaskOrganizer.applyTransaction(wct);
            onSoScExited();
        }
    }

    /** Makes the stage roots adjacent, with the side stage as the launch-adjacent root. */
    public void updateTaskAdjacent(WindowContainerTransaction wct) {
        // Tokens of both stage roots are needed, so it does nothing until they exist.
        if (!rootsReady()) {
            return;
        }
        wct.setAdjacentRoots(mMainStage.mRootTaskInfo.token, mSideStage.mRootTaskInfo.token);
        // Launches that ask for an adjacent window open in the side stage.
        wct.setLaunchAdjacentFlagRoot(mSideStage.mRootTaskInfo.token);
    }

    // ---------------------------------------------------------------------------------------
    // Stages and positions

    public int getSideStagePosition() {
        return mSideStagePosition;
    }

    public int getMainStagePosition() {
        // Example: with the side stage at the bottom or right, the main stage reports the top or
        // left.
        return SplitScreenUtils.reverseSplitPosition(mSideStagePosition);
    }

    /**
     * Undefined gives null; the side position gives the side stage, and any other position gives
     * the main stage.
     */
    private SoScStageTaskListener getStageAtPosition(int position) {
        if (position == SPLIT_POSITION_UNDEFINED) {
            return null;
        }
        return position == mSideStagePosition ? mSideStage : mMainStage;
    }

    /**
     * Compares by identity; null or a foreign stage gives undefined.
     */
    private int getStageType(SoScStageTaskListener stage) {
        if (stage == mMainStage) {
            return STAGE_TYPE_MAIN;
        }
        return stage == mSideStage ? STAGE_TYPE_SIDE : STAGE_TYPE_UNDEFINED;
    }

    private SoScStageTaskListener getStage(int stageType) {
        if (stageType == STAGE_TYPE_MAIN) {
            return mMainStage;
        }
        return stageType == STAGE_TYPE_SIDE ? mSideStage : null;
    }

    /**
     * Undefined and unknown types give SPLIT_POSITION_UNDEFINED, which isStageAtTopOrLeft then
     * reads as not top or left.
     */
    private int getStagePosition(int stageType) {
        if (stageType == STAGE_TYPE_SIDE) {
            return mSideStagePosition;
        }
        return stageType == STAGE_TYPE_MAIN ? getMainStagePosition() : SPLIT_POSITION_UNDEFINED;
    }

    public boolean isStageAtTopOrLeft(int stageType) {
        return getStagePosition(stageType) == SPLIT_POSITION_TOP_OR_LEFT;
    }

    /**
     * The main stage is checked first, so a task that both stages claim is reported as main.
     */
    public int getStageOfTask(int taskId) {
        if (mMainStage.containsTask(taskId)) {
            return STAGE_TYPE_MAIN;
        }
        return mSideStage.containsTask(taskId) ? STAGE_TYPE_SIDE : STAGE_TYPE_UNDEFINED;
    }

    /**
     * Null task info gives null, and so does a task in neither stage.
     */
    public SoScStageTaskListener getStageOfTask(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        return getStage(getStageOfTask(taskInfo.taskId));
    }

    /** Split position of a task in a stage, or -1. */
    public int getSplitPosition(int taskId) {
        // Chains the stage lookup and the position lookup, so a task in no stage gives the
        // undefined position.
        return getStagePosition(getStageOfTask(taskId));
    }

    /**
     * Matches the token against the side stage first, then the main stage; null or unknown tokens
     * give undefined.
     */
    public int getSplitItemPosition(WindowContainerToken token) {
        if (token == null) {
            return SPLIT_POSITION_UNDEFINED;
        }
        if (mSideStage.containsToken(token)) {
            return mSideStagePosition;
        }
        return mMainStage.containsToken(token) ? getMainStagePosition() : SPLIT_POSITION_UNDEFINED;
    }

    /**
     * Reports false while SoSc is inactive, even for a task that a stage still holds.
     */
    public boolean isTaskInSoScLeftOrTopScreen(int taskId) {
        return isSoScActive() && getSplitPosition(taskId) == SPLIT_POSITION_TOP_OR_LEFT;
    }

    public boolean isTaskInSoScRightOrBottomScreen(int taskId) {
        return isSoScActive() && getSplitPosition(taskId) == SPLIT_POSITION_BOTTOM_OR_RIGHT;
    }

    public boolean isMainStageRootTask(int taskId) {
        return mMainStage.isRootTaskId(taskId);
    }

    public boolean isSideStageRootTask(int taskId) {
        return mSideStage.isRootTaskId(taskId);
    }

    /**
     * True for the outer root or either stage root, the three containers this class owns.
     */
    public boolean isRootOrStageRoot(int taskId) {
        return (mRootTaskInfo != null && mRootTaskInfo.taskId == taskId)
                || isMainStageRootTask(taskId) || isSideStageRootTask(taskId);
    }

    public WindowContainerToken getMainStageRoot() {
        return mMainStage.mRootTaskInfo != null ? mMainStage.mRootTaskInfo.token : null;
    }

    public WindowContainerToken getSideStageRoot() {
        return mSideStage.mRootTaskInfo != null ? mSideStage.mRootTaskInfo.token : null;
    }

    public WindowContainerToken getTopRoot() {
        return mRootTaskInfo != null ? mRootTaskInfo.token : null;
    }

    public ActivityManager.RunningTaskInfo getRootTaskInfo() {
        return mRootTaskInfo;
    }

    public SurfaceControl getRootTaskLeash() {
        return mRootTaskLeash;
    }

    /**
     * Undefined position gives null; otherwise the stage root leash of whichever stage sits there.
     */
    public SurfaceControl getStageLeash(int position) {
        SoScStageTaskListener stage = getStageAtPosition(position);
        return stage != null ? stage.mRootLeash : null;
    }

    /**
     * Null when the task is in no stage; otherwise the stage's leash for that task.
     */
    public SurfaceControl getTaskLeash(int taskId) {
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        return stage != null ? stage.getTaskLeash(taskId) : null;
    }

    /**
     * Prefers the top visible child and falls back to the top child when none is visible; null
     * stage gives null.
     */
    private static ActivityManager.RunningTaskInfo getTopTask(SoScStageTaskListener stage) {
        if (stage == null) {
            return null;
        }
        ActivityManager.RunningTaskInfo top = stage.getTopVisibleChild();
        return top != null ? top : stage.getTopChildTaskInfo();
    }

    /** Id of the top task at a position, or -1. */
    public int getTaskId(int position) {
        // -1 when nothing sits at that position or the stage there has no child.
        ActivityManager.RunningTaskInfo top = getTopTask(getStageAtPosition(position));
        return top != null ? top.taskId : -1;
    }

    public ActivityManager.RunningTaskInfo getLeftOrTopStateTopTaskInfo() {
        return getTopTask(getStageAtPosition(SPLIT_POSITION_TOP_OR_LEFT));
    }

    public ActivityManager.RunningTaskInfo getRightOrBottomStateTopTaskInfo() {
        return getTopTask(getStageAtPosition(SPLIT_POSITION_BOTTOM_OR_RIGHT));
    }

    /** The top task of the side a SoSc state shows alone: 0 left or top, 1 right or bottom. */
    public ActivityManager.RunningTaskInfo getTopTaskInfo(int state) {
        // States other than the two single ones (full or inactive) give null.
        if (state == SoScUtils.SOSC_STATE_SINGLE_OPEN_LOT) {
            return getLeftOrTopStateTopTaskInfo();
        }
        return state == SoScUtils.SOSC_STATE_SINGLE_OPEN_ROB ? getRightOrBottomStateTopTaskInfo() : null;
    }

    /**
     * The task and its leash are paired; both are null when the position has no top task.
     */
    public DragTaskInfo getDragTaskInfo(int position) {
        ActivityManager.RunningTaskInfo top = getTopTask(getStageAtPosition(position));
        return new DragTaskInfo(top, top != null ? getTaskLeash(top.taskId) : null);
    }

    /** The stage root info then the task info, for a task in a stage; null otherwise. */
    public List<ActivityManager.RunningTaskInfo> stageInfo(int taskId) {
        // Null when the task is in no stage or that stage's root has not appeared.
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        if (stage == null || stage.mRootTaskInfo == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> list = new ArrayList<>();
        list.add(stage.mRootTaskInfo);
        // The child entry is looked up by id, so the second element comes from the same map the
        // stage keeps for its children.
        list.add(stage.mChildrenTaskInfo.get(taskId));
        return list;
    }

    /**
     * Walks the children from the last index down and returns the first whose user id and
     * base-intent component both match; a null component matches nothing.
     */
    private static ActivityManager.RunningTaskInfo findTask(SoScStageTaskListener stage, ComponentName component, int userId) {
        if (component == null) {
            return null;
        }
        for (int i = stage.mChildrenTaskInfo.size() - 1; i >= 0; i--) {
            ActivityManager.RunningTaskInfo info = stage.mChildrenTaskInfo.valueAt(i);
            if (info.userId == userId && info.baseIntent != null && component.equals(info.baseIntent.getComponent())) {
                return info;
            }
        }
        return null;
    }

    public ActivityManager.RunningTaskInfo findTaskInMainStage(ComponentName component, int userId) {
        return findTask(mMainStage, component, userId);
    }

    public ActivityManager.RunningTaskInfo findTaskInSideStage(ComponentName component, int userId) {
        return findTask(mSideStage, component, userId);
    }

    /**
     * The main stage is searched first, so its match wins when both stages hold the component for
     * that user.
     */
    public ActivityManager.RunningTaskInfo findTaskInSoSc(ComponentName component, int userId) {
        ActivityManager.RunningTaskInfo info = findTaskInMainStage(component, userId);
        return info != null ? info : findTaskInSideStage(component, userId);
    }

    /**
     * Leaves both output rects untouched while no layout exists.
     */
    public void getStageBounds(Rect outLeftOrTop, Rect outRightOrBottom) {
        if (mSplitLayout == null) {
            return;
        }
        outLeftOrTop.set(mSplitLayout.getBounds1());
        outRightOrBottom.set(mSplitLayout.getBounds2());
    }

    /**
     * Falls back to the resource configuration before the root has appeared.
     */
    public boolean isLandscape() {
        if (mSplitLayout != null) {
            return mSplitLayout.isLandscape();
        }
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public SplitLayout getSplitLayout() {
        return mSplitLayout;
    }

    public SurfaceControl getDividerLeash() {
        return mSplitLayout != null ? mSplitLayout.getDividerLeash() : null;
    }

    public int getDividerSize() {
        return mDividerSize;
    }

    /** The divider as a legacy animation target, placed at its bounds. */
    public RemoteAnimationTarget getDividerBarLegacyTarget() {
        // Before the layout exists the target gets an empty rect for its bounds.
        Rect bounds = mSplitLayout != null ? mSplitLayout.getDividerBounds() : new Rect();
        // Task id -1 and the maximum layer put the divider above every task target; the window
        // configuration is null until the root appears.
        return new RemoteAnimationTarget(-1, RemoteAnimationTarget.MODE_OPENING, getDividerLeash(), false, null, null,
                Integer.MAX_VALUE, new Point(bounds.left, bounds.top), bounds, bounds,
                mRootTaskInfo != null ? mRootTaskInfo.configuration.windowConfiguration : null, true, null, null, null,
                false, WindowManager.LayoutParams.TYPE_DOCK_DIVIDER);
    }

    /** Puts the stage roots at the split layout's two areas. */
    private void updateWindowBounds(WindowContainerTransaction wct) {
        // Needs both stage root tokens and the layout, so it is a no-op before setup ends.
        if (!rootsReady() || mSplitLayout == null) {
            return;
        }
        // Picked by position, not stage type: with the side stage at top or left, the side root
        // gets bounds1. Example: side at right, main gets bounds1 and side gets bounds2.
        SoScStageTaskListener lot = getStageAtPosition(SPLIT_POSITION_TOP_OR_LEFT);
        SoScStageTaskListener rob = getStageAtPosition(SPLIT_POSITION_BOTTOM_OR_RIGHT);
        wct.setBounds(lot.mRootTaskInfo.token, mSplitLayout.getBounds1());
        wct.setBounds(rob.mRootTaskInfo.token, mSplitLayout.getBounds2());
    }

    /** Moves and crops the stage root surfaces to the layout and places the divider. */
    public void updateSurfaces(SurfaceControl.Transaction t) {
        // Kept as the public name for applying the stage bounds to surfaces.
        applyStageBounds(t);
    }

    void applyStageBounds(SurfaceControl.Transaction t) {
        if (!rootsReady() || mSplitLayout == null) {
            return;
        }
        // Positions are made relative to the root bounds because the stage roots are children of
        // the root leash.
        Rect rootBounds = mSplitLayout.getRootBounds();
        applyBounds(t, getStageAtPosition(SPLIT_POSITION_TOP_OR_LEFT).mRootLeash, mSplitLayout.getBounds1(), rootBounds);
        applyBounds(t, getStageAtPosition(SPLIT_POSITION_BOTTOM_OR_RIGHT).mRootLeash, mSplitLayout.getBounds2(), rootBounds);
        SurfaceControl divider = getDividerLeash();
        if (divider != null) {
            // The divider position comes from getRefDividerBounds filled into the scratch rect,
            // not from the stage bounds.
            mSplitLayout.getRefDividerBounds(mTempRect1);
            t.setPosition(divider, mTempRect1.left, mTempRect1.top);
        }
    }

    /**
     * Example: root (0,0,2000,1000) and bounds (1008,0,2000,1000) give position (1008,0) and a 992
     * by 1000 crop; a null leash is skipped.
     */
    private static void applyBounds(SurfaceControl.Transaction t, SurfaceControl leash, Rect bounds, Rect rootBounds) {
        if (leash == null) {
            return;
        }
        t.setPosition(leash, bounds.left - rootBounds.left, bounds.top - rootBounds.top);
        t.setWindowCrop(leash, bounds.width(), bounds.height());
    }

    // ---------------------------------------------------------------------------------------
    // State

    public boolean isSoScActive() {
        // Active means either stage is active; an inactive coordinator still keeps its roots and
        // layout.
        return mMainStage.isActive() || mSideStage.isActive();
    }

    public boolean isSoScVisible() {
        return mSoScVisible;
    }

    public boolean isSoScExit() {
        return mSoScExit;
    }

    public boolean isFlingOrExiting() {
        // True while either a divider fling or an exit is in flight.
        return mIsFlinging || mIsExiting;
    }

    public int getSoScState() {
        return mSoScState;
    }

    public boolean isInSoScSingleMode() {
        return mSoScState == SoScUtils.SOSC_STATE_SINGLE_OPEN_LOT || mSoScState == SoScUtils.SOSC_STATE_SINGLE_OPEN_ROB;
    }

    public boolean isInSoScFullMode() {
        return mSoScState == SoScUtils.SOSC_STATE_FULL_OPEN;
    }

    public boolean isIsOpenPairs() {
        return mIsOpenPairs;
    }

    public boolean isSplitScreenMainStageActive() {
        return mMainSoScVisible;
    }

    public boolean isSplitScreenSideStageActive() {
        return mSideSoScVisible;
    }

    /** The stage shown alone in single mode, or -1. */
    public int getActiveStageInSingleMode() {
        // Gives undefined outside single mode; inside it, the main stage wins when its flag is
        // set, otherwise the side stage is reported.
        if (!isInSoScSingleMode()) {
            return STAGE_TYPE_UNDEFINED;
        }
        return mMainSoScVisible ? STAGE_TYPE_MAIN : STAGE_TYPE_SIDE;
    }

    /**
     * True once every task recorded at the start of recents has been cleared from the list.
     */
    public boolean isPausingTasksFinished() {
        return mPausingTasks.isEmpty();
    }

    public boolean isDividerFixed() {
        return mSplitLayout != null && mSplitLayout.isDividerFixed();
    }

    public float getFullModeRunningDuration() {
        // Seconds since the state began, only while in full mode. Example: 4500 ms elapsed gives
        // 4.5; in any other state 0.
        return isInSoScFullMode() ? (SystemClock.elapsedRealtime() - mModeStartTime) / 1000f : 0f;
    }

    public float getSingleModeRunningDuration() {
        // Same measure as the full-mode one, but only while one side shows alone.
        return isInSoScSingleMode() ? (SystemClock.elapsedRealtime() - mModeStartTime) / 1000f : 0f;
    }

    /**
     * Each call must be matched by one continueUpdateSoScState, or state updates stay held back
     * for good.
     */
    public void deferUpdateSoScState() {
        mDeferUpdateCount++;
    }

    /** Ends one deferral; the last one runs an update that was held back. */
    public void continueUpdateSoScState() {
        // The count never drops below zero, so an extra call only checks for a pending update.
        if (mDeferUpdateCount > 0) {
            mDeferUpdateCount--;
        }
        // Only the last matching call runs the held update, and it runs once however many updates
        // were asked for.
        if (mDeferUpdateCount == 0 && mPendingStateUpdate) {
            mPendingStateUpdate = false;
            updateSoScState();
        }
    }

    public void setIngoreUpdateSoScVisibility() {
        mIngoreUpdateSoScVisibility = true;
    }

    public void clearIngoreUpdateSoScVisibility() {
        // Recomputes the state only if the flag was set, so a second call does nothing.
        if (!mIngoreUpdateSoScVisibility) {
            return;
        }
        mIngoreUpdateSoScVisibility = false;
        updateSoScState();
    }

    /** Marks one stage shown or hidden and updates the state from it. */
    public void setSoScVisible(int stageType, boolean visible) {
        // Other stage types change no flag, but the state is still recomputed.
        if (stageType == STAGE_TYPE_MAIN) {
            mMainSoScVisible = visible;
        } else if (stageType == STAGE_TYPE_SIDE) {
            mSideSoScVisible = visible;
        }
        updateSoScState();
    }

    /** Sets only the overall visibility, without touching the state. */
    public void setSoScVisibleOnly(boolean visible) {
        mSoScVisible = visible;
    }

    /**
     * Computes the state from which side shows a stage; a change is sent to the listeners, and
     * the divider shows only in full mode. Held back while deferred.
     */
    void updateSoScState() {
        // During a deferral only the pending flag is set, so several changes collapse into one
        // update later.
        if (mDeferUpdateCount > 0) {
            mPendingStateUpdate = true;
            return;
        }
        // Positions are read through getStageAtPosition, so after a swap the same flags map to the
        // other single state.
        boolean lotShown = isStageShown(getStageAtPosition(SPLIT_POSITION_TOP_OR_LEFT));
        boolean robShown = isStageShown(getStageAtPosition(SPLIT_POSITION_BOTTOM_OR_RIGHT));
        // Example: side at right with only the side flag set gives lot false and rob true, so the
        // state is single right-or-bottom (1); both flags set give full (2).
        int state = lotShown && robShown ? SoScUtils.SOSC_STATE_FULL_OPEN
                : lotShown ? SoScUtils.SOSC_STATE_SINGLE_OPEN_LOT
                : robShown ? SoScUtils.SOSC_STATE_SINGLE_OPEN_ROB : SoScUtils.SOSC_STATE_UNACTIVIE;
        // Visibility flags left over from a finished session never count while no stage is active.
        if (!isSoScActive()) {
            state = SoScUtils.SOSC_STATE_UNACTIVIE;
        }
        setSoScState(state);
    }

    private boolean isStageShown(SoScStageTaskListener stage) {
        return stage == mMainStage ? mMainSoScVisible : mSideSoScVisible;
    }

    private void setSoScState(int state) {
        // Read before the new visibility is computed, so the comparison shows a real flip.
        boolean wasVisible = mSoScVisible;
        mSoScVisible = state != SoScUtils.SOSC_STATE_UNACTIVIE;
        // An unchanged state still reports a visibility flip, but skips the divider, timing and
        // broadcast work.
        if (state == mSoScState) {
            if (wasVisible != mSoScVisible) {
                notifyVisibilityChanged();
            }
            return;
        }
        Slog.d(TAG, "SoSc state " + mSoScState + " -> " + state);
        mSoScState = state;
        // Restarts the timer the running-duration getters measure from.
        mModeStartTime = SystemClock.elapsedRealtime();
        if (state == SoScUtils.SOSC_STATE_FULL_OPEN) {
            setDividerVisible(true);
        } else {
            setDividerVisible(false);
            // Leaving full mode ends any pair session, so mIsOpenPairs only holds while both sides
            // show.
            mIsOpenPairs = false;
        }
        // Minimized mode exists only in single mode; reaching full mode restores the size at once,
        // without an animation.
        if (state != SoScUtils.SOSC_STATE_UNACTIVIE && !isInSoScSingleMode() && mMinimized) {
            resetSoScMinimized(false);
        }
        if (wasVisible != mSoScVisible) {
            notifyVisibilityChanged();
        }
        // Posted after the divider and minimize changes, so the broadcast carries their results.
        postSoScStateChanged();
    }

    private void notifyVisibilityChanged() {
        // Iterates from the end, so a listener that removes itself during the callback does not
        // cause another to be skipped.
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onSplitVisibilityChanged(mSoScVisible);
        }
    }

    /** Posts the current state, bounds and minimized mode to the listeners. */
    private void postSoScStateChanged() {
        // Empty rects stand in until the root appears, and the bounds flag sent along tells
        // listeners not to take them as bounds.
        Rect root = mSplitLayout != null ? mSplitLayout.getRootBounds() : new Rect();
        Rect lot = mSplitLayout != null ? mSplitLayout.getBounds1() : new Rect();
        Rect rob = mSplitLayout != null ? mSplitLayout.getBounds2() : new Rect();
        // State, minimized flag, position and size are read now; delivery happens later on the
        // main executor.
        mMainExecutor.execute(new SoScStateChangedNotifier(this, root, lot, rob, mSoScState,
                mMinimized, mSplitLayout != null, mMinimizedPosition, getMinimizedSize()));
    }

    void notifySoScStateChanged(Rect root, Rect lot, Rect rob, int state, boolean minimized, boolean notifyBounds,
            int minimizedPosition, int minimizedSize) {
        // The top tasks are read at delivery time, not when the change was posted.
        ActivityManager.RunningTaskInfo lotTask = getLeftOrTopStateTopTaskInfo();
        ActivityManager.RunningTaskInfo robTask = getRightOrBottomStateTopTaskInfo();
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            SoScSplitScreen.SoScSplitScreenListener l = mListeners.get(i);
            l.onSoScStateChanged(root, lot, rob, state, lotTask, robTask, minimized, minimizedPosition, minimizedSize);
            // Bounds go out only when a layout existed at posting time.
            if (notifyBounds) {
                l.onSplitBoundsChanged(root, lot, rob);
            }
        }
    }

    private void notifySplitBoundsChanged() {
        if (mSplitLayout == null) {
            return;
        }
        // Nothing is sent while no layout exists.
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onSplitBoundsChanged(mSplitLayout.getRootBounds(), mSplitLayout.getBounds1(),
                    mSplitLayout.getBounds2());
        }
    }

    void notifySoScFocusChanged(boolean focused, boolean fromUser) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onSoScFocusChanged(focused, fromUser);
        }
    }

    /** Sends the exit state when SoSc is inactive or exiting but the state still shows it. */
    public void sendExitStateIfNeeded() {
        // Acts only when the stored state still shows SoSc although it is inactive or exiting.
        if ((!isSoScActive() || mSoScExit) && mSoScState != SoScUtils.SOSC_STATE_UNACTIVIE) {
            // Both flags are cleared first, so a later updateSoScState cannot bring the old state
            // back.
            mMainSoScVisible = false;
            mSideSoScVisible = false;
            setSoScState(SoScUtils.SOSC_STATE_UNACTIVIE);
        }
    }

    public Bundle getSoScSplitInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt(SoScUtils.SOSC_INFO_KEY_SOSCSTATE, mSoScState);
        bundle.putBoolean(SoScUtils.SOSC_INFO_KEY_IS_MINIMIZED, mMinimized);
        bundle.putInt(SoScUtils.SOSC_INFO_KEY_MINIMIZED_POSTION, mMinimizedPosition);
        // Bounds are only added once a layout exists; readers must expect those keys to be absent.
        if (mSplitLayout != null) {
            bundle.putParcelable(SoScUtils.SOSC_INFO_KEY_ROOT_BOUNDS, mSplitLayout.getRootBounds());
            bundle.putParcelable(SoScUtils.SOSC_INFO_KEY_LOT_BOUNDS, mSplitLayout.getBounds1());
            bundle.putParcelable(SoScUtils.SOSC_INFO_KEY_ROB_BOUNDS, mSplitLayout.getBounds2());
        }
        bundle.putParcelable(SoScUtils.SOSC_INFO_KEY_LOT_TOP_TASKINFO, getLeftOrTopStateTopTaskInfo());
        bundle.putParcelable(SoScUtils.SOSC_INFO_KEY_ROB_TOP_TASKINFO, getRightOrBottomStateTopTaskInfo());
        return bundle;
    }

    // ---------------------------------------------------------------------------------------
    // Listeners

    public void registerSplitScreenListener(SoScSplitScreen.SoScSplitScreenListener listener) {
        // A duplicate registration is ignored and gets no second status push.
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        // A new listener gets the current positions, stage tasks and visibility at once instead of
        // waiting for the next change.
        sendStatusToListener(listener);
    }

    public void unregisterSplitScreenListener(SoScSplitScreen.SoScSplitScreenListener listener) {
        mListeners.remove(listener);
    }

    /** Sends the stage positions, the tasks of each stage and the visibility to one listener. */
    public void sendStatusToListener(SoScSplitScreen.SoScSplitScreenListener listener) {
        // Both positions are sent, as the main one is derived from the side one.
        listener.onStagePositionChanged(STAGE_TYPE_MAIN, getMainStagePosition());
        listener.onStagePositionChanged(STAGE_TYPE_SIDE, getSideStagePosition());
        mMainStage.onSplitScreenListenerRegistered(listener, STAGE_TYPE_MAIN);
        mSideStage.onSplitScreenListenerRegistered(listener, STAGE_TYPE_SIDE);
        listener.onSplitVisibilityChanged(mSoScVisible);
    }

    private void notifyStagePositionChanged() {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onStagePositionChanged(STAGE_TYPE_MAIN, getMainStagePosition());
            mListeners.get(i).onStagePositionChanged(STAGE_TYPE_SIDE, getSideStagePosition());
        }
    }

    public void onGestureStart(int dragFromTaskId) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onGestureStart(dragFromTaskId);
        }
    }

    public void onGestureEnd(int predictState) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onGestureEnd(predictState);
        }
    }

    public void onDoubleTappedDivider() {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onDoubleTappedDivider();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Stage callbacks (from StageListenerImpl)

    private SoScStageTaskListener stageOf(SoScStageCoordinator$StageListenerImpl listener) {
        // Any listener other than the main one maps to the side stage.
        return listener == mMainStageListener ? mMainStage : mSideStage;
    }

    void onSoScStageHasChildrenChanged(SoScStageCoordinator$StageListenerImpl listener) {
        SoScStageTaskListener stage = stageOf(listener);
        // A stage gaining tasks while only the other is active gets activated too, so the pair
        // runs as one session.
        if (listener.mHasChildren) {
            if (stage == mMainStage && !mMainStage.isActive() && mSideStage.isActive()) {
                // Activated with an empty transaction of its own and false as the second argument.
                mMainStage.activate(new WindowContainerTransaction(), false);
            } else if (stage == mSideStage && !mSideStage.isActive() && mMainStage.isActive()) {
                mSideStage.activate();
            }
        } else if (!mMainStageListener.mHasChildren && !mSideStageListener.mHasChildren && isSoScActive()
                && !mIsExiting) {
            // The last task left SoSc: the stages give up, without an animation.
            WindowContainerTransaction wct = new WindowContainerTransaction();
            prepareExitSplitScreen(STAGE_TYPE_UNDEFINED, wct);
            // Queued through the sync queue, not sent to a transition.
            mSyncQueue.queue(wct);
            onSoScExited();
            return;
        }
        // A stage counts as shown only when it is visible and has children.
        setSoScVisible(getStageType(stage), listener.mVisible && listener.mHasChildren);
    }

    void onSoScStageVisibilityChanged(SoScStageCoordinator$StageListenerImpl listener) {
        // The surface show or hide runs in step with the queued window changes.
        mSyncQueue.runInSync(new SoScStageVisibilityUpdater(this, listener, listener.mVisible,
                listener.mHasChildren));
        // With exit-on-hide turned on, both stages hidden while active ends SoSc with the
        // return-home reason and skips the state update.
        if (mExitSplitScreenOnHide && !mMainStageListener.mVisible && !mSideStageListener.mVisible && isSoScActive()) {
            exitSplitScreen((SoScStageTaskListener) null, SoScSplitScreenController.EXIT_REASON_RETURN_HOME);
            return;
        }
        setSoScVisible(getStageType(stageOf(listener)), listener.mVisible && listener.mHasChildren);
    }

    /** Shows or hides a stage root with its visibility. */
    void updateStageSurfaceVisibility(SoScStageCoordinator$StageListenerImpl listener, boolean visible,
            boolean hasChildren, SurfaceControl.Transaction t) {
        SurfaceControl leash = stageOf(listener).mRootLeash;
        // A missing or released leash is left alone.
        if (leash == null || !leash.isValid()) {
            return;
        }
        if (visible && hasChildren) {
            t.show(leash);
        } else {
            t.hide(leash);
        }
    }

    void onStageFocusChanged(SoScStageCoordinator$StageListenerImpl listener) {
        // Posted to the main executor; the true argument is forwarded with the focus flag.
        mMainExecutor.execute(new SoScFocusChangedNotifier(this, listener.mIsFocused, true));
    }

    void onStageChildTaskStatusChanged(SoScStageCoordinator$StageListenerImpl listener, int taskId, boolean present,
            boolean visible) {
        // A task that left its stage is reported with the undefined type.
        int stageType = present ? getStageType(stageOf(listener)) : STAGE_TYPE_UNDEFINED;
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onTaskStageChanged(taskId, stageType, visible);
            // Reported as in split only when it is both present and visible.
            mListeners.get(i).onTaskSplitScreenChanged(taskId, present && visible);
        }
        if (!present) {
            // A task leaving its stage has its recents pair dropped, if a recents controller
            // exists.
            mRecentTasks.ifPresent(new SoScRemoveSplitPairAction(taskId));
        }
    }

    void onChildTaskAppeared(SoScStageCoordinator$StageListenerImpl listener, int taskId) {
        // A child appearing in an inactive side stage while main is active activates the side
        // stage.
        if (stageOf(listener) == mSideStage && !mSideStage.isActive() && mMainStage.isActive()) {
            mSideStage.activate();
        }
    }

    void onStageHasChildrenChanged(SoScStageCoordinator$StageListenerImpl listener) {
        if (!listener.mHasChildren && isSoScActive()) {
            // Without shell transitions, split ends as soon as either stage is empty.
            exitSplitScreen(listener == mMainStageListener ? mSideStage : mMainStage,
                    SoScSplitScreenController.EXIT_REASON_APP_FINISHED);
        }
    }

    void onStageVisibilityChanged(SoScStageCoordinator$StageListenerImpl listener) {
        mSyncQueue.runInSync(new SoScStageVisibilityUpdater(this, listener, listener.mVisible,
                listener.mHasChildren));
        // Same visibility rule as the other stage callbacks: visible and with children.
        setSoScVisible(getStageType(stageOf(listener)), listener.mVisible && listener.mHasChildren);
    }

    /** A stage's children changed: the listeners get the new top tasks. */
    void updateStageTopTaskIfNeed() {
        // The remembered id is reset once the task is in neither stage.
        if (mChildAppearTaskId != -1 && getStageOfTask(mChildAppearTaskId) == STAGE_TYPE_UNDEFINED) {
            mChildAppearTaskId = -1;
        }
        // Only an active SoSc broadcasts, so top-task changes after an exit are not reported as a
        // state.
        if (isSoScActive()) {
            postSoScStateChanged();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Starting tasks and intents

    public void onRequestToSplit(InstanceId instanceId, int enterReason) {
        mLogger.enterRequested(instanceId, enterReason);
    }

    public void onDroppedToSplit(int position, InstanceId instanceId) {
        mLogger.enterRequestedByDrag(position, instanceId);
    }

    public void onDroppedToSoSc() {
        // A drop into SoSc always restores a minimized side first, with no animation.
        if (mMinimized) {
            resetSoScMinimized(false);
        }
        mIsOpenPairs = false;
    }

    /** Launch options that put the launch into a stage: the given one, or the one at position. */
    public Bundle resolveStartStage(int stageType, int position, Bundle options, WindowContainerTransaction wct) {
        // An explicit stage type wins; otherwise the position decides, and an undefined position
        // falls to the side stage. Example: undefined type at top or left with side at right gives
        // the main stage.
        SoScStageTaskListener stage = getStage(stageType);
        if (stage == null) {
            stage = position == SPLIT_POSITION_UNDEFINED ? mSideStage : getStageAtPosition(position);
        }
        // Starts from the caller's options when given, so their other fields survive.
        ActivityOptions opts = options != null ? ActivityOptions.fromBundle(options) : ActivityOptions.makeBasic();
        // Before the stage root exists no launch root is set, and the launch goes where the system
        // puts it.
        if (stage.mRootTaskInfo != null) {
            opts.setLaunchRootTask(stage.mRootTaskInfo.token);
        }
        return opts.toBundle();
    }

    /** As resolveStartStage; while single mode shows, the launch also stops the root being unfocusable. */
    public Bundle resolveStartStageForSoSc(int stageType, int position, Bundle options, WindowContainerTransaction wct) {
        // Sets the root focusable whenever a transaction and the root exist, undoing an earlier
        // setFocusable false from buildRequestHomeFocusWct.
        if (wct != null && mRootTaskInfo != null) {
            wct.setFocusable(mRootTaskInfo.token, true);
        }
        return resolveStartStage(stageType, position, options, wct);
    }

    /** Activates both stages with the side stage at position, adding a task to the side stage. */
    public void prepareEnterSplitScreen(WindowContainerTransaction wct, ActivityManager.RunningTaskInfo taskInfo,
            int position, boolean resizeAnim) {
        // Setup runs only when SoSc is inactive; when it is already active only the added task and
        // the bounds change.
        boolean active = isSoScActive();
        if (!active) {
            // Placed before activation, so the bounds written below already use the new position.
            setSideStagePosition(position, null);
            mMainStage.activate(wct, taskInfo != null);
            mSideStage.activate();
            // A fresh enter clears the exit flag left from any earlier session.
            mSoScExit = false;
        }
        if (taskInfo != null) {
            mSideStage.addTask(taskInfo, wct);
        }
        updateWindowBounds(wct);
        // Requires the root to exist; the root is raised so that the stages show above other
        // tasks.
        wct.reorder(mRootTaskInfo.token, true);
    }

    /** Activates both stages for a pair; the first task goes to the main stage. */
    private void prepareEnterPair(WindowContainerTransaction wct, int sidePosition, float splitRatio) {
        // Position and ratio go into the layout before the bounds are written.
        setSideStagePosition(sidePosition, null);
        if (mSplitLayout != null) {
            // The ratio is applied to the layout before updateWindowBounds reads the areas.
            mSplitLayout.setDivideRatio(splitRatio);
        }
        mMainStage.activate(wct, false);
        mSideStage.activate();
        mSoScExit = false;
        updateWindowBounds(wct);
        wct.reorder(mRootTaskInfo.token, true);
    }

    private IBinder startPairEnterTransition(WindowContainerTransaction wct, RemoteTransition remoteTransition) {
        // Set before the transition starts; the state change out of full mode or
        // onPairEnterFinished clears it.
        mIsOpenPairs = true;
        return mSplitTransitions.startEnterTransition(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, wct, remoteTransition, this,
                new SoScStageTransitionCallback(0, this),
                new SoScStageTransitionCallback(3, this), 0, false);
    }

    private IBinder startSingleEnterTransition(WindowContainerTransaction wct, int position, boolean entering,
            RemoteTransition remoteTransition) {
        // The transition type names which side is opened: top or left, or else right or bottom.
        int type = position == SPLIT_POSITION_TOP_OR_LEFT ? SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_LOT
                : SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_ROB;
        return mSplitTransitions.startEnterTransition(type, wct, remoteTransition, this,
                new SoScStageTransitionCallback(2, this),
                new SoScSingleEnterFinishedCallback(this, position, entering, mMinimized, entering),
                0, false);
    }

    /** The transaction of a start into one side: it enters SoSc first when SoSc is inactive. */
    private WindowContainerTransaction beginSingleStart(int position) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // When SoSc is already active the transaction starts empty and the existing arrangement
        // stays.
        if (!isSoScActive()) {
            // The side stage is placed at the requested position, so the launch that follows lands
            // on that side.
            prepareEnterSplitScreen(wct, null, position, false);
        }
        return wct;
    }

    /** Puts the first launch into the main stage and the second into the side stage. */
    private interface PairLaunch {
        void add(WindowContainerTransaction wct, Bundle mainOptions, Bundle sideOptions);
    }

    /**
     * Starts a pair: both stages are activated with the side stage at splitPosition, the launches
     * are added, and a pair-enter transition plays it; with a legacy adapter the caller's remote
     * animation plays it instead, the transaction going through the sync queue.
     */
    private IBinder startPair(int splitPosition, float splitRatio, Bundle mainOptions, Bundle sideOptions,
            PairLaunch launch, RemoteTransition remoteTransition, RemoteAnimationAdapter adapter, InstanceId instanceId) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // Stages are activated and laid out before any launch is added, so each launch finds its
        // stage root placed.
        prepareEnterPair(wct, splitPosition, splitRatio);
        if (adapter != null) {
            // Only the main launch carries the legacy animation, so one remote animation covers
            // the pair.
            mainOptions = withLegacyAdapter(mainOptions, adapter);
        }
        // The first bundle goes to the main root and the second to the side root; the side stage
        // is at splitPosition, so the second launch opens there.
        launch.add(wct, resolveStartStage(STAGE_TYPE_MAIN, -1, mainOptions, wct),
                resolveStartStage(STAGE_TYPE_SIDE, -1, sideOptions, wct));
        onRequestToSplit(instanceId, SoScSplitScreenController.ENTER_REASON_LAUNCHER);
        if (adapter != null) {
            // With a legacy adapter no shell transition plays, and the method returns null.
            mSyncQueue.queue(wct);
            return null;
        }
        return startPairEnterTransition(wct, remoteTransition);
    }

    public void startTasks(int taskId1, Bundle options1, int taskId2, Bundle options2, int splitPosition,
            float splitRatio, RemoteTransition remoteTransition, InstanceId instanceId) {
        // Starts are dropped until the root and both stage roots exist.
        if (!rootsReady()) {
            Slog.w(TAG, "startTasks before the SoSc roots appeared");
            return;
        }
        // A missing second task becomes a single start at splitPosition.
        if (taskId2 == -1) {
            startTaskInSoSc(taskId1, -1, splitPosition, remoteTransition);
            return;
        }
        // Recorded before the launches, so tasks that appear during the transition can be matched
        // to a side.
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this, taskId1, taskId2, splitPosition);
        // taskId1 goes to the main stage and taskId2 to the side stage at splitPosition. Example:
        // with bottom-or-right, taskId1 opens left or top and taskId2 right or bottom.
        IBinder transition = startPair(splitPosition, splitRatio, options1, options2, (wct, main, side) -> {
            wct.startTask(taskId1, main);
            wct.startTask(taskId2, side);
        }, remoteTransition, null, instanceId);
        // Passes on the token of the enter transition that startPair started.
        SoScUtils.getInstance().monitorPairsOpenTransitionStart(transition, taskId1, taskId2);
    }

    public void startTasksWithLegacyTransition(int taskId1, Bundle options1, int taskId2, Bundle options2,
            int splitPosition, float splitRatio, RemoteAnimationAdapter adapter, InstanceId instanceId) {
        if (!rootsReady()) {
            return;
        }
        startPair(splitPosition, splitRatio, options1, options2, (wct, main, side) -> {
            wct.startTask(taskId1, main);
            wct.startTask(taskId2, side);
        }, null, adapter, instanceId);
    }

    /** Wraps a legacy adapter so the coordinator evicts the stages' stale tasks when it ends. */
    private Bundle withLegacyAdapter(Bundle options, RemoteAnimationAdapter adapter) {
        ActivityOptions opts = options != null ? ActivityOptions.fromBundle(options) : ActivityOptions.makeBasic();
        // Built now from the side stage's current children, so it holds only tasks present before
        // the new launches.
        WindowContainerTransaction evictWct = new WindowContainerTransaction();
        mSideStage.evictAllChildren(evictWct);
        // Duration and status-bar delay are copied from the caller's adapter, so the timing stays
        // the same.
        RemoteAnimationAdapter wrapped = new RemoteAnimationAdapter(
                new SoScEvictingAnimationRunner(this, adapter, evictWct), adapter.getDuration(),
                adapter.getStatusBarTransitionDelay());
        opts.update(ActivityOptions.makeRemoteAnimation(wrapped));
        return opts.toBundle();
    }

    public void startIntentAndTask(PendingIntent pendingIntent, Intent fillInIntent, Bundle options1, int taskId,
            Bundle options2, int splitPosition, float splitRatio, RemoteTransition remoteTransition,
            InstanceId instanceId) {
        // Without a task only the intent is started, alone, at splitPosition.
        if (taskId == -1) {
            startIntent(pendingIntent, fillInIntent, splitPosition, options1);
            return;
        }
        if (!rootsReady()) {
            return;
        }
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this, taskId,
                pendingIntent != null ? pendingIntent.getIntent() : null, splitPosition);
        // The bundles are swapped: options2 goes with the task into the main stage and options1
        // with the intent into the side stage at splitPosition.
        startPair(splitPosition, splitRatio, options2, options1, (wct, main, side) -> {
            wct.startTask(taskId, main);
            wct.sendPendingIntent(pendingIntent, fillInIntent, side);
        }, remoteTransition, null, instanceId);
    }

    public void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, Intent fillInIntent,
            Bundle options1, int taskId, Bundle options2, int splitPosition, float splitRatio,
            RemoteAnimationAdapter adapter, InstanceId instanceId) {
        // A legacy start needs both a task and the roots; otherwise nothing happens.
        if (!rootsReady() || taskId == -1) {
            return;
        }
        startPair(splitPosition, splitRatio, options2, options1, (wct, main, side) -> {
            wct.startTask(taskId, main);
            wct.sendPendingIntent(pendingIntent, fillInIntent, side);
        }, null, adapter, instanceId);
    }

    private void addStart(WindowContainerTransaction wct, PendingIntent pendingIntent, Intent fillInIntent,
            ShortcutInfo shortcutInfo, Bundle options) {
        // A shortcut wins over a pending intent when both are given.
        if (shortcutInfo != null) {
            wct.startShortcut(mContext.getPackageName(), shortcutInfo, options);
        } else {
            wct.sendPendingIntent(pendingIntent, fillInIntent, options);
        }
    }

    public void startIntents(PendingIntent pendingIntent1, Intent fillInIntent1, ShortcutInfo shortcutInfo1,
            Bundle options1, PendingIntent pendingIntent2, Intent fillInIntent2, ShortcutInfo shortcutInfo2,
            Bundle options2, int splitPosition, float splitRatio, RemoteTransition remoteTransition,
            InstanceId instanceId) {
        // Without a second launch only a lone pending intent is started; a lone shortcut starts
        // nothing.
        if (pendingIntent2 == null && shortcutInfo2 == null) {
            if (shortcutInfo1 == null) {
                startIntent(pendingIntent1, fillInIntent1, splitPosition, options1);
            }
            return;
        }
        if (!rootsReady()) {
            return;
        }
        // Both intents are stored for component matching; a shortcut-only launch leaves a null
        // intent there.
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this,
                pendingIntent1 != null ? pendingIntent1.getIntent() : null,
                pendingIntent2 != null ? pendingIntent2.getIntent() : null, splitPosition);
        startPair(splitPosition, splitRatio, options1, options2, (wct, main, side) -> {
            addStart(wct, pendingIntent1, fillInIntent1, shortcutInfo1, main);
            addStart(wct, pendingIntent2, fillInIntent2, shortcutInfo2, side);
        }, remoteTransition, null, instanceId);
    }

    public void startIntentsWithLegacyTransition(PendingIntent pendingIntent1, Intent fillInIntent1,
            ShortcutInfo shortcutInfo1, Bundle options1, PendingIntent pendingIntent2, Intent fillInIntent2,
            ShortcutInfo shortcutInfo2, Bundle options2, int splitPosition, float splitRatio,
            RemoteAnimationAdapter adapter, InstanceId instanceId) {
        if (!rootsReady() || (pendingIntent2 == null && shortcutInfo2 == null)) {
            return;
        }
        startPair(splitPosition, splitRatio, options1, options2, (wct, main, side) -> {
            addStart(wct, pendingIntent1, fillInIntent1, shortcutInfo1, main);
            addStart(wct, pendingIntent2, fillInIntent2, shortcutInfo2, side);
        }, null, adapter, instanceId);
    }

    public void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle options1, int taskId, Bundle options2,
            int splitPosition, float splitRatio, RemoteTransition remoteTransition, InstanceId instanceId) {
        if (!rootsReady()) {
            return;
        }
        if (taskId == -1) {
            // A lone shortcut is started into the side stage, which the enter places at
            // splitPosition when SoSc is inactive.
            WindowContainerTransaction wct = beginSingleStart(splitPosition);
            wct.startShortcut(mContext.getPackageName(), shortcutInfo,
                    resolveStartStage(STAGE_TYPE_SIDE, -1, options1, wct));
            startSingleEnterTransition(wct, splitPosition, true, remoteTransition);
            return;
        }
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this, taskId, (Intent) null, splitPosition);
        // As in startIntentAndTask, options2 goes with the task to main and options1 with the
        // shortcut to the side stage.
        startPair(splitPosition, splitRatio, options2, options1, (wct, main, side) -> {
            wct.startTask(taskId, main);
            wct.startShortcut(mContext.getPackageName(), shortcutInfo, side);
        }, remoteTransition, null, instanceId);
    }

    public void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, Bundle options1, int taskId,
            Bundle options2, int splitPosition, float splitRatio, RemoteAnimationAdapter adapter,
            InstanceId instanceId) {
        if (!rootsReady() || taskId == -1) {
            return;
        }
        startPair(splitPosition, splitRatio, options2, options1, (wct, main, side) -> {
            wct.startTask(taskId, main);
            wct.startShortcut(mContext.getPackageName(), shortcutInfo, side);
        }, null, adapter, instanceId);
    }

    /** Starts an intent beside the current top task, into the side stage at position. */
    public void startIntent(PendingIntent pendingIntent, Intent fillInIntent, int position, Bundle options) {
        if (!rootsReady()) {
            return;
        }
        // Read before beginSingleStart, since that call activates the stages and would make it
        // always false.
        boolean entering = !isSoScActive();
        WindowContainerTransaction wct = beginSingleStart(position);
        // An undefined stage type lets the position pick the stage; the legacy adapter is built
        // only if shell transitions are off.
        sendSingleIntent(wct, pendingIntent, fillInIntent, resolveStartStage(STAGE_TYPE_UNDEFINED, position, options, wct),
                position, entering, () -> new RemoteAnimationAdapter(new SoScLegacySplitAnimationRunner(this, entering, position), 0, 0));
    }

    /**
     * Sends the intent into the stage its options name and plays the enter; without shell
     * transitions the legacy adapter animates it and the transaction goes through the sync queue.
     */
    private void sendSingleIntent(WindowContainerTransaction wct, PendingIntent pendingIntent, Intent fillInIntent,
            Bundle opts, int position, boolean entering, Supplier<RemoteAnimationAdapter> legacyAdapter) {
        // The supplier is only invoked on this path, so no legacy runner is built when shell
        // transitions run.
        if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
            ActivityOptions ao = ActivityOptions.fromBundle(opts);
            ao.update(ActivityOptions.makeRemoteAnimation(legacyAdapter.get()));
            wct.sendPendingIntent(pendingIntent, fillInIntent, ao.toBundle());
            mSyncQueue.queue(wct);
            return;
        }
        wct.sendPendingIntent(pendingIntent, fillInIntent, opts);
        startSingleEnterTransition(wct, position, entering, null);
    }

    public void startShortcut(String packageName, String shortcutId, int position, Bundle options, UserHandle user) {
        if (!rootsReady()) {
            return;
        }
        ShortcutInfo shortcutInfo;
        // The shortcut is built in the target user's context for that package; a missing package
        // logs and starts nothing.
        try {
            shortcutInfo = new ShortcutInfo.Builder(mContext.createPackageContextAsUser(packageName, 0, user),
                    shortcutId).build();
        } catch (PackageManager.NameNotFoundException e) {
            Slog.w(TAG, "startShortcut: no package " + packageName + " for " + user);
            return;
        }
        boolean entering = !isSoScActive();
        WindowContainerTransaction wct = beginSingleStart(position);
        Bundle opts = resolveStartStage(STAGE_TYPE_UNDEFINED, position, options, wct);
        // The user goes into the launch options as well as the package context.
        opts.putParcelable(Intent.EXTRA_USER, user);
        wct.startShortcut(packageName, shortcutInfo, opts);
        startSingleEnterTransition(wct, position, entering, null);
    }

    /**
     * Starts an intent into SoSc at position: alone when SoSc is inactive, otherwise in place of
     * the tasks on that side.
     */
    public void startIntentInSoSc(PendingIntent pendingIntent, Intent fillInIntent, int position, Bundle options) {
        if (!rootsReady()) {
            return;
        }
        // Read before the stages are activated, for the same reason as in startIntent.
        boolean entering = !isSoScActive();
        WindowContainerTransaction wct = beginSingleStart(position);
        // On an active SoSc the side at position is emptied first and the root raised, so the new
        // launch replaces what was there.
        if (!entering) {
            prepareEvictChildTasks(position, wct);
            wct.reorder(mRootTaskInfo.token, true);
        }
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this,
                pendingIntent != null ? pendingIntent.getIntent() : null, position);
        // The SoSc variant of the resolver is used, which also makes the root focusable again.
        sendSingleIntent(wct, pendingIntent, fillInIntent,
                resolveStartStageForSoSc(STAGE_TYPE_UNDEFINED, position, options, wct), position, entering,
                () -> new LegacyTransitions.LegacyTransition(WindowManager.TRANSIT_OPEN,
                        new SoScLegacySplitTransition(this, entering, position)).getAdapter());
    }

    /** Starts a task into SoSc at position, with the partner task (when given) on the other side. */
    public void startTaskInSoSc(int taskId, int partnerTaskId, int position, RemoteTransition remoteTransition) {
        if (!rootsReady()) {
            return;
        }
        // Captured before activation, so the transition knows whether this start begins a session.
        boolean entering = !isSoScActive();
        WindowContainerTransaction wct = beginSingleStart(position);
        // A partner that is not running is ignored, and the start falls back to a single enter.
        ActivityManager.RunningTaskInfo partner = partnerTaskId != -1 ? mTaskOrganizer.getRunningTaskInfo(partnerTaskId) : null;
        if (partner != null) {
            // The partner goes into the main stage.
            mMainStage.addTask(partner, wct);
        }
        mSplitRequest = new SoScStageCoordinator$SplitRequest(this, taskId, partnerTaskId, position);
        wct.startTask(taskId, resolveStartStage(STAGE_TYPE_UNDEFINED, position, null, wct));
        if (partner != null) {
            startPairEnterTransition(wct, remoteTransition);
        } else {
            startSingleEnterTransition(wct, position, entering, remoteTransition);
        }
    }

    /** Moves a running task into SoSc by resizing it in place, the other side left empty. */
    public void startTaskInSoScByResizeEnter(int taskId, int position, int type) {
        if (!rootsReady()) {
            return;
        }
        // A running task is moved into its stage as it is, without a relaunch; otherwise it is
        // started by id.
        ActivityManager.RunningTaskInfo taskInfo = mTaskOrganizer.getRunningTaskInfo(taskId);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The side stage is placed at position, so the stage looked up at position below is the
        // side stage when SoSc was inactive.
        prepareEnterSplitScreen(wct, null, position, true);
        if (taskInfo != null) {
            getStageAtPosition(position).addTask(taskInfo, wct);
            wct.reorder(taskInfo.token, true);
        } else {
            wct.startTask(taskId, resolveStartStage(STAGE_TYPE_UNDEFINED, position, null, wct));
        }
        WindowContainerTransaction revertWct = new WindowContainerTransaction();
        // type is passed through to the resize-enter transition together with the SoSc
        // resizing-enter type.
        mSplitTransitions.startResizeEnterTransition(SoScUtils.TRANSIT_SOSC_RESIZING_ENTER, type, wct, this,
                new SoScPendingWctTransitionCallback(this, revertWct, 0),
                new SoScPendingWctTransitionCallback(this, new WindowContainerTransaction(), 0));
    }

    /** Puts two running tasks into SoSc, the second on the right or bottom. */
    public void startTasksForSystem(int taskId1, int taskId2) {
        // Runs with default ratio, no remote transition and the controller's shared instance id;
        // taskId2 ends up on the right or bottom.
        startTasks(taskId1, null, taskId2, null, SPLIT_POSITION_BOTTOM_OR_RIGHT, SplitLayout.DEFAULT_RATIO, null,
                SoScSplitScreenController.instanceId);
    }

    public void startSplitWithIntentsForSoSc(PendingIntent pendingIntent1, PendingIntent pendingIntent2,
            boolean sameComponent, RemoteTransition remoteTransition) {
        Intent fillIn1 = null;
        Intent fillIn2 = null;
        // The same component twice needs the multiple-task flag on both fill-ins, or the second
        // launch would reuse the first task instead of making a second.
        if (sameComponent) {
            fillIn1 = new Intent().addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            fillIn2 = new Intent().addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        startIntents(pendingIntent1, fillIn1, null, null, pendingIntent2, fillIn2, null, null,
                SPLIT_POSITION_BOTTOM_OR_RIGHT, SplitLayout.DEFAULT_RATIO, remoteTransition,
                SoScSplitScreenController.instanceId);
    }

    /** Moves a running task into the stage at position; false when it cannot be moved. */
    public boolean moveToStage(ActivityManager.RunningTaskInfo taskInfo, int position, WindowContainerTransaction wct) {
        if (!rootsReady() || taskInfo == null) {
            return false;
        }
        // Read before prepareEnterSplitScreen, which would otherwise make it false.
        boolean entering = !isSoScActive();
        if (entering) {
            prepareEnterSplitScreen(wct, null, position, false);
        }
        // An undefined position falls back to wherever the side stage is.
        SoScStageTaskListener stage = getStageAtPosition(position == SPLIT_POSITION_UNDEFINED ? mSideStagePosition : position);
        stage.addTask(taskInfo, wct);
        wct.reorder(taskInfo.token, true);
        // With shell transitions a change transition plays the move; otherwise the transaction is
        // only queued.
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mSplitTransitions.startEnterTransition(WindowManager.TRANSIT_CHANGE, wct, null, this,
                    new SoScStageTransitionCallback(7, this),
                    new SoScSingleEnterFinishedCallback(this, position, entering, mMinimized, false), 0, false);
        } else {
            mSyncQueue.queue(wct);
        }
        return true;
    }

    /** The position a launching task is asked to open at, from the pending request; -1 if none. */
    public int getActivateSplitPosition(TaskInfo taskInfo) {
        // Read once into a local, so the checks all see the same request.
        SoScStageCoordinator$SplitRequest request = mSplitRequest;
        if (request == null || taskInfo == null) {
            return SPLIT_POSITION_UNDEFINED;
        }
        // Matched first by task id, then by base-intent component. Example: a request at
        // top-or-left whose second task launches gives bottom-or-right.
        if (request.mActivateTaskId == taskInfo.taskId) {
            return request.mActivatePosition;
        }
        // A second task id of 0 is treated as unset and never matches.
        if (request.mActivateTaskId2 == taskInfo.taskId && request.mActivateTaskId2 != 0) {
            return SplitScreenUtils.reverseSplitPosition(request.mActivatePosition);
        }
        ComponentName component = taskInfo.baseIntent != null ? taskInfo.baseIntent.getComponent() : null;
        if (component != null && request.mStartIntent != null && component.equals(request.mStartIntent.getComponent())) {
            return request.mActivatePosition;
        }
        if (component != null && request.mStartIntent2 != null && component.equals(request.mStartIntent2.getComponent())) {
            return SplitScreenUtils.reverseSplitPosition(request.mActivatePosition);
        }
        return SPLIT_POSITION_UNDEFINED;
    }

    public boolean isLaunchToSplit(TaskInfo taskInfo) {
        return getActivateSplitPosition(taskInfo) != SPLIT_POSITION_UNDEFINED;
    }

    // ---------------------------------------------------------------------------------------
    // Drag and drop

    public void prepareDragDropTaskToSoSc(WindowContainerTransaction wct, ActivityManager.RunningTaskInfo taskInfo,
            int position, ActivityManager.RunningTaskInfo partner) {
        if (!rootsReady()) {
            return;
        }
        // Entering SoSc places the side stage at position and gives the partner to the main stage;
        // an active SoSc instead evicts the side at position.
        if (!isSoScActive()) {
            prepareEnterSplitScreen(wct, null, position, false);
            if (partner != null) {
                mMainStage.addTask(partner, wct);
            }
        } else {
            prepareEvictChildTasks(position, wct);
        }
        // After entering, the stage at position is the side stage, so the dropped task lands
        // there.
        getStageAtPosition(position).addTask(taskInfo, wct);
        wct.reorder(taskInfo.token, true);
    }

    public void prepareDragDropIntentToSoSc(WindowContainerTransaction wct, PendingIntent pendingIntent,
            Intent fillInIntent, int position, ActivityManager.RunningTaskInfo partner) {
        if (!rootsReady()) {
            return;
        }
        if (!isSoScActive()) {
            prepareEnterSplitScreen(wct, null, position, false);
            if (partner != null) {
                mMainStage.addTask(partner, wct);
            }
        } else {
            prepareEvictChildTasks(position, wct);
        }
        // The intent is routed to the stage at position through the launch-root option.
        wct.sendPendingIntent(pendingIntent, fillInIntent,
                resolveStartStage(STAGE_TYPE_UNDEFINED, position, null, wct));
    }

    public void prepareEvictChildTasks(int position, WindowContainerTransaction wct) {
        // Undefined position gives no stage, and nothing is evicted.
        SoScStageTaskListener stage = getStageAtPosition(position);
        if (stage != null) {
            stage.evictAllChildren(wct);
        }
    }

    public void prepareEvictInvisibleChildTasks(WindowContainerTransaction wct) {
        mMainStage.evictInvisibleChildren(wct);
        mSideStage.evictInvisibleChildren(wct);
    }

    public void prepareEvictNonOpeningChildTasks(int position, RemoteAnimationTarget[] apps,
            WindowContainerTransaction wct) {
        SoScStageTaskListener stage = getStageAtPosition(position);
        // Same lookup as above; only children that are not among the opening targets are evicted.
        if (stage != null) {
            stage.evictNonOpeningChildren(apps, wct);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Exit

    public void exitSplitScreen(int toTopTaskId, int exitReason) {
        if (!isSoScActive()) {
            return;
        }
        // -1 keeps no stage on top; a task in no stage also keeps none.
        SoScStageTaskListener toTop = toTopTaskId == -1 ? null : getStage(getStageOfTask(toTopTaskId));
        exitSplitScreen(toTop, exitReason);
    }

    /**
     * Ends SoSc keeping the given stage's tasks on top. With shell transitions, a dismiss (or in
     * single mode a to-back) transition plays it; otherwise it is applied at once.
     */
    void exitSplitScreen(SoScStageTaskListener childrenToTop, int exitReason) {
        if (!isSoScActive()) {
            return;
        }
        // A null stage gives the undefined type, meaning no stage's tasks are brought forward.
        int dismissTop = getStageType(childrenToTop);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        prepareExitSplitScreen(dismissTop, wct);
        // Only the stage kept on top is logged; without one, neither is.
        mLogger.logExit(exitReason, dismissTop == STAGE_TYPE_MAIN ? getMainStagePosition() : SPLIT_POSITION_UNDEFINED,
                dismissTop == STAGE_TYPE_MAIN ? mMainStage.getTopChildTaskUid() : 0,
                dismissTop == STAGE_TYPE_SIDE ? getSideStagePosition() : SPLIT_POSITION_UNDEFINED,
                dismissTop == STAGE_TYPE_SIDE ? mSideStage.getTopChildTaskUid() : 0, !isLandscape());
        // Without shell transitions the exit is applied at once and the state reset at once.
        if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
            mTaskOrganizer.applyTransaction(wct);
            onSoScExited();
            return;
        }
        // Both flags are set before the transition starts, so callbacks that arrive during it see
        // an exit in progress.
        mIsExiting = true;
        mSoScExit = true;
        // A single mode exit with no stage kept uses the single-exit transition instead of a
        // dismiss.
        if (isInSoScSingleMode() && dismissTop == STAGE_TYPE_UNDEFINED) {
            mSplitTransitions.startSingleExitTransition(wct, this,
                    new SoScSingleExitConsumedCallback(this, new WindowContainerTransaction(), true),
                    new SoScPendingWctTransitionCallback(this, new WindowContainerTransaction(), 1));
            return;
        }
        mSplitTransitions.startDismissTransition(wct, this, dismissTop, exitReason);
        // The callbacks are attached only if the dismiss session was created.
        if (mSplitTransitions.mPendingDismiss != null) {
            mSplitTransitions.mPendingDismiss.setConsumedCallback(new SoScStageTransitionCallback(1, this));
            mSplitTransitions.mPendingDismiss.setFinishedCallback(new SoScStageTransitionCallback(4, this));
        }
    }

    public void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) {
        mExitSplitScreenOnHide = exitSplitScreenOnHide;
    }

    /** Gives every stage task back to the display, the tasks of stageToTop on top. */
    public void prepareExitSplitScreen(int stageToTop, WindowContainerTransaction wct) {
        // The side stage's tasks are removed first and both stages then deactivated; the boolean
        // says whether that stage's tasks end on top.
        mSideStage.removeAllTasks(wct, stageToTop == STAGE_TYPE_SIDE);
        mMainStage.deactivate(wct, stageToTop == STAGE_TYPE_MAIN);
        mSideStage.deactivate();
        if (mRootTaskInfo != null) {
            // The root is moved down and made focusable again, undoing any setFocusable false from
            // buildRequestHomeFocusWct.
            wct.reorder(mRootTaskInfo.token, false);
            wct.setFocusable(mRootTaskInfo.token, true);
        }
        // Any pending start request ends with the session.
        mSplitRequest = null;
    }

    /** Prepares leaving SoSc with the given task kept; finishExitSoSc completes it. */
    public void prepareExitSoSc(WindowContainerTransaction wct, int taskId) {
        // The stage holding taskId is kept on top; a task in no stage keeps none.
        prepareExitSplitScreen(getStageOfTask(taskId), wct);
        mIsExiting = true;
        mSoScExit = true;
    }

    public void finishExitSoSc(SurfaceControl.Transaction t, WindowContainerTransaction wct) {
        // Surface work is skipped when no transaction is given; the state is reset either way.
        if (t != null) {
            // The root goes back to 0,0, undoing any minimize offset, before the divider is
            // released.
            resetRootPosition(t);
            releaseDivider(t);
        }
        onSoScExited();
    }

    /** SoSc has ended: the state, minimized mode and flags are reset. */
    private void onSoScExited() {
        mIsExiting = false;
        mIsFlinging = false;
        // A running minimize animator also counts, so the fields are cleared even mid-slide.
        if (mMinimized || mSetMinimizedAnimator != null) {
            clearMinimized();
        }
        mMainSoScVisible = false;
        mSideSoScVisible = false;
        mSoScExit = false;
        updateSoScState();
        // Sends the inactive state even if updateSoScState produced the same stored state.
        sendExitStateIfNeeded();
    }

    /** Prepares taking one task out of SoSc; its side closes when it was the side's last task. */
    public void prepareRemoveTaskFromSoSc(WindowContainerTransaction wct, int taskId) {
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        if (stage == null) {
            return;
        }
        // Queued only into the caller's transaction, so the stage still counts the task below.
        stage.evictChildren(wct, taskId);
        // A count of 1 means the task being removed is the stage's last, so that side is marked
        // not shown now.
        if (stage.getChildCount() == 1) {
            mIngoreUpdateSoScVisibility = true;
            if (stage == mMainStage) {
                mMainSoScVisible = false;
            } else {
                mSideSoScVisible = false;
            }
        }
    }

    public void finishRemoveTaskFromSoSc() {
        // Ends the pause set by prepareRemoveTaskFromSoSc and recomputes from the flags it
        // changed.
        mIngoreUpdateSoScVisibility = false;
        updateSoScState();
    }

    /** In full mode, the closing task's side is no longer counted as shown. */
    public void deactivateCloseInFull(int taskId) {
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        // Acts only in full mode and only when the task is the last one on its side.
        if (stage == null || !isInSoScFullMode() || stage.getChildCount() != 1) {
            return;
        }
        setSoScVisible(getStageType(stage), false);
    }

    /** Takes a task out of SoSc to the display; false when it is in no stage. */
    public boolean removeTask(int taskId) {
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        if (stage == null) {
            return false;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // Only this task is evicted; the other tasks in its stage stay.
        stage.evictChildren(wct, taskId);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mSplitTransitions.startSingleExitTransition(wct, this,
                    new SoScStageTransitionCallback(5, this),
                    new SoScStageTransitionCallback(8, this));
        } else {
            mSyncQueue.queue(wct);
        }
        return true;
    }

    public boolean removeFromSideStage(int taskId) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        if (!mSideStage.removeTask(taskId, wct)) {
            return false;
        }
        mSyncQueue.queue(wct);
        return true;
    }

    /** Ends SoSc with this task kept on top, full screen. */
    public void moveTaskToFullscreen(int taskId) {
        SoScStageTaskListener stage = getStage(getStageOfTask(taskId));
        // A task in no stage leaves SoSc as it is.
        if (stage == null) {
            return;
        }
        exitSplitScreen(stage, SoScSplitScreenController.EXIT_REASON_FULLSCREEN_SHORTCUT);
    }

    /** Ends SoSc keeping the focused stage. */
    public void goToFullscreenFromSplit() {
        // The side stage is kept only while it has focus; otherwise the main stage is kept.
        SoScStageTaskListener toTop = mSideStage.isFocused() ? mSideStage : mMainStage;
        exitSplitScreen(toTop, SoScSplitScreenController.EXIT_REASON_FULLSCREEN_SHORTCUT);
    }

    /**
     * Moves the divider off screen so that one side is dismissed: toEnd keeps the left or top
     * side. Without shell transitions split ends at once.
     */
    public void flingDividerToDismiss(boolean toEnd, int reason) {
        // toEnd keeps the stage at top or left, otherwise the one at bottom or right.
        SoScStageTaskListener kept = getStageAtPosition(toEnd ? SPLIT_POSITION_TOP_OR_LEFT : SPLIT_POSITION_BOTTOM_OR_RIGHT);
        // Without shell transitions or a layout the exit happens at once, without the resize.
        if (!Transitions.ENABLE_SHELL_TRANSITIONS || mSplitLayout == null) {
            exitSplitScreen(kept, reason);
            return;
        }
        mIsFlinging = true;
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The kept root grows to the whole root area before the exit; the root info of that stage
        // must exist here.
        wct.setBounds(kept.mRootTaskInfo.token, mSplitLayout.getRootBounds());
        mSplitTransitions.startResizeTransition(wct, this,
                new SoScDismissTopCallback(getStageType(kept), this));
    }

    void onFlingDismissFinished(int dismissTop, WindowContainerTransaction wct, SurfaceControl.Transaction t) {
        mIsFlinging = false;
        // Ends the exit with the drag-divider reason, the kept stage coming from the type the
        // callback carried.
        exitSplitScreen(getStage(dismissTop), SoScSplitScreenController.EXIT_REASON_DRAG_DIVIDER);
    }

    // ---------------------------------------------------------------------------------------
    // Layout

    public void setSideStagePosition(int sideStagePosition, WindowContainerTransaction wct) {
        // Undefined positions and the current position are ignored, so listeners hear nothing
        // either.
        if (sideStagePosition == SPLIT_POSITION_UNDEFINED || mSideStagePosition == sideStagePosition) {
            return;
        }
        mSideStagePosition = sideStagePosition;
        // Given a transaction, only its bounds are written and the caller applies it; otherwise an
        // active SoSc applies its own through the sync queue.
        if (wct != null) {
            updateWindowBounds(wct);
        } else if (isSoScActive() && rootsReady()) {
            WindowContainerTransaction own = new WindowContainerTransaction();
            updateWindowBounds(own);
            mSyncQueue.queue(own);
            mSyncQueue.runInSync(new SoScSyncTransactionRunnable(0, this));
        }
        // Both positions are sent whichever path applied the change.
        notifyStagePositionChanged();
    }

    private void applyLayoutChange() {
        // Nothing is applied while SoSc is inactive or the roots are missing, and no resize is
        // logged.
        if (!isSoScActive() || !rootsReady()) {
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        updateWindowBounds(wct);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mSplitTransitions.startResizeTransition(wct, this, new SoScStageTransitionCallback(6, this));
        } else {
            mSyncQueue.queue(wct);
            mSyncQueue.runInSync(new SoScSyncTransactionRunnable(0, this));
        }
        // The logged ratio is the layout's value after the change.
        mLogger.logResize(mSplitLayout.getSplitRatio());
    }

    public void setSplitRatio(float ratio) {
        // A fixed divider ignores ratio changes.
        if (mSplitLayout == null || mSplitLayout.isDividerFixed()) {
            return;
        }
        mSplitLayout.setDivideRatio(ratio);
        applyLayoutChange();
    }

    public void snapSplitToNextRatio(int position) {
        if (mSplitLayout == null || mSplitLayout.isDividerFixed()) {
            return;
        }
        // The layout picks the next snap ratio; the position argument is not read.
        mSplitLayout.snapToNextRatio();
        applyLayoutChange();
    }

    public void setToDefaultSplitRatioIfNeed() {
        // Compares the float directly, so only an exact default skips the change.
        if (mSplitLayout != null && mSplitLayout.getSplitRatio() != SplitLayout.DEFAULT_RATIO) {
            setSplitRatio(SplitLayout.DEFAULT_RATIO);
        }
    }

    public void updateDividerFixedState(boolean fixed) {
        if (mSplitLayout != null) {
            mSplitLayout.setDividerFixed(fixed);
        }
    }

    public void setSplitScreenResizing(boolean resizing) {
    }

    /** Swaps the two sides, with a resize transition. */
    public void switchSplitPosition(String reason) {
        Slog.i(TAG, "switchSplitPosition reason:" + reason);
        // A null transaction makes the swap play its own transition, with veils.
        switchSplitPosition(null, true);
    }

    /** Swaps the two sides into the caller's transaction. */
    public void switchSplitPosition(WindowContainerTransaction wct) {
        // Only the bounds in the caller's transaction change; no veil or transition is started
        // here.
        setSideStagePosition(SplitScreenUtils.reverseSplitPosition(mSideStagePosition), wct);
        // Positions and uids are logged after the swap takes effect in the fields.
        mLogger.logSwap(getMainStagePosition(), mMainStage.getTopChildTaskUid(), getSideStagePosition(),
                mSideStage.getTopChildTaskUid(), !isLandscape());
    }

    /** Swaps the sides; without a transaction of the caller's, it plays its own transition. */
    public void switchSplitPosition(WindowContainerTransaction wct, boolean animate) {
        // A caller's transaction gets the swap alone; no veil and no transition are started.
        if (wct != null) {
            switchSplitPosition(wct);
            return;
        }
        if (!rootsReady()) {
            return;
        }
        // Veils are drawn over the old areas before the swap so the move is hidden behind them.
        if (animate) {
            startSwapVeils();
        }
        WindowContainerTransaction own = new WindowContainerTransaction();
        switchSplitPosition(own);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            // With shell transitions the swap is played as a resize transition; otherwise the
            // transaction is only queued.
            mSplitTransitions.startResizeTransition(own, this, new SoScStageTransitionCallback(9, new WindowContainerTransaction()));
        } else {
            mSyncQueue.queue(own);
        }
    }

    /**
     * Covers both sides with a veil each for the swap and fades them out; the state is held until
     * finishSwapTasks.
     */
    public void startingSwapSplitTasks() {
        if (!rootsReady() || mSplitLayout == null || mRootTaskLeash == null) {
            return;
        }
        // Defers the state so the flags flipping during the swap do not report a passing state;
        // finishSwapTasks must follow to end the deferral.
        deferUpdateSoScState();
        startSwapVeils();
    }

    private void startSwapVeils() {
        if (!rootsReady() || mSplitLayout == null || mRootTaskLeash == null) {
            return;
        }
        // One pooled transaction serves the placement and every fade step.
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        // Color layers parented to the root leash, so they move with the root and use
        // root-relative positions.
        SurfaceControl topLeft = makeSwapVeil("SwapScreenshotTopLeft");
        SurfaceControl bottomRight = makeSwapVeil("SwapScreenshotBottomRight");
        // Placed at the areas the sides hold now, before bounds change.
        new SoScSwapScreenshotsPlacer(this, t, topLeft, bottomRight).accept(mSplitLayout.getRootBounds());
        t.apply();
        // Alpha runs from 1 to 0, so the veils start opaque and fade to show the swapped tasks.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(SWAP_FADE_DURATION);
        animator.addUpdateListener(new SoScSurfaceAnimationUpdateListener(t, topLeft, bottomRight));
        animator.addListener(new SoScSwapScreenshotsRemover(this, t, topLeft, bottomRight));
        // Started on the main executor; the remover added above runs when the animator ends.
        mMainExecutor.execute(new SoScAnimatorStarter(0, animator));
    }

    private SurfaceControl makeSwapVeil(String name) {
        return new SurfaceControl.Builder(mSurfaceSession).setName(name).setColorLayer().setParent(mRootTaskLeash)
                .setCallsite("SoScStageCoordinator#startingSwapSplitTasks").build();
    }

    /** Places the two swap veils over the areas they cover. */
    void placeSwapScreenshots(Rect rootBounds, SurfaceControl.Transaction t, SurfaceControl topLeft,
            SurfaceControl bottomRight) {
        Rect lot = mSplitLayout.getBounds1();
        Rect rob = mSplitLayout.getBounds2();
        // Positions are root-relative because the veils are children of the root leash.
        t.setPosition(topLeft, lot.left - rootBounds.left, lot.top - rootBounds.top);
        t.setWindowCrop(topLeft, lot.width(), lot.height());
        t.setPosition(bottomRight, rob.left - rootBounds.left, rob.top - rootBounds.top);
        t.setWindowCrop(bottomRight, rob.width(), rob.height());
        // One below the maximum, the layer raiseDivider uses, so a raised divider stays above the
        // veils.
        t.setLayer(topLeft, Integer.MAX_VALUE - 1);
        t.setLayer(bottomRight, Integer.MAX_VALUE - 1);
        t.show(topLeft);
        t.show(bottomRight);
    }

    static void fadeSwapScreenshots(SurfaceControl.Transaction t, SurfaceControl topLeft, SurfaceControl bottomRight,
            ValueAnimator animator) {
        float alpha = (float) animator.getAnimatedValue();
        // A veil already released is skipped instead of set.
        if (topLeft.isValid()) {
            t.setAlpha(topLeft, alpha);
        }
        if (bottomRight.isValid()) {
            t.setAlpha(bottomRight, alpha);
        }
        t.apply();
    }

    public void finishSwapTasks() {
        // Ends the deferral begun by startingSwapSplitTasks, then reports the new positions and
        // state.
        continueUpdateSoScState();
        notifyStagePositionChanged();
        postSoScStateChanged();
    }

    static void onSwapFinished(WindowContainerTransaction pendingWct, WindowContainerTransaction finishWct,
            SurfaceControl.Transaction t) {
        // Pending operations join the finish transaction so they apply together when the
        // transition ends.
        finishWct.merge(pendingWct, true);
    }

    // ---------------------------------------------------------------------------------------
    // Divider

    private void setDividerVisible(boolean visible) {
        // With no layout or leash the divider cannot be shown, so the flag records visible only
        // when both exist.
        if (mDividerVisible == visible || mSplitLayout == null || mRootTaskLeash == null) {
            mDividerVisible = visible && mSplitLayout != null && mRootTaskLeash != null;
            return;
        }
        mDividerVisible = visible;
        if (visible) {
            // The layout attaches its divider to the root leash before the fade-in can find a
            // divider leash.
            mSplitLayout.init(mRootTaskLeash);
            startDividerFadeIn();
        } else {
            if (mDividerFadeInAnimator != null) {
                // A fade-in still running is cancelled on the main executor so it cannot raise the
                // alpha after hiding.
                mMainExecutor.execute(new SoScAnimatorCanceller(mDividerFadeInAnimator, 0));
            }
            // The surface side of hiding runs in step with queued window changes.
            mSyncQueue.runInSync(new SoScSyncTransactionRunnable(1, this));
        }
    }

    private void startDividerFadeIn() {
        SurfaceControl dividerLeash = getDividerLeash();
        // Without a divider leash no animator is made.
        if (dividerLeash == null) {
            return;
        }
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        // Started on the calling thread, not posted, unlike the other animators here.
        mDividerFadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        mDividerFadeInAnimator.setDuration(DIVIDER_FADE_IN_DURATION);
        mDividerFadeInAnimator.addUpdateListener(new SoScDividerFadeInUpdateListener(this, t));
        mDividerFadeInAnimator.addListener(new SoScDividerFadeInListener(this, dividerLeash, t));
        mDividerFadeInAnimator.start();
    }

    void onDividerFadeInUpdate(SurfaceControl.Transaction t, ValueAnimator animator) {
        SurfaceControl dividerLeash = getDividerLeash();
        // The leash is looked up fresh each frame, so a divider released mid-fade is skipped.
        if (dividerLeash == null || !dividerLeash.isValid()) {
            return;
        }
        t.setAlpha(dividerLeash, (float) animator.getAnimatedValue());
        t.apply();
    }

    void hideDivider(SurfaceControl.Transaction t) {
        SurfaceControl dividerLeash = getDividerLeash();
        if (dividerLeash != null && dividerLeash.isValid()) {
            t.hide(dividerLeash);
        }
    }

    void showDivider(SurfaceControl.Transaction t) {
        SurfaceControl dividerLeash = getDividerLeash();
        if (dividerLeash != null && dividerLeash.isValid()) {
            t.show(dividerLeash);
        }
    }

    void raiseDivider(SurfaceControl.Transaction t) {
        SurfaceControl dividerLeash = getDividerLeash();
        if (dividerLeash != null && dividerLeash.isValid()) {
            // The maximum layer puts the divider above the stages and the swap veils.
            t.setLayer(dividerLeash, Integer.MAX_VALUE);
        }
    }

    void releaseDivider(SurfaceControl.Transaction t) {
        if (mSplitLayout != null) {
            mSplitLayout.release(t);
        }
        // Marked hidden, so the next full mode runs init again.
        mDividerVisible = false;
    }

    // ---------------------------------------------------------------------------------------
    // Surfaces run in sync

    void resetRootPosition(SurfaceControl.Transaction t) {
        if (mRootTaskLeash != null) {
            t.setPosition(mRootTaskLeash, 0f, 0f);
        }
    }

    void offsetRootToMinimizedPoint(SurfaceControl.Transaction t) {
        // Applies only while minimized, moving the root to the stored edge offset.
        if (mRootTaskLeash != null && mMinimized) {
            t.setPosition(mRootTaskLeash, mMinimizedPoint.x, mMinimizedPoint.y);
        }
    }

    void showStageRoots(SurfaceControl.Transaction t) {
        if (mMainStage.mRootLeash != null) {
            t.show(mMainStage.mRootLeash);
        }
        if (mSideStage.mRootLeash != null) {
            t.show(mSideStage.mRootLeash);
        }
    }

    void hideStageRoots(SurfaceControl.Transaction t) {
        if (mMainStage.mRootLeash != null) {
            t.hide(mMainStage.mRootLeash);
        }
        if (mSideStage.mRootLeash != null) {
            t.hide(mSideStage.mRootLeash);
        }
    }

    void updateChildSurfaces(SurfaceControl.Transaction t) {
        // Each stage updates its child surfaces only once its root leash exists.
        if (mMainStage.mRootLeash != null) {
            mMainStage.updateChildTaskSurface(t);
        }
        if (mSideStage.mRootLeash != null) {
            mSideStage.updateChildTaskSurface(t);
        }
    }

    void hideDimLayers(SurfaceControl.Transaction t) {
        if (mMainStage.mDimLayer != null) {
            t.hide(mMainStage.mDimLayer);
        }
        if (mSideStage.mDimLayer != null) {
            t.hide(mSideStage.mDimLayer);
        }
    }

    void showRootTask(SurfaceControl.Transaction t) {
        if (mRootTaskLeash != null) {
            t.show(mRootTaskLeash);
        }
    }

    public void updateSoScSurfaceForMultiWinSwitch() {
        // A sync-queue runnable with code 7 applies the surface work in step with queued changes.
        mSyncQueue.runInSync(new SoScSyncTransactionRunnable(7, this));
    }

    public void onMultiWindowSwitchStart() {
        SoScUtils.getInstance().updateIsInMultiWinSwitch(true);
        mMainStage.onMultiWindowSwitchStart();
        mSideStage.onMultiWindowSwitchStart();
    }

    public void onMultiWindowSwitchEnd() {
        SoScUtils.getInstance().updateIsInMultiWinSwitch(false);
        mMainStage.onMultiWindowSwitchEnd();
        mSideStage.onMultiWindowSwitchEnd();
    }

    // ---------------------------------------------------------------------------------------
    // IME

    /** Moves the bottom side clear of the IME; the offset goes back with resetSplitLayoutForIme. */
    public void adjustSplitImePositionInSoSc() {
        // Runs in sync with the queue, so the offset lands with any pending window change.
        mSyncQueue.runInSync(new SoScSyncTransactionRunnable(13, mImeAdjuster));
    }

    public void resetSplitLayoutForIme(SurfaceControl.Transaction t) {
        // The offset is zeroed before the bounds are reapplied, which puts the stages back at
        // their layout areas.
        mImeAdjuster.mImeOffset = 0;
        applyStageBounds(t);
    }

    // ---------------------------------------------------------------------------------------
    // Minimized mode

    public boolean isInMinimizedMode() {
        return mMinimized;
    }

    public Point getMinimizedPoint() {
        // Returns a copy, so callers cannot move the stored point.
        return new Point(mMinimizedPoint);
    }

    private int getMinimizedSize() {
        // 0 when not minimized or before the layout exists.
        if (!mMinimized || mSplitLayout == null) {
            return 0;
        }
        Rect bounds = getActiveStageBounds();
        boolean horizontal = mMinimizedPosition == SoScUtils.SOSC_MINIMIZED_POSTION_LEFT
                || mMinimizedPosition == SoScUtils.SOSC_MINIMIZED_POSTION_RIGHT;
        // A quarter of the width for left and right edges, of the height for top and bottom.
        // Example: a 1000 px wide side minimized left gives 250.
        return Math.round((horizontal ? bounds.width() : bounds.height()) * MINIMIZED_VISIBLE_FRACTION);
    }

    private Rect getActiveStageBounds() {
        // While minimized the recorded stage is used; otherwise the current single stage. An
        // undefined type reads as not top-or-left and gives bounds2.
        int stageType = mMinimized ? mMinimizedStage : getActiveStageInSingleMode();
        return isStageAtTopOrLeft(stageType) ? mSplitLayout.getBounds1() : mSplitLayout.getBounds2();
    }

    /** The point that leaves a quarter of the shown side on screen at the given edge. */
    private Point computeMinimizedPoint(int position, Rect stageBounds, Rect rootBounds) {
        Point point = new Point();
        // Both strips are rounded quarter sizes; only the one matching the edge is used, the other
        // offset stays 0.
        int stripX = Math.round(stageBounds.width() * MINIMIZED_VISIBLE_FRACTION);
        int stripY = Math.round(stageBounds.height() * MINIMIZED_VISIBLE_FRACTION);
        switch (position) {
            case SoScUtils.SOSC_MINIMIZED_POSTION_LEFT:
                // Example: root (0,0,2000,1000), side (0,0,1000,1000): x = 0 - 1000 + 250 = -750,
                // leaving pixels 0 to 250 on screen.
                point.x = rootBounds.left - stageBounds.right + stripX;
                break;
            case SoScUtils.SOSC_MINIMIZED_POSTION_TOP:
                point.y = rootBounds.top - stageBounds.bottom + stripY;
                break;
            case SoScUtils.SOSC_MINIMIZED_POSTION_RIGHT:
                // Example: side (1000,0,2000,1000): x = 2000 - 1000 - 250 = 750, leaving pixels
                // 1750 to 2000 on screen.
                point.x = rootBounds.right - stageBounds.left - stripX;
                break;
            default:
                // Any position other than left, top or right is taken as bottom.
                point.y = rootBounds.bottom - stageBounds.top - stripY;
                break;
        }
        return point;
    }

    /**
     * Slides the single shown side to an edge, so that a quarter of it stays on screen and takes
     * touches; the rest of the screen goes to the task behind.
     */
    public void setSoScMinimized(int position, boolean immediately) {
        // Only single mode with a layout, a root leash and minimized support can minimize;
        // otherwise nothing changes.
        if (!isInSoScSingleMode() || mSplitLayout == null || mRootTaskLeash == null
                || !SoScUtils.getInstance().supportSoScMinimizedMode()) {
            return;
        }
        // A restore still running is cancelled on the main executor so it cannot pull the root
        // back.
        if (mResetMinimizedAnimator != null) {
            mMainExecutor.execute(new SoScAnimatorCanceller(mResetMinimizedAnimator, 1));
        }
        mMinimizedStage = getActiveStageInSingleMode();
        mMinimizedPosition = position;
        Rect rootBounds = mSplitLayout.getRootBounds();
        Rect stageBounds = getActiveStageBounds();
        Point target = computeMinimizedPoint(position, stageBounds, rootBounds);
        Rect touchRegion = new Rect(stageBounds);
        // The touch area is the side moved by the offset and clipped to the root. Example: left
        // edge gives (-750,0,250,1000) clipped to (0,0,250,1000).
        touchRegion.offset(target.x, target.y);
        touchRegion.intersect(rootBounds);
        // The slide starts from the current offset: 0,0 from full size, or the old edge point when
        // switching edges.
        mAnimFromPoint.set(mMinimizedPoint.x, mMinimizedPoint.y);
        mAnimToPoint.set(target.x, target.y);
        mMinimizedPoint.set(target.x, target.y);
        mMinimized = true;
        // A new minimize clears any earlier reset request, so ensureSoScMinimized may act again
        // later.
        mRequestResetMinimized = false;
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        mSetMinimizedAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Zero duration jumps straight to the end point, but still through the animator and its
        // listeners.
        mSetMinimizedAnimator.setDuration(immediately ? 0 : MINIMIZE_DURATION);
        mSetMinimizedAnimator.addUpdateListener(new SoScSurfaceAnimationUpdateListener(this, mRootTaskLeash, t));
        mSetMinimizedAnimator.addListener(new SoScMinimizeAnimatorListener(this, touchRegion));
        mSetMinimizedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The pooled transaction returns to the pool once the slide ends.
                mTransactionPool.release(t);
            }
        });
        // Started on the main executor; the state is posted right away, not at the end of the
        // slide.
        mMainExecutor.execute(new SoScAnimatorStarter(0, mSetMinimizedAnimator));
        postSoScStateChanged();
    }

    /** Moves the root between the animation's end points. */
    void onMinimizeAnimationUpdate(SurfaceControl leash, SurfaceControl.Transaction t, ValueAnimator animator) {
        if (leash == null || !leash.isValid()) {
            return;
        }
        float fraction = (float) animator.getAnimatedValue();
        // Linear between the two points. Example: from (0,0) to (-750,0) at fraction 0.4 gives
        // (-300,0).
        t.setPosition(leash, mAnimFromPoint.x + (mAnimToPoint.x - mAnimFromPoint.x) * fraction,
                mAnimFromPoint.y + (mAnimToPoint.y - mAnimFromPoint.y) * fraction);
        t.apply();
    }

    public void resetSoScMinimized() {
        resetSoScMinimized(true);
    }

    /** Brings a minimized SoSc back to full size, animated or at once. */
    public void resetSoScMinimized(boolean animate) {
        // Recorded even when not minimized, so ensureSoScMinimized holds off until the flag is
        // cleared.
        mRequestResetMinimized = true;
        if (!mMinimized) {
            return;
        }
        if (mSetMinimizedAnimator != null) {
            // A minimize slide still running is cancelled so it cannot overwrite the restore.
            mMainExecutor.execute(new SoScAnimatorCanceller(mSetMinimizedAnimator, 0));
        }
        mMinimized = false;
        // Touches outside the strip no longer need capturing once the restore starts.
        mInputConsumerController.unregisterInputConsumer();
        // Without a root leash there is nothing to slide, so the fields are reset at once.
        if (mRootTaskLeash == null) {
            clearMinimized();
            return;
        }
        // Slides from the current minimized point back to 0,0.
        mAnimFromPoint.set(mMinimizedPoint.x, mMinimizedPoint.y);
        mAnimToPoint.set(0, 0);
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        mResetMinimizedAnimator = ValueAnimator.ofFloat(0f, 1f);
        mResetMinimizedAnimator.setDuration(animate ? MINIMIZE_DURATION : 0);
        mResetMinimizedAnimator.addUpdateListener(new SoScSurfaceAnimationUpdateListener(this, mRootTaskLeash, t));
        mResetMinimizedAnimator.addListener(new SoScResetMinimizeAnimatorListener(this, t, new WindowContainerTransaction()));
        mMainExecutor.execute(new SoScAnimatorStarter(0, mResetMinimizedAnimator));
        postSoScStateChanged();
    }

    private void clearMinimized() {
        mMinimized = false;
        mMinimizedPoint.set(0, 0);
        mMinimizedStage = STAGE_TYPE_UNDEFINED;
        // The minimized flag, point, stage and input consumer are all reset together.
        mInputConsumerController.unregisterInputConsumer();
    }

    /** Minimizes single mode toward its own edge unless a reset was asked for since. */
    public void ensureSoScMinimized() {
        // Does nothing while already minimized, after a reset request, or outside single mode.
        if (mMinimized || mRequestResetMinimized || !isInSoScSingleMode()) {
            return;
        }
        boolean topOrLeft = isStageAtTopOrLeft(getActiveStageInSingleMode());
        // Example: landscape with the shown side at the left gives the left edge; portrait with it
        // at the bottom gives the bottom edge.
        int position = isLandscape()
                ? (topOrLeft ? SoScUtils.SOSC_MINIMIZED_POSTION_LEFT : SoScUtils.SOSC_MINIMIZED_POSTION_RIGHT)
                : (topOrLeft ? SoScUtils.SOSC_MINIMIZED_POSTION_TOP : SoScUtils.SOSC_MINIMIZED_POSTION_BOTTOM);
        setSoScMinimized(position, false);
    }

    public void clearRequestResetMinimizedMode() {
        mRequestResetMinimized = false;
    }

    public void offsetSurfaceInMinimizedMode() {
        // Only a minimized root needs its offset reapplied in sync.
        if (mMinimized) {
            mSyncQueue.runInSync(new SoScSyncTransactionRunnable(4, this));
        }
    }

    void registerInputConsumer() {
        mInputConsumerController.registerInputConsumer();
    }

    SoscInputConsumerController getInputConsumerController() {
        return mInputConsumerController;
    }

    // ---------------------------------------------------------------------------------------
    // System events

    public void onKeyguardVisibilityChanged(boolean showing) {
        SoScUtils.getInstance().updateKeyguardState(showing);
        // Only hiding the keyguard recomputes the state; showing it just records the keyguard
        // state.
        if (!showing) {
            updateSoScState();
        }
    }

    public void onFinishedWakingUp() {
        // Only an active SoSc recomputes on wake-up.
        if (isSoScActive()) {
            updateSoScState();
        }
    }

    public void onRecentsTransitionStarting() {
        // Recents needs the full-size side, so a minimized side is restored at once.
        if (mMinimized) {
            resetSoScMinimized(false);
        }
    }

    public void onPreEnterFullSoScState() {
        if (mMinimized) {
            // Full mode does not allow minimizing, so the side is restored at once before it
            // begins.
            resetSoScMinimized(false);
        }
        mIsOpenPairs = false;
    }

    public void onPreExitSoScState() {
        // Only the flag is set; no exit is started here.
        mSoScExit = true;
    }

    public void onPreSoScBoundsChanged(int position) {
        // Nothing is sent while no layout exists; the position argument is not read.
        if (mSplitLayout == null) {
            return;
        }
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onSplitBoundsChanging(mSplitLayout.getRootBounds(), mSplitLayout.getBounds1(),
                    mSplitLayout.getBounds2());
        }
    }

    public void updateSingleQuickSwitchState() {
        if (mMinimized) {
            resetSoScMinimized(false);
        }
    }

    /** Stops the root from taking focus, so that home gets it. */
    public void buildRequestHomeFocusWct(WindowContainerTransaction wct) {
        if (mRootTaskInfo != null) {
            // Turning focus off on the root lets focus go to tasks outside SoSc until the root is
            // made focusable again.
            wct.setFocusable(mRootTaskInfo.token, false);
        }
    }

    public void resetRootTaskFocusable() {
        if (mRootTaskInfo == null) {
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setFocusable(mRootTaskInfo.token, true);
        mSyncQueue.queue(wct);
    }

    /** The side opposite launchPosition takes the launch-adjacent flag. */
    public void updateLaunchAdjacentRootWhenRecentFinished(int launchPosition, WindowContainerTransaction wct) {
        // The stage opposite the launch side takes the flag, so the next adjacent launch opens
        // across from it.
        SoScStageTaskListener stage = getStageAtPosition(SplitScreenUtils.reverseSplitPosition(launchPosition));
        if (stage != null && stage.mRootTaskInfo != null) {
            wct.setLaunchAdjacentFlagRoot(stage.mRootTaskInfo.token);
        }
    }

    /** Drops recents pairs of tasks no longer shown in SoSc. */
    public void updateSoScSplitPair() {
        ActivityManager.RunningTaskInfo lot = getLeftOrTopStateTopTaskInfo();
        ActivityManager.RunningTaskInfo rob = getRightOrBottomStateTopTaskInfo();
        // A side that has a top task but is not shown no longer forms a pair, so recents drops its
        // pair.
        if (lot != null && !isStageShown(getStageAtPosition(SPLIT_POSITION_TOP_OR_LEFT))) {
            mRecentTasks.ifPresent(new SoScRemoveSplitPairAction(lot.taskId));
        }
        if (rob != null && !isStageShown(getStageAtPosition(SPLIT_POSITION_BOTTOM_OR_RIGHT))) {
            mRecentTasks.ifPresent(new SoScRemoveSplitPairAction(rob.taskId));
        }
    }

    /** The display was rotated or resized: the layout takes the new bounds. */
    void onDisplayChange(int displayId, int fromRotation, int toRotation, DisplayAreaInfo newDisplayAreaInfo,
            WindowContainerTransaction wct) {
        // Changes of other displays, and calls before the layout exists, are ignored.
        if (displayId != mDisplayId || mSplitLayout == null || newDisplayAreaInfo == null) {
            return;
        }
        // Window bounds are written into the caller's transaction only when the layout's bounds
        // changed.
        if (mSplitLayout.updateConfiguration(newDisplayAreaInfo.configuration.windowConfiguration.getBounds())) {
            updateWindowBounds(wct);
            if (mMinimized) {
                // The stored point came from the old bounds, so a minimized side is restored at
                // once.
                resetSoScMinimized(false);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Legacy remote animations

    void onRemoteAnimationFinishedOrCancelled(WindowContainerTransaction evictWct) {
        // If either stage ended empty, SoSc exits keeping the stage with tasks; otherwise the
        // stale tasks are evicted.
        if (mMainStage.getChildCount() == 0 || mSideStage.getChildCount() == 0) {
            exitSplitScreen(mMainStage.getChildCount() == 0 ? mSideStage : mMainStage,
                    SoScSplitScreenController.EXIT_REASON_UNKNOWN);
        } else {
            mSyncQueue.queue(evictWct);
        }
    }

    void onRemoteAnimationFinished(RemoteAnimationTarget[] apps) {
        // A null target list evicts nothing.
        if (apps == null) {
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // Tasks in either stage that were not opening targets are evicted from both stages.
        mMainStage.evictNonOpeningChildren(apps, wct);
        mSideStage.evictNonOpeningChildren(apps, wct);
        mSyncQueue.queue(wct);
    }

    // ---------------------------------------------------------------------------------------
    // Transition callbacks

    void onPairEnterConsumed(boolean aborted) {
        // The request is cleared once the transition is consumed, aborted or not.
        mSplitRequest = null;
        if (aborted) {
            abortEnter();
        }
    }

    void onPairEnterFinished(SurfaceControl.Transaction t, WindowContainerTransaction wct) {
        mSplitRequest = null;
        // An empty stage after a pair enter means the pair did not form.
        if (mMainStage.getChildCount() == 0 || mSideStage.getChildCount() == 0) {
            // A pair that did not form leaves its one task in single mode.
            mIsOpenPairs = false;
        }
        finishEnterSplitScreen(t);
    }

    void onSingleEnterConsumed(boolean aborted) {
        mSplitRequest = null;
        if (aborted) {
            abortEnter();
        }
    }

    /**
     * An enter into one side ended; the tasks it did not bring are evicted, and a new single
     * mode shows the guide.
     */
    void onSingleEnterFinished(int position, boolean entering, boolean wasMinimized, boolean showGuide,
            WindowContainerTransaction wct, SurfaceControl.Transaction t) {
        mSplitRequest = null;
        // Only restores when SoSc was minimized at start and still is.
        if (wasMinimized && mMinimized) {
            resetSoScMinimized(false);
        }
        finishEnterSplitScreen(t);
        // The guide is shown only for an enter that started a session and asked for the guide.
        if (entering && showGuide) {
            SoScUtils.getInstance().showSplitGuideIfNeed();
        }
    }

    /** A start into a stage was aborted: without tasks the stages give up again. */
    private void abortEnter() {
        // Exits only when both stages are empty and still active; an abort that left tasks keeps
        // SoSc.
        if (mMainStage.getChildCount() == 0 && mSideStage.getChildCount() == 0 && isSoScActive()) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            prepareExitSplitScreen(STAGE_TYPE_UNDEFINED, wct);
            mSyncQueue.queue(wct);
            onSoScExited();
        }
    }

    void onMoveToStageConsumed(boolean aborted) {
        if (aborted) {
            abortEnter();
        }
    }

    void onDismissConsumed(boolean aborted) {
        // An aborted dismiss leaves SoSc running, so both exit flags are cleared and the state is
        // kept.
        if (aborted) {
            mIsExiting = false;
            mSoScExit = false;
            return;
        }
        // Without an abort, the exit state is applied as soon as the dismiss is consumed.
        onSoScExited();
    }

    void onDismissFinished(SurfaceControl.Transaction t, WindowContainerTransaction wct) {
        // The transaction may be null; finishExitSoSc then skips its surface work.
        finishExitSoSc(t, wct);
    }

    void onResizeFinished(SurfaceControl.Transaction t, WindowContainerTransaction wct) {
        // Surfaces are set to the new bounds before listeners hear of them.
        applyStageBounds(t);
        notifySplitBoundsChanged();
        postSoScStateChanged();
    }

    void onResizeEnterConsumed(WindowContainerTransaction revertWct, boolean aborted) {
        if (aborted) {
            // On abort the revert transaction is queued before the stages are checked for
            // emptiness.
            mSyncQueue.queue(revertWct);
            abortEnter();
        }
    }

    void onResizeEnterFinished(WindowContainerTransaction pendingWct, WindowContainerTransaction finishWct,
            SurfaceControl.Transaction t) {
        // Pending changes join the finish transaction, then the stage surfaces follow the layout.
        finishWct.merge(pendingWct, true);
        applyStageBounds(t);
    }

    void onSingleExitConsumed(WindowContainerTransaction pendingWct, boolean exiting, boolean aborted) {
        // An aborted single exit keeps SoSc, so both exit flags are cleared.
        if (aborted) {
            mIsExiting = false;
            mSoScExit = false;
            return;
        }
        // Only a non-empty pending transaction is queued.
        if (!pendingWct.isEmpty()) {
            mSyncQueue.queue(pendingWct);
        }
        // State is reset only when this exit ends SoSc; a task removal within SoSc keeps it.
        if (exiting) {
            onSoScExited();
        }
    }

    void onSingleExitFinished(WindowContainerTransaction pendingWct, WindowContainerTransaction finishWct,
            SurfaceControl.Transaction t) {
        // Pending changes join the finish transaction before the exit completes.
        finishWct.merge(pendingWct, true);
        finishExitSoSc(t, finishWct);
    }

    void onRemoveTaskConsumed(boolean aborted) {
        // An aborted removal keeps the old state.
        if (!aborted) {
            updateSoScState();
        }
    }

    void onRemoveTaskFinished(SurfaceControl.Transaction t, WindowContainerTransaction wct) {
        // Surfaces follow the layout before the state is recomputed.
        applyStageBounds(t);
        updateSoScState();
    }

    /**
     * The enter animation ended: a stage root that did not open is hidden, the pending
     * operations join the finish transaction, and the session's own callback runs.
     */
    void onEnterAnimationFinished(TransitionInfo.Change mainChange, boolean mainOpening,
            TransitionInfo.Change sideChange, boolean sideOpening, WindowContainerTransaction pendingWct,
            SoScSplitScreenTransitions.EnterSession session, SoScSplitScreenTransitions.TransitionFinishedCallback callback,
            WindowContainerTransaction finishWct, SurfaceControl.Transaction finishT) {
        // A main root that was not opening and holds no task is hidden at the end so no empty
        // stage shows.
        if (mainChange != null && !mainOpening && mMainStage.getChildCount() == 0) {
            finishT.hide(mainChange.getLeash());
        }
        if (sideChange != null && !sideOpening && mSideStage.getChildCount() == 0) {
            finishT.hide(sideChange.getLeash());
        }
        // Pending operations join the finish transaction before the session's own callback gets
        // it.
        finishWct.merge(pendingWct, true);
        if (callback != null) {
            callback.onFinished(finishWct, finishT);
        }
    }

    /** The enter is in place: the stages are laid out and the state follows the tasks. */
    public void finishEnterSplitScreen(SurfaceControl.Transaction t) {
        // A successful enter cancels any leftover exit flag.
        mSoScExit = false;
        if (t != null) {
            // Surface work is skipped when no transaction is given.
            applyStageBounds(t);
            showRootTask(t);
        }
        // A stage counts as shown when it has tasks and is visible or has a visible top child.
        mMainSoScVisible = mMainStage.getChildCount() > 0 && (mMainStageListener.mVisible || mMainStage.getTopVisibleChild() != null);
        mSideSoScVisible = mSideStage.getChildCount() > 0 && (mSideStageListener.mVisible || mSideStage.getTopVisibleChild() != null);
        updateSoScState();
        // The enter is logged once per session and only when both sides show.
        if (isInSoScFullMode() && !mLogger.hasStartedSession()) {
            mLogger.logEnter(mSplitLayout != null ? mSplitLayout.getSplitRatio() : SplitLayout.DEFAULT_RATIO,
                    getMainStagePosition(), mMainStage.getTopChildTaskUid(), getSideStagePosition(),
                    mSideStage.getTopChildTaskUid(), !isLandscape());
        }
    }

    public void finishEnterSoSc(SurfaceControl.Transaction t) {
        finishEnterSplitScreen(t);
    }

    public void onTransitionAnimationComplete() {
        // Clears the exiting flag only when SoSc is inactive and no dismiss is pending.
        if (mIsExiting && !isSoScActive() && mSplitTransitions.mPendingDismiss == null) {
            mIsExiting = false;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Transition handler

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        SoScUtils.getInstance().monitorTransitionRequest(transition, request, false);
        // Only a request with a trigger task while SoSc is active is looked at; otherwise the
        // handler adds nothing.
        if (!isSoScActive() || request.getTriggerTask() == null) {
            return null;
        }
        SoScStageTaskListener stage = getStageOfTask(request.getTriggerTask());
        // The other stage's type is the sum of both types minus this one's; the exit is built only
        // when this is the last task in SoSc.
        if (stage != null && TransitionUtil.isClosingType(request.getType()) && stage.getChildCount() == 1
                && getStage(STAGE_TYPE_MAIN + STAGE_TYPE_SIDE - getStageType(stage)).getChildCount() == 0) {
            // The last task of SoSc closes: SoSc ends with it.
            WindowContainerTransaction wct = new WindowContainerTransaction();
            // The exit goes into the returned transaction, so it is applied with the closing
            // request.
            prepareExitSplitScreen(STAGE_TYPE_UNDEFINED, wct);
            mIsExiting = true;
            mSoScExit = true;
            // The closing transition itself becomes the dismiss, with no stage kept.
            mSplitTransitions.setDismissTransition(transition, STAGE_TYPE_UNDEFINED,
                    SoScSplitScreenController.EXIT_REASON_APP_FINISHED);
            mSplitTransitions.mPendingDismiss.setConsumedCallback(new SoScStageTransitionCallback(1, this));
            mSplitTransitions.mPendingDismiss.setFinishedCallback(new SoScStageTransitionCallback(4, this));
            return wct;
        }
        return null;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback) {
        // Transitions this handler did not start are refused, so other handlers can play them.
        if (!mSplitTransitions.isPendingTransition(transition)) {
            return false;
        }
        WindowContainerToken mainRoot = getMainStageRoot();
        WindowContainerToken sideRoot = getSideStageRoot();
        WindowContainerToken topRoot = getTopRoot();
        // Without all three roots nothing can be animated, so the finish callback is posted and
        // the transition is claimed as handled.
        if (mainRoot == null || sideRoot == null || topRoot == null) {
            mMainExecutor.execute(new SoScMainThreadRunnable(0, finishCallback));
            return true;
        }
        if (mSplitTransitions.isPendingEnter(transition)) {
            // The change of each stage root decides whether that root opens in this transition.
            SoScSplitScreenTransitions.EnterSession enter = mSplitTransitions.mPendingEnter;
            TransitionInfo.Change mainChange = info.getChange(mainRoot);
            TransitionInfo.Change sideChange = info.getChange(sideRoot);
            // The wrapping callback hides non-opening empty roots before the session's own
            // callback runs.
            enter.setFinishedCallback(new SoScEnterFinishedCallback(this, mainChange,
                    mainChange != null && TransitionUtil.isOpeningType(mainChange.getMode()), sideChange,
                    sideChange != null && TransitionUtil.isOpeningType(sideChange.getMode()),
                    new WindowContainerTransaction(), enter, enter.mFinishedCallback));
            mSplitTransitions.playAnimation(transition, info, startT, finishT, finishCallback, mainRoot, sideRoot, topRoot);
        } else if (mSplitTransitions.isPendingDismiss(transition)) {
            SoScSplitScreenTransitions.DismissSession dismiss = mSplitTransitions.mPendingDismiss;
            // Surfaces are prepared before the dismiss animation plays.
            prepareDismissAnimation(dismiss.mDismissTop, dismiss.mReason, info, startT, finishT);
            // Divider drags use a dedicated dismiss animation; any other reason uses the shared
            // one.
            if (dismiss.mReason == SoScSplitScreenController.EXIT_REASON_DRAG_DIVIDER) {
                mSplitTransitions.playDragDismissAnimationForSoSc(transition, info, startT, finishT, finishCallback);
            } else {
                mSplitTransitions.playAnimation(transition, info, startT, finishT, finishCallback, mainRoot, sideRoot, topRoot);
            }
        } else if (mSplitTransitions.isPendingResize(transition)) {
            mSplitTransitions.playResizeAnimation(transition, info, startT, finishT, finishCallback, mainRoot, sideRoot,
                    mMainStage.getSplitDecorManager(), mSideStage.getSplitDecorManager());
        } else if (mSplitTransitions.isPendingResizeEnter(transition)) {
            mSplitTransitions.playResizeEnterTransition(transition, info, startT, finishT, finishCallback, mainRoot,
                    sideRoot, topRoot);
        } else {
            // Any other pending transition is played as a single exit.
            mSplitTransitions.playSingleExitTransition(transition, info, startT, finishT, finishCallback);
        }
        return true;
    }

    @Override
    public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
            IBinder mergeTarget, Transitions.TransitionFinishCallback finishCallback) {
        mSplitTransitions.mergeAnimation(transition, info, t, mergeTarget, finishCallback);
    }

    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishT) {
        mSplitTransitions.onTransitionConsumed(transition, aborted, finishT);
    }

    public boolean isPendingEnter(IBinder transition) {
        return mSplitTransitions.isPendingEnter(transition);
    }

    public boolean end() {
        return mSplitTransitions.end();
    }

    public void setMixedHandler(SoScMixedHandler mixedHandler) {
        SoScUtils.getInstance().setMixedHandler(mixedHandler);
    }

    /** Prepares the surfaces of a dismiss: the kept stage stays shown and the divider goes. */
    public void prepareDismissAnimation(int toStage, int dismissReason, TransitionInfo info,
            SurfaceControl.Transaction t, SurfaceControl.Transaction finishT) {
        // Marks the exit at the start of the animation.
        mIsExiting = true;
        SoScStageTaskListener kept = getStage(toStage);
        if (kept != null && kept.mRootLeash != null) {
            // The kept stage is made fully opaque and shown, so it stays in view while the rest
            // leaves.
            t.setAlpha(kept.mRootLeash, 1f);
            t.show(kept.mRootLeash);
        }
        hideDivider(t);
        if (mRootTaskLeash != null) {
            // The root is put back at 0,0 when the transition finishes, clearing any minimize
            // offset.
            finishT.setPosition(mRootTaskLeash, 0f, 0f);
        }
    }

    /** A task of a stage entering PiP while SoSc shows. */
    public boolean requestImpliesSplitToPip(TransitionRequestInfo request) {
        ActivityManager.RunningTaskInfo pipTask = request.getPipTask();
        // True only for a PiP task held by a stage while SoSc is active.
        return pipTask != null && isSoScActive() && getStageOfTask(pipTask) != null;
    }

    /** A request that empties a stage (its last task leaving) also ends SoSc. */
    public void addEnterOrExitIfNeeded(TransitionRequestInfo request, WindowContainerTransaction wct) {
        // The PiP task is used when present, else the trigger task.
        ActivityManager.RunningTaskInfo task = request.getPipTask() != null ? request.getPipTask() : request.getTriggerTask();
        SoScStageTaskListener stage = getStageOfTask(task);
        // Only the last task of a stage leaving ends SoSc; the stage with more tasks stays.
        if (stage == null || stage.getChildCount() != 1) {
            return;
        }
        SoScStageTaskListener other = stage == mMainStage ? mSideStage : mMainStage;
        // The other stage is the one kept on top.
        prepareExitSplitScreen(getStageType(other), wct);
        mIsExiting = true;
        mSoScExit = true;
    }

    public boolean isEnteringSoSc(TransitionInfo.Change change, int transitType) {
        // Only opening changes that carry task info can count as entering.
        if (change.getTaskInfo() == null || !TransitionUtil.isOpeningType(change.getMode())) {
            return false;
        }
        boolean soScType = transitType == SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_LOT
                || transitType == SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_ROB
                || transitType == SoScUtils.TRANSIT_SOSC_OPEN_PAIRS
                || transitType == SoScUtils.TRANSIT_SOSC_RESIZING_ENTER;
        // One of the four SoSc open types, and the task must already be in a stage.
        return soScType && getStageOfTask(change.getTaskInfo()) != null;
    }

    public void onRecentsInSplitAnimationStart(TransitionInfo info) {
        SoScUtils.getInstance().onRecentsTransitionStart(info);
        for (TransitionInfo.Change change : info.getChanges()) {
            // Closing tasks held by a stage are recorded as pausing.
            if (change.getTaskInfo() != null && TransitionUtil.isClosingType(change.getMode())
                    && getStageOfTask(change.getTaskInfo().taskId) != STAGE_TYPE_UNDEFINED) {
                mPausingTasks.add(change.getTaskInfo().taskId);
            }
        }
        // A minimized side is restored at once before recents runs.
        if (mMinimized) {
            resetSoScMinimized(false);
        }
        setIngoreUpdateSoScVisibility();
    }

    /** Recents ended: SoSc stays when a stage root was brought back on top, else it hides. */
    public void onRecentsInSplitAnimationFinish(WindowContainerTransaction finishWct, SurfaceControl.Transaction finishT,
            TransitionInfo info) {
        mPausingTasks.clear();
        boolean toSplit = false;
        // A reorder to top of either stage root or the outer root means recents returned to SoSc.
        for (WindowContainerTransaction.HierarchyOp op : finishWct.getHierarchyOps()) {
            if (op.getType() == WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_REORDER && op.getToTop()
                    && (isTokenOf(op.getContainer(), getMainStageRoot()) || isTokenOf(op.getContainer(), getSideStageRoot())
                    || isTokenOf(op.getContainer(), getTopRoot()))) {
                toSplit = true;
            }
        }
        // Returning elsewhere hides both sides, so the state becomes inactive below.
        if (!toSplit) {
            mMainSoScVisible = false;
            mSideSoScVisible = false;
        }
        SoScUtils.getInstance().onRecentsTransitionFinished(toSplit, false, isSoScActive());
        // Cleared directly, then the state recomputed once.
        mIngoreUpdateSoScVisibility = false;
        updateSoScState();
    }

    private static boolean isTokenOf(IBinder container, WindowContainerToken token) {
        // Compares binder identity, so a null token never matches.
        return token != null && token.asBinder() == container;
    }

    public void onRecentsInSplitAnimationCanceled() {
        mPausingTasks.clear();
        SoScUtils.getInstance().onRecentsTransitionFinished(false, true, isSoScActive());
        // Recomputes only if the pause flag was set.
        clearIngoreUpdateSoScVisibility();
    }

    /** Recents ended into another pair, started by a pending enter that was merged in. */
    public void onRecentsPairToPairAnimationFinish(WindowContainerTransaction finishWct) {
        mPausingTasks.clear();
        // Ends the pause and recomputes, with the pair already in place; finishWct is not read.
        mIngoreUpdateSoScVisibility = false;
        updateSoScState();
    }

    // ---------------------------------------------------------------------------------------

    public void dump(PrintWriter pw, String prefix) {
        String innerPrefix = prefix + "  ";
        // Writes the state fields, then each stage's listener and stage under an indented prefix.
        pw.println(prefix + TAG + " mDisplayId=" + mDisplayId);
        pw.println(innerPrefix + "mSoScState=" + mSoScState + " mSoScVisible=" + mSoScVisible
                + " active=" + isSoScActive() + " mSideStagePosition=" + mSideStagePosition);
        pw.println(innerPrefix + "mMinimized=" + mMinimized + " mMinimizedPoint=" + mMinimizedPoint
                + " mIsExiting=" + mIsExiting + " mSoScExit=" + mSoScExit + " mIsOpenPairs=" + mIsOpenPairs);
        pw.println(innerPrefix + "MainStage");
        mMainStageListener.dump(pw, innerPrefix + "  ");
        mMainStage.dump(pw, innerPrefix + "  ");
        pw.println(innerPrefix + "SideStage");
        mSideStageListener.dump(pw, innerPrefix + "  ");
        mSideStage.dump(pw, innerPrefix + "  ");
    }

    @Override
    public String toString() {
        return TAG + "#" + mDisplayId;
    }
}
