/*
 * Consumer bound to one supervisor and one task info, both fixed at construction. Each accept
 * casts its argument to an AnimatorStateCallback and passes all three to notifyFluidStart.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import java.util.function.Consumer;

public final class MiuiInfinityModeInfoStateConsumer implements Consumer {
    public final MiuiInfinityModeAnimatorSupervisor supervisor;
    public final MiuiInfinityModeTaskWrapperInfo info;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // An argument that is not a callback fails the cast with ClassCastException before
        // notifyFluidStart is reached.
        MiuiInfinityModeAnimatorSupervisor.notifyFluidStart(this.supervisor, this.info, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
    }

    public MiuiInfinityModeInfoStateConsumer(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        this.supervisor = miuiInfinityModeAnimatorSupervisor;
        this.info = miuiInfinityModeTaskWrapperInfo;
    }
}
