package com.android.wm.shell.transition;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.WindowContainerTransaction;

/**
 * The remote's "done" call for a remote transition. On the main executor its surface changes join
 * the finish transaction and the player is told; the player keeps the attached
 * RemoteTransitionReleaseCallback back and calls it once the window manager has the finish,
 * which releases the remote's record.
 */
public final class MIUIRemoteTransitionFinishedCallback extends IRemoteTransitionFinishedCallback.Stub {
    public final RemoteTransitionHandler mHandler;
    public final IBinder mTransition;
    public final SurfaceControl.Transaction mFinishTransaction;
    public final Transitions.TransitionFinishCallback mFinishCallback;

    public MIUIRemoteTransitionFinishedCallback(RemoteTransitionHandler handler, IBinder transition,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        this.mHandler = handler;
        this.mTransition = transition;
        this.mFinishTransaction = finishTransaction;
        this.mFinishCallback = finishCallback;
    }

    @Override
    public void onTransitionFinished(WindowContainerTransaction wct, SurfaceControl.Transaction sct) {
        mHandler.mMainExecutor.execute(() -> {
            if (sct != null && mFinishTransaction != null) {
                mFinishTransaction.merge(sct);
            }
            mFinishCallback.onTransitionFinished(wct, new RemoteTransitionReleaseCallback(this));
        });
    }
}
