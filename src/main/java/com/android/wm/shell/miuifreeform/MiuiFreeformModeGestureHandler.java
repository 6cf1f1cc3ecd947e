/*
 * Turns touch events from an input monitor into freeform-window gestures: a down event is
 * hit-tested against the repository's freeform tasks to choose an active task and a touch mode
 * (top caption, bottom caption, resize edge or mini window). Later move, up and cancel events are
 * sent to the move, resize, pin, corner-tip and multi-window handlers, depending on that mode. The
 * down, the moves and the final up share state through mActiveMiuiFreeformTask, mTouchedMode,
 * mIsFirstMove and isEnteredOtherArea, and the touch state's allow-gesture flag gates every event
 * after the down. The cursor handler gets two more hit-test variants that use the same regions but
 * keep elude and animating tasks in a different way. The constructor wires all helpers around one
 * shared animation object, and onInit, which runs later through ShellInit, supplies the
 * multi-window gesture handler.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.Slog;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiFreeformCursorHandler;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitch;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import java.util.ArrayList;

public class MiuiFreeformModeGestureHandler {
    /**
     * Values held by mTouchedMode. The hit-test methods set one as a side effect, and
     * handleMotionEvents reads it to pick the handler for the drag and the release;
     * TOUCH_UNDEFINED is stored when a down hits no task.
     */
    public static final int TOUCH_BOTTOM = 2;
    public static final int TOUCH_MINI = 4;
    public static final int TOUCH_RESIZE = 3;
    public static final int TOUCH_TOP = 1;
    public static final int TOUCH_UNDEFINED = 0;
    private static final String TAG = "MiuiFreeformModeGestureHandler";
    private final WindowDecorViewModel mWindowDecorationViewModel;
    /**
     * Written by all three find methods, including the cursor variants, so any of them called
     * during a gesture replaces the mode that the later move and up events of that gesture will
     * use.
     */
    private int mTouchedMode = TOUCH_UNDEFINED;
    /**
     * Assigned only in onInit and only when the decoration view model is a
     * MiuiWindowDecorViewModel; until then it is null.
     */
    MiuiMultiWinGestureHandler mMiuiMultiWinGestureHandler;
    private final MiuiFreeformModeController mMiuiFreeformModeController;
    private final MiuiFreeformCursorHandler mMiuiFreeformCursorHandler;
    private final MiuiFreeformModeTouchState mMiuiFreeformModeTouchState;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    private final MiuiFreeformModeResizeHandler mMiuiFreeformModeResizeHandler;
    private final MiuiFreeformModeMoveHandler mMiuiFreeformModeMoveHandler;
    private final MiuiFreeformModeMiniStateHandler mMiuiFreeformModeMiniStateHandler;
    private final MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private final Context mContext;
    private final MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    /**
     * Downs inside this region are ignored by handleMotionEvents; its content is replaced as a
     * whole by setMiuiFreeFormTouchExcludeRegion, and every read and write synchronizes on the
     * region object itself.
     */
    private final Region mTouchExcludeRegion = new Region();
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeVibrateHelper mMiuiFreeformModeVibrateHelper;
    /**
     * Caption heights in pixels used as the band height for the top and bottom caption hit tests;
     * they are fixed once in the constructor.
     */
    private int mCaptionHeight;
    private int mBottomCaptionHeight;
    /**
     * Set to true on every accepted down and cleared on the first drag move, so the start calls
     * for move, bottom drag and resize run once per gesture.
     */
    private boolean mIsFirstMove = false;
    /**
     * Becomes true when a slow top-caption drag enters a multi-window hot area; from then on the
     * moves and the release of that gesture go to the multi-window handler and not to the move
     * handler. It is reset only on a top-caption down when multi-window switching applies.
     */
    private boolean isEnteredOtherArea;
    /**
     * Last seen configuration uiMode, compared in onConfigurationChanged so colors are reloaded
     * only when it actually changes.
     */
    private int mUiMode;
    /**
     * Task chosen by the latest down; it may be null, and every later event of the gesture works
     * on this same object.
     */
    private MiuiFreeformModeTaskInfo mActiveMiuiFreeformTask;

    /**
     * Builds the gesture helpers so that they all share one MiuiFreeformModeAnimation, display
     * info and avoid algorithm. The vibrate helper, the surface helper and the animation are
     * created first because the later helpers take them as arguments.
     */
    public MiuiFreeformModeGestureHandler(MiuiFreeformModeTaskRepository taskRepository,
                                          RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
                                          Context context,
                                          MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo,
                                          Transitions transitions,
                                          ShellInit shellInit,
                                          WindowDecorViewModel windowDecorViewModel,
                                          Handler mainHandler,
                                          MiuiFreeformModeAvoidAlgorithm avoidAlgorithm,
                                          SyncTransactionQueue syncTransactionQueue,
                                          MiuiFreeformModeController miuiFreeformModeController
    ) {
        mMiuiFreeformModeVibrateHelper = new MiuiFreeformModeVibrateHelper(context);
        mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        mMiuiFreeformModeTaskRepository = taskRepository;
        mMiuiFreeformModeController = miuiFreeformModeController;
        mMiuiFreeformModeSurfaceTransactionHelper = new MiuiFreeformModeSurfaceTransactionHelper();
        mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        mMiuiFreefromAnimation = new MiuiFreeformModeAnimation(mMiuiFreeformModeSurfaceTransactionHelper,
                rootTaskDisplayAreaOrganizer,
                transitions,
                shellInit,
                mMiuiFreeformModeDisplayInfo,
                taskRepository,
                windowDecorViewModel,
                context,
                avoidAlgorithm,
                syncTransactionQueue);
        mMiuiFreeformModeResizeHandler = new MiuiFreeformModeResizeHandler(rootTaskDisplayAreaOrganizer,
                mMiuiFreefromAnimation,
                windowDecorViewModel,
                mMiuiFreeformModeDisplayInfo,
                context,
                avoidAlgorithm,
                mMiuiFreeformModeVibrateHelper,
                mMiuiFreeformModeTaskRepository);
        mMiuiFreeformModeMoveHandler = new MiuiFreeformModeMoveHandler(mMiuiFreefromAnimation,
                mMiuiFreeformModeDisplayInfo,
                context,
                mRootTaskDisplayAreaOrganizer,
                avoidAlgorithm,
                mMiuiFreeformModeVibrateHelper);
        // The pin handler is given the main handler's looper, so the work it posts runs on the
        // same thread as the other main-handler users here.
        Looper looper = mainHandler.getLooper();
        mMiuiFreeformModePinHandler = new MiuiFreeformModePinHandler(context,
                mRootTaskDisplayAreaOrganizer, mMiuiFreefromAnimation,
                mMiuiFreeformModeDisplayInfo, mMiuiFreeformModeTaskRepository, looper, windowDecorViewModel, avoidAlgorithm);
        mContext = context;
        final Resources resources = mContext.getResources();
        // A caption height of -1 from the view model means it has none; the height then comes from
        // a dimension resource. For example, a view model that returns 96 gives 96, and one that
        // returns -1 gives the resource size.
        mCaptionHeight = windowDecorViewModel.getCaptionHeight(true) != -1 ? windowDecorViewModel.getCaptionHeight(true)
                : MiuiFreeformModeUtils.loadDimensionPixelSize(resources, 2131166048);
        // The bottom caption uses the same -1 check and the same fallback resource as the top
        // caption.
        mBottomCaptionHeight = windowDecorViewModel.getBottomCaptionHeight() != -1 ? windowDecorViewModel.getBottomCaptionHeight()
                : MiuiFreeformModeUtils.loadDimensionPixelSize(resources, 2131166048);
        this.mWindowDecorationViewModel = windowDecorViewModel;
        mMiuiFreeformModeMiniStateHandler = new MiuiFreeformModeMiniStateHandler(mMiuiFreefromAnimation,
                mMiuiFreeformModeDisplayInfo,
                windowDecorViewModel,
                context,
                taskRepository,
                avoidAlgorithm);
        mMiuiFreeformModeCornerTipHandler = new MiuiFreeformModeCornerTipHandler(context,
                mMiuiFreeformModeDisplayInfo,
                mMiuiFreeformModeTaskRepository,
                mMiuiFreefromAnimation,
                mainHandler,
                mMiuiFreeformModeController
        );
        // The touch state and the cursor handler receive the caption height as an int value, so it
        // must be computed before this point.
        mMiuiFreeformModeTouchState = new MiuiFreeformModeTouchState(context,
                mainHandler.getLooper(),
                mMiuiFreeformModeMiniStateHandler,
                windowDecorViewModel,
                mCaptionHeight,
                mMiuiFreefromAnimation,
                mMiuiFreeformModeCornerTipHandler);
        // The cursor handler gets this object so it can call back into the cursor hit-test methods
        // below.
        mMiuiFreeformCursorHandler = new MiuiFreeformCursorHandler(context, mainHandler, this, mCaptionHeight);
        mMiuiFreeformModeAvoidAlgorithm = avoidAlgorithm;
        // onInit does not run here; it runs when the shell finishes init, so the multi-window
        // gesture handler stays null until then.
        shellInit.addInitCallback(this, this::onInit);
        // Records the starting uiMode and loads the surface colors for that mode, so
        // onConfigurationChanged has a baseline to compare against.
        mUiMode = context.getResources().getConfiguration().uiMode;
        mMiuiFreeformModeSurfaceTransactionHelper.loadColors(context);
    }

    /**
     * Gets the multi-window gesture handler through the decoration view model's multi-window
     * switch controller; with any other view model type the field stays null.
     */
    private void onInit() {
        if (mWindowDecorationViewModel instanceof MiuiWindowDecorViewModel) {
            mMiuiMultiWinGestureHandler = ((MiuiWindowDecorViewModel) mWindowDecorationViewModel).getmMiuiMultiWinSwitchController().getmMiuiMultiWinGestureHandler();
        }
    }

    /**
     * Hit-tests a touch point in two passes over the repository's z-ordered task ids. The first
     * pass looks only at visible mini-state tasks, so a mini window wins over normal windows
     * wherever it sits in the list. The second pass looks at normal tasks and checks the top
     * caption, the resize edges, the bottom caption and then the content. The first match wins and
     * sets mTouchedMode and the task's control type; a hit on a normal window's content returns
     * null and ends the search, so windows further down the list never get that touch.
     */
    public MiuiFreeformModeTaskInfo findActiveMiuiFreeformTask(float x, float y) {
        // List order decides which of two overlapping windows gets the touch; the ids are unboxed
        // from a raw list.
        final ArrayList tasksInZORder = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        int i = 0;
        for (; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.isMiniState() && miuiFreeformModeTaskInfo.getState().mTaskInfo.isVisible()) {
                // enter state 1 means the task is exiting
                if (miuiFreeformModeTaskInfo.getEnterState() == 1) {
                    Slog.d(TAG, "findActiveMiuiFreeformTask miuiFreeformModeTaskInfo.getEnterState() == EXITING miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
                    continue;
                }
                // While animating, the test uses the scaled animating bounds; otherwise it uses
                // the stored bounds scaled by the freeform scale, so the rectangle tested is the
                // scaled one and not the raw task bounds.
                final Rect bounds = miuiFreeformModeTaskInfo.isInAnimating() ? miuiFreeformModeTaskInfo.getScaledAnimatingBounds()
                        : MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale());
                // The resize band is tested before plain containment, so a point on a mini
                // window's edge counts as TOUCH_RESIZE; setCtrlType receives the point so the task
                // can work out which edge or corner was hit.
                if (miuiFreeformModeTaskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    mTouchedMode = TOUCH_RESIZE;
                    miuiFreeformModeTaskInfo.setCtrlType((int) x, (int) y);
                    return miuiFreeformModeTaskInfo;
                }
                if (bounds.contains((int) x, (int) y)) {
                    mTouchedMode = TOUCH_MINI;
                    return miuiFreeformModeTaskInfo;
                }
            }
        }
        for (i = 0; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            // Mini tasks were already handled in the first pass, and pinned tasks are never picked
            // by a touch down.
            if (miuiFreeformModeTaskInfo == null || miuiFreeformModeTaskInfo.isMiniState() || miuiFreeformModeTaskInfo.isInPinMode()) {
                continue;
            }
            if (miuiFreeformModeTaskInfo.getEnterState() == 1) {
                Slog.d(TAG, "findActiveMiuiFreeformTask miuiFreeformModeTaskInfo.getEnterState() == EXITING miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
                continue;
            }
            // During the elude animation only a strip at the top of the screen counts, between y 0
            // and DESKTOP_ELUDE_BAR, with 10% trimmed from each side of the stored corner span.
            // For example, corners at left 100 and right 600 give a span of 500 and accept x from
            // 150 to 550. A miss skips the task whatever its bounds are.
            if (miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
                final float baseEludeRegion = miuiFreeformModeTaskInfo.getTmpBottomRightCorner().right - miuiFreeformModeTaskInfo.getTmpBottomLeftCorner().left;
                if (miuiFreeformModeTaskInfo.getTmpBottomLeftCorner().left + baseEludeRegion * 0.1f <= x
                        && x <= miuiFreeformModeTaskInfo.getTmpBottomRightCorner().right - baseEludeRegion * 0.1f
                        && MiuiFreeformModeAnimation.DESKTOP_ELUDE_BAR >= y
                        && y >= 0) {
                    return miuiFreeformModeTaskInfo;
                }
                continue;
            }
            // Only tasks that are both visible and requested visible, and not hidden from
            // fullscreen, take part; the regions are tested in the order top caption, resize band,
            // bottom caption, content, so overlapping bands resolve in that order.
            if (miuiFreeformModeTaskInfo.getState().mTaskInfo.isVisible() && miuiFreeformModeTaskInfo.getState().mTaskInfo.isVisibleRequested && !miuiFreeformModeTaskInfo.isHideStackFromFullScreen()) {
                final Rect bounds = miuiFreeformModeTaskInfo.isInAnimating() ? miuiFreeformModeTaskInfo.getScaledAnimatingBounds()
                        : MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale());
                if (miuiFreeformModeTaskInfo.isWithinTopCaptionRegion(bounds, (int) x, (int) y, mCaptionHeight)) {
                    // A top-caption hit stores TOUCH_MINI (4) as the control type while the touch
                    // mode becomes TOUCH_TOP.
                    miuiFreeformModeTaskInfo.setCtrlType(TOUCH_MINI);
                    mTouchedMode = TOUCH_TOP;
                    return miuiFreeformModeTaskInfo;
                } else if (miuiFreeformModeTaskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    mTouchedMode = TOUCH_RESIZE;
                    miuiFreeformModeTaskInfo.setCtrlType((int) x, (int) y);
                    return miuiFreeformModeTaskInfo;
                } else if (miuiFreeformModeTaskInfo.isWithinBottomCaptionRegion(bounds, (int) x, (int) y, mBottomCaptionHeight)) {
                    mTouchedMode = TOUCH_BOTTOM;
                    MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale());
                    // A bottom-caption hit stores the control type 8 and selects TOUCH_BOTTOM.
                    miuiFreeformModeTaskInfo.setCtrlType(8);
                    return miuiFreeformModeTaskInfo;
                } else if (bounds.contains((int) x, (int) y)) {
                    // Touches on the window content are not handled here
                    miuiFreeformModeTaskInfo.setCtrlType(-1);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Cursor variant of the hit test. It uses the same two passes, but it changes mTouchedMode
     * only for tasks that are not animating, it also accepts the caption tip regions, and it keeps
     * an eluding task's strip hit as a candidate and goes on searching. A later task's caption or
     * edge hit wins over that candidate, while a content hit returns the candidate found so far,
     * or null.
     */
    public MiuiFreeformModeTaskInfo findControlCursorActiveMiuiFreeformTask(float x, float y) {
        final ArrayList tasksInZORder = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            // Unlike the touch path, this mini pass also skips tasks hidden from fullscreen and
            // does not check the enter state.
            if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.isMiniState()
                    && miuiFreeformModeTaskInfo.getState().mTaskInfo.isVisible()
                    && !miuiFreeformModeTaskInfo.isHideStackFromFullScreen()) {
                final Rect bounds = miuiFreeformModeTaskInfo.isInAnimating() ? miuiFreeformModeTaskInfo.getScaledAnimatingBounds()
                        : MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale());
                if (miuiFreeformModeTaskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    if (!miuiFreeformModeTaskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_RESIZE;
                    }
                    miuiFreeformModeTaskInfo.setCtrlType((int) x, (int) y);
                    return miuiFreeformModeTaskInfo;
                }
                if (bounds.contains((int) x, (int) y)) {
                    if (!miuiFreeformModeTaskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_MINI;
                    }
                    return miuiFreeformModeTaskInfo;
                }
            }
        }

        // Holds the last eluding task whose strip contains the point; it is returned only if no
        // later task is hit on a caption or edge.
        MiuiFreeformModeTaskInfo activeMiuiFreeformModeTaskInfo = null;
        for (int i = 0; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            final MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            // mini, pinned and hidden tasks are skipped
            if (taskInfo != null && taskInfo.isMiniState()) {
            } else if (taskInfo != null && taskInfo.isInPinMode()) {
            } else if (taskInfo != null && taskInfo.isHideStackFromFullScreen()) {
            } else if (taskInfo != null && taskInfo.isFreeformEludeAnimation()) {
                // The cursor strip uses the full corner span with no 10% margin. With corners at
                // 100 and 600, any x from 100 to 600 with y from 0 to DESKTOP_ELUDE_BAR matches.
                if (taskInfo.getTmpBottomLeftCorner().left <= x && x <= taskInfo.getTmpBottomRightCorner().right
                        && MiuiFreeformModeAnimation.DESKTOP_ELUDE_BAR >= y && y >= 0) {
                    activeMiuiFreeformModeTaskInfo = taskInfo;
                }
            } else if (taskInfo != null && taskInfo.getState().mTaskInfo.isVisible()
                    && taskInfo.getState().mTaskInfo.isVisibleRequested
                    && !taskInfo.isHideStackFromFullScreen()) {
                final Rect bounds =
                        taskInfo.isInAnimating() ? taskInfo.getScaledAnimatingBounds()
                                : MiuiFreeformModeUtils.scaleBounds(taskInfo.getBounds(), taskInfo.getFreeformScale());
                // The tip regions are tested before the caption itself; a tip hit returns the task
                // with control type TOUCH_MINI and leaves mTouchedMode as it was.
                if (taskInfo.isWithinTopCaptionTipRegion(bounds, (int) x, (int) y, mCaptionHeight)
                        || taskInfo.isWithinTopCaptionTipShowRegion(bounds, (int) x, (int) y, mCaptionHeight)) {
                    taskInfo.setCtrlType(TOUCH_MINI);
                    return taskInfo;
                } else if (taskInfo.isWithinTopCaptionRegion(bounds, (int) x, (int) y, mCaptionHeight)) {
                    taskInfo.setCtrlType(TOUCH_MINI);
                    if (!taskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_TOP;
                    }
                    return taskInfo;
                } else if (taskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    if (!taskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_RESIZE;
                    }
                    taskInfo.setCtrlType((int) x, (int) y);
                    return taskInfo;
                } else if (bounds.contains((int) x, (int) y)) {
                    taskInfo.setCtrlType(-1);
                    // A content hit marks the task with control type -1 but returns the stored
                    // elude candidate (often null), ending the search.
                    return activeMiuiFreeformModeTaskInfo;
                }
            }
        }
        // Reached when no caption, edge or content was hit; this returns the elude candidate or
        // null.
        return activeMiuiFreeformModeTaskInfo;
    }

    /**
     * Same search as findControlCursorActiveMiuiFreeformTask, except that a content hit returns
     * the hit task itself with control type -1, not the elude candidate.
     */
    public MiuiFreeformModeTaskInfo findControlCursorMiuiFreeformTask(float x, float y) {
        final ArrayList tasksInZORder = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.isMiniState()
                    && miuiFreeformModeTaskInfo.getState().mTaskInfo.isVisible()
                    && !miuiFreeformModeTaskInfo.isHideStackFromFullScreen()) {
                final Rect bounds = miuiFreeformModeTaskInfo.isInAnimating() ? miuiFreeformModeTaskInfo.getScaledAnimatingBounds()
                        : MiuiFreeformModeUtils.scaleBounds(miuiFreeformModeTaskInfo.getBounds(), miuiFreeformModeTaskInfo.getFreeformScale());
                if (miuiFreeformModeTaskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    if (!miuiFreeformModeTaskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_RESIZE;
                    }
                    miuiFreeformModeTaskInfo.setCtrlType((int) x, (int) y);
                    return miuiFreeformModeTaskInfo;
                }
                if (bounds.contains((int) x, (int) y)) {
                    if (!miuiFreeformModeTaskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_MINI;
                    }
                    return miuiFreeformModeTaskInfo;
                }
            }
        }

        MiuiFreeformModeTaskInfo activeMiuiFreeformModeTaskInfo = null;
        for (int i = 0; i < tasksInZORder.size(); i++) {
            final int taskId = (Integer) tasksInZORder.get(i);
            final MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            // mini, pinned and hidden tasks are skipped
            if (taskInfo != null && taskInfo.isMiniState()) {
            } else if (taskInfo != null && taskInfo.isInPinMode()) {
            } else if (taskInfo != null && taskInfo.isHideStackFromFullScreen()) {
            } else if (taskInfo != null && taskInfo.isFreeformEludeAnimation()) {
                if (taskInfo.getTmpBottomLeftCorner().left <= x
                        && x <= taskInfo.getTmpBottomRightCorner().right
                        && MiuiFreeformModeAnimation.DESKTOP_ELUDE_BAR >= y
                        && y >= 0) {
                    activeMiuiFreeformModeTaskInfo = taskInfo;
                }
            } else if (taskInfo != null && taskInfo.getState().mTaskInfo.isVisible()
                    && taskInfo.getState().mTaskInfo.isVisibleRequested
                    && !taskInfo.isHideStackFromFullScreen()) {
                final Rect bounds =
                        taskInfo.isInAnimating() ? taskInfo.getScaledAnimatingBounds()
                                : MiuiFreeformModeUtils.scaleBounds(taskInfo.getBounds(), taskInfo.getFreeformScale());
                if (taskInfo.isWithinTopCaptionTipRegion(bounds, (int) x, (int) y, mCaptionHeight)
                        || taskInfo.isWithinTopCaptionTipShowRegion(bounds, (int) x, (int) y, mCaptionHeight)) {
                    taskInfo.setCtrlType(TOUCH_MINI);
                    return taskInfo;
                } else if (taskInfo.isWithinTopCaptionRegion(bounds, (int) x, (int) y, mCaptionHeight)) {
                    taskInfo.setCtrlType(TOUCH_MINI);
                    if (!taskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_TOP;
                    }
                    return taskInfo;
                } else if (taskInfo.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                    if (!taskInfo.isInAnimating()) {
                        mTouchedMode = TOUCH_RESIZE;
                    }
                    taskInfo.setCtrlType((int) x, (int) y);
                    return taskInfo;
                } else if (bounds.contains((int) x, (int) y)) {
                    taskInfo.setCtrlType(-1);
                    // This differs from the active variant: the task under the cursor is returned
                    // even for a plain content hit.
                    return taskInfo;
                }
            }
        }
        return activeMiuiFreeformModeTaskInfo;
    }

    public MiuiFreeformCursorHandler getMiuiFreeformCursorHandler() {
        return mMiuiFreeformCursorHandler;
    }

    public MiuiFreeformModeCornerTipHandler getMiuiFreeformModeCornerTipHandler() {
        return mMiuiFreeformModeCornerTipHandler;
    }

    public MiuiFreeformModeMiniStateHandler getMiuiFreeformModeMiniStateHandler() {
        return mMiuiFreeformModeMiniStateHandler;
    }

    public MiuiFreeformModePinHandler getMiuiFreeformModePinHandler() {
        return mMiuiFreeformModePinHandler;
    }

    public MiuiFreeformModeAnimation getMiuiFreefromAnimation() {
        return mMiuiFreefromAnimation;
    }

    /**
     * Returns null when the decoration view model is another type, so callers check the result
     * before use.
     */
    public MiuiWindowDecorViewModel getMiuiWindowDecorViewModel() {
        if (mWindowDecorationViewModel instanceof MiuiWindowDecorViewModel) {
            return (MiuiWindowDecorViewModel) mWindowDecorationViewModel;
        }
        return null;
    }

    /**
     * Dispatches one input event. It returns true only when a down is taken over (a normal gesture
     * start or an elude-strip tap); every move, up, cancel and pointer-down returns false even
     * when it was handled. Non-down events do nothing unless the touch state still allows the
     * gesture started by the last accepted down.
     */
    public boolean handleMotionEvents(MotionEvent ev, InputMonitor inputMonitor) {
        final boolean isMoveEvent = ev.getActionMasked() == MotionEvent.ACTION_MOVE;
        final boolean isDownEvent = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        final boolean isUpEvent = ev.getActionMasked() == MotionEvent.ACTION_UP;
        final boolean isCancelledEvent = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
        float x = ev.getX();
        float y = ev.getY();

        // Each down replaces the active task and, through the hit test, the touch mode.
        if (isDownEvent) {
            mActiveMiuiFreeformTask = findActiveMiuiFreeformTask(x, y);
            // Turning the gesture off here makes the following moves and ups of this pointer fall
            // through to return false.
            if (mActiveMiuiFreeformTask == null) {
                mMiuiFreeformModeTouchState.setAllowGesture(false);
                mTouchedMode = TOUCH_UNDEFINED;
                Slog.d(TAG, "handleMotionEvents mActiveMiuiFreeformTask null");
                return false;
            }
            // A tap in the elude strip (the same 10% inset as the hit test) asks the controller to
            // bring the window back, after minimizing the picker task if there is one. The tap is
            // consumed without setting up any drag state. If the view model is not a
            // MiuiWindowDecorViewModel, the down goes on as a normal gesture.
            if (mActiveMiuiFreeformTask.isNormalState() && mActiveMiuiFreeformTask.isFreeformEludeAnimation()) {
                final float validWidth = mActiveMiuiFreeformTask.getTmpBottomRightCorner().right
                        - mActiveMiuiFreeformTask.getTmpBottomLeftCorner().left;
                if (!(mActiveMiuiFreeformTask.getTmpBottomLeftCorner().left + validWidth * 0.1f <= x
                        && x  <= mActiveMiuiFreeformTask.getTmpBottomRightCorner().right - validWidth * 0.1f
                        && MiuiFreeformModeAnimation.DESKTOP_ELUDE_BAR >= y
                        && y >= 0)) {
                    return false;
                }
                if (mActiveMiuiFreeformTask.isInAnimating()) {
                    Slog.w(TAG, "touch in elude bounds isInAnimating");
                    return false;
                }
                final MiuiWindowDecorViewModel miuiWindowDecorViewModel = getMiuiWindowDecorViewModel();
                if (miuiWindowDecorViewModel != null) {
                    final RunningTaskInfo pickerTaskInfo = getMiuiFreefromAnimation().getPickerTaskInfo();
                    if (pickerTaskInfo != null) {
                        Slog.d(TAG, "touch in elude bounds bottom caption: minimize picker page.");
                        miuiWindowDecorViewModel.minimizeTask(pickerTaskInfo);
                    }
                    Slog.d(TAG, "touch in elude bounds bottom caption or drag region,handle event and start elude  to show anim.");
                    miuiWindowDecorViewModel.getMiuiFreeformModeController().freeformEludeToShow();
                    return true;
                }
            }

            // Downs are ignored while the task runs a drag-resize animation or the infinity-mode
            // controller is resizing it.
            if (mActiveMiuiFreeformTask.isInDragTaskResizeAnim() || mMiuiFreeformModeController.getmMiuiInfinityModeController().isInDragTaskResizing(mActiveMiuiFreeformTask.getTaskId())) {
                Slog.d(TAG, "handleMotionEvents cvw is animating, return");
                return false;
            }
            // Downs inside the exclude region or the fullscreen navigation hot area are left to
            // other consumers.
            if (isInExcludeRegion(x, y)
                    || MiuiFreeformModeUtils.isInFullScreenNavHotArea(mContext, x, y, mMiuiFreeformModeDisplayInfo.getDisplayWidth(), mMiuiFreeformModeDisplayInfo.getDisplayHeight())) {
                return false;
            }
            // Order matters: the touch state sees the down before any move, a running auto-layout
            // animation is cancelled before setBaseParams snapshots the base bounds used by the
            // first move, and the restore bounds are cleared.
            mIsFirstMove = true;
            mMiuiFreeformModeTouchState.handleMotionEvents(ev, inputMonitor, mActiveMiuiFreeformTask);
            mMiuiFreefromAnimation.cancelAutoLayoutAnim(mActiveMiuiFreeformTask);
            mActiveMiuiFreeformTask.setBaseParams();
            mActiveMiuiFreeformTask.setRestoreNormalBounds(new Rect());
            if (mTouchedMode == TOUCH_TOP || mTouchedMode == TOUCH_MINI) {
                // Only top-caption downs prepare the multi-window handler, and only with desktop
                // mode off and multi-window switching supported; that is also the only place
                // isEnteredOtherArea is reset.
                if (mTouchedMode == TOUCH_TOP && !MiuiDesktopModeStatus.isActive() && MiuiMultiWinSwitch.getInstance().isSupported()) {
                    isEnteredOtherArea = false;
                    mMiuiMultiWinGestureHandler.setFreeformTaskInfo(new DragTaskInfo(mActiveMiuiFreeformTask.getState().mTaskInfo, mActiveMiuiFreeformTask.getState().mLeash));
                    mMiuiMultiWinGestureHandler.handleFreeformDownEvent(x, y, mActiveMiuiFreeformTask);
                }
            }
            mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_DOWN, mTouchedMode, isEnteredOtherArea);
            // Raises the touched task to the top of its parent through a window container
            // transaction, so the dragged window is in front.
            WindowContainerTransaction wct = new WindowContainerTransaction();
            wct.reorder(mActiveMiuiFreeformTask.getState().mTaskInfo.token, true);
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
            Slog.d(TAG, "handleMotionEvents mActiveMiuiFreeformTask: " + mActiveMiuiFreeformTask + " mTouchedMode: " + mTouchedMode);
            // The decoration learns the touched task id on every accepted down, but learns the
            // touch mode only for top and bottom caption gestures.
            mWindowDecorationViewModel.setMiuiFreeformWinTaskId(mActiveMiuiFreeformTask.getTaskId());
            if (mTouchedMode == TOUCH_TOP || mTouchedMode == TOUCH_BOTTOM) {
                mWindowDecorationViewModel.setTouchedModeInMiuiFreeformWindow(mTouchedMode);
            }
            return true;
        } else if (mMiuiFreeformModeTouchState.isAllowGesture()) {
            if (isMoveEvent) {
                mMiuiFreeformModeTouchState.handleMotionEvents(ev, inputMonitor, mActiveMiuiFreeformTask);
                // Moves act only once the touch state reports a drag and only with a single
                // pointer, so movement within the drag threshold and two-finger moves are ignored
                // here.
                if (mMiuiFreeformModeTouchState.isDragging() && !mMiuiFreeformModeTouchState.isInMultiTouch()) {
                    if (mTouchedMode == TOUCH_TOP || mTouchedMode == TOUCH_MINI) {
                        // On the first drag move the move handler is started with ACTION_DOWN and
                        // the base bounds snapshotted at the down, and a scheduling-thread hint is
                        // raised until the matching end call on release.
                        if (mIsFirstMove) {
                            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
                            mIsFirstMove = false;
                            mMiuiFreeformModeMoveHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_DOWN, mActiveMiuiFreeformTask.getBasedBounds());
                            if (mTouchedMode == TOUCH_TOP) {
                                mWindowDecorationViewModel.onMiuiFreeformMoveStart(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId);
                            }
                        }
                        if (mTouchedMode == TOUCH_TOP) {
                            // Speed is the magnitude of the two velocity components; for example,
                            // velocities of 300 and 400 give 500, which is below the 600
                            // threshold.
                            float velocityXY = (float) Math.hypot(mMiuiFreeformModeTouchState.getVelocityMonitor().getVelocity(0),
                                    mMiuiFreeformModeTouchState.getVelocityMonitor().getVelocity(1));
                            // After a top-caption drag has entered a hot area, every later move
                            // goes to the multi-window handler. It enters only when the drag moves
                            // slower than 600 over a hot area that isCurrentPosHotAreaDifOri
                            // accepts; otherwise the window follows the finger through move bounds
                            // computed from the down point.
                            if (isEnteredOtherArea && !MiuiDesktopModeStatus.isActive() && MiuiMultiWinSwitch.getInstance().isSupported()) {
                                mMiuiMultiWinGestureHandler.handleFreeformMoveEvent(x, y, velocityXY, mActiveMiuiFreeformTask);
                            } else if (velocityXY < 600
                                    && !MiuiDesktopModeStatus.isActive()
                                    && MiuiMultiWinSwitch.getInstance().isSupported()
                                    && mMiuiMultiWinGestureHandler.isCurrentPosHotAreaDifOri(x, y)) {
                                isEnteredOtherArea = true;
                                MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MWS_ACTION_MOVE");
                                mMiuiMultiWinGestureHandler.freeformFirstEnterHotArea();
                                mMiuiMultiWinGestureHandler.handleFreeformMoveEvent(x, y, velocityXY, mActiveMiuiFreeformTask);
                            } else {
                                Rect moveBounds =
                                        mMiuiFreeformModeMoveHandler.getMoveBounds(mActiveMiuiFreeformTask, x, y, mMiuiFreeformModeTouchState.getDownPoint());
                                mMiuiFreeformModeMoveHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_MOVE, moveBounds);
                            }
                        } else {
                            Rect moveBounds =
                                    mMiuiFreeformModeMoveHandler.getMoveBounds(mActiveMiuiFreeformTask, x, y, mMiuiFreeformModeTouchState.getDownPoint());
                            mMiuiFreeformModeMoveHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_MOVE, moveBounds);
                        }
                    } else if (mTouchedMode == TOUCH_BOTTOM) {
                        // A bottom-caption drag sends ACTION_DOWN to the bottom-caption handler
                        // once, notifies the decoration, then forwards every move with the down
                        // point and the velocity monitor.
                        if (mIsFirstMove) {
                            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
                            mIsFirstMove = false;
                            mMiuiFreeformModeMoveHandler.onBottomCaptionHandleMotionEvents(x, y,
                                    mMiuiFreeformModeTouchState.getDownPoint(),
                                    mMiuiFreeformModeTouchState.getVelocityMonitor(),
                                    mActiveMiuiFreeformTask, MotionEvent.ACTION_DOWN);
                            mWindowDecorationViewModel.onMiuiFreeformBottomDragStart(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId);
                        }
                        mMiuiFreeformModeMoveHandler.onBottomCaptionHandleMotionEvents(x, y,
                                mMiuiFreeformModeTouchState.getDownPoint(),
                                mMiuiFreeformModeTouchState.getVelocityMonitor(),
                                mActiveMiuiFreeformTask, MotionEvent.ACTION_MOVE);
                    } else if (mTouchedMode == TOUCH_RESIZE && !MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable()) {
                        if (mIsFirstMove) {
                            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_RESIZE");
                            mIsFirstMove = false;
                            mMiuiFreeformModeResizeHandler.handleResize(x, y, mActiveMiuiFreeformTask,
                                    mMiuiFreeformModeTouchState.getDownPoint(), MotionEvent.ACTION_DOWN);
                            mWindowDecorationViewModel.onMiuiFreeformResizeStart(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId);
                        }
                        mMiuiFreeformModeResizeHandler.handleResize(x, y, mActiveMiuiFreeformTask,
                                mMiuiFreeformModeTouchState.getDownPoint(), MotionEvent.ACTION_MOVE);
                    }
                    // The corner tip handler gets every drag move, whatever the mode, along with
                    // whether the drag has entered a multi-window area.
                    mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_MOVE, mTouchedMode, isEnteredOtherArea);
                }
            } else if (isUpEvent || isCancelledEvent) {
                // Up and cancel reach the touch state first, so isDragging, isDoubleTap and the
                // last motion event below reflect this release.
                mMiuiFreeformModeTouchState.handleMotionEvents(ev, inputMonitor, mActiveMiuiFreeformTask);
                if (mMiuiFreeformModeTouchState.isDragging()) {
                    float upX = x;
                    float upY = y;
                    // With several pointers down, the release position comes from the touch
                    // state's last recorded event and not from this event.
                    if (mMiuiFreeformModeTouchState.isInMultiTouch()) {
                        MotionEvent event = mMiuiFreeformModeTouchState.getLastMotionEvent();
                        if (event != null) {
                            upX = mMiuiFreeformModeTouchState.getLastMotionEvent().getX();
                            upY = mMiuiFreeformModeTouchState.getLastMotionEvent().getY();
                        }
                    }
                    float velocityX = mMiuiFreeformModeTouchState.getVelocityMonitor().getVelocity(0);
                    float velocityY = mMiuiFreeformModeTouchState.getVelocityMonitor().getVelocity(1);
                    // For a top-caption release the pin handler gets the first chance; only if it
                    // declines does the release go to the multi-window handler (when a hot area
                    // was entered) or to the move handler with zero-margin movable bounds.
                    if (mTouchedMode == TOUCH_TOP) {
                        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
                        if (!mMiuiFreeformModePinHandler.handlePinUpOrCancel(mActiveMiuiFreeformTask, upX, upY, velocityX, velocityY)) {
                            if (isEnteredOtherArea && !MiuiDesktopModeStatus.isActive() && MiuiMultiWinSwitch.getInstance().isSupported()) {
                                if (isCancelledEvent) {
                                    mMiuiMultiWinGestureHandler.handleFreeformCancelEvent(mActiveMiuiFreeformTask);
                                } else {
                                    float velocityXY = (float) Math.hypot(velocityX, velocityY);
                                    mMiuiMultiWinGestureHandler.handleFreeformUpEvent(upX, upY, velocityXY, mActiveMiuiFreeformTask);
                                }
                            } else {
                                Rect moveableBounds =
                                        mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);

                                Rect upBounds =
                                        mMiuiFreeformModeMoveHandler.getUpBounds(mActiveMiuiFreeformTask, upX, upY, mMiuiFreeformModeTouchState.getDownPoint(), moveableBounds, velocityX, velocityY);
                                mMiuiFreeformModeMoveHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, upBounds);
                                // When the task bounds already equal its destination bounds the
                                // settle animation is treated as done, so onMiuiFreeformMoveEnd
                                // gets false; otherwise it gets true.
                                boolean designAnimDone = mActiveMiuiFreeformTask.getBounds().equals(mActiveMiuiFreeformTask.getDestinationBounds());
                                mWindowDecorationViewModel.onMiuiFreeformMoveEnd(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId, !designAnimDone);
                            }
                            mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, mTouchedMode, isEnteredOtherArea);
                        } else {
                            // The pin handler took the release, so the multi-window handler is
                            // told about the pin and the decoration is notified with true.
                            if (!MiuiDesktopModeStatus.isActive() && MiuiMultiWinSwitch.getInstance().isSupported()) {
                                mMiuiMultiWinGestureHandler.handleFreeformToPin();
                            }
                            mWindowDecorationViewModel.onMiuiFreeformMoveEnd(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId, true);
                        }
                    } else if (mTouchedMode == TOUCH_BOTTOM) {
                        // A bottom-caption release ends the move scheduling hint and sends
                        // ACTION_UP with the final position and velocity.
                        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
                        mMiuiFreeformModeMoveHandler.onBottomCaptionHandleMotionEvents(upX, upY,
                                mMiuiFreeformModeTouchState.getDownPoint(),
                                mMiuiFreeformModeTouchState.getVelocityMonitor(),
                                mActiveMiuiFreeformTask, MotionEvent.ACTION_UP);
                    } else if (mTouchedMode == TOUCH_RESIZE) {
                        // The resize scheduling hint ends even when the infinite radio feature is
                        // on, although in that case no resize was started here.
                        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/FREEFORM_ACTION_RESIZE");
                        if (!MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable()) {
                            mWindowDecorationViewModel.onMiuiFreeformResizeEnd(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId);
                            mMiuiFreeformModeResizeHandler.handleResize(upX, upY, mActiveMiuiFreeformTask,
                                    mMiuiFreeformModeTouchState.getDownPoint(), MotionEvent.ACTION_UP);
                            mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, mTouchedMode, isEnteredOtherArea);
                        }
                    } else if (mTouchedMode == TOUCH_MINI) {
                        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
                        // A mini-window release that the pin handler declines lands inside movable
                        // bounds with 20-pixel margins and room for the IME. For example, an IME
                        // height of 800 reserves 820 at the bottom, and with no IME it reserves 0.
                        // The target comes from the point getPredictXY returns for the release
                        // point, velocities and factor 1.2.
                        if (!mMiuiFreeformModePinHandler.handlePinUpOrCancel(mActiveMiuiFreeformTask, upX, upY, velocityX, velocityY)) {
                            float finalX = upX;
                            float finalY = upY;
                            final int imeHeight = mMiuiFreeformModeDisplayInfo.isImeShowing()
                                    ? mMiuiFreeformModeDisplayInfo.getImeHeight() + 20 : 0;
                            Rect moveableBounds = mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, imeHeight);
                            float[] xy = MiuiFreeformModeUtils.getPredictXY(finalX, finalY, velocityX, velocityY, 1.2f);
                            Rect upBounds =
                                    mMiuiFreeformModeMoveHandler.getUpBounds(mActiveMiuiFreeformTask, xy[0], xy[1], mMiuiFreeformModeTouchState.getDownPoint(), moveableBounds, velocityX, velocityY);
                            mMiuiFreeformModeMoveHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, upBounds);
                            mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, mTouchedMode, isEnteredOtherArea);
                        }
                    }
                } else if (mMiuiFreeformModeTouchState.isDoubleTap()) {
                    mMiuiFreeformModeTouchState.doubleTap(mActiveMiuiFreeformTask);
                } else {
                    mWindowDecorationViewModel.onMiuiFreeformHandleEventEnd(mActiveMiuiFreeformTask.getState().mTaskInfo.taskId);
                    if (!mMiuiFreeformModeTouchState.isWaitingForDoubleTap()) {
                        mMiuiFreeformModeTouchState.singleTap(mActiveMiuiFreeformTask);
                    } else if (mMiuiFreeformModeTouchState.isWaitingForDoubleTap()) {
                        mMiuiFreeformModeTouchState.scheduleDoubleTapTimeoutCallback(mActiveMiuiFreeformTask);
                    }
                }
                // Runs for every up or cancel, including those whose drag branch above already
                // sent ACTION_UP to the corner tip handler.
                mMiuiFreeformModeCornerTipHandler.handleMotionEvents(mActiveMiuiFreeformTask, MotionEvent.ACTION_UP, mTouchedMode, isEnteredOtherArea);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                // Extra pointers are passed to the touch state so it can report multi-touch for
                // the moves and release that follow.
                mMiuiFreeformModeTouchState.handleMotionEvents(ev, inputMonitor, mActiveMiuiFreeformTask);
            }
        }
        return false;
    }

    public boolean isGestureControlled(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        return mMiuiFreeformModeTouchState.isGestureControlled(miuiFreeformModeTaskInfo);
    }

    /**
     * Coordinates are truncated to int before the lookup, and the lock on the region keeps this
     * lookup from overlapping with setMiuiFreeFormTouchExcludeRegion.
     */
    public boolean isInExcludeRegion(float x, float y) {
        synchronized (mTouchExcludeRegion) {
            return mTouchExcludeRegion.contains((int) x, (int) y);
        }
    }

    /**
     * Only a real uiMode change reloads the surface colors and tells the corner tip handler; other
     * configuration changes are ignored here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.uiMode != mUiMode) {
            mUiMode = newConfig.uiMode;
            mMiuiFreeformModeSurfaceTransactionHelper.loadColors(mContext);
            mMiuiFreeformModeCornerTipHandler.onUiModeChanged(mUiMode);
        }
    }

    /**
     * Region.set copies the given region's content, so later changes to the caller's Region do not
     * affect this one.
     */
    public void setMiuiFreeFormTouchExcludeRegion(Region region) {
        synchronized (mTouchExcludeRegion) {
            mTouchExcludeRegion.set(region);
        }
    }

    /**
     * Passes the call to the multi-window gesture handler assigned in onInit.
     */
    public void startHomeTransition() {
        mMiuiMultiWinGestureHandler.startHomeTransition();
    }

    /**
     * Starts the shared animation's gesture animation of type 10 for the given task.
     */
    public void startRequestedOrientationAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        mMiuiFreefromAnimation.startGestureAnimation(10,
                miuiFreeformModeTaskInfo);
    }
}
