package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.WindowContainerTransactionCallback;

/** Run by the player after it sent the finish of a remote transition: the remote's record goes. */
public final class RemoteTransitionReleaseCallback extends WindowContainerTransactionCallback {
    public final MIUIRemoteTransitionFinishedCallback finishedCallback;

    public RemoteTransitionReleaseCallback(MIUIRemoteTransitionFinishedCallback finishedCallback) {
        this.finishedCallback = finishedCallback;
    }

    @Override
    public void onTransactionReady(int id, SurfaceControl.Transaction t) {
        this.finishedCallback.mHandler.mRequestedRemotes.remove(this.finishedCallback.mTransition);
    }
}
