package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

/**
 * One Runnable type serves several model callbacks; kind picks which one runs, so each caller
 * must pass the id for the callback it wants.
 */
public final class ModelRunnable implements Runnable {
    public final int kind;
    public final MiuiWindowDecorViewModel model;

    public ModelRunnable(MiuiWindowDecorViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.model.hideCurrentInputMethod();
                return;
            case 1:
                this.model.mDisplayController.addDisplayWindowListener(this.model);
                return;
            case 2:
                this.model.showPinModeToast();
                return;
            case 3:
                this.model.onInit();
                return;
            case 4:
                this.model.relayoutDecorations();
                return;
            case 5:
                this.model.closeHandleMenu();
                return;
            // Any kind outside 0 to 5 lands here, so an unknown id shows the pin-mode toast
            // instead of failing.
            default:
                this.model.showPinModeToast();
                return;
        }
    }
}
