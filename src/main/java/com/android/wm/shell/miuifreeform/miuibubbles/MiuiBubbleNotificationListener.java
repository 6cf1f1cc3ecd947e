package com.android.wm.shell.miuifreeform.miuibubbles;

/**
 * Notification callback holder bound to a single controller.
 */
public final class MiuiBubbleNotificationListener implements MiuiBubbleNotification {
    public final MiuiBubbleController bubbleController;

    public MiuiBubbleNotificationListener(MiuiBubbleController miuiBubbleController) {
        this.bubbleController = miuiBubbleController;
    }
}
