// Stand-in for the host system UI's fold notification controller: keeps whether the fold entrance shows.
package com.android.systemui.statusbar.notification.unimportant;

import android.os.UserHandle;

import com.android.systemui.settings.UserTracker;

public class FoldNotifController {
    public final UserTracker userTracker;
    public final FoldNotifManager foldNotifManager;
    public boolean showNotifFoldFooterIcon;
    private boolean mFoldEntranceShown;

    public FoldNotifController(UserTracker userTracker, FoldNotifManager foldNotifManager) {
        this.userTracker = userTracker;
        this.foldNotifManager = foldNotifManager;
    }

    /** The entrance shows when the footer icon is on and the user has folded notifications. */
    public void checkFoldEntrance(UserHandle user, boolean hasFoldedNotifs) {
        mFoldEntranceShown = showNotifFoldFooterIcon && hasFoldedNotifs;
    }

    public boolean isFoldEntranceShown() {
        return mFoldEntranceShown;
    }
}
