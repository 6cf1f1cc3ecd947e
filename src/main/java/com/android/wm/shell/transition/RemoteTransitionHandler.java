/*
 * Claims a transition at request time when its request names a remote, and keeps that remote keyed
 * by the transition's token. At start it hands the animation to that remote with a
 * MIUIRemoteTransitionFinishedCallback. A record lives in mRequestedRemotes from handleRequest
 * until the release callback, a failed start or onTransitionConsumed removes it. startAnimation
 * and mergeAnimation only act on tokens still recorded.
 */
package com.android.wm.shell.transition;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.view.SurfaceControl;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.ShellExecutor;

/**
 * Plays the transitions whose request carried a remote transition: the remote (another process)
 * animates them and calls back when it is done.
 */
public final class RemoteTransitionHandler implements Transitions.TransitionHandler {
    private static final String TAG = "RemoteTransitionHandler";

    public final ShellExecutor mMainExecutor;
    public final ArrayMap<IBinder, RemoteTransition> mRequestedRemotes = new ArrayMap<>();

    public RemoteTransitionHandler(ShellExecutor mainExecutor) {
        this.mMainExecutor = mainExecutor;
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        RemoteTransition remote = request.getRemoteTransition();
        if (remote == null) {
            return null;
        }
        // A non-null, empty WCT tells the player this handler takes the transition; null leaves it
        // to other handlers.
        mRequestedRemotes.put(transition, remote);
        return new WindowContainerTransaction();
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        RemoteTransition remote = mRequestedRemotes.get(transition);
        // No record means this handler did not claim the transition, so it declines and the player
        // tries others.
        if (remote == null) {
            return false;
        }
        MIUIRemoteTransitionFinishedCallback cb = new MIUIRemoteTransitionFinishedCallback(this, transition,
                finishTransaction, finishCallback);
        try {
            Transitions.setRunningRemoteTransitionDelegate(remote.getAppThread());
            remote.getRemoteTransition().startAnimation(transition, info.localRemoteCopy(), startTransaction, cb);
            // Once the start transaction has gone to the remote, clearing it leaves nothing behind
            // for this side to apply.
            startTransaction.clear();
        } catch (RemoteException e) {
            Log.e(TAG, "Error running remote transition.", e);
            // On failure the start changes are applied here, the record is dropped and the player
            // is told the transition finished with no WCT, so startAnimation still returns true.
            startTransaction.apply();
            mRequestedRemotes.remove(transition);
            finishCallback.onTransitionFinished(null, null);
        }
        return true;
    }

    @Override
    public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
            IBinder mergeTarget, Transitions.TransitionFinishCallback finishCallback) {
        // The remote is looked up by mergeTarget, the transition already playing. The callback
        // gets a null finish transaction, so its later onTransitionFinished merges no surface
        // changes.
        RemoteTransition remote = mRequestedRemotes.get(mergeTarget);
        if (remote == null) {
            return;
        }
        try {
            remote.getRemoteTransition().mergeAnimation(transition, info.localRemoteCopy(), t, mergeTarget,
                    new MIUIRemoteTransitionFinishedCallback(this, transition, null, finishCallback));
        } catch (RemoteException e) {
            Log.e(TAG, "Error attempting to merge remote transition.", e);
        }
    }

    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        RemoteTransition remote = mRequestedRemotes.remove(transition);
        if (remote == null) {
            return;
        }
        try {
            remote.getRemoteTransition().onTransitionConsumed(transition, aborted);
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling onTransitionConsumed()", e);
        }
    }
}
