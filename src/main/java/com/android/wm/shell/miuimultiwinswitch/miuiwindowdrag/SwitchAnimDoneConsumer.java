/*
 * Consumer that forwards a part WindowContainerTransaction to the handler's onSwitchAnimDone,
 * together with the transaction, info, finish callback and finish transaction captured at
 * construction.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

public final class SwitchAnimDoneConsumer implements Consumer {
    public final MiuiMultiWinGestureHandler handler;
    public final WindowContainerTransaction wct;
    public final TransitionInfo info;
    public final Transitions.TransitionFinishCallback finishCallback;
    public final SurfaceControl.Transaction finishTransaction;

    public SwitchAnimDoneConsumer(MiuiMultiWinGestureHandler handler, WindowContainerTransaction wct, TransitionInfo info, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction finishTransaction) {
        this.handler = handler;
        this.wct = wct;
        this.info = info;
        this.finishCallback = finishCallback;
        this.finishTransaction = finishTransaction;
    }

    @Override
    public final void accept(Object partWct) {
        // The raw argument is cast to WindowContainerTransaction, so any other type throws
        // ClassCastException; null passes through the cast.
        this.handler.onSwitchAnimDone(this.wct, this.info, this.finishCallback, this.finishTransaction, (WindowContainerTransaction) partWct);
    }
}
