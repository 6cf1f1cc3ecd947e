/*
 * Consumer that, given a RecentTasksController, removes the split pair for the captured task id;
 * any other argument type throws ClassCastException.
 */
package com.android.wm.shell.sosc;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Consumer;

public final class SoScRemoveSplitPairAction implements Consumer {
    public final int taskId;

    public SoScRemoveSplitPairAction(int i) {
        this.taskId = i;
    }

    @Override
    public final void accept(Object obj) {
        ((RecentTasksController) obj).removeSplitPair(this.taskId);
    }
}
