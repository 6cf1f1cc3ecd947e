package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/**
 * Runnable that binds an int, a surface transaction, a WindowContainerTransaction, the handler and
 * a finish callback.
 */
public final class DragFinishTransitionRunnable implements Runnable {
    public final /* synthetic */ MiuiMultiWinGestureHandler f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ SurfaceControl.Transaction f$2;
    public final /* synthetic */ Transitions.TransitionFinishCallback f$3;
    public final /* synthetic */ WindowContainerTransaction f$4;

    public /* synthetic */ DragFinishTransitionRunnable(int i, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction, MiuiMultiWinGestureHandler miuiMultiWinGestureHandler, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.f$0 = miuiMultiWinGestureHandler;
        this.f$1 = i;
        this.f$2 = transaction;
        this.f$3 = transitionFinishCallback;
        this.f$4 = windowContainerTransaction;
    }

    @Override
    public final void run() {
        // Fields are stored in a different order from the constructor parameters. Passing f$1,
        // f$2, f$4, f$0, f$3 restores the constructor's order.
        this.f$0.finishTransition(this.f$1, this.f$3, this.f$2, this.f$4);
    }
}
