package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

/**
 * Runs one of three controller actions picked by kind: 0 notifies that a drag started, 1 hides
 * the drop targets, 2 runs onInit. Any other value takes the default branch, which notifies that a
 * drag started, so an unknown id still runs a method instead of failing.
 */
public final class DragAndDropControllerAction implements Runnable {
    public final int kind;
    public final MiuiDragAndDropController controller;

    public DragAndDropControllerAction(MiuiDragAndDropController miuiDragAndDropController, int kind) {
        this.kind = kind;
        this.controller = miuiDragAndDropController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.notifyDragStarted();
                return;
            case 1:
                this.controller.hideDropTargets();
                return;
            case 2:
                this.controller.onInit();
                return;
            default:
                this.controller.notifyDragStarted();
                return;
        }
    }
}
