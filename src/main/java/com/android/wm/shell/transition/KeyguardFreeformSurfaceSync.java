/*
 * Consumer passed to Optional.ifPresent on the freeform controller during a keyguard transition.
 * It has the controller sync freeform surface state into a fresh transaction that is applied at
 * once, while end-state changes go into the shared finish transaction.
 */
package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;

import java.util.function.Consumer;

public final class KeyguardFreeformSurfaceSync implements Consumer {
    public final TransitionInfo transitionInfo;
    public final SurfaceControl.Transaction finishTransaction;

    public KeyguardFreeformSurfaceSync(TransitionInfo transitionInfo, SurfaceControl.Transaction finishTransaction) {
        this.transitionInfo = transitionInfo;
        this.finishTransaction = finishTransaction;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        ((MiuiFreeformModeController) obj).syncFreeformSurfaceState(this.transitionInfo, transaction, this.finishTransaction);
        transaction.apply();
    }
}
