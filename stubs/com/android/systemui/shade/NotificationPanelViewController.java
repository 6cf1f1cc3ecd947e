// Stand-in for the host's notification panel controller: holds its view.
package com.android.systemui.shade;

public class NotificationPanelViewController {
    public final NotificationPanelView mView;

    public NotificationPanelViewController(NotificationPanelView view) {
        mView = view;
    }
}
