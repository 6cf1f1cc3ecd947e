package com.android.wm.shell.miuifreeform;

/** Where a task's caption handle sits: told the top-left of its window, which nothing reads yet. */
public class MiuiFreeformModeCaptionHandle {

    public void setPosition(int left, int top) {
    }
}
