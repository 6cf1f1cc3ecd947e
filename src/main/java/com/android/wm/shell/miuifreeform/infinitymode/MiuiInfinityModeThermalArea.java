/*
 * Detects drag gestures that begin in a bottom corner of the display or on a freeform window's
 * corner control. It resolves a control type and target task for the gesture and drives a
 * GestureDragCallback through start or merge, move, end and failure. onTouchEvent is the entry
 * point: a down records the origin and tries a freeform trigger, pointer-downs add origins, and
 * moves wait until every recorded pointer has travelled before resolving a fullscreen corner
 * gesture. The transition state is set from outside through setTransitionState, while the animator
 * callbacks mark a running animation and its task so that a new touch on that same task merges
 * into it. setDisplayArea must run first, because with a zero radius the strict distance test
 * never matches a corner.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.Pair;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class MiuiInfinityModeThermalArea implements MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback {
    public static final int CTRL_TYPE_FREEFORM_BOTTOM_LEFT = 3;
    public static final int CTRL_TYPE_FREEFORM_BOTTOM_RIGHT = 4;
    public static final int CTRL_TYPE_GLOBAL_BOTTOM_LEFT = 1;
    public static final int CTRL_TYPE_GLOBAL_BOTTOM_RIGHT = 2;
    public static final int CTRL_TYPE_MINI_BOTTOM_LEFT = 5;
    public static final int CTRL_TYPE_MINI_BOTTOM_RIGHT = 6;
    static final int CTRL_TYPE_UNDEFINED = 0;
    /**
     * Compared against the event flags with a mask test; an event carrying this bit is ignored
     * whatever its action.
     */
    private static final int EVENT_SEND_TO_HANDWRITING = 134217728;
    private static final String FORCE_FSG_NAV_BAR = "force_fsg_nav_bar";
    private static final int MAX_TOUCH_RADIUS_DP = 52;
    private static final int MSG_CHECK_GESTURE_STUB_TOUCHABLE_TIMEOUT = 350;
    private static final int SWIPE_DIRECTION_DOWN = 2;
    private static final int SWIPE_DIRECTION_INVALID = -1;
    private static final int SWIPE_DIRECTION_LEFT = 3;
    private static final int SWIPE_DIRECTION_NONE = -10;
    private static final int SWIPE_DIRECTION_RIGHT = 4;
    private static final int SWIPE_DIRECTION_UP = 1;
    private static final String TAG = "MiuiInfinityModeThermalArea";
    /**
     * The three transition states: idle (2), a transition is being requested (4), and a transition
     * has started (8). Moves are forwarded to the callback only in the started state.
     */
    public static final int TRANSITION_STATE_IDLE = 2;
    public static final int TRANSITION_STATE_REQUESTING = 4;
    public static final int TRANSITION_STATE_STARTED = 8;
    /**
     * The corner radius is this fraction of the shorter display side, capped by the 52 dp limit in
     * setDisplayArea.
     */
    private static final float VALID_TOUCH_RATIO = 0.07f;
    private float mCurrentX;
    private float mCurrentY;
    private int mDeltaHotAreaRadius;
    private int mDisplayHeight;
    private int mDisplayWidth;
    private long mDownTime;
    private long mDownUpTime;
    private float mDownX;
    private float mDownY;
    /**
     * Set while an animator reports state 0 for mTriggeringTaskId and cleared when the animation
     * finishes; while it is set, only touches on that same task may merge into the animation.
     */
    private boolean mGestureAnimInProcess;
    /**
     * When true, fullscreen corner gestures are never attempted, and the negated value is passed
     * to the navigation hot-area check.
     */
    private boolean mHasNavBar;
    private boolean mIsHideGestureLine;
    private boolean mIsKeyguardLocked;
    private final MiuiInfinityModeController mMiuiInfinityModeController;
    private final MiuiInfinityModeLevelPolicyCompat mMiuiInfinityModeSizesPolicy;
    private final MiuiInfinityModeTaskRepository mMiuiInfinityModeTaskRepository;
    private boolean mStartGesture;
    private final MiuiInfinityModeThermalArea$GestureDragCallback mTouchCallback;
    /**
     * Once set, moves no longer update coordinates or reach the callback, and the release sends no
     * end; it is cleared on release or by resetTransitionState.
     */
    private boolean mTransitionSuspend;
    /**
     * Armed on every down, it allows a single fullscreen trigger attempt, or a single pointer
     * pilfer once a freeform gesture has started.
     */
    private boolean mTriggeringGesture;
    private int mTriggeringTaskId;
    /**
     * Maps a pointer index to that pointer's raw down position; index 0 comes from the down and
     * the others from pointer-down events.
     */
    private HashMap mDownPoints = new HashMap();
    private int mCtrlType = 0;
    private int mTransitionState = 2;

    public MiuiInfinityModeThermalArea(MiuiInfinityModeTaskRepository miuiInfinityModeTaskRepository, MiuiInfinityModeLevelPolicyCompat miuiInfinityModeLevelPolicyCompat, MiuiInfinityModeThermalArea$GestureDragCallback gestureDragCallback, MiuiInfinityModeController miuiInfinityModeController) {
        this.mMiuiInfinityModeTaskRepository = miuiInfinityModeTaskRepository;
        this.mMiuiInfinityModeSizesPolicy = miuiInfinityModeLevelPolicyCompat;
        this.mTouchCallback = gestureDragCallback;
        this.mMiuiInfinityModeController = miuiInfinityModeController;
    }

    /**
     * Returns (ctrl type, result), with type 0 and an empty result whenever the needed task cannot
     * be found. The freeform path asks the repository for the freeform task under the point, while
     * the fullscreen path requires a corner hit plus a top draggable fullscreen task. The left
     * corner is tested before the right one.
     */
    private Pair<Integer, MiuiInfinityModeThermalArea$TriggerResult> calculateCornersCtrlType(float x, float y, boolean freeform) {
        int touchX = (int) x;
        int touchY = (int) y;
        if (freeform) {
            MiuiFreeformModeTaskInfo findActiveMiuiFreeformTask = this.mMiuiInfinityModeTaskRepository.findActiveMiuiFreeformTask(x, y);
            if (findActiveMiuiFreeformTask == null) {
                return new Pair<>(0, new MiuiInfinityModeThermalArea$TriggerResult(this));
            }
            int taskId = findActiveMiuiFreeformTask.getState().mTaskInfo.taskId;
            MiuiInfinityModeTaskWrapperInfo findTaskWrapperInfoByTaskId = this.mMiuiInfinityModeTaskRepository.findTaskWrapperInfoByTaskId(taskId);
            if (findTaskWrapperInfoByTaskId == null) {
                return new Pair<>(0, new MiuiInfinityModeThermalArea$TriggerResult(this));
            }
            // Bit 1 of the task's control type selects the left corner, with 5 for a mini window
            // and 3 otherwise. If neither bit 1 nor bit 2 is set, the type stays 0 but the result
            // still carries the task.
            int ctrlType = (findActiveMiuiFreeformTask.getCtrlType() & 1) != 0 ? findActiveMiuiFreeformTask.isMiniState() ? 5 : 3 : 0;
            // When both bits are set, this right-corner check overrides the left choice: for
            // example, a non-mini window with control type 3 ends up as type 4.
            if ((findActiveMiuiFreeformTask.getCtrlType() & 2) != 0) {
                ctrlType = findActiveMiuiFreeformTask.isMiniState() ? 6 : 4;
            }
            return new Pair<>(Integer.valueOf(ctrlType), new MiuiInfinityModeThermalArea$TriggerResult(this, taskId, findTaskWrapperInfoByTaskId));
        } else if (leftBottomCornerContains(touchX, touchY)) {
            MiuiInfinityModeTaskWrapperInfo findTopDraggableFullscreenTaskInfo = this.mMiuiInfinityModeTaskRepository.findTopDraggableFullscreenTaskInfo();
            if (findTopDraggableFullscreenTaskInfo == null) {
                return new Pair<>(0, new MiuiInfinityModeThermalArea$TriggerResult(this));
            }
            return new Pair<>(1, new MiuiInfinityModeThermalArea$TriggerResult(this, findTopDraggableFullscreenTaskInfo.getTaskId(), findTopDraggableFullscreenTaskInfo));
        } else if (!rightBottomCornerContains(touchX, touchY)) {
            return new Pair<>(0, new MiuiInfinityModeThermalArea$TriggerResult(this));
        } else {
            MiuiInfinityModeTaskWrapperInfo findTopDraggableFullscreenTaskInfo2 = this.mMiuiInfinityModeTaskRepository.findTopDraggableFullscreenTaskInfo();
            if (findTopDraggableFullscreenTaskInfo2 == null) {
                return new Pair<>(0, new MiuiInfinityModeThermalArea$TriggerResult(this));
            }
            return new Pair<>(2, new MiuiInfinityModeThermalArea$TriggerResult(this, findTopDraggableFullscreenTaskInfo2.getTaskId(), findTopDraggableFullscreenTaskInfo2));
        }
    }

    /**
     * Rejects a down while a transition is being requested, or when the down point falls inside
     * the fullscreen navigation hot area, which is computed from the controller's display size
     * rather than this object's.
     */
    private boolean dropTouchEvent() {
        if (isTransitionRequest()) {
            MiuiInfinityModeController$Slog.d(TAG, "Transition animation is being requested!");
            return true;
        } else if (MiuiFreeformModeUtils.isInFullScreenNavHotArea(this.mMiuiInfinityModeController.getContext(), this.mDownX, this.mDownY, this.mMiuiInfinityModeController.mDisplayWidth, this.mMiuiInfinityModeController.mDisplayHeight, !this.mHasNavBar)) {
            MiuiInfinityModeController$Slog.d(TAG, "The hot area overlaps with the bottom navigation bar.");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the event's first-pointer raw coordinates, so the return value only says a corner was
     * hit; no task lookup is made here.
     */
    private boolean hotSpotDetection(MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        return leftBottomCornerContains(rawX, rawY) || rightBottomCornerContains(rawX, rawY);
    }

    private boolean inFreeformCtrlType() {
        int ctrlType = this.mCtrlType;
        return ctrlType == 3 || ctrlType == 4 || ctrlType == 5 || ctrlType == 6;
    }

    private boolean inFullscreenCtrlType() {
        int ctrlType = this.mCtrlType;
        return ctrlType == 1 || ctrlType == 2;
    }

    /**
     * Returns true only if the live pointer count equals the number of recorded origins and each
     * pointer has moved past its threshold. A two-pointer event within 150 ms of the down is
     * always rejected, which gives the second finger time to land.
     */
    private boolean isStartTriggerGesture(MotionEvent motionEvent) {
        boolean moved;
        int pointerCount = motionEvent.getPointerCount();
        if (pointerCount == 2 && System.currentTimeMillis() - this.mDownTime < 150) {
            return false;
        }
        if (pointerCount != this.mDownPoints.size()) {
            MiuiInfinityModeController$Slog.d(TAG, "isStartTriggerGesture, pointerCount=" + pointerCount + ", mDownPoints.size=" + this.mDownPoints.size() + ", return false");
            return false;
        }
        try {
            Iterator it = this.mDownPoints.keySet().iterator();
            boolean allMoved = true;
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                // The first two pointers must travel farther than the rest
                int threshold = intValue <= 1 ? 10 : 2;
                PointF pointF = (PointF) this.mDownPoints.get(Integer.valueOf(intValue));
                // The map keys are passed as pointer indices; an index the event does not have
                // throws IllegalArgumentException, which is caught below and treated as not
                // started.
                float rawX = motionEvent.getRawX(intValue);
                float rawY = motionEvent.getRawY(intValue);
                // calcDistance truncates to an int, so the distance must reach the next whole
                // pixel: a move of (6, 8) gives 10, which does not pass the threshold of 10.
                if (calcDistance(rawX - pointF.x, rawY - pointF.y) > threshold) {
                    moved = true;
                } else {
                    moved = false;
                }
                allMoved &= moved;
            }
            return allMoved;
        } catch (IllegalArgumentException e) {
            MiuiInfinityModeController$Slog.e(TAG, "isStartTriggerGesture, mDownPoints.key=" + this.mDownPoints.keySet() + ", event.count=" + motionEvent.getPointerCount(), e);
            return false;
        }
    }

    private boolean isTransitionRequest() {
        return this.mTransitionState == 4;
    }

    private boolean isTransitionStarted() {
        return this.mTransitionState == 8;
    }

    /**
     * Strict distance test against a circle centred on the display's bottom-left point. For
     * example, with a height of 2400 and a radius of 75, the touch (40, 2350) lies sqrt(1600 +
     * 2500) ≈ 64 away and is inside.
     */
    private boolean leftBottomCornerContains(int x, int y) {
        return Math.sqrt(Math.pow((double) (x - 0), 2.0d) + Math.pow((double) (y - this.mDisplayHeight), 2.0d)) < ((double) this.mDeltaHotAreaRadius);
    }

    /**
     * Cancels the current attempt without telling the callback; it disarms triggering, clears the
     * started flag and returns the transition to idle with the suspend flag cleared.
     */
    private void notifyTriggerGestureFailed() {
        MiuiInfinityModeController$Slog.d(TAG, "notifyTriggerGestureFailed");
        this.mTriggeringGesture = false;
        this.mStartGesture = false;
        resetTransitionState();
    }

    private void resetTransitionState() {
        setTransitionState(2);
        this.mTransitionSuspend = false;
    }

    /**
     * Same strict circle test, centred on the display's bottom-right point (width, height).
     */
    private boolean rightBottomCornerContains(int x, int y) {
        return Math.sqrt(Math.pow((double) (x - this.mDisplayWidth), 2.0d) + Math.pow((double) (y - this.mDisplayHeight), 2.0d)) < ((double) this.mDeltaHotAreaRadius);
    }

    /**
     * Called on a down. It returns true, meaning the touch is consumed, whenever the down lands on
     * a freeform corner control and a callback exists, even if the callback declines;
     * mStartGesture keeps the callback's answer. Pointers are not pilfered here but on the first
     * move, through triggeredFreeformGesture.
     */
    private boolean triggerFreeformGesture(InputMonitor inputMonitor) {
        if (this.mGestureAnimInProcess) {
            return false;
        }
        Pair<Integer, MiuiInfinityModeThermalArea$TriggerResult> calculateCornersCtrlType = calculateCornersCtrlType(this.mDownX, this.mDownY, true);
        int intValue = ((Integer) calculateCornersCtrlType.first).intValue();
        // The type is stored even when it is 0, so that inFreeformCtrlType and
        // inFullscreenCtrlType reflect this touch when the animator finishes.
        this.mCtrlType = intValue;
        if (intValue == 3 || intValue == 4 || intValue == 5 || intValue == 6) {
            MiuiInfinityModeThermalArea$TriggerResult triggerResult = (MiuiInfinityModeThermalArea$TriggerResult) calculateCornersCtrlType.second;
            if (this.mGestureAnimInProcess) {
                if (this.mTriggeringTaskId != triggerResult.taskID) {
                    this.mStartGesture = false;
                    return false;
                } else if (this.mTouchCallback == null) {
                    return false;
                } else {
                    pilferPointers(inputMonitor);
                    this.mStartGesture = this.mTouchCallback.onGestureDragMerged(this.mCtrlType, triggerResult, this.mDownX, this.mDownY);
                    return true;
                }
            } else if (this.mTouchCallback != null) {
                this.mStartGesture = this.mTouchCallback.onGestureDragStart(intValue, triggerResult, this.mDownX, this.mDownY);
                return true;
            }
        } else {
            this.mStartGesture = false;
        }
        return false;
    }

    /**
     * Clears mTriggeringGesture first, so each down gets at most one fullscreen attempt.
     * pointerNum and swipeDirection are only logged. A running animation on a different task
     * blocks the start, while one on the same task pilfers and merges from the down point.
     */
    private void triggerFullscreenGesture(float x, float y, int pointerNum, int swipeDirection, InputMonitor inputMonitor) {
        MiuiInfinityModeController$Slog.d(TAG, "triggerFullscreenGesture  x=" + x + "   y=" + y + "   pointerNum=" + pointerNum + "   swipeDirection=" + swipeDirection);
        this.mTriggeringGesture = false;
        Pair<Integer, MiuiInfinityModeThermalArea$TriggerResult> calculateCornersCtrlType = calculateCornersCtrlType(x, y, false);
        int intValue = ((Integer) calculateCornersCtrlType.first).intValue();
        this.mCtrlType = intValue;
        MiuiInfinityModeThermalArea$TriggerResult triggerResult = (MiuiInfinityModeThermalArea$TriggerResult) calculateCornersCtrlType.second;
        if (intValue != 0) {
            if (this.mGestureAnimInProcess) {
                if (this.mTriggeringTaskId != triggerResult.taskID) {
                    this.mStartGesture = false;
                } else if (this.mTouchCallback != null) {
                    pilferPointers(inputMonitor);
                    this.mStartGesture = this.mTouchCallback.onGestureDragMerged(this.mCtrlType, triggerResult, this.mDownX, this.mDownY);
                }
            } else if (this.mTouchCallback != null) {
                pilferPointers(inputMonitor);
                this.mStartGesture = this.mTouchCallback.onGestureDragStart(this.mCtrlType, (MiuiInfinityModeThermalArea$TriggerResult) calculateCornersCtrlType.second, x, y);
            }
        } else {
            this.mStartGesture = false;
            MiuiInfinityModeThermalArea$GestureDragCallback gestureDragCallback = this.mTouchCallback;
            if (gestureDragCallback != null) {
                gestureDragCallback.onGestureDragFailed(false);
            }
        }
    }

    /**
     * Runs on moves before any gesture has started. It stops for good after 350 ms from the down,
     * or when other shell transitions are busy, by disarming through notifyTriggerGestureFailed.
     * Until every pointer has moved far enough it simply waits for the next move.
     */
    private void triggerFullscreenGesture(MotionEvent motionEvent, InputMonitor inputMonitor) {
        if (this.mHasNavBar || !this.mTriggeringGesture || this.mGestureAnimInProcess) {
            return;
        }
        if (this.mTriggeringGesture && System.currentTimeMillis() - this.mDownTime > 350) {
            notifyTriggerGestureFailed();
            return;
        }
        if (!this.mMiuiInfinityModeController.getTransitions().isIdle()) {
            MiuiInfinityModeController$Slog.d(TAG, "other transitions in progress.");
            notifyTriggerGestureFailed();
        } else if (isStartTriggerGesture(motionEvent)) {
            // The corner is resolved from the original down point, not the current position, so a
            // drag that leaves the corner still counts.
            triggerFullscreenGesture(this.mDownX, this.mDownY, motionEvent.getPointerCount(), getDirection(this.mDownPoints, motionEvent), inputMonitor);
        }
    }

    /**
     * Disarms the trigger flag so that only the first move after a freeform start pilfers the
     * pointers away from other windows.
     */
    private void triggeredFreeformGesture(InputMonitor inputMonitor) {
        this.mTriggeringGesture = false;
        inputMonitor.pilferPointers();
    }

    /**
     * Truncates the Euclidean length toward zero: (3, 4) gives 5 and (1.5, 1.5) gives 2.
     */
    public static int calcDistance(float dx, float dy) {
        return (int) Math.hypot(dx, dy);
    }

    /**
     * A vertical move wins only when |dy| > |dx|, and up is 1 while down is 2; otherwise it is
     * right (4) when dx > 0 and left (3) otherwise. Ties go horizontal, and zero movement gives
     * left. Example: (5, -20) is up.
     */
    public static int getDirection(float dx, float dy) {
        return Math.abs(dy) > Math.abs(dx) ? dy < 0.0f ? 1 : 2 : dx > 0.0f ? 4 : 3;
    }

    /**
     * Returns the direction shared by every recorded pointer, -1 as soon as two pointers disagree,
     * or -10 when the map is empty.
     */
    public static int getDirection(HashMap hashMap, MotionEvent motionEvent) {
        int commonDirection = -10;
        for (Integer num : (Set<Integer>) hashMap.keySet()) {
            int intValue = num.intValue();
            PointF pointF = (PointF) hashMap.get(Integer.valueOf(intValue));
            int direction = getDirection(motionEvent.getRawX(intValue) - pointF.x, motionEvent.getRawY(intValue) - pointF.y);
            if (commonDirection == -10) {
                commonDirection = direction;
            } else if (commonDirection != direction) {
                return -1;
            }
        }
        return commonDirection;
    }

    public long getDownUpTime() {
        return this.mDownUpTime;
    }

    /**
     * Records the first pointer's origin under index 0 after clearing the old origins. Uptime is
     * kept for getDownUpTime, while the wall-clock time drives the 150 ms and 350 ms checks.
     */
    public void initThermalArea(MotionEvent motionEvent) {
        resetFlags();
        this.mDownX = motionEvent.getRawX();
        this.mDownY = motionEvent.getRawY();
        this.mDownUpTime = SystemClock.uptimeMillis();
        this.mDownTime = System.currentTimeMillis();
        this.mDownPoints.put(0, new PointF(this.mDownX, this.mDownY));
    }

    public boolean isKeyguardLocked() {
        return this.mIsKeyguardLocked;
    }

    public boolean isTransitionIdle() {
        return this.mTransitionState == 2;
    }

    /**
     * True only if the point lies in a bottom corner and the repository has a top draggable
     * fullscreen task to drag.
     */
    public boolean isWithinHotAreaRegion(int x, int y) {
        if (leftBottomCornerContains(x, y)) {
            return this.mMiuiInfinityModeTaskRepository.findTopDraggableFullscreenTaskInfo() != null;
        } else if (rightBottomCornerContains(x, y)) {
            return this.mMiuiInfinityModeTaskRepository.findTopDraggableFullscreenTaskInfo() != null;
        } else {
            return false;
        }
    }

    @Override // com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback
    public void onAnimatorFinishEnd(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, SurfaceControl.Transaction transaction, String str) {
        this.mTriggeringGesture = true;
        this.mGestureAnimInProcess = false;
        if (inFreeformCtrlType()) {
            MiuiInfinityModeController$Slog.d(TAG, "Update transition animation state.");
            setTransitionState(2);
        }
        MiuiInfinityModeController$Slog.d(TAG, "onAnimatorFinishEnd taskWrapperInfo=" + miuiInfinityModeTaskWrapperInfo);
    }

    @Override // com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback
    public void onAnimatorStateChange(int taskId, int state, String str) {
        if (state == 0) {
            this.mTriggeringTaskId = taskId;
            this.mGestureAnimInProcess = true;
        }
        MiuiInfinityModeController$Slog.d(TAG, "onAnimatorStateChange ：" + state);
    }

    public void onKeyguardVisibilityChanged(boolean keyguardLocked, boolean occluded, boolean animatingDismiss) {
        this.mIsKeyguardLocked = keyguardLocked;
    }

    /**
     * Returns whether this touch stream is consumed, for the masked actions DOWN 0, UP 1, MOVE 2,
     * CANCEL 3, POINTER_DOWN 5 and POINTER_UP 6. Handwriting events, devices without freeform
     * support and a locked keyguard are never consumed.
     */
    public boolean onTouchEvent(MotionEvent motionEvent, InputMonitor inputMonitor) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 2) {
            MiuiInfinityModeController$Slog.d(TAG, "onInputEvent action=" + actionMasked);
        }
        if ((motionEvent.getFlags() & EVENT_SEND_TO_HANDWRITING) == EVENT_SEND_TO_HANDWRITING) {
            if (motionEvent.getActionMasked() == 0) {
                MiuiInfinityModeController$Slog.d(TAG, "Because handwriting, drop this event");
                return false;
            }
            return false;
        } else if (!MiuiFreeformModeStatus.isSupportsFreeformWindowManagement()) {
            MiuiInfinityModeController$Slog.d(TAG, "Does not supports freeform ！");
            return false;
        } else if (this.mIsKeyguardLocked) {
            MiuiInfinityModeController$Slog.d(TAG, "Keyguard was locked !");
            return false;
        } else {
            int action = motionEvent.getActionMasked();
            if (action == 0) {
                initThermalArea(motionEvent);
                // Consumed if not dropped and either a freeform corner control took the down or
                // the down lies in a display corner, in which case a later move may start the
                // fullscreen gesture.
                return !dropTouchEvent() && (triggerFreeformGesture(inputMonitor) || hotSpotDetection(motionEvent));
            } else if (action == 1 || action == 3 || action == 6) {
                // Both notifications can go out: a started gesture released while a transition is
                // being requested gets a failure, and then an end unless suspended. The end
                // carries the last move position.
                if (this.mStartGesture && isTransitionRequest()) {
                    this.mTouchCallback.onGestureDragFailed(false);
                }
                if (this.mStartGesture && !this.mTransitionSuspend) {
                    this.mTouchCallback.onGestureDragEnd(this.mCurrentX, this.mCurrentY);
                }
                this.mStartGesture = false;
                this.mTransitionSuspend = false;
                // Always false here, because the flag was just cleared.
                return this.mStartGesture;
            } else if (action == 2) {
                // While suspended, coordinates stay frozen at the last processed move and nothing
                // is forwarded.
                if (this.mTransitionSuspend) {
                    return this.mStartGesture;
                }
                this.mCurrentX = motionEvent.getRawX();
                this.mCurrentY = motionEvent.getRawY();
                if (this.mStartGesture && this.mTriggeringGesture) {
                    triggeredFreeformGesture(inputMonitor);
                }
                // A fullscreen attempt is only made while the transition state is idle and no
                // gesture has started yet.
                if (!this.mStartGesture && isTransitionIdle()) {
                    triggerFullscreenGesture(motionEvent, inputMonitor);
                }
                // Moves reach the callback only after the outside transition has been marked
                // started; while it is requesting or idle they are dropped.
                if (this.mStartGesture && isTransitionStarted()) {
                    this.mTouchCallback.onGestureDragMove(this.mCurrentX, this.mCurrentY);
                }
                return this.mStartGesture;
            } else if (action != 5) {
                return this.mStartGesture;
            } else {
                int actionIndex = motionEvent.getActionIndex();
                float rawX = motionEvent.getRawX(actionIndex);
                float rawY = motionEvent.getRawY(actionIndex);
                // Keyed by action index, matching how isStartTriggerGesture and getDirection read
                // positions back by index.
                this.mDownPoints.put(Integer.valueOf(actionIndex), new PointF(rawX, rawY));
                return this.mStartGesture;
            }
        }
    }

    public void pilferPointers(InputMonitor inputMonitor) {
        inputMonitor.pilferPointers();
    }

    /**
     * Arms a fresh trigger attempt and forgets the previous touch's pointer origins; it runs on
     * every down through initThermalArea.
     */
    public void resetFlags() {
        this.mTriggeringGesture = true;
        this.mDownPoints.clear();
    }

    /**
     * The radius is 7% of the shorter side, truncated to an int: 1080x2400 gives (int) 75.6 = 75.
     * It is then lowered to the pixel value applyDip2Px returns for 52 whenever that value is
     * smaller.
     */
    public void setDisplayArea(int displayHeight, int displayWidth) {
        this.mDisplayHeight = displayHeight;
        this.mDisplayWidth = displayWidth;
        int min = displayWidth > displayHeight ? displayHeight : displayWidth;
        this.mDeltaHotAreaRadius = (int) (VALID_TOUCH_RATIO * min);
        int applyDip2Px = (int) MiuiFreeformModeUtils.applyDip2Px(this.mMiuiInfinityModeController.getContext(), 52.0f);
        if (this.mDeltaHotAreaRadius > applyDip2Px) {
            this.mDeltaHotAreaRadius = applyDip2Px;
        }
    }

    public void setForceFsgNavBar(boolean hasNavBar) {
        this.mHasNavBar = hasNavBar;
    }

    public void setTransitionState(int transitionState) {
        MiuiInfinityModeController$Slog.d(TAG, "setTransitionState :" + transitionState);
        this.mTransitionState = transitionState;
    }

    /**
     * Called from outside to freeze move handling and to stop the release from sending an end
     * callback.
     */
    public void setTransitionSuspend() {
        this.mTransitionSuspend = true;
        MiuiInfinityModeController$Slog.d(TAG, "setTransitionSuspend");
    }

    public void updateGestureLineState(boolean hideGestureLine) {
        this.mIsHideGestureLine = hideGestureLine;
    }
}
