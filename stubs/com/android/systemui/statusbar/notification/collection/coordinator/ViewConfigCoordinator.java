// Stand-in for the open-source system UI's view config coordinator: counts the rebuilds it is asked for.
package com.android.systemui.statusbar.notification.collection.coordinator;

public class ViewConfigCoordinator {
    private int mRebuilds;

    public synchronized void updateNotificationsOnDensityOrFontScaleChanged() {
        mRebuilds++;
    }

    public synchronized int getRebuilds() {
        return mRebuilds;
    }
}
