/*
 * Drag and multi-window switch callbacks; all are no-op defaults, so implementers override
 * selectively.
 */
package com.android.wm.shell.miuimultiwinswitch;

public interface MultiwinSwitchListener {
    default void onSingleOpenDragStart() {
    }

    default void onSingleOpenDragEnd(int targetPosition) {
    }

    default void onMultiwinSwitchStart(int layoutType) {
    }
}
