package com.android.wm.shell.miuifreeform.miuibubbles;

import com.android.systemui.statusbar.notification.ExpandedNotification;

/**
 * What the system UI's notification side tells the bubbles: each posted notification.
 */
public interface MiuiBubbleNotification {
    void popBubbleNotification(ExpandedNotification sbn);
}
