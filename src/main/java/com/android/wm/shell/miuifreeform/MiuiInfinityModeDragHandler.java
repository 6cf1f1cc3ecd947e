/*
 * Coordinates gesture-driven resizing of one task window between fullscreen, freeform and mini
 * states, and records analytics for each finished transition. Drag callbacks (start, move, merge,
 * end, fail) come from the positioner registered in setTaskBoundsPositioner and are forwarded back
 * to it, while fluid resize animations are started and stopped through an animator supervisor that
 * this handler creates. Task repository callbacks for mode, bounds, size-level and appearance
 * changes update captions and strokes and drive the resize operations queued in each wrapper's
 * resize state. The inner GestureAnimatorStateListener branches on the finish animation type
 * recorded when a drag ends and runs the task operations that commit the final window state.
 * mAnimatingTaskInfo, mGestureDragStarted and mDragSN hold the state of the current drag, and the
 * positioner, corner tip handler and avoid algorithm are dereferenced without null checks, so
 * their setters must run before the first gesture.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.widget.Toast;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModePositionerCompat;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeThermalArea;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeThermalArea$GestureDragCallback;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeThermalArea$TriggerResult;
import com.android.wm.shell.miuifreeform.infinitymode.transition.MiuiInfinityModeTransitionCoordinator;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import miui.app.MiuiFreeFormManager;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Acts at once as the gesture callback for the positioner, the gesture observer, a listener on the
 * task repository (registered in the constructor) and the resize-state callback passed to the
 * wrappers' resize states, so most public methods are entry points invoked from those
 * collaborators.
 */
public class MiuiInfinityModeDragHandler implements MiuiInfinityModeThermalArea$GestureDragCallback, MiuiInfinityModeGestureObserver, MiuiInfinityModeTaskRepository.TaskStateListener, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback {
    private static final String TAG = "MiuiInfinityModeDragHandler";
    /**
     * Wrapper of the task the current gesture drives. startDrag sets it; it is cleared when a drag
     * fails to start and when the resizing animation finishes, so it is null between gestures, and
     * callers such as onGestureDragEnd and onTaskAppeared check for that.
     */
    private MiuiInfinityModeTaskWrapperInfo mAnimatingTaskInfo;
    private final Context mContext;
    /**
     * Replaced with a new record on every onGestureDragStart. onGestureDragMerged reads its
     * ctrlType without a null check, so a drag start must come before any merge.
     */
    private DragSeqRecord mDragSN;
    /**
     * Analytics record created by initFreeformTrackDate at each successful drag start and
     * completed by updateFreeFormTrackDate once the resizing animation finishes; it carries the
     * start position and the starting ratio label between those two points.
     */
    private MiuiFreeFormTrackStub.FreeFormTrackObj mFreeFormTrackObj;
    /**
     * True only when the current gesture's animation actually started; onGestureDragEnd and
     * winDragEnd skip their end handling while it is false, and onGestureDragFailed resets it.
     */
    private boolean mGestureDragStarted;
    private final MiuiInfinityModeTaskRepository mInfinityModeTaskRepository;
    private MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private final MiuiInfinityModeController mMiuiInfinityModeController;
    private final MiuiInfinityModeAnimatorSupervisor mMiuiInfinityModeSupervisor;
    private final MiuiInfinityModeTaskOperations mMiuiInfinityModeTaskOperations;
    private final MiuiInfinityModeTransitionCoordinator mMiuiInfinityModeTransitionCoordinator;
    /**
     * Night-mode flag taken from the configuration's night bits at construction and refreshed by
     * onUiModeChanged; it selects stroke colors, alpha and width in both stroke update methods.
     */
    private boolean mNightMode;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final ShellTaskOrganizer mShellTaskOrganizer;
    private final WindowDecorViewModel mWindowDecorViewModel;
    /**
     * Positioner that converts pointer coordinates into window bounds and classifies each ctrlType
     * as a freeform, fullscreen or mini gesture; it is set only through setTaskBoundsPositioner.
     */
    private MiuiInfinityModePositionerCompat mWindowPositioner;
    /**
     * Three rectangles rebuilt by updateDraggableAreas; until that runs they are all empty. The
     * same array object is handed to the positioner in initWindowParams, and
     * updateTaskStrokeAndCornerTip compares against element 1.
     */
    protected Rect[] mDraggableAreas = {new Rect(), new Rect(), new Rect()};
    /**
     * Created with the instance and registered with the supervisor in the constructor, so it
     * receives the state, stopping and finish callbacks of every animation the supervisor runs.
     */
    private final GestureAnimatorStateListener mGestureAnimatorStateListener = new GestureAnimatorStateListener();

    /**
     * Builds the animator supervisor and the task operations from the injected collaborators,
     * passing itself to the supervisor, then registers the gesture listener and itself as task
     * state listener. The positioner, corner tip handler and avoid algorithm are not available yet
     * and arrive later through setters.
     */
    public MiuiInfinityModeDragHandler(Context context, ShellTaskOrganizer shellTaskOrganizer, MiuiInfinityModeController miuiInfinityModeController, MiuiInfinityModeTransitionCoordinator miuiInfinityModeTransitionCoordinator, MiuiInfinityModeTaskRepository miuiInfinityModeTaskRepository, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, final WindowDecorViewModel windowDecorViewModel) {
        this.mContext = context;
        this.mShellTaskOrganizer = shellTaskOrganizer;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMiuiInfinityModeController = miuiInfinityModeController;
        this.mMiuiInfinityModeTransitionCoordinator = miuiInfinityModeTransitionCoordinator;
        this.mInfinityModeTaskRepository = miuiInfinityModeTaskRepository;
        this.mWindowDecorViewModel = windowDecorViewModel;
        this.mMiuiInfinityModeSupervisor = new MiuiInfinityModeAnimatorSupervisor(miuiInfinityModeController, this);
        this.mMiuiInfinityModeTaskOperations = new MiuiInfinityModeTaskOperations(context, miuiInfinityModeTaskRepository, miuiInfinityModeTransitionCoordinator, miuiInfinityModeController);
        // Masks uiMode with the night bits (0x30) and compares with the night-yes value (0x20);
        // for example uiMode 0x21 masks to 0x20 and gives night mode, while 0x11 masks to 0x10 and
        // does not.
        this.mNightMode = (context.getResources().getConfiguration().uiMode & 48) == 32;
        // Registration goes through the public helpers so the listener and this handler are hooked
        // up before any gesture or task callback can arrive.
        addAnimatorStateCallback(this.mGestureAnimatorStateListener);
        addTaskStateCallback(this);
    }

    /**
     * Returns the ratio label stored in analytics for the wrapper's current size level. With the
     * older strategy the aspect ratio is matched against the display's own short/long ratios and
     * against 0.75 and 4/3, producing one of the fixed label strings; with the newer strategy it
     * is the decimal text of the ratio, such as "0.5625".
     */
    private String getRatioCharByLevel(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        String ratioChar;
        float aspectRatio = miuiInfinityModeTaskWrapperInfo.getCurrentLevel().getAspectRatio();
        int displayWidth = this.mMiuiInfinityModeController.getDisplayWidth();
        // Taking max and min makes the comparison independent of orientation; on a 1080 by 2400
        // display the ratios are 0.45 and about 2.2222 whether the device is portrait or
        // landscape.
        int max = Math.max(displayWidth, this.mMiuiInfinityModeController.getDisplayHeight());
        int min = Math.min(displayWidth, this.mMiuiInfinityModeController.getDisplayHeight());
        float longSide = 1.0f * max;
        float shortToLongRatio = min / longSide;
        float shortSide = min * 1.0f;
        float longToShortRatio = max / shortSide;
        // Only the older strategy maps ratios to fixed labels; a level whose ratio equals either
        // display ratio gets the display-ratio label, 0.75 and 4/3 get their own labels, and
        // anything else falls back to the remaining label.
        if (!miuiInfinityModeTaskWrapperInfo.useNewVersionStrategy()) {
            if (aspectRatio != shortToLongRatio && aspectRatio != longToShortRatio) {
                ratioChar = aspectRatio == 0.75f ? "3:4" : aspectRatio == 1.3333334f ? "4:3" : "手机比例";
            } else {
                ratioChar = "游戏/视频比例";
            }
        } else {
            ratioChar = String.valueOf(aspectRatio);
        }
        return ratioChar;
    }

    /**
     * Prepares the wrapper for a gesture and starts the matching animation. The flag is reset
     * first so a failed start leaves it false, the wrapper is stored as the animating task, its
     * resize state type is set to 2 and its destination level is seeded with the current level.
     * Freeform and mini gestures start the fluid animator; a fullscreen gesture starts the
     * controller's remote animation and counts as started right away.
     */
    private void startDrag(int ctrlType, MiuiInfinityModeThermalArea$TriggerResult triggerResult) {
        this.mGestureDragStarted = false;
        MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo = triggerResult.taskWrapperInfo;
        this.mAnimatingTaskInfo = miuiInfinityModeTaskWrapperInfo;
        miuiInfinityModeTaskWrapperInfo.getResizeState().setType(2);
        MiuiInfinityModeController$Slog.d(TAG, "startDrag mAnimatingTaskInfo=" + this.mAnimatingTaskInfo);
        MiuiInfinityModeTaskWrapperInfo animatingTaskInfo = this.mAnimatingTaskInfo;
        // Seeding the destination level with the current one makes the gesture begin from the size
        // the window already has rather than from a stale target.
        animatingTaskInfo.setDestinationSizeLevel(animatingTaskInfo.getCurrentLevel());
        // Freeform gesture path: the corner tips are drawn in their hold state before the animator
        // starts, and only a started animation marks the gesture ready.
        if (this.mWindowPositioner.inFreeFormModeGesture(ctrlType)) {
            updateTaskStrokeAndCornerTip(this.mAnimatingTaskInfo, this.mMiuiFreeformModeCornerTipHandler.mHoldState);
            // animationStarted receives null surfaces here; if the supervisor refuses and the
            // destination mode is 0 it also sends the task back to fullscreen.
            boolean animationStarted = animationStarted(triggerResult.taskWrapperInfo, null, null);
            this.mGestureDragStarted = animationStarted;
            if (animationStarted) {
                this.mMiuiInfinityModeController.gestureReady();
                // Only wrappers using the newer strategy are flagged as drag-resizing;
                // onGestureDragEnd later clears the flag for any animating wrapper.
                if (this.mAnimatingTaskInfo.useNewVersionStrategy()) {
                    this.mMiuiInfinityModeTaskOperations.setDragResizing(triggerResult.taskWrapperInfo, true);
                    return;
                }
                return;
            }
            return;
        }
        // Fullscreen gesture path: no fluid animator is started here, the flag is set to true
        // immediately and the remote animation is requested from the controller.
        if (this.mWindowPositioner.inFullScreenModeGesture(ctrlType)) {
            this.mGestureDragStarted = true;
            this.mMiuiInfinityModeController.startRemoteAnimation();
        } else if (this.mWindowPositioner.inMiniModeGesture(ctrlType)) {
            updateTaskStrokeAndCornerTip(this.mAnimatingTaskInfo, this.mMiuiFreeformModeCornerTipHandler.mHoldState);
            boolean miniAnimationStarted = animationStarted(triggerResult.taskWrapperInfo, null, null);
            this.mGestureDragStarted = miniAnimationStarted;
            if (miniAnimationStarted) {
                this.mMiuiInfinityModeController.gestureReady();
                if (this.mAnimatingTaskInfo.useNewVersionStrategy()) {
                    this.mMiuiInfinityModeTaskOperations.setDragResizing(triggerResult.taskWrapperInfo, true);
                }
            }
        }
    }

    /**
     * Handles a task entering freeform mode: both captions are shown and the supervisor is told
     * the window mode is 1. When the repository has no freeform task for the wrapper's id yet, the
     * supervisor is told a freeform start begins, the resize state is marked busy and the task is
     * moved from fullscreen to freeform.
     */
    private void switchFreeformMode(int taskId, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        if (miuiInfinityModeTaskWrapperInfo != null) {
            this.mWindowDecorViewModel.setCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), true);
            this.mWindowDecorViewModel.setBottomCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), true);
            this.mMiuiInfinityModeSupervisor.windowModeChange(1);
            if (!freeformTaskInfoValid(miuiInfinityModeTaskWrapperInfo.getTaskId())) {
                this.mMiuiInfinityModeSupervisor.freeformStart();
                // Marking the resize state as not idle makes onTaskSizeLevelChanged only resync
                // base bounds and scale instead of reloading all freeform parameters while the
                // freeform task is still being created.
                miuiInfinityModeTaskWrapperInfo.getResizeState().setIdle(false);
                this.mMiuiInfinityModeTaskOperations.startFreeformFromFullscreen(miuiInfinityModeTaskWrapperInfo);
            }
        }
    }

    /**
     * Handles a task returning to fullscreen: both captions are hidden and the supervisor is told
     * the window mode is 0; a null wrapper is ignored.
     */
    private void switchFullscreenMode(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        if (miuiInfinityModeTaskWrapperInfo != null) {
            this.mWindowDecorViewModel.setCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), false);
            this.mWindowDecorViewModel.setBottomCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), false);
            this.mMiuiInfinityModeSupervisor.windowModeChange(0);
        }
    }

    /**
     * Handles a task entering mini mode: both captions are hidden and the supervisor is told the
     * window mode is 2; a null wrapper is ignored.
     */
    private void switchMiniMode(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        if (miuiInfinityModeTaskWrapperInfo != null) {
            this.mWindowDecorViewModel.setCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), false);
            this.mWindowDecorViewModel.setBottomCaptionVisibility(miuiInfinityModeTaskWrapperInfo.getTaskInfo(), false);
            this.mMiuiInfinityModeSupervisor.windowModeChange(2);
        }
    }

    /**
     * Sets the destination stroke when a task's window mode changes. Mode 2 leaves the stroke as
     * it is. Mode 1 uses the freeform colors and alpha with a 3dp width in night mode and the mini
     * colors and alpha with zero width otherwise. Every other mode, fullscreen included, uses the
     * freeform colors and alpha with zero width.
     */
    private void updateTaskStrokeByModeChange(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, int windowMode) {
        float strokeAlpha;
        float[] strokeColors;
        float strokeWidth = 0.0f;
        if (windowMode == 2) {
            return;
        }
        if (windowMode == 1) {
            if (this.mNightMode) {
                strokeColors = this.mMiuiFreeformModeCornerTipHandler.mFreefromStrokeColors;
            } else {
                strokeColors = this.mMiuiFreeformModeCornerTipHandler.mMiniStrokeColors;
            }
            if (this.mNightMode) {
                strokeAlpha = this.mMiuiFreeformModeCornerTipHandler.mFreeformStrokeAlpha;
            } else {
                strokeAlpha = this.mMiuiFreeformModeCornerTipHandler.mMiniStrokeAlpha;
            }
            strokeWidth = this.mNightMode ? MiuiFreeformModeUtils.applyDip2Px(this.mContext, 3.0f) : 0.0f;
        } else {
            MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler = this.mMiuiFreeformModeCornerTipHandler;
            strokeColors = miuiFreeformModeCornerTipHandler.mFreefromStrokeColors;
            strokeAlpha = miuiFreeformModeCornerTipHandler.mFreeformStrokeAlpha;
        }
        this.mMiuiInfinityModeTaskOperations.setTaskDestStroke(miuiInfinityModeTaskWrapperInfo, strokeWidth, strokeColors, strokeAlpha);
    }

    public void addAnimatorStateCallback(MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback animatorStateCallback) {
        this.mMiuiInfinityModeSupervisor.addAnimatorStateCallback(animatorStateCallback);
    }

    public void addTaskStateCallback(MiuiInfinityModeTaskRepository.TaskStateListener taskStateListener) {
        this.mInfinityModeTaskRepository.addTaskStateListener(taskStateListener);
    }

    /**
     * Starts the fluid resize animator for the wrapper and returns whether it started. When the
     * supervisor refuses and the wrapper's destination mode is 0, the task is sent back to
     * fullscreen so it does not stay half-transitioned; the surfaces may be null, as startDrag
     * passes.
     */
    public boolean animationStarted(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl surfaceControl, SurfaceControl secondSurfaceControl) {
        boolean startFluidResizeAnimator = this.mMiuiInfinityModeSupervisor.startFluidResizeAnimator(miuiInfinityModeTaskWrapperInfo, surfaceControl, secondSurfaceControl);
        if (!startFluidResizeAnimator && miuiInfinityModeTaskWrapperInfo.getDestinationWindowMode() == 0) {
            backToFSTask(miuiInfinityModeTaskWrapperInfo);
        }
        return startFluidResizeAnimator;
    }

    /**
     * Merges a bounds change into a running animation. The window decor is synced only for the
     * MIUI decor model. With a known wrapper the supervisor merges the new bounds, the resize
     * state records them and the next queued resize op is consumed; without one the transaction is
     * applied directly so its changes still take effect.
     */
    public void animatorMergedByBoundsChange(int taskId, Rect rect, float scale, SurfaceControl.Transaction transaction) {
        MiuiInfinityModeTaskWrapperInfo findTaskWrapperInfoByTaskId = this.mInfinityModeTaskRepository.findTaskWrapperInfoByTaskId(taskId);
        MiuiInfinityModeController$Slog.d(TAG, "animatorMergedByBoundsChange  start");
        if (this.mWindowDecorViewModel instanceof MiuiWindowDecorViewModel) {
            this.mWindowDecorViewModel.syncBoundsChange(taskId, transaction);
        }
        MiuiInfinityModeController$Slog.d(TAG, "animatorMergedByBoundsChange :" + rect);
        if (findTaskWrapperInfoByTaskId != null) {
            this.mMiuiInfinityModeSupervisor.mergeByBoundsChange(findTaskWrapperInfoByTaskId, rect, scale, transaction);
            findTaskWrapperInfoByTaskId.getResizeState().reportResized(rect);
            // The next pending op is consumed only after reportResized, so it starts from the
            // bounds just reported.
            findTaskWrapperInfoByTaskId.getResizeState().consumeNextPendingResizeOP(this.mMiuiInfinityModeTaskOperations, this);
        } else if (transaction != null) {
            MiuiInfinityModeController$Slog.i(TAG, "wrapper info is null, startT=" + transaction);
            transaction.apply();
        }
    }

    /**
     * Merges a mode change: the resize state first records the bounds from the task's current
     * window configuration, the supervisor merges the change into the transaction, and then the
     * next queued resize op runs.
     */
    public void animatorMergedByModeChange(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction) {
        ActivityManager.RunningTaskInfo taskInfo = miuiInfinityModeTaskWrapperInfo.getTaskInfo();
        miuiInfinityModeTaskWrapperInfo.getResizeState().reportResized(taskInfo.configuration.windowConfiguration.getBounds());
        this.mMiuiInfinityModeSupervisor.mergeByModeChange(taskInfo, transaction);
        miuiInfinityModeTaskWrapperInfo.getResizeState().consumeNextPendingResizeOP(this.mMiuiInfinityModeTaskOperations, this);
    }

    public void backToFSTask(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        this.mMiuiInfinityModeTaskOperations.backToFullscreen(miuiInfinityModeTaskWrapperInfo);
    }

    /**
     * Aborts the gesture and returns to fullscreen: the suspend state is normalized, the finish
     * type is recorded for the listener, the fluid animator is stopped with that type and a short
     * toast tells the user the gesture was interrupted.
     */
    @Override
    public void backToFullscreen(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, String animationType) {
        this.mMiuiInfinityModeTaskOperations.normalmizeSuspend();
        this.mGestureAnimatorStateListener.setFinishAnimationType(animationType);
        this.mMiuiInfinityModeSupervisor.stopFluidResizeAnimator(miuiInfinityModeTaskWrapperInfo, animationType);
        showInterruptGestureToast();
    }

    /**
     * True once the repository holds a freeform task for the id; the listener uses it to decide
     * whether a commit step can run now or must wait for onTaskAppeared.
     */
    public boolean freeformTaskInfoValid(int taskId) {
        return this.mInfinityModeTaskRepository.findMiuiFreeformTaskByTaskId(taskId) != null;
    }

    public boolean gestureStarted() {
        return this.mGestureDragStarted;
    }

    /**
     * Null when no gesture is running.
     */
    public MiuiInfinityModeTaskWrapperInfo getAnimatingTaskInfo() {
        return this.mAnimatingTaskInfo;
    }

    public GestureAnimatorStateListener getAnimatorStateListener() {
        return this.mGestureAnimatorStateListener;
    }

    /**
     * Null until the first drag start.
     */
    public DragSeqRecord getDragSN() {
        return this.mDragSN;
    }

    /**
     * Returns the array element itself rather than a copy, so a caller that modifies it changes
     * the range used for later auto-resize and layout calculations.
     */
    public Rect getFreeformRangeArea() {
        return this.mDraggableAreas[2];
    }

    /**
     * Creates a fresh analytics record for a drag that has just started. The start position is the
     * top-left of the destination bounds in freeform mode, of the destination mini bounds in mini
     * mode, and (0, 0) in fullscreen or any other mode since a new Point starts there. Both ratio
     * fields get the same label, and updateFreeFormTrackDate fills in the rest when the animation
     * ends.
     */
    public void initFreeformTrackDate(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        String ratioCharByLevel = getRatioCharByLevel(miuiInfinityModeTaskWrapperInfo);
        Point point = new Point();
        if (miuiInfinityModeTaskWrapperInfo.isFreeformMode()) {
            point.x = miuiInfinityModeTaskWrapperInfo.getDestinationBounds().left;
            point.y = miuiInfinityModeTaskWrapperInfo.getDestinationBounds().top;
        } else if (miuiInfinityModeTaskWrapperInfo.isMiniMode()) {
            point.x = miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().left;
            point.y = miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().top;
        } else if (miuiInfinityModeTaskWrapperInfo.isFullscreenMode()) {
            point.x = 0;
            point.y = 0;
        }
        MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = new MiuiFreeFormTrackStub.FreeFormTrackObj();
        this.mFreeFormTrackObj = freeFormTrackObj;
        freeFormTrackObj.context = this.mContext;
        freeFormTrackObj.packageName = miuiInfinityModeTaskWrapperInfo.getPackageName();
        freeFormTrackObj.startPosition = point;
        freeFormTrackObj.smallWindowRatio = ratioCharByLevel;
        freeFormTrackObj.smallWindowFromRatio = ratioCharByLevel;
    }

    @Override
    public boolean onAppTransition(TransitionInfo transitionInfo) {
        return this.mMiuiInfinityModeSupervisor.interceptAppTransition(transitionInfo);
    }

    @Override
    public void onAutoResizeNextOp(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        this.mMiuiInfinityModeSupervisor.startAutoResizeAnimation(miuiInfinityModeTaskWrapperInfo, this.mMiuiFreeformModeAvoidAlgorithm);
    }

    @Override
    public void onBoundsChange(int taskId, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        miuiInfinityModeTaskWrapperInfo.getResizeState().performResizeOp(this.mMiuiInfinityModeTaskOperations, this);
    }

    @Override
    public void onGestureDragEnd(float x, float y) {
        try {
            if (this.mWindowDecorViewModel instanceof MiuiWindowDecorViewModel && this.mAnimatingTaskInfo != null) {
                this.mWindowDecorViewModel.onMiuiFreeformResizeEnd(this.mAnimatingTaskInfo.getTaskId());
            }
            if (this.mGestureDragStarted) {
                this.mWindowPositioner.onGestureDragEnd(x, y);
            }
        } finally {
            MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo = this.mAnimatingTaskInfo;
            if (miuiInfinityModeTaskWrapperInfo != null) {
                this.mMiuiInfinityModeTaskOperations.setDragResizing(miuiInfinityModeTaskWrapperInfo, false);
            }
        }
    }

    @Override
    public void onGestureDragFailed(boolean finishHomeTransition) {
        MiuiInfinityModeController$Slog.w(TAG, "onGestureDragFailed");
        this.mGestureDragStarted = false;
        if (finishHomeTransition) {
            this.mMiuiInfinityModeTaskOperations.finishHomeTransition(true, new SurfaceControl.Transaction(), new WindowContainerTransaction());
        }
    }

    @Override
    public boolean onGestureDragMerged(int ctrlType, MiuiInfinityModeThermalArea$TriggerResult triggerResult, float x, float y) {
        MiuiInfinityModeController$Slog.d(TAG, "onGestureDragMerged taskInfo:" + triggerResult.taskWrapperInfo);
        boolean merged = ctrlType == this.mDragSN.ctrlType && this.mWindowPositioner.dragMerged(ctrlType, x, y);
        if (merged) {
            this.mMiuiInfinityModeSupervisor.animationMerging();
            this.mWindowPositioner.dragMerged(ctrlType, x, y);
            this.mWindowPositioner.onGestureDragMove(x, y);
        } else {
            this.mMiuiInfinityModeController.cancelGesture();
        }
        return merged;
    }

    @Override
    public void onGestureDragMove(float x, float y) {
        this.mWindowPositioner.onGestureDragMove(x, y);
    }

    @Override
    public boolean onGestureDragStart(int ctrlType, MiuiInfinityModeThermalArea$TriggerResult triggerResult, float x, float y) {
        this.mDragSN = new DragSeqRecord(ctrlType);
        boolean started = false;
        // The drag proceeds unless it is a fullscreen gesture on an international build; only that
        // one combination is refused and logged.
        if (!this.mWindowPositioner.inFullScreenModeGesture(ctrlType) || !MiuiInfinityModeStatus.isInternationalBuild()) {
            startDrag(ctrlType, triggerResult);
            if (this.mGestureDragStarted) {
                MiuiInfinityModeController$Slog.d(TAG, "onGestureDragStart taskInfo:" + this.mAnimatingTaskInfo);
                this.mWindowPositioner.initWindowParams(ctrlType, x, y, this.mDraggableAreas, this.mAnimatingTaskInfo);
                if (this.mWindowDecorViewModel instanceof MiuiWindowDecorViewModel) {
                    this.mWindowDecorViewModel.onMiuiFreeformResizeStart(this.mAnimatingTaskInfo.getTaskId());
                }
                initFreeformTrackDate(this.mAnimatingTaskInfo);
                started = true;
            } else {
                this.mAnimatingTaskInfo = null;
                this.mMiuiInfinityModeController.cancelGesture();
            }
            return started;
        }
        MiuiInfinityModeController$Slog.w(TAG, "In international build, not support full to freeform gesture!");
        return false;
    }

    /**
     * Initialises the supervisor; expected to run once after construction, before any gesture.
     */
    public void onInit() {
        this.mMiuiInfinityModeSupervisor.onInit();
    }

    @Override
    public void onModeChange(int taskId, int windowMode, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        updateTaskStrokeByModeChange(miuiInfinityModeTaskWrapperInfo, windowMode);
        if (windowMode == 1) {
            switchFreeformMode(taskId, miuiInfinityModeTaskWrapperInfo);
        } else if (windowMode == 2) {
            switchMiniMode(miuiInfinityModeTaskWrapperInfo);
        } else if (windowMode == 0) {
            switchFullscreenMode(miuiInfinityModeTaskWrapperInfo);
        }
    }

    @Override
    public void onPendingResizeOpConsumed(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, MiuiInfinityModeTaskWrapperInfo$ResizeOp resizeOp) {
        if (miuiInfinityModeTaskWrapperInfo.getResizeState().isFluidResize()) {
            this.mMiuiInfinityModeSupervisor.windowBoundsChange(resizeOp.bounds);
        }
    }

    @Override
    public void onTaskAppeared(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo = this.mAnimatingTaskInfo;
        if (miuiInfinityModeTaskWrapperInfo != null && miuiFreeformModeTaskInfo.getTaskId() == this.mAnimatingTaskInfo.getTaskId()) {
            this.mGestureAnimatorStateListener.onFreeformTaskAppeared(miuiInfinityModeTaskWrapperInfo);
            this.mMiuiInfinityModeSupervisor.onFreeformTaskAppeared(miuiInfinityModeTaskWrapperInfo.getTaskId());
        }
    }

    @Override
    public void onTaskSizeLevelChanged(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        if (miuiInfinityModeTaskWrapperInfo.getTaskWindowMode() != 1 && miuiInfinityModeTaskWrapperInfo.getTaskWindowMode() != 2) {
            return;
        }
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        if (miuiFreeformTaskInfo != null) {
            if (this.mMiuiInfinityModeController.getMiuiFreeformModeController().getMiuiFreeformModeGestureHandler().isGestureControlled(miuiFreeformTaskInfo) || miuiFreeformTaskInfo.getAnimationType() != 0) {
                MiuiInfinityModeController$Slog.d(TAG, "onTaskSizeLevelChanged freeform animating type :" + miuiFreeformTaskInfo.getAnimationType());
            } else if (this.mMiuiInfinityModeSupervisor.isAllGestureAnimFinished()) {
                MiuiInfinityModeTaskWrapperInfo$ResizeState resizeState = miuiInfinityModeTaskWrapperInfo.getResizeState();
                if (resizeState.isIdle()) {
                    miuiInfinityModeTaskWrapperInfo.setFreeformAllParams(miuiFreeformTaskInfo, new Rect());
                } else {
                    miuiInfinityModeTaskWrapperInfo.syncBaseBoundsAndScale();
                }
                // When the positioner computes new destination attributes within the freeform
                // range, the resize state switches to type 1 and queues the wrapper's op. The
                // animation starts only if none is already running for this wrapper and the op can
                // be performed now; otherwise the op stays queued in the resize state.
                if (this.mWindowPositioner.calDestAttrForAutoResize(miuiInfinityModeTaskWrapperInfo, getFreeformRangeArea(), this.mMiuiFreeformModeAvoidAlgorithm)) {
                    resizeState.setType(1);
                    resizeState.addNextPendingResizeOp(miuiInfinityModeTaskWrapperInfo.asResizeOp());
                    if (!this.mMiuiInfinityModeSupervisor.autoResizeIsAnimating(miuiInfinityModeTaskWrapperInfo) && resizeState.performAutoResizeOp(this.mMiuiInfinityModeTaskOperations, this)) {
                        this.mMiuiInfinityModeSupervisor.startAutoResizeAnimation(miuiInfinityModeTaskWrapperInfo, this.mMiuiFreeformModeAvoidAlgorithm);
                        // After the animation starts, the avoid algorithm lays out the remaining
                        // windows around this task.
                        this.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(miuiInfinityModeTaskWrapperInfo.getTaskInfo().taskId, -1);
                    }
                }
            }
        }
    }

    /**
     * Uses the same night-bit mask as the constructor.
     */
    public void onUiModeChanged(int uiMode) {
        this.mNightMode = (uiMode & 48) == 32;
    }

    @Override
    public void onWindowRadioChanged(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        if (miuiInfinityModeTaskWrapperInfo == null) {
            return;
        }
        this.mMiuiInfinityModeSupervisor.windowRadioChanged(miuiInfinityModeTaskWrapperInfo.getDestinationBounds());
    }

    /**
     * The same avoid algorithm instance is shared with the task operations so both lay out windows
     * with the same rules.
     */
    public void setMiuiFreeformModeAvoidAlgorithm(MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm) {
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        this.mMiuiInfinityModeTaskOperations.setMiuiFreeformModeAvoidAlgorithm(miuiFreeformModeAvoidAlgorithm);
    }

    /**
     * Required before any gesture or stroke update, since its hold, show and hide states and
     * stroke colors are read without null checks.
     */
    public void setMiuiFreeformModeCornerTipHandler(MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler) {
        this.mMiuiFreeformModeCornerTipHandler = miuiFreeformModeCornerTipHandler;
    }

    /**
     * Also registers this handler as the positioner's gesture observer, which is how drag
     * callbacks reach it.
     */
    public void setTaskBoundsPositioner(MiuiInfinityModePositionerCompat miuiInfinityModePositionerCompat) {
        this.mWindowPositioner = miuiInfinityModePositionerCompat;
        miuiInfinityModePositionerCompat.setGestureObserver(this);
    }

    /**
     * Shows the unsupported-multiwindow message with the short duration (0).
     */
    public void showInterruptGestureToast() {
        Toast.makeText(this.mContext, MiuiFreeformStub.getInstance().getMultiwindowNotSupportCvwString(this.mContext), 0).show();
    }

    /**
     * Rebuilds the three draggable rectangles for a display of the given size. Element 1 insets by
     * a fixed 40 pixels horizontally and by 40/height*width vertically. Element 2 insets by 20dp
     * horizontally, by topInset at the top and by the larger of bottomInset and a minimum bottom
     * padding (78dp in desktop mode, 26dp otherwise). Example with a 60-pixel side padding, 100
     * top, 130 bottom and 1080 by 2400: element 2 becomes (60, 100, 1020, 2270).
     */
    public void updateDraggableAreas(final int width, final int height, int bottomInset, final int topInset) {
        Context context = this.mMiuiInfinityModeController.getContext();
        int horizontalPadding = (int) MiuiFreeformModeUtils.applyDip2Px(context, 20.0f);
        int minBottomPadding = MiuiDesktopModeStatus.isActive() ? (int) MiuiFreeformModeUtils.applyDip2Px(context, 78.0f) : (int) MiuiFreeformModeUtils.applyDip2Px(context, 26.0f);
        int index = 0;
        // The larger value wins, so a tall navigation inset pushes the bottom edge up further than
        // the minimum padding would.
        final int max = Math.max(minBottomPadding, bottomInset);
        // Computed in floating point and then truncated: 40 / 2400 * 1080 = 18.0, so element 1 on
        // a 1080 by 2400 display is (40, 18, 1040, 2382).
        int edgeInset = (int) (40 * 1.0f / height * width);
        // [0] whole display, [1] display inset at its edges, [2] range a freeform window may occupy
        while (index < this.mDraggableAreas.length) {
            if (index == 0) {
                this.mDraggableAreas[index].set(0, 0, width, height);
            } else if (index == 1) {
                this.mDraggableAreas[index].set(40, edgeInset, width - 40, height - edgeInset);
            } else if (index == 2) {
                this.mDraggableAreas[index].set(horizontalPadding, topInset, width - horizontalPadding, height - max);
            }
            index++;
        }
    }

    /**
     * Completes and sends the analytics record for a finished gesture, based on the finish
     * animation type. It relies on mFreeFormTrackObj having been created by initFreeformTrackDate
     * at drag start. Where a ratio label is computed, it is also stored on the repository's
     * freeform task info when that exists; unknown types record nothing.
     */
    public void updateFreeFormTrackDate(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, String animationType) {
        Rect destinationMiniBounds = miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds();
        Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
        switch (animationType) {
            // Freeform to fullscreen: the record gets the exit way and target ratio and an exit
            // event is sent.
            case "animator_freeform_to_fullscreen": {
                String ratioCharByLevel = getRatioCharByLevel(miuiInfinityModeTaskWrapperInfo);
                MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = this.mFreeFormTrackObj;
                freeFormTrackObj.quitWay = "拖拽小窗至全屏";
                freeFormTrackObj.smallWindowToRatio = ratioCharByLevel;
                MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(this.mFreeFormTrackObj);
                if (miuiFreeformTaskInfo != null) {
                    miuiFreeformTaskInfo.mRatio = ratioCharByLevel;
                    return;
                }
                return;
            }
            // Fullscreen to freeform: enter fields, the current ratio and the number of freeform
            // tasks are filled in and an enter event is sent; in desktop mode a fullscreen quit
            // event follows with the same record.
            case "animator_fullscreen_to_freeform_left":
            case "animator_fullscreen_to_freeform_right": {
                String ratioCharByLevel = getRatioCharByLevel(miuiInfinityModeTaskWrapperInfo);
                this.mFreeFormTrackObj.enterWay = animationType == "animator_fullscreen_to_freeform_left" ? "全屏应用_无极缩放_左下角" : "全屏应用_无极缩放_右下角";
                MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = this.mFreeFormTrackObj;
                freeFormTrackObj.context = this.mContext;
                freeFormTrackObj.quitWay = "全屏进入小窗";
                freeFormTrackObj.noticeWay = "";
                freeFormTrackObj.smallWindowRatio = ratioCharByLevel;
                freeFormTrackObj.applicationName = "";
                freeFormTrackObj.freeformAppCount = this.mInfinityModeTaskRepository.getFreeformTasksInZOrder().size();
                MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(this.mFreeFormTrackObj);
                if (MiuiDesktopModeStatus.isActive()) {
                    MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(this.mFreeFormTrackObj);
                }
                if (miuiFreeformTaskInfo != null) {
                    miuiFreeformTaskInfo.mRatio = ratioCharByLevel;
                    return;
                }
                return;
            }
            // Fullscreen to mini, and back to mini: the fields and the mini end position are
            // filled in. The only event sent is the fullscreen quit event, and only outside the
            // back-to-mini type when desktop mode is active.
            case "animator_fullscreen_to_mini_left":
            case "animator_fullscreen_to_mini_right":
            case "animator_back_to_mini": {
                String enterWay = animationType == "animator_fullscreen_to_mini_left" ? "全屏应用_左下角无极挂起" : "全屏应用_右下角无极挂起";
                MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = this.mFreeFormTrackObj;
                freeFormTrackObj.enterWay = enterWay;
                freeFormTrackObj.context = this.mContext;
                freeFormTrackObj.quitWay = "全屏进入迷你窗";
                freeFormTrackObj.applicationName = "";
                freeFormTrackObj.endPosition = new Point(destinationMiniBounds.left, destinationMiniBounds.top);
                this.mFreeFormTrackObj.freeformAppCount = this.mInfinityModeTaskRepository.getFreeformTasksInZOrder().size();
                if (!animationType.equals("animator_back_to_mini") && MiuiDesktopModeStatus.isActive()) {
                    MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(this.mFreeFormTrackObj);
                    return;
                }
                return;
            }
            // Freeform to mini: both a mini enter event and a freeform exit event are sent, in
            // that order, with the mini bounds' top-left as end position.
            case "animator_freeform_to_mini_left":
            case "animator_freeform_to_mini_right": {
                String enterWay = animationType == "animator_freeform_to_mini_left" ? "小窗_左下角无极缩放" : "小窗_右下角无极缩放";
                this.mFreeFormTrackObj.enterWay = enterWay;
                this.mFreeFormTrackObj.quitWay = "进入迷你窗";
                this.mFreeFormTrackObj.endPosition = new Point(destinationMiniBounds.left, destinationMiniBounds.top);
                this.mFreeFormTrackObj.freeformAppCount = this.mInfinityModeTaskRepository.getFreeformTasksInZOrder().size();
                MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(this.mFreeFormTrackObj);
                MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(this.mFreeFormTrackObj);
                return;
            }
            // Mini to freeform: a mini exit event and then a freeform enter event are sent, with
            // the top-left of the freeform destination bounds as end position.
            case "animator_mini_to_freeform_left":
            case "animator_mini_to_freeform_right": {
                String ratioCharByLevel = getRatioCharByLevel(miuiInfinityModeTaskWrapperInfo);
                MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObj = this.mFreeFormTrackObj;
                freeFormTrackObj.quitWay = "拖拽进入小窗";
                freeFormTrackObj.enterWay = "拖拽迷你窗进入小窗";
                freeFormTrackObj.noticeWay = "";
                freeFormTrackObj.smallWindowRatio = ratioCharByLevel;
                freeFormTrackObj.endPosition = new Point(destinationBounds.left, destinationBounds.top);
                this.mFreeFormTrackObj.freeformAppCount = this.mInfinityModeTaskRepository.getFreeformTasksInZOrder().size();
                MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(this.mFreeFormTrackObj);
                MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(this.mFreeFormTrackObj);
                if (miuiFreeformTaskInfo != null) {
                    miuiFreeformTaskInfo.mRatio = ratioCharByLevel;
                    return;
                }
                return;
            }
            // Resize within freeform: only the target ratio changes, and a resize event is sent.
            case "animator_resize_left":
            case "animator_resize_right": {
                String ratioCharByLevel = getRatioCharByLevel(miuiInfinityModeTaskWrapperInfo);
                this.mFreeFormTrackObj.smallWindowToRatio = ratioCharByLevel;
                MiuiFreeFormTrackStub.getInstance().trackFreeFormResizeEvent(this.mFreeFormTrackObj);
                if (miuiFreeformTaskInfo != null) {
                    miuiFreeformTaskInfo.mRatio = ratioCharByLevel;
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Draws the corner tips and stroke for a task's destination state, doing nothing when the
     * repository has no freeform task for it. The destination visual bounds are compared with the
     * edges of draggable area 1: the left tip hides in desktop mode or when the bounds touch the
     * left or bottom edge, and the right tip, which reuses the passed state, hides in desktop mode
     * or at the right or bottom edge. Example: area 1 (40, 18, 1040, 2382) and bounds right at
     * 1050 hide the right tip while the left tip keeps the passed state.
     */
    public void updateTaskStrokeAndCornerTip(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, MiuiFreeformModeCornerTipHandler.CornerTipState cornerTipState) {
        float strokeAlpha;
        float[] strokeColors;
        if (this.mMiuiInfinityModeController.getMiuiInfinityModeTaskRepository().getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId()) == null) {
            return;
        }
        Rect destinationVisualBounds = miuiInfinityModeTaskWrapperInfo.getDestinationVisualBounds();
        boolean reachRight = destinationVisualBounds.right >= this.mDraggableAreas[1].right;
        boolean reachLeft = destinationVisualBounds.left <= this.mDraggableAreas[1].left;
        boolean reachBottom = destinationVisualBounds.bottom >= this.mDraggableAreas[1].bottom;
        MiuiFreeformModeCornerTipHandler.CornerTipState hideState = this.mMiuiFreeformModeCornerTipHandler.mHideState;
        MiuiFreeformModeCornerTipHandler.CornerTipState leftCornerTipState = (MiuiDesktopModeStatus.isActive() || reachLeft || reachBottom) ? hideState : cornerTipState;
        if (MiuiDesktopModeStatus.isActive() || reachRight || reachBottom) {
            cornerTipState = hideState;
        }
        float strokeWidth = 0.0f;
        // A destination mode of 1 gets the freeform colors, with a 3dp width and the freeform
        // alpha only at night and zero for both by day; every other destination gets the mini
        // colors and alpha, with a 50dp width only when the wrapper is already in mini mode.
        if (miuiInfinityModeTaskWrapperInfo.getDestinationWindowMode() == 1) {
            strokeColors = this.mMiuiFreeformModeCornerTipHandler.mFreefromStrokeColors;
            strokeWidth = this.mNightMode ? MiuiFreeformModeUtils.applyDip2Px(this.mContext, 3.0f) : 0.0f;
            strokeAlpha = this.mNightMode ? this.mMiuiFreeformModeCornerTipHandler.mFreeformStrokeAlpha : 0.0f;
        } else {
            strokeColors = this.mMiuiFreeformModeCornerTipHandler.mMiniStrokeColors;
            if (miuiInfinityModeTaskWrapperInfo.isMiniMode()) {
                strokeWidth = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 50.0f);
            }
            strokeAlpha = this.mMiuiFreeformModeCornerTipHandler.mMiniStrokeAlpha;
        }
        // The possibly replaced cornerTipState is passed first and the left state second.
        this.mMiuiInfinityModeTaskOperations.updateTaskStrokeAndCornerTip(miuiInfinityModeTaskWrapperInfo, cornerTipState, leftCornerTipState, strokeWidth, strokeColors, strokeAlpha);
    }

    @Override
    public void winDragEnd(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, String animationType) {
        updateTaskStrokeAndCornerTip(miuiInfinityModeTaskWrapperInfo, this.mMiuiFreeformModeCornerTipHandler.mShowState);
        miuiInfinityModeTaskWrapperInfo.getResizeState().consumeNextPendingResizeOP(this.mMiuiInfinityModeTaskOperations, this);
        if (!this.mGestureDragStarted) {
            MiuiInfinityModeController$Slog.d(TAG, "It’s over before it even starts, don’t deal with it");
            return;
        }
        this.mGestureAnimatorStateListener.setFinishAnimationType(animationType);
        this.mMiuiInfinityModeSupervisor.stopFluidResizeAnimator(miuiInfinityModeTaskWrapperInfo, animationType);
    }

    @Override
    public void winDragOutOfBounds(boolean leftOutOfBounds, boolean rightOutOfBounds, boolean bottomOutOfBounds) {
        this.mMiuiInfinityModeTaskOperations.setTaskDestCornerState(this.mAnimatingTaskInfo, this.mMiuiFreeformModeCornerTipHandler.mHideState, this.mMiuiFreeformModeCornerTipHandler.mHoldState, leftOutOfBounds, rightOutOfBounds, bottomOutOfBounds);
        this.mMiuiInfinityModeSupervisor.windowOutBounds();
    }

    @Override
    public void winResizeToRatio(Rect rect) {
        this.mMiuiInfinityModeSupervisor.animationRunning(rect);
    }

    /**
     * Receives the supervisor's animation callbacks and turns the finish type recorded by
     * winDragEnd or backToFullscreen into task operations. The type set by the last gesture stays
     * until the next setFinishAnimationType call.
     */
    class GestureAnimatorStateListener implements MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback {
        /**
         * Animation type chosen when the gesture ended; each callback branches on it, and it is
         * null until the first gesture ends.
         */
        String finishAnimationType;
        /**
         * Set in onAnimatorStopping when a fullscreen-origin commit had to wait because the
         * freeform task did not exist yet; onFreeformTaskAppeared runs the waiting step and clears
         * it.
         */
        boolean hasPendingAnimationOp;

        public GestureAnimatorStateListener() {
        }

        /**
         * Tells the repository whether the task is being operated on, passing the wrapper's
         * destination freeform mode; nothing happens when the repository has no freeform info for
         * the task.
         */
        private void notifyTaskOperatorChanged(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, boolean operating) {
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = MiuiInfinityModeDragHandler.this.mInfinityModeTaskRepository.getMiuiFreeformTaskInfo(miuiInfinityModeTaskWrapperInfo.getTaskId());
            if (miuiFreeformTaskInfo != null) {
                MiuiInfinityModeDragHandler.this.mInfinityModeTaskRepository.onNotifyTaskOperatorChanged(miuiFreeformTaskInfo, miuiInfinityModeTaskWrapperInfo.getDestinationFreeformMode(), operating);
            }
        }

        /**
         * True for the two fullscreen-to-freeform types, the two fullscreen-to-mini types and
         * back-to-fullscreen.
         */
        private boolean triggerByFullscreen() {
            return "animator_fullscreen_to_freeform_left".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_right".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_left".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_right".equals(this.finishAnimationType) || "animator_back_to_fullscreen".equals(this.finishAnimationType);
        }

        @Override
        public void onAnimatorFinishEnd(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction, String animType) {
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "onAnimatorFinishEnd :" + this.finishAnimationType + ",animType:" + animType);
            if ("animator_resizing".equals(animType)) {
                // These to-mini and fullscreen-to-freeform types release the operating flag that
                // onAnimatorStateChange set when the animation began; other finish types do not
                // release it here.
                if ("animator_fullscreen_to_mini_left".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_right".equals(this.finishAnimationType) || "animator_freeform_to_mini_left".equals(this.finishAnimationType) || "animator_freeform_to_mini_right".equals(this.finishAnimationType) || "animator_back_to_mini".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_left".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_right".equals(this.finishAnimationType)) {
                    notifyTaskOperatorChanged(miuiInfinityModeTaskWrapperInfo, false);
                }
                // Analytics run before the commit steps, while the wrapper still holds the
                // destination bounds and level of this gesture.
                MiuiInfinityModeDragHandler.this.updateFreeFormTrackDate(miuiInfinityModeTaskWrapperInfo, this.finishAnimationType);
                // Fullscreen to freeform: the home transition is finished without going home, the
                // other freeform windows are shown again, the guide dialog is requested and,
                // unless one is already showing, a tip view is placed above the new window before
                // the automatic freeform layout runs.
                if ("animator_fullscreen_to_freeform_left".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.finishHomeTransition(false, transaction, new WindowContainerTransaction());
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.showOtherFreeform(miuiInfinityModeTaskWrapperInfo);
                    Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
                    Rect rect = new Rect(destinationBounds);
                    // The tip is placed against the bounds as drawn, so a copy of the destination
                    // bounds is scaled by the destination scale.
                    MiuiFreeformModeUtils.scaleBounds(rect, miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
                    MiuiFreeFormManager.showFreeFormGuideDialog(10);
                    float halfCaptionHeight = MiuiInfinityModeDragHandler.this.mWindowDecorViewModel.getCaptionHeight(true) / 2.0f;
                    float destinationNormalScale = miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale();
                    float iconSize = MiuiInfinityModeDragHandler.this.mContext.getResources().getDimensionPixelSize(R.dimen.owl_mw_caption_icon_size);
                    // Vertical offset from the scaled top: 4dp plus scale times half the caption
                    // height plus the icon size. Example: scale 0.8, caption 60 pixels and icon 48
                    // pixels give 0.8 * 30 + 48 = 72, plus 4dp, say 12 pixels, for an offset of
                    // 84.
                    int tipOffset = (int) (MiuiFreeformModeUtils.applyDip2Px(MiuiInfinityModeDragHandler.this.mContext, 4.0f) + (destinationNormalScale * halfCaptionHeight + iconSize));
                    if (!MiuiFreeFormManager.hasTipViewType(10)) {
                        MiuiFreeFormManager.showFreeFormTipView(0, (rect.left + rect.right) / 2, rect.top + tipOffset, 0);
                    }
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.doAutoFreeformLayout(miuiInfinityModeTaskWrapperInfo, transaction);
                } else if ("animator_back_to_fullscreen".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.hideOtherFreeform(miuiInfinityModeTaskWrapperInfo);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.maximizeTask(miuiInfinityModeTaskWrapperInfo, new SurfaceControl.Transaction());
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.finishHomeTransition(true, transaction, new WindowContainerTransaction());
                } else if ("animator_fullscreen_to_mini_left".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.showOtherFreeform(miuiInfinityModeTaskWrapperInfo);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.finishHomeTransition(false, transaction, new WindowContainerTransaction());
                } else if ("animator_mini_to_freeform_left".equals(this.finishAnimationType) || "animator_mini_to_freeform_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.doAutoFreeformLayout(miuiInfinityModeTaskWrapperInfo, transaction);
                } else if ("animator_freeform_to_mini_left".equals(this.finishAnimationType) || "animator_freeform_to_mini_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.doAutoMinimizeLayout(miuiInfinityModeTaskWrapperInfo, transaction);
                } else {
                    // For any other finish type the transaction is simply applied, so its changes
                    // still take effect.
                    transaction.apply();
                }
                // Refreshes the cursor from the last pointer position, because the window under
                // the pointer may have changed with the new bounds.
                MiuiFreeformModeGestureHandler miuiFreeformModeGestureHandler = MiuiInfinityModeDragHandler.this.mMiuiInfinityModeController.getMiuiFreeformModeController().getMiuiFreeformModeGestureHandler();
                int mLastPositionX = miuiFreeformModeGestureHandler.getMiuiFreeformCursorHandler().getmLastPositionX();
                int mLastPositionY = miuiFreeformModeGestureHandler.getMiuiFreeformCursorHandler().getmLastPositionY();
                MiuiInfinityModeDragHandler.this.mMiuiInfinityModeController.getMiuiFreeformModeController().getMiuiFreeformModeGestureHandler().getMiuiFreeformCursorHandler().updateCursorType(miuiFreeformModeGestureHandler.findControlCursorActiveMiuiFreeformTask(mLastPositionX, mLastPositionY), mLastPositionX, mLastPositionY);
                // The gesture is over; clearing the animating task lets onTaskAppeared and
                // onGestureDragEnd ignore later events for this task.
                MiuiInfinityModeDragHandler.this.mAnimatingTaskInfo = null;
            }
            if (miuiInfinityModeTaskWrapperInfo != null) {
                miuiInfinityModeTaskWrapperInfo.setTaskDragResizing(false);
                if ("animator_resizing".equals(animType)) {
                    MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "onAnimatorFinishEnd taskId" + miuiInfinityModeTaskWrapperInfo.getTaskId() + " destinationFreeformMode= " + miuiInfinityModeTaskWrapperInfo.getDestinationFreeformMode() + " scale= " + miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
                    // A destination freeform mode of 0 is reported to the freeform controller as a
                    // finished resize for the task.
                    if (miuiInfinityModeTaskWrapperInfo.getDestinationFreeformMode() == 0) {
                        MiuiInfinityModeDragHandler.this.mMiuiInfinityModeController.getMiuiFreeformModeController().onInfiniteModeResizingFinished(miuiInfinityModeTaskWrapperInfo.getTaskId());
                    }
                }
                // Lets the resize state complete and go on with any op still queued.
                miuiInfinityModeTaskWrapperInfo.getResizeState().finishResized(MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations, MiuiInfinityModeDragHandler.this);
            }
        }

        @Override
        public void onAnimatorStateChange(int taskId, int state, String animType) {
            MiuiInfinityModeTaskWrapperInfo findTaskWrapperInfoByTaskId;
            if (state != 0 || (findTaskWrapperInfoByTaskId = MiuiInfinityModeDragHandler.this.mInfinityModeTaskRepository.findTaskWrapperInfoByTaskId(taskId)) == null) {
                return;
            }
            notifyTaskOperatorChanged(findTaskWrapperInfoByTaskId, true);
            findTaskWrapperInfoByTaskId.setTaskDragResizing(true);
        }

        @Override
        public void onAnimatorStopping(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction, String animType) {
            if ("animator_resizing".equals(animType)) {
                boolean freeformTaskInfoValid = MiuiInfinityModeDragHandler.this.freeformTaskInfoValid(miuiInfinityModeTaskWrapperInfo.getTaskId());
                // Fullscreen to freeform can commit only when the freeform task already exists;
                // otherwise the flag defers the step to onFreeformTaskAppeared.
                if ("animator_fullscreen_to_freeform_left".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_right".equals(this.finishAnimationType)) {
                    this.hasPendingAnimationOp = !freeformTaskInfoValid;
                    if (freeformTaskInfoValid) {
                        MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.normalmizeTaskByFullscreen(miuiInfinityModeTaskWrapperInfo, transaction);
                    }
                } else if ("animator_resize_left".equals(this.finishAnimationType) || "animator_resize_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.resizedTask(miuiInfinityModeTaskWrapperInfo, transaction, MiuiInfinityModeDragHandler.this.mMiuiFreeformModeAvoidAlgorithm);
                } else if ("animator_freeform_to_mini_left".equals(this.finishAnimationType) || "animator_freeform_to_mini_right".equals(this.finishAnimationType)) {
                    // The destination bounds keep their size but move to the mini bounds'
                    // top-left; for example (100, 200, 700, 1200) with mini top-left (900, 1800)
                    // becomes (900, 1800, 1500, 2800) before the task is minimized.
                    Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
                    destinationBounds.offsetTo(miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().left, miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().top);
                    miuiInfinityModeTaskWrapperInfo.setDestinationBounds(destinationBounds);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.minimizeTask(miuiInfinityModeTaskWrapperInfo, transaction);
                } else if ("animator_back_to_mini".equals(this.finishAnimationType)) {
                    Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
                    destinationBounds.offsetTo(miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().left, miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().top);
                    miuiInfinityModeTaskWrapperInfo.setDestinationBounds(destinationBounds);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.minimizeTaskByMini(miuiInfinityModeTaskWrapperInfo, transaction);
                } else if ("animator_fullscreen_to_mini_left".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_right".equals(this.finishAnimationType)) {
                    this.hasPendingAnimationOp = !freeformTaskInfoValid;
                    if (freeformTaskInfoValid) {
                        Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
                        destinationBounds.offsetTo(miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().left, miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().top);
                        miuiInfinityModeTaskWrapperInfo.setDestinationBounds(destinationBounds);
                        MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.minimizeTaskByFullscreen(miuiInfinityModeTaskWrapperInfo, transaction);
                    }
                } else if ("animator_mini_to_freeform_left".equals(this.finishAnimationType) || "animator_mini_to_freeform_right".equals(this.finishAnimationType)) {
                    // Mini to freeform: the controller switches to freeform first, then the task
                    // is normalized with the avoid algorithm.
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeController.getMiuiFreeformModeController().switchFullscreenToFreeform();
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.normalmizeTask(miuiInfinityModeTaskWrapperInfo, transaction, MiuiInfinityModeDragHandler.this.mMiuiFreeformModeAvoidAlgorithm);
                } else if ("animator_freeform_to_fullscreen".equals(this.finishAnimationType) || "animator_mini_to_fullscreen".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.hideOtherFreeform(miuiInfinityModeTaskWrapperInfo);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.maximizeTask(miuiInfinityModeTaskWrapperInfo, transaction);
                }
            }
            MiuiInfinityModeDragHandler.this.mWindowDecorViewModel.onInfiniteModeResizingFinished(miuiInfinityModeTaskWrapperInfo.getTaskId(), miuiInfinityModeTaskWrapperInfo.getDestinationNormalScale());
        }

        /**
         * Runs a commit step deferred by onAnimatorStopping now that the freeform task exists,
         * using a new transaction since the animation's transaction is gone. The flag is cleared
         * in either case, and the return value tells whether a deferred step existed.
         */
        public boolean onFreeformTaskAppeared(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
            if (this.hasPendingAnimationOp) {
                if ("animator_fullscreen_to_freeform_left".equals(this.finishAnimationType) || "animator_fullscreen_to_freeform_right".equals(this.finishAnimationType)) {
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.normalmizeTaskByFullscreen(miuiInfinityModeTaskWrapperInfo, new SurfaceControl.Transaction());
                } else if ("animator_fullscreen_to_mini_left".equals(this.finishAnimationType) || "animator_fullscreen_to_mini_right".equals(this.finishAnimationType)) {
                    Rect destinationBounds = miuiInfinityModeTaskWrapperInfo.getDestinationBounds();
                    destinationBounds.offsetTo(miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().left, miuiInfinityModeTaskWrapperInfo.getDestinationMiniBounds().top);
                    miuiInfinityModeTaskWrapperInfo.setDestinationBounds(destinationBounds);
                    MiuiInfinityModeDragHandler.this.mMiuiInfinityModeTaskOperations.minimizeTaskByFullscreen(miuiInfinityModeTaskWrapperInfo, new SurfaceControl.Transaction());
                }
                this.hasPendingAnimationOp = false;
                return true;
            }
            return false;
        }

        public void setFinishAnimationType(String finishAnimationType) {
            this.finishAnimationType = finishAnimationType;
        }
    }

    /**
     * Tracks one drag by its ctrlType and a counter of drag segments still open. dragStart sets
     * the counter to 1, each merge adds one, each staged end removes one, and isDragEnd is true
     * once it reaches zero or below. Example: start 1, merge 2, staged end 1, staged end 0, so the
     * drag has ended. A new record starts at 0, so isDragEnd is already true before dragStart
     * runs.
     */
    public class DragSeqRecord {
        int ctrlType;
        int seqNumber;

        public DragSeqRecord(int ctrlType) {
            this.ctrlType = ctrlType;
        }

        /**
         * Adds one open segment for a merged drag.
         */
        public void dragMerging() {
            this.seqNumber++;
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "dragMerging seqNumber:" + this.seqNumber);
        }

        /**
         * Closes one segment; several calls can take the counter below zero, which still counts as
         * ended.
         */
        public void dragStagedEnd() {
            this.seqNumber--;
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "dragStagedEnd seqNumber:" + this.seqNumber);
        }

        /**
         * Resets the counter to 1, discarding any earlier merges.
         */
        public void dragStart() {
            this.seqNumber = 1;
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "dragStart seqNumber:" + this.seqNumber);
        }

        /**
         * The drag counts as ended at zero or below.
         */
        public boolean isDragEnd() {
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeDragHandler.TAG, "isDragEnd seqNumber:" + this.seqNumber);
            return this.seqNumber <= 0;
        }
    }
}
