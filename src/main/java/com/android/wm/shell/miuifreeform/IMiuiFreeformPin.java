/*
 * Declares operations to hide, unpin and reposition a pinned floating window, each addressed by
 * task id.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

public interface IMiuiFreeformPin {
    void hidePinFloatingWindow(int taskId);

    boolean unPinFloatingWindow(Rect bounds, int taskId, boolean animate);

    void updatePinFloatingWindowPos(Rect bounds, int taskId, boolean animate);
}
