/*
 * Registers a window-manager input consumer for one display under a fixed name and this
 * controller's own token, and reads its channel through an InputEventReceiver on the calling
 * thread's looper. The gesture listener field calls the coordinator to restore SoSc on a double
 * tap. Registering and unregistering both key on whether a receiver exists, so repeated calls of
 * either do nothing, and only unregistering drops the receiver.
 */
package com.android.wm.shell.sosc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Slog;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.IWindowManager;
import android.view.InputChannel;
import android.view.MotionEvent;
import android.view.WindowManagerGlobal;

/**
 * Owns the SoSc input consumer while SoSc is minimized: a double tap on the minimized window
 * brings SoSc back to full size.
 */
class SoscInputConsumerController {
    private static final String TAG = "SoscInputConsumerController";
    private final IWindowManager mWindowManager;
    /**
     * One token per controller, so every destroy and create call addresses the same consumer.
     */
    private final IBinder mToken = new Binder();
    private final String mName;
    private final int mDisplayId;
    private InputEventReceiver mInputEventReceiver;
    final GestureDetector.SimpleOnGestureListener mOnGestureListener;

    SoscInputConsumerController(SoScStageCoordinator coordinator, int displayId) {
        mWindowManager = WindowManagerGlobal.getWindowManagerService();
        mName = SoScUtils.INPUT_CONSUMER_SOSC;
        mDisplayId = displayId;
        mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                coordinator.resetSoScMinimized(true);
                return true;
            }
        };
    }

    boolean isRegistered() {
        return mInputEventReceiver != null;
    }

    /** Asks the window manager for the consumer's channel and starts receiving from it. */
    void registerInputConsumer() {
        if (mInputEventReceiver != null) {
            return;
        }
        final InputChannel inputChannel = new InputChannel();
        try {
            // Clears any consumer still held under this token on this display before asking for a
            // new one.
            mWindowManager.destroyInputConsumer(mToken, mDisplayId);
            mWindowManager.createInputConsumer(mToken, mName, mDisplayId, inputChannel);
        } catch (RemoteException | RuntimeException e) {
            // Failures are only logged; the method goes on and still creates the receiver below.
            Slog.e(TAG, "Failed to create input consumer", e);
        }
        // Looper.myLooper() is the caller's looper, so the calling thread must have one and
        // receives the events.
        mInputEventReceiver = new InputEventReceiver(this, inputChannel, Looper.myLooper(),
                Choreographer.getInstance());
    }

    void unregisterInputConsumer() {
        if (mInputEventReceiver == null) {
            return;
        }
        try {
            mWindowManager.destroyInputConsumer(mToken, mDisplayId);
        } catch (RemoteException | RuntimeException e) {
            Slog.e(TAG, "Failed to destroy input consumer", e);
        }
        // The consumer is destroyed first, then the receiver is disposed and nulled so the next
        // register builds a new one.
        mInputEventReceiver.dispose();
        mInputEventReceiver = null;
    }

    InputEventReceiver getInputEventReceiver() {
        return mInputEventReceiver;
    }
}
