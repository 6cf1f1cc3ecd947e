/*
 * Passes batched input events to a double-tap GestureDetector built from the controller's gesture
 * listener, and finishes every event it receives. The detector is created once, in the
 * constructor. If the controller has no listener at that moment, the detector stays null and each
 * event is finished as unhandled.
 */
package com.android.wm.shell.sosc;

import android.os.Looper;
import android.view.BatchedInputEventReceiver;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.InputChannel;
import android.view.InputEvent;
import android.view.MotionEvent;

final class InputEventReceiver extends BatchedInputEventReceiver {
    final SoscInputConsumerController mController;

    private GestureDetector mDoubleTapDetector = null;

    public InputEventReceiver(SoscInputConsumerController controller, InputChannel inputChannel, Looper looper,
            Choreographer choreographer) {
        super(inputChannel, looper, choreographer);
        mController = controller;
        if (mController.mOnGestureListener != null) {
            android.view.GestureDetector.SimpleOnGestureListener gestureListener = mController.mOnGestureListener;
            mDoubleTapDetector = new GestureDetector(gestureListener);
        }
    }

    @Override
    public void onInputEvent(InputEvent event) {
        boolean handled = false;
        if (event instanceof MotionEvent) {
            if (mDoubleTapDetector != null) {
                handled = mDoubleTapDetector.onTouchEvent((MotionEvent) event);
            }
        }

        // Every event must be finished, whether handled or not, or the input dispatcher keeps
        // waiting and delivers no more events to this channel.
        finishInputEvent(event, handled);
    }

}
