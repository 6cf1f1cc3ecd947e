package com.android.wm.shell.miuifreeform.miuibubbles;

import android.database.ContentObserver;

import com.android.wm.shell.miuifreeform.miuibubbles.settings.MiuiBubbleSettings;

/**
 * One observer class serves the controller's five settings registrations; type decides what a
 * change does: 0 focus mode and 3 workspace status re-check whether the stack may show, 1 sidebar
 * bounds re-measures the positioner, 2 bubble-app settings reloads the app states, 4 desktop mode
 * re-places the bubbles.
 */
public final class MiuiBubbleSettingsObserver extends ContentObserver {
    public final int type;
    public final MiuiBubbleController controller;

    public MiuiBubbleSettingsObserver(MiuiBubbleController miuiBubbleController, int type) {
        // No handler: the controller's handler is not set yet when the observers are built, so
        // onChange hops to it itself.
        super(null);
        this.controller = miuiBubbleController;
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        MiuiBubbleController controller = this.controller;
        switch (this.type) {
            case 0:
            case 3:
                controller.onVisibilityChanged(true);
                return;
            case 1:
                controller.mHandler.post(new MiuiBubbleRefreshRunnable(2, this));
                return;
            case 2:
                controller.mHandler.post(() -> MiuiBubbleSettings.updateBubbleAppStates(controller.mContext));
                return;
            default:
                controller.mHandler.post(new MiuiBubbleRefreshRunnable(1, this));
        }
    }
}
