// Stand-in for the open-source shell library's drag-and-drop controller (a type passed through).
package com.android.wm.shell.draganddrop;

/** Handles drags of apps over the display; the split controller only holds it. */
public class DragAndDropController {
}
