/*
 * A Runnable holding one supervisor and one task id. When it runs, it removes the auto-resize
 * animator registered under that id in the supervisor's map and destroys that animator's surface.
 * If no entry is registered, it does nothing.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeAutoResizeAnimator;

class MiuiInfinityModeAnimatorSupervisor$AutoResizeTimeout implements Runnable {
    int taskId;
    final MiuiInfinityModeAnimatorSupervisor supervisor;

    public MiuiInfinityModeAnimatorSupervisor$AutoResizeTimeout(MiuiInfinityModeAnimatorSupervisor supervisor, int taskId) {
        this.supervisor = supervisor;
        this.taskId = taskId;
    }

    // Drops a resizer that is still registered for the task once the timeout fires.
    @Override // java.lang.Runnable
    public void run() {
        // Checking containsKey first means destroySurface is only reached when the map actually
        // held a resizer for this task.
        if (MiuiInfinityModeAnimatorSupervisor._$$Nest$fgetmAutoResizers(this.supervisor).containsKey(Integer.valueOf(this.taskId))) {
            MiuiInfinityModeAutoResizeAnimator resizer = (MiuiInfinityModeAutoResizeAnimator) MiuiInfinityModeAnimatorSupervisor._$$Nest$fgetmAutoResizers(this.supervisor).remove(Integer.valueOf(this.taskId));
            resizer.destroySurface();
        }
    }
}
