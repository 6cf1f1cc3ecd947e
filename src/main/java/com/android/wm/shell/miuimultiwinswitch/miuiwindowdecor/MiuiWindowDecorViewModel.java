/*
 * Keeps one caption decoration per task and routes touches on display 0 to a single owner per
 * gesture: freeform handling, the multi-window switch drag, a caption tap, or a split bottom
 * caption. Task callbacks from the organizer, the transitions and the split-screen listener
 * create, relayout and destroy entries in mWindowDecorByTaskId, which most other methods consult.
 * handleReceivedMotionEvent is fed by an EventReceiver kept for display 0 only. It picks an owner
 * on DOWN, keeps that choice in the mTouched* and mIsEventHandle* fields, and clears it on UP or
 * CANCEL. Freeform, SoSc-state, rotation, IME and settings callbacks only set flags on decorations
 * and ask them to resample or relayout.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.graphics.Region;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Slog;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.IWindowManager;
import android.view.InputChannel;
import android.view.InputEvent;
import android.view.InputEventReceiver;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.window.DisplayAreaInfo;
import android.window.TaskAppearedInfo;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.policy.SystemBarUtils;
import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayChangeController;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayImeController;
import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.RemoteCallable;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TaskStackListenerCallback;
import com.android.wm.shell.common.TaskStackListenerImpl;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.freeform.FreeformTaskTransitionStarter;
import com.android.wm.shell.fullscreen.FullscreenTaskListener;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinCallbacks;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitch;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitchConfig;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitchController;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiwinTouchStatus;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsController;
import com.android.wm.shell.miuimultiwinswitch.MultiwinSwitchListener;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.sosc.SoScSplitScreen.SoScSplitScreenListener;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.IRotationAnimationListener;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.miui.analytics.MiuiMultiWinTrackStub;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import com.android.wm.shell.recents.RecentTasksController;
import java.util.Set;

/**
 * Only each decoration's mRelayoutTransaction is touched inside synchronized blocks. The maps,
 * listener list and touch fields declared here have no locking of their own.
 */
public class MiuiWindowDecorViewModel implements WindowDecorViewModel, SoScSplitScreenListener, RemoteCallable, DisplayController.OnDisplaysChangedListener {
    /**
     * Global settings key read by mForceBlackObserver; any nonzero value turns force-black on for
     * every decoration.
     */
    private static final String FORCE_BLACK = "force_black";
    /**
     * Key under which onInit registers createExternalInterface with ShellController.
     */
    private static final String KEY_EXTRA_SHELL_MULTIWIN_SWITCH = "extra_shell_multiwin_switch";
    private static final String TAG = "MiuiWindowDecorViewModel";
    private final ActivityTaskManager mActivityTaskManager;
    /**
     * Input receivers keyed by display id. createEventReceiver only ever adds key 0, so there is
     * at most one entry, and the sleep handler looks up display 0 directly.
     */
    SparseArray<EventReceiver> mEventReceiversByDisplay;
    /**
     * Mirror of the force-black global setting, refreshed by mForceBlackObserver and pushed to
     * every decoration on each change.
     */
    boolean mForceBlack;
    private final ContentObserver mForceBlackObserver;
    /**
     * Task id of the freeform window under the current gesture. It is reset to -1 on each DOWN and
     * set through setMiuiFreeformWinTaskId.
     */
    private int mFreeformTaskId;
    /**
     * Touched area inside the freeform window, set through setTouchedModeInMiuiFreeformWindow and
     * reset to 0 on each DOWN. Values 1 and 2 are the ones isTouchedFreeformTopOrBottom accepts.
     */
    private int mFreeformTouchedMode;
    private FullscreenTaskListener mFullscreenTaskListener;
    private MiuiWindowDecorViewModel$ImePositionProcessor mImePositionProcessor;
    private final MiuiWindowDecorViewModel$InputMonitorFactory mInputMonitorFactory;
    /**
     * True from the first MOVE of a captured gesture until its UP or CANCEL, or until its
     * decoration disappears mid-gesture.
     */
    boolean mIsDecorationDragging;
    /**
     * Records whether the touched decoration was immersive at DOWN or became immersive once a move
     * occurred. The end-of-gesture code reads it to decide whether to call onDecorationImmersive.
     */
    private boolean mIsDecorationImmersive;
    boolean mIsDraggingDot;
    boolean mIsDraggingRecents;
    /**
     * Chooses the freeform branch for every later event of the gesture once freeform has claimed
     * the DOWN.
     */
    boolean mIsEventHandleByFreeform;
    /**
     * Set when a DOWN is claimed by any owner. Without it, later non-DOWN events skip the gesture
     * branches and only hover handling can run.
     */
    boolean mIsHandlingEvent;
    boolean mIsImeAnimating;
    boolean mIsImeShowing;
    /**
     * Updated by the lock-task callback. While set, it blocks the switch drag and lets
     * showPinModeToast show its toast.
     */
    boolean mIsInLockTaskMode;
    /**
     * Switch listeners. Registration skips duplicates, and dispatch walks the list from the end on
     * mMainExecutor.
     */
    private final List<MultiwinSwitchListener> mListeners;
    private final Choreographer mMainChoreographer;
    private ShellExecutor mMainExecutor;
    private final Handler mMainHandler;
    MiuiDisplayInfo mMiuiDisplayInfo;
    MiuiFreeformModeController mMiuiFreeformModeController;
    MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private MiuiFullScreenTaskRepository mMiuiFullScreenTaskRepository;
    private final MiuiMultiWinSwitchConfig mMiuiMultiWinSwitchConfig;
    private MiuiMultiWinSwitchController mMiuiMultiWinSwitchController;
    private MiuiMultiWinSwitchUtils mMiuiMultiWinSwitchUtils;
    private final MiuiMultiwinTouchStatus mMiuiMultiwinTouchStatus;
    private final MiuiWindowDecoration.Factory mMiuiWindowDecorFactory;
    /**
     * Guards the one-time work done on the first MOVE of a gesture. It is cleared on each claimed
     * DOWN.
     */
    private boolean mMoved;
    boolean mMultiWinSwitchAnimationRunning;
    private final Runnable mOnSupportedChanged;
    final Optional<RecentTasksController> mRecentTasks;
    private final RootTaskDisplayAreaOrganizer mRootTDAOrganizer;
    /**
     * Display rotation stored when onTaskInfoChanged last started a rotation animation; -1 until
     * the first one.
     */
    int mRotation;
    private final IRotationAnimationListener mRotationAnimationListener;
    /**
     * True while a rotation animation runs. setRotationAnimationRunning schedules a 5000 ms
     * timeout that clears it if nothing else does.
     */
    boolean mRotationAnimationRunning;
    private final Runnable mRotationAnimationTimeoutRunnable;
    private final DisplayChangeController.OnDisplayChangingListener mRotationController;
    private final ShellCommandHandler mShellCommandHandler;
    private final ShellController mShellController;
    SoScSplitScreenController mSplitScreenController;
    /**
     * Split tasks reported by the split listener, keyed by task id. Each change sends the whole
     * map again to mWindowDecorRectController.
     */
    private final SparseArray<RunningTaskInfo> mSplitTasks;
    private final Runnable mStartedGoingToSleepListener;
    private final SyncTransactionQueue mSyncQueue;
    MiuiTaskOperations mTaskOperations;
    final ShellTaskOrganizer mTaskOrganizer;
    private TaskStackListenerCallback mTaskStackListenerCallback;
    private final MiuiTipsController mTipsController;
    private RunningTaskInfo mTopFocusTaskInfo;
    /**
     * Area in which DOWN events are ignored. setMiuiFreeFormTouchExcludeRegion replaces its
     * contents as a whole.
     */
    private final Region mTouchExcludeRegion;
    /**
     * Task whose split bottom caption took the DOWN, or -1.
     */
    private int mTouchedBottomTaskId;
    /**
     * Task whose top caption took the DOWN, or -1. Hover handling reuses it for touch exploration.
     */
    private int mTouchedTaskId;
    private final TransientObserver mTransientObserver;
    final DisplayController mDisplayController;
    final Context mContext;
    private final WindowDecorRectController mWindowDecorRectController;
    private final IWindowManager mWindowManager;
    /**
     * Decorations keyed by task id. createWindowDecoration closes any previous entry for the same
     * id before replacing it, so each task has at most one live decoration here.
     */
    final SparseArray<MiuiWindowDecoration> mWindowDecorByTaskId = new SparseArray<>();
    private final DisplayImeController mDisplayImeController;
    private static final MiuiMultiWinTrackStub mMiuiMultiWinTrackStub = MiuiMultiWinTrackStub.getInstance();

    /**
     * Builds the helpers in dependency order: display info, the repositories and the touch status
     * exist before the switch controller and the transition handler that take them. Observers and
     * listeners whose callbacks read those fields are registered afterwards.
     */
    public MiuiWindowDecorViewModel(Context context, ShellInit shellInit, Handler handler, Choreographer choreographer, ShellTaskOrganizer shellTaskOrganizer, DisplayController displayController, SyncTransactionQueue syncQueue, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, SoScSplitScreenController soScSplitScreenController, ShellExecutor shellExecutor, Transitions transitions, IconProvider iconProvider, TransactionPool transactionPool, PackageManager packageManager, MiuiTipsController miuiTipsController, MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils, IWindowManager iWindowManager, WindowDecorRectController windowDecorRectController, MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, DisplayImeController displayImeController, MiuiFullScreenTaskRepository miuiFullScreenTaskRepository, Optional<RecentTasksController> optional, ShellCommandHandler shellCommandHandler, TransientObserver transientObserver, MiuiMultiWinCallbacks miuiMultiWinCallbacks, ShellExecutor shellExecutor2, ShellController shellController, TaskStackListenerImpl taskStackListenerImpl) {
        // mWindowDecorByTaskId is built by its field initializer, which runs before this body, so
        // the force-black seeding below iterates an empty map rather than null.
        this.mSplitTasks = new SparseArray<>();
        this.mRotation = -1;
        this.mRotationAnimationRunning = false;
        this.mMultiWinSwitchAnimationRunning = false;
        this.mIsDraggingDot = false;
        this.mIsDraggingRecents = false;
        this.mIsEventHandleByFreeform = false;
        this.mIsHandlingEvent = false;
        this.mTouchedTaskId = -1;
        this.mIsDecorationImmersive = false;
        this.mFreeformTaskId = -1;
        this.mFreeformTouchedMode = 0;
        this.mTouchedBottomTaskId = -1;
        this.mIsDecorationDragging = false;
        this.mMoved = false;
        this.mEventReceiversByDisplay = new SparseArray<>();
        this.mTouchExcludeRegion = new Region();
        this.mIsImeShowing = false;
        this.mIsImeAnimating = false;
        this.mListeners = new ArrayList<>();
        // The runnable posts onMultiWinSupportedChanged to mMainHandler instead of running it
        // inline. The field is read when the runnable runs, not when it is created, so assigning
        // the handler further down is enough.
        Runnable onSupportedChanged = new Runnable() {
            @Override
            public void run() {
                mMainHandler.post(MiuiWindowDecorViewModel.this::onMultiWinSupportedChanged);
            }
        };
        this.mOnSupportedChanged = onSupportedChanged;
        // Display changes route to onDisplayChanging, which closes every open handle menu.
        DisplayChangeController.OnDisplayChangingListener rotationController = this::onDisplayChanging;
        this.mRotationController = rotationController;
        IRotationAnimationListener rotationAnimationListener = new RotationAnimationListener(this);
        this.mRotationAnimationListener = rotationAnimationListener;
        // Lock task changes update mIsInLockTaskMode and show the pin-mode toast when entering the
        // locked state.
        this.mTaskStackListenerCallback = new TaskStackListenerCallback() {
            @Override
            public void onLockTaskModeChanged(int mode) {
                // Only mode 1 counts as locked; any other value clears the flag that gates the
                // switch drag.
                MiuiWindowDecorViewModel.this.mIsInLockTaskMode = mode == 1;
                if (MiuiWindowDecorViewModel.this.mIsInLockTaskMode) {
                    MiuiWindowDecorViewModel.this.showPinModeToast();
                }
            }
        };
        // Kept as a single instance so setRotationAnimationRunning can cancel the pending post
        // with removeCallbacks.
        this.mRotationAnimationTimeoutRunnable = () -> onRotationAnimationTimeout();
        Runnable startedGoingToSleepListener = () -> onStartedGoingToSleep();
        this.mStartedGoingToSleepListener = startedGoingToSleepListener;
        // The switch singleton is initialised before the listener is added; later support toggles
        // then reach onMultiWinSupportedChanged through the posted runnable.
        MiuiMultiWinSwitch.getInstance().init(context, handler);
        MiuiMultiWinSwitch.getInstance().addListener(onSupportedChanged);
        this.mContext = context;
        this.mMainHandler = handler;
        this.mMainChoreographer = choreographer;
        this.mActivityTaskManager = (ActivityTaskManager) context.getSystemService(ActivityTaskManager.class);
        this.mTaskOrganizer = shellTaskOrganizer;
        this.mDisplayController = displayController;
        this.mSyncQueue = syncQueue;
        this.mMiuiWindowDecorFactory = new MiuiWindowDecoration.Factory();
        this.mRootTDAOrganizer = rootTaskDisplayAreaOrganizer;
        this.mSplitScreenController = soScSplitScreenController;
        this.mInputMonitorFactory = new MiuiWindowDecorViewModel$InputMonitorFactory();
        this.mMainExecutor = shellExecutor;
        this.mMiuiMultiWinSwitchUtils = miuiMultiWinSwitchUtils;
        this.mWindowManager = iWindowManager;
        this.mWindowDecorRectController = windowDecorRectController;
        // The rect controller receives this instance here. Split rects are later pushed to it from
        // the split task callbacks.
        this.mWindowDecorRectController.setWindowDecorViewModel(this);
        this.mMiuiMultiwinTouchStatus = new MiuiMultiwinTouchStatus(context);
        this.mTipsController = miuiTipsController;
        displayController.addDisplayChangingController(rotationController);
        this.mMiuiDisplayInfo = new MiuiDisplayInfo(displayController, context);
        this.mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        this.mMiuiFullScreenTaskRepository = miuiFullScreenTaskRepository;
        this.mDisplayImeController = displayImeController;
        // The IME processor is registered with the IME controller so IME position updates reach
        // this view-model.
        this.mImePositionProcessor = new MiuiWindowDecorViewModel$ImePositionProcessor(this);
        this.mDisplayImeController.addPositionProcessor(this.mImePositionProcessor);
        this.mRecentTasks = optional;
        this.mShellCommandHandler = shellCommandHandler;
        this.mTransientObserver = transientObserver;
        this.mMiuiMultiWinSwitchConfig = new MiuiMultiWinSwitchConfig(context, handler);
        mMiuiMultiWinTrackStub.init(shellExecutor2, context);
        this.mShellController = shellController;
        // The switch controller takes display info, the freeform repository and the split
        // controller, so all of those are assigned above this line.
        this.mMiuiMultiWinSwitchController = new MiuiMultiWinSwitchController(this.mContext, transitions, this.mRootTDAOrganizer, iconProvider, transactionPool, packageManager, this.mMiuiMultiwinTouchStatus, this.mSplitScreenController, this.mTipsController, this.mMiuiMultiWinSwitchUtils, this.mMiuiDisplayInfo, this.mMiuiFreeformModeTaskRepository, this, this.mSyncQueue);
        // setTaskTransition builds mTaskOperations around the new transition handler, so
        // mTaskOperations is non-null once the constructor ends.
        setTaskTransition(new MiuiTaskTransitionHandler(this.mContext, this.mDisplayController, transactionPool, this.mSplitScreenController, shellInit, transitions, this.mMiuiMultiWinSwitchUtils, this.mMiuiDisplayInfo, this.mMiuiFreeformModeTaskRepository, this.mTaskOrganizer, this));
        // The rotation listener is added directly to the transitions' list of rotation animation
        // listeners.
        transitions.mRotationAnimationListeners.add(rotationAnimationListener);
        // Reads the force-black setting again on every change and pushes the result to each
        // decoration.
        this.mForceBlackObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                MiuiWindowDecorViewModel miuiWindowDecorViewModel = MiuiWindowDecorViewModel.this;
                boolean z = false;
                // A missing setting reads as 0, so force-black stays off unless the setting holds
                // a nonzero value.
                if (Settings.Global.getInt(miuiWindowDecorViewModel.mContext.getContentResolver(), MiuiWindowDecorViewModel.FORCE_BLACK, 0) != 0) {
                    z = true;
                }
                miuiWindowDecorViewModel.mForceBlack = z;
                // Walks the map from the end and skips null entries.
                for (int size = MiuiWindowDecorViewModel.this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
                    MiuiWindowDecoration miuiWindowDecoration = MiuiWindowDecorViewModel.this.mWindowDecorByTaskId.valueAt(size);
                    if (miuiWindowDecoration != null) {
                        miuiWindowDecoration.setForceBlack(MiuiWindowDecorViewModel.this.mForceBlack);
                    }
                }
            }
        };
        // Called once by hand to seed mForceBlack before the observer is registered. The map is
        // still empty here, so only the field changes.
        this.mForceBlackObserver.onChange(true);
        // With false, only the exact setting URI triggers onChange, not URIs below it.
        this.mContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor(FORCE_BLACK), false, this.mForceBlackObserver, -1);
        // Going to sleep runs onStartedGoingToSleep, which cancels a gesture that is still being
        // handled.
        miuiMultiWinCallbacks.addStartedGoingToSleepListener(startedGoingToSleepListener);
        // The rest of the setup waits for shell init: onInit registers the dump callback, the
        // split listener, the external binder and the display listener.
        shellInit.addInitCallback(this, this::onInit);
        taskStackListenerImpl.addListener(this.mTaskStackListenerCallback);
    }

    /**
     * Does its work at most once per gesture, and only when the decoration is not yet marked
     * immersive, a move has occurred, and the task is immersive. It then drops the decoration's
     * pending immersive callback and sets mIsDecorationImmersive, so the UP or CANCEL path
     * restores immersion.
     */
    private void checkDecorationImmersiveIfMoved(MiuiWindowDecoration miuiWindowDecoration, String str) {
        if (!this.mIsDecorationImmersive && this.mMiuiMultiwinTouchStatus.isMoveOccured() && miuiWindowDecoration != null && MiuiFrameworkExtras.isImmersive(miuiWindowDecoration.mTaskInfo)) {
            miuiWindowDecoration.removeImmersiveCallback();
            this.mIsDecorationImmersive = true;
            Slog.d(TAG, "handleReceivedMotionEvent: checkDecorationImmersiveIfMoved at " + str);
        }
    }

    /**
     * Closes the handle menu on every decoration, walking backwards and skipping nulls. Called
     * when a DOWN or hover lands outside all menus and when the display changes.
     */
    void closeHandleMenu() {
        SparseArray<MiuiWindowDecoration> sparseArray = this.mWindowDecorByTaskId;
        if (sparseArray != null && sparseArray.size() > 0) {
            for (int size = this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
                if (this.mWindowDecorByTaskId.valueAt(size) != null) {
                    this.mWindowDecorByTaskId.valueAt(size).closeHandleMenu();
                }
            }
        }
    }

    /**
     * Acts only in the top/bottom full split state. Split index 1 selects the task whose menu is
     * closed, and only if that task has a decoration.
     */
    void closeSplitBottomHandleMenu() {
        if (isTopBottomFullSplit()) {
            RunningTaskInfo taskInfo = this.mSplitScreenController.getTaskInfo(1);
            if (taskInfo != null && this.mWindowDecorByTaskId.size() > 0 && this.mWindowDecorByTaskId.get(taskInfo.taskId) != null) {
                this.mWindowDecorByTaskId.get(taskInfo.taskId).closeHandleMenu();
            }
        }
    }

    /**
     * Only display 0 gets an input monitor; any other id returns at once. The contains check stops
     * a repeat call from creating a second monitor.
     */
    private void createEventReceiver(int i) {
        if (i != 0) {
            return;
        }
        if (!this.mEventReceiversByDisplay.contains(i)) {
            createInputChannel(i);
        }
    }

    /**
     * Factory that onInit hands to ShellController; it wraps this view-model in an
     * IMultiwinSwitchImpl binder.
     */
    private ExternalInterfaceBinder createExternalInterface() {
        return new IMultiwinSwitchImpl(this);
    }

    /**
     * The receiver is bound to Looper.myLooper(), so its events are delivered on the looper of the
     * thread that calls this.
     */
    private void createInputChannel(int i) {
        InputManager inputManager = (InputManager) this.mContext.getSystemService(InputManager.class);
        InputMonitor inputMonitor = this.mInputMonitorFactory.create(inputManager, i);
        EventReceiver eventReceiver = new EventReceiver(this, inputMonitor, inputMonitor.getInputChannel(), Looper.myLooper());
        this.mEventReceiversByDisplay.put(i, eventReceiver);
        Slog.d(TAG, "createInputChannel displayId=" + i);
    }

    /**
     * Creates the decoration, registers it, attaches the caption listener and runs the first
     * relayout with the caller's transactions.
     */
    private void createWindowDecoration(RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl, Transaction transaction, Transaction transaction2) {
        MiuiBaseWindowDecoration miuiBaseWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
        // An existing decoration for the task is closed first, so it is not left open when the map
        // entry is overwritten.
        if (miuiBaseWindowDecoration != null) {
            miuiBaseWindowDecoration.close();
        }
        MiuiWindowDecoration create = this.mMiuiWindowDecorFactory.create(this.mContext, this.mDisplayController, this.mTaskOrganizer, runningTaskInfo, surfaceControl, this.mMainHandler, this.mMainChoreographer, this.mSyncQueue, this.mSplitScreenController, this, this.mRootTDAOrganizer, this.mMiuiMultiWinSwitchUtils, this.mWindowManager, this.mMiuiFreeformModeTaskRepository, this.mMiuiMultiWinSwitchConfig, this.mMainExecutor);
        // Checked before the put: size 0 means this is the first decoration. On phones that is
        // when the display-0 input monitor is created, and destroyWindowDecoration removes it when
        // the last decoration goes.
        if (MiuiMultiWinUtils.IS_PHONE && this.mWindowDecorByTaskId.size() == 0) {
            createEventReceiver(0);
        }
        this.mWindowDecorByTaskId.put(runningTaskInfo.taskId, create);
        // One listener instance serves as both caption listeners.
        MiuiCaptionTouchEventListener miuiCaptionTouchEventListener = new MiuiCaptionTouchEventListener(this, runningTaskInfo, 0);
        create.setCaptionListeners(miuiCaptionTouchEventListener, miuiCaptionTouchEventListener);
        // Windowing mode 5 is freeform; the flag passed to relayout is true only for freeform
        // tasks.
        boolean z = true;
        if (runningTaskInfo.getWindowingMode() != 5) {
            z = false;
        }
        create.relayout(runningTaskInfo, transaction, transaction2, z);
    }

    /**
     * removeReturnOld removes and returns the receiver in one step, so an unknown display id does
     * nothing.
     */
    private void disposeInputChannel(int i) {
        EventReceiver removeReturnOld = this.mEventReceiversByDisplay.removeReturnOld(i);
        if (removeReturnOld != null) {
            removeReturnOld.dispose();
            Slog.d(TAG, "disposeInputChannel displayId=" + i);
        }
    }

    /**
     * Registered in onInit as the shell dump callback. It prints the flags, then each decoration,
     * numbered by map position rather than task id.
     */
    void dump(PrintWriter pw, String prefix) {
        String innerPrefix = prefix + "  ";
        pw.println(prefix + "WindowDecorViewModel");
        pw.println(innerPrefix + "mRotationAnimationRunning: " + this.mRotationAnimationRunning);
        pw.println(innerPrefix + "mMultiWinSwitchAnimationRunning: " + this.mMultiWinSwitchAnimationRunning);
        pw.println(innerPrefix + "mIsDraggingDot: " + this.mIsDraggingDot);
        pw.println(innerPrefix + "mIsDraggingRecents: " + this.mIsDraggingRecents);
        pw.println(innerPrefix + "WindowDecor size:" + this.mWindowDecorByTaskId.size());
        if (this.mWindowDecorByTaskId.size() > 0) {
            pw.println(innerPrefix + "WindowDecor List:");
            for (int size = this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
                MiuiBaseWindowDecoration miuiBaseWindowDecoration = this.mWindowDecorByTaskId.valueAt(size);
                if (miuiBaseWindowDecoration != null) {
                    pw.println(innerPrefix + "WindowDecor#" + size + " : ");
                    miuiBaseWindowDecoration.dump(pw, innerPrefix);
                } else {
                    pw.println(innerPrefix + "WindowDecor#" + size + " : null");
                }
            }
        }
    }

    /**
     * Scales a dimension by device type: tablets divide it by 0.768, other devices by 0.7, and the
     * result is truncated. A 48 px dimension gives 62 on a tablet (from 62.5) and 68 elsewhere
     * (from 68.57).
     */
    private int getFreeformCaptionHeight() {
        if (MiuiMultiWinUtils.IS_TABLET) {
            return (int) (((float) this.mContext.getResources().getDimensionPixelSize(2131165816)) / 0.768f);
        }
        return (int) (((float) this.mContext.getResources().getDimensionPixelSize(2131165817)) / 0.7f);
    }

    /**
     * Stores whether the decoration was immersive at DOWN and, if it was, takes it out of
     * immersion for the gesture. The stored flag later tells the UP or CANCEL path to restore
     * immersion.
     */
    private void handleDecorationImmersiveIfDown(MiuiWindowDecoration miuiWindowDecoration, String str) {
        boolean isDecorationImmersive = miuiWindowDecoration.isDecorationImmersive();
        this.mIsDecorationImmersive = isDecorationImmersive;
        if (isDecorationImmersive) {
            Slog.d(TAG, "handleReceivedMotionEvent: exit immersion for " + str + " decoration after DOWN");
            miuiWindowDecoration.handleDecorationImmersive(false);
        }
    }

    /**
     * Used after a freeform resize, mini tap or infinite-mode resize ends. For an immersive task,
     * the decoration is first taken out of immersion and then onDecorationImmersive is called.
     */
    private void handleMiuiFreeformWindowChanged(MiuiWindowDecoration miuiWindowDecoration) {
        if (MiuiFrameworkExtras.isImmersive(miuiWindowDecoration.mTaskInfo)) {
            miuiWindowDecoration.handleDecorationImmersive(false);
            miuiWindowDecoration.onDecorationImmersive();
        }
    }

    /**
     * Touch router fed by EventReceiver. DOWN (action 0) resets gesture state and picks one owner.
     * Later events reach that owner only while mIsHandlingEvent is set, and UP (1) or CANCEL (3)
     * ends the gesture. Hover events (9, 7, 10) take a separate path, used for touch exploration
     * when no gesture is being handled.
     */
    void handleReceivedMotionEvent(MotionEvent motionEvent, InputMonitor inputMonitor) {
        int i;
        if (inputMonitor == null) {
            Slog.d(TAG, "handleReceivedMotionEvent: inputMonitor == null");
            return;
        }
        // The freeform cursor handler receives every event, before any of the filtering or early
        // returns below.
        this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreeformCursorHandler().handleMotionEvents(motionEvent);
        if (motionEvent.getAction() == 0) {
            // All per-gesture state is cleared before any early return, so a DOWN that nothing
            // claims leaves the router idle until the next DOWN.
            this.mIsHandlingEvent = false;
            this.mIsEventHandleByFreeform = false;
            this.mTouchedTaskId = -1;
            this.mIsDecorationImmersive = false;
            this.mIsDecorationDragging = false;
            this.mFreeformTaskId = -1;
            this.mFreeformTouchedMode = 0;
            this.mTouchedBottomTaskId = -1;
            // A DOWN inside an open handle menu is left to that menu. A DOWN anywhere else closes
            // all menus and handling carries on.
            if (handleTouchedOutsideHandleMenu(motionEvent)) {
                Slog.d(TAG, "handleReceivedMotionEvent: handleTouchedOutsideHandleMenu");
                return;
            }
            if (isInExcludeRegion(motionEvent.getX(), motionEvent.getY())) {
                Slog.d(TAG, "handleReceivedMotionEvent: isInExcludeRegion");
                return;
            }
            // A DOWN that arrives while the switch gesture handler is still finishing a freeform
            // UP is dropped entirely.
            if (this.mMiuiMultiWinSwitchController.getmMiuiMultiWinGestureHandler().isHandlingFreeformUp()) {
                Slog.d(TAG, "handleReceivedMotionEvent: ACTION_DOWN while handling freeform up event");
                return;
            }
            MiuiFreeformModeController miuiFreeformModeController = this.mMiuiFreeformModeController;
            if (miuiFreeformModeController != null) {
                // Freeform gets the first claim on the DOWN. Its answer is stored, so every later
                // event of the gesture goes straight back to it.
                boolean handleTouchEvent = miuiFreeformModeController.handleTouchEvent(motionEvent, inputMonitor);
                this.mIsEventHandleByFreeform = handleTouchEvent;
                if (handleTouchEvent) {
                    Slog.i(TAG, "handleReceivedMotionEvent: ACTION_DOWN is handled by Freeform");
                    this.mIsHandlingEvent = true;
                    this.mMoved = false;
                    this.mMiuiMultiwinTouchStatus.reset();
                    this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                    // mFreeformTaskId was reset to -1 above, so it is above -1 only if it was set
                    // during handleTouchEvent. A top or bottom touch then takes that decoration
                    // out of immersion.
                    if (this.mFreeformTaskId > -1) {
                        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(this.mFreeformTaskId);
                        if (miuiWindowDecoration != null && isTouchedFreeformTopOrBottom()) {
                            handleDecorationImmersiveIfDown(miuiWindowDecoration, "Freeform");
                        }
                    }
                    return;
                }
            }
            // Any other DOWN inside a visible freeform window belongs to that window, not to a
            // caption beneath it.
            if (isTouchedInFreeformWindow(motionEvent)) {
                Slog.d(TAG, "handleReceivedMotionEvent: isTouchedInFreeformWindow");
                return;
            }
            // While the transient status bar shows, DOWNs within its height plus an extra
            // dimension are left to it. With a 100 px status bar and a 40 px dimension, any y up
            // to 140 is ignored.
            if (this.mTransientObserver.isTransientShowing()) {
                float y = motionEvent.getY();
                int statusBarHeight = SystemBarUtils.getStatusBarHeight(this.mContext);
                if (y <= ((float) (this.mContext.getResources().getDimensionPixelSize(2131165815) + statusBarHeight))) {
                    Slog.d(TAG, "handleReceivedMotionEvent: ACTION_DOWN in transient showing status bar");
                    return;
                }
            }
            // Hit-test for a top caption; a task counts only if its window really shows a caption.
            int touchedInSplitOrFullTaskId = touchedInSplitOrFullTaskId(motionEvent);
            if (touchedWindowHasCaption(touchedInSplitOrFullTaskId)) {
                // A caption DOWN while the IME is up only hides the IME. The gesture is not
                // captured, so neither a drag nor a click follows.
                if (isImeShowing()) {
                    hideCurrentInputMethod();
                    Slog.d(TAG, "handleReceivedMotionEvent: isImeShowing");
                    return;
                }
                this.mTouchedTaskId = touchedInSplitOrFullTaskId;
            }
            // Top-caption gesture: the touch status restarts from this DOWN and the task is given
            // focus.
            if (this.mTouchedTaskId != -1) {
                this.mIsHandlingEvent = true;
                this.mMiuiMultiwinTouchStatus.reset();
                this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                MiuiWindowDecoration miuiWindowDecoration2 = this.mWindowDecorByTaskId.get(this.mTouchedTaskId);
                if (miuiWindowDecoration2 != null) {
                    handleDecorationImmersiveIfDown(miuiWindowDecoration2, "Split or Fullscreen");
                    // Tasks in windowing mode 6 take focus through the split controller; all other
                    // tasks take plain focus.
                    if (miuiWindowDecoration2.mTaskInfo.getWindowingMode() == 6) {
                        this.mTaskOperations.requestSplitFocus(miuiWindowDecoration2.mTaskInfo, this.mSplitScreenController);
                    } else {
                        this.mTaskOperations.requestFocus(miuiWindowDecoration2.mTaskInfo);
                    }
                    // Desktop mode and lock task mode turn off the switch drag. The caption still
                    // gets taps and immersive handling in the later events.
                    if (!MiuiDesktopModeStatus.isActive() && !this.mIsInLockTaskMode) {
                        this.mMoved = false;
                        // The switch controller receives the task and its surface as the drag
                        // target before it handles this DOWN.
                        this.mMiuiMultiWinSwitchController.setDragTaskInfo(new DragTaskInfo(miuiWindowDecoration2.mTaskInfo, miuiWindowDecoration2.mTaskSurface));
                        this.mMiuiMultiWinSwitchController.handleMotionEvent(motionEvent);
                        Slog.i(TAG, "handleReceivedMotionEvent: ACTION_DOWN is handled by MultiWinSwitch");
                    }
                }
            } else {
                // No top caption was hit, so the split bottom caption is tried. It shares the
                // touch status but never reaches the switch controller.
                this.mTouchedBottomTaskId = touchedInBottomSplitTaskId(motionEvent);
                Slog.d(TAG, "handleReceivedMotionEvent: mTouchedBottomTaskId=" + this.mTouchedBottomTaskId);
                if (this.mTouchedBottomTaskId != -1) {
                    this.mIsHandlingEvent = true;
                    this.mMoved = false;
                    this.mMiuiMultiwinTouchStatus.reset();
                    this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                    MiuiWindowDecoration miuiWindowDecoration3 = this.mWindowDecorByTaskId.get(this.mTouchedBottomTaskId);
                    if (miuiWindowDecoration3 != null) {
                        handleDecorationImmersiveIfDown(miuiWindowDecoration3, "Split bottom caption");
                    }
                }
            }
        } else if (this.mIsHandlingEvent) {
            // i is 1 for UP or CANCEL; those end the gesture in the cleanup after the branches.
            if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                i = 1;
            } else {
                i = 0;
            }
            // Freeform-owned gesture: every event goes back to the freeform controller, and only
            // immersive bookkeeping happens here.
            if (this.mIsEventHandleByFreeform) {
                this.mMiuiFreeformModeController.handleTouchEvent(motionEvent, inputMonitor);
                MiuiWindowDecoration miuiWindowDecoration4 = this.mWindowDecorByTaskId.get(this.mFreeformTaskId);
                // Only the first MOVE does the drag-start work; mMoved stops it from repeating.
                if (motionEvent.getAction() == 2) {
                    this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                    if (!this.mMoved) {
                        this.mMoved = true;
                        this.mIsDecorationDragging = true;
                        checkDecorationImmersiveIfMoved(miuiWindowDecoration4, "Freeform decoration");
                        // In this branch, pointers are pilfered from the app only when the
                        // decoration is immersive and a move has occurred.
                        if (this.mIsDecorationImmersive && this.mMiuiMultiwinTouchStatus.isMoveOccured()) {
                            inputMonitor.pilferPointers();
                            Slog.d(TAG, "handleReceivedMotionEvent: Freeform decoration inputMonitor.pilferPointers");
                        }
                    }
                } else if (i != 0) {
                    // UP or CANCEL of a freeform gesture ends dragging.
                    this.mIsDecorationDragging = false;
                    // Immersion is restored only for top or bottom touches, the only ones that
                    // took the decoration out of immersion at DOWN.
                    if (this.mIsDecorationImmersive && miuiWindowDecoration4 != null && isTouchedFreeformTopOrBottom()) {
                        Slog.d(TAG, "handleReceivedMotionEvent: set Freeform decoration immersive after window drag or UP");
                        miuiWindowDecoration4.onDecorationImmersive();
                    }
                    Slog.i(TAG, "handleReceivedMotionEvent: " + MotionEvent.actionToString(motionEvent.getAction()) + " is handled by Freeform");
                }
            } else {
                // Top-caption gesture, when mTouchedTaskId was set on DOWN.
                int i2 = this.mTouchedTaskId;
                if (i2 != -1) {
                    MiuiWindowDecoration miuiWindowDecoration5 = this.mWindowDecorByTaskId.get(i2);
                    // The decoration vanished mid-gesture. The touched id is cleared and the
                    // switch controller closed, so later events of this gesture match no branch.
                    if (miuiWindowDecoration5 == null) {
                        Slog.w(TAG, "handleReceivedMotionEvent: decoration is null! taskId=" + this.mTouchedTaskId);
                        this.mTouchedTaskId = -1;
                        this.mIsDecorationDragging = false;
                        this.mMiuiMultiWinSwitchController.close();
                        return;
                    }
                    // MOVE only feeds the touch status here; the first-move work happens further
                    // down.
                    if (motionEvent.getAction() == 2) {
                        this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                    } else if (motionEvent.getAction() == 1 && !this.mMiuiMultiwinTouchStatus.isMoveOccured()) {
                        // An UP with no move is a tap: an immersive decoration goes back to
                        // immersion, otherwise the caption click runs. CANCEL never counts as a
                        // tap. Clearing mIsDecorationImmersive first keeps the end-of-gesture code
                        // below from calling onDecorationImmersive a second time.
                        this.mIsDecorationDragging = false;
                        if (this.mIsDecorationImmersive) {
                            Slog.d(TAG, "handleReceivedMotionEvent: set Split or Fullscreen top caption immersive after UP");
                            this.mIsDecorationImmersive = false;
                            miuiWindowDecoration5.onDecorationImmersive();
                        } else {
                            miuiWindowDecoration5.handleCaptionClicked();
                        }
                    }
                    // When switching is allowed, the switch controller gets every event of the
                    // gesture, including an UP already handled as a tap above.
                    if (!MiuiDesktopModeStatus.isActive() && !this.mIsInLockTaskMode) {
                        this.mMiuiMultiWinSwitchController.handleMotionEvent(motionEvent);
                        // On the first MOVE the drag starts. Pointers are pilfered unless the
                        // decoration is marked immersive while no move has occurred, in which case
                        // later events still reach the app.
                        if (!this.mMoved && motionEvent.getActionMasked() == 2) {
                            this.mMoved = true;
                            this.mIsDecorationDragging = true;
                            checkDecorationImmersiveIfMoved(miuiWindowDecoration5, "Split or Fullscreen top caption");
                            if (!this.mIsDecorationImmersive || this.mMiuiMultiwinTouchStatus.isMoveOccured()) {
                                inputMonitor.pilferPointers();
                                Slog.d(TAG, "handleReceivedMotionEvent: Split or Fullscreen top caption inputMonitor.pilferPointers");
                            }
                        } else if (i != 0) {
                            // UP or CANCEL after a drag ends it, and immersion is restored if the
                            // gesture had lifted it.
                            Slog.i(TAG, "handleReceivedMotionEvent: " + MotionEvent.actionToString(motionEvent.getAction()) + " is handled by MultiWinSwitch");
                            this.mIsDecorationDragging = false;
                            if (this.mIsDecorationImmersive) {
                                Slog.d(TAG, "handleReceivedMotionEvent: set Split or Fullscreen top caption immersive after window drag");
                                this.mIsDecorationImmersive = false;
                                miuiWindowDecoration5.onDecorationImmersive();
                            }
                        }
                    } else if (i != 0) {
                        // With switching turned off, UP or CANCEL only restores immersion.
                        this.mIsDecorationDragging = false;
                        if (this.mIsDecorationImmersive) {
                            Slog.d(TAG, "handleReceivedMotionEvent: set Split or Fullscreen top caption immersive after " + MotionEvent.actionToString(motionEvent.getAction()));
                            this.mIsDecorationImmersive = false;
                            miuiWindowDecoration5.onDecorationImmersive();
                        }
                    }
                } else {
                    // Split bottom caption gesture, when no top caption was captured.
                    int i3 = this.mTouchedBottomTaskId;
                    if (i3 != -1) {
                        MiuiWindowDecoration miuiWindowDecoration6 = this.mWindowDecorByTaskId.get(i3);
                        // The bottom decoration vanished mid-gesture: the id and the drag flag are
                        // cleared, and later events of this gesture match no branch.
                        if (miuiWindowDecoration6 == null) {
                            Slog.w(TAG, "handleReceivedMotionEvent: Split bottom caption is null! taskId=" + this.mTouchedBottomTaskId);
                            this.mTouchedBottomTaskId = -1;
                            this.mIsDecorationDragging = false;
                            return;
                        }
                        // Uses the same first-move and pilfer rule as the top-caption path,
                        // without the switch controller.
                        if (motionEvent.getAction() == 2) {
                            this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
                            if (!this.mMoved) {
                                this.mMoved = true;
                                this.mIsDecorationDragging = true;
                                checkDecorationImmersiveIfMoved(miuiWindowDecoration6, "Split bottom caption");
                                if (!this.mIsDecorationImmersive || this.mMiuiMultiwinTouchStatus.isMoveOccured()) {
                                    inputMonitor.pilferPointers();
                                    Slog.d(TAG, "handleReceivedMotionEvent: Split bottom caption inputMonitor.pilferPointers");
                                }
                            }
                        } else if (i != 0) {
                            // UP or CANCEL ends the bottom-caption drag and restores immersion if
                            // it was lifted.
                            this.mIsDecorationDragging = false;
                            if (this.mIsDecorationImmersive) {
                                Slog.d(TAG, "handleReceivedMotionEvent: set Split bottom caption decoration immersive after " + MotionEvent.actionToString(motionEvent.getAction()));
                                this.mIsDecorationImmersive = false;
                                miuiWindowDecoration6.onDecorationImmersive();
                            }
                        }
                    }
                }
            }
            // Ending the gesture re-arms DOWN handling and hides every tip at once, without
            // animation.
            if (i != 0) {
                this.mIsHandlingEvent = false;
                this.mTipsController.getTipsLayout().hideAllNoAnim();
            }
        } else if (motionEvent.getAction() == 9) {
            // Hover events stand in for touches while TalkBack touch exploration is on
            this.mTouchedTaskId = -1;
            // Without touch exploration, hover events are ignored; mTouchedTaskId has already been
            // cleared above.
            AccessibilityManager accessibilityManager = (AccessibilityManager) this.mContext.getSystemService("accessibility");
            if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                return;
            }
            // As with DOWN, a hover inside a handle menu is left to it, and a hover elsewhere
            // closes all menus.
            if (handleTouchedOutsideHandleMenu(motionEvent)) {
                return;
            }
            // A caption hit records the task; a miss keeps the -1 set above.
            int touchedInSplitOrFullTaskId = touchedInSplitOrFullTaskId(motionEvent);
            if (touchedInSplitOrFullTaskId != -1) {
                this.mTouchedTaskId = touchedInSplitOrFullTaskId;
            }
            if (touchedWindowHasCaption(this.mTouchedTaskId)) {
                this.mMiuiMultiwinTouchStatus.reset();
                // The hover event is rewritten in place as a DOWN, so the touch status starts a
                // fresh gesture from it. The event object itself changes.
                motionEvent.setAction(0);
                this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
            }
        } else if (this.mTouchedTaskId != -1) {
            // Hover move (7) is rewritten as MOVE (2), so a finger sliding under touch exploration
            // counts as movement.
            if (motionEvent.getAction() == 7) {
                motionEvent.setAction(2);
                this.mMiuiMultiwinTouchStatus.handleEvent(motionEvent);
            } else if (motionEvent.getAction() == 10 && !this.mMiuiMultiwinTouchStatus.isMoveOccured()) {
                // Reached on hover exit (10) with no movement, which counts as a caption click
                // under TalkBack.
                MiuiWindowDecoration miuiWindowDecoration7 = this.mWindowDecorByTaskId.get(this.mTouchedTaskId);
                if (miuiWindowDecoration7 != null) {
                    miuiWindowDecoration7.handleCaptionClickInTalkback();
                }
            }
        }
    }

    /**
     * True for touched modes 1 and 2, the values this file treats as the freeform window's top or
     * bottom.
     */
    private boolean isTouchedFreeformTopOrBottom() {
        int i = this.mFreeformTouchedMode;
        return i == 1 || i == 2;
    }

    /**
     * Hit-tests the freeform tasks in the repository's z-order list and returns on the first hit.
     * It skips pinned tasks, tasks without state or task info, invisible tasks and, while desktop
     * mode is active, tasks hidden from fullscreen.
     */
    private boolean isTouchedInFreeformWindow(MotionEvent motionEvent) {
        ArrayList<Integer> arrayList = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        if (arrayList == null || arrayList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            int intValue = arrayList.get(i).intValue();
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
            if (miuiFreeformTaskInfo != null && !miuiFreeformTaskInfo.isInPinMode() && miuiFreeformTaskInfo.getState() != null && miuiFreeformTaskInfo.getState().mTaskInfo != null && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible
                    && (!MiuiDesktopModeStatus.isActive() || (MiuiDesktopModeStatus.isActive() && !miuiFreeformTaskInfo.isHideStackFromFullScreen()))) {
                Rect bounds = miuiFreeformTaskInfo.getState().mTaskInfo.getConfiguration().windowConfiguration.getBounds();
                int i2 = bounds.left;
                int i3 = bounds.top;
                // The hit rect keeps left and top and scales width and height by the freeform
                // scale. Bounds (100,200)-(1100,2200) at scale 0.5 give (100,200)-(600,1200).
                Rect rect = new Rect(i2, i3, (int) ((miuiFreeformTaskInfo.getFreeformScale() * ((float) bounds.width())) + ((float) i2)), (int) ((miuiFreeformTaskInfo.getFreeformScale() * ((float) bounds.height())) + ((float) bounds.top)));
                if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs on mMainHandler whenever the switch singleton reports a support change. It tears down
     * every decoration when support goes away and builds them for qualifying tasks when it
     * returns.
     */
    private void onMultiWinSupportedChanged() {
        if (!MiuiMultiWinSwitch.getInstance().isSupported()) {
            // Task infos are copied out first because destroyWindowDecoration removes entries from
            // the map, which would shift the indices of a loop run over the map directly.
            int size = this.mWindowDecorByTaskId.size();
            RunningTaskInfo[] runningTaskInfoArr = new RunningTaskInfo[size];
            for (int i2 = 0; i2 < size; i2++) {
                runningTaskInfoArr[i2] = this.mWindowDecorByTaskId.valueAt(i2).mTaskInfo;
            }
            for (int i3 = 0; i3 < size; i3++) {
                destroyWindowDecoration(runningTaskInfoArr[i3]);
            }
            return;
        }
        // One transaction serves as both start and finish transaction for every new decoration and
        // is applied once at the end.
        Transaction transaction = new Transaction();
        SparseArray<TaskAppearedInfo> sparseArray = this.mTaskOrganizer.mTasks;
        int size2 = sparseArray.size();
        for (int i4 = 0; i4 < size2; i4++) {
            TaskAppearedInfo valueAt = sparseArray.valueAt(i4);
            if (shouldShowWindowDecor(valueAt.getTaskInfo())) {
                // createWindowDecoration replaces any existing decoration, so running this again
                // for a task still leaves one entry.
                createWindowDecoration(valueAt.getTaskInfo(), valueAt.getLeash(), transaction, transaction);
            }
        }
        transaction.apply();
    }

    /**
     * Registered in the constructor as the display-changing controller. The only effect is closing
     * all handle menus.
     */
    void onDisplayChanging(int displayId, int fromRotation, int toRotation, DisplayAreaInfo displayAreaInfo, WindowContainerTransaction windowContainerTransaction) {
        closeHandleMenu();
    }

    /**
     * Fallback after 5000 ms: clears the flag and relayouts every decoration, as if the animation
     * had ended.
     */
    private void onRotationAnimationTimeout() {
        Slog.w(TAG, "Rotation animation timeout!");
        setRotationAnimationRunning(false);
        relayoutDecorations();
    }

    /**
     * If the device starts sleeping mid-gesture, a synthetic CANCEL (action 3) at the last known
     * position is pushed through handleReceivedMotionEvent so the current owner ends its gesture.
     * Without a last event the position falls back to (0, 0).
     */
    private void onStartedGoingToSleep() {
        Slog.d(TAG, "mStartedGoingToSleepListener: sending cancel event");
        EventReceiver eventReceiver = this.mEventReceiversByDisplay.get(0);
        if (eventReceiver != null && this.mIsHandlingEvent) {
            float f = 0.0f;
            float f2 = 0.0f;
            if (EventReceiver.getLastMotionEvent(eventReceiver) != null) {
                f = EventReceiver.getLastMotionEvent(eventReceiver).getX();
                f2 = EventReceiver.getLastMotionEvent(eventReceiver).getY();
            }
            handleReceivedMotionEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, f, f2, 0), EventReceiver.getInputMonitor(eventReceiver));
            // Cleared again here; the CANCEL path clears it too, unless it returned before its
            // cleanup.
            this.mIsHandlingEvent = false;
        }
    }

    /**
     * Checks the flag again because the touch-status move listener calls this on every move,
     * whatever the lock state.
     */
    void showPinModeToast() {
        if (this.mIsInLockTaskMode) {
            MiuiMultiWinUtils.pinModeToast(this.mContext);
        }
    }

    /**
     * Relayouts each decoration with the task info it already holds, skipping nulls.
     */
    void relayoutDecorations() {
        int size = this.mWindowDecorByTaskId.size();
        for (int i = 0; i < size; i++) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.valueAt(i);
            if (miuiWindowDecoration != null) {
                miuiWindowDecoration.relayout(miuiWindowDecoration.mTaskInfo);
            }
        }
    }

    /**
     * Returns early for a missing key and for a null entry alike.
     */
    private void removeEventReceiver(int i) {
        if (!this.mEventReceiversByDisplay.contains(i)) {
            return;
        }
        if (this.mEventReceiversByDisplay.get(i) == null) {
            return;
        }
        disposeInputChannel(i);
    }

    /**
     * Any pending timeout is removed first, so each call with true restarts the 5000 ms window and
     * a call with false cancels it.
     */
    void setRotationAnimationRunning(boolean running) {
        this.mRotationAnimationRunning = running;
        this.mMainHandler.removeCallbacks(this.mRotationAnimationTimeoutRunnable);
        if (running) {
            this.mMainHandler.postDelayed(this.mRotationAnimationTimeoutRunnable, 5000L);
        }
    }

    /**
     * Decorations exist only while multi-window switching is supported. Freeform (5) and
     * multi-window (6) tasks always get one, fullscreen (1) tasks only on tablets and fold-screen
     * devices, and other modes none.
     */
    private boolean shouldShowWindowDecor(RunningTaskInfo runningTaskInfo) {
        if (!MiuiMultiWinSwitch.getInstance().isSupported()) {
            return false;
        }
        if (runningTaskInfo.getWindowingMode() == 5 || runningTaskInfo.getWindowingMode() == 6) {
            return true;
        }
        if (runningTaskInfo.getWindowingMode() == 1) {
            return MiuiMultiWinUtils.IS_TABLET || MiuiMultiWinUtils.IS_FOLD_SCREEN_DEVICE;
        }
        return false;
    }

    /**
     * Runs only when split is visible and nothing covers it: the top task is missing, home (2) or
     * recents (3). It scans decorations from the end and returns the first mode-6 task whose
     * bottom caption contains the event, else -1.
     */
    private int touchedInBottomSplitTaskId(MotionEvent motionEvent) {
        RunningTaskInfo topVisibleTaskInfo = this.mMiuiFullScreenTaskRepository.getTopVisibleTaskInfo();
        if (this.mSplitScreenController.isSplitScreenVisible() && (topVisibleTaskInfo == null || topVisibleTaskInfo.getActivityType() == 2 || topVisibleTaskInfo.getActivityType() == 3)) {
            for (int size = this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
                MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.valueAt(size);
                if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 6 && miuiWindowDecoration.isTouchedInSplitBottomCaption(motionEvent)) {
                    return this.mWindowDecorByTaskId.keyAt(size);
                }
            }
        }
        return -1;
    }

    /**
     * Returns the task whose top caption contains the event, or -1. Which decorations are tested
     * depends on whether split is visible and what the top visible task is.
     */
    private int touchedInSplitOrFullTaskId(MotionEvent motionEvent) {
        RunningTaskInfo topVisibleTaskInfo = this.mMiuiFullScreenTaskRepository.getTopVisibleTaskInfo();
        if (this.mSplitScreenController.isSplitScreenVisible()) {
            // Split tasks are checked when nothing or only home/recents covers them
            if (topVisibleTaskInfo == null || topVisibleTaskInfo.getActivityType() == 2 || topVisibleTaskInfo.getActivityType() == 3) {
                for (int size = this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
                    MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.valueAt(size);
                    if (miuiWindowDecoration.mTaskInfo.getWindowingMode() == 6) {
                        // A split position other than -1 is passed to isTouchedInCaption as the
                        // in-split flag.
                        boolean inSplit = this.mSplitScreenController.getSplitPosition(miuiWindowDecoration.mTaskInfo.taskId) != -1;
                        if (miuiWindowDecoration.isTouchedInCaption(motionEvent, inSplit)) {
                            return this.mWindowDecorByTaskId.keyAt(size);
                        }
                    }
                }
            } else {
                // Split is visible but another app covers it, so only that app's caption is
                // tested, with the in-split flag false.
                MiuiWindowDecoration miuiWindowDecoration2 = this.mWindowDecorByTaskId.get(topVisibleTaskInfo.taskId);
                if (miuiWindowDecoration2 != null && miuiWindowDecoration2.isTouchedInCaption(motionEvent, false)) {
                    return topVisibleTaskInfo.taskId;
                }
            }
        } else if (topVisibleTaskInfo == null) {
            Slog.d(TAG, "touchedInSplitOrFullTaskId   split rootTask is null");
        } else {
            // No split on screen: only the top visible task's caption is tested.
            MiuiWindowDecoration miuiWindowDecoration3 = this.mWindowDecorByTaskId.get(topVisibleTaskInfo.taskId);
            if (miuiWindowDecoration3 != null && miuiWindowDecoration3.isTouchedInCaption(motionEvent, false)) {
                return topVisibleTaskInfo.taskId;
            }
        }
        return -1;
    }

    /**
     * -1 and tasks without a decoration have no caption. For screen types 0 and 1, fullscreen
     * tasks report none, and so do tasks on either SoSc side unless the SoSc state is 2. On any
     * other screen type, every decorated task reports a caption.
     */
    private boolean touchedWindowHasCaption(int i) {
        if (i == -1 || this.mWindowDecorByTaskId.get(i) == null) {
            return false;
        }
        int screenType = MiuiMultiWinUtils.getScreenType(this.mContext);
        RunningTaskInfo runningTaskInfo = this.mWindowDecorByTaskId.get(i).mTaskInfo;
        if (screenType == 1 || screenType == 0) {
            if (runningTaskInfo.getWindowingMode() == 1) {
                return false;
            }
            if (this.mSplitScreenController.getSoScState() != 2
                    && (this.mSplitScreenController.isTaskInSoScLeftOrTopScreen(runningTaskInfo.taskId)
                    || this.mSplitScreenController.isTaskInSoScRightOrBottomScreen(runningTaskInfo.taskId))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only visible decorations resample. Called when the dot-drag or recents-drag flag changes.
     */
    private void updateSampling() {
        int size = this.mWindowDecorByTaskId.size();
        for (int i = 0; i < size; i++) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.valueAt(i);
            if (miuiWindowDecoration != null && miuiWindowDecoration.mTaskInfo.isVisible) {
                miuiWindowDecoration.updateSampling();
            }
        }
    }

    /**
     * Same walk as updateSampling, but it also updates visibility; called when the switch
     * animation flag changes.
     */
    private void updateSamplingAndVisibility() {
        int size = this.mWindowDecorByTaskId.size();
        for (int i = 0; i < size; i++) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.valueAt(i);
            if (miuiWindowDecoration.mTaskInfo.isVisible) {
                miuiWindowDecoration.updateSampling();
                miuiWindowDecoration.updateVisibility();
            }
        }
    }

    /**
     * Closes the handle menu of one task's decoration; ids that are unknown or mapped to null are
     * ignored.
     */
    public void closeHandleMenu(int i) {
        SparseArray<MiuiWindowDecoration> sparseArray = this.mWindowDecorByTaskId;
        if (sparseArray != null && sparseArray.size() > 0 && this.mWindowDecorByTaskId.contains(i) && this.mWindowDecorByTaskId.get(i) != null) {
            this.mWindowDecorByTaskId.get(i).closeHandleMenu();
        }
    }

    /**
     * The entry leaves the map before the size check, so the check sees the remaining count. On
     * phones, removing the last decoration disposes the display-0 receiver. An unknown task id
     * closes nothing.
     */
    @Override
    public void destroyWindowDecoration(RunningTaskInfo runningTaskInfo) {
        MiuiBaseWindowDecoration removeReturnOld = this.mWindowDecorByTaskId.removeReturnOld(runningTaskInfo.taskId);
        if (MiuiMultiWinUtils.IS_PHONE && this.mWindowDecorByTaskId.size() == 0) {
            removeEventReceiver(0);
        }
        if (removeReturnOld != null) {
            removeReturnOld.close();
        }
    }

    /**
     * Looks up the task's current info from the organizer and asks mTaskOperations to switch it
     * from fullscreen to freeform.
     */
    public void freeformFullscreenTask(int i) {
        RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        this.mTaskOperations.switchFullscreenToFreeform(runningTaskInfo, this.mTaskOrganizer);
    }

    /**
     * null cannot bind to the int overload, so this calls the RunningTaskInfo overload, which then
     * takes the device-type branch.
     */
    @Override
    public int getBottomCaptionHeight() {
        return getBottomCaptionHeight(null);
    }

    /**
     * Returns -1 for every task id.
     */
    public int getBottomCaptionHeight(int i) {
        return -1;
    }

    /**
     * Mode-6 tasks and the home task use the framework navigation bar height. Anything else,
     * including null, uses a scaled dimension: tablets divide by 0.768 and other devices by 0.7,
     * so 40 px gives 52 or 57.
     */
    public int getBottomCaptionHeight(RunningTaskInfo runningTaskInfo) {
        if (runningTaskInfo != null && (runningTaskInfo.getWindowingMode() == 6 || SoScUtils.getInstance().isHome(runningTaskInfo))) {
            Resources resources = this.mContext.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        }
        if (MiuiMultiWinUtils.IS_TABLET) {
            return (int) (((float) this.mContext.getResources().getDimensionPixelSize(2131165437)) / 0.768f);
        }
        return (int) (((float) this.mContext.getResources().getDimensionPixelSize(2131165438)) / 0.7f);
    }

    /**
     * The freeform flag selects the scaled freeform caption height; otherwise the caption matches
     * the status bar height.
     */
    @Override
    public int getCaptionHeight(boolean z) {
        if (z) {
            return getFreeformCaptionHeight();
        }
        return SystemBarUtils.getStatusBarHeight(this.mContext);
    }

    @Override
    public Context getContext() {
        return this.mContext;
    }

    /**
     * Lets callers see whether the current gesture lifted or set immersion; the value is reset on
     * every DOWN.
     */
    @Override
    public boolean getIsDecorationImmersive() {
        return this.mIsDecorationImmersive;
    }

    @Override
    public MiuiFreeformModeController getMiuiFreeformModeController() {
        return this.mMiuiFreeformModeController;
    }

    public MiuiFullScreenTaskRepository getMiuiFullScreenTaskRepository() {
        return this.mMiuiFullScreenTaskRepository;
    }

    public MiuiWindowDecoration getMiuiWindowDecoration(int i) {
        return this.mWindowDecorByTaskId.get(i);
    }

    /**
     * Remote calls through the external interface run on mMainExecutor.
     */
    @Override
    public ShellExecutor getRemoteCallExecutor() {
        return this.mMainExecutor;
    }

    public MiuiTaskOperations getTaskOperations() {
        return this.mTaskOperations;
    }

    public MiuiMultiWinSwitchController getmMiuiMultiWinSwitchController() {
        return this.mMiuiMultiWinSwitchController;
    }

    /**
     * Returns whether any decoration's handle menu contains the event, stopping at the first hit.
     * When none does, every menu is closed as a side effect.
     */
    public boolean handleTouchedOutsideHandleMenu(MotionEvent motionEvent) {
        boolean z = false;
        for (int size = this.mWindowDecorByTaskId.size() - 1; size >= 0; size--) {
            if (this.mWindowDecorByTaskId.valueAt(size) != null && this.mWindowDecorByTaskId.valueAt(size).isTouchedInHandleMenu(motionEvent)) {
                z = true;
                break;
            }
        }
        if (!z) {
            closeHandleMenu();
        }
        return z;
    }

    /**
     * Acts only while mIsImeShowing is set. A RemoteException is printed and swallowed, so callers
     * carry on either way.
     */
    public void hideCurrentInputMethod() {
        if (this.mIsImeShowing) {
            try {
                MiuiFrameworkExtras.hideCurrentInputMethod(this.mWindowManager);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isForceBlack() {
        return this.mForceBlack;
    }

    public boolean isImeShowing() {
        return this.mIsImeShowing;
    }

    /**
     * Coordinates are truncated to int before the region test, so x 10.9 tests pixel 10.
     */
    public boolean isInExcludeRegion(float f, float f2) {
        return this.mTouchExcludeRegion.contains((int) f, (int) f2);
    }

    /**
     * True only with a split controller present, no vertical split reported, and SoSc state 2.
     */
    public boolean isTopBottomFullSplit() {
        SoScSplitScreenController soScSplitScreenController = this.mSplitScreenController;
        return soScSplitScreenController != null && !SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null) && soScSplitScreenController.getSoScState() == 2;
    }

    public void minimizeTask(RunningTaskInfo runningTaskInfo) {
        this.mTaskOperations.minimizeTask(runningTaskInfo);
    }

    /**
     * On phones the receiver follows the decoration count instead. Elsewhere, adding a display
     * creates it, though createEventReceiver only accepts display 0.
     */
    @Override
    public void onDisplayAdded(int i) {
        if (!MiuiMultiWinUtils.IS_PHONE) {
            createEventReceiver(i);
        }
    }

    @Override
    public void onDisplayConfigurationChanged(int i, Configuration configuration) {
    }

    /**
     * Disposes the display's receiver if one exists; on every display but 0 this finds nothing.
     */
    @Override
    public void onDisplayRemoved(int i) {
        removeEventReceiver(i);
    }

    /**
     * Hides the caption of every tracked split task that still has a decoration.
     */
    @Override
    public void onDoubleTappedDivider() {
        for (int size = this.mSplitTasks.size() - 1; size >= 0; size--) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(this.mSplitTasks.keyAt(size));
            if (miuiWindowDecoration != null) {
                miuiWindowDecoration.hideCaption();
            }
        }
    }

    @Override
    public void onFixedRotationFinished(int i) {
    }

    @Override
    public void onFixedRotationStarted(int i, int i2) {
    }

    /**
     * Runs the same caption click as a tap on a top caption, for the freeform task's decoration.
     */
    @Override
    public void onFreeformCaptionClicked(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            miuiWindowDecoration.handleCaptionClicked();
        }
    }

    /**
     * Ends the recents drag flag, then acts only when predictState is -1.
     */
    @Override
    public void onGestureEnd(int i) {
        Slog.d(TAG, "onGestureEnd::predictState = " + i);
        setIsDraggingRecents(false);
        RunningTaskInfo taskInfo = this.mSplitScreenController.getTaskInfo(0);
        RunningTaskInfo taskInfo2 = this.mSplitScreenController.getTaskInfo(1);
        // predictState -1 hides both split bottom captions, takes a screenshot of both split
        // tasks, and hides the home bottom caption.
        if (i == -1) {
            if (taskInfo != null) {
                setBottomCaptionVisibility(taskInfo, false);
            }
            if (taskInfo2 != null) {
                setBottomCaptionVisibility(taskInfo2, false);
            }
            // One try block covers both screenshots, so a RemoteException on the first skips the
            // second. The error is logged and the home step below still runs.
            try {
                if (taskInfo != null) {
                    MiuiFrameworkExtras.screenshotTask(ActivityTaskManager.getService(), taskInfo.taskId, false);
                }
                if (taskInfo2 != null) {
                    MiuiFrameworkExtras.screenshotTask(ActivityTaskManager.getService(), taskInfo2.taskId, false);
                }
            } catch (RemoteException e) {
                Slog.e(TAG, "ScreenShotTask fail: ", e);
            }
        }
        if (i == -1) {
            // Every running task the organizer reports for argument 0 is checked; only home tasks
            // are changed.
            for (RunningTaskInfo next : this.mTaskOrganizer.getRunningTasks(0)) {
                if (SoScUtils.getInstance().isHome(next)) {
                    setBottomCaptionVisibility(next, false);
                }
            }
        }
    }

    /**
     * Starting a recents gesture sets the recents drag flag, which resamples every visible
     * decoration.
     */
    @Override
    public void onGestureStart(int i) {
        setIsDraggingRecents(true);
    }

    /**
     * Relayout is deferred while infinite-mode resizing runs. Each step writes into the
     * decoration's mRelayoutTransaction under its lock, the same lock syncBoundsChange takes to
     * merge that transaction out.
     */
    @Override
    public void onInfiniteModeResizing(int i, Rect rect) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onInfiniteModeResizing taskId=" + i + ", taskBounds=" + rect);
            miuiWindowDecoration.deferRelayout();
            synchronized (miuiWindowDecoration.mRelayoutTransaction) {
                miuiWindowDecoration.relayoutWhileInfiniteModeResizing(miuiWindowDecoration.mRelayoutTransaction, rect);
            }
        }
    }

    /**
     * Ends the deferral, applies the final scale, then reruns immersive handling for immersive
     * tasks.
     */
    @Override
    public void onInfiniteModeResizingFinished(int i, float f) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onInfiniteModeResizingFinished taskId=" + i + ", scale=" + f);
            miuiWindowDecoration.continueRelayout();
            onMiuiFreeformScaleChanged(i, f);
            handleMiuiFreeformWindowChanged(miuiWindowDecoration);
        }
    }

    /**
     * Init callback registered in the constructor: adds the dump callback, listens to split
     * changes and exposes the switch binder.
     */
    public void onInit() {
        this.mShellCommandHandler.addDumpCallback(this::dump, this);
        this.mSplitScreenController.registerSplitScreenListener(this);
        this.mShellController.addExternalInterface(KEY_EXTRA_SHELL_MULTIWIN_SWITCH, this::createExternalInterface, this);
        // Posted with zero delay, so the display listener is added after the work the executor is
        // running now.
        this.mMainExecutor.executeDelayed(() -> this.mDisplayController.addDisplayWindowListener(this), 0L);
        // Each move reported by the touch status calls showPinModeToast, which shows the toast
        // only in lock task mode.
        this.mMiuiMultiwinTouchStatus.addMoveListener(() -> showPinModeToast());
    }

    @Override
    public void onKeepClearAreasChanged(int i, Set<Rect> set, Set<Rect> set2) {
    }

    /**
     * The freeform callbacks below share one shape: find the task's decoration, ignore unknown
     * ids, set a state flag on it and usually resample. This one clears the avoid flag.
     */
    @Override
    public void onMiuiFreeformAvoidEnd(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiShowFreeform taskId=" + i);
            miuiWindowDecoration.mFreeformAvoid = false;
            miuiWindowDecoration.updateSampling();
        }
    }

    @Override
    public void onMiuiFreeformAvoidStart(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiHideFreeform taskId=" + i);
            miuiWindowDecoration.mFreeformAvoid = true;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Resamples only when the drag was reset.
     */
    @Override
    public void onMiuiFreeformBottomDragEnd(int i, boolean z) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformBottomDragEnd taskId=" + i + ", reset=" + z);
            miuiWindowDecoration.mFreeformIsHandlingEvent = false;
            if (z) {
                miuiWindowDecoration.updateSampling();
            }
        }
    }

    /**
     * Marks the decoration as handling a freeform event and resamples.
     */
    @Override
    public void onMiuiFreeformBottomDragStart(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformBottomDragStart taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = true;
            miuiWindowDecoration.updateSampling();
        }
    }

    @Override
    public void onMiuiFreeformHandleEventEnd(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformHandleEventEnd taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = false;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Sets the hide flag on the decoration and resamples; onMiuiFreeformShow clears it.
     */
    @Override
    public void onMiuiFreeformHide(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiHideFreeform taskId=" + i);
            miuiWindowDecoration.mFreeformHideEvent = true;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Clears the handling flag, resamples, then reruns immersive handling.
     */
    @Override
    public void onMiuiFreeformMiniTapEnd(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformMiniTapEnd taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = false;
            miuiWindowDecoration.updateSampling();
            handleMiuiFreeformWindowChanged(miuiWindowDecoration);
        }
    }

    @Override
    public void onMiuiFreeformMiniTapStart(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformMiniTapStart taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = true;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Resamples only when the bounds did not change.
     */
    @Override
    public void onMiuiFreeformMoveEnd(int i, boolean z) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformMoveEnd taskId=" + i + ", boundsChanged=" + z);
            miuiWindowDecoration.mFreeformIsHandlingEvent = false;
            if (!z) {
                miuiWindowDecoration.updateSampling();
            }
        }
    }

    @Override
    public void onMiuiFreeformMoveStart(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformMoveStart taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = true;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Resize end skips resampling and goes straight to immersive handling.
     */
    @Override
    public void onMiuiFreeformResizeEnd(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformResizeEnd taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = false;
            handleMiuiFreeformWindowChanged(miuiWindowDecoration);
        }
    }

    /**
     * Sets the handling flag, resamples, then tells the decoration that resizing began.
     */
    @Override
    public void onMiuiFreeformResizeStart(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformResizeStart taskId=" + i);
            miuiWindowDecoration.mFreeformIsHandlingEvent = true;
            miuiWindowDecoration.updateSampling();
            miuiWindowDecoration.onMiuiFreeformResizeStart();
        }
    }

    /**
     * Forwards the new scale to the task's decoration; also called when infinite-mode resizing
     * finishes.
     */
    @Override
    public void onMiuiFreeformScaleChanged(int i, float f) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiFreeformScaleChanged taskId=" + i + ", scale=" + f);
            miuiWindowDecoration.onMiuiFreeformScaleChanged(f);
        }
    }

    @Override
    public void onMiuiFreeformShow(int i) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "onMiuiShowFreeform taskId=" + i);
            miuiWindowDecoration.mFreeformHideEvent = false;
            miuiWindowDecoration.updateSampling();
        }
    }

    /**
     * Dispatch moves to mMainExecutor, so listeners run there whatever the caller's thread, the
     * most recently added first.
     */
    public void onMultiwinSwitchStart(int i) {
        Slog.i(TAG, "onMultiwinSwitchStart  type: " + i);
        this.mMainExecutor.execute(() -> {
            for (int size = this.mListeners.size() - 1; size >= 0; size--) {
                this.mListeners.get(size).onMultiwinSwitchStart(i);
            }
        });
    }

    /**
     * Same dispatch pattern as onMultiwinSwitchStart, carrying the drag target type.
     */
    public void onSingleOpenDragEnd(int i) {
        Slog.i(TAG, "onSingleOpenDragEnd  targetType: " + i);
        this.mMainExecutor.execute(() -> {
            for (int size = this.mListeners.size() - 1; size >= 0; size--) {
                this.mListeners.get(size).onSingleOpenDragEnd(i);
            }
        });
    }

    /**
     * Same dispatch pattern, with no argument.
     */
    public void onSingleOpenDragStart() {
        Slog.i(TAG, "onSingleOpenDragStart");
        this.mMainExecutor.execute(() -> {
            for (int size = this.mListeners.size() - 1; size >= 0; size--) {
                this.mListeners.get(size).onSingleOpenDragStart();
            }
        });
    }

    @Override
    public void onSoScStateChanged(Rect rect, Rect rect2, Rect rect3, int i, RunningTaskInfo runningTaskInfo, RunningTaskInfo runningTaskInfo2, boolean z, int i2, int i3) {
        Slog.d(TAG, "onSoScStateChanged::state = " + i);
        // Bottom captions of the two SoSc tasks: state -1 hides both, 0 shows only the first, 1
        // only the second, 2 both. Other states leave them unchanged.
        if (i != -1) {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        if (runningTaskInfo != null) {
                            setBottomCaptionVisibility(runningTaskInfo, true);
                        }
                        if (runningTaskInfo2 != null) {
                            setBottomCaptionVisibility(runningTaskInfo2, true);
                        }
                    }
                } else {
                    if (runningTaskInfo != null) {
                        setBottomCaptionVisibility(runningTaskInfo, false);
                    }
                    if (runningTaskInfo2 != null) {
                        setBottomCaptionVisibility(runningTaskInfo2, true);
                    }
                }
            } else {
                if (runningTaskInfo != null) {
                    setBottomCaptionVisibility(runningTaskInfo, true);
                }
                if (runningTaskInfo2 != null) {
                    setBottomCaptionVisibility(runningTaskInfo2, false);
                }
            }
        } else {
            if (runningTaskInfo != null) {
                setBottomCaptionVisibility(runningTaskInfo, false);
            }
            if (runningTaskInfo2 != null) {
                setBottomCaptionVisibility(runningTaskInfo2, false);
            }
        }
        // The home bottom caption shows only in states 0 and 1. Its width is the full rect width
        // minus i3 when z is set, or minus the width of that state's side rect. With rect 2560
        // wide and rect2 1280, state 0 gives 1280; with z set and i3 800 it gives 1760.
        for (RunningTaskInfo next : this.mTaskOrganizer.getRunningTasks(0)) {
            if (SoScUtils.getInstance().isHome(next)) {
                if (i == 0) {
                    if (z) {
                        setBottomCaptionHomeWidth(next, rect.width() - i3);
                    } else {
                        setBottomCaptionHomeWidth(next, rect.width() - rect2.width());
                    }
                    setBottomCaptionVisibility(next, true);
                } else if (i != 1) {
                    setBottomCaptionVisibility(next, false);
                } else {
                    if (z) {
                        setBottomCaptionHomeWidth(next, rect.width() - i3);
                    } else {
                        setBottomCaptionHomeWidth(next, rect.width() - rect3.width());
                    }
                    setBottomCaptionVisibility(next, true);
                }
            }
        }
    }

    /**
     * Goes through onTaskOpening with one transaction applied at once, then tracks the task and
     * sends all split rects again. The task is tracked even if no decoration was created.
     */
    @Override
    public void onSplitTaskAppeared(RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl) {
        Transaction transaction = new Transaction();
        onTaskOpening(runningTaskInfo, surfaceControl, transaction, transaction);
        transaction.apply();
        this.mSplitTasks.put(runningTaskInfo.taskId, runningTaskInfo);
        this.mWindowDecorRectController.dispatchSplitScreenWindowDecorRect(this.mSplitTasks);
    }

    /**
     * Relayouts through onTaskInfoChanged, then refreshes the tracked info and sends the rects
     * again.
     */
    @Override
    public void onSplitTaskInfoChanged(RunningTaskInfo runningTaskInfo) {
        onTaskInfoChanged(runningTaskInfo);
        this.mSplitTasks.put(runningTaskInfo.taskId, runningTaskInfo);
        this.mWindowDecorRectController.dispatchSplitScreenWindowDecorRect(this.mSplitTasks);
    }

    /**
     * The decoration is destroyed before the task leaves tracking and the rects are sent again.
     */
    @Override
    public void onSplitTaskVanished(RunningTaskInfo runningTaskInfo) {
        destroyWindowDecoration(runningTaskInfo);
        this.mSplitTasks.remove(runningTaskInfo.taskId);
        this.mWindowDecorRectController.dispatchSplitScreenWindowDecorRect(this.mSplitTasks);
    }

    /**
     * A task without a decoration gets one if it qualifies. An existing decoration relayouts with
     * the flag true, whatever the windowing mode.
     */
    @Override
    public void onTaskChanging(RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl, Transaction transaction, Transaction transaction2) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
        if (miuiWindowDecoration == null) {
            if (!shouldShowWindowDecor(runningTaskInfo)) {
                return;
            }
            createWindowDecoration(runningTaskInfo, surfaceControl, transaction, transaction2);
            return;
        }
        miuiWindowDecoration.relayout(runningTaskInfo, transaction, transaction2, true);
    }

    /**
     * Only relayouts with the closing transactions; the decoration stays in the map.
     */
    @Override
    public void onTaskClosing(RunningTaskInfo runningTaskInfo, Transaction transaction, Transaction transaction2) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
        if (miuiWindowDecoration != null) {
            miuiWindowDecoration.relayout(runningTaskInfo, transaction, transaction2);
        }
    }

    /**
     * Relayouts an existing decoration and may start a rotation animation first; undecorated tasks
     * are ignored.
     */
    @Override
    public void onTaskInfoChanged(RunningTaskInfo runningTaskInfo) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
        if (miuiWindowDecoration != null) {
            int i = this.mMiuiDisplayInfo.getDisplayLayout().mRotation;
            // A rotation animation starts when the task's rotation differs from the one the
            // decoration still holds, none is running, and the display rotation differs from
            // mRotation. With mRotation 0 and the display now at 1, a task change from 0 to 1
            // starts it and stores 1. Another change while the display stays at 1 is skipped.
            if (!(runningTaskInfo.configuration.windowConfiguration.getRotation() == miuiWindowDecoration.mTaskInfo.configuration.windowConfiguration.getRotation() || this.mRotationAnimationRunning || this.mRotation == i)) {
                Slog.d(TAG, "onTaskInfoChanged, mRotationAnimationRunning=true, oldRotation=" + this.mRotation + ", newRotation=" + i);
                setRotationAnimationRunning(true);
                this.mRotation = i;
            }
            miuiWindowDecoration.relayout(runningTaskInfo);
        }
    }

    /**
     * Returns whether a decoration was created.
     */
    @Override
    public boolean onTaskOpening(RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl, Transaction transaction, Transaction transaction2) {
        if (!shouldShowWindowDecor(runningTaskInfo)) {
            return false;
        }
        createWindowDecoration(runningTaskInfo, surfaceControl, transaction, transaction2);
        return true;
    }

    @Override
    public void onTransitionFinished(IBinder iBinder) {
    }

    @Override
    public void onTransitionMerged(IBinder iBinder, IBinder iBinder2) {
    }

    @Override
    public void onTransitionReady(IBinder iBinder, TransitionInfo transitionInfo, TransitionInfo.Change change) {
    }

    /**
     * The contains check keeps each listener registered once.
     */
    public void registerMultiwinSwitchListener(MultiwinSwitchListener multiwinSwitchListener) {
        if (!this.mListeners.contains(multiwinSwitchListener)) {
            this.mListeners.add(multiwinSwitchListener);
        }
    }

    /**
     * Sets the width the home bottom caption uses, then relayouts at once with the given info.
     * Null or undecorated tasks are ignored.
     */
    public void setBottomCaptionHomeWidth(RunningTaskInfo runningTaskInfo, int i) {
        if (runningTaskInfo != null) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
            if (miuiWindowDecoration != null) {
                miuiWindowDecoration.setSoScHomeWidth(i);
                miuiWindowDecoration.relayout(runningTaskInfo);
            }
        }
    }

    /**
     * Same pattern for bottom caption visibility: set it, then relayout with the given info.
     */
    @Override
    public void setBottomCaptionVisibility(RunningTaskInfo runningTaskInfo, boolean z) {
        if (runningTaskInfo != null) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
            if (miuiWindowDecoration != null) {
                miuiWindowDecoration.setBottomCaptionVisibility(z);
                miuiWindowDecoration.relayout(runningTaskInfo);
            }
        }
    }

    /**
     * Same pattern for the top caption's visibility.
     */
    @Override
    public void setCaptionVisibility(RunningTaskInfo runningTaskInfo, boolean z) {
        if (runningTaskInfo != null) {
            MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(runningTaskInfo.taskId);
            if (miuiWindowDecoration != null) {
                miuiWindowDecoration.setCaptionVisibility(z);
                miuiWindowDecoration.relayout(runningTaskInfo);
            }
        }
    }

    @Override
    public void setFreeformTaskTransitionStarter(FreeformTaskTransitionStarter freeformTaskTransitionStarter) {
    }

    /**
     * Stores the listener and passes it on to the switch controller.
     */
    @Override
    public void setFullscreenTaskListener(FullscreenTaskListener fullscreenTaskListener) {
        this.mFullscreenTaskListener = fullscreenTaskListener;
        this.mMiuiMultiWinSwitchController.setFullscreenTaskListener(this.mFullscreenTaskListener);
    }

    /**
     * Resampling runs only on a real change, but SoScUtils is told on every call.
     */
    public void setIsDraggingDot(boolean z) {
        if (this.mIsDraggingDot != z) {
            Slog.d(TAG, "setIsDraggingDot isDraggingDot=" + z);
            this.mIsDraggingDot = z;
            updateSampling();
        }
        SoScUtils.getInstance().updateIsInMultiWinSwitch(z);
    }

    /**
     * Resamples visible decorations only when the flag really changes.
     */
    public void setIsDraggingRecents(boolean z) {
        if (this.mIsDraggingRecents != z) {
            Slog.d(TAG, "setIsDraggingRecents isDraggingRecents=" + z);
            this.mIsDraggingRecents = z;
            updateSampling();
        }
    }

    /**
     * Region.set copies the given region, so later changes by the caller do not affect it.
     */
    @Override
    public void setMiuiFreeFormTouchExcludeRegion(Region region) {
        this.mTouchExcludeRegion.set(region);
    }

    @Override
    public void setMiuiFreeformModeController(MiuiFreeformModeController miuiFreeformModeController) {
        this.mMiuiFreeformModeController = miuiFreeformModeController;
    }

    /**
     * Read by handleReceivedMotionEvent after freeform claims a DOWN; each DOWN resets it to -1
     * first.
     */
    @Override
    public void setMiuiFreeformWinTaskId(int i) {
        this.mFreeformTaskId = i;
    }

    /**
     * Updates sampling and visibility only when the flag really changes.
     */
    public void setMultiWinSwitchAnimationRunning(boolean z) {
        if (this.mMultiWinSwitchAnimationRunning != z) {
            Slog.i(TAG, "setMultiWinSwitchAnimationRunning " + z);
            this.mMultiWinSwitchAnimationRunning = z;
            updateSamplingAndVisibility();
        }
    }

    /**
     * Replaces mTaskOperations, so the delegates below use whichever starter was set last.
     */
    public void setTaskTransition(TaskTransitionStarter taskTransitionStarter) {
        this.mTaskOperations = new MiuiTaskOperations(taskTransitionStarter, this.mContext, this.mSyncQueue);
    }

    @Override
    public void setTouchedModeInMiuiFreeformWindow(int i) {
        this.mFreeformTouchedMode = i;
    }

    /**
     * The delegates below forward to mTaskOperations and pass the split controller along.
     */
    public void startFreeformFillSplit(RunningTaskInfo runningTaskInfo, int i) {
        this.mTaskOperations.startFreeformFillSplit(this.mSplitScreenController, runningTaskInfo, i);
    }

    public void startFreeformReplaceSplit(RunningTaskInfo runningTaskInfo, int i) {
        // Position i selects the split task being replaced and is also passed on.
        this.mTaskOperations.startFreeformReplaceSplit(this.mSplitScreenController, runningTaskInfo, this.mSplitScreenController.getTaskInfo(i), i);
    }

    public void switchFreeformToSingleOpen(RunningTaskInfo runningTaskInfo, int i) {
        this.mTaskOperations.switchFreeformToSingleOpen(this.mSplitScreenController, runningTaskInfo, i);
    }

    public void switchFreeformToSplit(RunningTaskInfo runningTaskInfo, RunningTaskInfo runningTaskInfo2, int i) {
        this.mTaskOperations.switchFreeformToSplit(this.mSplitScreenController, runningTaskInfo, runningTaskInfo2, i);
    }

    public void switchFullToSingleOpen(RunningTaskInfo runningTaskInfo, int i) {
        this.mTaskOperations.switchFullToSingleOpen(this.mSplitScreenController, runningTaskInfo, i);
    }

    /**
     * Needs a decoration for task i. The divider is hidden first. In SoSc state 2, a decoration
     * for i2 is also needed, and both tasks move to desktop; otherwise the single-open path is
     * used.
     */
    public void switchSplitToDesktop(int i, int i2, List list, boolean z) {
        MiuiBaseWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            MiuiMultiWinUtils.animateDividerVisibility(false, this.mSplitScreenController);
            if (this.mSplitScreenController.getSoScState() == 2) {
                MiuiBaseWindowDecoration miuiWindowDecoration2 = this.mWindowDecorByTaskId.get(i2);
                if (miuiWindowDecoration2 != null) {
                    this.mTaskOperations.switchSplitToDesktop(this.mSplitScreenController, miuiWindowDecoration.mTaskInfo, miuiWindowDecoration.mTaskSurface, miuiWindowDecoration2.mTaskInfo, list, z);
                }
            } else {
                this.mTaskOperations.switchSingleOpenToDesktop(this.mSplitScreenController, miuiWindowDecoration.mTaskInfo, miuiWindowDecoration.mTaskSurface, list, z);
            }
        }
    }

    /**
     * Acts only if freeform is supported for the task. State 2 uses the split path; any other
     * state uses the single-open path.
     */
    public void switchSplitToFreeform(int i) {
        RunningTaskInfo runningTaskInfo = this.mTaskOrganizer.getRunningTaskInfo(i);
        if (this.mMiuiMultiWinSwitchUtils.isSupportFreeform(i)) {
            if (this.mSplitScreenController.getSoScState() == 2) {
                this.mTaskOperations.switchSplitToFreeform(this.mSplitScreenController, runningTaskInfo);
            } else {
                this.mTaskOperations.switchSingleOpenToFreeform(this.mSplitScreenController, runningTaskInfo);
            }
        }
    }

    /**
     * Merges the decoration's pending relayout changes into the caller's transaction under the
     * same lock the resize code writes under. merge moves the changes over and leaves the
     * decoration's transaction empty.
     */
    @Override
    public void syncBoundsChange(int i, Transaction transaction) {
        MiuiWindowDecoration miuiWindowDecoration = this.mWindowDecorByTaskId.get(i);
        if (miuiWindowDecoration != null) {
            Slog.d(TAG, "syncBoundsChange taskId=" + i);
            synchronized (miuiWindowDecoration.mRelayoutTransaction) {
                transaction.merge(miuiWindowDecoration.mRelayoutTransaction);
            }
        }
    }

    /**
     * Removes the listener if present; an unknown listener changes nothing.
     */
    public void unregisterMultiwinSwitchListener(MultiwinSwitchListener multiwinSwitchListener) {
        this.mListeners.remove(multiwinSwitchListener);
    }
}
