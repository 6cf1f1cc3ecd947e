/*
 * Runs the shell-side animations for freeform task windows, both as a transition handler for the
 * freeform transition types it starts itself and as the target of direct gesture and corner-tip
 * calls. Every animation writes start and target values into the task's FolmeControl through
 * Folme.useValue, and listeners, many of them separate classes handed this object, copy each frame
 * onto the task leash through the surface transaction helper. Transitions started here are
 * recorded in mPendingTransitionTokens; startAnimation routes each change by mode and transition
 * type, then drops the token. initCornerTipHandler and initPinHandler must run before the paths
 * that use those handlers.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Slog;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.TransitionInfo;
import android.window.TransitionInfo.Change;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeController;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;
import com.android.wm.shell.util.TransitionUtil;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import org.json.JSONException;
import org.json.JSONObject;
import src.com.miui.analytics.MiuiFreeFormTrackStub;

import miui.app.MiuiFreeFormManager;
import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.utils.EaseManager;

import static android.app.WindowConfiguration.ACTIVITY_TYPE_HOME;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_OPEN;

public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private static final String TAG = "MiuiFreeformAnimation";
    /**
     * Animation type codes that startGestureAnimation dispatches on and that each task keeps
     * through setAnimationType and its running-type set. The methods below compare against the
     * bare numbers (10, 13, 14, 15, 20, 22 and others) rather than these names, so any renumbering
     * here must be carried into every literal as well.
     */
    public static final int ANIMATION_UNDEFINED = 0;
    public static final int ANIMATION_FREEFORM_TRANSLATE = 1;
    public static final int ANIMATION_FREEFORM_BOTTOM_CAPTION_DRAG = 2;
    public static final int ANIMATION_FREEFORM_RESIZE = 3;
    public static final int ANIMATION_MINI_FREEFORM_TAP = 4;
    public static final int ANIMATION_MINI_FREEFORM_DOUBLE_TAP = 5;
    public static final int ANIMATION_SLIDE_FREEFORM_TO_PIN = 6;
    public static final int ANIMATION_SLIDE_MINI_FREEFORM_TO_PIN = 7;
    public static final int ANIMATION_FREEFORM_UNPIN = 8;
    public static final int ANIMATION_MINI_FREEFORM_UNPIN = 9;
    public static final int ANIMATION_FREEFORM_ORIENTATION_CHANGED_HIDE = 10;
    public static final int ANIMATION_FREEFORM_TO_MINI = 11;
    public static final int ANIMATION_MINI_FREEFORM_AVOID = 12;
    public static final int ANIMATION_FREEFORM_MOVE_TO_FRONT = 13;
    public static final int ANIMATION_FREEFORM_ELUDE = 14;
    public static final int ANIMATION_FREEFORM_ELUDE_TO_SHOW = 15;
    public static final int ANIMATION_HIDE_FREEFORM = 16;
    public static final int ANIMATION_SHOW_FREEFORM = 17;
    public static final int ANIMATION_FULLSCREEN_TO_FREEFORM = 18;
    public static final int ANIMATION_MIUI_FREEFORM_BOUNDS = 19;
    public static final int ANIMATION_DESKTOP_AUTOLAYOUT_AVOID = 20;
    public static final int ANIMATION_DESKTOP_AUTOLAYOUT_AVOID_TRANSLATE = 21;
    public static final int ANIMATION_FREEFORM_KILL_ALL = 22;
    public static final int ANIMATION_FREEFORM_ENTERING_DKT = 23;
    /**
     * Corner-tip animation codes read by the five-argument startCornerAnimation switch. Codes 5, 6
     * and 7 are not stored by that switch, because the hide methods store their own type.
     */
    public static final int CORNER_ANIMATION_UNDEFINED = 0;
    public static final int CORNER_ANIMATION_GUIDE_SHOW = 1;
    public static final int CORNER_ANIMATION_GUIDE_EMPHASIS = 2;
    public static final int CORNER_ANIMATION_GUIDE_BACK = 3;
    public static final int CORNER_ANIMATION_START_SHOW = 4;
    public static final int CORNER_ANIMATION_HIDE = 5;
    public static final int CORNER_ANIMATION_HIDE_LEFT = 6;
    public static final int CORNER_ANIMATION_HIDE_RIGHT = 7;
    public static final int CORNER_ANIMATION_EXIT = 8;
    public static final int CORNER_ANIMATION_RESIZE_HOLD = 9;
    public static final int CORNER_ANIMATION_RESIZE_UP = 10;
    public static final int CORNER_ANIMATION_OTHER_OP_HANDS_OFF = 11;
    public static final int CORNER_ANIMATION_DESKTOP_STROKE = 12;
    /**
     * Twenty density-independent pixels (unit 1 of applyDimension is dip) converted once, when the
     * class loads, with the system display metrics. The elude animations put the bottom edge of
     * the shrunken window on this line; at a density of 3 it is 60 px.
     */
    public static final float DESKTOP_ELUDE_BAR = TypedValue.applyDimension(1, 20.0f, Resources.getSystem().getDisplayMetrics());
    public static final float PIN_TIP_MARGIN = 16.36f;
    public static final float SURFACE_DEGREE = 30.0f;
    /**
     * The same 5500 depth appears as a literal start value of folmePosZ in
     * startMoveToFrontAnimation.
     */
    public static final float SURFACE_DEPTH = 5500.0f;
    /**
     * Set by initCornerTipHandler after construction and null until then. The kill-all, close,
     * foreground-unpin and aborted-unpin paths dereference it without a check, so the setter must
     * run before any of them.
     */
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    /**
     * Set by initPinHandler after construction. The pin, unpin, kill-all and unhandled-transition
     * paths call into it without a null check.
     */
    MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final SyncTransactionQueue mSyncQueue;
    final Transitions mTransitions;
    /**
     * Only written by setPickerTaskInfo and read by getPickerTaskInfo; no animation here consults
     * it.
     */
    private ActivityManager.RunningTaskInfo mPickerFreeformModeTaskInfo = null;
    /**
     * Recomputed at the start of both canHandleTransition and startAnimation from the last change
     * that carries a fixed rotation. While set, mEndFixedRotation replaces a change's own end
     * rotation in startChangeTransition and startAnimation; -1 means no fixed rotation.
     */
    private boolean mInFixedRotation = false;
    private int mEndFixedRotation;
    /**
     * Maps the token of each transition this class started to its type and task. The pin,
     * orientation-show and move-to-back paths and the maximize step of startChangeTransition
     * refuse to act unless their token is here. startAnimation removes the token after walking the
     * changes, and onTransitionConsumed reads the entry when a transition is aborted.
     */
    final ArrayMap<IBinder, PendingTransition> mPendingTransitionTokens = new ArrayMap<>();
    /**
     * Maps task id to task for maximizes started by startMaximizeShellTransition or
     * startMiniFreeformDoubleTapShellTransition. The RunningTaskInfo overload of
     * startMiuiFreeformMaximizeAnimation animates only tasks found here, and only
     * startChangeTransition removes entries.
     */
    private final SparseArray<MiuiFreeformModeTaskInfo> mPendingMaximizeMiuiFreeform = new SparseArray<>();
    final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    final WindowDecorViewModel mWindowDecorationViewModel;
    final Context mContext;
    /**
     * Gates the extra corner logs in hideCornerAndStroke and interruptCornerAnimation.
     */
    boolean CORNER_DEBUG = true;

    /**
     * Keeps the injected collaborators. The corner-tip and pin handlers are not among them; they
     * arrive later through their init methods.
     */
    public MiuiFreeformModeAnimation(MiuiFreeformModeSurfaceTransactionHelper surfaceTransactionHelper,
            RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            Transitions transitions,
            ShellInit shellInit,
            MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
            WindowDecorViewModel windowDecorViewModel,
            Context context,
            MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm,
            SyncTransactionQueue syncQueue) {
        this.mMiuiFreeformModeSurfaceTransactionHelper = surfaceTransactionHelper;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mTransitions = transitions;
        this.mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        this.mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        this.mWindowDecorationViewModel = windowDecorViewModel;
        this.mContext = context;
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        this.mSyncQueue = syncQueue;
        // With shell transitions off, onInit never runs, so this handler is never added to
        // Transitions. The start*ShellTransition methods then apply their window container
        // transaction directly instead of starting a transition.
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            shellInit.addInitCallback(this, this::onInit);
        }
    }

    /**
     * Starts the orientation-hide animation (type 10) when the shape of the destination disagrees
     * with the task's landscape flag. Width greater than height counts as landscape, so 800x600
     * reads as landscape and a square destination reads as portrait; a task still flagged portrait
     * with an 800x600 destination gets faded out and resized. An empty destination skips the
     * check.
     */
    void adjustFreeformOrientationIfNeed(final MiuiFreeformModeTaskInfo taskInfo) {
        if (taskInfo.getDestinationBounds().isEmpty()) {
            return;
        }
        boolean isLandcape = taskInfo.getDestinationBounds().width() > taskInfo.getDestinationBounds().height();
        if (isLandcape != taskInfo.isLandcapeFreeform()) {
            startGestureAnimation(10, taskInfo);
        }
    }

    private void applyAutoLayoutAnimation(final MiuiFreeformModeTaskInfo taskInfo) {
        // A running elude (14) or elude-to-show (15) animation would keep driving the position and
        // scale properties of the same control, so those properties are cancelled before the
        // layout move takes them over.
        if (taskInfo.isFreeformEludeAnimation() || taskInfo.getAnimationType() == 14 || taskInfo.getAnimationType() == 15) {
            Slog.d(TAG, "applyAutoLayoutAnimation need clean elude and show anim attr.");
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).cancel("folmePosX", "folmePosY", "folmeScaleX", "folmeScaleY", "scale", "scaleXY");
        }
        // The end listener makes the destination the new base, so the next animation starts from
        // where this one stopped. Both end and cancel report completion to the repository, which
        // is how it learns the layout step is over.
        AnimConfig autoLayoutConfig = new AnimConfig().addListeners(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }

            @Override
            public void onCancel(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        }, new AutoLayoutAnimationListener(this, taskInfo));
        autoLayoutConfig.setEase(-2, new float[]{0.95f, 0.35f});
        if (!taskInfo.getRestoreNormalBounds().isEmpty()) {
            taskInfo.setRestoreNormalBounds(taskInfo.getDestinationBounds());
        }
        // The decoration is told that a move has begun; the matching move-end notice goes through
        // miuifreeformMoveEndOrCancel.
        int taskId = taskInfo.getState().mTaskInfo.taskId;
        miuifreeformMoveStart(taskId);
        // setTo snaps the position to the base bounds first, so the move always starts from the
        // last committed place even when an earlier animation left the control elsewhere.
        Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(taskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(taskInfo.getBasedBounds().top)).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), autoLayoutConfig);
        StringBuilder append = new StringBuilder().append(" start anim applyAutoLayoutAnimation :  fromPosX: ").append(taskInfo.getBasedBounds().left).append(" fromPosY").append(taskInfo.getBasedBounds().top).append(" toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" miuiFreeformModeTaskInfo: ");
        Slog.d(TAG, append.append(taskInfo).toString());
    }

    /**
     * Same move as applyAutoLayoutAnimation, but without setTo and without cancelling elude
     * properties. The position continues from whatever value the control holds now, so a new
     * layout target can take over a move already in flight without a jump.
     */
    private void applyAutoLayoutTranslateAnimation(final MiuiFreeformModeTaskInfo taskInfo) {
        AnimConfig autoLayoutTranslateConfig = new AnimConfig().addListeners(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }

            @Override
            public void onCancel(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        }, new AutoLayoutTranslateListener(this, taskInfo));
        autoLayoutTranslateConfig.setEase(-2, new float[]{0.95f, 0.35f});
        int taskId = taskInfo.getState().mTaskInfo.taskId;
        miuifreeformMoveStart(taskId);
        Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), autoLayoutTranslateConfig);
        StringBuilder append = new StringBuilder().append(" start anim applyAutoLayoutTranslateAnimation :  toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" miuiFreeformModeTaskInfo: ");
        Slog.d(TAG, append.append(taskInfo).toString());
    }

    /**
     * Drives the drag of a freeform window by its bottom caption, switching on the task's action
     * mode. Mode 0 (press) snaps the control to the base state and marks type 2 running, mode 2
     * (move) chases the destination through finishConfig, and mode 1 (release) animates to the
     * destination with boost and the release listener. Any other mode does nothing here.
     */
    private void applyBottomCaptionDragAnimation(final MiuiFreeformModeTaskInfo taskInfo) {
        // The frame listener moves, scales and fades the leash while the finger drags (mode 2).
        AnimConfig finishConfig = new AnimConfig().addListeners(new FolmeUpdateTransitionListener(this, taskInfo), new TransitionListener() {
            // onEnd reads the action mode when the animation ends, not when it started. A move
            // animation that lands after the finger lifts (mode 1) commits the destination as the
            // new base and restores full alpha; mode 3 collapses scale and alpha to zero and
            // starts the finishing sequence.
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                if (taskInfo.getActionMode() == 1) {
                    taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                    taskInfo.setBasedScaleX(taskInfo.getDestinationScaleX());
                    taskInfo.setBasedScaleY(taskInfo.getDestinationScaleY());
                    taskInfo.setActionMode(0);
                    taskInfo.setWindowAlpha(1.0f);
                    taskInfo.removeRunningAnimationType(2);
                } else if (taskInfo.getActionMode() == 3) {
                    taskInfo.setActionMode(0);
                    taskInfo.setDestinationScaleX(0.0f);
                    taskInfo.setDestinationScaleY(0.0f);
                    taskInfo.setDestinationAlpha(0.0f);
                    taskInfo.startAnimationFinishing(() -> MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo));
                }
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }

            @Override
            public void onCancel(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        });
        // Used only by the release branch. A bottom-caption action mode of 1 selects a distinct
        // ease for all properties and a separate ease for folmeAlpha; other modes keep the default
        // ease.
        final AnimConfig miniScaleAlphaConfig = new AnimConfig();
        if (taskInfo.getBottomCaptionActionMode() == 1) {
            miniScaleAlphaConfig.setEase(-2, new float[]{0.95f, 0.45f}).setSpecial("folmeAlpha", EaseManager.getStyle(15, new float[]{300.0f}), new float[0]);
        }
        // The boost tag depends on the bottom-caption action mode. The same tag goes to
        // beginSchedThread in the release branch and to the wrapper listener below.
        final String boostType = taskInfo.actionModeToBoostType(taskInfo.getBottomCaptionActionMode());
        miniScaleAlphaConfig.addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                // After the release animation, mode 1 commits destination bounds, scale and alpha
                // as the new base and clears the running type. The window alpha takes the
                // destination alpha rather than 1, so a release that fades the window leaves it
                // faded.
                if (taskInfo.getActionMode() == 1) {
                    taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                    taskInfo.setBasedScaleX(taskInfo.getDestinationScaleX());
                    taskInfo.setBasedScaleY(taskInfo.getDestinationScaleY());
                    taskInfo.setWindowAlpha(taskInfo.getDestinationAlpha());
                    taskInfo.removeRunningAnimationType(2);
                    taskInfo.setActionMode(0);
                } else if (taskInfo.getActionMode() == 2) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
                }
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }

            @Override
            public void onCancel(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        }, boostType));
        // The press only positions the control and starts no animation, so the following move
        // frames animate from these base values.
        if (taskInfo.getActionMode() == 0) {
            taskInfo.addRunningAnimationType(2);
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(taskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(taskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getBasedScaleY()), "folmeAlpha", Float.valueOf(1.0f));
        } else if (taskInfo.getActionMode() == 2) {
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getDestinationScaleY()), "folmeAlpha", Float.valueOf(taskInfo.getDestinationAlpha()), finishConfig);
        } else if (taskInfo.getActionMode() == 1) {
            // The boost begun here is ended by the listeners' endSchedThread calls, which use the
            // tag that the style reports.
            MiuiMultitaskingPerformanceHelper.beginSchedThread(boostType);
            // The release listener moves the leash each frame and, at the end, carries out what
            // the release chose: fullscreen (1), maximize (2) or stay at the destination (0).
            miniScaleAlphaConfig.addListeners(new FreeformBottomCaptionDragListener(this, taskInfo));
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getDestinationScaleY()), "folmeAlpha", Float.valueOf(taskInfo.getDestinationAlpha()), miniScaleAlphaConfig);
            StringBuilder append = new StringBuilder().append(" start anim applyBottomCaptionDragAnimation up:  fromPosX: ").append(taskInfo.getBasedBounds().left).append(" fromPosY").append(taskInfo.getBasedBounds().top).append(" fromScaleX: ").append(taskInfo.getBasedScaleX()).append(" fromSclaeY").append(taskInfo.getBasedScaleY()).append(" toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" toScaleX: ").append(taskInfo.getDestinationScaleX()).append(" toSclaeY: ").append(taskInfo.getDestinationScaleY()).append(" miuiFreeformModeTaskInfo: ");
            Slog.d(TAG, append.append(taskInfo).toString());
        }
    }


    /**
     * Shrinks a window into a bar at the top of the screen (type 14): it keeps the window centred
     * horizontally, scales it to 80% of its freeform scale and leaves only its bottom edge on the
     * bar line. The decoration is hidden before the move.
     */
    private void applyFreeformEludeAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        miuiFreeformModeTaskInfo.setFreeformEludeAnimation(true);
        mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        // Top of the eluded window: the scaled height at 80% is subtracted from the bar line so
        // that the bottom edge lands on it. Example: bar 60 px, scale 0.5, height 1000 gives 60 -
        // 400 = -340, and the 400 px tall window spans -340 to 60.
        final float eludeBarPosY =
                DESKTOP_ELUDE_BAR - miuiFreeformModeTaskInfo.getFreeformScale() * miuiFreeformModeTaskInfo.getBounds().height() * 0.8f;
        final Rect freeformBounds = miuiFreeformModeTaskInfo.getBounds();
        // An animation in flight leaves its current rect in the animating bounds; starting from
        // that rect avoids a jump. Otherwise the window starts from its committed bounds.
        final Rect from = miuiFreeformModeTaskInfo.getAnimatingBounds().isEmpty() ? miuiFreeformModeTaskInfo.getBounds() : miuiFreeformModeTaskInfo.getAnimatingBounds();
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        // The on-screen rect of the eluded window. Shrinking to 80% removes 20% of the scaled
        // width, 10% from each side, hence the 0.1 inset: width 800 at scale 0.5 is 400 px,
        // becomes 320 px, inset 40 px per side. Close and hide start from this rect while the
        // elude mark is set.
        final Rect tmpEludeBounds = new Rect(
                (int) (destinationBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f),
                (int) eludeBarPosY,
                (int) (destinationBounds.right - miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f),
                (int) DESKTOP_ELUDE_BAR);
        miuiFreeformModeTaskInfo.setTmpEludeBounds(tmpEludeBounds);
        // Vertical motion and scale use their own eases; folmePosX keeps the default one.
        final AnimSpecialConfig animSpecialConfig = new AnimSpecialConfig();
        animSpecialConfig.setEase(-2, 0.9f, 0.3f);
        final AnimSpecialConfig animScaleSpecialConfig = new AnimSpecialConfig();
        animScaleSpecialConfig.setEase(-2, 0.98f, 0.25f);
        final AnimConfig animConfig = new AnimConfig();
        animConfig.setSpecial("folmePosY", animSpecialConfig);
        animConfig.setSpecial("folmeScaleX", animScaleSpecialConfig);
        animConfig.setSpecial("folmeScaleY", animScaleSpecialConfig);
        // The elude listener moves and scales the leash each frame and, at the end, clears the
        // animating bounds and the type.
        animConfig.addListeners(new FreeformEludeListener(this, miuiFreeformModeTaskInfo, freeformBounds, from, destinationBounds, eludeBarPosY, animConfig), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            // Pins the control to the final elude values, so later reads see the exact targets
            // rather than the last frame, and defers removing type 14 through
            // runOnAnimationFinish.
            public void onComplete(Object obj) {
                Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(destinationBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f), "folmePosY", Float.valueOf(eludeBarPosY), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f));
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeAnimation: animConfig=" + animConfig + " fromPosX=" + from.left + " fromPosY=" + from.top + " destinationBoundsLeft=" + destinationBounds.left + " eludeBoundsTop=" + eludeBarPosY + " taskId=" + miuiFreeformModeTaskInfo.getTaskId());
                final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2 = miuiFreeformModeTaskInfo;
                miuiFreeformModeTaskInfo2.runOnAnimationFinish(new Consumer<MiuiFreeformModeTaskInfo>() {
                    @Override
                    public void accept(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(14);
                    }
                });
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        // The wrapper around the completion listener carries the same tag and ends this boost.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        miuiFreeformModeTaskInfo.addRunningAnimationType(14);
        // The scale target is written for X and Y alike, freeform scale times 0.8, and the X
        // target matches the left inset of tmpEludeBounds.
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(from.left), "folmePosY", Float.valueOf(from.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale())).to("folmePosX", Float.valueOf(destinationBounds.left + (miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f)), "folmePosY", Float.valueOf(eludeBarPosY), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), animConfig);
        Slog.d("MiuiFreeformAnimation", "start applyFreeformEludeAnimation:  fromPosX=" + from.left + " fromPosY=" + from.top + " toPosX=" + (destinationBounds.left + (miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f)) + " posY=" + eludeBarPosY + " animConfig=" + animConfig + " taskInfo=" + miuiFreeformModeTaskInfo);
    }

    /**
     * Brings an eluded window back (type 15) with two animations on the same control: vertical
     * position after 50 ms, then horizontal position plus scale after 130 ms, so the window first
     * drops down and then widens. Each part clears its own done flag at the start and sets it on
     * completion, and the listener classes read those flags.
     */
    private void applyFreeformEludeToShowAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        miuiFreeformModeTaskInfo.setFreeformEludeAnimation(false);
        mWindowDecorationViewModel
                .onMiuiFreeformShow(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        // Same bar-top formula as in applyFreeformEludeAnimation; it is the start Y when no
        // animation left an animating rect behind.
        final float eludeBarPosY =
                DESKTOP_ELUDE_BAR - miuiFreeformModeTaskInfo.getFreeformScale() * miuiFreeformModeTaskInfo.getBounds().height() * 0.8f;
        final Rect freeformBounds = miuiFreeformModeTaskInfo.getBounds();
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        final Rect tmpEludeBounds = destinationBounds;
        miuiFreeformModeTaskInfo.setTmpEludeBounds(tmpEludeBounds);
        // Left edge of the eluded window, with the same 10% inset of the scaled width that the
        // elude used.
        final float fromLeftPos = freeformBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f;
        // A still-running elude leaves its current rect in the animating bounds, and the drop
        // starts from that rect's top so the reversal is continuous.
        final float fromTopPos = miuiFreeformModeTaskInfo.getAnimatingBounds().isEmpty() ? eludeBarPosY : miuiFreeformModeTaskInfo.getAnimatingBounds().top;
        final AnimSpecialConfig animSpecialConfig = new AnimSpecialConfig();
        miuiFreeformModeTaskInfo.setFreeformEludeShowYAnimation(false);
        animSpecialConfig.setEase(-2, 0.95f, 0.35f)
                .setDelay(50);
        final AnimConfig animConfig = new AnimConfig();
        animConfig.setSpecial("folmePosY", animSpecialConfig);
        // The Y and the scale listeners each move the leash; whichever of the two steps ends last
        // commits the destination bounds in a wct and ends the type.
        animConfig.addListeners(new FreeformEludeShowYListener(this, miuiFreeformModeTaskInfo, freeformBounds, fromTopPos, destinationBounds, animConfig), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onComplete(Object obj) {
                // The Y part finishing commits the destination as the task bounds.
                miuiFreeformModeTaskInfo.setFreeformEludeShowYAnimation(true);
                miuiFreeformModeTaskInfo.setBounds(destinationBounds);
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeToShowAnimation: animConfig=" + animConfig + " fromPosX=" + freeformBounds.left + " fromPosY=" + freeformBounds.top + " taskInfo=" + miuiFreeformModeTaskInfo + " finalFromPosYValue=" + fromTopPos + " toPosY=" + destinationBounds.top);
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        // Type 15 is added once per part, here and again before the second animation.
        miuiFreeformModeTaskInfo.addRunningAnimationType(15);
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmePosY", Float.valueOf(fromTopPos))
                .to("folmePosY", Float.valueOf(destinationBounds.top), animConfig);
        final AnimConfig animConfig2 = new AnimConfig();
        final AnimSpecialConfig animSpecialConfig2 = new AnimSpecialConfig();
        miuiFreeformModeTaskInfo.setFreeformEludeShowScaleAnimation(false);
        // The longer delay holds the widening back until the drop is under way.
        animSpecialConfig2.setEase(-2, 0.98f, 0.33f).setDelay(130);
        animConfig2.setSpecial("folmePosX", animSpecialConfig2);
        animConfig2.setSpecial("folmeScaleX", animSpecialConfig2);
        animConfig2.setSpecial("folmeScaleY", animSpecialConfig2);
        animConfig2.addListeners(new FreeformEludeShowScaleListener(this, miuiFreeformModeTaskInfo, freeformBounds, fromLeftPos, destinationBounds, animConfig2), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.setFreeformEludeShowScaleAnimation(true);
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeToShowAnimation: animConfig=" + animConfig2 + " fromPosX=" + freeformBounds.left + " fromPosY=" + freeformBounds.top + " taskInfo=" + miuiFreeformModeTaskInfo + " toPosY=" + destinationBounds.top + " finalFromPosXValue=" + fromLeftPos);
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        miuiFreeformModeTaskInfo.addRunningAnimationType(15);
        // Starts from the eluded inset and 80% scale and returns to the destination left and the
        // full freeform scale.
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(fromLeftPos), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f)).to("folmePosX", Float.valueOf(destinationBounds.left), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), animConfig2);
    }

    /**
     * Closes a window while all freeform windows are killed (type 22). Every animated property is
     * cancelled first so nothing else writes to the leash. A pinned window leaves its bubble,
     * exits through the exit shell transition and has its leash hidden and reset at once; mini and
     * normal windows shrink and fade instead, and are marked finished and dismissed on completion.
     */
    private void applyFreeformKillAllAnimation(
            final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .cancel("folmeAlpha", "folmePosZ", "folmeRotateX", "folmePosX", "folmePosY", "folmeScaleX", "folmeScaleY", "radius", "rCAlpha", "rCRadius", "scale", "cornerRadius", "windowCrop", "scaleXY");
        if (miuiFreeformModeTaskInfo.isInPinMode()) {
            mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getTaskId());
            startExitFreeformShellTransition(miuiFreeformModeTaskInfo);
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            mMiuiFreeformModeSurfaceTransactionHelper
                    .setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, miuiFreeformModeTaskInfo.getBounds().left, miuiFreeformModeTaskInfo.getBounds().top)
                    .hide(transaction, miuiFreeformModeTaskInfo.getState().mLeash);
            // Reset the hidden leash to its default geometry.
            SurfaceControl leash = miuiFreeformModeTaskInfo.getState().mLeash;
            transaction.setPosition(leash, 0.0f, 0.0f);
            transaction.setScale(leash, 1.0f, 1.0f);
            transaction.setAlpha(leash, 1.0f);
            transaction.setWindowCrop(leash, 0, 0);
            transaction.apply();
            if (miuiFreeformModeTaskInfo.getAnimationType() == 22) {
                miuiFreeformModeTaskInfo.setAnimationType(0);
                return;
            }
            return;
        }
        // A mini window tells the corner-tip handler that it is gone; a normal window leaves the
        // front stack record and drops its auto-layout parameters.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            mMiuiFreeformModeCornerTipHandler.onTaskVanished(miuiFreeformModeTaskInfo.getTaskId());
        } else if (miuiFreeformModeTaskInfo.isNormalState()) {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, false);
            mMiuiFreeformModeTaskRepository.removeFreeformParamsForAutoLayout(miuiFreeformModeTaskInfo.getTaskId());
        }
        if (miuiFreeformModeTaskInfo.isMiniState() || miuiFreeformModeTaskInfo.isNormalState()) {
            float basedScaleX = miuiFreeformModeTaskInfo.getBasedScaleX();
            final Rect basedBounds = miuiFreeformModeTaskInfo.getBasedBounds();
            // The corner radius is converted from dp to pixels and divided by the scale so it
            // looks right after scaling: 16 dp at density 3 is 48 px, stored as 96 at scale 0.5 so
            // that 48 px show on screen.
            float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / basedScaleX;
            // Both axes use the X base scale.
            AnimConfig animConfig = new AnimConfig().addListeners(new TransitionListener() {
                public void onComplete(Object obj) {
                    Slog.d("MiuiFreeformAnimation", "end applyFreeformKillAllAnimation: miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo + " taskBounds: " + basedBounds);
                    miuiFreeformModeTaskInfo.markAsFinished();
                    miuiFreeformModeTaskInfo.markAsDismissed();
                    miuiFreeformModeTaskInfo.removeRunningAnimationType(2);
                }
            }, new KillAllAnimationListener(this, miuiFreeformModeTaskInfo, basedBounds));
            Rect rect = basedBounds;
            // Shrinks to 40% about the centre: the offset is 30% of the scaled size (0.6 / 2).
            // Width 1000 at scale 0.5 shows 500 px, ends at 200 px, and moves right by 150 px,
            // which is exactly (500 - 200) / 2.
            Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                    .setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleX), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px))
                    .to("folmePosX", Float.valueOf((float) (rect.left + (rect.width() * basedScaleX * 0.6d / 2.0d))), "folmePosY", Float.valueOf((float) (rect.top + (rect.height() * basedScaleX * 0.6d / 2.0d))), "folmeScaleX", Float.valueOf(basedScaleX * 0.4f), "folmeScaleY", Float.valueOf(basedScaleX * 0.4f), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px), animConfig);
            Slog.d("MiuiFreeformAnimation", " applyFreeformKillAllAnimation: taskBounds:" + basedBounds + " scale: " + basedScaleX + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Fades the window out for its new orientation. The listener writes the alpha onto the leash
     * each frame and, at the end, sizes the window for the new orientation and starts the
     * orientation-show transition (1108), which fades it in again.
     */
    private void applyFreeformOrientationChangedHideAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig animConfig = new AnimConfig().addListeners(new FreeformOrientationHideListener(this, miuiFreeformModeTaskInfo));
        miuiFreeformModeTaskInfo.addRunningAnimationType(10);
        // setTo forces full opacity first, so a window that was partly faded still fades from 1.
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmeAlpha", Float.valueOf(1.0f))
                .to("folmeAlpha", Float.valueOf(0.0f), animConfig);
        Slog.d("MiuiFreeformAnimation", " start anim applyFreeformOrientationChangedHideAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo + " fromAlpha: 1.0" + " toAlpha" + 0.0f);
    }

    /**
     * Fades the window in for the orientation-show transition (1108). It returns false when the
     * token is not one this class started, and startAnimation then does not count the change as
     * handled. The start transaction puts the leash at the destination fully transparent; the
     * finish transaction holds the same geometry at alpha 1, so whatever ends the transition
     * leaves the window visible in its new shape.
     */
    private boolean applyFreeformOrientationChangedShowAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, TransitionInfo.Change change, final SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback) {
        if (!mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        final float destinationScaleX = miuiFreeformModeTaskInfo.getDestinationScaleX();
        // Radius in surface pixels: dp converted to pixels and divided by the destination scale,
        // so the visible radius keeps its dp size.
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / destinationScaleX;
        mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(transaction, miuiFreeformModeTaskInfo.getState().mLeash, 0.0f)
                .setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                .setWindowCrop(transaction, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                .setScaleXY(transaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                .setCornerRadius(transaction, miuiFreeformModeTaskInfo.getState().mLeash, applyDip2Px)
                .defAnimationBufferCache(transaction, miuiFreeformModeTaskInfo.getState().mLeash)
                .setAlpha(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, 1.0f)
                .setPostion(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                .setWindowCrop(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                .setScaleXY(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                .setCornerRadius(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, applyDip2Px)
                .defAnimationBufferCache(transaction2, miuiFreeformModeTaskInfo.getState().mLeash);
        // The show listener fades the leash in each frame and, at the end (or on a cancel),
        // stores the new bounds and scale and finishes the transition.
        AnimConfig animConfig = new AnimConfig().addListeners(new FreeformOrientationShowListener(this, miuiFreeformModeTaskInfo, destinationBounds, destinationScaleX, transitionFinishCallback), new TransitionListener() {
            public void onComplete(Object obj) {
                // A fresh transaction sets the final geometry and a corner radius of 0.
                SurfaceControl.Transaction finishTransaction = new SurfaceControl.Transaction();
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setAlpha(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, 1.0f)
                        .setPostion(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                        .setWindowCrop(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                        .setScaleXY(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                        .setCornerRadius(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, 0.0f);
                finishTransaction.apply();
            }
        });
        // setTo starts the fade from 0 even when an earlier fade left the control at another
        // value.
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmeAlpha", Float.valueOf(0.0f))
                .to("folmeAlpha", Float.valueOf(1.0f), animConfig);
        Slog.d("MiuiFreeformAnimation", " start anim applyFreeformOrientationChangedShowAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo + " fromAlpha: 0.0" + " toAlpha" + 1.0f);
        return true;
    }

    /**
     * Turns a normal freeform window into a mini one (type 11). Position, scale and corner radius
     * animate from the base state to the destination, while the shadow moves from the normal
     * values (alpha 0.375 on pad screens, else 0.35; radius 60 dp; Y offset 40 dp) to the mini
     * values (0.41; 80 dp; 25 dp). applyMiniFreeformTapAnimation runs the same shadow change in
     * reverse.
     */
    private void applyFreeformToMiniAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig animConfig = new AnimConfig();
        AnimConfig ease = animConfig.setEase(-2, 0.95f, 0.25f);
        TransitionListener freeformToMiniListener = new MiniAnimationListener(this, miuiFreeformModeTaskInfo);
        HashMap<String, Integer> hashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        AnimConfig addListeners = ease.addListeners(new TransitionListener[]{new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(freeformToMiniListener, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM")});
        // The boost is tagged with the same string as the wrapper listener, which ends it.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        miuiFreeformModeTaskInfo.addRunningAnimationType(11);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 40.0f)), "shadowDispersion", Float.valueOf(1.0f)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(0.41f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 80.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 25.0f)), "shadowDispersion", Float.valueOf(1.0f), addListeners});
        // The log writes the shadow radius and offsets in dp, while the animation uses their pixel
        // values.
        StringBuilder sb = new StringBuilder(" start anim freeform to mini: setBounds:  fromPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" fromPosY");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" fromScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" fromScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" fromRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedRadius());
        sb.append(" fromShadowAlpha");
        sb.append(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f);
        sb.append(" fromShadowRadius");
        sb.append(60.0f);
        sb.append(" fromShadowOffsetX");
        sb.append(0.0f);
        sb.append(" fromShadowOffsetY");
        sb.append(40.0f);
        sb.append(" fromShadowDispersion");
        sb.append(1.0f);
        sb.append(" toPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" toPosY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" toScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" toScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleY());
        sb.append(" toRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
        sb.append(" toShadowAlpha");
        sb.append(0.41f);
        sb.append(" toShadowRadius");
        sb.append(80.0f);
        sb.append(" toShadowOffsetX");
        sb.append(0.0f);
        sb.append(" toShadowOffsetY");
        sb.append(25.0f);
        sb.append(" toShadowDispersion");
        sb.append(1.0f);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Moves a fullscreen task into freeform (type 18) by starting transition 1107. The animation
     * itself runs later, when startChangeTransition sees that type and calls
     * startFullScreenToFreeformAnimation.
     */
    private void applyFullScreentToFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        StringBuilder sb = new StringBuilder("applyFullScreentToFreeformAnimation miuiFreeformModeTaskInfo=");
        sb.append(miuiFreeformModeTaskInfo.getPackageName());
        sb.append(", miuiFreeformModeTaskInfo.getAnimationType=");
        sb.append(miuiFreeformModeTaskInfo.getAnimationType());
        Slog.i("MiuiFreeformAnimation", sb.toString());
        TaskInfo runningTaskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        // A last scale of exactly 1.0 is taken as none recorded and falls back to the task's
        // freeform scale; a missing or empty last position falls back to the current bounds.
        float freeformLastScale = MiuiFreeFormManager.getFreeformLastScale(runningTaskInfo.taskId);
        Rect freeformLastPosition = MiuiFreeFormManager.getFreeformLastPosition(runningTaskInfo.taskId);
        if (freeformLastScale == 1.0f) {
            freeformLastScale = miuiFreeformModeTaskInfo.getFreeformScale();
        }
        if (freeformLastPosition == null || freeformLastPosition.isEmpty()) {
            freeformLastPosition = miuiFreeformModeTaskInfo.getBounds();
        }
        // The bounds change transaction carries crop and scale with the new bounds, so the surface
        // takes its freeform size in the same frame in which the bounds change lands.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        transaction.setWindowCrop(surfaceControl, freeformLastPosition.width(), freeformLastPosition.height());
        transaction.setScale(surfaceControl, freeformLastScale, freeformLastScale);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setBounds(runningTaskInfo.token, freeformLastPosition);
        // Windowing mode 5 is WINDOWING_MODE_FREEFORM; the window is also kept always on top.
        windowContainerTransaction.setWindowingMode(runningTaskInfo.token, 5);
        windowContainerTransaction.setAlwaysOnTop(runningTaskInfo.token, true);
        windowContainerTransaction.setBoundsChangeTransaction(runningTaskInfo.token, transaction);
        // The 1107 branch of startChangeTransition needs only a known task, but the recorded token
        // is also what startAnimation removes once it has walked the changes.
        this.mPendingTransitionTokens.put(this.mTransitions.startTransition(1107, windowContainerTransaction, this), new PendingTransition(1107, miuiFreeformModeTaskInfo));
        // The analytics event is sent only in desktop mode.
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeFormTrackStub.FreeFormTrackObj loadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            loadFrom.quitWay = "全屏进入小窗";
            loadFrom.context = this.mContext;
            MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(loadFrom);
        }
    }

    /**
     * Restores a mini window to normal freeform when it is tapped (type 4). It first shows the
     * freeform tip, then commits mode 0, the destination scale and the new bounds to the window
     * manager at once, and finally animates position, scale, stroke, radius and shadow from the
     * base (mini) state to the destination.
     */
    private void applyMiniFreeformTapAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        Rect rect;
        // Y offset of the tip below the window top: half the caption height at the destination
        // scale, plus a dimension resource and 4 dp.
        int captionHeight = (int) (((((float) this.mWindowDecorationViewModel.getCaptionHeight(true)) / 2.0f) * miuiFreeformModeTaskInfo.getDestinationScaleX()) + ((float) this.mContext.getResources().getDimensionPixelSize(R.dimen.app_eyes_protection_dialog_mark_width)) + MiuiFreeformModeUtils.applyDip2Px(this.mContext, 4.0f));
        // The tip is placed from the destination before desktop auto-layout can move it below, so
        // in desktop mode the tip may sit at the pre-layout spot.
        final Rect rect2 = new Rect(miuiFreeformModeTaskInfo.getBounds());
        rect2.offsetTo(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
        if (!MiuiFreeFormManager.hasTipViewType(10)) {
            // The tip's X is the scaled centre; width / 2 uses integer division before scaling, so
            // a width of 1001 gives 500 before the factor. No tip is shown while one of type 10
            // already exists.
            MiuiFreeFormManager.showFreeFormTipView(0, (int) (miuiFreeformModeTaskInfo.getDestinationScaleY() * ((float) (rect2.width() / 2)) + ((float) rect2.left)), rect2.top + captionHeight, 0);
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeformModeTaskInfo.setScale(miuiFreeformModeTaskInfo.getDestinationScaleX());
        miuiFreeformModeTaskInfo.setMode(0);
        // The window-manager record gets mode 0 and the destination scale, matching the task state
        // set just above.
        miuiFreeFormInfoChange.setMiuiFreeformMode(0).setMiuiFreeformScale(miuiFreeformModeTaskInfo.getDestinationScaleX()).setFreeformChange(16);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        Rect rect3 = new Rect(miuiFreeformModeTaskInfo.getBounds());
        rect3.offsetTo(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
        if (MiuiDesktopModeStatus.isActive()) {
            int i = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            // In desktop mode the auto-layout may claim a different spot. When it does and returns
            // a rect, both the destination and the committed bounds move to that rect's origin.
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(i, miuiFreeformModeTaskInfo.getDestinationBounds(), miuiFreeformModeTaskInfo.getDestinationScaleX(), false, false) && (rect = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(i)) != null) {
                miuiFreeformModeTaskInfo.setDestinationBounds(rect);
                rect3.offsetTo(rect.left, rect.top);
            }
        }
        // The bounds keep the task's full size and only take the new origin; the scale travels
        // separately.
        miuiFreeformModeTaskInfo.setBounds(rect3);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, rect3);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        // Applied directly, not as a transition, so the window manager already holds the new
        // bounds while the animation still moves the surface.
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        HashMap<String, Integer> hashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        // The tap listener moves the leash each frame and, at the end, reports the mini exit,
        // tells the decoration and resets the animating state.
        AnimConfig addListeners = new AnimConfig().setEase(-2, 0.95f, 0.25f).addListeners(new TransitionListener[]{new MiniFreeformTapListener(this, miuiFreeformModeTaskInfo), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                // The transition result is reported unless a drag-resize animation is running.
                miuiFreeformModeTaskInfo.removeRunningAnimationType(4);
                if (!miuiFreeformModeTaskInfo.isInDragTaskResizeAnim()) {
                    MiuiMultitaskingPerformanceHelper.stopSchedThread().reportTransitionResult(1, "miuiFreeformModeTaskInfo:" + miuiFreeformModeTaskInfo);
                }
            }
        }, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM")});
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        miuiFreeformModeTaskInfo.addRunningAnimationType(4);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(0.41f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 80.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 25.0f)), "shadowDispersion", Float.valueOf(1.0f)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 40.0f)), "shadowDispersion", Float.valueOf(1.0f), addListeners});
        StringBuilder sb = new StringBuilder(" start anim applyMiniFreeformTapAnimation  fromPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" fromPosY");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" fromScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" fromScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" fromStrokeThickness: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedStrokeThickness());
        sb.append(" fromRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedRadius());
        sb.append(" fromShadowAlpha");
        sb.append(0.41f);
        sb.append(" fromShadowRadius");
        sb.append(80.0f);
        sb.append(" fromShadowOffsetX");
        sb.append(0.0f);
        sb.append(" fromShadowOffsetY");
        sb.append(25.0f);
        sb.append(" fromShadowDispersion");
        sb.append(1.0f);
        sb.append(" toPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" toPosY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" toScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" toScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleY());
        sb.append(" toStrokeThickness: ");
        sb.append(miuiFreeformModeTaskInfo.getDestStrokeThickness());
        sb.append(" toRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
        sb.append(" toShadowAlpha");
        sb.append(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f);
        sb.append(" toShadowRadius");
        sb.append(60.0f);
        sb.append(" toShadowOffsetX");
        sb.append(0.0f);
        sb.append(" toShadowOffsetY");
        sb.append(40.0f);
        sb.append(" toShadowDispersion");
        sb.append(1.0f);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Slides a window out of another's way (type 12), position only. Nothing happens while the
     * task is in a drag-resize animation, and only a normal window tells its decoration that an
     * avoid move is starting.
     */
    private void applyMiuiFreeformAvoidAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (!miuiFreeformModeTaskInfo.isInDragTaskResizeAnim()) {
            if (miuiFreeformModeTaskInfo.isNormalState()) {
                this.mWindowDecorationViewModel.onMiuiFreeformAvoidStart(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            }
            AnimConfig animConfig = new AnimConfig();
            TransitionListener avoidListener = new AvoidAnimationListener(this, miuiFreeformModeTaskInfo);
            AnimConfig addListeners = animConfig.addListeners(new TransitionListener[]{avoidListener});
            miuiFreeformModeTaskInfo.addRunningAnimationType(12);
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
            Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), addListeners});
            StringBuilder sb = new StringBuilder(" start applyMiuiFreeformAvoidAnimation:  fromPosX: ");
            sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
            sb.append(" fromPosY: ");
            sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
            sb.append(" toPosX: ");
            sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
            sb.append(" toPosY: ");
            sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
            sb.append(" miuiFreeformModeTaskInfo: ");
            sb.append(miuiFreeformModeTaskInfo);
            Slog.d("MiuiFreeformAnimation", sb.toString());
        }
    }

    /**
     * Animates a window into its pinned floating form for the pin transition and returns false
     * when the token is not one of ours. Type 7 is used for a window in mini pinned state and 6
     * otherwise. The pin handler prepares its float icon in the start transaction and draws it at
     * the destination scale, and the finish callback is parked on the task so the completion
     * listener can end the transition.
     */
    private boolean applyPinAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, int i, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback) {
        if (!this.mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        final int i2 = miuiFreeformModeTaskInfo.isMiniPinedState() ? 7 : 6;
        miuiFreeformModeTaskInfo.setAnimationType(i2);
        this.mMiuiFreeformModePinHandler.setPinFloatingWindowAnimationInfo(miuiFreeformModeTaskInfo, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction3 = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // The start transaction crops the leash to the base clip, rounds it with the base radius
        // and sets the shadow, so the first frame matches the animation's start values.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setShadowAlpha(transaction, surfaceControl, 0.4f, miuiFreeformModeTaskInfo.isMiniState(), this.mContext).defAnimationBufferCache(transaction, surfaceControl);
        miuiFreeformModeTaskInfo.mFinishCallback = transitionFinishCallback;
        // The pin listener comes first: it moves the leash, its crop, shadow and the float icon
        // each frame and, at the end, resets the animating state, reports the pin and hands the
        // window to the pin handler (bubble, tip) before the wrapped listener finishes.
        AnimConfig animSpecial = new AnimConfig().addListeners(new MiuiFreeformModePinAnimationListener(this, miuiFreeformModeTaskInfo, folmeControl, transaction3, surfaceControl, i2), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(i2);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(i2);
                miuiFreeformModeTaskInfo.cleanFolmeInfo();
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                // Completion runs in this order: end the animation and clear Folme data, record
                // the destination as the latest mode padding, switch the state, set the scale,
                // move the caption, take a screenshot, raise the task, mark the pin ready, push a
                // configuration with scaled density, refresh the surface, post message 212, play
                // the snap sound, and only then finish the transition.
                miuiFreeformModeTaskInfo.finishAnimation(i2);
                miuiFreeformModeTaskInfo.cleanFolmeInfo();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModePinHandler.setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, false);
                miuiFreeformModeTaskInfo.setLatestModePaddingLeft((int) miuiFreeformModeTaskInfo.getDestinationBounds().left);
                miuiFreeformModeTaskInfo.setLatestModePaddingTop((int) miuiFreeformModeTaskInfo.getDestinationBounds().top);
                miuiFreeformModeTaskInfo.setState(MiuiFreeformModeTaskInfo.ADD_PAiRED);
                miuiFreeformModeTaskInfo.finishRunningAnimation();
                miuiFreeformModeTaskInfo.setScaleX(miuiFreeformModeTaskInfo.getDestinationScaleX());
                miuiFreeformModeTaskInfo.setIsFromInnerResize();
                MiuiFreeformModeCaptionHandle miuiFreeformModeCaptionHandle = miuiFreeformModeTaskInfo.mCaptionHelper;
                miuiFreeformModeCaptionHandle.setPosition(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
                miuiFreeformModeTaskInfo.takeScreenShot(true, miuiFreeformModeTaskInfo.isPinedState());
                miuiFreeformModeTaskInfo.moveToTop();
                miuiFreeformModeTaskInfo.getMiuiFreeformModePinHandler().setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, true);
                // Density follows the pinned size: a 440 dpi window shown at scale 0.5 reports 220
                // dpi.
                miuiFreeformModeTaskInfo.getConfiguration().densityDpi = (int) (MiuiFreeformModeUtils.getDensityDpi(MiuiFreeformModeAnimation.this.mContext, miuiFreeformModeTaskInfo) * miuiFreeformModeTaskInfo.getDestinationScaleX());
                Configuration configuration = miuiFreeformModeTaskInfo.getConfiguration();
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).applyConfigurationChange(miuiFreeformModeTaskInfo.getToken(), configuration);
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).notifyConfigurationChange(miuiFreeformModeTaskInfo.getState().getTaskInfo(), configuration);
                MiuiFreeformModeUtils.refreshSurface(MiuiFreeformModeAnimation.this.mContext, miuiFreeformModeTaskInfo, configuration);
                miuiFreeformModeTaskInfo.getEventHandler().sendEmptyMessage(212);
                MiuiFreeformSoundPool.getInstance(MiuiFreeformModeAnimation.this.mContext).playSnap(false, false);
                miuiFreeformModeTaskInfo.mFinishCallback.onTransitionFinished((WindowContainerTransaction) null);
            }
        }, "FF_UI/FREEFORM_ACTION_CLOSE"));
        boolean isMiniPinedState = miuiFreeformModeTaskInfo.isMiniPinedState();
        // The config gets its ease after the listeners are attached; it is the same object handed
        // to Folme below, so the ease still applies.
        animSpecial.setEase(-2, new float[]{0.9f, 0.35f}).setSpecial("alpha", -2L, new float[]{0.7f, 0.25f});
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_CLOSE");
        miuiFreeformModeTaskInfo.addRunningAnimationType(i2);
        // Shadow start values: with shadow v2, 0.41 for a mini pinned window, else 0.375 on pad
        // screens or 0.35; without v2, the alpha channel of the ambient shadow colour. The pinned
        // form ends with shadow alpha 0.4, a 20 dp radius and no offset.
        Folme.useValue(folmeControl).setTo("folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().height()), "shadowAlpha", MiuiFreeformModeUtils.isSupportMiuiShadowV2() ? isMiniPinedState ? Float.valueOf(0.41f) : MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? Float.valueOf(0.375f) : Float.valueOf(0.35f) : Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, isMiniPinedState ? 80.0f : 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, isMiniPinedState ? 25.0f : 40.0f)), "shadowDispersion", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top)).to("folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "shadowAlpha", Float.valueOf(0.4f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f)), "shadowOffsetX", Float.valueOf(0.0f), "shadowOffsetY", Float.valueOf(0.0f), "shadowDispersion", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), animSpecial);
        Slog.d("MiuiFreeformAnimation", "applyPinAnimation  from poxX: " + ((float) miuiFreeformModeTaskInfo.getBasedBounds().left) + " from posY: " + ((float) miuiFreeformModeTaskInfo.getBasedBounds().top) + " from scaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " from scaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " from clipXWidth: " + ((float) miuiFreeformModeTaskInfo.getBasedClipRect().width()) + " from clipYHeight: " + ((float) miuiFreeformModeTaskInfo.getBasedClipRect().height()) + " To posX: " + ((float) miuiFreeformModeTaskInfo.getDestinationBounds().left) + " To posY: " + ((float) miuiFreeformModeTaskInfo.getDestinationBounds().top) + " To scaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " To scaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " To clipXWidth: " + ((float) miuiFreeformModeTaskInfo.getDestinationClipRect().width()) + " To clipYHeight: " + ((float) miuiFreeformModeTaskInfo.getDestinationClipRect().height()) + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        return true;
    }

    /**
     * Resizes a window by gesture (type 3) with the same action modes as applyTranslateAnimation,
     * plus corner radius. Mode 0 snaps the control to the base state, mode 2 chases the finger
     * with the frame listener, and mode 1 reports the resize and animates to the destination under
     * boost with ResizeAnimationListener.
     */
    private void applyResizeAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // The frame listener moves, scales and rounds the leash while the finger resizes (mode 2).
        AnimConfig addListeners = new AnimConfig().addListeners(new ResizeFrameListener(this, miuiFreeformModeTaskInfo), new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(2);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(2);
            }
        });
        final AnimConfig addListeners2 = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new ResizeAnimationListener(this, miuiFreeformModeTaskInfo), "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM"));
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            miuiFreeformModeTaskInfo.addRunningAnimationType(3);
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()));
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 2) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), addListeners);
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 1) {
            // The boost tag matches the one on the wrapper around ResizeAnimationListener.
            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
            MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            trackObj.context = this.mContext;
            trackStub.trackFreeFormResizeEvent(trackObj);
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), addListeners2);
            Slog.d("MiuiFreeformAnimation", " start anim applyResizeAnimation up fromPosX: " + miuiFreeformModeTaskInfo.getBasedBounds().left + " fromPosY" + miuiFreeformModeTaskInfo.getBasedBounds().top + " fromScaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " fromScaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " fromRadius: " + miuiFreeformModeTaskInfo.getBasedRadius() + " toPosX: " + miuiFreeformModeTaskInfo.getDestinationBounds().left + " toPosY: " + miuiFreeformModeTaskInfo.getDestinationBounds().top + " toScaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " toScaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " toRadius: " + miuiFreeformModeTaskInfo.getDestinationRadius() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Moves a window by gesture (type 1). Action mode 0 snaps the control to the base position and
     * scale and marks type 1 running, mode 2 chases the finger with ScaleUpdateListener, and mode
     * 1 sends an analytics event and lets TranslateAnimationListener finish the move to the
     * destination.
     */
    private void applyTranslateAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // The frame listener moves and scales the leash while the finger drags (mode 2).
        AnimConfig addListeners = new AnimConfig().addListeners(new ScaleUpdateListener(this, miuiFreeformModeTaskInfo), new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(1);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(1);
            }
        });
        AnimConfig addListeners2 = new AnimConfig().addListeners(new TranslateAnimationListener(this, miuiFreeformModeTaskInfo));
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            miuiFreeformModeTaskInfo.addRunningAnimationType(1);
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()));
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 2) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), addListeners);
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 1) {
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            trackObj.context = this.mContext;
            // Mini windows report start and end pixel positions; normal ones report only the
            // package. A JSONException is printed and the animation still starts.
            if (miuiFreeformModeTaskInfo.isMiniState()) {
                MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                try {
                    JSONObject event = new JSONObject();
                    event.put("tip", "621.2.0.1.14008");
                    event.put("EVENT_NAME", "move");
                    event.put("move_from_pixel_x", trackObj.startPosition.x);
                    event.put("move_from_pixel_y", trackObj.startPosition.y);
                    event.put("move_to_pixel_x", trackObj.endPosition.x);
                    event.put("move_to_pixel_y", trackObj.endPosition.y);
                    event.put("app_package_name", trackObj.packageName);
                    event.put("app_display_name", trackObj.applicationName);
                    trackStub.trackEvent(trackObj.context, event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                try {
                    JSONObject event = new JSONObject();
                    event.put("tip", "621.1.0.1.14011");
                    event.put("EVENT_NAME", "move");
                    event.put("app_package_name", trackObj.packageName);
                    event.put("app_display_name", trackObj.applicationName);
                    trackStub.trackEvent(trackObj.context, event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), addListeners2);
            Slog.d("MiuiFreeformAnimation", " start anim applyTranslateAnimation up:  fromPosX: " + miuiFreeformModeTaskInfo.getBasedBounds().left + " fromPosY" + miuiFreeformModeTaskInfo.getBasedBounds().top + " fromScaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " fromScaleY" + miuiFreeformModeTaskInfo.getBasedScaleY() + " toPosX: " + miuiFreeformModeTaskInfo.getDestinationBounds().left + " toPosY: " + miuiFreeformModeTaskInfo.getDestinationBounds().top + " toScaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " toSclaeY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Animates a window out of its pinned form for a transition. startMoveToFrontTransition passes
     * its finish transaction as startTransaction and its start transaction as finishT, so the base
     * geometry written into finishT is applied when startAnimation applies its start transaction,
     * and the mini path applies the handler's finish transaction itself on completion.
     */
    private void applyUnPinAnimation(MiuiFreeformModeTaskInfo exitTaskInfo, final TransitionFinishCallback callback, Transaction startTransaction, Transaction finishT, final TransitionInfo.Change change) {
        int animationType;
        MiuiFreeformModeSurfaceTransactionHelper scale = this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishT, change.getLeash(), exitTaskInfo.getBasedBounds().left, exitTaskInfo.getBasedBounds().top).setScaleXY(finishT, change.getLeash(), exitTaskInfo.getBasedScaleX(), exitTaskInfo.getBasedScaleY());
        SurfaceControl leash = change.getLeash();
        Float shadowDispersion = Float.valueOf(1.0f);
        scale.setAlpha(finishT, leash, 1.0f).setCornerRadius(finishT, change.getLeash(), exitTaskInfo.getBasedRadius()).setWindowCrop(finishT, change.getLeash(), exitTaskInfo.getBasedClipRect()).defAnimationBufferCache(finishT, change.getLeash());
        // Type 9 unpins a mini window, type 8 a normal one.
        if (exitTaskInfo.isMiniState()) {
            animationType = 9;
        } else {
            animationType = 8;
        }
        exitTaskInfo.setAnimationType(animationType);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = exitTaskInfo;
        this.mMiuiFreeformModePinHandler.setUpMiuiFreeWindowFloatIconAnimation(miuiFreeformModeTaskInfo, 1.0f, finishT);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        // The repository learns the mode change; a normal window also shows the guide dialog of
        // type 10.
        if (exitTaskInfo.isMiniState()) {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 3, 1);
        } else {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 2, 0);
            MiuiFreeFormManager.showFreeFormGuideDialog(10);
        }
        // Clears the flag that startUnpinShellTransition set, so
        // updateFreeformForUnhandledTransition no longer sees a pending unpin for this task.
        miuiFreeformModeTaskInfo.mHasPendingUnpinTransition = false;
        this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final Transaction transaction = new Transaction();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        final int finalAnimationType = animationType;
        final Transaction finalStartTransaction = startTransaction;
        final TransitionFinishCallback transitionFinishCallback = callback;
        MiuiFreeFormManager.removeFreeFormTipView(3);
        // The unpin listener comes first: it moves the leash and the float icon each frame and,
        // at the end, writes the final state into finishT, reports the analytics and finishes the
        // transition. For the mini variant (9) the wrapped listener below finishes it instead, so
        // the unpin listener gets no callback then. The wrapped listener is tagged with the same
        // type that beginSchedThread receives below.
        AnimConfig addListeners = new AnimConfig().addListeners(new MiuiFreeformModeUnpinAnimationListener(this, exitTaskInfo, folmeControl, transaction, mLeash, animationType, finishT, animationType == 9 ? null : callback), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onCancel(Object obj) {
            }

            // On the first frame the helper prepares the control's transaction for the change
            // leash and the task leash. When the task has no leash that step is skipped, and the
            // log's isMeetAnimationPre value then reads true.
            public void onBegin(Object obj) {
                boolean leashMissing = false;
                if (exitTaskInfo.getState().mLeash != null) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBefore(folmeControl.getTransaction(), change.getLeash(), exitTaskInfo.getState().mLeash);
                } else {
                    leashMissing = true;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onBegin mLeash: ");
                sb.append(mLeash);
                sb.append(" isMeetAnimationPre: ");
                sb.append(leashMissing);
                sb.append(" task");
                sb.append(exitTaskInfo.getState().mTaskInfo);
                sb.append(", mode: ");
                sb.append(exitTaskInfo.getAnimationType());
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("onComplete  mLeash: ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(exitTaskInfo.getState().mTaskInfo);
                sb.append(", mode: ");
                sb.append(exitTaskInfo.getAnimationType());
                Log.d("MiuiFreeformAnimation", sb.toString());
                if (finalAnimationType == 9) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationAfter(transaction, exitTaskInfo.getState().mLeash);
                    finalStartTransaction.apply();
                    transitionFinishCallback.onTransitionFinished(null);
                }
            }

            // The snapshot stage is released on the first frame that finds the release mark set,
            // and the mark is cleared so later frames skip the release.
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                if (exitTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                    MiuiFreeformModeUtils.releaseFreeformStage(exitTaskInfo, 6);
                    StringBuilder sb = new StringBuilder();
                    sb.append("@@@@ MFMA release taskId: ");
                    sb.append(exitTaskInfo.getState().mTaskInfo.taskId);
                    sb.append(" mode: ");
                    sb.append(exitTaskInfo.getAnimationType());
                    sb.append(" valueCount: ");
                    sb.append(collection.size());
                    sb.append(" task: ");
                    sb.append(exitTaskInfo);
                    Log.d("MiuiFreeformAnimation", sb.toString());
                    exitTaskInfo.markReleaseSnapshotOnTransitionFinished(false);
                }
            }
        }, "FF_UI/FREEFORM_ACTION_SHOW"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_SHOW");
        // In desktop mode a normal window may get a new destination from auto-layout before the
        // animation starts; a mini window keeps its own.
        if (MiuiDesktopModeStatus.isActive() && !exitTaskInfo.isMiniState()) {
            int taskId = exitTaskInfo.getState().mTaskInfo.taskId;
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, exitTaskInfo.getDestinationBounds(), exitTaskInfo.getFreeformScale(), false, false)) {
                Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(taskId);
                if (destinationAfterAutoLayout != null) {
                    exitTaskInfo.setDestinationBounds(destinationAfterAutoLayout);
                }
            }
        }
        boolean miniState;
        if (exitTaskInfo.isMiniState()) {
            miniState = true;
        } else {
            miniState = false;
        }
        // The ease is set after the listeners on the same config object, so it still reaches
        // Folme.
        addListeners.setEase(-2, 0.9f, 0.35f);
        exitTaskInfo.addRunningAnimationType(animationType);
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        float fromPosX = (float) exitTaskInfo.getBasedBounds().left;
        float fromPosY = (float) exitTaskInfo.getBasedBounds().top;
        float basedScaleX = exitTaskInfo.getBasedScaleX();
        float basedScaleY = exitTaskInfo.getBasedScaleY();
        float width = (float) exitTaskInfo.getBasedClipRect().width();
        float height = (float) exitTaskInfo.getBasedClipRect().height();
        float basedRadius = exitTaskInfo.getBasedRadius();
        float fromShadowAlpha;
        if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
            fromShadowAlpha = 0.4f;
        } else {
            fromShadowAlpha = MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3];
        }
        float fromShadowRadius = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f);
        float fromShadowOffsetX = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f);
        float fromShadowOffsetY = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f);
        // From: invisible at the base geometry with a small tight shadow (alpha 0.4 or ambient, 20
        // dp, no offset). To: the destination alpha, bounds, clip and radius, with the normal or
        // mini shadow. Both scale targets use the X destination scale.
        useValue.setTo(new Object[]{"folmeAlpha", Float.valueOf(0.0f), "folmePosX", Float.valueOf(fromPosX), "folmePosY", Float.valueOf(fromPosY), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleY), "clipXWidth", Float.valueOf(width), "clipYHeight", Float.valueOf(height), "radius", Float.valueOf(basedRadius), "shadowAlpha", Float.valueOf(fromShadowAlpha), "shadowRadius", Float.valueOf(fromShadowRadius), "shadowOffsetX", Float.valueOf(fromShadowOffsetX), "shadowOffsetY", Float.valueOf(fromShadowOffsetY), "shadowDispersion", shadowDispersion}).to(new Object[]{"folmeAlpha", Float.valueOf(exitTaskInfo.getDestinationAlpha()), "folmePosX", Float.valueOf((float) exitTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) exitTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(exitTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(exitTaskInfo.getDestinationScaleX()), "clipXWidth", Float.valueOf((float) exitTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf((float) exitTaskInfo.getDestinationClipRect().height()), "radius", Float.valueOf(exitTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeUtils.isSupportMiuiShadowV2() ? (miniState ? 0.41f : MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f) : MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, miniState ? 80.0f : 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, miniState ? 25.0f : 40.0f)), "shadowDispersion", shadowDispersion, addListeners});
        StringBuilder sb = new StringBuilder();
        sb.append("start unpin  from poxX: ");
        sb.append((float) exitTaskInfo.getBasedBounds().left);
        sb.append(" from posY: ");
        sb.append((float) exitTaskInfo.getBasedBounds().top);
        sb.append(" from scaleX: ");
        sb.append(exitTaskInfo.getBasedScaleX());
        sb.append(" from scaleY: ");
        sb.append(exitTaskInfo.getBasedScaleY());
        sb.append(" from clipXWidth: ");
        sb.append((float) exitTaskInfo.getBasedClipRect().width());
        sb.append(" from clipYHeight: ");
        sb.append((float) exitTaskInfo.getBasedClipRect().height());
        sb.append(" from Alpha: 0.0");
        sb.append(" To posX: ");
        sb.append((float) exitTaskInfo.getDestinationBounds().left);
        sb.append(" To posY: ");
        sb.append((float) exitTaskInfo.getDestinationBounds().top);
        sb.append(" To scaleX: ");
        sb.append(exitTaskInfo.getDestinationScaleX());
        sb.append(" To scaleY: ");
        sb.append(exitTaskInfo.getDestinationScaleX());
        sb.append(" To clipXWidth: ");
        sb.append((float) exitTaskInfo.getDestinationClipRect().width());
        sb.append(" To clipYHeight: ");
        sb.append((float) exitTaskInfo.getDestinationClipRect().height());
        sb.append(" To alpha: ");
        sb.append(exitTaskInfo.getDestinationAlpha());
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(exitTaskInfo);
        Log.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Returns the corner tips to their shown state (corner type 3) after an optional delay, and
     * uses the animation start to release the task's snapshot stage once the transition has run
     * for at least 200 ms.
     */
    private void backToShowCorner(String reason, long delay, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final String finalReason = reason;
        final long finalDelay = delay;
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final Transaction transaction = new Transaction();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        // The back-to-show listener draws both corner tips each frame and, at its end, commits the
        // shown corner states and runs the runnable.
        AnimConfig addListeners = new AnimConfig().setEase(-2, 1.0f, 2.0f).setDelay(delay).addListeners(new BackToShowCornerListener(this, miuiFreeformModeTaskInfo, reason, delay, folmeControl, transaction, mLeash, runnable), new TransitionListener() {
            public void onCancel(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---start showCorner mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append("  reason: ");
                sb.append(finalReason);
                sb.append(" --- canceled !!!!!!");
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onBegin(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append(miuiFreeformModeTaskInfo.getAnimationType());
                sb.append(" >>>>> begin backToShowCorner reason: ");
                sb.append(finalReason);
                sb.append(" | delay: ");
                sb.append(finalDelay);
                sb.append(" | status: ");
                sb.append(miuiFreeformModeTaskInfo.getState().getStatus());
                sb.append(" | isDraggingOrResizing: ");
                sb.append(miuiFreeformModeTaskInfo.isDraggingOrResizing());
                sb.append(" | currentPinedIconState: ");
                sb.append(miuiFreeformModeTaskInfo.getCurrentPinedIconState());
                sb.append(" hasPendingAlphaTransition: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingAlphaShowTransition);
                Log.d("MiuiFreeformAnimation", sb.toString());
                // Release timing: more than 200 ms since the transition started releases at once;
                // otherwise a main-thread post fires after the remainder and releases only if the
                // mark is still set then. Example: 120 ms elapsed posts the check 80 ms later.
                if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - miuiFreeformModeTaskInfo.getTransitStartTime();
                    if (elapsedRealtime > 200) {
                        MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("****** MFMA release1 taskId: ");
                        sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                        sb2.append(" task: ");
                        sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                        sb2.append(" reason: ");
                        sb2.append(finalReason);
                        sb2.append(" sysElapsedTime: ");
                        sb2.append(elapsedRealtime);
                        Log.d("MiuiFreeformAnimation", sb2.toString());
                        return;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                                MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                                miuiFreeformModeTaskInfo.markReleaseSnapshotOnTransitionFinished(false);
                                StringBuilder sb = new StringBuilder();
                                sb.append("****** MFMA release2 taskId: ");
                                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                                sb.append(" reason: ");
                                sb.append(finalReason);
                                sb.append(" task: ");
                                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                                Log.d("MiuiFreeformAnimation", sb.toString());
                            }
                        }
                    }, 200 - elapsedRealtime);
                }
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---start showCorner mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append("  reason: ");
                sb.append(finalReason);
                sb.append(" --- COMPLETE !!!!!");
                Log.d("MiuiFreeformAnimation", sb.toString());
                long elapsedRealtime = SystemClock.elapsedRealtime() - miuiFreeformModeTaskInfo.getTransitStartTime();
                // The expected duration is the transition duration plus 200 ms only when
                // getNonGestureAnimEnter is false, the interrupt window (interrupt start plus
                // offset) has not passed, at least the transition duration has elapsed, and the
                // animation and interrupt ids match; otherwise it is the transition duration
                // alone. Example: duration 300 in that case expects 500, so 450 ms elapsed
                // releases nothing.
                long transitionDuration = miuiFreeformModeTaskInfo.getTransitionDuration() + ((miuiFreeformModeTaskInfo.getNonGestureAnimEnter() || SystemClock.elapsedRealtime() > miuiFreeformModeTaskInfo.getInterruptStartBackToStageTime() + miuiFreeformModeTaskInfo.getInterruptOffset() || elapsedRealtime < miuiFreeformModeTaskInfo.getTransitionDuration() || !miuiFreeformModeTaskInfo.getAnimationTransitionId().equals(miuiFreeformModeTaskInfo.getInterruptTransitionId())) ? 0 : 200);
                if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished() && elapsedRealtime > transitionDuration) {
                    MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("****** MFMA release complete taskId: ");
                    sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                    sb2.append(" task: ");
                    sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                    sb2.append(" reason: ");
                    sb2.append(finalReason);
                    sb2.append(" sysElapsedTime: ");
                    sb2.append(elapsedRealtime);
                    sb2.append(" expectDuration: ");
                    sb2.append(transitionDuration);
                    Log.d("MiuiFreeformAnimation", sb2.toString());
                }
            }

            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
            }
        });
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        // Only targets are given, so the tips move from wherever their values are now.
        useValue.to(new Object[]{"lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners});
    }

    /**
     * Uses the same targets as backToShowCorner but a different ease (1.0, 0.9 instead of 1.0,
     * 2.0) and releases no snapshot. Its second listener only logs.
     */
    private void emphasisCorner(String reason, long delay, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final String finalReason = reason;
        final long finalDelay = delay;
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        final Transaction transaction = new Transaction();
        // The emphasis listener draws both corner tips each frame and, at its end, commits the
        // emphasised corner states and runs the runnable.
        AnimConfig addListeners = new AnimConfig().setEase(-2, 1.0f, 0.9f).setDelay(delay).addListeners(new EmphasisCornerListener(this, miuiFreeformModeTaskInfo, reason, delay, folmeControl, transaction, mLeash, runnable), new TransitionListener() {
            public void onCancel(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("--- Emphasis mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append(" --- CANCEL");
                sb.append(" reason: ");
                sb.append(finalReason);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onBegin(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append(miuiFreeformModeTaskInfo.getAnimationType());
                sb.append(" >>>>> begin emphasisCorner reason: ");
                sb.append(finalReason);
                sb.append(" | delay: ");
                sb.append(finalDelay);
                sb.append(" | status: ");
                sb.append(miuiFreeformModeTaskInfo.getState().getStatus());
                sb.append(" | isDraggingOrResizing: ");
                sb.append(miuiFreeformModeTaskInfo.isDraggingOrResizing());
                sb.append(" | currentPinedIconState: ");
                sb.append(miuiFreeformModeTaskInfo.getCurrentPinedIconState());
                sb.append(" hasPendingAlphaTransition: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingAlphaShowTransition);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            // Logs when the task has lost its leash during the emphasis; drawing is left to the
            // emphasis listener.
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                if (miuiFreeformModeTaskInfo.getState().mLeash == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("--Emphasis mLeash:null ");
                    sb.append(mLeash);
                    sb.append(" task ");
                    sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                    sb.append(" reason: ");
                    sb.append(finalReason);
                    Log.d("MiuiFreeformAnimation", sb.toString());
                }
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---Emphasis mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append(" ---  COMPLETE !!!!!");
                sb.append(" reason: ");
                sb.append(finalReason);
                sb.append(" activityToken: ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.token.asBinder() != null);
                sb.append(" lt: ");
                sb.append(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha());
                sb.append(" rb: ");
                sb.append(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha());
                sb.append(" mHasPendingCorner: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingCorner);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }
        });
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        useValue.to(new Object[]{"lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners});
    }

    /**
     * Fills a transaction that takes a task out of freeform: not always on top, moved to the back,
     * windowing mode 0 so the task takes its parent's mode. Outside desktop mode the bounds are
     * cleared and the task returns to mode -1 at scale 1; in desktop mode it stays in mode 0,
     * leaves the front stack record and keeps its remembered scale or its freeform scale.
     */
    private void fillExitFreeformWct(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormInfoChange();
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        if (!MiuiDesktopModeStatus.isActive(this.mContext)) {
            windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
            miuiFreeformModeTaskInfo.setMode(-1);
            miuiFreeformModeTaskInfo.setScale(1.0f);
            miuiFreeformModeTaskInfo.setBounds(null);
            miuiFreeFormInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f);
        } else {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, false);
            miuiFreeformModeTaskInfo.setMode(0);
            // The desktop memory scale is used only when the task has a base activity and the
            // manager holds memory for it.
            float freeformLastScale = (miuiFreeformModeTaskInfo.getState().mTaskInfo.baseActivity == null || !MiuiFreeFormManager.hasFreeformDesktopMemory(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId)) ? miuiFreeformModeTaskInfo.getFreeformScale() : MiuiFreeFormManager.getFreeformLastScale(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            miuiFreeformModeTaskInfo.setScale(freeformLastScale);
            miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getBasedBounds());
            miuiFreeformModeTaskInfo.setDestinationScaleX(freeformLastScale);
            miuiFreeformModeTaskInfo.setDestinationScaleY(freeformLastScale);
            miuiFreeFormInfoChange.setMiuiFreeformMode(0).setMiuiFreeformScale(freeformLastScale);
        }
        // The change bit follows the task's current state: 1 << 5 (32) for mini, 1 << 16 for
        // normal pinned, 1 << 17 for mini pinned, otherwise 1 << 3 (8).
        miuiFreeFormInfoChange.setFreeformChange(1 << (miuiFreeformModeTaskInfo.isMiniState() ? 5 : miuiFreeformModeTaskInfo.isNormalPinedState() ? 16 : miuiFreeformModeTaskInfo.isMiniPinedState() ? 17 : 3));
        miuiFreeFormInfoChange.setMiuiFreeformExiting(false);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
    }

    /**
     * Scans from the last change to the first, so the last change with a fixed rotation wins; an
     * end fixed rotation of -1 means none.
     */
    private Change findFixedRotationChange(TransitionInfo transitionInfo) {
        for (int size = transitionInfo.getChanges().size() - 1; size >= 0; size--) {
            Change change = (Change) transitionInfo.getChanges().get(size);
            if (change.getEndFixedRotation() != -1) {
                return change;
            }
        }
        return null;
    }

    /**
     * Finds the other window a newly raised one should avoid. The first task in z-order that is a
     * different, normal and visible one decides: it is returned unless it is an app-lock screen
     * guarding the given task's package, in which case null comes back and later tasks are never
     * looked at.
     */
    private MiuiFreeformModeTaskInfo findTaskshouldAvoid(int taskId) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int index = 0; index < freeformTasksInZOrder.size(); index++) {
            int intValue = ((Integer) freeformTasksInZOrder.get(index)).intValue();
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
            if (intValue != taskId && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible) {
                if (!unlockingAppLock(miuiFreeformTaskInfo, this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId))) {
                    return miuiFreeformTaskInfo;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Turns the stroke thickness into an offset of 6 dp per 50 dp of thickness, both converted to
     * pixels. Example: a thickness of 25 dp gives 3 dp.
     */
    float getStrokeOffest(MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        return (folmeControl.getFolmeStrokeThickness() / MiuiFreeformModeUtils.applyDip2Px(this.mContext, 50.0f)) * MiuiFreeformModeUtils.applyDip2Px(this.mContext, 6.0f);
    }

    /**
     * Decoration notices are skipped when no view model was supplied.
     */
    private void miuifreeformMoveStart(int i) {
        WindowDecorViewModel windowDecorViewModel = this.mWindowDecorationViewModel;
        if (windowDecorViewModel != null) {
            windowDecorViewModel.onMiuiFreeformMoveStart(i);
        }
    }

    void miuifreeformMoveEndOrCancel(int i) {
        WindowDecorViewModel windowDecorViewModel = this.mWindowDecorationViewModel;
        if (windowDecorViewModel != null) {
            windowDecorViewModel.onMiuiFreeformMoveEnd(i, true);
        }
    }

    /**
     * Registered through ShellInit only when shell transitions are enabled.
     */
    void onInit() {
        this.mTransitions.addHandler(this);
    }

    /**
     * Holds the corner tips at their destination state (corner type 9). At action mode 0 the
     * stroke is snapped to its base thickness and running tip animations are cancelled, so the
     * hold starts clean. Each frame redraws both tips and the stroke, and both end and cancel
     * remove the round corner from the leash.
     */
    private void holdCorner(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()));
            ((ICancelableStyle) Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness");
        }
        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{0.95f, 0.25f}).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Hold, scale = 0.95");
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                // A cancelled hold also clears any surface scale the decoration applied.
                if (MiuiFreeformModeAnimation.this.mWindowDecorationViewModel != null) {
                    MiuiFreeformModeAnimation.this.mWindowDecorationViewModel.clearSurfaceScale();
                }
                Slog.d("MiuiFreeformAnimation", str + " Hold, but cancel");
            }
        }));
    }

    /**
     * True when a top-level change (no parent) of change mode 6 changes rotation during a maximize
     * transition (2147483633). startAnimation then reports the maximize as not handled, and the
     * maximize animation is told not to call the finish callback itself.
     */
    private boolean isNeedRotation(TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            if (change.getMode() == 6 && change.getParent() == null && change.getStartRotation() != change.getEndRotation() && transitionInfo.getType() == 2147483633) {
                return true;
            }
        }
        return false;
    }

    /**
     * True in desktop mode when home is the visible fullscreen surface for this fullscreen task. A
     * home task (activity type 2) must be visible and requested visible; any other task looks for
     * the first visible fullscreen task in z-order other than itself and checks whether that one
     * is home.
     */
    private boolean isHomeVisibleAndOnFullTop(ActivityManager.RunningTaskInfo runningTaskInfo) {
        if (!MiuiDesktopModeStatus.isActive() || runningTaskInfo.getWindowingMode() != 1) {
            return false;
        }
        MiuiDesktopModeController miuiDesktopModeController = this.mMiuiFreeformModeDisplayInfo.getMiuiFreeformModeController().getMiuiDesktopModeController();
        boolean z = false;
        if (runningTaskInfo.getActivityType() == 2) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                z = true;
            }
        } else {
            Iterator<Integer> it = miuiDesktopModeController.mMiuiDesktopTasksController.mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Integer next = it.next();
                ActivityManager.RunningTaskInfo runningTaskInfo2 = miuiDesktopModeController.mShellTaskOrganizer.getRunningTaskInfo(next.intValue());
                // The first visible fullscreen task other than this one decides the result.
                if (runningTaskInfo.taskId != next.intValue() && runningTaskInfo2.isVisible()) {
                    if (runningTaskInfo2.getActivityType() == 2) {
                        z = true;
                    }
                    break;
                }
            }
        }
        Slog.d("MiuiFreeformAnimation", "isHomeVisibleAndOnFullTop " + z);
        return z;
    }

    /**
     * True when any change flagged as a display (flag 32) changes its absolute bounds;
     * startAnimation then moves freeform windows to front without animation.
     */
    private boolean isDisplayChange(TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            if ((change.getFlags() & 32) != 0 && !change.getStartAbsBounds().equals(change.getEndAbsBounds())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides both corner tips (corner type 5) after a delay of j ms. Running tip animations are
     * cancelled before the new targets go in, the alphas use their own ease and the stroke
     * thickness another. A delayed hide chains into holdCorner on completion; the log for tips
     * already hidden does not stop the animation.
     */
    private void hideCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final long j) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        if (miuiFreeformModeTaskInfo.isLeftCornerHide() && miuiFreeformModeTaskInfo.isRightCornerHide()) {
            Slog.d("CornerChange", str + ", but it has already be hidden" + miuiFreeformModeTaskInfo.getCornerStateStr());
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(5);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f});
        AnimConfig special = new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("lCAlpha", alphaConfig).setSpecial("rCAlpha", alphaConfig).setSpecial("folmeStrokeThickness", (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, new float[]{0.95f, 0.25f})).setDelay(j).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                if (j != 0) {
                    MiuiFreeformModeAnimation.this.holdCorner(miuiFreeformModeTaskInfo, str);
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        });
        ((ICancelableStyle) Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness");
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), special);
    }

    /**
     * Hides only the left tip (corner type 6). It returns at once, without storing a corner type,
     * when the left state is already 0, and it leaves running animations on the right properties
     * alone.
     */
    private void hideLeftCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        if (miuiFreeformModeTaskInfo.getLeftCornerState() == 0) {
            Slog.d("CornerChange", str + ", but left corner has already be hide");
            return;
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(6);
        miuiFreeformModeTaskInfo.setTmpLCornerState(0);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("lCAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f})).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        }));
    }

    /**
     * Hides only the right tip (corner type 7). Unlike the left variant it skips only when the
     * right tip is marked hidden and its current X already equals the destination X, so a tip
     * marked hidden but still moving is animated again.
     */
    private void hideRightCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        if (miuiFreeformModeTaskInfo.isRightCornerHide() && folmeControl.getrCornerX() == miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()) {
            Slog.d("CornerChange", str + ", but right corner has already be hide");
            return;
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(7);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        Folme.useValue(folmeControl).to("rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("rCAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f})).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        }));
    }

    /**
     * In desktop mode, hides the other normal-mode front windows when task i goes fullscreen,
     * skipping i and windows already hidden this way. When task i needs no fullscreen strategy
     * each window runs the hide animation (16); otherwise it is marked hidden-from-fullscreen and
     * its leash hidden at once. Only marked windows are brought back by showOtherFreeform.
     */
    private void hideOtherFreeform(int i) {
        if (MiuiDesktopModeStatus.isActive()) {
            List<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i2 = 0; i2 < freeformTasksInZOrder.size(); i2++) {
                int intValue = freeformTasksInZOrder.get(i2).intValue();
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                if (!(miuiFreeformTaskInfo == null || miuiFreeformTaskInfo.getMode() != 0 || !MiuiFreeFormManager.isFrontFreeFormStackInfo(intValue) || miuiFreeformTaskInfo.isHideStackFromFullScreen() || i == intValue)) {
                    Slog.d("MiuiFreeformAnimation", " hideOtherFreeform: miuiFreeformModeTaskInfo.PackageName = " + miuiFreeformTaskInfo.getPackageName() + ", taskId=" + i + ", hidetaskid=" + intValue);
                    if (!MiuiFreeFormManager.isFullScreenStrategyNeededInDesktopMode(i)) {
                        startGestureAnimation(16, miuiFreeformTaskInfo);
                    } else {
                        miuiFreeformTaskInfo.setHideStackFromFullScreen(true);
                        this.mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformTaskInfo.getState().mTaskInfo.taskId);
                        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                        this.mMiuiFreeformModeSurfaceTransactionHelper.hide(transaction, miuiFreeformTaskInfo.getState().mLeash);
                        transaction.apply();
                    }
                }
            }
        }
    }

    /**
     * For an open transition (type 1) an opening (mode 1) or to-back (mode 4) change counts; for a
     * close transition (type 2) a closing (mode 2) or to-front (mode 3) change counts. Any other
     * transition type gives false.
     */
    private boolean isActivityOpeningOrClosing(TransitionInfo transitionInfo, TransitionInfo.Change change) {
        if (transitionInfo.getType() == 1) {
            if (change.getMode() == 1 || change.getMode() == 4) {
                return true;
            }
            return false;
        } else if (transitionInfo.getType() != 2) {
            return false;
        } else {
            if (change.getMode() == 2 || change.getMode() == 3) {
                return true;
            }
            return false;
        }
    }

    /**
     * On pad screens outside desktop mode, moves the window standing in the way of a newly raised
     * one. The code reads the other window's scaled bounds back after avoidAsPossible, uses their
     * new origin for its unscaled bounds and animates it there with the avoid animation (12).
     */
    private void otherNormalFreeformAvoidIfNeed(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (MiuiFreeformStub.getInstance().isPadScreen(this.mContext) && !MiuiDesktopModeStatus.isActive()) {
            MiuiFreeformModeTaskInfo findTaskshouldAvoid = findTaskshouldAvoid(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            if (findTaskshouldAvoid != null) {
                findTaskshouldAvoid.setBaseBound();
                Rect scaledBounds = miuiFreeformModeTaskInfo.getScaledBounds();
                Rect scaledBounds2 = findTaskshouldAvoid.getScaledBounds();
                Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);
                MiuiFreeformStub.getInstance().avoidAsPossible(scaledBounds2, scaledBounds, moveableBounds);
                Rect bounds = findTaskshouldAvoid.getBounds();
                bounds.offsetTo(scaledBounds2.left, scaledBounds2.top);
                findTaskshouldAvoid.setDestinationBounds(bounds);
                startGestureAnimation(12, findTaskshouldAvoid);
            }
        }
    }

    /**
     * Shows corner tips (corner types 1, 4, 10 and 11). Running tip animations are cancelled
     * first. Types 1, 4 and 11 start both tips from the same base corner state and draw the stroke
     * at its base thickness right away; type 10 continues from the current values.
     */
    private void showCorner(int type, String reason, long endDelay, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        ((ICancelableStyle) Folme.useValue(folmeControl)).cancel("lCornerX", "lCornerY", "lCAlpha","lCRadius", "lCDegreeRange", "lCThickness","rCornerX", "rCornerY", "rCAlpha","rCRadius", "rCDegreeRange", "rCThickness");
        // Both alphas fade in after endDelay with their own ease, and the whole animation waits
        // the same delay.
        AnimSpecialConfig alpha = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 200.0f).setDelay(endDelay);
        final AnimSpecialConfig animSpecialConfig2 = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.95f, 0.25f);
        AnimConfig animConfig = new AnimConfig().setEase(-2, 1.0f, 0.35f).setSpecial("lCAlpha", alpha).setSpecial("rCAlpha", alpha).setSpecial("folmeStrokeThickness", animSpecialConfig2).setDelay(endDelay);
        // The show listener draws the stroke and both corner tips each frame and, at the end of
        // this corner animation, commits the corner states and runs the runnable.
        TransitionListener transitionListener = new ShowCornerListener(this, miuiFreeformModeTaskInfo, reason, endDelay, folmeControl, transaction, surfaceControl, type, runnable);
        AnimConfig animConfigWithListener = animConfig.addListeners(transitionListener);
        if (type == 1 || type == 4 || type == 11) {
            Folme.useValue(folmeControl).setTo("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()));
            this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(transaction, surfaceControl).setStrokeThickness(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestStrokeAlpha(), miuiFreeformModeTaskInfo.getDestStrokeColors(), miuiFreeformModeTaskInfo.getBasedStrokeThickness());
            transaction.apply();
        }
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), animConfigWithListener);
    }

    /**
     * Handles a change-mode (6) change. Entering mini (2147483636), opening a freeform task at
     * unchanged rotation (TRANSIT_OPEN) and fullscreen-to-freeform (1107) start their animations
     * and return true without needing a pending token; fullscreen opens and home rotations only
     * hide or show other windows and fall through to the maximize step.
     */
    private boolean startChangeTransition(IBinder iBinder, int i, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo, boolean z) {
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        int startRotation = change.getStartRotation();
        // A fixed rotation found for this transition replaces the change's own end rotation.
        int endRotation = this.mInFixedRotation ? this.mEndFixedRotation : change.getEndRotation();
        if (i == 2147483636 && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isEnteringMini()) {
                // The start and end rotations go into the two mode arguments, and equal values
                // choose the bounds animation.
                startEnterMiniFreeformAnim(change, transaction, transaction2, transitionFinishCallback, transitionInfo, startRotation, endRotation, miuiFreeformTaskInfo);
                miuiFreeformTaskInfo.setIsEnteringMini(false);
                return true;
            }
        } else if (i == TRANSIT_OPEN && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM && change.getStartRotation() == change.getEndRotation()) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo2 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo2 != null) {
                startFullScreenToFreeformAnimation(miuiFreeformTaskInfo2, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                return true;
            }
        } else if (i == 1107) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo3 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo3 != null) {
                startFullScreenToFreeformAnimation(miuiFreeformTaskInfo3, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                return true;
            }
        } else if (i == TRANSIT_OPEN && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() != ACTIVITY_TYPE_HOME) {
            hideOtherFreeform(taskInfo.taskId);
        } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() == ACTIVITY_TYPE_HOME && startRotation != endRotation && isHomeVisibleAndOnFullTop(taskInfo)) {
            showOtherFreeform(taskInfo.taskId);
        }
        // Transitions not started by this class stop here, before the maximize step.
        if (!this.mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        // z is isNeedRotation, so during a rotation the maximize animation leaves finishing to the
        // caller.
        boolean startMiuiFreeformMaximizeAnimation = startMiuiFreeformMaximizeAnimation(taskInfo, i, change, transaction, transaction2, transitionFinishCallback, transitionInfo, !z);
        // The pending maximize entry is dropped even when the maximize did not apply.
        this.mPendingMaximizeMiuiFreeform.remove(taskInfo.taskId);
        return startMiuiFreeformMaximizeAnimation;
    }

    /**
     * Shrinks and fades a freeform window that is closing; returns false when the task is not
     * freeform or not known. An eluded window starts from its on-screen elude rect, and the
     * control's Y is moved to that rect as well.
     */
    private boolean startCloseTransition(SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, TransitionInfo.Change change, ActivityManager.RunningTaskInfo runningTaskInfo, final Transitions.TransitionFinishCallback transitionFinishCallback) {
        if (runningTaskInfo.getConfiguration().windowConfiguration.getWindowingMode() != WINDOWING_MODE_FREEFORM) {
            return false;
        }
        final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        if (miuiFreeformTaskInfo == null) {
            Slog.w("MiuiFreeformAnimation", "not found MiuiFreeformModeTaskInfo by this taskId:" + runningTaskInfo.taskId);
            return false;
        }
        Rect startAbsBounds = change.getStartAbsBounds();
        Rect rect = new Rect(startAbsBounds);
        if (miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
            Rect tmpEludeBounds = miuiFreeformTaskInfo.getTmpEludeBounds();
            rect = new Rect(tmpEludeBounds);
            miuiFreeformTaskInfo.getFolmeControl().setFolmePosY(rect.top);
        }
        final float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
        final boolean isMiniState = miuiFreeformTaskInfo.isMiniState();
        // The start transaction places the leash at the start rect with the freeform scale,
        // radius, shadow and crop; the finish transaction keeps scale, radius and crop but
        // restores alpha 1 and sets no position.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setShadowAlpha(transaction, change.getLeash(), isMiniState ? 0.41f : 0.375f, isMiniState, this.mContext).setWindowCrop(transaction, change.getLeash(), rect.width(), rect.height()).defAnimationBufferCache(transaction, change.getLeash());
        transaction2.setCornerRadius(change.getLeash(), applyDip2Px);
        transaction2.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
        transaction2.setAlpha(change.getLeash(), 1.0f);
        transaction2.setWindowCrop(change.getLeash(), rect.width(), rect.height());
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformTaskInfo.getFolmeControl();
        final SurfaceControl surfaceControl = miuiFreeformTaskInfo.getState().mLeash;
        AnimSpecialConfig animSpecialConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 200.0f);
        this.mMiuiFreeformModeCornerTipHandler.setDestStrokeColorsAndThickness(miuiFreeformTaskInfo);
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformTaskInfo.getState().mTaskInfo.taskId, false);
        }
        AnimConfig animConfig = new AnimConfig().setSpecial("lCAlpha", animSpecialConfig).setSpecial("rCAlpha", animSpecialConfig);
        // The close listener shrinks and fades the leash each frame and, at the end, clears the
        // elude mark and finishes the transition (an eluded window's close too).
        TransitionListener transitionListener = new CloseTransitionListener(this, miuiFreeformTaskInfo, change, isMiniState, folmeControl, surfaceControl, transitionFinishCallback);
        HashMap mBoosterHashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper wrapper = new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(transitionListener, "FF_NoUI/FREEFORM_ACTION_CLOSE");
        AnimConfig animConfigWithListener = animConfig.addListeners(wrapper);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_CLOSE");
        // Target: 60% of the freeform scale, offset by 20% of the scaled size so the window stays
        // centred ((1 - 0.6) / 2). Width 1000 at scale 0.5 shows 500 px, ends at 300 px, and moves
        // right by 100 px. Shadow and both tip alphas go to 0.
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf((float) rect.left), "folmePosY", Float.valueOf((float) rect.top), "folmeAlpha", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "shadowAlpha", Float.valueOf(isMiniState ? 0.41f : 0.375f))
                .to("folmePosX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * (rect.width() * 0.19999999f) + rect.left), "folmePosY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * (rect.height() * 0.19999999f) + rect.top), "folmeAlpha", Float.valueOf(0.0f), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * 0.6f), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * 0.6f), "shadowAlpha", Float.valueOf(0.0f), "lCAlpha", Float.valueOf(0.0f), "rCAlpha", Float.valueOf(0.0f), animConfigWithListener);
        Slog.i("MiuiFreeformAnimation", "startCloseTransition Ani posX: " + (float) rect.left + miuiFreeformTaskInfo.getFreeformScale() * (rect.width() * 0.19999999f) + "posY: " + (float) rect.top + miuiFreeformTaskInfo.getFreeformScale() * (rect.height() * 0.19999999f) + " scaleX: " + miuiFreeformTaskInfo.getFreeformScale() * 0.6f + " scaleY: " + miuiFreeformTaskInfo.getFreeformScale() * 0.6f + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        return true;
    }

    /**
     * Enters mini by jumping rather than animating. The window is hidden at once, its mini bounds
     * and scale are computed, and the finish callback hands the window manager a transaction that
     * sets the new bounds with a bounds change transaction that shows the leash there. Other
     * freeform windows get their freeform scale and radius in both transactions.
     */
    private void startEnterMiniFreeformAlphaAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction,
            final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo, final int oldMode, int newMode) {
        Slog.d("MiuiFreeformAnimation", "startEnterMiniFreeformAlphaAnimation miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        ArrayList<Integer> arrayList = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < arrayList.size(); i++) {
            Integer numValueOf = arrayList.get(i);
            if (numValueOf.intValue() != change.getTaskInfo().taskId) {
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo2 = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(numValueOf.intValue());
                if (miuiFreeformTaskInfo2 != null) {
                    transaction.setScale(miuiFreeformTaskInfo2.getState().mLeash, miuiFreeformTaskInfo2.getFreeformScale(), miuiFreeformTaskInfo2.getFreeformScale());
                    finishTransaction.setScale(miuiFreeformTaskInfo2.getState().mLeash, miuiFreeformTaskInfo2.getFreeformScale(), miuiFreeformTaskInfo2.getFreeformScale());
                }
                if (miuiFreeformTaskInfo2 != null) {
                    float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo2.getCornerRadius()) / miuiFreeformTaskInfo2.getFreeformScale();
                    transaction.setCornerRadius(miuiFreeformTaskInfo2.getState().mLeash, fApplyDip2Px);
                    finishTransaction.setCornerRadius(miuiFreeformTaskInfo2.getState().mLeash, fApplyDip2Px);
                }
            }
        }
        // Mode 1 and hidden captions are set before any surface work.
        miuiFreeformTaskInfo.setMode(1);
        mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        if (!miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty()) {
            miuiFreeformTaskInfo.setLaunchMiniFreeformFromRect(null);
        }
        // Applying right away hides the window before the window manager moves it.
        transaction.hide(miuiFreeformTaskInfo.getState().mLeash);
        transaction.apply();
        // newMode, which callers fill with the end rotation, being 0 or 2 sets the first flag of
        // getPossibleBounds and getFreeFormScale; that scale becomes the one used when the window
        // leaves mini.
        RectF possibleBounds = MiuiFreeformStub.getInstance().getPossibleBounds(mContext, newMode == 0 || newMode == 2, miuiFreeformTaskInfo.isLandcapeFreeform(), miuiFreeformTaskInfo.getPackageName(), miuiFreeformTaskInfo.isNormalFreeForm());
        Rect rect = new Rect((int) possibleBounds.left, (int) possibleBounds.top, (int) possibleBounds.right, (int) possibleBounds.bottom);
        float freeFormScale = MiuiFreeformStub.getInstance().getFreeFormScale(mContext, newMode == 0 || newMode == 2, miuiFreeformTaskInfo.isLandcapeFreeform(), MiuiFreeformStub.getInstance().getScreenType(mContext), miuiFreeformTaskInfo.isNormalFreeForm());
        miuiFreeformTaskInfo.setMiniRestoreScaleX(freeFormScale);
        miuiFreeformTaskInfo.setMiniRestoreScaleY(freeFormScale);
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
        float miniFreeformScale = MiuiFreeformStub.getInstance().getMiniFreeformScale(mContext, miuiFreeformTaskInfo.isLandcapeFreeform(), rect, miuiFreeformTaskInfo.getPackageName());
        float fApplyDip2Px2 = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius()) / miniFreeformScale;
        // Corner position 1 puts the window at the left edge of the movable area; otherwise its
        // scaled right edge meets the right edge. Example: right edge 1060, width 1000, mini scale
        // 0.3 gives left 760.
        rect.offsetTo((int) (miuiFreeformTaskInfo.getCornerPosition() == 1 ? moveableBounds.left : moveableBounds.right - (rect.width() * miniFreeformScale)), moveableBounds.top);
        Rect rectScaleBounds = MiuiFreeformModeUtils.scaleBounds(new Rect(rect), miniFreeformScale);
        // The sidebar adjustment works on the scaled rect, and only its origin is copied back into
        // the unscaled bounds.
        Rect rectAdjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rectScaleBounds, moveableBounds);
        rect.offsetTo(rectAdjustBoundsForSidebarIfNeed.left, rectAdjustBoundsForSidebarIfNeed.top);
        SurfaceControl.Transaction transaction2 = new SurfaceControl.Transaction();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, miuiFreeformTaskInfo.getState().mLeash, rect.left, rect.top).setScaleXY(transaction2, miuiFreeformTaskInfo.getState().mLeash, miniFreeformScale, miniFreeformScale).setWindowCrop(transaction2, miuiFreeformTaskInfo.getState().mLeash, rect.width(), rect.height()).setCornerRadius(transaction2, miuiFreeformTaskInfo.getState().mLeash, fApplyDip2Px2).show(transaction2, miuiFreeformTaskInfo.getState().mLeash).defAnimationBufferCache(transaction2, miuiFreeformTaskInfo.getState().mLeash);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(miniFreeformScale);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        windowContainerTransaction.setBounds(miuiFreeformTaskInfo.getState().mTaskInfo.token, rect);
        windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformTaskInfo.getState().mTaskInfo.token, transaction2);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        miuiFreeformTaskInfo.setBounds(rect);
        miuiFreeformTaskInfo.setDestinationBounds(rect);
        miuiFreeformTaskInfo.setDestinationScaleX(miniFreeformScale);
        miuiFreeformTaskInfo.setDestinationScaleY(miniFreeformScale);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformTaskInfo);
        freeFormTrackObjLoadFrom.context = mContext;
        freeFormTrackObjLoadFrom.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        freeFormTrackObjLoadFrom.enterWay = miuiFreeformTaskInfo.getEnterMiniFreeformReason();
        MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObjLoadFrom);
        // Other mini windows may move away from the new position, and all stored mini restore
        // bounds are forgotten.
        this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformTaskInfo);
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        // A pending avoid animation (12) is dropped and the control snapped to the new
        // destination.
        if (miuiFreeformTaskInfo.getAnimationType() == 12) {
            miuiFreeformTaskInfo.setAnimatingBounds(new Rect());
            miuiFreeformTaskInfo.setAnimationType(0);
            Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformTaskInfo.getDestinationBounds().top));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("startEnterMiniFreeformAlphaAnimation setDestinationBounds: ");
        sb.append(rect);
        sb.append(" scale: ");
        sb.append(miniFreeformScale);
        sb.append("miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // The finish goes through the main executor and carries the wct, so the new bounds reach
        // the window manager as part of finishing the transition.
        this.mTransitions.mMainExecutor.execute(() -> transitionFinishCallback.onTransitionFinished(windowContainerTransaction));
    }

    /**
     * Picks the bounds animation when the two ints are equal and the jump otherwise; callers pass
     * the start and end rotation, so an unrotated entry animates. Either way the repository learns
     * the mode change afterwards.
     */
    private void startEnterMiniFreeformAnim(TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction, final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo, int oldMode, int newMode, MiuiFreeformModeTaskInfo miuiFreeformTaskInfo) {
        if (oldMode == newMode) {
            startEnterMiniFreeformBoundsAnimation(miuiFreeformTaskInfo, change, transaction, finishTransaction, transitionFinishCallback, transitionInfo);
        } else {
            startEnterMiniFreeformAlphaAnimation(miuiFreeformTaskInfo, change, transaction, finishTransaction, transitionFinishCallback, transitionInfo, oldMode, newMode);
        }
        this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, -1, 1);
    }

    /**
     * Animates a window into mini at its final place: from the launch rect if one was set (then
     * cleared) or from the change start bounds, to the end bounds moved for the sidebar, at the
     * mini scale, with the corner radius growing from 0.
     */
    private void startEnterMiniFreeformBoundsAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, final TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo) {
        miuiFreeformTaskInfo.setMode(1);
        this.mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        this.mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        miuiFreeformTaskInfo.setMiniRestoreScaleX(miuiFreeformTaskInfo.getFreeformScale());
        miuiFreeformTaskInfo.setMiniRestoreScaleY(miuiFreeformTaskInfo.getFreeformScale());
        Rect rect = miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty() ? new Rect(change.getStartAbsBounds()) : miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect();
        if (!miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty()) {
            miuiFreeformTaskInfo.setLaunchMiniFreeformFromRect(null);
        }
        Rect rect2 = new Rect(change.getEndAbsBounds());
        // The start scale makes the full-size surface cover the from rect: a 1080x2400 start into
        // 1000x2000 end bounds gives 1.08 and 1.2.
        float fWidth = (rect.width() * 1.0f) / rect2.width();
        float fHeight = (rect.height() * 1.0f) / rect2.height();
        float miniFreeformScale = MiuiFreeformStub.getInstance().getMiniFreeformScale(this.mContext, miuiFreeformTaskInfo.isLandcapeFreeform(), rect2, miuiFreeformTaskInfo.getPackageName());
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
        Rect rectScaleBounds = MiuiFreeformModeUtils.scaleBounds(new Rect(rect2), miniFreeformScale);
        Rect rectAdjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rectScaleBounds, moveableBounds);
        rect2.offsetTo(rectAdjustBoundsForSidebarIfNeed.left, rectAdjustBoundsForSidebarIfNeed.top);
        float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miniFreeformScale;
        // The change leash becomes the task leash, so later animations drive the surface of this
        // transition.
        miuiFreeformTaskInfo.getState().mLeash = change.getLeash();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * 1.0f) / rect2.width(), (rect.height() * 1.0f) / rect2.height()).setWindowCrop(transaction, change.getLeash(), new Rect(0, 0, rect2.width(), rect2.height())).show(transaction, change.getLeash()).defAnimationBufferCache(transaction, change.getLeash());
        // The bounds listener moves and scales the leash each frame and, at the end, ends type 19,
        // commits the mini bounds and scale, writes the final position and radius into the finish
        // transaction and finishes the transition.
        AnimConfig animConfig = new AnimConfig().setEase(-2, 0.95f, 0.35f).addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(
                new MiniFreeformBoundsListener(this, miuiFreeformTaskInfo, change, rect2, transaction2, fApplyDip2Px, transitionFinishCallback), "FF_NoUI/FREEFORM_ACTION_SHOW"));
        miuiFreeformTaskInfo.setDestinationBounds(rect2);
        miuiFreeformTaskInfo.setDestinationScaleX(miniFreeformScale);
        miuiFreeformTaskInfo.setDestinationScaleY(miniFreeformScale);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        // Type 19 is both the stored animation type and a running type; the bounds listener ends
        // it.
        miuiFreeformTaskInfo.setAnimationType(19);
        this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformTaskInfo);
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformTaskInfo);
        freeFormTrackObjLoadFrom.context = this.mContext;
        freeFormTrackObjLoadFrom.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        freeFormTrackObjLoadFrom.enterWay = miuiFreeformTaskInfo.getEnterMiniFreeformReason();
        MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObjLoadFrom);
        miuiFreeformTaskInfo.addRunningAnimationType(19);
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(fWidth), "folmeScaleY", Float.valueOf(fHeight), "radius", Float.valueOf(0.0f)).to("folmePosX", Integer.valueOf(rect2.left), "folmePosY", Integer.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miniFreeformScale), "folmeScaleY", Float.valueOf(miniFreeformScale), "radius", Float.valueOf(fApplyDip2Px), animConfig);
        StringBuilder sb = new StringBuilder();
        sb.append("startEnterMiniFreeformBoundsAnimation Ani  toPosX: ");
        sb.append(rect2.left);
        sb.append(" toPosY: ");
        sb.append(rect2.top);
        sb.append(" toScaleX: ");
        sb.append(miniFreeformScale);
        sb.append(" toScaleY: ");
        sb.append(miniFreeformScale);
        sb.append(" toRadius: ");
        sb.append(fApplyDip2Px);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Animates a task from its fullscreen bounds into its freeform bounds. The start scale makes
     * the full-size surface cover the start rect, so 1080x2400 into 1000x2000 gives 1.08 and 1.2;
     * it ends at the freeform scale while the corner radius grows from 0.
     */
    private void startFullScreenToFreeformAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction, final Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change2 : transitionInfo.getChanges()) {
            // Non-freeform tasks coming to front are forced opaque in the start transaction.
            if (change2.getTaskInfo() != null && change2.getTaskInfo().getConfiguration().windowConfiguration.getWindowingMode() != 5 && change2.getMode() == 3) {
                transaction.setAlpha(change2.getLeash(), 1.0f);
            }
        }
        Rect rect = new Rect(change.getStartAbsBounds());
        final Rect rect2 = new Rect(change.getEndAbsBounds());
        float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
        miuiFreeformTaskInfo.getState().mLeash = change.getLeash();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * 1.0f) / rect2.width(), (rect.height() * 1.0f) / rect2.height()).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), 0.0f).defAnimationBufferCache(transaction, change.getLeash());
        // The finish transaction keeps crop, radius and freeform scale but sets no position; the
        // bounds supply it.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(finishTransaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(finishTransaction, change.getLeash(), fApplyDip2Px).setScaleXY(finishTransaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).defAnimationBufferCache(finishTransaction, change.getLeash());
        // The fullscreen-to-freeform listener moves and scales the leash each frame and, at the
        // end, ends type 18 and finishes the transition; bounds are recorded on completion.
        AnimConfig animConfigAddListeners = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                miuiFreeformTaskInfo.setBounds(rect2);
            }
        }, "FF_NoUI/FREEFORM_ACTION_SHOW"), new FullscreenToFreeformListener(this, miuiFreeformTaskInfo, transitionFinishCallback, rect2)).setEase(-2, 0.95f, 0.35f);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        miuiFreeformTaskInfo.addRunningAnimationType(18);
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf((rect.width() * 1.0f) / rect2.width()), "folmeScaleY", Float.valueOf((rect.height() * 1.0f) / rect2.height()), "radius", Float.valueOf(0.0f)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "radius", Float.valueOf(fApplyDip2Px), animConfigAddListeners);
        Slog.d("MiuiFreeformAnimation", "startFullScreenToFreeformAnimation   from poxX: " + rect.left + " from posY: " + rect.top + " from scaleX: " + ((rect.width() * 1.0f) / rect2.width()) + " from scaleY: " + ((rect.height() * 1.0f) / rect2.height()) + " from Radius: 0 to poxX: " + rect2.left + " to posY: " + rect2.top + " to scaleX: " + miuiFreeformTaskInfo.getFreeformScale() + " to scaleY: " + miuiFreeformTaskInfo.getFreeformScale() + " from Radius: " + fApplyDip2Px + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
    }

    /**
     * Hides a window (type 16): the decoration is hidden, an eluded window starts from its elude
     * rect, and the window shrinks to 40% about its centre and fades to 0 after 50 ms, with the
     * offset worked out in applyFreeformKillAllAnimation.
     */
    private void startHideFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        ActivityManager.RunningTaskInfo taskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        float scale = miuiFreeformModeTaskInfo.getFreeformScale();
        Rect bounds = miuiFreeformModeTaskInfo.getBounds();
        if (miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
            bounds = miuiFreeformModeTaskInfo.getTmpEludeBounds();
        }
        float fromCornerRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / scale;

        AnimConfig config = new AnimConfig()
                .addListeners(new FreeformHideTransitionListener(this, miuiFreeformModeTaskInfo, bounds));
        config.setEase(-2, 0.95f, 0.35f);
        config.setDelay(50L);
        miuiFreeformModeTaskInfo.addRunningAnimationType(16);

        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();

        Folme.useValue(folmeControl)
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", scale,
                        "folmeScaleY", scale,
                        "folmeAlpha", 1f,
                        "radius", fromCornerRadius)
                .to("folmePosX", (float) (bounds.left + bounds.width() * scale * 0.6 / 2),
                        "folmePosY", (float) (bounds.top + bounds.height() * scale * 0.6 / 2),
                        "folmeScaleX", 0.4f * scale,
                        "folmeScaleY", 0.4f * scale,
                        "folmeAlpha", 0f,
                        "radius", fromCornerRadius, config);
        StringBuilder sb = new StringBuilder();
        sb.append("startHideFreeformAnimation");
        sb.append("   from poxX: " + bounds.left);
        sb.append(" from posY: " + bounds.top);
        sb.append(" from scaleX: " + scale);
        sb.append(" from scaleY: "  + scale);
        sb.append(" from Radius: " + fromCornerRadius);
        sb.append(" to poxX: " + bounds.left);
        sb.append(" to posY: " + bounds.top);
        sb.append(" to scaleX: " + (0.4f * scale));
        sb.append(" to scaleY: "  + (0.4f * scale));
        sb.append(" from Radius: " + fromCornerRadius);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Shrinks and fades a window for a hide transition, from its start bounds at the freeform
     * scale to its end bounds at an absolute scale of 0.4, not 0.4 times the freeform scale. The
     * finish transaction holds that end state, and completion finishes the transition before
     * clearing type 16.
     */
    private boolean startHideFreeformTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo,
            IBinder transition,
            int i, TransitionInfo.Change change, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        Rect startBounds = change.getStartAbsBounds();
        Rect bounds = new Rect(startBounds);

        Rect startAbsBounds = change.getEndAbsBounds();
        Rect freeformBounds = new Rect(startAbsBounds);
        float scale = miuiFreeformModeTaskInfo.getFreeformScale();
        float toscale = 0.4f;
        float fromCornerRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / scale;

        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();

        mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(startTransaction, change.getLeash(), bounds.left, bounds.top)
                .setScaleXY(startTransaction, change.getLeash(),
                        miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale())
                .setWindowCrop(startTransaction, change.getLeash(),
                        freeformBounds.width(), freeformBounds.height())
                .setCornerRadius(startTransaction, change.getLeash(), fromCornerRadius)
                .setAlpha(startTransaction, change.getLeash(), 1f)
                .defAnimationBufferCache(startTransaction, change.getLeash());

        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction, change.getLeash(), freeformBounds.left, freeformBounds.top)
                .setScaleXY(finishTransaction, change.getLeash(), toscale, toscale)
                .setWindowCrop(finishTransaction, change.getLeash(), freeformBounds.width(), freeformBounds.height())
                .setCornerRadius(finishTransaction, change.getLeash(), fromCornerRadius)
                .setAlpha(finishTransaction, change.getLeash(), 0f)
                .defAnimationBufferCache(finishTransaction, change.getLeash());

        AnimConfig config = new AnimConfig()
                .addListeners(new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        finishCallback.onTransitionFinished(null);
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(16);
                    }
                });
        config.setEase(-2, 0.95f, 0.35f);

        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();

        Folme.useValue(folmeControl)
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", miuiFreeformModeTaskInfo.getFreeformScale(),
                        "folmeScaleY", miuiFreeformModeTaskInfo.getFreeformScale(),
                        "folmeAlpha", 1f,
                        "radius", fromCornerRadius)
                .to("folmePosX", (float) freeformBounds.left,
                        "folmePosY", (float) freeformBounds.top,
                        "folmeScaleX", toscale,
                        "folmeScaleY", toscale,
                        "folmeAlpha", 0f,
                        "radius", fromCornerRadius, config);
        StringBuilder sb = new StringBuilder();
        sb.append("startHideFreeformTransition");
        sb.append("   from poxX: " + bounds.left);
        sb.append(" from posY: " + bounds.top);
        sb.append(" from scaleX: " + miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" from scaleY: "  + miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" from Radius: " + fromCornerRadius);
        sb.append(" to poxX: " + freeformBounds.left);
        sb.append(" to posY: " + freeformBounds.top);
        sb.append(" to scaleX: " + toscale);
        sb.append(" to scaleY: "  + toscale);
        sb.append(" from Radius: " + fromCornerRadius);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());

        return true;
    }

    /**
     * Grows a freeform window to fullscreen. sx and sy make the full-size surface cover the
     * visible window: start width 1000 at scale 0.5 into an end width of 1080 gives 0.463.
     * Dividing the radius by their mean keeps its on-screen size. The target is the origin at
     * scale 1 with square corners.
     */
    private void startMiuiFreeformMaximizeAnimation(
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback,
            TransitionInfo info, boolean shouldCallFinishCallback) {
        Rect startBounds = change.getStartAbsBounds();
        Rect bounds = new Rect(startBounds);

        Rect startAbsBounds = change.getEndAbsBounds();
        Rect freeformBounds = new Rect(startAbsBounds);
        int mode = miuiFreeformModeTaskInfo.getMode();
        float fromCornerRadius = MiuiFreeformModeUtils
                .applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius(true, mode));
        float sx = bounds.width() * miuiFreeformModeTaskInfo.getFreeformScale() / freeformBounds.width();
        float sy = bounds.height() * miuiFreeformModeTaskInfo.getFreeformScale() / freeformBounds.height();
        float tmpRadius = fromCornerRadius / ((sx + sy) / 2);

        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();

        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(startTransaction, change.getLeash(), bounds.left, bounds.top)
                .setScaleXY(startTransaction, change.getLeash(), sx, sy)
                .setWindowCrop(startTransaction, change.getLeash(), freeformBounds)
                .setCornerRadius(startTransaction, change.getLeash(), tmpRadius)
                .defAnimationBufferCache(startTransaction, change.getLeash());
        // A window pinned in the foreground is shown explicitly for the animation.
        if (miuiFreeformModeTaskInfo.isForegroundPin()) {
            startTransaction.show(miuiFreeformModeTaskInfo.getState().mLeash);
        }
        // The finish transaction only places the leash at the end origin with square corners.
        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction, change.getLeash(), freeformBounds.left, freeformBounds.top)
                .setCornerRadius(finishTransaction, change.getLeash(), 0)
                .defAnimationBufferCache(finishTransaction, change.getLeash());

        // The maximize listener comes first: it grows the leash each frame and, at the end, clears
        // the exiting state (here and in the window manager) and finishes the transition unless
        // shouldCallFinishCallback leaves that to the caller.
        AnimConfig config = new AnimConfig().addListeners(new MaximizeListener(this, miuiFreeformModeTaskInfo, shouldCallFinishCallback, finishCallback), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(
                new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        MiuiMultitaskingPerformanceHelper.exexctorError("FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN");

                        // On completion the task lets go of the leash, hides, drops running type 7
                        // and then switches to fullscreen.
                        miuiFreeformModeTaskInfo.getState().mLeash = null;

                        miuiFreeformModeTaskInfo.hide();

                        miuiFreeformModeTaskInfo.removeRunningAnimationType(7);

                        MiuiMultitaskingPerformanceHelper.tryApplyAnim(miuiFreeformModeTaskInfo);
                        miuiFreeformModeTaskInfo.performMiuiFreeformChangeToFullscreen();
                    }
                }, "FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN"));
        config.setEase(-2, 0.95f, 0.35f);

        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN");

        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", sx,
                        "folmeScaleY", sy,
                        "radius", tmpRadius)
                .to("folmePosX", 0f,
                        "folmePosY", 0f,
                        "folmeScaleX", 1f,
                        "folmeScaleY", 1f,
                        "radius", 0f,
                        config);
        StringBuilder sb = new StringBuilder();
        sb.append("startMiuiFreeformMaximizeAnimation");
        sb.append("   from poxX: "+(float) bounds.left);
        sb.append(" from posY: "+(float) bounds.left);
        sb.append(" from scaleX: "+sx);
        sb.append(" from scaleY: "+sy);
        sb.append(" from Radius: "+tmpRadius);
        sb.append(" shouldCallFinishCallback: "+shouldCallFinishCallback);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    private boolean startMiuiFreeformMaximizeAnimation(
            ActivityManager.RunningTaskInfo info,
            int type,
            TransitionInfo.Change change,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback,
            TransitionInfo info1,
            boolean shouldCallFinishCallback) {
        // Animates only a maximize transition (2147483633) of a task that is now fullscreen (mode
        // 1) and that startMaximizeShellTransition or the double-tap transition recorded.
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = (MiuiFreeformModeTaskInfo) mPendingMaximizeMiuiFreeform.get(info.taskId);
        if (type != 2147483633 || info.getWindowingMode() != 1 || miuiFreeformModeTaskInfo == null) {
            return false;
        }
        startMiuiFreeformMaximizeAnimation(miuiFreeformModeTaskInfo, change, startTransaction, finishTransaction,
                finishCallback, info1, shouldCallFinishCallback);
        return true;
    }

    /**
     * Ends the exit transition (2147483635, started by startExitFreeformShellTransition) for a
     * task now fullscreen, without animating: the start transaction is applied, the finish
     * transaction resets the leash to the origin, scale 1, alpha 1 and no crop, and the finish is
     * posted on the main executor.
     */
    private boolean startMiuiFreeformMaximizeMoveToBackTransition(IBinder transition, int type,
            TransitionInfo.Change change, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        if (!mPendingTransitionTokens.containsKey(transition)) {
            return false;
        }
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        if (type != 2147483635 || taskInfo.getWindowingMode() != 1) {
            return false;
        }
        startTransaction.apply();
        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction, change.getLeash(), 0f, 0f)
                .setScale(finishTransaction, change.getLeash(), 1f)
                .setAlpha(finishTransaction, change.getLeash(), 1f)
                .setWindowCrop(finishTransaction, change.getLeash(), 0, 0)
                .defAnimationBufferCache(finishTransaction, change.getLeash());
        mTransitions.mMainExecutor.execute(() -> {
            finishCallback.onTransitionFinished(null);
        });
        return true;
    }

    /**
     * Brings a freeform window to front with a fade, plus a turn in depth when the task's
     * need-animation flag was set. When it was not, the flag is set here and in the window manager
     * for next time, but this run keeps the captured false and only fades.
     */
    private void startMoveToFrontAnimation(SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, TransitionInfo.Change change,
            ActivityManager.RunningTaskInfo taskInfo, Transitions.TransitionFinishCallback onFinish,
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        boolean needAnimation = miuiFreeformModeTaskInfo.isNeedAnimation();

        if (!needAnimation) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            miuiFreeformModeTaskInfo.setNeedAnimation(true);
            MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            infoChange.setNeedAnimation(true);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, infoChange);
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        }

        if (MiuiDesktopModeStatus.isActive(mContext)) {
            mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, -1, 0);
        }

        miuiFreeformModeTaskInfo.setAnimationType(13);

        // The crop uses the window configuration bounds, the position the change's end bounds.
        Rect bounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        float cornerRadius = MiuiFreeformModeUtils
                .applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getFreeformScale();

        Rect endAbsBounds = change.getEndAbsBounds();
        Rect endBounds = new Rect(endAbsBounds);
        mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(startTransaction, change.getLeash(), endBounds.left, endBounds.top)
                .setScaleXY(startTransaction, change.getLeash(),
                        miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale())
                .setAlpha(startTransaction, change.getLeash(), 0f)
                .setCornerRadius(startTransaction, change.getLeash(), cornerRadius)
                .setWindowCrop(startTransaction, change.getLeash(), bounds.width(), bounds.height())
                .defAnimationBufferCache(startTransaction, change.getLeash());
        // Unless the window is pinned in the foreground, it is shown at once, the guide dialog of
        // type 10 appears and a tip is placed at the horizontal centre of the scaled window, below
        // half the scaled caption height.
        if (!miuiFreeformModeTaskInfo.isForegroundPin()) {
            startTransaction.show(change.getLeash());
            MiuiFreeFormManager.showFreeFormGuideDialog(10);

            Rect bounds2 = new Rect(endBounds);
            // The code reads bounds2 back after scaleBounds and takes its edges for the tip.
            MiuiFreeformModeUtils.scaleBounds(bounds2, miuiFreeformModeTaskInfo.getFreeformScale());

            float windowDecorTitleHeight = mWindowDecorationViewModel.getCaptionHeight(true) / 2.0f;
            float dimensionPx = (windowDecorTitleHeight * miuiFreeformModeTaskInfo.getFreeformScale()) + mContext.getResources().getDimensionPixelSize(2131165915);
            float dimensionPxAdjust = dimensionPx + MiuiFreeformModeUtils.applyDip2Px(mContext, 4.0f);
            int initBarTop = (int) (dimensionPxAdjust);
            if (!MiuiFreeFormManager.hasTipViewType(10)) {
                MiuiFreeFormManager.showFreeFormTipView(0, (bounds2.left+bounds2.right)/2, bounds2.top + initBarTop, 0);
            }
        }

        // The end bounds become both the destination and the committed bounds at the freeform
        // scale before other windows are asked to move aside.
        miuiFreeformModeTaskInfo.setDestinationBounds(endBounds);
        miuiFreeformModeTaskInfo.setBounds(endBounds);
        miuiFreeformModeTaskInfo.setDestinationScaleX(miuiFreeformModeTaskInfo.getFreeformScale());
        miuiFreeformModeTaskInfo.setDestinationScaleY(miuiFreeformModeTaskInfo.getFreeformScale());
        otherNormalFreeformAvoidIfNeed(miuiFreeformModeTaskInfo);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        AnimConfig config = new AnimConfig();
        if (needAnimation) {
            // Depth, turn and alpha get their own eases only for the turning variant.
            config.setSpecial("folmePosZ", EaseManager.getStyle(-2, 0.95f, 0.42f))
                    .setSpecial("folmeRotateX", EaseManager.getStyle(-2, 0.95f, 0.488f))
                    .setSpecial("folmeAlpha", EaseManager.getStyle(1, 50.0f));
        }
        // The move-to-front listener comes first: it fades (and turns) the leash in each frame
        // and, at the end, commits the bounds, writes the end state into finishTransaction and
        // finishes the transition.
        config.addListeners(new MoveToFrontTransitionListener(this, miuiFreeformModeTaskInfo, taskInfo, endBounds, needAnimation, transaction, finishTransaction, change, cornerRadius, onFinish), new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(
                new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        // Completion clears the need-animation flag if it was set, cancels all
                        // Folme work on the control and then calls tryApplyAnim.
                        MiuiMultitaskingPerformanceHelper.exexctorError("FF_NoUI/FREEFORM_ACTION_SHOW");
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
                        if (needAnimation) {
                            miuiFreeformModeTaskInfo.setNeedAnimation(false);
                        }
                        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                                .cancel();

                        MiuiMultitaskingPerformanceHelper.tryApplyAnim(miuiFreeformModeTaskInfo);

                    }
                }, "FF_NoUI/FREEFORM_ACTION_SHOW"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        miuiFreeformModeTaskInfo.addRunningAnimationType(13);
        // The turning variant starts 5500 deep and tilted -90 degrees about X and settles flat at
        // 0; the other variant fades only.
        if (needAnimation) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                    .setTo("folmeAlpha", 0f,
                            "folmePosZ", 5500.0f,
                            "folmeRotateX", -90.0f)
                    .to("folmeAlpha", 1f,
                            "folmePosZ", 0f,
                            "folmeRotateX", 0f,
                            config);
        } else {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                    .setTo("folmeAlpha", 0f)
                    .to("folmeAlpha", 1f,
                            config);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("startMoveToFrontTransition Ani ").append(" needAnimation\uff1a ").append(needAnimation).append(" toPosX: ").append(endBounds.left);
        sb.append(" toPosY: ").append(endBounds.top);
        sb.append(" toPosZ: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosZ());
        sb.append(" rotateX: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmeRotateX());
        sb.append(" alpha: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha());
        sb.append(" toScaleX: ").append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" toScaleY: "  + miuiFreeformModeTaskInfo.getFreeformScale());

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());

    }

    /**
     * Handles a freeform task coming to front. A pinned task in an open transition (type 1) is
     * unpinned first; both that case and the unpin transition (1104) run applyUnPinAnimation, with
     * the two transactions swapped as described there. Other tasks move to front with or without
     * animation.
     */
    private boolean startMoveToFrontTransition(SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, TransitionInfo.Change change, ActivityManager.RunningTaskInfo runningTaskInfo, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo, boolean withoutAnimation) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        if (runningTaskInfo.getConfiguration().windowConfiguration.getWindowingMode() != 5 || miuiFreeformTaskInfo == null) {
            return false;
        }
        if (miuiFreeformTaskInfo.isInPinMode() && transitionInfo.getType() == 1) {
            this.mMiuiFreeformModePinHandler.unPinFloatingWindow(miuiFreeformTaskInfo.mPinFloatingWindowPos, runningTaskInfo.taskId, true, true, false);
            applyUnPinAnimation(miuiFreeformTaskInfo, transitionFinishCallback, transaction2, transaction, change);
            return true;
        } else if (transitionInfo.getType() == 1104) {
            applyUnPinAnimation(miuiFreeformTaskInfo, transitionFinishCallback, transaction2, transaction, change);
            return true;
        }
        if (withoutAnimation) {
            startMoveToFrontWithoutAnimation(transaction, transitionFinishCallback, change, miuiFreeformTaskInfo);
        } else {
            startMoveToFrontAnimation(transaction, transaction2, change, runningTaskInfo, transitionFinishCallback, miuiFreeformTaskInfo);
        }
        return true;
    }

    /**
     * Applies the start transaction immediately, finishes through the main executor, and then
     * checks the orientation, so a window whose shape changed fades out and resizes.
     */
    private void startMoveToFrontWithoutAnimation(SurfaceControl.Transaction transaction, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo.Change change, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        transaction.apply();
        Slog.d("MiuiFreeformAnimation", "startMoveToFrontWithoutAnimation miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        this.mTransitions.mMainExecutor.execute(() -> transitionFinishCallback.onTransitionFinished(null));
        adjustFreeformOrientationIfNeed(miuiFreeformModeTaskInfo);
    }

    /**
     * Shows a hidden window (type 17) as the reverse of the hide: from 40% scale centred in its
     * bounds and transparent, to its bounds at the freeform scale and opaque, after 50 ms. The
     * destination is set to the bounds first.
     */
    private void startShowFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        ActivityManager.RunningTaskInfo runningTaskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        float freeformScale = miuiFreeformModeTaskInfo.getFreeformScale();
        Rect bounds = miuiFreeformModeTaskInfo.getBounds();
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / freeformScale;
        AnimConfig addListeners = new AnimConfig().addListeners(new ShowFreeformAnimationListener(this, miuiFreeformModeTaskInfo, bounds));
        addListeners.setEase(-2, 0.95f, 0.35f);
        addListeners.setDelay(50L);
        miuiFreeformModeTaskInfo.addRunningAnimationType(17);
        miuiFreeformModeTaskInfo.setDestinationBounds(bounds);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        IStateStyle useValue = Folme.useValue(folmeControl);
        // The window grows from a smaller, transparent copy offset into its final bounds.
        float fromPosX = (float) (bounds.width() * freeformScale * 0.6 / 2.0 + bounds.left);
        float fromPosY = (float) (bounds.height() * freeformScale * 0.6 / 2.0 + bounds.top);
        float fromScale = freeformScale * 0.4f;
        useValue.setTo("folmePosX", Float.valueOf(fromPosX), "folmePosY", Float.valueOf(fromPosY), "folmeScaleX", Float.valueOf(fromScale), "folmeScaleY", Float.valueOf(fromScale), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px)).to("folmePosX", Float.valueOf(bounds.left), "folmePosY", Float.valueOf(bounds.top), "folmeScaleX", Float.valueOf(freeformScale), "folmeScaleY", Float.valueOf(freeformScale), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px), addListeners);
        Slog.d("MiuiFreeformAnimation", "startShowFreeformAnimation   from poxX: " + ((float) (bounds.width() * freeformScale * 0.6 / 2.0 + bounds.left)) + " from posY: " + ((float) (bounds.height() * freeformScale * 0.6 / 2.0 + bounds.top)) + " from scaleX: " + (freeformScale * 0.4f) + " from scaleY: " + (freeformScale * 0.4f) + " from Radius: " + applyDip2Px + " from alpha: 0.0 to poxX: " + bounds.left + " to posY: " + bounds.top + " to scaleX: " + freeformScale + " to scaleY: " + freeformScale + " to Radius: " + applyDip2Px + " to alpha: 1.0 miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
    }

    /**
     * Shows a window for the show transition (1106): from the start bounds at an absolute scale of
     * 0.4 and alpha 0 to the end bounds at the freeform scale. The finish transaction holds the
     * end state, and the change leash becomes the task leash.
     */
    private boolean startShowFreeformTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, int type, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback) {
        Rect rect = new Rect(change.getStartAbsBounds());
        Rect rect2 = new Rect(change.getEndAbsBounds());
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getFreeformScale();
        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), 0.4f, 0.4f).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setAlpha(transaction, change.getLeash(), 0.0f).defAnimationBufferCache(transaction, change.getLeash());
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, change.getLeash(), rect2.left, rect2.top).setScaleXY(transaction2, change.getLeash(), miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale()).setWindowCrop(transaction2, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction2, change.getLeash(), applyDip2Px).setAlpha(transaction2, change.getLeash(), 1.0f).defAnimationBufferCache(transaction2, change.getLeash());
        AnimConfig addListeners = new AnimConfig().addListeners(new ShowFreeformListener(this, miuiFreeformModeTaskInfo, transitionFinishCallback));
        addListeners.setEase(-2, 0.95f, 0.35f);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        IStateStyle useValue = Folme.useValue(folmeControl);
        useValue.setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(0.4f), "folmeScaleY", Float.valueOf(0.4f), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px), addListeners);
        StringBuilder m = new StringBuilder("startShowFreeformTransition   from poxX: ");
        m.append(rect.left);
        m.append(" from posY: ");
        m.append(rect.top);
        m.append(" from scaleX: 0.4");
        m.append(" from scaleY: 0.4");
        m.append(" from Radius: ");
        m.append(applyDip2Px);
        m.append(" from alpha: 0.0");
        m.append(" to poxX: ");
        m.append(rect2.left);
        m.append(" to posY: ");
        m.append(rect2.top);
        m.append(" to scaleX: ");
        m.append(miuiFreeformModeTaskInfo.getFreeformScale());
        m.append(" to scaleY: ");
        m.append(miuiFreeformModeTaskInfo.getFreeformScale());
        m.append(" to Radius: ");
        m.append(applyDip2Px);
        m.append(" to alpha: 1.0");
        m.append(" miuiFreeformModeTaskInfo: ");
        m.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", m.toString());
        return true;
    }

    // True when the first task shows the app-lock confirmation screen guarding the second task's package.
    private boolean unlockingAppLock(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2) {
        ComponentName componentName;
        String behindAppLockPkg;
        // False as soon as either task is null or the first has no top activity or no guarded
        // package; true only when the top activity is that confirmation component and the guarded
        // package matches the second task.
        return (miuiFreeformModeTaskInfo == null || miuiFreeformModeTaskInfo2 == null || (componentName = miuiFreeformModeTaskInfo.getState().mTaskInfo.topActivity) == null || (behindAppLockPkg = MiuiFrameworkExtras.getBehindAppLockPkg(miuiFreeformModeTaskInfo.getState().mTaskInfo)) == null || !"com.miui.securitycenter/com.miui.applicationlock.ConfirmAccessControl".equals(componentName.flattenToString()) || !behindAppLockPkg.equals(miuiFreeformModeTaskInfo2.getPackageName())) ? false : true;
    }

    /**
     * Pins a window that is in the foreground, without a transition: same type choice, icon setup
     * and first-frame surface state as applyPinAnimation, but the transaction is applied here,
     * there is no boost, and the shadow fades from the ambient alpha to 0.
     */
    public void applyForeGroundPinAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int animationType = miuiFreeformModeTaskInfo.isMiniPinedState() ? 7 : 6;
        miuiFreeformModeTaskInfo.setAnimationType(animationType);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.mMiuiFreeformModePinHandler.setPinFloatingWindowAnimationInfo(miuiFreeformModeTaskInfo, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setShadowAlpha(transaction, surfaceControl, 0.4f, miuiFreeformModeTaskInfo.isMiniState(), this.mContext);
        transaction.apply();
        AnimConfig addListeners = new AnimConfig().addListeners(new ForegroundPinAnimationListener(this, miuiFreeformModeTaskInfo, folmeControl, transaction, surfaceControl, animationType));
        addListeners.setEase(-2, 0.9f, 0.35f).setSpecial("alpha", -2L, 0.7f, 0.25f);
        miuiFreeformModeTaskInfo.addRunningAnimationType(animationType);
        IStateStyle useValue = Folme.useValue(folmeControl);
        float basedRadius = miuiFreeformModeTaskInfo.getBasedRadius();
        float width = miuiFreeformModeTaskInfo.getBasedClipRect().width();
        float height = miuiFreeformModeTaskInfo.getBasedClipRect().height();
        float alpha = MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3];
        float basedScaleX = miuiFreeformModeTaskInfo.getBasedScaleX();
        float basedScaleY = miuiFreeformModeTaskInfo.getBasedScaleY();
        float basedLeft = miuiFreeformModeTaskInfo.getBasedBounds().left;
        float basedTop = miuiFreeformModeTaskInfo.getBasedBounds().top;
        useValue.setTo("folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(basedRadius), "clipXWidth", Float.valueOf(width), "clipYHeight", Float.valueOf(height), "shadowAlpha", Float.valueOf(alpha), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleY), "folmePosX", Float.valueOf(basedLeft), "folmePosY", Float.valueOf(basedTop)).to("folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "shadowAlpha", Float.valueOf(0.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), addListeners);
        Slog.d("MiuiFreeformAnimation", "applyForeGroundPinAnimation  from poxX: " + (float) miuiFreeformModeTaskInfo.getBasedBounds().left + " from posY: " + (float) miuiFreeformModeTaskInfo.getBasedBounds().top + " from scaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " from scaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " from clipXWidth: " + (float) miuiFreeformModeTaskInfo.getBasedClipRect().width() + " from clipYHeight: " + (float) miuiFreeformModeTaskInfo.getBasedClipRect().height() + " To posX: " + (float) miuiFreeformModeTaskInfo.getDestinationBounds().left + " To posY: " + (float) miuiFreeformModeTaskInfo.getDestinationBounds().top + " To scaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " To scaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " To clipXWidth: " + (float) miuiFreeformModeTaskInfo.getDestinationClipRect().width() + " To clipYHeight: " + (float) miuiFreeformModeTaskInfo.getDestinationClipRect().height() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
    }

    /**
     * Also refreshes the fixed-rotation fields as a side effect. Because isNeedRotation only fires
     * for type 2147483633, which lies outside 1104 to 1108, the answer is in effect the type
     * check.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public boolean canHandleTransition(IBinder iBinder, TransitionInfo transitionInfo) {
        TransitionInfo.Change findFixedRotationChange = findFixedRotationChange(transitionInfo);
        boolean z = findFixedRotationChange != null;
        this.mInFixedRotation = z;
        this.mEndFixedRotation = z ? findFixedRotationChange.getEndFixedRotation() : -1;
        boolean isNeedRotation = isNeedRotation(transitionInfo);
        boolean isMiuiFreeformTransitionType = isMiuiFreeformTransitionType(transitionInfo.getType());
        if (!isMiuiFreeformTransitionType || isNeedRotation) {
            return false;
        }
        return true;
    }

    /**
     * Merges are ignored; a running freeform animation continues on its own.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public void mergeAnimation(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, IBinder iBinder2, Transitions.TransitionFinishCallback transitionFinishCallback) {
    }

    /**
     * Unpins a window without a transition (type 9 for mini, 8 otherwise). The leash is put at the
     * base geometry and shown at once, the bubble removed, the destination may move for desktop
     * auto-layout, and the window fades in from alpha 0 to its destination.
     */
    public void applyForegroundUnPinAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int i;
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            i = 9;
        } else {
            i = 8;
        }
        miuiFreeformModeTaskInfo.setAnimationType(i);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.mMiuiFreeformModePinHandler.setUpMiuiFreeWindowFloatIconAnimation(miuiFreeformModeTaskInfo, 1.0f, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 3, 1);
        } else {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 2, 0);
            MiuiFreeFormManager.showFreeFormGuideDialog(10);
        }
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        MiuiFreeFormManager.removeFreeFormTipView(3);
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedBounds().left, miuiFreeformModeTaskInfo.getBasedBounds().top).setScaleXY(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedScaleX(), miuiFreeformModeTaskInfo.getBasedScaleY()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect());
        transaction.show(surfaceControl);
        transaction.apply();
        this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getTaskId());
        // The unpin listener (last) moves the leash and fades the float icon each frame and, at
        // the end, reports the pin exit, resets the animating state, drops the float icon and
        // shows the window's tip once the listener below has hidden the pin tip.
        AnimConfig addListeners = new AnimConfig().addListeners(new TransitionListener() {
            // This completion commits the destination as bounds, clears the mini and colour flags,
            // resets the radius and snaps control and leash through resetFolmeControl before
            // hiding the pin tip and scaling the corner view.
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                float folmeAlpha = folmeControl.getFolmeAlpha();
                miuiFreeformModeTaskInfo.setInternalAlpha(folmeAlpha);
                miuiFreeformModeTaskInfo.setDestinationAlpha(1.0f);
                miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                miuiFreeformModeTaskInfo.setMiniState(false);
                miuiFreeformModeTaskInfo.setColored(false);
                miuiFreeformModeTaskInfo.removeRunningAnimationType(i);
                miuiFreeformModeTaskInfo.setDestinationRadius(miuiFreeformModeTaskInfo.getBasedRadius());
                MiuiFreeformModeAnimation.this.resetFolmeControl(folmeControl, transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestinationAlpha(), miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY(), miuiFreeformModeTaskInfo.getDestinationClipRect(), miuiFreeformModeTaskInfo.getDestinationRadius());
                MiuiFreeFormManager.hideFreeFormTipView();
                MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler = MiuiFreeformModeAnimation.this.mMiuiFreeformModeCornerTipHandler;
                miuiFreeformModeCornerTipHandler.animateScale(miuiFreeformModeCornerTipHandler.getCornerViewByTask(miuiFreeformModeTaskInfo));
                StringBuilder sb = new StringBuilder();
                sb.append("applyForegroundUnPinAnimation onComplete: ");
                sb.append(folmeAlpha);
                sb.append(" folmePosX: ");
                sb.append(folmeControl.getFolmePosX());
                sb.append(" folmePosY: ");
                sb.append(folmeControl.getFolmePosY());
                sb.append(" folmeScalex: ");
                sb.append(folmeControl.getFolmeScaleX());
                sb.append(" folmeScaleY: ");
                sb.append(folmeControl.getFolmeScaleY());
                sb.append(" folmeClipXWidth: ");
                sb.append(folmeControl.getClipXWidth());
                sb.append(" folmeClipYHeight: ");
                sb.append(folmeControl.getClipYHeight());
                sb.append(" shadowAlpha: ");
                sb.append(folmeControl.getShadowAlpha());
                sb.append(" radius: ");
                sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
                sb.append(" miuiFreeformModeTaskInfo: ");
                sb.append(miuiFreeformModeTaskInfo);
                Slog.d("MiuiFreeformAnimation", sb.toString());
            }
        }, new ForegroundUnpinAnimationListener(this, miuiFreeformModeTaskInfo, folmeControl, transaction, surfaceControl, i));
        // In desktop mode a normal window may land where the auto-layout puts it.
        if (MiuiDesktopModeStatus.isActive() && !miuiFreeformModeTaskInfo.isMiniState()) {
            int id = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(id, miuiFreeformModeTaskInfo.getDestinationBounds(), miuiFreeformModeTaskInfo.getFreeformScale(), false, false)) {
                Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(id);
                if (destinationAfterAutoLayout != null) {
                    miuiFreeformModeTaskInfo.setDestinationBounds(destinationAfterAutoLayout);
                }
            }
        }
        addListeners.setEase(-2, new float[]{0.9f, 0.35f});
        miuiFreeformModeTaskInfo.addRunningAnimationType(i);
        // Both scale targets use the X destination scale, and shadow alpha stays at the ambient
        // value throughout.
        Folme.useValue(new Object[]{folmeControl}).setTo("folmeAlpha", Float.valueOf(0.0f), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().height()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3])).to(new Object[]{"folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), addListeners});
        StringBuilder sb = new StringBuilder();
        sb.append("applyForegroundUnPinAnimation  from poxX: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" from posY: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" from scaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" from scaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" from clipXWidth: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedClipRect().width());
        sb.append(" from clipYHeight: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedClipRect().height());
        sb.append(" To posX: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" To posY: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" To scaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" To scaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" To clipXWidth: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationClipRect().width());
        sb.append(" To clipYHeight: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationClipRect().height());
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Stops a running auto-layout move (type 20) and commits it: the window manager gets the
     * destination as bounds, while the bounds change transaction leaves the leash at the control's
     * current point. Animating bounds and type are reset and all Folme work on the control
     * cancelled. Any other type is ignored.
     */
    public void cancelAutoLayoutAnim(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo == null || miuiFreeformModeTaskInfo.getAnimationType() != 20) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        float folmePosX = miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY);
        miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfo.getDestinationBounds());
        windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        miuiFreeformModeTaskInfo.setAnimationType(0);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).cancel();
        StringBuilder sb = new StringBuilder();
        sb.append("cancelAutoLayoutAnim miuiFreeformModeTaskInfo:");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Leaves freeform without animation. A running move-to-front (13) is first snapped to its end
     * values; the exit transaction is queued on the sync queue, and the portrait-area runnable
     * runs in sync after it.
     */
    public void exitFreeformWithoutAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("exitFreeformWithoutAnimation miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        if (miuiFreeformModeTaskInfo.getAnimationType() == 13) {
            interruptMoveToFrontAnimation(miuiFreeformModeTaskInfo);
        }
        miuiFreeformModeTaskInfo.setAnimationType(0);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        fillExitFreeformWct(miuiFreeformModeTaskInfo, windowContainerTransaction);
        this.mSyncQueue.queue(windowContainerTransaction);
        this.mSyncQueue.runInSync(new PortraitAreaShowRunnable(miuiFreeformModeTaskInfo));
    }

    /** Sets the control's values to the given state at once and puts the surface there. */
    void resetFolmeControl(MiuiFreeformModeTaskInfo.FolmeControl folmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, float alpha, float left, float top, float scaleX, float scaleY, Rect clipRect, float radius) {
        Folme.useValue(folmeControl).setTo("folmeAlpha", Float.valueOf(alpha), "folmePosX", Float.valueOf(left), "folmePosY", Float.valueOf(top), "folmeScaleX", Float.valueOf(scaleX), "folmeScaleY", Float.valueOf(scaleY), "clipXWidth", Float.valueOf(clipRect.width()), "clipYHeight", Float.valueOf(clipRect.height()), "radius", Float.valueOf(radius));
        // All helper calls go into the one transaction, which is applied at once.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, surfaceControl, left, top).setScaleXY(transaction, surfaceControl, scaleX, scaleY).setAlpha(transaction, surfaceControl, alpha).setWindowCrop(transaction, surfaceControl, clipRect).setCornerRadius(transaction, surfaceControl, radius);
        transaction.apply();
    }

    public Context getmContext() {
        return this.mContext;
    }

    public MiuiFreeformModeSurfaceTransactionHelper getmMiuiFreeformModeSurfaceTransactionHelper() {
        return this.mMiuiFreeformModeSurfaceTransactionHelper;
    }

    public MiuiFreeformModeAvoidAlgorithm getmMiuiFreeformModeAvoidAlgorithm() {
        return this.mMiuiFreeformModeAvoidAlgorithm;
    }

    public MiuiFreeformModeTaskRepository getmMiuiFreeformModeTaskRepository() {
        return this.mMiuiFreeformModeTaskRepository;
    }

    public MiuiFreeformModeDisplayInfo getmMiuiFreeformModeDisplayInfo() {
        return this.mMiuiFreeformModeDisplayInfo;
    }

    public WindowDecorViewModel getmWindowDecorationViewModel() {
        return this.mWindowDecorationViewModel;
    }

    public RootTaskDisplayAreaOrganizer getmRootTaskDisplayAreaOrganizer() {
        return this.mRootTaskDisplayAreaOrganizer;
    }

    public ActivityManager.RunningTaskInfo getPickerTaskInfo() {
        return this.mPickerFreeformModeTaskInfo;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public SparseArray getPendingMaximizeMiuiFreeform() {
        return this.mPendingMaximizeMiuiFreeform;
    }

    /**
     * Hides tips and stroke at once without animation: cancels tip and stroke animations, snaps
     * the control to the destination corner states, writes a zero stroke and both tips directly
     * and marks both corners hidden. A null task is ignored.
     */
    public void hideCornerAndStroke(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str) {
        if (miuiFreeformModeTaskInfo == null) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        miuiFreeformModeTaskInfo.setCornerAnimType(0);
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness", "folmeStrokeThickness");
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl2 = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl2}).setTo("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()));
        this.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(transaction, surfaceControl, 0.0f, miuiFreeformModeTaskInfo.getDestStrokeColors(), 0.0f).setLeftBottomCornerTip(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX(), miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha(), miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness(), miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius(), miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()).setRightBottomCornerTip(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX(), miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha(), miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness(), miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius(), miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()).defAnimationBufferCache(transaction, surfaceControl);
        transaction.apply();
        miuiFreeformModeTaskInfo.setLeftCornerState(0);
        miuiFreeformModeTaskInfo.setRightCornerState(0);
        if (this.CORNER_DEBUG) {
            Slog.i("CornerChange", str + " hide all corners and stroke for task " + miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        }
    }

    public void initCornerTipHandler(MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler) {
        this.mMiuiFreeformModeCornerTipHandler = miuiFreeformModeCornerTipHandler;
    }

    public void initPinHandler(MiuiFreeformModePinHandler miuiFreeformModePinHandler) {
        this.mMiuiFreeformModePinHandler = miuiFreeformModePinHandler;
    }

    /**
     * Cancels tip and stroke animations and leaves the values where they stopped.
     */
    public void interruptCornerAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness", "folmeStrokeThickness");
        if (this.CORNER_DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("interrupt animation, current values :");
            sb.append(miuiFreeformModeTaskInfo.getFolmeControl());
            Slog.d("MiuiFreeformAnimation", sb.toString());
        }
    }

    /**
     * Snaps a move-to-front to its end values: alpha 1, and for the turning variant also depth 0
     * and no tilt.
     */
    public void interruptMoveToFrontAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo.isNeedAnimation()) {
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
            Folme.useValue(new Object[]{folmeControl}).setTo("folmeAlpha", Float.valueOf(1.0f), "folmePosZ", Float.valueOf(0.0f), "folmeRotateX", Float.valueOf(0.0f));
            return;
        }
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl2 = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl2}).setTo("folmeAlpha", Float.valueOf(1.0f));
    }

    /**
     * Five custom types, 1104 to 1108 inclusive.
     */
    public boolean isMiuiFreeformTransitionType(int i) {
        return i >= 1104 && i <= 1108;
    }

    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public int getTransitionType() {
        return 6;
    }

    /**
     * Claims a request with an empty transaction only for a remote opening transition whose
     * trigger task the controller reports as a not visible freeform task; otherwise returns null
     * so other handlers decide.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public WindowContainerTransaction handleRequest(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
        if (transitionRequestInfo.getRemoteTransition() == null || !TransitionUtil.isOpeningType(transitionRequestInfo.getType()) || !this.mMiuiFreeformModeDisplayInfo.getMiuiFreeformModeController().isNotVisibleFreeform(transitionRequestInfo.getTriggerTask())) {
            return null;
        }
        return new WindowContainerTransaction();
    }

    @Override
    public void onTransitionConsumed(IBinder transition,
                                     boolean aborted,
                                     SurfaceControl.Transaction finishTransaction) {
        // Only aborted transitions with a recorded task are handled; the entry is not removed
        // here.
        PendingTransition pending = (PendingTransition) this.mPendingTransitionTokens.get(transition);
        if (pending != null && aborted && pending.taskInfo != null) {
            int taskId = pending.taskInfo.getState().mTaskInfo.taskId;
            Slog.d("MiuiFreeformAnimation",
                    "Transition type " + pending.type + " for task#" + taskId + " has been aborted.");
            // An aborted unpin (1104) does what the unpin animation would have ended with: clear
            // the pending flag, remove bubble and tip, restore the stroke and put the leash at the
            // destination geometry.
            if (pending.type == 1104) {
                SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                SurfaceControl leash = pending.taskInfo.getState().mLeash;
                final MiuiFreeformModeTaskInfo taskInfo = pending.taskInfo;
                taskInfo.mHasPendingUnpinTransition = false;
                mMiuiFreeformModePinHandler.removeBubble(taskId);
                MiuiFreeFormManager.removeFreeFormTipView(3);
                mMiuiFreeformModeCornerTipHandler.setDestStrokeColorsAndThickness(taskInfo);
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setPostion(transaction,
                                leash,
                                taskInfo.getDestinationBounds().left,
                                taskInfo.getDestinationBounds().top)
                        .setScaleXY(transaction,
                                leash,
                                taskInfo.getDestinationScaleX(),
                                taskInfo.getDestinationScaleX())
                        .setAlpha(transaction, leash, 1.0f)
                        .setCornerRadius(transaction, leash, taskInfo.getDestinationRadius())
                        .setWindowCrop(transaction, leash, taskInfo.getDestinationClipRect())
                        .setStrokeThickness(transaction,
                                leash,
                                taskInfo.getDestStrokeAlpha(),
                                taskInfo.getDestStrokeColors(),
                                taskInfo.getDestStrokeThickness())
                        .defAnimationBufferCache(transaction, leash);
                transaction.apply();
            } else if (pending.type == 2147483633) {
                SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                SurfaceControl leash = pending.taskInfo.getState().mLeash;
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setPostion(transaction,
                                leash,
                                0.0f,
                                0.0f)
                        .setScaleXY(transaction,
                                leash,
                                1.0f,
                                1.0f)
                        .setWindowCrop(transaction,
                                leash,
                                0, 0)
                        .setCornerRadius(transaction,
                                leash,
                                0.0f);
                transaction.apply();

                final MiuiFreeFormManager.MiuiFreeFormInfoChange change =
                        new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                WindowContainerTransaction t = new WindowContainerTransaction();
                change.setMiuiFreeformExiting(false);
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(t, 
                        pending.taskInfo.getState().mTaskInfo.token,
                        change);
                mRootTaskDisplayAreaOrganizer.applyTransaction(t);

            }
        }
    }

    /**
     * Ignores the system animation scale.
     */
    @Override
    public void setAnimScaleSetting(float scale) {
    }

    public void setPickerTaskInfo(RunningTaskInfo pickerTaskInfo) {
        mPickerFreeformModeTaskInfo = pickerTaskInfo;
    }

    /**
     * In desktop mode, runs the show animation (17) on each normal-mode front window that
     * hideOtherFreeform marked hidden-from-fullscreen, except taskId itself.
     */
    public void showOtherFreeform(int taskId) {
        if (MiuiDesktopModeStatus.isActive()) {
            ArrayList<Integer> freeformTasks =
                    mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int id = 0; id < freeformTasks.size(); id++) {
                int showtaskid = freeformTasks.get(id);
                final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                        mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(showtaskid);
                if (miuiFreeformModeTaskInfo != null
                        && miuiFreeformModeTaskInfo.getMode() == 0
                        && miuiFreeformModeTaskInfo.isHideStackFromFullScreen()
                        && MiuiFreeFormManager.isFrontFreeFormStackInfo(showtaskid)
                        && taskId != showtaskid) {
                    Slog.d("MiuiFreeformAnimation", " showOtherFreeform: miuiFreeformModeTaskInfo.PackageName = "
                            + miuiFreeformModeTaskInfo.getPackageName() + ", taskId=" + taskId + ", showtaskid=" + showtaskid);
                    startGestureAnimation(17, miuiFreeformModeTaskInfo);
                }
            }
        }
    }

    /**
     * Pins several windows in one transition. All entries share one token, so the map keeps the
     * last task; applyPinAnimation only checks that the token is present and takes each task from
     * its own change.
     */
    public void startAllPinShellTransition(ArrayList<MiuiFreeformModeTaskInfo> miuiFreeformAllPinTaskInfo, WindowContainerTransaction wct) {
        Slog.d("MiuiFreeformAnimation", "startAllPinShellTransition");
        IBinder transition = mTransitions.startTransition(2147483634, wct, this);
        for (MiuiFreeformModeTaskInfo miuiFreeformTarget : miuiFreeformAllPinTaskInfo) {
            mPendingTransitionTokens.put(transition, new PendingTransition(2147483634, miuiFreeformTarget));
        }
        final MiuiFreeformModeTaskInfo taskInfo = miuiFreeformAllPinTaskInfo.get(0);
    }

    /**
     * Walks every change: wallpaper changes (flag 2) are skipped, task-less changes of opening or
     * closing activities ask the repository whether freeform windows need an exit animation, and
     * task changes are routed by mode (1 and 3 open or to front, 2 close, 4 to back, 6 change).
     * Afterwards the start transaction is applied when anything was handled, and the token is
     * dropped.
     */
    @Override
    public boolean startAnimation(
            IBinder transition,
            TransitionInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            TransitionFinishCallback finishCallback) {
        boolean hasMiuiFreeformTarget = false;
        TransitionInfo.Change findFixedRotationChange = findFixedRotationChange(info);
        this.mInFixedRotation = findFixedRotationChange != null;
        // Recomputed for this transition; startChangeTransition reads the result.
        this.mEndFixedRotation = this.mInFixedRotation ? findFixedRotationChange.getEndFixedRotation() : -1;
        boolean isDisplayChange = isDisplayChange(info);
        boolean isNeedRotation = isNeedRotation(info);
        boolean needMiuiFreeformExitAnimation = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            Slog.d("MiuiFreeformAnimation", "startAnimation change: " + change + " info.getType(): " + info.getType());
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo == null) {
                    // Task-less changes are only checked during open or close transitions, and the
                    // OR keeps one positive answer.
                    if (isActivityOpeningOrClosing(info, change)) {
                        needMiuiFreeformExitAnimation =
                                needMiuiFreeformExitAnimation | this.mMiuiFreeformModeTaskRepository.onAppTransition(info);
                    }
                } else if (taskInfo.taskId != -1) {
                    MiuiFreeformModeTaskInfo miuiTaskInfo;
                    switch (change.getMode()) {
                        case 1:
                        case 3:
                            SoScUtils.getInstance().adjustSurfaceForMinimizedMode(info, startTransaction, finishTransaction);
                            int startRotation = change.getStartRotation();
                            int endRotation = mInFixedRotation ? mEndFixedRotation : change.getEndRotation();
                            // Entering mini (2147483636) also brings back the windows hidden for
                            // fullscreen.
                            if (info.getType() == 2147483636 && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null && miuiTaskInfo.isEnteringMini()) {
                                    startEnterMiniFreeformAnim(change, startTransaction, finishTransaction, finishCallback, info, startRotation, endRotation, miuiTaskInfo);
                                    miuiTaskInfo.setIsEnteringMini(false);
                                    showOtherFreeform(taskInfo.taskId);
                                    hasMiuiFreeformTarget = true;
                                }
                            } else if (info.getType() == 1106) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= startShowFreeformTransition(miuiTaskInfo, transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else if (info.getType() == 2147483633) {
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeAnimation(taskInfo, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, !isNeedRotation);
                            } else {
                                // Tasks whose top activity is listed as launching fullscreen
                                // without hiding others, split root tasks and home do not hide
                                // other windows.
                                boolean isLaunchWidgetPicker =
                                        taskInfo.topActivity != null && MiuiFreeformStub.getInstance().getDesktopModeLaunchFullscreenNotHideOtherAppList().contains(taskInfo.topActivity.flattenToString());
                                Slog.i("MiuiFreeformAnimation", "isLaunchWidgetPicker=" + isLaunchWidgetPicker + ",taskInfo.getWindowingMode()=" + taskInfo.getWindowingMode() + ", taskInfo.getActivityType()=" + taskInfo.getActivityType());
                                if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN
                                        && taskInfo.getActivityType() != ACTIVITY_TYPE_HOME
                                        && !MiuiFreeFormManager.isSplitRootTask(taskInfo.taskId) && !isLaunchWidgetPicker) {
                                    hideOtherFreeform(taskInfo.taskId);
                                } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() == ACTIVITY_TYPE_HOME
                                        && isHomeVisibleAndOnFullTop(taskInfo)) {
                                    showOtherFreeform(taskInfo.taskId);
                                }
                                // Every open or to-front change that matched none of the types
                                // above is tried as a freeform move to front, with a display
                                // change meaning no animation.
                                hasMiuiFreeformTarget |= startMoveToFrontTransition(startTransaction, finishTransaction, change, taskInfo, finishCallback, info, isDisplayChange);
                            }
                            break;
                        case 2:
                            // A close may leave home on top, in which case hidden windows come
                            // back.
                            hasMiuiFreeformTarget |= startCloseTransition(startTransaction, finishTransaction, change, taskInfo, finishCallback);
                            if (isHomeVisibleAndOnFullTop(taskInfo)) {
                                showOtherFreeform(taskInfo.taskId);
                            }
                            break;
                        case 4:
                            // The pin transition (2147483634) animates each known task in it.
                            if (info.getType() == 2147483634) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= applyPinAnimation(miuiTaskInfo, transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else if (info.getType() == 1105) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    startGestureAnimation(16, miuiTaskInfo);
                                    // The hide runs on the task's leash by itself; the transition
                                    // ends at once.
                                    finishCallback.onTransitionFinished(null);
                                    hasMiuiFreeformTarget = true;
                                }
                            } else if (info.getType() == 2147483633) {
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeAnimation(taskInfo, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, !isNeedRotation);
                            } else {
                                // Other to-back changes end the exit transition; home coming on
                                // top brings hidden windows back.
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeMoveToBackTransition(transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                if (isHomeVisibleAndOnFullTop(taskInfo)) {
                                    showOtherFreeform(taskInfo.taskId);
                                }
                            }
                            break;
                        case 6:
                            // Any freeform change first gets its scale and radius in both
                            // transactions, so even a change nothing else handles ends with the
                            // freeform look.
                            if (change.getTaskInfo().configuration.windowConfiguration.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
                                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
                                if (miuiFreeformTaskInfo != null) {
                                    startTransaction.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
                                    finishTransaction.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
                                    float fitRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
                                    startTransaction.setCornerRadius(change.getLeash(), fitRadius);
                                    finishTransaction.setCornerRadius(change.getLeash(), fitRadius);
                                }
                            }
                            // The orientation-show transition (1108) fades the window in; every
                            // other change-mode change goes through startChangeTransition.
                            if (info.getType() == 1108) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= applyFreeformOrientationChangedShowAnimation(miuiTaskInfo, transition, change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else {
                                hasMiuiFreeformTarget |= startChangeTransition(transition, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, isNeedRotation);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        if (hasMiuiFreeformTarget) {
            startTransaction.apply();
        }
        mPendingTransitionTokens.remove(transition);
        // With a rotation the method returns true only through the exit path below, even when
        // animations were started.
        if (hasMiuiFreeformTarget && !isNeedRotation) {
            return true;
        }
        if (!needMiuiFreeformExitAnimation) {
            return false;
        }
        // An exit animation that the repository asked for is handled by applying the start
        // transaction and finishing at once.
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
        return true;
    }

    public void startCornerAnimation(int cornerType, String pkg, long duration, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        startCornerAnimation(cornerType, pkg, duration, miuiFreeformModeTaskInfo, null);
    }

    /**
     * Corner types 5, 6 and 7 keep the stored corner type here because their hide methods store it
     * themselves; hideLeftCorner returns before storing when the left tip is already hidden. Type
     * 8 ends as 0 through hideCornerAndStroke, and unknown types only store the type.
     */
    public void startCornerAnimation(int cornerType, String pkg, long duration, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        if (cornerType != 5
                && cornerType != 6
                && cornerType != 7) {
            miuiFreeformModeTaskInfo.setCornerAnimType(cornerType);
        }
        switch (cornerType) {
            case 1:
            case 4:
            case 10:
            case 11:
                showCorner(cornerType, pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 2:
                emphasisCorner(pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 3:
                backToShowCorner(pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 5:
                hideCorner(miuiFreeformModeTaskInfo, pkg, duration);
                return;
            case 6:
                hideLeftCorner(miuiFreeformModeTaskInfo, pkg, runnable);
                return;
            case 7:
                hideRightCorner(miuiFreeformModeTaskInfo, pkg, runnable);
                return;
            case 8:
                hideCornerAndStroke(miuiFreeformModeTaskInfo, pkg);
                return;
            case 9:
                holdCorner(miuiFreeformModeTaskInfo, pkg);
                return;
            case 12:
                startStrokeAnimation(miuiFreeformModeTaskInfo, pkg);
                return;
            default:
                return;
        }
    }

    public void startCornerAnimation(int cornerType, String pkg, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        startCornerAnimation(cornerType, pkg, 0L, miuiFreeformModeTaskInfo, null);
    }

    public void startCornerAnimation(int cornerType, String pkg, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable completeListener) {
        startCornerAnimation(cornerType, pkg, 0L, miuiFreeformModeTaskInfo, completeListener);
    }

    /**
     * Starts the exit from freeform: captions come back, the exit transaction is filled, and with
     * shell transitions it runs as type 2147483635 and is recorded so the to-back path ends it;
     * without them it is applied directly.
     */
    public void startExitFreeformShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int type = 2147483635;
        Slog.d("MiuiFreeformAnimation", "startExitFreeformShellTransition miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
        mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        fillExitFreeformWct(miuiFreeformModeTaskInfo, wct);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            mPendingTransitionTokens.put(mTransitions.startTransition(type, wct, this), new PendingTransition(type, miuiFreeformModeTaskInfo));
        } else {
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        }
    }

    /**
     * Records the type and dispatches it. A bottom-caption drag (2) or elude (14) arriving during
     * move-to-front (13) first snaps that animation to its end. Types with no branch (5 to 9, 13,
     * 19, 23) are only recorded.
     */
    public void startGestureAnimation(int freeFormAnimationType, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo.getAnimationType() == 13 && (freeFormAnimationType == 2 || freeFormAnimationType == 14)) {
            interruptMoveToFrontAnimation(miuiFreeformModeTaskInfo);
        }
        miuiFreeformModeTaskInfo.setAnimationType(freeFormAnimationType);
        switch (freeFormAnimationType) {
            case 1:
                applyTranslateAnimation(miuiFreeformModeTaskInfo);
                break;
            case 2:
                applyBottomCaptionDragAnimation(miuiFreeformModeTaskInfo);
                break;
            case 3:
                applyResizeAnimation(miuiFreeformModeTaskInfo);
                break;
            case 4:
                applyMiniFreeformTapAnimation(miuiFreeformModeTaskInfo);
                MiuiFreeFormManager.showFreeFormGuideDialog(10);
                break;
            case 10:
                applyFreeformOrientationChangedHideAnimation(miuiFreeformModeTaskInfo);
                break;
            case 11:
                applyFreeformToMiniAnimation(miuiFreeformModeTaskInfo);
                break;
            case 12:
                applyMiuiFreeformAvoidAnimation(miuiFreeformModeTaskInfo);
                break;
            case 14:
                applyFreeformEludeAnimation(miuiFreeformModeTaskInfo);
                break;
            case 15:
                applyFreeformEludeToShowAnimation(miuiFreeformModeTaskInfo);
                break;
            case 16:
                startHideFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 17:
                startShowFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 18:
                applyFullScreentToFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 20:
                applyAutoLayoutAnimation(miuiFreeformModeTaskInfo);
                break;
            case 21:
                applyAutoLayoutTranslateAnimation(miuiFreeformModeTaskInfo);
                break;
            case 22:
                applyFreeformKillAllAnimation(miuiFreeformModeTaskInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Maximizes a window: not always on top, moved to the top, bounds cleared, and windowing mode
     * 1 (fullscreen) in desktop mode or 0 (inherit) otherwise, with freeform change 8. With shell
     * transitions the task is marked exiting and transition 2147483633 is started and recorded in
     * both maps for the maximize animation; without, local state is reset and the transaction
     * applied directly.
     */
    public void startMaximizeShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
        if (MiuiDesktopModeStatus.isActive()) {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 1);
        } else {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeformModeTaskInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeformModeTaskInfoChange.setFreeformChange(8);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            miuiFreeformModeTaskInfo.setExiting(true);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setMiuiFreeformExiting(true);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483633, windowContainerTransaction, this), new PendingTransition(2147483633, miuiFreeformModeTaskInfo));
            this.mPendingMaximizeMiuiFreeform.put(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, miuiFreeformModeTaskInfo);
            return;
        }
        miuiFreeformModeTaskInfo.setScale(1.0f);
        miuiFreeformModeTaskInfo.setMode(-1);
        miuiFreeformModeTaskInfo.setBounds(null);
        miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
    }

    /**
     * Same as startMaximizeShellTransition with freeform change 32, for a double tap on a mini
     * window, and it also reports the mini exit.
     */
    public void startMiniFreeformDoubleTapShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
        if (!MiuiDesktopModeStatus.isActive()) {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
        } else {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 1);
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeformModeTaskInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            miuiFreeformModeTaskInfo.setExiting(true);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setMiuiFreeformExiting(true).setFreeformChange(32);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483633, windowContainerTransaction, this), new PendingTransition(2147483633, miuiFreeformModeTaskInfo));
            this.mPendingMaximizeMiuiFreeform.put(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, miuiFreeformModeTaskInfo);
        } else {
            miuiFreeformModeTaskInfo.setMode(-1);
            miuiFreeformModeTaskInfo.setScale(1.0f);
            miuiFreeformModeTaskInfo.setBounds(null);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setFreeformChange(32);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        MiuiFreeFormTrackStub.FreeFormTrackObj loadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
        loadFrom.context = this.mContext;
        loadFrom.quitWay = "\u5168\u5c4f";
        MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(loadFrom);
        Slog.d("MiuiFreeformAnimation", " start anim applyMiniFreeformDoubleTapAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo);
    }

    public void startMiuiDesktopFullScreenToFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        miuiFreeformModeTaskInfo.setAnimationType(18);
        startFullScreenToFreeformAnimation(miuiFreeformModeTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
    }

    /**
     * The maximize animation leaves finishing to the caller when a rotation is involved.
     */
    public void startMiuiDesktopMaximizeAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        startMiuiFreeformMaximizeAnimation(miuiFreeformModeTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo, !isNeedRotation(transitionInfo));
    }

    /**
     * Animates a freeform window entering desktop mode. The start scale is the start size times f
     * over the end size, so start width 500 with f 1.0 into an end width of 1000 gives 0.5; it
     * ends at the freeform scale.
     */
    public void startMiuiFreeformEnteringDktAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, final SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback, final Float f) {
        final Rect rect = new Rect(change.getStartAbsBounds());
        final Rect rect2 = new Rect(change.getEndAbsBounds());
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius());
        // Despite its name, this holds the corner radius in pixels divided by the task scale; it
        // stays the same from start to end.
        float freeformScale = applyDip2Px / miuiFreeformModeTaskInfo.getFreeformScale();
        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * f.floatValue()) / rect2.width(), (rect.height() * f.floatValue()) / rect2.height()).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), freeformScale).defAnimationBufferCache(transaction, change.getLeash());
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction2, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction2, change.getLeash(), freeformScale).setScaleXY(transaction2, change.getLeash(), miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale()).defAnimationBufferCache(transaction2, change.getLeash());
        // The transition finishes only when the Folme animation completes. Until then the leash
        // remains under this animation's control.
        // The entering listener moves and scales the leash each frame and, at the end, tells the
        // window decoration the new scale and finishes the transition.
        AnimConfig addListeners = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(
                new EnteringDesktopListener(this, miuiFreeformModeTaskInfo, transitionFinishCallback), "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM"));
        addListeners.setEase(-2, new float[]{0.95f, 0.35f});
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(folmeControl).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf((f.floatValue() * rect.width()) / rect2.width()), "folmeScaleY", Float.valueOf((f.floatValue() * rect.height()) / rect2.height()), "radius", Float.valueOf(freeformScale)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "radius", Float.valueOf(freeformScale), addListeners);
        StringBuilder sb = new StringBuilder("startMiuiFreeformEnteringDktAnimation  ");
        sb.append(" from poxX: " + rect.left + " from posY: " + rect.top + " from scaleX: " + ((rect.width() * f.floatValue()) / rect2.width()) + " from scaleY: " + ((rect.height() * f.floatValue()) / rect2.height()) + " from Radius: " + freeformScale);
        StringBuilder sb2 = new StringBuilder(" to poxX: ");
        sb2.append(rect2.left);
        sb2.append(" to posY: ");
        sb2.append(rect2.top);
        sb2.append(" to scaleX: ");
        sb2.append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb2.append(" to scaleY: ");
        sb2.append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb2.append(" from Radius: ");
        sb2.append(freeformScale);
        sb.append(sb2.toString());
        sb.append(" miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Pins one window in a transition (2147483634) and records it, so applyPinAnimation accepts
     * the token.
     */
    public void startPinShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        Slog.d("MiuiFreeformAnimation", "startPinShellTransition: " + miuiFreeformModeTaskInfo);
        this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483634, windowContainerTransaction, this), new PendingTransition(2147483634, miuiFreeformModeTaskInfo));
    }

    /**
     * Grows the stroke from its base to its destination thickness. The base stroke is drawn right
     * away so the first frame has it; on begin, the boost under the caller's string is ended and
     * the transaction applied; on completion the stroke flag and position info are cleared and the
     * control released from the leash.
     */
    public void startStrokeAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // The stroke listener draws the stroke's thickness each frame.
        AnimConfig addListeners = new AnimConfig().setEase(-2, new float[]{0.95f, 0.25f}).addListeners(new StrokeAnimationListener(this, str, miuiFreeformModeTaskInfo, transaction, surfaceControl, folmeControl), new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                MiuiMultitaskingPerformanceHelper.endSchedThread(str, 1);
                transaction.apply();
            }

            @Override
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.getState().mIsInStrokeAnimation = false;
                MiuiFreeFormManager.setMiuiFreeformPosInfo(miuiFreeformModeTaskInfo.getTaskId(), false);
                folmeControl.unUseAt(transaction, surfaceControl);
            }
        });
        this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(transaction, surfaceControl).setStrokeThickness(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestStrokeAlpha(), miuiFreeformModeTaskInfo.getDestStrokeColors(), miuiFreeformModeTaskInfo.getBasedStrokeThickness());
        transaction.apply();
        Folme.useValue(folmeControl).setTo("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness())).to("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners);
    }

    /**
     * With z set the unpin runs as transition 1104 and the task is marked pending; without, the
     * transaction is applied directly. A tip of type 3 is removed in both cases.
     */
    public void startUnpinShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean z, WindowContainerTransaction windowContainerTransaction) {
        StringBuilder sb = new StringBuilder();
        sb.append("startUnpinShellTransition: needTransition : ");
        sb.append(z);
        sb.append("\n");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        if (z) {
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(1104, windowContainerTransaction, this), new PendingTransition(1104, miuiFreeformModeTaskInfo));
            miuiFreeformModeTaskInfo.mHasPendingUnpinTransition = true;
        } else {
            this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        if (MiuiFreeFormManager.hasTipViewType(3)) {
            MiuiFreeFormManager.removeFreeFormTipView(3);
        }
    }

    /**
     * Puts a freeform window into a consistent state when no freeform animation handled its
     * change. An unpinned window drops any stale pending unpin and gets its leash at the end
     * bounds with freeform scale, radius and crop in both transactions. A pinned window coming to
     * front (mode 3), unless pinned in the foreground, is unpinned and snapped to its destination
     * geometry.
     */
    public void updateFreeformForUnhandledTransition(TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
        Slog.d("MiuiFreeformAnimation", "updateFreeformForUnhandledTransition change: " + change + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        if (change.getTaskInfo().getConfiguration().windowConfiguration.getWindowingMode() != 5 || miuiFreeformTaskInfo == null) {
            return;
        }
        if (!miuiFreeformTaskInfo.isInPinMode()) {
            if (miuiFreeformTaskInfo.mHasPendingUnpinTransition) {
                this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformTaskInfo.getTaskId(), 3);
                miuiFreeformTaskInfo.mHasPendingUnpinTransition = false;
            }
            Rect bounds = change.getTaskInfo().getConfiguration().windowConfiguration.getBounds();
            float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
            Rect rect = new Rect(change.getEndAbsBounds());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setWindowCrop(transaction, change.getLeash(), bounds.width(), bounds.height()).defAnimationBufferCache(transaction, change.getLeash());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, change.getLeash(), rect.left, rect.top).setScaleXY(transaction2, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction2, change.getLeash(), applyDip2Px).setWindowCrop(transaction2, change.getLeash(), bounds.width(), bounds.height()).defAnimationBufferCache(transaction2, change.getLeash());
        } else if (!miuiFreeformTaskInfo.isForegroundPin() && change.getMode() == 3) {
            // A pinned task came to the front: unpin it and restore its freeform surface.
            this.mMiuiFreeformModePinHandler.unPinFloatingWindow(miuiFreeformTaskInfo.mPinFloatingWindowPos, miuiFreeformTaskInfo.getTaskId(), true, true, false);
            MiuiFreeFormManager.removeFreeFormTipView(3);
            if (miuiFreeformTaskInfo.isMiniState()) {
                this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, 3, 1);
            } else {
                this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, 2, 0);
                MiuiFreeFormManager.showFreeFormGuideDialog(10);
                // A normal window restarts its freeform time and gets a tip at the scaled centre
                // of its top edge, placed as in startMoveToFrontAnimation.
                miuiFreeformTaskInfo.mEnterFreeFormTime = System.currentTimeMillis();
                Rect rect2 = new Rect(miuiFreeformTaskInfo.getDestinationBounds());
                float captionHeight = this.mWindowDecorationViewModel.getCaptionHeight(true) / 2.0f;
                float freeformScale = miuiFreeformTaskInfo.getFreeformScale();
                float dimensionPixelSize = this.mContext.getResources().getDimensionPixelSize(2131165915);
                int applyDip2Px2 = (int) ((freeformScale * captionHeight) + dimensionPixelSize + MiuiFreeformModeUtils.applyDip2Px(this.mContext, 4.0f));
                if (!MiuiFreeFormManager.hasTipViewType(10)) {
                    MiuiFreeFormManager.showFreeFormTipView(0, (int) (rect2.left + ((rect2.width() / 2) * miuiFreeformTaskInfo.getFreeformScale())), rect2.top + applyDip2Px2, 0);
                }
            }
            miuiFreeformTaskInfo.mPinedStartTime = 0L;
            this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformTaskInfo.getTaskId());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationBounds().left, miuiFreeformTaskInfo.getDestinationBounds().top).setScaleXY(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationScaleX(), miuiFreeformTaskInfo.getDestinationScaleX()).setAlpha(transaction, miuiFreeformTaskInfo.getState().mLeash, 1.0f).setCornerRadius(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationRadius()).setWindowCrop(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationClipRect()).defAnimationBufferCache(transaction, change.getLeash());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationBounds().left, miuiFreeformTaskInfo.getDestinationBounds().top).setScaleXY(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationScaleX(), miuiFreeformTaskInfo.getDestinationScaleX()).setAlpha(transaction2, miuiFreeformTaskInfo.getState().mLeash, 1.0f).setCornerRadius(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationRadius()).setWindowCrop(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationClipRect()).defAnimationBufferCache(transaction2, change.getLeash());
            // The exit icon is dropped and its size reset to -1.
            miuiFreeformTaskInfo.mExitIconBitmap = null;
            miuiFreeformTaskInfo.mExitIconWidth = -1;
            miuiFreeformTaskInfo.mExitIconHeight = -1;
        }
    }

    /**
     * Type and task of a transition this class started; only onTransitionConsumed reads the
     * fields.
     */
    static class PendingTransition {
        private MiuiFreeformModeTaskInfo taskInfo;
        private int type;

        PendingTransition(
                int type, MiuiFreeformModeTaskInfo taskInfo) {
            this.type = type;
            this.taskInfo = taskInfo;
        }
    }
}
