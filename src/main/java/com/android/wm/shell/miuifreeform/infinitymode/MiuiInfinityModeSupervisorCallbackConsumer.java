/*
 * Consumer that routes each callback to one of three static supervisor notifiers:
 * notifyFluidMerge, notifyFluidStopping or notifyFluidFinishEnd. The choice is made by the kind
 * fixed at construction. Every call passes the same supervisor instance, and the argument is cast
 * to an AnimatorStateCallback first.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import java.util.function.Consumer;

public final class MiuiInfinityModeSupervisorCallbackConsumer implements Consumer {
    public final int kind;
    public final MiuiInfinityModeAnimatorSupervisor supervisor;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Only ids 0 and 1 have their own targets. Ids 2, 3 and any other value, negatives
        // included, all reach notifyFluidFinishEnd.
        switch (this.kind) {
            case 0:
                // For example, a consumer built with kind 0 calls notifyFluidMerge(supervisor,
                // callback) on every accept.
                MiuiInfinityModeAnimatorSupervisor.notifyFluidMerge(this.supervisor, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            case 1:
                MiuiInfinityModeAnimatorSupervisor.notifyFluidStopping(this.supervisor, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            case 2:
                MiuiInfinityModeAnimatorSupervisor.notifyFluidFinishEnd(this.supervisor, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            case 3:
                MiuiInfinityModeAnimatorSupervisor.notifyFluidFinishEnd(this.supervisor, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            default:
                MiuiInfinityModeAnimatorSupervisor.notifyFluidFinishEnd(this.supervisor, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
        }
    }

    /**
     * The kind is stored without any check, so an unknown value still yields a working consumer
     * that always notifies finish-end.
     */
    public MiuiInfinityModeSupervisorCallbackConsumer(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor, int kind) {
        this.kind = kind;
        this.supervisor = miuiInfinityModeAnimatorSupervisor;
    }
}
