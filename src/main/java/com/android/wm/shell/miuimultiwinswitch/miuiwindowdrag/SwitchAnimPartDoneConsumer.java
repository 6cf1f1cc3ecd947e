package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

/**
 * Consumer of a WindowContainerTransaction that passes it, with the captured int array, transaction,
 * info, finish callback and surface transaction, to the handler's onSwitchAnimPartDone. Every
 * kind value takes that same call.
 */
public final class SwitchAnimPartDoneConsumer implements Consumer {
    public final int kind;
    public final MiuiMultiWinGestureHandler handler;
    public final int[] count;
    public final WindowContainerTransaction wct;
    public final TransitionInfo info;
    public final Transitions.TransitionFinishCallback finishCallback;
    public final SurfaceControl.Transaction finishTransaction;

    public SwitchAnimPartDoneConsumer(MiuiMultiWinGestureHandler handler, int[] count, WindowContainerTransaction wct, TransitionInfo info, Transitions.TransitionFinishCallback finishCallback, SurfaceControl.Transaction finishTransaction, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.count = count;
        this.wct = wct;
        this.info = info;
        this.finishCallback = finishCallback;
        this.finishTransaction = finishTransaction;
    }

    @Override
    public final void accept(Object partWct) {
        // Every case, the default included, makes the same call, so no id is rejected.
        switch (this.kind) {
            case 0:
                this.handler.onSwitchAnimPartDone(this.count, this.wct, this.info, this.finishCallback, this.finishTransaction, (WindowContainerTransaction) partWct);
                return;
            case 1:
                this.handler.onSwitchAnimPartDone(this.count, this.wct, this.info, this.finishCallback, this.finishTransaction, (WindowContainerTransaction) partWct);
                return;
            default:
                this.handler.onSwitchAnimPartDone(this.count, this.wct, this.info, this.finishCallback, this.finishTransaction, (WindowContainerTransaction) partWct);
                return;
        }
    }
}
