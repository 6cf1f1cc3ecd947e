// Stand-in for the open-source shell library's drag-and-drop policy (its starter type).
package com.android.wm.shell.draganddrop;

/** Where a drop into split starts its task. */
public class DragAndDropPolicy {
    /** A split controller that starts dropped tasks. */
    public interface Starter {
    }
}
