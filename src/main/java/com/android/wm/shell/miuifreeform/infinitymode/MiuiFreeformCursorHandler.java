/*
 * Turns mouse hover and touch events on the display into pointer-icon changes for freeform task
 * windows, and runs only while desktop mode is active and a mouse-capable input device is
 * attached. Each event first passes through a chain of gates. It is then resolved to a task,
 * either by a display hot-area check or by the region of the task window the pointer is in. The
 * icon is changed by runnables posted to the main handler, which set the system pointer icon. An
 * input-device listener keeps the mouse flag current as devices come and go.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Slog;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeGestureHandler;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformCursorHandler {

    private static final String TAG = "MiuiFreeformCursorHandler";

    private static final int MSG_UPDATE_CURSOR_TYPE = 1;

    private static int WAIT_THRESHOLD = 200;

    /**
     * Caption height in pixels, passed to each caption-region test in MiuiFreeformCursorUtils.
     */
    private int mCaptionHeight;

    private final Context mContext;

    private InputManager mInputManager;

    /**
     * Region code from MiuiFreeformCursorUtils.getMousePosition at the end of the previous event,
     * or -1 after a reset.
     */
    private int mLastPosition = -1;

    /**
     * Last pointer coordinates, set on up, hover and hover-exit events and set to -1,-1 by either
     * reset method.
     */
    private int mLastPositionX = 0;

    private int mLastPositionY = 0;

    private int mCurentPosition = -1;

    private final Handler mMainHandler;

    private MiuiFreeformModeGestureHandler mMiuiFreeformModeGestureHandler;

    /**
     * Recomputed by updateSupportMouse at construction and on every device add, remove or change;
     * while false, handleMotionEvents ignores all events.
     */
    private boolean mSupportMouse;

    WindowDecorViewModel mWindowDecorViewModel;

    public int getmLastPositionX() {
        return mLastPositionX;
    }

    public int getmLastPositionY() {
        return mLastPositionY;
    }

    private void updateLastPositon(int x, int y) {
        mLastPositionX = x;
        mLastPositionY = y;
        if (DEBUG) Slog.d(TAG, "mLastPositionX: " + mLastPositionX + " mLastPositionY: " + mLastPositionY);
    }

    /**
     * The device listener is registered with the main handler, so device callbacks run on that
     * handler's thread. The initial mouse check runs last, after mInputManager is assigned.
     */
    public MiuiFreeformCursorHandler(Context context, Handler mainHandler, MiuiFreeformModeGestureHandler miuiFreeformModeGestureHandler, int captionHeight) {
        Slog.d(TAG, "MiuiFreeformCursorHandler mainHandler:" + mainHandler);
        mContext = context;
        mMainHandler = mainHandler;
        mMiuiFreeformModeGestureHandler = miuiFreeformModeGestureHandler;
        mCaptionHeight = captionHeight;
        mInputManager = (InputManager) mContext.getSystemService(Context.INPUT_SERVICE);
        mInputManager.registerInputDeviceListener(new MiuiInputDeviceListener(), mainHandler);
        updateSupportMouse();
    }

    private boolean DEBUG = false;

    /**
     * One device reporting SOURCE_MOUSE is enough to return true early. If the id list is null,
     * the previous flag value is kept, though false is logged.
     */
    private void updateSupportMouse() {
        int[] deviceIds = mInputManager.getInputDeviceIds();
        if (deviceIds != null) {
            mSupportMouse = false;
            for (int deviceId : deviceIds) {
                InputDevice inputDevice = mInputManager.getInputDevice(deviceId);
                if (null != inputDevice && inputDevice.supportsSource(InputDevice.SOURCE_MOUSE)) {
                    mSupportMouse = true;
                    Slog.d(TAG, "updateSupportMouse mSupportMouse\uff1atrue");
                    return;
                }
            }
        }
        Slog.d(TAG, "updateSupportMouse mSupportMouse\uff1afalse");
    }

    /**
     * The gates run in a fixed order. Inactive desktop mode, a stylus, a missing gesture handler
     * or a locked keyguard each reset state. A missing mouse returns without any reset.
     */
    public void handleMotionEvents(MotionEvent event) {
        if (!MiuiDesktopModeStatus.isActive()) {
            resetTouchState();
            return;
        }

        if (!mSupportMouse) {
            return;
        }

        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            resetTouchState();
            return;
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        if (null == mMiuiFreeformModeGestureHandler || mMiuiFreeformModeGestureHandler
                .getMiuiWindowDecorViewModel().getMiuiFreeformModeController().getmMiuiInfinityModeController().isKeyguardLocked()) {
            resetTouchState();
            return;
        }
        int action = event.getAction();
        // activeTask is the task whose cursor regions are under the pointer, and taskInfo is any
        // task under it; the hover branch needs both.
        MiuiFreeformModeTaskInfo activeTask = mMiuiFreeformModeGestureHandler.findControlCursorActiveMiuiFreeformTask(rawX, rawY);
        MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeGestureHandler.findControlCursorMiuiFreeformTask(rawX, rawY);
        // With no task under the pointer, a display hot area takes priority. On a display 2560
        // wide the midpoint is 1280, so rawX 1500 selects 3006 and rawX 900 selects 3007.
        if (taskInfo == null) {
            final DisplayMetrics dm = new DisplayMetrics();
            MiuiFrameworkExtras.getDisplayRealMetricsSize(mContext.getDisplayNoVerify(), dm);
            int width = dm.widthPixels;
            if (mMiuiFreeformModeGestureHandler.getMiuiWindowDecorViewModel()
                    .getMiuiFreeformModeController().getmMiuiInfinityModeController()
                    .getMiuiInfinityModeThermalArea().isWithinHotAreaRegion((int) rawX, (int) rawY)) {
                // Hot area on the right or left half of the display
                if (rawX > (float) (width / 2)) {
                    setMagicPointerIconType(3006);
                } else {
                    setMagicPointerIconType(3007);
                }
                // Returning here leaves mLastPosition and the last coordinates untouched.
                return;
            }
        }

        int rawXInt = (int) rawX;
        int rawYInt = (int) rawY;
        switch (action) {
            case MotionEvent.ACTION_UP:
                updateLastPositon(rawXInt, rawYInt);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_HOVER_ENTER:
                // No task under the pointer calls the reset that skips posting when the cached
                // cursor type is already -1. Being over a task but outside its active regions
                // always posts -1.
                if (taskInfo == null) {
                    resetTouchState();
                } else if (activeTask == null) {
                    resetTouchStateInFreeform();
                } else if (activeTask.isInAnimating()) { //if task is in animating, do not update cursor type
                    return;
                } else {
                    updateCursorType(activeTask, rawXInt, rawYInt);
                    updateLastPositon(rawXInt, rawYInt);
                    // The region code is compared with the previous event's code, and
                    // mCurentPosition changes only when the two differ.
                    int position = MiuiFreeformCursorUtils.getMousePosition(activeTask, rawXInt, rawYInt, mCaptionHeight);
                    if (position != mLastPosition) {
                        mCurentPosition = position;
                    }
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                updateLastPositon(rawXInt, rawYInt);
                break;
        }
        // Runs for every action that reaches the switch, so an up or hover-exit event also copies
        // the current code forward.
        mLastPosition = mCurentPosition;
    }

    /**
     * mCursorType in MiuiFreeformCursorUtils is static and starts at 0. The first reset therefore
     * still posts -1.
     */
    public void resetTouchState() {
        mLastPosition = -1;
        mCurentPosition = -1;
        updateLastPositon(-1, -1);
        if (MiuiFreeformCursorUtils.getCursorType() != -1) {
            setMagicPointerIconType(-1);
        }
    }

    public void resetTouchStateInFreeform() {
        mLastPosition = -1;
        mCurentPosition = -1;
        updateLastPositon(-1, -1);
        setMagicPointerIconType(-1);
    }

    /**
     * The icon change is posted, not applied inline, so it runs on the main handler's thread after
     * events already queued there.
     */
    public void setMagicPointerIconType(int type) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mInputManager) {
                    MiuiFrameworkExtras.setMagicPointerIconType(mInputManager, type);
                    if (DEBUG) Slog.d(TAG, "setMagicPointerIconType: " + type);
                }
            }
        });
    }

    /**
     * The region test and icon change run later on the main handler, using the x and y captured at
     * call time. A RuntimeException from them is logged and swallowed.
     */
    public void updateCursorType(MiuiFreeformModeTaskInfo taskInfo, final int x,
            final int y) {
        if (taskInfo == null) {
            return;
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MiuiFreeformCursorUtils.updateCursorType(taskInfo, x, y, mCaptionHeight);
                } catch (RuntimeException re) {
                    Slog.d(TAG, "Failed to updateCursorType\uff1a" + re.getMessage());
                }
            }
        });
    }

    private class MiuiInputDeviceListener implements InputManager.InputDeviceListener {

        public void onInputDeviceAdded(int deviceId) {
            updateSupportMouse();
        }

        public void onInputDeviceRemoved(int deviceId) {
            updateSupportMouse();
        }

        public void onInputDeviceChanged(int deviceId) {
            updateSupportMouse();
        }
    }
}
