package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.WindowContainerTransactionCallback;

/** Run by the player after it sent the finish of a remote transition: the remote's record goes. */
public final class RemoteTransitionReleaseCallback extends WindowContainerTransactionCallback {
    public final MIUIRemoteTransitionFinishedCallback this$0;

    public RemoteTransitionReleaseCallback(MIUIRemoteTransitionFinishedCallback outer) {
        this.this$0 = outer;
    }

    @Override
    public void onTransactionReady(int id, SurfaceControl.Transaction t) {
        this.this$0.mHandler.mRequestedRemotes.remove(this.this$0.mTransition);
    }
}
