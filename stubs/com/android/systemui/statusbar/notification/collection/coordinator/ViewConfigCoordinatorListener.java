// Stand-in for the host system UI's listener that ties a view config coordinator to the aggregate setting.
package com.android.systemui.statusbar.notification.collection.coordinator;

public class ViewConfigCoordinatorListener {
    public final ViewConfigCoordinator coordinator;

    public ViewConfigCoordinatorListener(ViewConfigCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
