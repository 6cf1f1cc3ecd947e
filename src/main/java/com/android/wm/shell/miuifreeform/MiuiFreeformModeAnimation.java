package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.util.TypedValue;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.utils.EaseManager;

/**
 * Transition handler that drives freeform window animations by running Folme value animations on
 * each task's folme control. The ANIMATION_* and CORNER_ANIMATION_* constants are the int codes
 * passed around as animation types, so the bare literals below (10, 14, 15, 2) refer to these
 * values.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private static final String TAG = "MiuiFreeformAnimation";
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
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 20dp in pixels, e.g. 55px at density 2.75.
     * As a static final it is computed once at class load and does not follow later display metric
     * changes.
     */
    public static final float DESKTOP_ELUDE_BAR = TypedValue.applyDimension(1, 20.0f, Resources.getSystem().getDisplayMetrics());
    public static final float PIN_TIP_MARGIN = 16.36f;
    public static final float SURFACE_DEGREE = 30.0f;
    public static final float SURFACE_DEPTH = 5500.0f;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final SyncTransactionQueue mSyncQueue;
    private final Transitions mTransitions;
    private ActivityManager.RunningTaskInfo mPickerFreeformModeTaskInfo = null;
    private boolean mInFixedRotation = false;
    private int mEndFixedRotation;
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();
    private final SparseArray mPendingMaximizeMiuiFreeform = new SparseArray();
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final WindowDecorViewModel mWindowDecorationViewModel;
    private final Context mContext;
    private boolean CORNER_DEBUG = true;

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
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            // onInit is registered only when shell transitions are enabled; otherwise this
            // constructor never schedules it.
            shellInit.addInitCallback(this, this::onInit);
        }
    }

    /**
     * Starts the orientation-changed-hide animation (10) when the destination's shape disagrees
     * with the task's current orientation. Empty destination bounds are skipped. Width must
     * strictly exceed height to count as landscape, so an 800x800 destination is treated as
     * portrait.
     */
    private void adjustFreeformOrientationIfNeed(final MiuiFreeformModeTaskInfo taskInfo) {
        if (taskInfo.getDestinationBounds().isEmpty()) {
            return;
        }
        boolean isLandcape = taskInfo.getDestinationBounds().width() > taskInfo.getDestinationBounds().height();
        if (isLandcape != taskInfo.isLandcapeFreeform()) {
            startGestureAnimation(10, taskInfo);
        }
    }

    private void applyAutoLayoutAnimation(final MiuiFreeformModeTaskInfo taskInfo) {
        // Types 14 and 15 are the elude and elude-to-show animations. Their position and scale
        // properties are cancelled so they stop driving the same folme control while the
        // auto-layout move runs.
        if (taskInfo.isFreeformEludeAnimation() || taskInfo.getAnimationType() == 14 || taskInfo.getAnimationType() == 15) {
            Slog.d(TAG, "applyAutoLayoutAnimation need clean elude and show anim attr.");
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).cancel("folmePosX", "folmePosY", "folmeScaleX", "folmeScaleY", "scale", "scaleXY");
        }
        AnimConfig autoLayoutConfig = new AnimConfig().addListeners(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                // Only a completed run commits the destination into the based bounds, so the next
                // animation starts from here. A cancel leaves the based bounds at the old start,
                // but the repository is still notified either way.
                taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }

            @Override
            public void onCancel(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        });
        autoLayoutConfig.setEase(-2, new float[]{0.95f, 0.35f});
        if (!taskInfo.getRestoreNormalBounds().isEmpty()) {
            taskInfo.setRestoreNormalBounds(taskInfo.getDestinationBounds());
        }
        int taskId = taskInfo.getState().mTaskInfo.taskId;
        miuifreeformMoveStart(taskId);
        // setTo snaps the start to the based bounds before animating, so any in-flight position is
        // discarded. Only position is animated here; scale is left as it is.
        Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(taskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(taskInfo.getBasedBounds().top)).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), autoLayoutConfig);
        StringBuilder append = new StringBuilder().append(" start anim applyAutoLayoutAnimation :  fromPosX: ").append(taskInfo.getBasedBounds().left).append(" fromPosY").append(taskInfo.getBasedBounds().top).append(" toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" miuiFreeformModeTaskInfo: ");
        Slog.d(TAG, append.append(taskInfo).toString());
    }

    /**
     * Unlike applyAutoLayoutAnimation, this neither snaps a start value nor cancels elude
     * properties. The move continues from whatever position the folme control currently holds.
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
        });
        autoLayoutTranslateConfig.setEase(-2, new float[]{0.95f, 0.35f});
        int taskId = taskInfo.getState().mTaskInfo.taskId;
        miuifreeformMoveStart(taskId);
        Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), autoLayoutTranslateConfig);
        StringBuilder append = new StringBuilder().append(" start anim applyAutoLayoutTranslateAnimation :  toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" miuiFreeformModeTaskInfo: ");
        Slog.d(TAG, append.append(taskInfo).toString());
    }

    /**
     * Branches on the action mode read at call time. Mode 0 snaps the control to the based values
     * and marks type 2 as running. Mode 2 animates with finishConfig, and mode 1 raises the
     * scheduling boost and animates with miniScaleAlphaConfig. Any other mode starts nothing.
     */
    private void applyBottomCaptionDragAnimation(final MiuiFreeformModeTaskInfo taskInfo) {
        AnimConfig finishConfig = new AnimConfig().addListeners(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                // The listener reads the action mode when the animation ends, not when it was
                // launched, so which branch runs depends on mode changes made in between.
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                if (taskInfo.getActionMode() == 1) {
                    taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                    taskInfo.setBasedScaleX(taskInfo.getDestinationScaleX());
                    taskInfo.setBasedScaleY(taskInfo.getDestinationScaleY());
                    taskInfo.setActionMode(0);
                    // This path forces full opacity, whereas the miniScaleAlphaConfig path below
                    // applies the destination alpha.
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
                // The boost is ended on cancel as well as on end, so an interrupted drag does not
                // leave the scheduling boost running.
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeTaskRepository.notifyAnimationOrChangeCompleted(taskInfo);
            }
        });
        final AnimConfig miniScaleAlphaConfig = new AnimConfig();
        // The special alpha ease and the base ease apply only when the bottom caption action mode
        // is 1. Otherwise the config keeps its defaults.
        if (taskInfo.getBottomCaptionActionMode() == 1) {
            miniScaleAlphaConfig.setEase(-2, new float[]{0.95f, 0.45f}).setSpecial("folmeAlpha", EaseManager.getStyle(15, new float[]{300.0f}), new float[0]);
        }
        // Computed once, so the boost begun below and the one ended by the wrapper listener use
        // the same type.
        final String boostType = taskInfo.actionModeToBoostType(taskInfo.getBottomCaptionActionMode());
        miniScaleAlphaConfig.addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onEnd(IStateStyle iStateStyle, Object obj, UpdateInfo updateInfo) {
                MiuiMultitaskingPerformanceHelper.endSchedThread((String) iStateStyle.getTag());
                if (taskInfo.getActionMode() == 1) {
                    taskInfo.getBasedBounds().set(taskInfo.getDestinationBounds());
                    taskInfo.setBasedScaleX(taskInfo.getDestinationScaleX());
                    taskInfo.setBasedScaleY(taskInfo.getDestinationScaleY());
                    taskInfo.setWindowAlpha(taskInfo.getDestinationAlpha());
                    // This clears the running flag that mode 0 set when the drag began.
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
        if (taskInfo.getActionMode() == 0) {
            // Marks the bottom caption drag (2) as running. It is cleared only when a mode 1 run
            // ends in either listener.
            taskInfo.addRunningAnimationType(2);
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(taskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(taskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getBasedScaleY()), "folmeAlpha", Float.valueOf(1.0f));
        } else if (taskInfo.getActionMode() == 2) {
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getDestinationScaleY()), "folmeAlpha", Float.valueOf(taskInfo.getDestinationAlpha()), finishConfig);
        } else if (taskInfo.getActionMode() == 1) {
            // The boost is begun only on this path, before the animation starts, so the listeners'
            // endSchedThread calls have a matching begin.
            MiuiMultitaskingPerformanceHelper.beginSchedThread(boostType);
            Folme.useValue(new Object[]{taskInfo.getFolmeControl()}).to("folmePosX", Float.valueOf(taskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(taskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(taskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(taskInfo.getDestinationScaleY()), "folmeAlpha", Float.valueOf(taskInfo.getDestinationAlpha()), miniScaleAlphaConfig);
            StringBuilder append = new StringBuilder().append(" start anim applyBottomCaptionDragAnimation up:  fromPosX: ").append(taskInfo.getBasedBounds().left).append(" fromPosY").append(taskInfo.getBasedBounds().top).append(" fromScaleX: ").append(taskInfo.getBasedScaleX()).append(" fromSclaeY").append(taskInfo.getBasedScaleY()).append(" toPosX: ").append(taskInfo.getDestinationBounds().left).append(" toPosY: ").append(taskInfo.getDestinationBounds().top).append(" toScaleX: ").append(taskInfo.getDestinationScaleX()).append(" toSclaeY: ").append(taskInfo.getDestinationScaleY()).append(" miuiFreeformModeTaskInfo: ");
            Slog.d(TAG, append.append(taskInfo).toString());
        }
    }
}
