/*
 * Defers one finishDrag call: run passes the PerDisplay captured at construction to the
 * controller's finishDrag, so that call can be handed to anything that accepts a Runnable.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

public final class FinishDragRunnable implements Runnable {
    public final MiuiDragAndDropController controller;
    public final MiuiDragAndDropController$PerDisplay display;

    public FinishDragRunnable(MiuiDragAndDropController miuiDragAndDropController, MiuiDragAndDropController$PerDisplay perDisplay) {
        this.controller = miuiDragAndDropController;
        this.display = perDisplay;
    }

    @Override
    public final void run() {
        this.controller.finishDrag(this.display);
    }
}
