/*
 * Orders freeform task infos by the top edge of their active task bounds. Both switch branches
 * compute the same difference, so kind does not change the order.
 */
package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

/**
 * Serves two orderings: kind 0 uses compareTaskInfosA, and any other value uses
 * compareTaskInfosB.
 */
public final class FreeformTaskComparator implements Comparator {
    public final int kind;

    public FreeformTaskComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Tops of 40 and 100 give -60, so the higher window sorts first.
                return ((MiuiFreeformModeTaskInfo) obj).getActiveTaskBounds().top - ((MiuiFreeformModeTaskInfo) obj2).getActiveTaskBounds().top;
            default:
                return ((MiuiFreeformModeTaskInfo) obj).getActiveTaskBounds().top - ((MiuiFreeformModeTaskInfo) obj2).getActiveTaskBounds().top;
        }
    }
}
