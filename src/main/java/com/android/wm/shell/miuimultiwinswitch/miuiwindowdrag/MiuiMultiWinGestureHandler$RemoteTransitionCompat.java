/*
 * Applies the host's start transaction as soon as the transition starts, then holds the host's
 * finish callback and a new empty transaction until finish() is called. finish() wraps that
 * transaction in a HomeTransitionFinishCallback, which calls back into onFinished, so both paths
 * report to the host through one place. onFinished calls the host at most once per stored
 * callback, because it clears the callback afterwards. onTransitionConsumed clears it as well, so
 * a finish after that reaches nothing. A finish before startAnimation also does nothing, since no
 * callback is stored yet.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.IRemoteTransition;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.TransitionInfo;
import android.window.WindowAnimationState;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/**
 * The remote side of the home transition that a freeform drag opens: it shows home at once and
 * keeps the transition open until the drag's handler finishes it.
 */
class MiuiMultiWinGestureHandler$RemoteTransitionCompat extends IRemoteTransition.Stub {
    private static final String TAG = "MiuiMultiWinGestureHandler";
    private IRemoteTransitionFinishedCallback mFinishCallback;
    private SurfaceControl.Transaction mFinishTransaction;

    @Override
    public void startAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t,
            IRemoteTransitionFinishedCallback finishCallback) {
        // Applying the start transaction at once shows home without a local animation; nothing
        // here moves the surfaces afterwards.
        t.apply();
        mFinishCallback = finishCallback;
        // This empty transaction is the one handed back to the host when the transition finishes.
        mFinishTransaction = new SurfaceControl.Transaction();
    }

    @Override
    public void mergeAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t,
            IBinder mergeTarget, IRemoteTransitionFinishedCallback finishCallback) {
    }

    @Override
    public void takeOverAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t,
            IRemoteTransitionFinishedCallback finishCallback, WindowAnimationState[] states) {
    }

    @Override
    public void onTransitionConsumed(IBinder token, boolean aborted) {
        // Once the host has consumed the transition, a later finish() returns early in onFinished.
        mFinishCallback = null;
    }

    /** Finishes the open transition, if the host started it. */
    void finish() {
        new HomeTransitionFinishCallback(this,
                mFinishTransaction).onTransitionFinished(null, null);
    }

    void onFinished(SurfaceControl.Transaction t, WindowContainerTransaction wct,
            WindowContainerTransactionCallback wctCallback) {
        // Without a stored callback, meaning not started, already finished or consumed, the call
        // ends here.
        if (mFinishCallback == null) {
            return;
        }
        try {
            mFinishCallback.onTransitionFinished(wct, t);
        } catch (RemoteException e) {
            Slog.e(TAG, "Failed to finish the home transition", e);
        }
        // Cleared even after a RemoteException, so a failed finish is not retried.
        mFinishCallback = null;
    }
}
