package com.android.wm.shell.miuifreeform.infinitymode;

/**
 * Runnable bound to one supervisor, fixed at construction, and passed to
 * destroyFluidSurfacesIfIdle on each run.
 */
public final class MiuiInfinityModeAnimatorSupervisorRunnable implements Runnable {
    public final MiuiInfinityModeAnimatorSupervisor supervisor;

    @Override // java.lang.Runnable
    public final void run() {
        MiuiInfinityModeAnimatorSupervisor.destroyFluidSurfacesIfIdle(this.supervisor);
    }

    public MiuiInfinityModeAnimatorSupervisorRunnable(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor) {
        this.supervisor = miuiInfinityModeAnimatorSupervisor;
    }
}
