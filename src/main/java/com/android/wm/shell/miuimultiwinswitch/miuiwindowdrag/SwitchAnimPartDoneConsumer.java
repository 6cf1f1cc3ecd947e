package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

/**
 * Consumer of a WindowContainerTransaction that passes it, with the captured int array, transaction,
 * info, finish callback and surface transaction, to the handler's onSwitchAnimPartDone. Every
 * $r8$classId value takes that same call.
 */
public final class SwitchAnimPartDoneConsumer implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MiuiMultiWinGestureHandler f$0;
    public final /* synthetic */ int[] f$1;
    public final /* synthetic */ WindowContainerTransaction f$2;
    public final /* synthetic */ TransitionInfo f$3;
    public final /* synthetic */ Transitions.TransitionFinishCallback f$4;
    public final /* synthetic */ SurfaceControl.Transaction f$5;

    public /* synthetic */ SwitchAnimPartDoneConsumer(MiuiMultiWinGestureHandler miuiMultiWinGestureHandler, int[] iArr, WindowContainerTransaction windowContainerTransaction, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, int i) {
        this.$r8$classId = i;
        this.f$0 = miuiMultiWinGestureHandler;
        this.f$1 = iArr;
        this.f$2 = windowContainerTransaction;
        this.f$3 = transitionInfo;
        this.f$4 = transitionFinishCallback;
        this.f$5 = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // Cases 0 and 1 pick the first two methods. Any other $r8$classId value falls through to
        // the third, so no id is rejected.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.onSwitchAnimPartDone(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (WindowContainerTransaction) obj);
                return;
            case 1:
                this.f$0.onSwitchAnimPartDone(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (WindowContainerTransaction) obj);
                return;
            default:
                this.f$0.onSwitchAnimPartDone(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (WindowContainerTransaction) obj);
                return;
        }
    }
}
