/*
 * Receives input events from an input channel on the given looper and hands each motion event to
 * the view model, together with the monitor the receiver was built with. It also keeps a copy of
 * the latest motion event. The static getters let other code read the monitor and that copy.
 * dispose releases the monitor first and then the receiver itself.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.os.Looper;
import android.view.InputChannel;
import android.view.InputEvent;
import android.view.InputEventReceiver;
import android.view.InputMonitor;
import android.view.MotionEvent;

class EventReceiver extends InputEventReceiver {
    private InputMonitor mInputMonitor;
    private MotionEvent mLastMotionEvent;
    final MiuiWindowDecorViewModel model;

    /**
     * Returns null once dispose has run, since dispose clears the field.
     */
    public static InputMonitor getInputMonitor(EventReceiver receiver) {
        return receiver.mInputMonitor;
    }

    public static MotionEvent getLastMotionEvent(EventReceiver receiver) {
        return receiver.mLastMotionEvent;
    }

    public EventReceiver(MiuiWindowDecorViewModel model, InputMonitor inputMonitor, InputChannel inputChannel, Looper looper) {
        super(inputChannel, looper);
        this.model = model;
        this.mInputMonitor = inputMonitor;
    }

    @Override // android.view.InputEventReceiver
    public void dispose() {
        InputMonitor inputMonitor = this.mInputMonitor;
        // The null check means a second dispose call skips the monitor instead of disposing it
        // again.
        if (inputMonitor != null) {
            inputMonitor.dispose();
            this.mInputMonitor = null;
        }
        // The base receiver is disposed only after the monitor has been released and cleared.
        super.dispose();
    }

    public void onInputEvent(InputEvent inputEvent) {
        // z becomes the handled flag passed to finishInputEvent. Motion events are finished as
        // handled, and every other event type is finished with false.
        boolean z = false;
        if (inputEvent instanceof MotionEvent) {
            z = true;
            // Keeps the latest motion event for later reads through getLastMotionEvent.
            // A copy, as the receiver recycles the event once it is finished.
            this.mLastMotionEvent = MotionEvent.obtain((MotionEvent) inputEvent);
            this.model.handleReceivedMotionEvent((MotionEvent) inputEvent, this.mInputMonitor);
        }
        finishInputEvent(inputEvent, z);
    }
}
