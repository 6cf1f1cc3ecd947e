package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

/**
 * Carries id into a model freeform callback. classId 0 runs onMiuiFreeformHide; every other
 * value runs onMiuiFreeformShow.
 */
public final class ModelIdRunnable implements Runnable {
    public final int classId;
    public final int id;
    public final MiuiWindowDecorViewModel model;

    public ModelIdRunnable(MiuiWindowDecorViewModel model, int id, int classId) {
        this.classId = classId;
        this.model = model;
        this.id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                this.model.onMiuiFreeformHide(this.id);
                return;
            default:
                this.model.onMiuiFreeformShow(this.id);
                return;
        }
    }
}
