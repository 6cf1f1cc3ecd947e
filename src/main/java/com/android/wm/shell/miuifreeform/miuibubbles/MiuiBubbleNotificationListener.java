/*
 * Adapts the MiuiBubbleNotification interface to the controller. It forwards each popped
 * notification to popBubbleNotification, which refreshes that app's pinned bubble.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import com.android.systemui.statusbar.notification.ExpandedNotification;

public final class MiuiBubbleNotificationListener implements MiuiBubbleNotification {
    public final MiuiBubbleController bubbleController;

    public MiuiBubbleNotificationListener(MiuiBubbleController miuiBubbleController) {
        this.bubbleController = miuiBubbleController;
    }

    @Override
    public void popBubbleNotification(ExpandedNotification sbn) {
        bubbleController.popBubbleNotification(sbn);
    }
}
