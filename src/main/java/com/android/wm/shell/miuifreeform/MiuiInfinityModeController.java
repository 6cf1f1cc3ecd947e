/*
 * Runs the infinity-mode drag feature in the shell: the constructor builds a transition
 * coordinator, size policy, positioner, drag handler and thermal area and wires them to one
 * another and to this controller, which then hands out shared executors, display metrics and
 * collaborators through getters. Listeners, the settings observer and the freeform_cvw command are
 * registered in onInit only when the feature flag is on. Display callbacks for display 0 refresh
 * cached sizes that feed the draggable areas and size policy. startRemoteAnimation arms a
 * one-second timeout that onTransitionStart cancels, and the transition callbacks then drive the
 * thermal area's state and the drag handler's success or fallback.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.provider.Settings;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.policy.SystemBarUtils;
import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayChangeController;
import com.android.wm.shell.common.DisplayChangeController.OnDisplayChangingListener;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayController.OnDisplaysChangedListener;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeLevelPolicyCompat;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModePositionerCompat;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeThermalArea;
import com.android.wm.shell.miuifreeform.infinitymode.transition.MiuiInfinityModeTransitionCoordinator;
import com.android.wm.shell.miuifreeform.infinitymode.transition.MiuiInfinityModeTransitionCoordinator.TransitionObserver;
import com.android.wm.shell.sysui.ConfigurationChangeListener;
import com.android.wm.shell.sysui.KeyguardChangeListener;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import java.io.PrintWriter;
import java.util.Optional;
import java.util.Set;

public class MiuiInfinityModeController implements DisplayChangeController.OnDisplayChangingListener,
        ConfigurationChangeListener, KeyguardChangeListener, DisplayController.OnDisplaysChangedListener,
        MiuiInfinityModeTransitionCoordinator.TransitionObserver {
    public static final boolean DEBUG = false;
    public static final String TAG = "MiuiInfinityModeController";
    private final ShellExecutor mBGExecutor;
    private final Context mContext;
    private final DisplayController mDisplayController;
    /**
     * Public and read by collaborators; both stay 0 until the first display callback for display
     * 0, and change only when the new size differs.
     */
    public int mDisplayHeight;
    public int mDisplayWidth;
    /**
     * The touch decision the thermal area makes on the down event, reported for every later event
     * of the same gesture.
     */
    private boolean mHandleTouchEvents;
    /**
     * True when the force_fsg_nav_bar setting reads 0 or is unset; refreshed by updateNavBarState.
     */
    private boolean mHasNavBar;
    private final IconProvider mIconProvider;
    private final ShellExecutor mMainExecutor;
    private final Handler mMainHandler;
    private MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private MiuiFreeformModeController mMiuiFreeformModeController;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final MiuiInfinityModeDragHandler mMiuiInfinityModeDragHandler;
    private final MiuiInfinityModeLevelPolicyCompat mMiuiInfinityModeSizesPolicy;
    private final MiuiInfinityModeTaskRepository mMiuiInfinityModeTaskRepository;
    private final MiuiInfinityModeThermalArea mMiuiInfinityModeThermalArea;
    private final MiuiInfinityModeTransitionCoordinator mMiuiInfinityModeTransitionCoordinator;
    private int mNavBarHeight;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private MiuiInfinityModeController$SettingsObserver mSettingsObserver;
    private final MiuiInfinityModeController$ShellCommandActionHandler mShellCommandActionHandler;
    private final ShellCommandHandler mShellCommandHandler;
    private final ShellController mShellController;
    private final ShellTaskOrganizer mShellTaskOrganizer;
    private final Optional mSplitScreenController;
    /**
     * Posted by startRemoteAnimation with a 1000 ms delay and removed by onTransitionStart; if it
     * runs, it calls onTransitionFail.
     */
    private Runnable mStartRemoteTTimeout;
    private int mStatusBarHeight;
    private final Transitions mTransitions;
    /**
     * Last uiMode seen; because it starts at 0, the first configuration whose uiMode is non-zero
     * reaches the drag handler.
     */
    private int mUiMode;
    private final MiuiInfinityModePositionerCompat mWindowBoundsPositioner;
    private final WindowDecorViewModel mWindowDecorViewModel;

    public int getMaxRealHeight(MiuiInfinityModeTaskWrapperInfo info) {
        return this.mMiuiInfinityModeSizesPolicy.getMaxRealHeight(info);
    }

    public int getMaxRealWidth(MiuiInfinityModeTaskWrapperInfo info) {
        return this.mMiuiInfinityModeSizesPolicy.getMaxRealWidth(info);
    }

    public MiuiFreeformModeAvoidAlgorithm getMiuiFreeformModeAvoidAlgorithm() {
        return this.mMiuiFreeformModeAvoidAlgorithm;
    }

    public MiuiFreeformModeController getMiuiFreeformModeController() {
        return this.mMiuiFreeformModeController;
    }

    public MiuiInfinityModeDragHandler getMiuiInfinityModeDragHandler() {
        return this.mMiuiInfinityModeDragHandler;
    }

    public MiuiInfinityModeLevelPolicyCompat getMiuiInfinityModeLevelPolicyCompat() {
        return this.mMiuiInfinityModeSizesPolicy;
    }

    public MiuiInfinityModeTaskRepository getMiuiInfinityModeTaskRepository() {
        return this.mMiuiInfinityModeTaskRepository;
    }

    public MiuiInfinityModeThermalArea getMiuiInfinityModeThermalArea() {
        return this.mMiuiInfinityModeThermalArea;
    }

    public MiuiInfinityModeSizeLevel getSizeLevelByTask(ActivityManager.RunningTaskInfo info) {
        return this.mMiuiInfinityModeSizesPolicy.getSizeLevelByTask(info);
    }

    public MiuiInfinityModeSizeLevel getSizeLevelEnteringDesktop(ActivityManager.RunningTaskInfo info) {
        return this.mMiuiInfinityModeSizesPolicy.getSizeLevelEnteringDesktop(info, this.mWindowBoundsPositioner);
    }

    /**
     * Creation order matters: the size policy must exist before the positioner and thermal area
     * that take it, and the drag handler needs the coordinator and must exist before the thermal
     * area. The controller then registers itself for transition callbacks and the thermal area for
     * the drag handler's animator state.
     */
    public MiuiInfinityModeController(Context context, IconProvider iconProvider, ShellInit shellInit, ShellController shellController, ShellTaskOrganizer shellTaskOrganizer, DisplayController displayController, MiuiFreeformModeTaskRepository freeformModeTaskRepository, MiuiInfinityModeTaskRepository infinityModeTaskRepository, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, Transitions transitions, Optional splitScreenController, Handler mainHandler, ShellExecutor mainExecutor, ShellExecutor bgExecutor, WindowDecorViewModel windowDecorViewModel, ShellCommandHandler shellCommandHandler) {
        // Treat a remote animation that never starts in time as a failed transition.
        this.mStartRemoteTTimeout = () -> {
            this.onTransitionFail();
        };
        this.mContext = context;
        this.mIconProvider = iconProvider;
        this.mShellController = shellController;
        this.mShellTaskOrganizer = shellTaskOrganizer;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mTransitions = transitions;
        this.mMainExecutor = mainExecutor;
        this.mMainHandler = mainHandler;
        this.mBGExecutor = bgExecutor;
        this.mDisplayController = displayController;
        this.mSplitScreenController = splitScreenController;
        this.mMiuiInfinityModeTaskRepository = infinityModeTaskRepository;
        this.mMiuiFreeformModeTaskRepository = freeformModeTaskRepository;
        this.mWindowDecorViewModel = windowDecorViewModel;
        this.mShellCommandHandler = shellCommandHandler;
        this.mShellCommandActionHandler = new MiuiInfinityModeController$ShellCommandActionHandler();
        this.mMiuiInfinityModeTransitionCoordinator = new MiuiInfinityModeTransitionCoordinator(context, mainExecutor, shellTaskOrganizer, transitions, this, windowDecorViewModel);
        // Built here and used only by the size policy.
        MiuiInfinityModeSizeLevelConfig sizeLevelConfig = new MiuiInfinityModeSizeLevelConfig(context, mainHandler, bgExecutor);
        this.mMiuiInfinityModeSizesPolicy = new MiuiInfinityModeLevelPolicyCompat(this, infinityModeTaskRepository, sizeLevelConfig);
        this.mWindowBoundsPositioner = new MiuiInfinityModePositionerCompat(this, this.mMiuiInfinityModeSizesPolicy);
        this.mMiuiInfinityModeDragHandler = new MiuiInfinityModeDragHandler(context, shellTaskOrganizer, this, this.mMiuiInfinityModeTransitionCoordinator, infinityModeTaskRepository, rootTaskDisplayAreaOrganizer, windowDecorViewModel);
        this.mMiuiInfinityModeThermalArea = new MiuiInfinityModeThermalArea(infinityModeTaskRepository, this.mMiuiInfinityModeSizesPolicy, this.mMiuiInfinityModeDragHandler, this);
        this.mMiuiInfinityModeTransitionCoordinator.addTransitionCallback(this);
        this.mMiuiInfinityModeDragHandler.addAnimatorStateCallback(this.mMiuiInfinityModeThermalArea);
        // Created now but registered only in onInit, so settings changes before init, or with the
        // feature off, are not observed.
        this.mSettingsObserver = new MiuiInfinityModeController$SettingsObserver(this, context, mainHandler);
        // Seeds the thermal area from the current settings even when the feature is off, since
        // these calls do not depend on onInit.
        this.updateNavBarState();
        this.updateGestureLineState();
        // Registration work waits until ShellInit runs its init callbacks.
        shellInit.addInitCallback(this, this::onInit);
    }

    /**
     * Reads the Global setting with a default of 0, so an unset key counts as false and any
     * non-zero value as true.
     */
    private boolean isFullscreenNavBar() {
        ContentResolver contentResolver = this.mContext.getContentResolver();
        boolean result;
        if (Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", 0) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Same rule as isFullscreenNavBar, for the hide_gesture_line key.
     */
    private boolean isHideGestureLine() {
        ContentResolver contentResolver = this.mContext.getContentResolver();
        boolean result;
        if (Settings.Global.getInt(contentResolver, "hide_gesture_line", 0) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Ignores displays other than getDisplayID() and displays without a layout. Metrics refresh
     * only when width or height changed: a turn from 1080x2400 to 2400x1080 updates everything,
     * while a change that keeps the size leaves the cached nav bar and status bar heights as they
     * were.
     */
    private void onDisplayChanged(int displayId) {
        if (displayId != this.getDisplayID()) {
            return;
        }

        DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(displayId);
        if (displayLayout == null) {
            return;
        }

        int width = displayLayout.mWidth;
        int height = displayLayout.mHeight;
        if (width != this.mDisplayWidth || height != this.mDisplayHeight) {
            this.mDisplayWidth = width;
            this.mDisplayHeight = height;
            this.mNavBarHeight = displayLayout.mNavBarFrameHeight;
            // Status bar height depends on rotation, so it is recomputed from the layout's
            // rotation along with the size.
            this.mStatusBarHeight = SystemBarUtils.getStatusBarHeightForRotation(this.mContext, displayLayout.mRotation);
            // The thermal area takes height before width.
            this.mMiuiInfinityModeThermalArea.setDisplayArea(this.mDisplayHeight, this.mDisplayWidth);
            // Must run after the fields above are set, because updateDraggableAreas reads them.
            this.updateDraggableAreas();
            this.mMiuiInfinityModeSizesPolicy.policyUpdateByDisplayChanged(displayLayout);
            return;
        }
    }

    private void onInit() {
        // With the feature off nothing below is registered: no display, keyguard or configuration
        // events, no settings observer, and no shell command or dump.
        if (this.isMiuiInfiniteRadioFeatureEnable()) {
            this.mShellController.addKeyguardChangeListener(this);
            this.mShellController.addConfigurationChangeListener(this);
            this.mDisplayController.addDisplayWindowListener(this);
            this.mDisplayController.addDisplayChangingController(this);
            // The task repository gets its collaborators and subscribes to the freeform
            // repository's active-task events before the drag handler initialises.
            this.mMiuiInfinityModeTaskRepository.setSplitScreenController(this.mSplitScreenController);
            this.mMiuiInfinityModeTaskRepository.setMiuiFreeformModeTaskRepository(this.mMiuiFreeformModeTaskRepository);
            this.mMiuiInfinityModeTaskRepository.setDynamicStrategy(this.mMiuiInfinityModeSizesPolicy);
            this.mMiuiFreeformModeTaskRepository.addActiveTaskListener(this.mMiuiInfinityModeTaskRepository);
            this.mMiuiInfinityModeDragHandler.setTaskBoundsPositioner(this.mWindowBoundsPositioner);
            this.mMiuiInfinityModeDragHandler.onInit();
            this.mSettingsObserver.observe();
            // Dump output goes through dump(), which prints the tag and then the task repository
            // state.
            this.mShellCommandHandler.addDumpCallback((writer, prefix) -> this.dump(writer, prefix), this);
            // Registers the handler that toggles logging, under the command name shown in its help
            // text.
            this.mShellCommandHandler.addCommandCallback("freeform_cvw", this.mShellCommandActionHandler, this);
            return;
        }
    }

    void updateGestureLineState() {
        this.mMiuiInfinityModeThermalArea.updateGestureLineState(this.isHideGestureLine());
    }

    /**
     * Stores the inverse of the setting: a value of 1 gives false, and 0 or unset gives true; the
     * thermal area receives the same value.
     */
    void updateNavBarState() {
        boolean hasNavBar;
        if (!this.isFullscreenNavBar()) {
            hasNavBar = true;
        } else {
            hasNavBar = false;
        }

        this.mHasNavBar = hasNavBar;
        this.mMiuiInfinityModeThermalArea.setForceFsgNavBar(this.mHasNavBar);
    }

    /**
     * Same effect as onTransitionSuspend.
     */
    public void cancelGesture() {
        this.mMiuiInfinityModeThermalArea.setTransitionSuspend();
    }

    public void dump(PrintWriter writer, String prefix) {
        writer.println(prefix + TAG);
        this.mMiuiInfinityModeTaskRepository.dump(writer, prefix);
    }

    /**
     * Sets the same state value (8) that onTransitionStart sets when an animation starts.
     */
    public void gestureReady() {
        this.mMiuiInfinityModeThermalArea.setTransitionState(8);
    }

    /**
     * Returns the animation executor owned by Transitions, not the main or background one.
     */
    public ShellExecutor getAnimExecutor() {
        return this.mTransitions.mAnimExecutor;
    }

    public MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback getAnimatorStateCallback() {
        return this.mMiuiInfinityModeThermalArea;
    }

    public ShellExecutor getBGExecutor() {
        return this.mBGExecutor;
    }

    public Context getContext() {
        return this.mContext;
    }

    public RootTaskDisplayAreaOrganizer getDisplayAreaOrganizer() {
        return this.mRootTaskDisplayAreaOrganizer;
    }

    public int getDisplayHeight() {
        return this.mDisplayHeight;
    }

    /**
     * Fixed at 0; onDisplayChanged uses it to drop callbacks for other displays.
     */
    public int getDisplayID() {
        return 0;
    }

    public int getDisplayWidth() {
        return this.mDisplayWidth;
    }

    public IconProvider getIconProvider() {
        return this.mIconProvider;
    }

    public ShellExecutor getMainExecutor() {
        return this.mMainExecutor;
    }

    public Handler getMainHandler() {
        return this.mMainHandler;
    }

    public int getNavBarHeight() {
        return this.mNavBarHeight;
    }

    public ShellTaskOrganizer getShellTaskOrganizer() {
        return this.mShellTaskOrganizer;
    }

    public int getStatusBarHeight() {
        return this.mStatusBarHeight;
    }

    public MiuiInfinityModeTransitionCoordinator getTransitionCoordinator() {
        return this.mMiuiInfinityModeTransitionCoordinator;
    }

    public Transitions getTransitions() {
        return this.mTransitions;
    }

    public MiuiInfinityModePositionerCompat getWindowPositioner() {
        return this.mWindowBoundsPositioner;
    }

    public boolean hasNavBar() {
        return this.mHasNavBar;
    }

    public boolean isInDragTaskResizing(int taskId) {
        return this.mMiuiInfinityModeTaskRepository.hasTaskDragResizing(taskId);
    }

    public boolean isKeyguardLocked() {
        return this.mMiuiInfinityModeThermalArea.isKeyguardLocked();
    }

    public boolean isMiuiInfiniteRadioFeatureEnable() {
        return MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable();
    }

    /**
     * Forwards to the drag handler only when uiMode differs from the last value seen, so repeated
     * configurations with the same uiMode are dropped.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        int uiMode = configuration.uiMode;
        if (uiMode != this.mUiMode) {
            this.mUiMode = uiMode;
            this.mMiuiInfinityModeDragHandler.onUiModeChanged(uiMode);
        }
    }

    /**
     * Draggable areas are recomputed from the cached metrics before the repository hears of the
     * mode change.
     */
    public void onDesktopModeChange(boolean desktopMode) {
        this.updateDraggableAreas();
        this.mMiuiInfinityModeTaskRepository.onDesktopModeChange(desktopMode);
    }

    /**
     * Display added, display change and display configuration change all end in onDisplayChanged,
     * which filters by display and skips unchanged sizes.
     */
    @Override
    public void onDisplayAdded(int displayId) {
        this.onDisplayChanged(displayId);
    }

    /**
     * When the rotation changes, the drag handler's finish-animation type is set to "default"
     * before the cached metrics are refreshed.
     */
    @Override
    public void onDisplayChange(int displayId, int fromRotation, int toRotation, DisplayAreaInfo info, WindowContainerTransaction transaction) {
        StringBuilder builder = new StringBuilder();
        builder.append("onDisplayChange fromRotation:");
        builder.append(fromRotation);
        builder.append(",toRotation:");
        builder.append(toRotation);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", builder.toString());
        if (fromRotation != toRotation) {
            this.mMiuiInfinityModeDragHandler.getAnimatorStateListener().setFinishAnimationType("default");
        }

        this.onDisplayChanged(displayId);
    }

    @Override
    public void onDisplayConfigurationChanged(int displayId, Configuration configuration) {
        this.onDisplayChanged(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onFixedRotationFinished(int displayId) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", "onFixedRotationFinished");
    }

    @Override
    public void onFixedRotationStarted(int displayId, int toRotation) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", "onFixedRotationStarted");
    }

    @Override
    public void onKeepClearAreasChanged(int displayId, Set restricted, Set unrestricted) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", "onKeepClearAreasChanged");
    }

    @Override
    public void onKeyguardVisibilityChanged(boolean visible, boolean occluded, boolean animatingDismiss) {
        this.mMiuiInfinityModeThermalArea.onKeyguardVisibilityChanged(visible, occluded, animatingDismiss);
    }

    /**
     * Action 0 is MotionEvent.ACTION_DOWN. Only the down event's result is stored; later events
     * still reach the thermal area, but their result is ignored. For example, if the down returns
     * true, the moves and the up also return true even when the thermal area returns false for
     * them.
     */
    public boolean onTouchEvent(MotionEvent event, InputMonitor monitor) {
        if (event.getAction() == 0) {
            this.mHandleTouchEvents = this.mMiuiInfinityModeThermalArea.onTouchEvent(event, monitor);
        } else {
            this.mMiuiInfinityModeThermalArea.onTouchEvent(event, monitor);
        }

        return this.mHandleTouchEvents;
    }

    /**
     * Returns the thermal area to state 2; reached directly and through onTransitionFail.
     */
    @Override
    public void onTransactionFinished() {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", "onTransactionFinished ");
        this.mMiuiInfinityModeThermalArea.setTransitionState(2);
    }

    @Override
    public void onTransactionReady(int transitionType, SurfaceControl.Transaction transaction) {
        StringBuilder builder = new StringBuilder();
        builder.append("onTransactionReady : ");
        builder.append(transitionType);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", builder.toString());
    }

    /**
     * Called by the timeout runnable and by the coordinator. It resets the transition state first,
     * then tells the drag handler the gesture failed, passing false where onTransitionStart's idle
     * path passes true.
     */
    @Override
    public void onTransitionFail() {
        this.onTransactionFinished();
        this.mMiuiInfinityModeDragHandler.onGestureDragFailed(false);
    }

    @Override
    public void onTransitionMergeByBoundsChange(int taskId, Rect bounds, float scale, SurfaceControl.Transaction transaction) {
        this.mMiuiInfinityModeDragHandler.animatorMergedByBoundsChange(taskId, bounds, scale, transaction);
    }

    /**
     * Reads the drag handler's animating task directly, so one is expected to be set here.
     * checkForConsistency picks the target whose task matches that id; when one is found, the task
     * info is refreshed from the target before the merge is handed on, and otherwise only a
     * warning is logged.
     */
    @Override
    public void onTransitionMergeByModeChange(RemoteAnimationTarget[] targets, SurfaceControl.Transaction transaction) {
        MiuiInfinityModeTaskWrapperInfo animatingTaskInfo = this.mMiuiInfinityModeDragHandler.getAnimatingTaskInfo();
        RemoteAnimationTarget target = this.mMiuiInfinityModeTransitionCoordinator.checkForConsistency(targets, animatingTaskInfo.getTaskId());
        StringBuilder builder = new StringBuilder();
        builder.append("onTransitionMergeByModeChange  animationTarget:");
        builder.append(target);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", builder.toString());
        if (target != null) {
            animatingTaskInfo.updateTaskInfo(target.taskInfo);
            this.mMiuiInfinityModeDragHandler.animatorMergedByModeChange(animatingTaskInfo, transaction);
            return;
        } else {
            StringBuilder failBuilder = new StringBuilder();
            failBuilder.append("onTransitionMergeByModeChange fail:");
            failBuilder.append(targets);
            MiuiInfinityModeController$Slog.w("MiuiInfinityModeController", failBuilder.toString());
            return;
        }
    }

    /**
     * Removes the pending timeout first, so it cannot fire onTransitionFail after the start has
     * arrived.
     */
    @Override
    public void onTransitionStart(RemoteAnimationTarget[] targets, SurfaceControl leash, SurfaceControl parentLeash) {
        StringBuilder builder = new StringBuilder();
        builder.append("onTransitionStart : apps:");
        builder.append(targets);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeController", builder.toString());
        this.mMainExecutor.removeCallbacks(this.mStartRemoteTTimeout);
        // If the thermal area is idle by now, the gesture has no transition to drive, and the drag
        // handler is told it failed with true.
        if (this.mMiuiInfinityModeThermalArea.isTransitionIdle()) {
            this.mMiuiInfinityModeDragHandler.onGestureDragFailed(true);
        } else {
            MiuiInfinityModeTaskWrapperInfo animatingTaskInfo = this.mMiuiInfinityModeDragHandler.getAnimatingTaskInfo();
            if (this.mMiuiInfinityModeTransitionCoordinator.checkForConsistency(targets, animatingTaskInfo.getTaskId()) != null) {
                // Both checks must hold, and gestureStarted is tested first, so animationStarted
                // is not called when it is false. Otherwise, or when no target matches the task,
                // the task is returned through backToFSTask.
                if (this.mMiuiInfinityModeDragHandler.gestureStarted() && this.mMiuiInfinityModeDragHandler.animationStarted(animatingTaskInfo, leash, parentLeash)) {
                    this.mMiuiInfinityModeThermalArea.setTransitionState(8);
                } else {
                    this.mMiuiInfinityModeDragHandler.backToFSTask(animatingTaskInfo);
                    String tag = TAG;
                    MiuiInfinityModeController$Slog.w(tag, "interrupt transition because an event has ended the loop!");
                }

            } else {
                this.mMiuiInfinityModeDragHandler.backToFSTask(animatingTaskInfo);
                StringBuilder failBuilder = new StringBuilder();
                failBuilder.append("onTransitionStart fail:");
                failBuilder.append(targets);
                MiuiInfinityModeController$Slog.w("MiuiInfinityModeController", failBuilder.toString());
            }
        }
    }

    @Override
    public void onTransitionSuspend() {
        this.mMiuiInfinityModeThermalArea.setTransitionSuspend();
    }

    public void runInMainExecutor(Runnable runnable) {
        this.mMainExecutor.execute(runnable);
    }

    /**
     * Kept here for getMiuiFreeformModeAvoidAlgorithm and also pushed to the drag handler.
     */
    public void setMiuiFreeformModeAvoidAlgorithm(MiuiFreeformModeAvoidAlgorithm avoidAlgorithm) {
        this.mMiuiFreeformModeAvoidAlgorithm = avoidAlgorithm;
        this.mMiuiInfinityModeDragHandler.setMiuiFreeformModeAvoidAlgorithm(avoidAlgorithm);
    }

    /**
     * The controller must be non-null and provide a gesture handler, since its corner tip handler
     * is passed to the drag handler at once.
     */
    public void setMiuiFreeformModeController(MiuiFreeformModeController freeformModeController) {
        this.mMiuiFreeformModeController = freeformModeController;
        this.mMiuiInfinityModeDragHandler.setMiuiFreeformModeCornerTipHandler(this.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreeformModeCornerTipHandler());
    }

    /**
     * Sets transition state 4 and posts the 1000 ms timeout before asking the coordinator for the
     * home transition, so the timeout is pending whatever the coordinator returns, until
     * onTransitionStart removes it or it runs onTransitionFail. The thermal area's down-up time is
     * passed along.
     */
    public boolean startRemoteAnimation() {
        this.mMiuiInfinityModeThermalArea.setTransitionState(4);
        this.mMainExecutor.executeDelayed(this.mStartRemoteTTimeout, 1000L);
        return this.mMiuiInfinityModeTransitionCoordinator.startHomeTransition(this.mMiuiInfinityModeThermalArea.getDownUpTime());
    }

    /**
     * Uses the cached metrics, which are all 0 before the first display callback for display 0.
     */
    public void updateDraggableAreas() {
        this.mMiuiInfinityModeDragHandler.updateDraggableAreas(this.mDisplayWidth, this.mDisplayHeight, this.mNavBarHeight, this.mStatusBarHeight);
    }

    void displayModeChanged() {
    }

    @Override
    public void onDensityOrFontScaleChanged() {
    }

    @Override
    public void onKeyguardDismissAnimationFinished() {
    }

    @Override
    public void onLocaleOrLayoutDirectionChanged() {
    }

    @Override
    public void onMaximizeModeTransitionFinished(SurfaceControl.Transaction transaction) {
    }

    @Override
    public void onSmallestScreenWidthChanged() {
    }

    @Override
    public void onThemeChanged() {
    }
}
