/*
 * Builds gesture input monitors for the caption on a given display, so the monitor name and
 * display choice live in one place.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.hardware.input.InputManager;
import android.view.InputMonitor;

class MiuiWindowDecorViewModel$InputMonitorFactory {
    public MiuiWindowDecorViewModel$InputMonitorFactory() {
    }

    public InputMonitor create(InputManager inputManager, int displayId) {
        // Every monitor it makes uses the same name, so callers tell them apart only by display.
        return inputManager.monitorGestureInput("caption-touch", displayId);
    }
}
