/*
 * Holds the controller for the bubble data, which the controller sets as its listener.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

public final class MiuiBubbleDataListener {
    public final MiuiBubbleController bubbleController;

    public MiuiBubbleDataListener(MiuiBubbleController miuiBubbleController) {
        this.bubbleController = miuiBubbleController;
    }
}
