package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.transition.Transitions;

/**
 * Finish callback that binds a RemoteTransitionCompat and a surface transaction. It forwards both
 * along with the WindowContainerTransaction and callback it receives.
 */
public final /* synthetic */ class HomeTransitionFinishCallback implements Transitions.TransitionFinishCallback {
    public final /* synthetic */ MiuiMultiWinGestureHandler$RemoteTransitionCompat f$0;
    public final /* synthetic */ SurfaceControl.Transaction f$1;

    public /* synthetic */ HomeTransitionFinishCallback(MiuiMultiWinGestureHandler$RemoteTransitionCompat remoteTransitionCompat, SurfaceControl.Transaction transaction) {
        this.f$0 = remoteTransitionCompat;
        this.f$1 = transaction;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        // The bound transaction is fixed when this callback is built and is passed on every call.
        this.f$0.onFinished(this.f$1, windowContainerTransaction, windowContainerTransactionCallback);
    }
}
