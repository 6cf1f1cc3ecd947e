/*
 * Holds one display's drag-and-drop state: the display id, context, WindowManager, root
 * FrameLayout and policy are final and set only in the constructor, while the two mutable fields
 * below are changed elsewhere.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

class MiuiDragAndDropController$PerDisplay {
    /**
     * Starts at 0, and isHandlingDrag starts at false, since the constructor sets neither.
     */
    int activeDragCount;
    final Context context;
    final int displayId;
    final MiuiDragAndDropPolicy dragAndDropPolicy;
    boolean isHandlingDrag;
    final FrameLayout rootView;
    final WindowManager wm;

    public MiuiDragAndDropController$PerDisplay(int displayId, Context context, WindowManager windowManager, FrameLayout frameLayout, MiuiDragAndDropPolicy miuiDragAndDropPolicy) {
        this.displayId = displayId;
        this.context = context;
        this.wm = windowManager;
        this.rootView = frameLayout;
        this.dragAndDropPolicy = miuiDragAndDropPolicy;
    }
}
