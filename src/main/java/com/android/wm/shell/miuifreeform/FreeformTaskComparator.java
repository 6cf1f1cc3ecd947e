package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

/**
 * Serves two orderings: classId 0 uses compareTaskInfosA, and any other value uses
 * compareTaskInfosB.
 */
public final class FreeformTaskComparator implements Comparator {
    public final int classId;

    public FreeformTaskComparator(int classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be MiuiFreeformModeTaskInfo, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return ((MiuiFreeformModeTaskInfo) obj).getActiveTaskBounds().top - ((MiuiFreeformModeTaskInfo) obj2).getActiveTaskBounds().top;
            default:
                return ((MiuiFreeformModeTaskInfo) obj).getActiveTaskBounds().top - ((MiuiFreeformModeTaskInfo) obj2).getActiveTaskBounds().top;
        }
    }
}
