/*
 * Holds desktop-mode task state in three public mutable collections, with no methods or locking;
 * callers read and change them directly.
 */
package com.android.wm.shell.miuidesktopmode;

import android.util.ArraySet;

import java.util.ArrayList;
import java.util.List;

public final class MiuiDesktopModeTaskRepository {
    public final ArraySet activeTasks = new ArraySet();
    public final List mActiveListener = new ArrayList();
    public final ArrayList fullscreenTasksInZOrder = new ArrayList();
}
