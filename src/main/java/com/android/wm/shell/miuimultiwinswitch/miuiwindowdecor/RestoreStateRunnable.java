/*
 * Lets the handler's onInit be scheduled as a Runnable; each run() calls it again with no
 * arguments.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

public final class RestoreStateRunnable implements Runnable {
    private final MiuiTaskTransitionHandler handler;

    public RestoreStateRunnable(MiuiTaskTransitionHandler miuiTaskTransitionHandler) {
        this.handler = miuiTaskTransitionHandler;
    }

    @Override
    public final void run() {
        this.handler.onInit();
    }
}
