package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/**
 * Runnable that finishes a switch transition through the handler's finishTransition with its
 * captured transition type, finish callback, finish transaction and WindowContainerTransaction.
 */
public final class DragFinishTransitionRunnable implements Runnable {
    public final /* synthetic */ MiuiMultiWinGestureHandler handler;
    public final /* synthetic */ int type;
    public final /* synthetic */ SurfaceControl.Transaction finishTransaction;
    public final /* synthetic */ Transitions.TransitionFinishCallback finishCallback;
    public final /* synthetic */ WindowContainerTransaction wct;

    public /* synthetic */ DragFinishTransitionRunnable(int type, SurfaceControl.Transaction finishTransaction, WindowContainerTransaction wct, MiuiMultiWinGestureHandler handler, Transitions.TransitionFinishCallback finishCallback) {
        this.handler = handler;
        this.type = type;
        this.finishTransaction = finishTransaction;
        this.finishCallback = finishCallback;
        this.wct = wct;
    }

    @Override
    public final void run() {
        this.handler.finishTransition(this.type, this.finishCallback, this.finishTransaction, this.wct);
    }
}
