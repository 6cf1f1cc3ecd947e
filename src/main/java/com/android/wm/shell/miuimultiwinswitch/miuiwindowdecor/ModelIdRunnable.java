package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

/**
 * Carries id into a model log callback. classId 0 runs lambda$onFreeformExitLogEvent$10; every
 * other value runs lambda$onFreeformLogEvent$11.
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
                MiuiWindowDecorViewModel.lambda$onFreeformExitLogEvent$10(this.model, this.id);
                return;
            default:
                MiuiWindowDecorViewModel.lambda$onFreeformLogEvent$11(this.model, this.id);
                return;
        }
    }
}
