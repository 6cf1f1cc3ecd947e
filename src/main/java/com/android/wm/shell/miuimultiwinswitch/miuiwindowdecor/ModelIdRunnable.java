package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

/**
 * Carries id into a model freeform callback. kind 0 runs onMiuiFreeformHide; every other
 * value runs onMiuiFreeformShow.
 */
public final class ModelIdRunnable implements Runnable {
    public final int kind;
    public final int id;
    public final MiuiWindowDecorViewModel model;

    public ModelIdRunnable(MiuiWindowDecorViewModel model, int id, int kind) {
        this.kind = kind;
        this.model = model;
        this.id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.model.onMiuiFreeformHide(this.id);
                return;
            default:
                this.model.onMiuiFreeformShow(this.id);
                return;
        }
    }
}
