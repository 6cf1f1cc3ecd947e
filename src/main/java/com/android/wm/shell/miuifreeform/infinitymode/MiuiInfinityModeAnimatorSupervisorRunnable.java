package com.android.wm.shell.miuifreeform.infinitymode;

/**
 * Runnable bound to one supervisor, fixed at construction, and passed to
 * $r8$lambda$_KLFKP8Cs6qU_DSlM7M2mVhwkmU on each run.
 */
public final class MiuiInfinityModeAnimatorSupervisorRunnable implements Runnable {
    public final MiuiInfinityModeAnimatorSupervisor f$0;

    @Override // java.lang.Runnable
    public final void run() {
        MiuiInfinityModeAnimatorSupervisor.$r8$lambda$_KLFKP8Cs6qU_DSlM7M2mVhwkmU(this.f$0);
    }

    public MiuiInfinityModeAnimatorSupervisorRunnable(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor) {
        this.f$0 = miuiInfinityModeAnimatorSupervisor;
    }
}
