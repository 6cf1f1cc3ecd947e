package com.android.wm.shell.sosc;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

public final /* synthetic */ class SoScStageCoordinator$$ExternalSyntheticLambda21 implements SoScSplitScreenTransitions.TransitionConsumedCallback, SoScSplitScreenTransitions.TransitionFinishedCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ SoScStageCoordinator$$ExternalSyntheticLambda21(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onConsumed(boolean z) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        // Ids 0, 1, 2 and 5 are explicit. Every other id, including those used for onFinished,
        // falls to the default consumed handler.
        switch (i) {
            case 0:
                SoScStageCoordinator.$r8$lambda$MY45YSGS7eFbEIBFIr4QFgnafz4((SoScStageCoordinator) obj, z);
                return;
            case 1:
                SoScStageCoordinator.$r8$lambda$NCSx7T_syUU_5kPEmTGrq4RKSrc((SoScStageCoordinator) obj, z);
                return;
            case 2:
                SoScStageCoordinator.$r8$lambda$m6k8wp35P1wmQ03YgptJpbNJHAk((SoScStageCoordinator) obj, z);
                return;
            case 5:
                SoScStageCoordinator.$r8$lambda$W_P4kg_5d729kg5KBsQsKRL81ao((SoScStageCoordinator) obj, z);
                return;
            default:
                SoScStageCoordinator.$r8$lambda$hF__1eTy40akVHeT5RaA5oXz89o((SoScStageCoordinator) obj, z);
                return;
        }
    }

    @Override
    public final void onFinished(WindowContainerTransaction windowContainerTransaction, SurfaceControl.Transaction transaction) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        // Ids 3, 4, 6 and 8 pass the surface transaction before the window transaction.
        switch (i) {
            case 3:
                SoScStageCoordinator.$r8$lambda$hYreE0tCuZP_qg3vZJ_Z0xCYlx8((SoScStageCoordinator) obj, transaction, windowContainerTransaction);
                return;
            case 4:
                SoScStageCoordinator.$r8$lambda$0cYqirr6R_myk0v075ERBCZwp6g((SoScStageCoordinator) obj, transaction, windowContainerTransaction);
                return;
            case 6:
                SoScStageCoordinator.$r8$lambda$z3tF48Za0HO4onmxE1d770FI1vM((SoScStageCoordinator) obj, transaction, windowContainerTransaction);
                return;
            case 8:
                SoScStageCoordinator.$r8$lambda$PHXeh_L0GTejy6K8HCDji0naqBo((SoScStageCoordinator) obj, transaction, windowContainerTransaction);
                return;
            // The default treats f$0 as a WindowContainerTransaction, not the coordinator, and
            // passes the window transaction before the surface one. An id that is not listed must
            // therefore carry a WindowContainerTransaction.
            default:
                SoScStageCoordinator.$r8$lambda$Wo_0Stg_rbplNgH_CIlth6p1WzA((WindowContainerTransaction) obj, windowContainerTransaction, transaction);
                return;
        }
    }
}
