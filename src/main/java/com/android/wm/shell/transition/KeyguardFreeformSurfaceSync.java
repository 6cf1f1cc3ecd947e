package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;

import java.util.function.Consumer;

/**
 * Run for the freeform controller after a keyguard animation starts. The sync goes into its own
 * transaction, which is applied immediately. The finish transaction is passed along for end state.
 */
public final /* synthetic */ class KeyguardFreeformSurfaceSync implements Consumer {
    public final /* synthetic */ TransitionInfo f$0;
    public final /* synthetic */ SurfaceControl.Transaction f$1;

    public /* synthetic */ KeyguardFreeformSurfaceSync(TransitionInfo transitionInfo, SurfaceControl.Transaction transaction) {
        this.f$0 = transitionInfo;
        this.f$1 = transaction;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        ((MiuiFreeformModeController) obj).syncFreeformSurfaceState(this.f$0, transaction, this.f$1);
        transaction.apply();
    }
}
