package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

/**
 * Runs one of four controller actions picked by classId. Any value other than 0, 1 or 2 takes the
 * default branch, so an unknown id still runs a method instead of failing.
 */
public final class MiuiDragAndDropController$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final MiuiDragAndDropController controller;

    public MiuiDragAndDropController$$ExternalSyntheticLambda0(MiuiDragAndDropController miuiDragAndDropController, int classId) {
        this.classId = classId;
        this.controller = miuiDragAndDropController;
    }

    @Override
    public final void run() {
        switch (this.classId) {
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
