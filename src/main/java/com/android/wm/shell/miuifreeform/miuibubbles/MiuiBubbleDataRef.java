/*
 * Wraps the bubble data handed to each bubble inflation task.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

public final class MiuiBubbleDataRef {
    public final MiuiBubbleData bubbleData;

    public MiuiBubbleDataRef(MiuiBubbleData miuiBubbleData) {
        this.bubbleData = miuiBubbleData;
    }
}
