/*
 * Single-method callback whose onDragStarted takes no arguments and returns nothing.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

public interface MiuiDragAndDropController$DragAndDropListener {
    void onDragStarted();
}
