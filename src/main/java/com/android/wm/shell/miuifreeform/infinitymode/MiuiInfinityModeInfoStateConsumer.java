package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import java.util.function.Consumer;

/**
 * The supervisor and task info are fixed at construction. Every accepted object must be an
 * AnimatorStateCallback.
 */
public final class MiuiInfinityModeInfoStateConsumer implements Consumer {
    public final MiuiInfinityModeAnimatorSupervisor f$0;
    public final MiuiInfinityModeTaskWrapperInfo f$1;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A value of any other type fails the cast with ClassCastException before the target is
        // called.
        MiuiInfinityModeAnimatorSupervisor.notifyFluidStart(this.f$0, this.f$1, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
    }

    public MiuiInfinityModeInfoStateConsumer(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        this.f$0 = miuiInfinityModeAnimatorSupervisor;
        this.f$1 = miuiInfinityModeTaskWrapperInfo;
    }
}
