// Stand-in for the open-source shell library's one-shot remote transition handler.
package com.android.wm.shell.transition;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.ShellExecutor;

/** Plays one transition with a remote animation; the remote's finish finishes the transition. */
public class OneShotRemoteHandler implements Transitions.TransitionHandler {
    private static final String TAG = "OneShotRemoteHandler";
    private final ShellExecutor mMainExecutor;
    private final RemoteTransition mRemote;

    public OneShotRemoteHandler(ShellExecutor mainExecutor, RemoteTransition remote) {
        mMainExecutor = mainExecutor;
        mRemote = remote;
    }

    private IRemoteTransitionFinishedCallback finishOnMain(SurfaceControl.Transaction finishT,
            Transitions.TransitionFinishCallback finishCallback) {
        return new IRemoteTransitionFinishedCallback.Stub() {
            @Override
            public void onTransitionFinished(WindowContainerTransaction wct, SurfaceControl.Transaction sct) {
                mMainExecutor.execute(() -> {
                    if (sct != null && finishT != null) {
                        finishT.merge(sct);
                    }
                    finishCallback.onTransitionFinished(wct, null);
                });
            }
        };
    }

    /**
     * Every transition passed here is started on the remote and true is returned; the library's
     * handler starts only the transition assigned to it and returns false for any other.
     */
    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback) {
        try {
            mRemote.getRemoteTransition().startAnimation(transition, info, startT, finishOnMain(finishT, finishCallback));
        } catch (RemoteException e) {
            Slog.e(TAG, "Error running remote transition.", e);
            startT.apply();
            finishCallback.onTransitionFinished(null, null);
        }
        return true;
    }

    @Override
    public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
            IBinder mergeTarget, Transitions.TransitionFinishCallback finishCallback) {
        try {
            mRemote.getRemoteTransition().mergeAnimation(transition, info, t, mergeTarget, finishOnMain(null, finishCallback));
        } catch (RemoteException e) {
            Slog.e(TAG, "Error merging remote transition.", e);
        }
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        return null;
    }
}
