package com.android.wm.shell.sosc;

import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;

/**
 * Runs one of fourteen handlers with the queued transaction. $r8$classId picks the handler, and
 * f$0 must be of the type that id expects.
 */
public final /* synthetic */ class SoScStageCoordinator$$ExternalSyntheticLambda13 implements SyncTransactionQueue.TransactionRunnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ SoScStageCoordinator$$ExternalSyntheticLambda13(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void runWithTransaction(SurfaceControl.Transaction transaction) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        // Ids 0 to 12 treat f$0 as the coordinator. Any other id treats it as
        // SoScStageCoordinator$1, so a mismatched id and object pair throws ClassCastException.
        switch (i) {
            case 0:
                SoScStageCoordinator.$r8$lambda$za_TKJ257N7uR4wS_qnAr9o41dI((SoScStageCoordinator) obj, transaction);
                return;
            case 1:
                SoScStageCoordinator.$r8$lambda$eKtu9lA6hmFSMf5KoqX3EkDDfeg((SoScStageCoordinator) obj, transaction);
                return;
            case 2:
                SoScStageCoordinator.$r8$lambda$GREKhPymg7rxLPCkzuKbd6DphLw((SoScStageCoordinator) obj, transaction);
                return;
            case 3:
                SoScStageCoordinator.$r8$lambda$ItBGHWOue9B32JqVNY9pX63M0hc((SoScStageCoordinator) obj, transaction);
                return;
            case 4:
                SoScStageCoordinator.$r8$lambda$R5ViE92rBax3JOG9QIksyOaH230((SoScStageCoordinator) obj, transaction);
                return;
            case 5:
                SoScStageCoordinator.$r8$lambda$3mxQyHyH5Dp1FObeEYKdxhYBEOk((SoScStageCoordinator) obj, transaction);
                return;
            case 6:
                SoScStageCoordinator.$r8$lambda$ClzBEGQPcVtgIh18N1onOsT6o5c((SoScStageCoordinator) obj, transaction);
                return;
            case 7:
                SoScStageCoordinator.$r8$lambda$L8LvAvxI06UNEKPc4tIt6_CTpmg((SoScStageCoordinator) obj, transaction);
                return;
            case 8:
                SoScStageCoordinator.$r8$lambda$9JIfBfshlL91_0PVvei3zUtyyOs((SoScStageCoordinator) obj, transaction);
                return;
            case 9:
                SoScStageCoordinator.$r8$lambda$qGRBc9BeFTajgPNi70dzzzvQvog((SoScStageCoordinator) obj, transaction);
                return;
            case 10:
                SoScStageCoordinator.$r8$lambda$N7VFAgThDi_NJrmTu8JKSJKaQvQ((SoScStageCoordinator) obj, transaction);
                return;
            case 11:
                SoScStageCoordinator.$r8$lambda$w1bTFUX4rrh_iftZYcGrQdJ_ypQ((SoScStageCoordinator) obj, transaction);
                return;
            case 12:
                SoScStageCoordinator.$r8$lambda$W3kQaKBQu_vzZbhEiH46gdu0r4Q((SoScStageCoordinator) obj, transaction);
                return;
            // The default catches every id above 12, and negative ones too, so a new coordinator
            // handler needs its own case before it.
            default:
                SoScStageCoordinator$1.$r8$lambda$UiXjRSr1elFrtLoA0x86ZA0CfcQ((SoScStageCoordinator$1) obj, transaction);
                return;
        }
    }
}
