/*
 * Adapts the shell's TransitionFinishCallback to the remote transition's onFinished, which also
 * takes the finish transaction captured at construction. The window container transaction and its
 * callback pass through unchanged.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.transition.Transitions;

public final class HomeTransitionFinishCallback implements Transitions.TransitionFinishCallback {
    public final MiuiMultiWinGestureHandler$RemoteTransitionCompat remoteTransition;
    public final SurfaceControl.Transaction finishTransaction;

    public HomeTransitionFinishCallback(MiuiMultiWinGestureHandler$RemoteTransitionCompat remoteTransition, SurfaceControl.Transaction finishTransaction) {
        this.remoteTransition = remoteTransition;
        this.finishTransaction = finishTransaction;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        // Nothing is applied here; the captured transaction is handed on to onFinished with the
        // other two arguments.
        this.remoteTransition.onFinished(this.finishTransaction, windowContainerTransaction, windowContainerTransactionCallback);
    }
}
