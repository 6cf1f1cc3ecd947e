package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiwinTouchStatus;

/**
 * Adapts the touch-status move callback to the model, which shows the pin-mode toast.
 */
public final class MoveListenerAdapter implements MiuiMultiwinTouchStatus.MultiwinMoveListener {
    public final MiuiWindowDecorViewModel model;

    public MoveListenerAdapter(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    @Override // com.android.wm.shell.miuimultiwinswitch.MiuiMultiwinTouchStatus.MultiwinMoveListener
    public final void onMoveOccured() {
        this.model.showPinModeToast();
    }
}
