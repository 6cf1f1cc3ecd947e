/*
 * Tracks a single-finger touch on freeform task windows and sorts it into a drag, a single tap or
 * a double tap. handleMotionEvents takes each event of the stream. The down records the position,
 * the time and the focused task. Moves past the touch slop turn the gesture into a drag, and the
 * up or cancel decides whether a second tap is still awaited. scheduleDoubleTapTimeoutCallback
 * posts a delayed message that runs singleTap unless the next down on the same task removes it
 * first. Velocity samples in raw screen coordinates are gathered over the whole gesture.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Slog;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import miuix.animation.utils.VelocityMonitor;

public class MiuiFreeformModeTouchState {
    public static final long DOUBLE_TAP_TIMEOUT = 200;
    private static final String TAG = "MiuiFreeformModeTouchState";
    /**
     * Task focused at the last down; cleared on up or cancel, so it is non-null only while a
     * finger is on screen.
     */
    private MiuiFreeformModeTaskInfo mActiveMiuiFreeformTask;
    private boolean mAllowGesture;
    private int mCaptionHeight;
    private final PointF mDownPoint;
    private long mDownTouchTime;
    private final Handler mHandler;
    private boolean mInMultiTouch;
    private boolean mIsDoubleTap;
    private boolean mIsDragging;
    private boolean mIsWaitingForDoubleTap;
    /**
     * Task and time of the previous down, compared at the next down to detect a double tap.
     */
    private MiuiFreeformModeTaskInfo mLastActiveMiuiFreeformTask;
    private long mLastDownTouchTime;
    private MotionEvent mLastMotionEvent;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private final MiuiFreeformModeMiniStateHandler mMiuiFreeformModeMiniStateHandler;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    /**
     * Whether the previous gesture ended as a drag, so a quick tap right after a drag is not taken
     * as a double tap.
     */
    private boolean mPreviouslyDragging;
    private int mTouchSlop;
    private long mUpTouchTime;
    private final VelocityMonitor mVelocityMonitor;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    public void doubleTap(MiuiFreeformModeTaskInfo task) {
        StringBuilder sb = new StringBuilder();
        sb.append("doubleTap: ");
        sb.append(task);
        Slog.d(TAG, sb.toString());
        if (task.isMiniState()) {
            this.mMiuiFreeformModeMiniStateHandler.doubleTap(task);
        }
    }

    public PointF getDownPoint() {
        return this.mDownPoint;
    }

    public MotionEvent getLastMotionEvent() {
        return this.mLastMotionEvent;
    }

    public int getTouchSlop() {
        return this.mTouchSlop;
    }

    public VelocityMonitor getVelocityMonitor() {
        return this.mVelocityMonitor;
    }

    public void handleMotionEvents(MotionEvent ev, InputMonitor inputMonitor, MiuiFreeformModeTaskInfo focusTask) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            // ACTION_DOWN resets the per-gesture flags before classifying the new touch.
            case 0:
                this.mActiveMiuiFreeformTask = focusTask;
                this.mAllowGesture = true;
                setInMultiTouch(false);
                this.mDownPoint.set(x, y);
                this.mDownTouchTime = ev.getEventTime();
                boolean z = false;
                this.mIsWaitingForDoubleTap = false;
                this.mIsDragging = false;
                // The copy kept from a previous pointer-down is recycled here, since only one copy
                // is held at a time.
                if (this.mLastMotionEvent != null) {
                    this.mLastMotionEvent.recycle();
                    this.mLastMotionEvent = null;
                }
                // A second down cancels the pending single tap for this task, so only doubleTap
                // handling follows.
                if (this.mHandler.hasMessages(1, focusTask)) {
                    this.mHandler.removeMessages(1, focusTask);
                }
                // Double tap needs three things: no drag before it, a down within 200 ms of the
                // previous down, and the same task object. For example, downs at 1000 and 1150 on
                // one task give 150 < 200, so it is a double tap.
                if (!this.mPreviouslyDragging && this.mDownTouchTime - this.mLastDownTouchTime < DOUBLE_TAP_TIMEOUT && this.mActiveMiuiFreeformTask == this.mLastActiveMiuiFreeformTask) {
                    z = true;
                }
                this.mIsDoubleTap = z;
                this.mLastDownTouchTime = this.mDownTouchTime;
                this.mLastActiveMiuiFreeformTask = this.mActiveMiuiFreeformTask;
                this.mVelocityMonitor.clear();
                this.mVelocityMonitor.update(new float[]{ev.getRawX(), ev.getRawY()});
                return;
            // ACTION_UP and ACTION_CANCEL share this path.
            case 1:
            case 3:
                long eventTime = ev.getEventTime();
                this.mUpTouchTime = eventTime;
                this.mPreviouslyDragging = this.mIsDragging;
                // Awaits a second tap only for a short, undragged first tap. A press held from
                // 1000 to 1250 lasts 250 ms, which is at least 200, so no wait.
                this.mIsWaitingForDoubleTap = (this.mIsDoubleTap || this.mIsDragging || eventTime - this.mDownTouchTime >= DOUBLE_TAP_TIMEOUT) ? false : true;
                this.mVelocityMonitor.update(new float[]{ev.getRawX(), ev.getRawY()});
                this.mActiveMiuiFreeformTask = null;
                return;
            case 2:
                // With a slop of 24 px, a move of (18, 18) has a distance of about 25.5, so
                // dragging starts. pilferPointers then cancels the stream for windows below, and
                // it is called once per gesture because mIsDragging guards it.
                if (!this.mIsDragging && Math.hypot(x - this.mDownPoint.x, y - this.mDownPoint.y) > this.mTouchSlop && !isInMultiTouch()) {
                    this.mIsDragging = true;
                    inputMonitor.pilferPointers();
                }
                this.mVelocityMonitor.update(new float[]{ev.getRawX(), ev.getRawY()});
                return;
            case 4:
            default:
                return;
            // ACTION_POINTER_DOWN. The event is copied with obtain because the caller's event may
            // be recycled after dispatch.
            case 5:
                setInMultiTouch(true);
                this.mLastMotionEvent = MotionEvent.obtain(ev);
                Slog.d(TAG, "handleMotionEvents ACTION_POINTER_DOWN");
                return;
        }
    }

    public boolean isAllowGesture() {
        return this.mAllowGesture;
    }

    public boolean isDoubleTap() {
        return this.mIsDoubleTap;
    }

    public boolean isDragging() {
        return this.mIsDragging;
    }

    public boolean isGestureControlled(MiuiFreeformModeTaskInfo task) {
        // Compares task ids rather than references, and is true only during a gesture whose down
        // landed on that task.
        return (this.mActiveMiuiFreeformTask == null || task == null || this.mActiveMiuiFreeformTask.getTaskId() != task.getTaskId()) ? false : true;
    }

    public boolean isInMultiTouch() {
        return this.mInMultiTouch;
    }

    public boolean isWaitingForDoubleTap() {
        return this.mIsWaitingForDoubleTap;
    }

    // Time left of the double-tap window after the last tap; -1 when no second tap is awaited.
    private long getDoubleTapTimeoutCallbackDelay() {
        if (!this.mIsWaitingForDoubleTap) {
            return -1L;
        }
        // The window counts from the first down, so a tap pressed from 1000 to 1080 leaves 200 -
        // 80 = 120 ms to wait.
        return Math.max(0L, 200 - (this.mUpTouchTime - this.mDownTouchTime));
    }

    public void scheduleDoubleTapTimeoutCallback(MiuiFreeformModeTaskInfo focusTask) {
        long longDelay = getDoubleTapTimeoutCallbackDelay();
        // Removing first keeps at most one pending tap message per task.
        this.mHandler.removeMessages(1, focusTask);
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(1, focusTask), longDelay);
    }

    public void setAllowGesture(boolean allowGesture) {
        this.mAllowGesture = allowGesture;
    }

    public void setInMultiTouch(boolean inMultiTouch) {
        this.mInMultiTouch = inMultiTouch;
    }

    public void singleTap(MiuiFreeformModeTaskInfo task) {
        // In desktop mode, taps on a task flagged as hidden from fullscreen are ignored.
        if (MiuiDesktopModeStatus.isActive() && task.isHideStackFromFullScreen()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("singleTap: ");
        sb.append(task);
        Slog.d(TAG, sb.toString());
        if (task.isMiniState()) {
            this.mMiuiFreeformModeMiniStateHandler.singleTap(task);
            return;
        }
        if (task.isNormalState()) {
            // Uses on-screen bounds: the scaled animation bounds mid-animation, otherwise the task
            // bounds scaled by its freeform scale. The down point is tested against these bounds.
            Rect rect = task.isInAnimating() ? task.getScaledAnimatingBounds() : MiuiFreeformModeUtils.scaleBounds(task.getBounds(), task.getFreeformScale());
            // Only a tap whose down point lies in the top caption region counts as a caption
            // click, and not while the decoration is immersive.
            if (task.isWithinTopCaptionTipRegion(rect, (int) this.mDownPoint.x, (int) this.mDownPoint.y, this.mCaptionHeight) && !this.mWindowDecorationViewModel.getIsDecorationImmersive()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(" onFreeformCaptionClicked mDownPoint: ");
                sb2.append(this.mDownPoint);
                sb2.append(" miuiFreeformModeTaskInfo: ");
                sb2.append(task);
                sb2.append(" mCaptionHeight: ");
                sb2.append(this.mCaptionHeight);
                Slog.d(TAG, sb2.toString());
                this.mWindowDecorationViewModel.onFreeformCaptionClicked(task.getState().mTaskInfo.taskId);
                // Tells the corner tip handler that other UI was touched.
                this.mMiuiFreeformModeCornerTipHandler.onOtherUiTouch("top caption clicked", task);
            }
        }
    }

    public MiuiFreeformModeTouchState(Context context, Looper looper, MiuiFreeformModeMiniStateHandler miuiFreeformModeMiniStateHandler, WindowDecorViewModel windowDecorationViewModel, int captionHeight, MiuiFreeformModeAnimation miuiFreefromAnimation, MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler) {
        this.mVelocityMonitor = new VelocityMonitor();
        this.mAllowGesture = false;
        this.mInMultiTouch = false;
        this.mIsDoubleTap = false;
        this.mDownPoint = new PointF();
        this.mIsWaitingForDoubleTap = false;
        this.mIsDragging = false;
        this.mDownTouchTime = 0L;
        this.mLastDownTouchTime = 0L;
        this.mUpTouchTime = 0L;
        this.mPreviouslyDragging = false;
        // Slop is scaled for the display density of the context.
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mHandler = new H(looper);
        this.mMiuiFreeformModeMiniStateHandler = miuiFreeformModeMiniStateHandler;
        this.mWindowDecorationViewModel = windowDecorationViewModel;
        this.mCaptionHeight = captionHeight;
        this.mMiuiFreefromAnimation = miuiFreefromAnimation;
        this.mMiuiFreeformModeCornerTipHandler = miuiFreeformModeCornerTipHandler;
    }

    // Delivers the pending single tap once the double-tap window has passed.
    final class H extends Handler {
        /**
         * Message code shared with the down handler's removeMessages and with
         * scheduleDoubleTapTimeoutCallback. The task is the message object.
         */
        static final int DOUBLE_TAP_DELAY = 1;

        public H(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                singleTap((MiuiFreeformModeTaskInfo) msg.obj);
            }
        }
    }
}
