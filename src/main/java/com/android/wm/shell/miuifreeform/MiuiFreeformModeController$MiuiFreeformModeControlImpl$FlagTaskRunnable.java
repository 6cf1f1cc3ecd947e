/*
 * Carries an IME visibility flag and a task id, so that handleOnImeVisibilityChanged can run later
 * with the values captured at construction, which stay fixed because the fields are final.
 */
package com.android.wm.shell.miuifreeform;

public final class MiuiFreeformModeController$MiuiFreeformModeControlImpl$FlagTaskRunnable implements Runnable {
    public final MiuiFreeformModeController$MiuiFreeformModeControlImpl impl;
    public final boolean flag;
    public final int taskId;

    public MiuiFreeformModeController$MiuiFreeformModeControlImpl$FlagTaskRunnable(MiuiFreeformModeController$MiuiFreeformModeControlImpl impl,
            boolean flag, int taskId) {
        this.impl = impl;
        this.flag = flag;
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.impl.handleOnImeVisibilityChanged(this.flag, this.taskId);
    }
}
