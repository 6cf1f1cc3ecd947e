package com.android.wm.shell.sosc;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Function;

public final class SoScRecentTopTaskLookup implements Function {
    public final int kind;

    public SoScRecentTopTaskLookup(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The kind picks the target. Id 0 calls the first helper, and every other value, not
        // just 1, falls through to the second.
        switch (this.kind) {
            case 0:
                return SoScSplitScreenController.topRunningTaskForUserId((RecentTasksController) obj);
            default:
                return SoScSplitScreenController.topRunningTaskForPackageName((RecentTasksController) obj);
        }
    }
}
