package com.miui.interfaces;

/** Tells of the notification panel and quick settings opening and closing. */
public interface IPanelExpansionObserver {
    interface NotificationPanelExpansionListener {
        void onPanelExpanded(boolean expanded);

        void onQsExpanded(boolean expanded);
    }
}
