/*
 * Consumer holding one task id. Each accept casts its argument to an AnimatorStateCallback and
 * passes it, together with that id, to notifyFluidStop.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import java.util.function.Consumer;

public final class MiuiInfinityModeTaskIdConsumer implements Consumer {
    public final int taskId;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MiuiInfinityModeAnimatorSupervisor.notifyFluidStop(this.taskId, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
    }

    public MiuiInfinityModeTaskIdConsumer(int i) {
        this.taskId = i;
    }
}
