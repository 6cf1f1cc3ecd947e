/*
 * Contract for applying window container transactions and for starting the home, freeform,
 * maximize, minimize and resize transitions of infinity mode.
 * MiuiInfinityModeTransitionCoordinator implements it.
 */
package com.android.wm.shell.miuifreeform.infinitymode.transition;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

public interface MiuiInfinityModeTransitionStarter {

    void applySyncTransaction(WindowContainerTransaction windowContainerTransaction,
            WindowContainerTransactionCallback windowContainerTransactionCallback);

    void applyTransaction(WindowContainerTransaction windowContainerTransaction);

    /**
     * In the coordinator, z set to true finishes the home transition to fullscreen and false
     * finishes it to freeform.
     */
    boolean finishHomeTransition(boolean z, SurfaceControl.Transaction transaction,
            WindowContainerTransaction windowContainerTransaction);

    void startFreeformModeTransition(WindowContainerTransaction windowContainerTransaction);

    /**
     * Returns whether the home launch with its remote transition was started.
     */
    boolean startHomeTransition(long j);

    void startMaximizeModeTransition(WindowContainerTransaction windowContainerTransaction,
            SurfaceControl.Transaction transaction);

    void startMinimizedModeTransition(WindowContainerTransaction windowContainerTransaction,
            int i, Rect rect, float f);

    void startResizedTransition(WindowContainerTransaction windowContainerTransaction,
            int i, Rect rect, float f);

    /**
     * The coordinator also tells the window decoration about the new bounds before it applies the
     * transaction.
     */
    void startResizingTransition(WindowContainerTransaction windowContainerTransaction,
            int i, Rect rect, float f);

    void suspendTransaction();
}
