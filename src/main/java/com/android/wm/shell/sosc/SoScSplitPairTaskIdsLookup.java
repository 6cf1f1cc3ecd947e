/*
 * Turns the static findSplitTaskIdsForMiui helper into a Function over a RecentTasksController.
 * The captured int array and two component names go in with the controller, and the helper's
 * result is returned as is.
 */
package com.android.wm.shell.sosc;

import android.content.ComponentName;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Function;

public final class SoScSplitPairTaskIdsLookup implements Function {
    /**
     * The same array instance is passed on every apply and is not copied here, so repeated applies
     * share it.
     */
    public final int[] outTaskIds;
    public final ComponentName first;
    public final ComponentName second;

    public SoScSplitPairTaskIdsLookup(int[] iArr, ComponentName componentName, ComponentName componentName2) {
        this.outTaskIds = iArr;
        this.first = componentName;
        this.second = componentName2;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return SoScSplitScreenController.findSplitTaskIdsForMiui(this.outTaskIds, this.first, this.second, (RecentTasksController) obj);
    }
}
