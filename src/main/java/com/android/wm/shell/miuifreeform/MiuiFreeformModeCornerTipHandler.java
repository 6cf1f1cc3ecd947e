/*
 * Drives the small corner tip marks and the window stroke of floating task windows by choosing
 * target CornerTipState presets and stroke values per task and handing them to
 * MiuiFreeformModeAnimation to animate. Task repository callbacks (appear, vanish, mode change,
 * operation start and end) and touch input through handleMotionEvents decide which animation
 * starts. Corners whose window side, or the bottom, reaches the movable-area threshold are hidden,
 * while the others show, hold or emphasise. Shown tips mostly fade back to hide after DURATION.
 * The night-mode flag, the stroke colours and the gesture flag are shared by all tasks.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Debug;
import android.os.Handler;
import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Arrays;

import miui.window.MiuiFrameworkExtras;

/**
 * Registers itself as an active-task listener and with the animation object in its constructor, so
 * both can call back into this instance.
 */
public class MiuiFreeformModeCornerTipHandler implements MiuiFreeformModeTaskRepository.ActiveTaskListener {
    private static final String TAG = "CornerChange";
    private final Context mContext;
    private Handler mMainHandler;
    /**
     * Presets built once in the constructor; every task's corner targets are set to one of these
     * four objects.
     */
    public CornerTipState mHideState;
    public CornerTipState mShowState;
    public CornerTipState mHoldState;
    public CornerTipState mEmphasisState;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    /**
     * One flag for all tasks, set while another gesture operation runs; the completion callback in
     * onTaskOperatorChanged reads it to skip the delayed hide.
     */
    private boolean mOtherOPGestureStarted;
    /**
     * Chooses the dark freeform stroke; it is initialised from the context configuration and
     * refreshed by onUiModeChanged.
     */
    private boolean mNightMode;
    private MiuiFreeformModeController mMiuiFreeformModeController;

    //freeform mode
    public static final float DARK_STROKE_THICKNESS = 3.0f;
    /**
     * RGB fractions in 0..1; loadColors overwrites these starting values in place from a colour
     * resource during construction.
     */
    public float[] mFreefromStrokeColors = {0.828f,0.828f,0.828f};
    public float mFreeformStrokeAlpha = 0.15f;
    //mini mode
    public static final float   STROKE_THICKNESS = 50f;
    /**
     * Mini stroke RGB and alpha, also overwritten in place by loadColors; daytime freeform targets
     * reuse these colours.
     */
    public float[] mMiniStrokeColors = {0.898f,0.898f,0.898f};
    public float mMiniStrokeAlpha = 0.80f;


    /**
     * Values stored in CornerTipState.cDestState; toCornerStateString turns them into log labels.
     */
    public static final int STATE_CORNER_UNDEFINED = -1;
    public static final int STATE_CORNER_HIDE = 0;
    public static final int STATE_CORNER_SHOW = 1;
    public static final int STATE_CORNER_HOLD = 2;
    public static final int STATE_CORNER_EMPHASIS = 3;

    /**
     * Delay in milliseconds before shown tips start fading back to hide.
     */
    public static final long DURATION = 3000L;
    public static final long GUIDE_DURATION = 4000L;
    public static final float STROKE_CORNER_OFFSET =6f;

    /**
     * Dip values the four presets derive from; the constructor offsets them per state, and
     * CornerTipState converts them to pixels.
     */
    private static final float baseRadius = 20f;
    private static final float baseThickness = 4f;
    private static final float baseX = -15f;
    private static final float baseY = -15f;
    private static final float baseDegree = 54f;

    /**
     * Derives the presets from the base values. Hide sits at (-17, -17) dip with radius 18, alpha
     * 0 and thickness 3. Show sits at (-15, -15) with radius 20, alpha 1 and thickness 4. Hold
     * sits at (-17.5, -17.5) with radius 23 and thickness 3. Emphasis matches show but with radius
     * 23.
     */
    public MiuiFreeformModeCornerTipHandler(Context context, MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo,
                                            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
                                            MiuiFreeformModeAnimation miuiFreeformModeAnimation,
                                            Handler mainHandler, MiuiFreeformModeController controller) {
        mContext = context;
        mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        mMiuiFreefromAnimation = miuiFreeformModeAnimation;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        //construct hide state
        mHideState = new CornerTipState(context, baseX - 2f, baseY - 2f, 0f, baseRadius - 2f, DARK_STROKE_THICKNESS, baseDegree, STATE_CORNER_HIDE);
        //construct stable state
        mShowState = new CornerTipState(context, baseX, baseY, 1f, baseRadius, baseThickness, baseDegree, STATE_CORNER_SHOW);
        //construct hold state
        mHoldState = new CornerTipState(context, baseX - 2.5f, baseY - 2.5f, 1f, baseRadius + 3, DARK_STROKE_THICKNESS, baseDegree, STATE_CORNER_HOLD);
        //construct emphasis state
        mEmphasisState = new CornerTipState(context, baseX, baseY, 1f, baseRadius + 3f, baseThickness, baseDegree, STATE_CORNER_EMPHASIS);
        mMiuiFreeformModeTaskRepository.addActiveTaskListener(this);
        mMainHandler = mainHandler;
        mMiuiFreefromAnimation.initCornerTipHandler(this);
        // Only UI_MODE_NIGHT_YES in the masked night bits counts as night; an undefined night
        // setting is treated as day.
        mNightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        mMiuiFreeformModeController = controller;
        // Runs after the field initialisers, so the resource colours replace the hard-coded
        // defaults.
        loadColors(context);
    }

    private Rect getMoveableBounds(MiuiFreeformModeTaskInfo taskInfo) {
        // Inset example: a mini task, or temporary mode 1, on a non-pad screen gets 20 plus the
        // pixels of 14 dip, while a normal task on a pad gets 0; the same inset is passed twice,
        // with 0 as the third argument.
        int insets = 0;
        // tmp mode 1 is mini
        if (taskInfo.isMiniState() || taskInfo.getTmpMode() == 1) {
            insets = 20;
        }
        if (!MiuiFreeformStub.getInstance().isPadScreen(mContext)) {
            insets += (int) MiuiFreeformModeUtils.applyDip2Px(mContext, 14);
        }
        return mMiuiFreeformModeDisplayInfo.getMoveableBounds(insets, insets, 0);
    }

    /**
     * Picks corner targets for a resize gesture from edge. Edge 1 shows the tips and hides them
     * again after DURATION. Edge 2 tracks the window against the movable thresholds while it
     * moves. Edge 0 sends reachable corners to hold and commits the temporary state.
     */
    private void prepareResizeCornerStateParams(MiuiFreeformModeTaskInfo taskInfo, int edge) {
        switch (edge) {
            case 1: // resize up
                setDestCornerState(taskInfo, mShowState, "resize up");
                // The hide is started from the completion callback, so it only begins once the
                // show animation has ended.
                mMiuiFreefromAnimation.startCornerAnimation(10, "resize up", taskInfo, () -> {
                    taskInfo.setDestRCornerState(mHideState);
                    taskInfo.setDestLCornerState(mHideState);
                    mMiuiFreefromAnimation.startCornerAnimation(5, "resize up", DURATION, taskInfo);
                });
                break;
            case 2: // resize move
                Rect mScaledBounds = taskInfo.getScaledBounds();
                Rect mMoveableBounds = getMoveableBounds(taskInfo);
                // The thresholds are inclusive: a window whose left equals the movable left
                // already counts as being at the edge.
                final boolean reachLeftThreshold = mScaledBounds.left <= mMoveableBounds.left;
                final boolean reachRightThreshold = mScaledBounds.right >= mMoveableBounds.right;
                final boolean reachBottomThreshold = mScaledBounds.bottom >= mMoveableBounds.bottom;
                // any tmp mode other than freeform (0) gets the mini stroke
                if (taskInfo.getTmpMode() != 0) {
                    taskInfo.setDestStrokeThickness(MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS));
                    taskInfo.setDestStrokeColors(mMiniStrokeColors);
                    taskInfo.setDestStrokeAlpha(mMiniStrokeAlpha);
                } else {
                    taskInfo.setDestStrokeThickness(mNightMode ? MiuiFreeformModeUtils.applyDip2Px(mContext, DARK_STROKE_THICKNESS):0f);
                    taskInfo.setDestStrokeColors(mNightMode ? mFreefromStrokeColors : mMiniStrokeColors);
                    taskInfo.setDestStrokeAlpha(mNightMode ? mFreeformStrokeAlpha:mMiniStrokeAlpha);
                }
                // The branches are tried in order, so reaching the bottom wins over left and
                // right, and each later branch runs only when no earlier one matched.
                if (reachBottomThreshold) {
                    //resize move near the bottom edge
                    if (!taskInfo.isLeftCornerHide() || !taskInfo.isRightCornerHide()) {
                        startHideAnimation(taskInfo, "resize move");
                    }
                } else if (!reachLeftThreshold && !taskInfo.isLeftCornerHold()
                        || !reachRightThreshold && !taskInfo.isRightCornerHold()) {
                    // to HOLD state
                    taskInfo.setDestAndTmpLCornerState(mHoldState);
                    taskInfo.setDestAndTmpRCornerState(mHoldState);
                    mMiuiFreefromAnimation.startCornerAnimation(9, "resize move", taskInfo);
                } else if (reachLeftThreshold && !taskInfo.isLeftCornerHide()) {
                    //move to left edge
                    taskInfo.setDestAndTmpLCornerState(mHideState);
                    mMiuiFreefromAnimation.startCornerAnimation(6, "resize move", taskInfo);
                } else if (reachRightThreshold && !taskInfo.isRightCornerHide()) {
                    //move to right edge
                    taskInfo.setDestAndTmpRCornerState(mHideState);
                    mMiuiFreefromAnimation.startCornerAnimation(7, "resize move", taskInfo);
                }else if (taskInfo.mTmpModeChanged){
                    // handle neither near edge case(to hold), resize stroke change
                    setDestCornerState(taskInfo,mHoldState,"stroke changed");
                    mMiuiFreefromAnimation.startCornerAnimation(9, "stroke changed", taskInfo);
                    taskInfo.mTmpModeChanged = false;
                }
                break;
            case 0: // resize down
                setDestCornerState(taskInfo, mHoldState, "resize down");
                //end tmp state to final state
                taskInfo.setTmpLCornerState(taskInfo.getDestLCornerState().getCDestState());
                taskInfo.setTmpRCornerState(taskInfo.getDestRCornerState().getCDestState());
                setDestStrokeColorsAndThickness(taskInfo);
                mMiuiFreefromAnimation.startCornerAnimation(9, "resize down", taskInfo);
                break;
            default:
                break;
        }
    }

    /**
     * During a move, only edge value 2 hides the tips; when both corners are already hidden,
     * nothing is started.
     */
    private void prepareTranslateCornerStateParams(MiuiFreeformModeTaskInfo taskInfo, int edge) {
        //corner is hiding
        if (taskInfo.isRightCornerHide() && taskInfo.isLeftCornerHide()) {
            return;
        }
        if (edge == 2) {
            startHideAnimation(taskInfo, "move");
        }
    }

    /**
     * A corner goes to hide when its own side or the bottom reaches the threshold, and otherwise
     * takes the given state. Example: bounds.right 1080 against a movable right of 1040 hides the
     * right corner, while the left corner takes the given state unless the bottom is also reached.
     */
    private void setDestCornerState(MiuiFreeformModeTaskInfo taskInfo, CornerTipState state, String tag) {
        final Rect bounds = taskInfo.getScaledBounds();
        final Rect moveableBounds = getMoveableBounds(taskInfo);
        final boolean reachRightThreshold = bounds.right >= moveableBounds.right;
        final boolean reachLeftThreshold = bounds.left <= moveableBounds.left;
        final boolean reachBottomThreshold = bounds.bottom >= moveableBounds.bottom;
        taskInfo.setDestLCornerState(reachLeftThreshold || reachBottomThreshold ? mHideState : state);
        taskInfo.setDestRCornerState(reachRightThreshold || reachBottomThreshold ? mHideState : state);
        if (reachBottomThreshold) {
            Slog.d(TAG, tag + " reachBottomThreshold bounds: " + bounds.toString() + " moveableBounds: " + moveableBounds);
        }
    }

    /**
     * Hides both corners and targets zero stroke thickness; used when a task vanishes or moves to
     * mode 2 or 3.
     */
    private void startExitCornerAnim(MiuiFreeformModeTaskInfo taskInfo, String tag) {
        taskInfo.setDestRCornerState(mHideState);
        taskInfo.setDestLCornerState(mHideState);
        taskInfo.setDestStrokeThickness(0f);
        mMiuiFreefromAnimation.startCornerAnimation(8, tag, taskInfo);
    }

    /**
     * Sets both the target and the temporary state of each corner to hide before starting
     * animation type 5.
     */
    private void startHideAnimation(MiuiFreeformModeTaskInfo taskInfo, String tag) {
        taskInfo.setDestAndTmpLCornerState(mHideState);
        taskInfo.setDestAndTmpRCornerState(mHideState);
        mMiuiFreefromAnimation.startCornerAnimation(5, tag, taskInfo);
    }

    /**
     * Runs a timed sequence on the main handler. Show starts after initDelay + 150 ms. At 1350,
     * 2100 and 4500 ms after this call, each step first commits the target states. It then runs
     * its own step (emphasis, back to show, then hide) only if the corner animation type equals
     * the type passed by the previous step; otherwise that step starts nothing. With initDelay
     * 300, show starts at 450 ms.
     */
    private void startGuideCornerAnim(MiuiFreeformModeTaskInfo taskInfo, long initDelay) {

        // The based values are the starting point: corners begin hidden and the stroke begins at
        // 0.
        taskInfo.setBasedCornerState(mHideState);
        //guide mode stroke thickness is 0
        taskInfo.setBasedStrokeThickness(0f);
        setDestStrokeColorsAndThickness(taskInfo);
        setDestCornerState(taskInfo, mShowState, "guide show");
        mMiuiFreefromAnimation.startCornerAnimation(1, "guide show", initDelay + 150L, taskInfo);

        // Copies the target state ints into the current left and right states, so the task records
        // where the previous step ended.
        mMainHandler.postDelayed(() -> {
            taskInfo.setLeftCornerState(taskInfo.getDestLCornerState().getCDestState());
            taskInfo.setRightCornerState(taskInfo.getDestRCornerState().getCDestState());

            if (taskInfo.getCornerAnimType() == 1) {
                setDestCornerState(taskInfo, mEmphasisState, "guide");
                mMiuiFreefromAnimation.startCornerAnimation(2, "guide", taskInfo);
            }
        }, 1350L);

        mMainHandler.postDelayed(() -> {
            taskInfo.setLeftCornerState(taskInfo.getDestLCornerState().getCDestState());
            taskInfo.setRightCornerState(taskInfo.getDestRCornerState().getCDestState());

            if (taskInfo.getCornerAnimType() == 2) {
                setDestCornerState(taskInfo, mShowState, "guide");
                mMiuiFreefromAnimation.startCornerAnimation(3, "guide", taskInfo);
            }
        }, 2100L);

        mMainHandler.postDelayed(() -> {
            taskInfo.setLeftCornerState(taskInfo.getDestLCornerState().getCDestState());
            taskInfo.setRightCornerState(taskInfo.getDestRCornerState().getCDestState());

            if (taskInfo.getCornerAnimType() == 3) {
                taskInfo.setDestRCornerState(mHideState);
                taskInfo.setDestLCornerState(mHideState);
                mMiuiFreefromAnimation.startCornerAnimation(5, "guide hide", taskInfo);
            }
        }, 4500L);
    }

    /**
     * Animates the tips from hide to show after initDelay, then back to hide after DURATION. The
     * mini flag is captured before starting. If it differs when the show ends, the hide is skipped
     * and only logged.
     */
    private void startShowCornerAnim(MiuiFreeformModeTaskInfo taskInfo, String tag, long initDelay) {
        taskInfo.setBasedCornerState(mHideState);
        setDestStrokeColorsAndThickness(taskInfo);
        setDestCornerState(taskInfo, mShowState, tag);
        final boolean miniState = taskInfo.isMiniState();
        mMiuiFreefromAnimation.startCornerAnimation(4, tag, initDelay, taskInfo, () -> {
            if (miniState == taskInfo.isMiniState()) {//mini bar state not changed, to hide
                //translate animation done, set final status to corner tip.
                taskInfo.setDestRCornerState(mHideState);
                taskInfo.setDestLCornerState(mHideState);
                mMiuiFreefromAnimation.startCornerAnimation(5, tag, DURATION, taskInfo);
            } else {
                Slog.d(TAG, "task#" + taskInfo.getState().mTaskInfo.taskId + " mini State changed and cancel 3s hide animation.");
            }
        });
    }

    /**
     * Routes a touch event code. Codes 1 and 4 pass move edges to the translate logic unless the
     * task is pinned. Code 2 hides the tips when edge is 0. Code 3 passes resize edges to the
     * resize logic unless the infinite feature is on. Nothing runs while desktop mode is active.
     */
    public void handleMotionEvents(MiuiFreeformModeTaskInfo taskInfo, int edge, int event, boolean cornerTipEnable) {
        //do not show corner tip in desktop mode
        if (MiuiDesktopModeStatus.isActive()) {
            return;
        }
        switch (event) {
            case 1:
            case 4:
                if (!taskInfo.isInPinMode()) {
                    prepareTranslateCornerStateParams(taskInfo, edge);
                }
                break;
            case 2:
                if (edge == 0) {// touch bottom
                    startHideAnimation(taskInfo, "touch bottom");
                }
                break;
            case 3:
                if (MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable()) return;
                prepareResizeCornerStateParams(taskInfo, edge);
                break;
            default:
                break;
        }
    }

    /**
     * Unpacks each ARGB colour int into alpha and RGB fractions. For example, 0x80FF0000 gives
     * alpha 128/255 ≈ 0.502 and RGB 1, 0, 0. The & 0xff after each shift drops the sign bits that
     * >> copies in when alpha is 128 or more.
     */
    public void loadColors(Context context) {
        int color = context.getColor(2131099954);//mini color
        mMiniStrokeAlpha = ((color >> 24) & 0xff) / 255.f;
        mMiniStrokeColors[0]= ((color >> 16) & 0xff) / 255.f;
        mMiniStrokeColors[1] = ((color >> 8) & 0xff) / 255.f;
        mMiniStrokeColors[2] = ((color >> 0) & 0xff) / 255.f;
        int freeformColor = context.getColor(2131099953);//freeform color
        mFreeformStrokeAlpha = ((freeformColor >> 24) & 0xff) / 255.f;
        mFreefromStrokeColors[0]= ((freeformColor >> 16) & 0xff) / 255.f;
        mFreefromStrokeColors[1] = ((freeformColor >> 8) & 0xff) / 255.f;
        mFreefromStrokeColors[2] = ((freeformColor >> 0) & 0xff) / 255.f;

        Slog.d(TAG, "mStrokeAlpha=" + mMiniStrokeAlpha + " strokeColor="
                + Arrays.toString(mMiniStrokeColors));
    }

    /**
     * Only entering desktop mode acts: each visible task, in z order, that has any corner not
     * hidden gets the hide animation.
     */
    @Override
    public void onDesktopModeChanged(boolean enableDesktopMode) {
        if(!enableDesktopMode){
            return;
        }
        final ArrayList<Integer> taskIdList = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < taskIdList.size(); i++) {
            final int taskId = taskIdList.get(i);
            final MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (taskInfo == null) continue;
            final boolean visible = taskInfo.getState().mTaskInfo.isVisible;
            if (!visible) continue;
            if (!taskInfo.isLeftCornerHide() || !taskInfo.isRightCornerHide()) {
                startHideAnimation(taskInfo, "enter desktop mode");
            }
        }
    }

    /**
     * Hides both tips of the task when another UI element is touched; tag only labels the
     * animation.
     */
    public void onOtherUiTouch(String tag, MiuiFreeformModeTaskInfo taskInfo) {
        startHideAnimation(taskInfo, tag);
    }

    /**
     * Chooses the entry animation for a new task. In desktop mode, a mini task (mode 1) only grows
     * its stroke from 0 to 50 dip. Otherwise, tasks that are entering mini or being drag-resized
     * by the infinity controller are skipped. A normal task gets the guide sequence after 300 ms,
     * and a mini task starts with the full stroke and shows its tips after 800 ms.
     */
    @Override
    public void onTaskAppeared(int taskId) {
        Slog.d(TAG, "onTaskAppeared task#" + taskId);
        final String tag = "task#" + taskId + " onTaskAppeared";
        MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (taskInfo == null) {
            return;
        }
        Slog.d(TAG, "onTaskAppeared task#" + taskId + " mode:" + taskInfo.getMode());
        if (MiuiDesktopModeStatus.isActive()) {
            if (taskInfo.getMode() == 1) {//mini
                taskInfo.setBasedStrokeThickness(0);
                taskInfo.setDestStrokeThickness(MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS));
                mMiuiFreefromAnimation.startCornerAnimation(12, tag + " desktop appeared", taskInfo);
            }
            return;
        }
        if (taskInfo.isEnteringMini()) {
            Slog.d(TAG, "onTaskAppeared return for isEnteringMini");
            return;
        }
        // The infinity controller may be null, so it is checked before isInDragTaskResizing is
        // called.
        if (mMiuiFreeformModeController.getmMiuiInfinityModeController() != null
                && mMiuiFreeformModeController.getmMiuiInfinityModeController().isInDragTaskResizing(taskId)) {
            Slog.d(TAG, "onTaskAppeared return for isInDragTaskResizing taskId： " + taskId);
            return;
        }
        if (taskInfo.isNormalState()) {//freeform
            //show emphasis hide
            startGuideCornerAnim(taskInfo, 300L);
        } else if (taskInfo.getMode() == 1) {//mini
            taskInfo.setBasedStrokeThickness(MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS));
            startShowCornerAnim(taskInfo, tag, 800L);
        }
    }

    /**
     * Desktop mode is checked first: a real change to mode 0 or 1 animates the stroke from 0 to
     * its target with type 12. Otherwise only non-resize changes to a defined mode are handled,
     * and a change from -1 counts only while the task is entering mini. For example, 0 to 1 with
     * resize false shows the tips after 300 ms, while -1 to 0 does nothing.
     */
    @Override
    public void onTaskModeChanged(MiuiFreeformModeTaskInfo taskInfo, int previousMode, int newMode, boolean resize) {
        final int taskId = taskInfo.getState().mTaskInfo.taskId;
        String tag = "task#" + taskId;
        Slog.d(TAG, tag + " lastMode: " + previousMode + " newMode: " + newMode + " resize: " + resize + " from " + Debug.getCallers(4, 5));

        if (mMiuiFreeformModeController.getmMiuiInfinityModeController() != null
                && mMiuiFreeformModeController.getmMiuiInfinityModeController().isInDragTaskResizing(taskId)) {
            Slog.d(TAG, " onTaskModeChanged return for isInDragTaskResizeAnim");
            return;
        }

        if (MiuiDesktopModeStatus.isActive(mContext) && (newMode == 0 || newMode == 1) && previousMode != newMode) {
            taskInfo.setBasedStrokeThickness(0);
            setDestStrokeColorsAndThickness(taskInfo);
            mMiuiFreefromAnimation.startCornerAnimation(12, "desktop mode changed", taskInfo);
        } else if (!resize && previousMode != newMode && newMode != -1 && (previousMode != -1 || taskInfo.isEnteringMini())) {//ignore resize change and unspecified changed
            switch (newMode) {
                case 0:
                    taskInfo.setBasedStrokeThickness(0);
                    startShowCornerAnim(taskInfo, tag + " to freeform", 300L);
                    break;
                case 2: //enter pin mode
                case 3:
                    startExitCornerAnim(taskInfo, tag + " pin");
                    break;
                case 1:
                    taskInfo.setBasedStrokeThickness(0);
                    startShowCornerAnim(taskInfo, tag + " to mini", 300L);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A start interrupts the task's running corner animation. An end restarts from hidden corners
     * and zero stroke and animates to show (or to hide in desktop mode) with type 11. It then
     * hides the tips after DURATION unless a new operation has begun. Because the flag is a single
     * field, a start on any task also cancels this pending hide.
     */
    @Override
    public void onTaskOperatorChanged(MiuiFreeformModeTaskInfo taskInfo, int operation, boolean started) {
        mOtherOPGestureStarted = started;
        if (mOtherOPGestureStarted) {
            mMiuiFreefromAnimation.interruptCornerAnimation(taskInfo);
        } else {
            if (taskInfo.isNormalState()){
                float darkStrokeThickness = mNightMode ? MiuiFreeformModeUtils.applyDip2Px(mContext, DARK_STROKE_THICKNESS) : 0f;
            }else if (taskInfo.isMiniState()){
                float strokeThickness = MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS);
            }
            // The based stroke is reset to 0 in every state, so the stroke grows back in from
            // nothing.
            taskInfo.setBasedStrokeThickness(0);
            setDestStrokeColorsAndThickness(taskInfo);
            taskInfo.setBasedCornerState(mHideState);
            if (!MiuiDesktopModeStatus.isActive()) {
                setDestCornerState(taskInfo, mShowState, "resize up from infinity");
            } else {
                setDestCornerState(taskInfo, mHideState, "resize up from infinity");
            }
            mMiuiFreefromAnimation.startCornerAnimation(11, "resize up from infinity", taskInfo, () -> {
                if (mOtherOPGestureStarted) {
                    Slog.d(TAG, "infinity gesture is dragging, return.");
                    return;
                }
                setDestCornerState(taskInfo, mHideState, "resize up from infinity");
                mMiuiFreefromAnimation.startCornerAnimation(5, "resize up from infinity", DURATION, taskInfo);
            });
        }
    }


    /**
     * Ids with no task info are ignored; otherwise the corners hide and the stroke shrinks to 0.
     */
    @Override
    public void onTaskVanished(int taskId) {
        MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (taskInfo != null) {
            startExitCornerAnim(taskInfo, "task#" + taskId + " onTaskVanished");
        }
    }

    /**
     * Recomputes night mode and colours, then for each visible task in z order updates its stroke
     * targets. It also applies the stroke to the task leash immediately in its own transaction, so
     * the change shows without an animation. Tasks that are neither mini nor normal only get new
     * targets.
     */
    public void onUiModeChanged(int uiMode) {
        mNightMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        loadColors(mContext);
        final ArrayList<Integer> taskIdList = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < taskIdList.size(); i++) {
            final int taskId = taskIdList.get(i);
            final MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (taskInfo == null) continue;
            final boolean visible = taskInfo.getState().mTaskInfo.isVisible;
            if (!visible) continue;
            setDestStrokeColorsAndThickness(taskInfo);
            if (taskInfo.isMiniState()){
                MiuiFrameworkExtras.setSurfaceStroke(new SurfaceControl.Transaction(),
                                taskInfo.getState().mLeash, mMiniStrokeColors, mMiniStrokeAlpha, MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS))
                        .apply();
            }else if (taskInfo.isNormalState()){
                float strokeThickness = mNightMode ? MiuiFreeformModeUtils.applyDip2Px(mContext, DARK_STROKE_THICKNESS) : 0f;
                MiuiFrameworkExtras.setSurfaceStroke(new SurfaceControl.Transaction(),
                                taskInfo.getState().mLeash, mFreefromStrokeColors, mFreeformStrokeAlpha, strokeThickness)
                        .apply();
            }
        }
    }
    /**
     * Normal tasks get the 3 dip freeform stroke at night and zero thickness by day. Any other
     * task gets the mini colours, with the 50 dip stroke only in mini state and 0 otherwise. Alpha
     * follows the branch, not night mode.
     */
    public void setDestStrokeColorsAndThickness(MiuiFreeformModeTaskInfo taskInfo){
        if (taskInfo.isNormalState()) {//freeform
            float thickness = mNightMode ? MiuiFreeformModeUtils.applyDip2Px(mContext, DARK_STROKE_THICKNESS):0f;
            taskInfo.setDestStrokeThickness(thickness);
            taskInfo.setDestStrokeColors(mNightMode ? mFreefromStrokeColors : mMiniStrokeColors);
            taskInfo.setDestStrokeAlpha(mFreeformStrokeAlpha);
        } else {
            taskInfo.setDestStrokeColors(mMiniStrokeColors);
            taskInfo.setDestStrokeThickness(taskInfo.isMiniState() ? MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_THICKNESS):0f);
            taskInfo.setDestStrokeAlpha(mMiniStrokeAlpha);
        }
    }

    /**
     * Preset for a corner tip's position, alpha, radius, thickness and arc range. It has no
     * setters, so its values are fixed by a constructor.
     */
    public static class CornerTipState {
        private int cDestState; //state
        private float cornerX;
        private float cornerY;
        private float cAlpha;
        private float cRadius;
        private float cThickness;
        private float cDegreeRange;

        /**
         * Leaves every field at 0; because cDestState 0 equals STATE_CORNER_HIDE, such an instance
         * reports itself as hide.
         */
        public CornerTipState() {
        }

        /**
         * Position, radius and thickness are converted from dip to pixels; alpha and degree range
         * are stored as given, so baseDegree 54 stays 54.
         */
        public CornerTipState(Context context, float mLCornerXDip, float mLCornerYDip, float alpha, float radiusDip, float thicknessDip, float degreeRange, int destState) {
            this.cAlpha = alpha;
            this.cDegreeRange = degreeRange;
            this.cDestState = destState;
            this.cornerX = MiuiFreeformModeUtils.applyDip2Px(context, mLCornerXDip);
            this.cornerY = MiuiFreeformModeUtils.applyDip2Px(context, mLCornerYDip);
            this.cRadius = MiuiFreeformModeUtils.applyDip2Px(context, radiusDip);
            this.cThickness = MiuiFreeformModeUtils.applyDip2Px(context, thicknessDip);
        }

        public int getCDestState() {
            return cDestState;
        }

        public float getCornerX() {
            return cornerX;
        }

        public float getCornerY() {
            return cornerY;
        }

        public float getCAlpha() {
            return cAlpha;
        }

        public float getCRadius() {
            return cRadius;
        }

        public float getCThickness() {
            return cThickness;
        }

        public float getCDegreeRange() {
            return cDegreeRange;
        }

        /**
         * Maps cDestState to a log label; any value outside the four constants yields an empty
         * label.
         */
        public String toCornerStateString() {
            String state = "";
            switch (cDestState) {
                case MiuiFreeformModeCornerTipHandler.STATE_CORNER_HIDE:
                    state = "hide";
                    break;
                case MiuiFreeformModeCornerTipHandler.STATE_CORNER_HOLD:
                    state = "hold";
                    break;
                case MiuiFreeformModeCornerTipHandler.STATE_CORNER_SHOW:
                    state = "show";
                    break;
                case MiuiFreeformModeCornerTipHandler.STATE_CORNER_EMPHASIS:
                    state = "emphasis";
                    break;
                default:
                    break;
            }
            return state;
        }

        @Override
        public String toString() {
            return "CornerTipState{" +
                    "cDestState=" + toCornerStateString() +
                    ", cornerX=" + cornerX +
                    ", cornerY=" + cornerY +
                    ", cAlpha=" + cAlpha +
                    ", cRadius=" + cRadius +
                    ", cThickness=" + cThickness +
                    ", cDegreeRange=" + cDegreeRange +
                    '}';
        }
    }

    /** The task whose corner tips are drawn, when it is a visible normal window; else null. */
    public MiuiFreeformModeTaskInfo getCornerViewByTask(MiuiFreeformModeTaskInfo taskInfo) {
        // Returns the same object it was given, so a non-null result is simply the checked task.
        if (taskInfo == null || !taskInfo.isNormalState() || !taskInfo.getState().mTaskInfo.isVisible) {
            return null;
        }
        return taskInfo;
    }

    /** Brings the corner tips of the task back in. */
    public void animateScale(MiuiFreeformModeTaskInfo taskInfo) {
        // A null task is ignored; delay 0 starts the show immediately, and the usual hide follows
        // after DURATION.
        if (taskInfo != null) {
            startShowCornerAnim(taskInfo, "animateScale", 0);
        }
    }
}
