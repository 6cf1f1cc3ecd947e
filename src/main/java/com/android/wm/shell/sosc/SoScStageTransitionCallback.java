/*
 * Routes a split transition's consumed or finished event to one coordinator handler chosen by the
 * stored kind. Consumed ids are 0, 1, 2 and 5, and every other id goes to the move-to-stage
 * handler. Finished ids are 3, 4, 6 and 8, and every other id goes to the static swap handler. The
 * kind must therefore match the callback the instance is registered as, or the fallback handler
 * runs instead.
 */
package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

public final class SoScStageTransitionCallback implements SoScSplitScreenTransitions.TransitionConsumedCallback, SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final int kind;
    public final Object target;

    public SoScStageTransitionCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onConsumed(boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((SoScStageCoordinator) obj).onPairEnterConsumed(z);
                return;
            case 1:
                ((SoScStageCoordinator) obj).onDismissConsumed(z);
                return;
            case 2:
                ((SoScStageCoordinator) obj).onSingleEnterConsumed(z);
                return;
            case 5:
                ((SoScStageCoordinator) obj).onRemoveTaskConsumed(z);
                return;
            // Any id not listed above ends here, so an instance built with the finished id 3 that
            // receives onConsumed runs onMoveToStageConsumed.
            default:
                ((SoScStageCoordinator) obj).onMoveToStageConsumed(z);
                return;
        }
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        Object obj = this.target;
        switch (this.kind) {
            // The finished handlers take the surface transaction first, then the window
            // transaction, which reverses the interface's parameter order.
            case 3:
                ((SoScStageCoordinator) obj).onPairEnterFinished(transaction, windowContainerTransaction);
                return;
            case 4:
                ((SoScStageCoordinator) obj).onDismissFinished(transaction, windowContainerTransaction);
                return;
            case 6:
                ((SoScStageCoordinator) obj).onResizeFinished(transaction, windowContainerTransaction);
                return;
            case 8:
                ((SoScStageCoordinator) obj).onRemoveTaskFinished(transaction, windowContainerTransaction);
                return;
            // The default treats target as a WindowContainerTransaction, not the coordinator, and
            // passes the window transaction before the surface one. An id that is not listed must
            // therefore carry a WindowContainerTransaction.
            default:
                SoScStageCoordinator.onSwapFinished((WindowContainerTransaction) obj, windowContainerTransaction, transaction);
                return;
        }
    }
}
