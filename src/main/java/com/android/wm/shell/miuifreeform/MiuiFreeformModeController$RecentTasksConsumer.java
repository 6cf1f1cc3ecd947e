/*
 * Binds a task id so that, when applied to a RecentTasksController, it calls the static
 * removeSplitPairOnTaskAppeared with that id; any other argument type throws ClassCastException.
 */
package com.android.wm.shell.miuifreeform;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Consumer;

public final class MiuiFreeformModeController$RecentTasksConsumer implements Consumer {
    public final int value;

    public MiuiFreeformModeController$RecentTasksConsumer(int value) {
        this.value = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MiuiFreeformModeController.removeSplitPairOnTaskAppeared(this.value, (RecentTasksController) obj);
    }
}
