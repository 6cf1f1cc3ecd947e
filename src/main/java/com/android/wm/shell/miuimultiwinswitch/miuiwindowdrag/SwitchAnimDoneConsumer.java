package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

/**
 * Consumer that binds the handler, a WindowContainerTransaction, the transition info, its finish
 * callback and a surface transaction. It passes them on together with the
 * WindowContainerTransaction given to accept.
 */
public final class SwitchAnimDoneConsumer implements Consumer {
    public final /* synthetic */ MiuiMultiWinGestureHandler f$0;
    public final /* synthetic */ WindowContainerTransaction f$1;
    public final /* synthetic */ TransitionInfo f$2;
    public final /* synthetic */ Transitions.TransitionFinishCallback f$3;
    public final /* synthetic */ SurfaceControl.Transaction f$4;

    public /* synthetic */ SwitchAnimDoneConsumer(MiuiMultiWinGestureHandler miuiMultiWinGestureHandler, WindowContainerTransaction windowContainerTransaction, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.f$0 = miuiMultiWinGestureHandler;
        this.f$1 = windowContainerTransaction;
        this.f$2 = transitionInfo;
        this.f$3 = transitionFinishCallback;
        this.f$4 = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object is cast without a check, so it must be a WindowContainerTransaction
        // or a ClassCastException is thrown.
        this.f$0.onSwitchAnimDone(this.f$1, this.f$2, this.f$3, this.f$4, (WindowContainerTransaction) obj);
    }
}
